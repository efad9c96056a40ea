/*
 * A one-column table of "RemoteFile" PortalUIDs built from file paths. addData takes a plain file,
 * or a directory whose plain files directly inside it are each added; subdirectories are not
 * entered. Each row shows the UID's toString, and the table is refreshed after each addData that
 * adds rows.
 */
package com.lanvebex.PPRNUI3DViewer.controller.model;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATTableModel;

import java.io.File;
import java.util.Vector;

public class PortalUIDModel extends CATTableModel
{

    /**
     * Rows in the order they were added; the same path added twice gives two rows.
     */
    Vector uids = new Vector();

    public PortalUIDModel()
    {
    }

	public String getRowValue(int row) {
		return uids.elementAt(row).toString();
	}
    public void addData(String filepath)
    {
        File file = new File(filepath);
        if(file.isFile())
        {
            String ext = "";
            // The extension is the text after the last dot anywhere in the path, or empty when
            // there is no dot.
            int dotIndex = filepath.lastIndexOf(".");
            if(dotIndex != -1)
                ext = filepath.substring(dotIndex + 1);
            PortalUID puid = PortalUID.getPortalUID("RemoteFile", "default", filepath, ext);
            uids.addElement(puid);
            refreshContent();
            return;
        }
        // For a path that is neither a file nor a readable directory, list() gives null and
        // nothing is added or refreshed.
        String lst_files[] = file.list();
        if(null != lst_files)
        {
            System.out.println("lst_files=" + lst_files.length);
            int len = lst_files.length;
            for(int i = 0; i < len; i++)
            {
                // Each entry name is joined to the directory path with the platform separator to
                // form a full path.
                String fs_name = file.getPath() + File.separator + lst_files[i];
                System.out.println("fs_name=" + fs_name);
                File file2 = new File(fs_name);
                if(file2.isFile())
                {
                    fs_name = file2.getPath();
                    String ext = "";
                    int dotIndex = fs_name.lastIndexOf(".");
                    if(dotIndex != -1)
                        ext = fs_name.substring(dotIndex + 1);
                    PortalUID puid = PortalUID.getPortalUID("RemoteFile", "default", fs_name, ext);
                    uids.addElement(puid);
                }
            }

            // The table is refreshed once after the whole directory, even when no plain file was
            // found.
            refreshContent();
        }
    }

    public int getColumnCount()
    {
        return 1;
    }

    public String getColumnTitle(int i)
    {
        return "Convert to Portal UID";
    }

    public int getRowCount()
    {
        return uids.size();
    }

    public String getCell(int row, int col)
    {
    	return uids.elementAt(row).toString();
    }
}
