/*
 * A tree model over local paths, rooted at the label "Shared directories". The root's children are
 * the "Path" attributes of the child nodes of the shared-directories XML node, and every deeper
 * node is a path string whose children are its directory entries. Icon, label and expandability
 * are chosen by comparing the node with the root label and then asking java.io.File about the
 * path. setContextualMenuModel must be called before getContextualMenu, which points that one menu
 * model at a PortalUID built for the clicked path.
 */
package com.lanvebex.PPRNUI3DViewer.controller.model;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATTreeModel;
import com.lanvebex.catjdialog.CATTreeModelCtxMenuEx;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class LocalFileTreeModel implements CATTreeModel, CATTreeModelCtxMenuEx {
    
	/**
	 * The root lists exactly the paths held by this XML node.
	 */
	public LocalFileTreeModel(CATXMLNode sharedDirectories) {
		this._sharedDirectories = sharedDirectories;
		this._root = "Shared directories";
	}

	/**
	 * No shared-directories node is kept, so the root expands to an empty list.
	 */
	public LocalFileTreeModel() {
		super();
		this._root = "Shared directories";
	}

	public Enumeration getChildren(Object parent) {
		// When _slow is set, each expansion waits two seconds before listing.
		if (this._slow) {
	    	try {
	            Thread.sleep(2000);
	        }	        
	        catch(Exception e) {}
		}
		
    	String sparent= (String)parent;
    	Vector dirs= new Vector();

    	if (sparent != null && sparent.equals("Shared directories")) {
    		if (this._sharedDirectories != null) {
    			Enumeration children= ((CATXmlDefaultNode)this._sharedDirectories).getChildren();
    			while (children.hasMoreElements()) {
    				CATXMLNode node= (CATXMLNode)children.nextElement();
    				// A child node without a "Path" attribute shows up as the path "none".
    				dirs.addElement(node.getAttr("Path", "none"));
    			}
    		}
    	}
    	else {
    		File f= new File(sparent);
    		
    		if (f.isDirectory()) {
    			// list() gives null when the entries cannot be read, and then no children are
    			// returned.
    			String lst[]= f.list();
    			if (null != lst) {
    				for (int i=0; i<lst.length; i++) {
    					char cdelimiter;
    					if (File.separator.equals("\\")) {
    						cdelimiter= '\\';
    					}
    					else {
    						cdelimiter= '/';
    					}
    					
    					// A trailing delimiter is not doubled. For example, "C:\" with "a" gives
    					// "C:\a", while "/d" with "a" gives "/d/a".
    					if (parent.toString().charAt(parent.toString().length()-1) == cdelimiter) { 
    						dirs.addElement(parent+lst[i]);
    					}
    					else {
    						dirs.addElement(parent+""+cdelimiter+""+lst[i]);
    					}
    					
    					
    				}
    			}
    		}
    	}
    	return dirs.elements();        
    }


    public Object getFather(Object child) {
    	if (child==this) {
    		return null;
    	}
    	else {
    		// The parent is the path minus its last part, so "/d/a" gives "/d", and a path with no
    		// parent gives null.
    		return new File((String)child).getParent();
    	}
    }


    public String getIcon(Object node) {
    	// The root label is tested first, so it is never looked up as a file.
    	if (node != null && ((String)node).equals("Shared directories")) {
    		return "ShComp";
    	}	
    	else if (node==this) {
    		return "Computer";
    	}

    	else if (new File((String)node).isDirectory()) {
    		return "PUFolder";
    	}
    	else {
    		return "PUFile";
    	}
    }


	public String getLabel(Object node) {
    	if (node==this) {
    		return "Computer";
    	}
    	else {
    		File f = new File((String)node);
    		String result=f.getName();
    		// A filesystem root such as "/" has an empty name, so its absolute path is shown
    		// instead.
    		if (result.length() == 0) {
    			result = f.getAbsolutePath();
    		}
    		return result;
    	}
    }


    public Object getRoot() {
    	return _root;
    }
    
    public boolean hasChildren(Object node) {
    	// The root always reports children, even when getChildren returns none for it.
    	if (node != null && ((String)node).equals("Shared directories")) {
    		return true;
    	}
    	if (node==this) {
    		return true;
    	}
    	else if (new File((String)node).isDirectory()) {
    		return true;
    	}
    	else {
    		return false;
    	}
    }

	public CATMenuModel getContextualMenu(Object node) {
		// The root label is no file and has no menu.
		if (node != this && !this._root.equals(node)) {
			File f = new File((String)node);
			String sfilename = (String)node;
			// The extension is taken after the last dot in the file name. For example, "/d/a.xml"
			// gives "xml"; a name with no dot gives "DIRECTORY".
			int dotIndex = f.getName().lastIndexOf(".");
			String filetype = "DIRECTORY";

			if (dotIndex != -1)	{
				// A directory whose name contains a dot gets the text after that dot instead of
				// "DIRECTORY".
				filetype = f.getName().substring(dotIndex + 1);
			}

			PortalUID puid = PortalUID.getPortalUID("LocalFile", "default", sfilename, filetype);
			puid.addParameter("Nickname", f.getName());

			// The one shared menu model is retargeted on every call, so it always describes the
			// node clicked last.
			this._menuModel.setObjectUID(puid);
			return this._menuModel;
		}
		else {
			return null;
		}
	}
	public void setContextualMenuModel(ActionMenuModel menuModel) {
		this._menuModel = menuModel;
	}
    
    private Object 			_root;
    private CATXMLNode 		_sharedDirectories = null;
    private boolean 		_slow = false;
	private ActionMenuModel _menuModel;
}
