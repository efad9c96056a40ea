/* Stand-in for the host portal's table model whose rows are named by keys. */
package com.lanvebex.catjdialog;

public abstract class CATKeyTableModel extends CATTableModel {
	public abstract int getKeyCount();

	public abstract void getKeys(int iOffset, String[] oKeys);

	public abstract String getCell(String iKey, int iColumn);

	public int getRowCount() {
		return getKeyCount();
	}

	public String getCell(int iRow, int iColumn) {
		return getCell(key(iRow), iColumn);
	}

	String key(int iRow) {
		String[] keys = new String[1];
		getKeys(iRow, keys);
		return keys[0];
	}
}
