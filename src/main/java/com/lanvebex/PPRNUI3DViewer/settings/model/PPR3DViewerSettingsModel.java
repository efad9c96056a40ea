package com.lanvebex.PPRNUI3DViewer.settings.model;

import com.lanvebex.catjdialog.CATKeyTableModel;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Model of the 3DViewer pannel
 */
public class PPR3DViewerSettingsModel extends CATKeyTableModel {

	// Table referenced
	private CATTable _table = null;
	// Vector traducing the model datas
	private Vector v_datas = null;

	private String settingTag = null;
	
	// Constructor
	public PPR3DViewerSettingsModel(CATTable iTable, CATXMLNode iDatas) {
		// Root tag used when the caller gives none.
		this(iTable,iDatas,"3DViewerMT");
	}

	// Constructor
	public PPR3DViewerSettingsModel(CATTable iTable, CATXMLNode iDatas,String tag) {
		_table = iTable;
		setDatas(iDatas);
		settingTag = tag;
	}

	// Utility to update the internal model
	public void setDatas(CATXMLNode iDatas) {
		// A null node keeps the current rows. A child without a "value" attribute becomes an empty
		// row.
		if (iDatas != null) {
			v_datas = new Vector();
			Enumeration enumerate = ((CATXmlDefaultNode) iDatas).getChildren();
			while (enumerate.hasMoreElements()) {
				CATXMLNode xChild = (CATXMLNode) enumerate.nextElement();
				String value = xChild.getAttr("value", "");
				v_datas.addElement(value);
			}
			refreshContent(); // Make a notification of content change
		}
	}

	public void addRow(String value) {
        v_datas.addElement(value);
        refreshContent(); // Make a notification of content change
    }

	public void updateRow(String value, String key) {
        // A key at or beyond the row count appends instead of replacing: with 3 rows, key "5" adds
        // a fourth row. A non-numeric key throws NumberFormatException.
        if (v_datas != null && Integer.parseInt(key) < v_datas.size())
        	v_datas.setElementAt(value,Integer.parseInt(key));
        else
        	v_datas.addElement(value);
        
        refreshContent(); // Make a notification of content change
    }	

	public int getKeyCount() {
		return v_datas.size();
	}

	public void getKeys(int offset, String[] keys) {
		// Keys are absolute row indexes: offset 10 with three slots gives "10", "11", "12".
		for (int index = 0; index < keys.length; index++)
			keys[index] = Integer.toString(index + offset);
	}

	public int getColumnCount() {
		return 1;
	}

	public String getColumnTitle(int column) {
		if (column == 0)
			return ((_table == null) ? "Supported Type" : _table
					.getNLS("ColumnType", "Supported Type"));
		return "";
	}

	public String getCell(String key, int column) {
		return (String) v_datas.elementAt(Integer.parseInt(key));
	}

	public void deleteRows(String[] keys) {
		// Remove from the highest index so the remaining indexes stay valid
		int[] indexes = new int[keys.length];
		for (int i=0;i<keys.length; i++) {
			indexes[i] = Integer.parseInt(keys[i]);
		}
		Arrays.sort(indexes);
		// With keys "3" and "1", sorting gives {1, 3}. Removing index 3 first leaves index 1
		// pointing at the same row.
		for (int i=indexes.length-1;i>=0; i--) {
			v_datas.removeElementAt(indexes[i]);
		}
		refreshContent();
	}

	// Escape the characters that are special in an xml attribute value
	private static String escapeXML(String value) {
		if (value == null)
			return null;
		StringBuffer escaped = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			// Needed because getXMLDatas writes each value between double quotes.
			case '"': escaped.append("&quot;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

	static public final String getXMLDatas(Vector iDatas, String tag) {
		// Each row becomes one MimeType element. Rows ["a", "b"] with tag T give <T><MimeType
		// value="a"/><MimeType value="b"/></T> after the declaration.
		StringBuffer buffer = new StringBuffer(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + tag + ">");

		int nb_elem = iDatas.size();

		for (int i = 0; i < nb_elem; i++) {
			String data = (String) iDatas.elementAt(i);

			buffer.append("<MimeType value=\"" + escapeXML(data) + "\"/>");
		}

		buffer.append("</" + tag + ">");

		return buffer.toString();
	}

	// Utility to export the model in an xml String format
	public String getXMLDatas() {
		return getXMLDatas(v_datas,settingTag);
	}
}
