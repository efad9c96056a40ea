/*
 * Adds a 3D document viewer widget that offers Load, Activate (for wvb3d bookmarks) and, when the
 * viewer already has 3D descriptors, Add. Two session-wide notifications drive it: open-documents
 * requests go to LoadInPerformed or AddInPerformed depending on their command ID, and document
 * requests are answered with a send-documents notification listing what the viewer holds.
 * showDocument reads the inherited loadMode flag to choose between opening a new viewer and adding
 * to the first existing one, then clears the flag. The viewer field must be set before
 * getSupportedActions, showDocument or onRequestDocs is called.
 */
package com.lanvebex.PPRNUI3DViewer;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.exception.CATPPRWidgetError;
import com.lanvebex.PPRNBbase.notification.PPR3DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVRequestDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVSendDocsNotification;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionDescriptionImpl;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionDescription;
import com.lanvebex.PPRNBregistry.services.adapter.PPRAdapterServices;
import com.lanvebex.PPRNBregistry.services.viewer.PPRViewerServices;
import com.lanvebex.catjdialog.CAT3DViewer;
import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATMessageServices;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATViewerDescriptor;
import com.lanvebex.catjsystem.CATError;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.pprnuiviewer.PPRViewerWidget;

import java.util.Vector;

public class PPR3DViewerWidget extends PPRViewerWidget
{
  // Viewer contained in the dialog box
  //-----------------------------------
  public CAT3DViewer   viewer;

  public PPR3DViewerWidget (CATDialog iParent,String iName)
  {
      super(iParent,iName,"PPR3DViewerWidget");

      readSettings(iParent.getSession()) ;
        
      // Notifications
      //---------------------------        
      CATCallbackSource pHookup=CATHookup.getHookup(CATSession.getCurrentSession());
      
      CATNotification pReadCB=new PPR3DVRequestDocsNotification();
      // Both callbacks are attached to the current session's hookup, so requests from elsewhere in
      // that session reach this widget by method name.
      pHookup.addCallback(pReadCB,this,"onRequestDocs",null);        

      pReadCB=new PPR3DVOpenDocsNotification();
	  pHookup.addCallback(pReadCB,this,"onOpenDocs",null);        
  }

  protected String[] readSettings(CATSession  iSession)
  {
	  String[] rResult = null ;
	  
	  Vector rVectorOfSupportedExtensions = PPRViewerServices.getListOfSupported3DExtensions(iSession) ;
	  int rSize = rVectorOfSupportedExtensions.size() ;    	
	  rResult = new String[rSize] ;
	  for (int i = 0 ; i < rSize ; i++)
	  {
		 	rResult[i] = (String)rVectorOfSupportedExtensions.elementAt(i) ;
	  }
	  return rResult ;
  }
  
  public String getCtrlName()
  {
      return "3DViewerWD";
  }

  public ActionDescription[] getSupportedActions()
  { 
      // Dereferences viewer directly, so the widget must be attached to its viewer before actions
      // are requested.
      CATViewerDescriptor[] pDescriptors = viewer.getDescriptors3D();

   
      
      // Load + Add
      //-----------
      
      String pNewLabel;
      String[] pNewMIMETypes;
      String pAction;
      String pIcon;
      
      ActionDescription[] rResult=null;
      // The array length follows the descriptors: null gives [Load, Activate], and non-null gives
      // [Load, Activate, Add] with Add at index 2.
      if ( pDescriptors == null )
      {
    	 rResult = new ActionDescription[2];
      } else {
    	rResult = new ActionDescription[3];
      }

      // Load
      //--------
      pNewLabel = null;
      pNewMIMETypes = null;
      pAction = "LoadInPerformed";
      pIcon = "$/I_CMD_PNRLoad3DViewer.gif";
      
      // read supported mimetypes/extentions
      if (getSession()!=null)
      {
      	pNewMIMETypes = this.readSettings(getSession()) ;
      } else {
  	  	pNewMIMETypes = this.readSettings(CATSession.getCurrentSession()) ;
      }
      // kept for the Add action, which uses the same extensions
      String[] pSupportedMIMETypes = pNewMIMETypes;
      pNewLabel = getNLS("TagLoadInViewer","Load in viewer");        
      
      rResult[0]=new ActionDescriptionImpl(pNewLabel,pNewMIMETypes,pIcon);
      ((ActionDescriptionImpl)rResult[0]).setMethodActionName(pAction);
      ((ActionDescriptionImpl)rResult[0]).setInputType(20);
      // Data Bookmark
      //--------------
      pNewLabel = "Activate";
      // The bookmark action uses its own fixed extension and input type 2, while Load and Add use
      // input type 20.
      pNewMIMETypes = new String[] {"wvb3d"};
      pAction = "activateBookmarkPerformed";
      pIcon = "$/I_CMD_PNRLoad3DViewer.gif";
      
      rResult[1]=new ActionDescriptionImpl(pNewLabel,pNewMIMETypes,pIcon);
      ((ActionDescriptionImpl)rResult[1]).setMethodActionName(pAction);
      ((ActionDescriptionImpl)rResult[1]).setInputType(2);
     
      // Add
      //----------
      if (pDescriptors!=null)
      {
          pNewLabel = getNLS("TagAddInViewer","Add in viewer");
          // Add reuses the exact array read for Load, so both actions accept the same extensions.
          pNewMIMETypes = pSupportedMIMETypes ;
         
          pAction = "AddInPerformed";
          pIcon = "$/I_CMD_PNRAdd3DViewer.gif"; 
          
          rResult[2]=new ActionDescriptionImpl(pNewLabel,pNewMIMETypes,pIcon);
          ((ActionDescriptionImpl)rResult[2]).setMethodActionName(pAction);
          ((ActionDescriptionImpl)rResult[2]).setInputType(20);
      }

      return rResult;
  }

