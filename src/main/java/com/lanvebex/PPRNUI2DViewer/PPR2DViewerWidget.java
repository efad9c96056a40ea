/*
 * Adds a 2D document viewer widget with two actions: "Load in viewer" for the configured 2D
 * extensions and "Activate" for wvb2d bookmarks. The constructor subscribes to a session-wide
 * open-documents notification, and each notification is forwarded to LoadInPerformed. The viewer
 * field must be set before showDocument or the error handler runs, because both use it without a
 * null check. Only the first UID of any request is opened.
 */
package com.lanvebex.PPRNUI2DViewer;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.exception.CATPPRWidgetError;
import com.lanvebex.PPRNBbase.notification.PPR2DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionDescriptionImpl;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionDescription;
import com.lanvebex.PPRNBregistry.services.adapter.PPRAdapterServices;
import com.lanvebex.PPRNBregistry.services.viewer.PPRViewerServices;
import com.lanvebex.catjdialog.CAT2DViewer;
import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATMessageServices;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjsystem.CATError;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.pprnuiviewer.PPRViewerWidget;

import java.util.Vector;

public class PPR2DViewerWidget extends PPRViewerWidget
{
  // Viewer contained in the dialog box
  //-----------------------------------
  public CAT2DViewer viewer;

  public PPR2DViewerWidget (CATDialog iParent,String iName)
  {
      super(iParent,iName,"PPR2DViewerWidget");
      
      // Notifications
      //---------------------------        
      CATCallbackSource pHookup=CATHookup.getHookup(CATSession.getCurrentSession());
      
      CATNotification pReadCB=new PPR2DVOpenDocsNotification();
      // Registers on the current session's hookup, not the parent dialog's session, so any
      // component in that session can ask this widget to open documents.
      pHookup.addCallback(pReadCB,this,"onOpenDocs",null);
  }

  protected String[] readSettings(CATSession  iSession)
  {
	  // Stays null if the service call fails before the array is allocated; a failure during the
	  // copy returns a partly filled array.
	  String[] rResult = null ;
 	try
    {
    	Vector rVectorOfSupportedExtensions = PPRViewerServices.getListOfSupported2DExtensions(iSession) ;
		int rSize = rVectorOfSupportedExtensions.size() ;    	
    	rResult = new String[rSize] ;
    	for (int i = 0 ; i < rSize ; i++)
    	{
    		rResult[i] = (String)rVectorOfSupportedExtensions.elementAt(i) ;
    	}
	}
    catch (Exception e)
    {
    	// Failures are only printed, so getSupportedActions still builds the Load action with
    	// whatever array came back.
    	e.printStackTrace() ;
    }
	return rResult ;
  }


  public String getCtrlName()
  {
      return "2DViewerWD";
  }

  public ActionDescription[] getSupportedActions()
  {
      ActionDescription[] rResult=new ActionDescription[2];

      // Load
      //--------
      
      String pNewLabel = null;
      String[] pNewMIMETypes = null;
      String pAction = "LoadInPerformed";
      String pIcon = "$/I_CMD_PNRLoad2DViewer.gif";

      // read supported 2d extensions
      
      if (getSession()!=null)
      {
      	// Falls back to the current session when the widget has none, so the extension list is
      	// always read from some session.
      	pNewMIMETypes = this.readSettings(getSession()) ;
      } else {
  	  	pNewMIMETypes = this.readSettings(CATSession.getCurrentSession()) ;
      }
      pNewLabel = getNLS("TagLoadInViewer","Load in viewer");        
      
      rResult[0]=new ActionDescriptionImpl(pNewLabel,pNewMIMETypes,pIcon);
      ((ActionDescriptionImpl)rResult[0]).setMethodActionName(pAction);
      ((ActionDescriptionImpl)rResult[0]).setInputType(2);
      
      // Data Bookmark
      //--------------
      pNewLabel = "Activate";
      // The bookmark action has a fixed extension, so it does not depend on the settings read
      // above.
      pNewMIMETypes = new String[] {"wvb2d"};       
      pAction = "activateBookmarkPerformed";
      pIcon = "$/I_CMD_PNRLoad2DViewer.gif";
      
      rResult[1]=new ActionDescriptionImpl(pNewLabel,pNewMIMETypes,pIcon);
      ((ActionDescriptionImpl)rResult[1]).setMethodActionName(pAction);
      ((ActionDescriptionImpl)rResult[1]).setInputType(2);
      
      return rResult;        
  }

  protected void showDocument(PortalUID[] iUids)
  {
      if (iUids!=null)
      {
          // Only iUids[0] is converted; for example, three selected UIDs still open a single
          // document.
          String[] pStringUids=new String[1]; 
          pStringUids[0] = getPortalUIDAsString(iUids[0], viewer);

          viewer.openInNew2DViewerAndExecuteScripts(pStringUids,scriptsToExecute);              
      }

      // Runs even when iUids is null, so focus handling happens on every call.
      processFocusNotification();
  }

  public void onAfterInitAdaptersKO(PortalUID[] iUids,CATPPRCtrlError  iCATPPRCtrlError )
  {
      if (iCATPPRCtrlError !=null)
      {
          CATError pError=new CATPPRWidgetError(iCATPPRCtrlError,"PPRNUI2DViewer", "check_error");
          // The adapter name goes in only when a UID exists; otherwise parameter 1 stays unset in
          // the message.
          if ((iUids!=null)&&(iUids.length>0))
          {
              PortalUID pUid=iUids[0];
              pError.setParameter(1,PPRAdapterServices.getAdapterNLSName(viewer.getSession(),pUid.getAdapter()));
          }
          CATMessageServices.displayError(viewer,2,pError);
      }
  }

  public void onOpenDocs(CATDialog iDialog,CATNotification iNotification,Object iContext)
  {
  	  PortalUID[] documentsID = ((PPR2DVOpenDocsNotification)iNotification).getDocumentsID() ;
  	  // A notification without document IDs is ignored rather than passed to LoadInPerformed.
  	  if (documentsID != null)
  	  { 
  	  	  LoadInPerformed(documentsID);
  	  }
  }
  
}
