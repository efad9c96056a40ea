/*
 * Loads a list of string values from a user preference stored as XML under "PPRNavigator" and the
 * subclass's setting name, falling back to the subclass's default XML, and shows it in the table
 * through a key model. Toolbar commands are dispatched by name to delete, default, modify, undo
 * and save handlers. Most edits write the model's XML back to the preference at once. The handlers
 * share _model, defaultDatas and _currentModify, and every one except onCreate/onInit relies on
 * onInit having built _model first.
 */
package com.lanvebex.PPRNUI3DViewer.settings.controller;

import com.lanvebex.PPRNBbase.exception.CATPPRWidgetError;
import com.lanvebex.PPRNUI3DViewer.settings.model.PPR3DViewerSettingsModel;
import com.lanvebex.PPRNUI3DViewer.settings.toolbar.PPR3DViewerToolBar;
import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATMenuNotification;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATOptionPanel;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjdialog.CATTextField;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSetting;
import com.lanvebex.catjsystem.CATXMLNode;

import java.io.StringReader;

/**
 * Controller of the 3DViewer settings panel
 */
public abstract class PPRCtrlViewerSettings extends CATUserDialog {
	private static final String COMPONENT_NAME = "PPRCtrlViewerSettings";

	// Name of the setting in the preferences
	protected abstract String getSettingsName();

	// For default Datas on exit
	private String defaultDatas = null;

	// Link to the data model
	private PPR3DViewerSettingsModel _model = null;

	// Table list view of the models
	public CATTable settings;

	// For the modifications
	// Area to enter a new model
	public CATTextField qType;

	// More Buttons .... for Add / Delete / Modify
	public CATButton tUpdate;
	public CATButton tModify;
	public CATButton tEdit;

	public CATOptionPanel _option;

	/**
	 * Key of the row being edited, which is the row index as a string. It is set only when exactly
	 * one row is selected, and it is cleared on delete or on a multiple selection.
	 */
	private String _currentModify = null;

	// Root tag of the settings xml, given by the sub-classes
	protected abstract String getSettingsTag();

	public PPRCtrlViewerSettings(CATDialog parent, String name, String title) {
		super(parent, name, title);
	}

	public PPRCtrlViewerSettings() {
	}

	// Initialisation Code :
	// - Search into preferences for the model
	// - If no setting found initialize with the default setting
	// - Init the table view with the model default datas
	public void onCreate(CATDialog iDialog, CATNotification iNotif, Object iData) {
		onInit(iDialog, iNotif, iData);
	}

	public void onInit(CATDialog iDialog, CATNotification iNotif, Object iData) {
		try {
			// The option panel's setting is used when present; otherwise a new CATSetting is built
			// from the session environment, the same way saveDatas does it.
			CATSetting xPrefs = _option.getSetting();

			if (xPrefs == null) {
				xPrefs = new CATSetting(iDialog.getSession().getEnv(), true);
			}

			byte[] res = xPrefs.getXML("PPRNavigator", getSettingsName(), null);

			// A null result means nothing is stored yet, so the subclass defaults are used. The
			// bytes use the platform charset, matching new String(res) below.
			if (res == null)
				res = getDefaultSettings(iDialog.getSession()).getBytes();

			// Snapshot of the XML loaded at start, reused by onExit to undo later edits.
			defaultDatas = new String(res);

			StringReader reader = new StringReader(defaultDatas);
			_model = new PPR3DViewerSettingsModel(settings,
					CATXMLNode.createNode(reader),
					getSettingsTag());
			settings.setKeyModel(_model);
		} catch (Exception e) {
			// On failure an error box is shown and the toolbar is still installed below.
			CATPPRWidgetError exception = new CATPPRWidgetError(e,
					COMPONENT_NAME, "load_adapter_error");
			CATDocumentManager.getDocumentManager(settings).errorBox(exception,
					COMPONENT_NAME, 2);

		}
		settings.setToolbar(new PPR3DViewerToolBar());

		settings.addCallback(
				settings.getToolbarNotification(), this,
				"OnToolBarCommand", null);
	}

	protected abstract String getDefaultSettings(CATSession session);

