/*
 * A one-column table of shared directory paths. setDatas loads the "Path" attribute of each child
 * of an XML node, and addRow, updateRow and deleteRows edit the list and refresh the table.
 * getXMLDatas writes the rows back as one "Sharing" element per path under "3DExplorerSettings",
 * which setDatas can read again.
 */
package com.lanvebex.PPRNUI3DViewer.controller.settings.model;

import com.lanvebex.catjdialog.CATTableModel;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

public class PPR3DExplorerSettingsModel extends CATTableModel {
	
	public PPR3DExplorerSettingsModel(CATXMLNode iDatas) { 
		this.setDatas(iDatas);
	}
	
	public void setDatas(CATXMLNode iDatas) {
		// A null node leaves the current rows as they are.
		if (iDatas != null) {
			this.v_datas = new Vector();
			Enumeration children = ((CATXmlDefaultNode)iDatas).getChildren();
            while (children.hasMoreElements()) {
                CATXMLNode node = (CATXMLNode)children.nextElement();
                // Children are read whatever their element name, and a missing "Path" attribute
                // gives "none".
                this.v_datas.addElement(node.getAttr("Path", "none"));
            }
            this.refreshContent();
		}
	}
	
	public void addRow(String iRow) {
    	this.v_datas.addElement(iRow);
    	this.refreshContent();
    }
	
	public void updateRow(String iRow, int iIndex) {
		// The index must be an existing row; Vector throws ArrayIndexOutOfBoundsException
		// otherwise.
		this.v_datas.setElementAt(iRow, iIndex);
		this.refreshContent();
	}
	
	public int getRowCount() {
        return this.v_datas.size();
    }

    public int getColumnCount() {
        return 1;
    }

    public String getColumnTitle(int col) {
        if(col == 0) {
            return "Path";
        }
        // Any column other than 0 has an empty title.
        return "";
    }

	public String getCell(int row, int col) {
        return this.v_datas.elementAt(row).toString();
    }
	
	public void deleteRows(int[] iRows) {
        
        // remove from the highest index down so earlier removals don't shift later ones
        int[] sorted = iRows.clone();
        Arrays.sort(sorted);
        int indx = sorted.length - 1;
        while (indx >= 0)
        {
            this.v_datas.removeElementAt(sorted[indx]);
            indx--;
        }
        
        this.refreshContent();
	}
	
	public StringBuffer getXMLDatas() {
		StringBuffer result = new StringBuffer(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><3DExplorerSettings>");
		int size = this.v_datas.size();
        int i = 0;
        while(i < size) {
            // "&" is escaped first so the entities added afterwards are not escaped again. For
            // example, a&"b becomes a&amp;&quot;b, safe inside the double-quoted attribute.
            String path = String.valueOf(this.v_datas.elementAt(i))
                    .replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
            result.append("<Sharing Path=\"").append(path).append("\"/>");
            ++i;
        }
		result.append("</3DExplorerSettings>");
		return result;
	}
	
	/**
	 * The path strings are kept in row order.
	 */
	private Vector v_datas = null;
}
