/*
 * Stand-in for the host portal's table: prints its rows where a window would show them. The host
 * selects rows (select event) and chooses toolbar items (a CATMenuNotification of that command).
 */
package com.lanvebex.catjdialog;

import java.util.Arrays;
import java.util.Collections;

public class CATTable extends CATDialog {
	private CATTableModel _model;
	private CATKeyTableModel _keyModel;
	private CATMenuModel _toolbar;
	private int[] _selected;
	private final CATMenuNotification _toolbarNotification = new CATMenuNotification("toolbar", null);

	public CATTable(CATDialog iParent, String iName) {
		super(iParent, iName);
	}

	public void setModel(CATTableModel iModel) {
		_model = iModel;
		iModel._table = this;
	}

	public void setKeyModel(CATKeyTableModel iModel) {
		_keyModel = iModel;
		setModel(iModel);
	}

	public void setToolbar(CATMenuModel iToolbar) {
		_toolbar = iToolbar;
	}

	public CATMenuNotification getToolbarNotification() {
		return _toolbarNotification;
	}

	// null when nothing is selected
	public int[] getAllRowSelected() {
		return _selected;
	}

	public void setSelectedRow(int[] iRows) {
		_selected = iRows;
	}

	public String[] getSelectedKeys() {
		return _selected == null ? null : Arrays.stream(_selected).mapToObj(_keyModel::key).toArray(String[]::new);
	}

	public void setSelectedKeys(String[] iKeys) {
		String[] keys = new String[_keyModel.getKeyCount()];
		_keyModel.getKeys(0, keys);
		_selected = iKeys == null ? null : Arrays.stream(iKeys).mapToInt(Arrays.asList(keys)::indexOf).toArray();
	}

	// The host selects rows
	public void select(int... iRows) {
		for (int row : iRows)
			if (row < 0 || row >= _model.getRowCount())
				throw new IllegalArgumentException("no row " + row + " in table " + getName());
		_selected = iRows.length == 0 ? null : iRows;
		sendNotification(new CATNotification("select"));
	}

	// The host chooses an item of the toolbar
	public void chooseTool(String iCommand) {
		if (_toolbar == null || !Collections.list(_toolbar.getItems(null, this)).contains(iCommand))
			throw new IllegalArgumentException("no toolbar item " + iCommand + " in table " + getName());
		sendNotification(new CATMenuNotification("toolbar", iCommand));
	}

	public void show() {
		StringBuilder text = new StringBuilder("table " + getName() + ":");
		for (int column = 0; column < _model.getColumnCount(); column++)
			text.append(" | ").append(_model.getColumnTitle(column));
		for (int row = 0; row < _model.getRowCount(); row++) {
			text.append("\n  ").append(row).append(':');
			for (int column = 0; column < _model.getColumnCount(); column++)
				text.append(" | ").append(_model.getCell(row, column));
		}
		System.out.println(text);
	}
}
