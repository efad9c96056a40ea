/*
 * A dialog for editing the list of shared directory paths kept in the "PPRNavigator" /
 * "3DExplorerSettings" setting. onCreate reads that XML, parses it, builds the table model and
 * routes the toolbar's commands through OnToolBarCommand. Edits only change the model in memory:
 * Save writes the model's XML back and saves the repository, while Undo reparses the text read at
 * creation. currentModify holds the index of the row loaded into the qPath field for editing, or
 * -1 when no row is being edited.
 */
package com.lanvebex.PPRNUI3DViewer.controller.settings;

import com.lanvebex.PPRNUI3DViewer.controller.settings.model.PPR3DExplorerSettingsModel;
import com.lanvebex.PPRNUI3DViewer.controller.settings.toolbar.PPR3DExplorerSettingsCmd;
import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATMenuNotification;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjdialog.CATTextField;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjsystem.CATSetting;
import com.lanvebex.catjsystem.CATXMLNode;

import java.io.StringReader;

public class PPR3DExplorerSettings extends CATUserDialog {
	
	public PPR3DExplorerSettings(CATDialog iPrefered, String iName) {
		super(iPrefered, iName, "PPR3DExplorerSettings");
	}
	
	public PPR3DExplorerSettings() {
		super();
	}
	
    public void onCreate(CATDialog dialog, CATNotification notification, Object obj) {
		try {
			CATSetting sdefsettings= new CATSetting(dialog.getSession().getEnv(),true);
			// The third argument is an empty settings document with the same root element that
			// getXMLDatas writes.
			byte[] xml= sdefsettings.getXML("PPRNavigator", "3DExplorerSettings", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><3DExplorerSettings></3DExplorerSettings>".getBytes());
			// The text read here is kept as it is so that onExit can reparse it, so Undo returns
			// to the state at creation, even after a Save.
			this.defaultDatas = new String(xml);
			
			this._sharedDirectories = CATXMLNode.createNode(new StringReader(this.defaultDatas));
			this._model = new PPR3DExplorerSettingsModel(this._sharedDirectories); 
			// The settings table must already be bound before onCreate runs.
			settings.setModel(this._model);
			
			settings.setToolbar(new PPR3DExplorerSettingsCmd());
		    settings.addCallback(settings.getToolbarNotification(), this, "OnToolBarCommand", null);

		}
		catch (Exception e) {
			// Any failure is printed, and the dialog is left without a model.
			e.printStackTrace();
		}
		
	}
    /**
     * Commands are matched by name, and any other command is ignored. "bt_Modify" loads the
     * selected row, and "bt_Undo" discards unsaved edits.
     */
    public void OnToolBarCommand(CATDialog dialog, CATNotification notification, Object obj) {
        CATMenuNotification minotif = (CATMenuNotification)notification;
        if ("bt_Save".equals(minotif.getCommand())) {
        	this.saveDatas(dialog, notification, obj);
        }
        else if ("bt_Delete".equals(minotif.getCommand())) {
        	this.onDelete(dialog, notification, obj);
        }
        else if ("bt_Modify".equals(minotif.getCommand())) {
        	this.onModify(dialog, notification, obj);
        }
        else if ("bt_Undo".equals(minotif.getCommand())) {
        	this.onExit(dialog, notification, obj);
        }
    }
    
    public void addAction(CATDialog dialog, CATNotification notification, Object obj) {
    	String sline[] =  this.getValues();
    	// Empty text adds no row, but the field is cleared in either case.
    	if (sline[0] != null && sline[0].length() > 0) {
    		this._model.addRow(sline[0]);
    	}
    	this.qPath.setText("");
    }
    
    public void saveDatas(CATDialog dialog, CATNotification notification, Object obj) {
    	byte[] xmlDatas = this._model.getXMLDatas().toString().getBytes();
    	try {
    		CATSetting settings= new CATSetting(dialog.getSession().getEnv(),true);
    		// The XML is stored first and then saveRepo persists the "PPRNavigator" repository, so
    		// both calls are needed for the change to last.
    		settings.setXML("PPRNavigator", "3DExplorerSettings", xmlDatas, 0);
    		settings.saveRepo("PPRNavigator");
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    public void onExit(CATDialog dialog, CATNotification notification, Object obj) {
    	this._sharedDirectories = CATXMLNode.createNode(new StringReader(this.defaultDatas));
        this._model.setDatas(this._sharedDirectories);
        // The rows were rebuilt, so the selected and edited indices no longer point at them.
        this.settings.setSelectedRow(null);
        this.currentModify = -1;
    }
    
    public void onDelete(CATDialog dialog, CATNotification notification, Object obj) {
        int irows[] = this.settings.getAllRowSelected();
        // Nothing is deleted while no row is selected.
        if (irows == null) {
        	return;
        }
        this._model.deleteRows(irows);
        // Selection and edit index are cleared because the deleted indices no longer point at the
        // same rows.
        this.settings.setSelectedRow(null);
        this.currentModify = -1;
    }
    
    public void onUpdate(CATDialog dialog, CATNotification notification, Object obj) {
        // Nothing happens unless a row was loaded by onModify. Empty text also leaves the field
        // and the edited index unchanged.
        if (this.currentModify != -1) {
            String sline[] =  this.getValues();
            if (sline[0] != null && sline[0].length() > 0) {
            	this._model.updateRow(sline[0], this.currentModify);
            	this.currentModify = -1;
            	this.qPath.setText("");
            }
        }
    }
    
    public void rowSelected(CATDialog dialog, CATNotification notification, Object obj) {
        int irows[] = this.settings.getAllRowSelected();
        // onModify only acts on a single selected row, so with several rows selected the
        // previously edited index stays.
        this.onModify(dialog, notification, obj);
        if (irows == null) {
        	this.qPath.setText("");
        	this.currentModify = -1;
        }
    }
    
    public void onModify(CATDialog dialog, CATNotification notification, Object obj) {
        int irows[] = this.settings.getAllRowSelected();
        
        // Editing needs exactly one selected row. For example, if row 2 alone is selected,
        // currentModify becomes 2 and its path fills qPath.
        if(irows != null && irows.length == 1) {
        	this.currentModify = irows[0];
        	this.qPath.setText(this._model.getCell(irows[0],0));
        }
    }
    
    /**
     * The field values are returned as an array, and index 0 is the path.
     */
    protected String[] getValues() {
    	String sfields[] = new String[1];
    	sfields[0] =  this.qPath.getText();
    	return sfields;
    }

	private String              defaultDatas =  null;
    private CATXMLNode          _sharedDirectories; 
    private PPR3DExplorerSettingsModel 	_model = null;
    
    public CATTable settings;
    public CATTextField qPath; 

    public CATButton tUpdate;
    public CATButton tModify;
    public CATButton tEdit;
    
    /**
     * The index into the model's rows, or -1 when nothing is being edited.
     */
    int currentModify = -1;
}