  public void onAfterInitAdaptersKO(PortalUID[] iUids,CATPPRCtrlError  iCATPPRCtrlError )
  {
      if (iCATPPRCtrlError !=null)
      {
          CATError pError=new CATPPRWidgetError(iCATPPRCtrlError,"PPRNUI3DViewer", "check_error");
          if ((iUids!=null)&&(iUids.length>0))
          {
              PortalUID pUid=iUids[0];
              pError.setParameter(1,PPRAdapterServices.getAdapterNLSName(viewer.getSession(),pUid.getAdapter()));
          }
          CATMessageServices.displayError(viewer,2,pError);
      }
  }

  protected void showDocument(PortalUID[] iUids)
  {
      if (iUids==null)
          return;
      
      // Construction du tableau des UIDs
      //=================================
      String[] pStringUids=new String[iUids.length];
      // Keeps positions aligned with iUids; a null UID stays null at the same index instead of
      // being dropped.
      for(int i=0;i<iUids.length;i++)
      {
          if (iUids[i]!=null)
          {
              pStringUids[i] = getPortalUIDAsString(iUids[i], viewer);
          }
          else
          {
              pStringUids[i]=null;
          }
      }

      // Chargement des documents dans le viewer
      if (loadMode==true)
      {
          viewer.openInNew3DViewerAndExecuteScripts(pStringUids,scriptsToExecute);
          // Scripts are cleared after the first open, so they run once and not on later loads.
          scriptsToExecute=null;              
      }
      else
      {
          CATViewerDescriptor[] pDescriptors = viewer.getDescriptors3D();
          if (pDescriptors!=null)
          {
          		// Documents are added only to the first descriptor's viewer; if there are no
          		// descriptors, nothing is loaded in add mode.
          		viewer.addInViewer(pStringUids,pDescriptors[0].getViewerID());
          }
      }
      
      // Resetting here makes add mode the default for the next call unless loadMode is set to true
      // again before it.
      loadMode=false;
      
      processFocusNotification();
      }

      public void onOpenDocs(CATDialog iDialog,CATNotification iNotification,Object iContext)
      {
    		  PPR3DVOpenDocsNotification notif = (PPR3DVOpenDocsNotification)iNotification ;
	  		  PortalUID[] documentsID = notif.getDocumentsID() ;
	  		  String commandID = notif.getCommandID() ;	
	  		  
	  		  // A null or unrecognised command ID does nothing; only OPEN_DOC and ADD_DOC are
	  		  // dispatched.
	  		  if (commandID != null){
	  		  	if (commandID.equals(PPR3DVOpenDocsNotification.OPEN_DOC)){
	  		  		LoadInPerformed(documentsID);
	  		  	} else if ( commandID.equals(PPR3DVOpenDocsNotification.ADD_DOC) ){
	  			    AddInPerformed(documentsID);
	  		  	}	  		  	        
	  		  }
      }
      
      
      public void onRequestDocs(CATDialog iDialog,CATNotification iNotification,Object iContext)
  	  {
		  String[] documents = viewer.getDocuments();
		  // When the viewer reports no documents, no reply notification is sent at all.
		  if ( documents == null )
			  return ;
		  PPR3DVSendDocsNotification pSendNotif=new PPR3DVSendDocsNotification();
		  pSendNotif.setDocumentsID(documents);
		  CATCallbackSource pHookup=CATHookup.getHookup(CATSession.getCurrentSession());
		  // The reply goes out on the same session hookup the request arrived through.
		  pHookup.sendNotification(pSendNotif);        
  	}

}