	public void OnToolBarCommand(CATDialog dialog, CATNotification notification, Object o) {
		CATMenuNotification notif = (CATMenuNotification) notification;

		// The command names must match the item strings of the toolbar model. For example,
		// bt_Delete runs onDelete.
		if ("bt_Save".equals(notif.getCommand())) {
			saveDatas(dialog, notification, o);
		} else if ("bt_Delete".equals(notif.getCommand())) {
			onDelete(dialog, notification, o);
		} else if ("bt_Modify".equals(notif.getCommand())) {
			onModify(dialog, notification, o);
		} else if ("bt_Undo".equals(notif.getCommand())) {
			// Undo reverts the table to the data loaded at init without saving it.
			onExit(dialog, notification, o);
		} else if ("bt_Default".equals(notif.getCommand())) {
			onDefault(dialog, notification, o);
		}
	}

	public void addAction(CATDialog iDialog, CATNotification iNotif,
			Object iData) {
		// Empty or null text adds nothing, but the field is cleared in both cases.
		if ((getValue() != null) && (getValue().length() > 0)) {
			_model.addRow(getValue());
			saveDatas(iDialog, iNotif, iData);
		}
		qType.setText("");
	}

	public void saveDatas(CATDialog iDialog, CATNotification iNotif,
			Object iData) {
		byte[] array = _model.getXMLDatas().getBytes();
		try {
			CATSetting xPrefs = _option.getSetting();
			boolean created = false;
			if (xPrefs == null) {
				created = true;
				xPrefs = new CATSetting(iDialog.getSession().getEnv(), true);
			}
			xPrefs.setXML("PPRNavigator", getSettingsName(), array, 0);
			// Only a setting created here is flushed with saveRepo. The option panel's setting is
			// only updated through setXML.
			if (created)
				xPrefs.saveRepo("PPRNavigator");
		} catch (Exception e) {
			CATPPRWidgetError exception = new CATPPRWidgetError(e,
					COMPONENT_NAME, "save_adapter_error");
			CATDocumentManager.getDocumentManager(settings).errorBox(exception,
					COMPONENT_NAME, 2);

		}
	}

	// Reset the view to the default settings
	public void onDefault(CATDialog iDialog, CATNotification iNotif,
			Object iData) {
		// Load the default datas from the class
		StringReader reader = new StringReader(getDefaultSettings(iDialog.getSession()));
		_model.setDatas(CATXMLNode.createNode(reader));
		// Resetting to defaults overwrites the stored preference immediately.
		saveDatas(iDialog, iNotif, iData);
	}

	// Restoration of the initial datas
	public void onExit(CATDialog iDialog, CATNotification iNotif, Object iData) {
		StringReader reader = new StringReader(defaultDatas);
		// Nothing is saved here, so the stored preference keeps whatever the last save wrote.
		_model.setDatas(CATXMLNode.createNode(reader));
	}

	// Delete command callback: removes the selected rows
	public void onDelete(CATDialog iDialog, CATNotification iNotif,
			Object iData) {
		// Keys are row indexes such as "0" and "2". The model removes them from the highest down.
		String[] todelete = settings.getSelectedKeys();
		if ((todelete != null) && (todelete.length > 0)) {
			_model.deleteRows(todelete);
			settings.setSelectedKeys(null);
			_currentModify = null;
			saveDatas(iDialog, iNotif, iData);
			qType.setText("");
		}
	}

	// Update command callback
	public void onUpdate(CATDialog iDialog, CATNotification iNotif,
			Object iData) {
		// This requires an earlier single-row selection through onModify. A key past the end makes
		// the model append instead.
		if ((_currentModify != null) && (getValue() != null)
				&& (getValue().length() > 0)) {
			_model.updateRow(getValue(), _currentModify);
			saveDatas(iDialog, iNotif, iData);
		}
	}

	// Change selection event
	public void rowSelected(CATDialog iDialog, CATNotification iNotif,
			Object iData) {
		onModify(iDialog, iNotif, iData);
		String[] allKeys = settings.getSelectedKeys();

		// A null or multiple selection clears the edit state. An empty array keeps the previous
		// state.
		if (allKeys == null || allKeys.length > 1) {
			qType.setText("");
			_currentModify = null;
		}
	}

	// Equivalent of on Selection
	public void onModify(CATDialog iDialog, CATNotification iNotif,
			Object iData) {
		String[] allKeys = settings.getSelectedKeys();
		if (allKeys != null && allKeys.length == 1) {
			// For example, selecting the third row gives key "2", and the field shows that row's
			// value.
			_currentModify = allKeys[0];
			qType.setText(_model.getCell(_currentModify, 0));
		}
	}

	// Value associated to the textfield widget
	protected String getValue() {
		// Read by both add and update, and protected so subclasses can supply another source.
		return qType.getText();
	}
}
