/* Stand-in for the host portal's table model. */
package com.lanvebex.catjdialog;

public abstract class CATTableModel {
	// The table that shows this model
	CATTable _table;

	public abstract int getRowCount();

	public abstract int getColumnCount();

	public abstract String getColumnTitle(int iColumn);

	public abstract String getCell(int iRow, int iColumn);

	// Tells the table to show the model again
	public void refreshContent() {
		if (_table != null)
			_table.show();
	}
}
