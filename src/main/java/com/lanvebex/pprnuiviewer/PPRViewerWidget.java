package com.lanvebex.pprnuiviewer;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;
import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.favorites.FavoritesUIDManager;
import com.lanvebex.PPRNBbase.interfaces.PPRObjectNameModelIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.uid.PortalUIDServices;
import com.lanvebex.PPRNBregistry.adapter.AdapterServices;
import com.lanvebex.PPRNBregistry.dialog.PPRWidgetDialog;
import com.lanvebex.PPRNBregistry.services.naming.PPRObjectNameServices;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATMessageServices;
import com.lanvebex.catjdialog.CATViewer;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.enovcollaborativeworkspace.enovcwswec.wec.WEC;
import com.lanvebex.enovcollaborativeworkspace.enovcwswec.wec.WECException;
import com.lanvebex.enovcollaborativeworkspace.enovcwswec.wec.WECServices;
import com.lanvebex.xmlparser.xmlutils.SAXReader;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public abstract class PPRViewerWidget extends PPRWidgetDialog {

	public PPRViewerWidget(CATDialog iParent, String iName, String iRessource) {
		super(iParent, iName, iRessource);
	}

	/**
	 * The array returned by readSettings is not kept.
	 */
	public PPRViewerWidget() {
		this.readSettings(CATSession.getCurrentSession()); 
	}

	protected abstract String[] readSettings(CATSession session);
	
	// Viewer frame
	public CATFrame zone;

	// Add the given documents in the viewer
	public void AddInPerformed(PortalUID[] iUIDs) {
		viewDocuments(iUIDs, false);
	}

	// Load the given documents in the viewer
	public void LoadInPerformed(PortalUID[] iUIDs) {
		viewDocuments(iUIDs, true);
	}

	// Load the given document in the viewer
	public void LoadInPerformed(PortalUID iUID) {
		viewDocuments(new PortalUID[] { iUID }, true);
	}

	// Mutualisation methode between add in and load in.
	private void viewDocuments(PortalUID[] iUIDs, boolean iLoadFlag) {
		// Records whether the call came from Load or Add, for subclasses to read in showDocument.
		loadMode = iLoadFlag;

		PortalUID[] UIDs = FavoritesUIDManager.getOriginalPortalUIDs(iUIDs);

		// When no original UID is found, the adapters are not checked and neither callback runs.
		if ((UIDs != null) && (UIDs.length > 0)) {
			// The callbacks are named by string, so renaming onAfterInitAdaptersOK or
			// onAfterInitAdaptersKO breaks this dispatch.
			new AdapterServices().checkAndInitAdapters(this, UIDs,
					"onAfterInitAdaptersOK", "onAfterInitAdaptersKO");
		}
	}

	public void onAfterInitAdaptersOK(PortalUID[] iLoadedUID) {
		showDocument(iLoadedUID);
	}

	public abstract void onAfterInitAdaptersKO(PortalUID[] iErrorUID,
			CATPPRCtrlError iError);

	// Display the doc associated to adapter/PortalUID in the viewer
	protected abstract void showDocument(PortalUID[] iPortalUID);

	// String form of a portalUID, with its Nickname parameter added when
	// missing
	protected String getPortalUIDAsString(PortalUID iUID, CATViewer iViewer) {
		// An existing Nickname is kept as is. Otherwise the name is looked up and the result is
		// built from a new UID that carries all the original parameters plus Nickname. On an
		// access error, the error is displayed and the original UID string is returned.
		Hashtable xTable = iUID.extractParameters();
		String xParameter = (xTable == null ? "" : (String) xTable
				.get("Nickname"));

		if ((xParameter == null) || (xParameter.length() == 0)) {
			try {
				PPRObjectNameModelIF model = PPRObjectNameServices
						.getObjectNameModel(iViewer.getSession(),
								iUID.getAdapter());

				if (model != null) {
					xParameter = model.getObjectName(
							iViewer.getSession(), iUID);
					// Modify the portal UID
					if (xParameter != null) {
						// A new UID is built here; iUID itself is never modified. Parameters are
						// copied in Hashtable order.
						PortalUID xPortalUID = PortalUID.getPortalUID(
								iUID.getAdapter(), iUID.getEnvironment(),
								iUID.getID(), iUID.getType());
						if (xTable == null) {
							xTable = new Hashtable();
						}
						xTable.put("Nickname", xParameter);

						Enumeration keys = xTable.keys();
						while (keys.hasMoreElements()) {
							String xKey = (String) keys.nextElement();
							xPortalUID.addParameter(xKey, (String) xTable
									.get(xKey));
						}
						iUID = xPortalUID;
					}
				}
			} catch (CATPPRAccessError e1) {
				System.err.println("PPRViewer.showDocument "
						+ e1.getMessage());
				CATMessageServices.displayError(iViewer,
						2, e1);
			}
		}

		return iUID.toString();
	}

	// No object identifier for this widget
	public String getObjectIdentifier() {
		return null;
	}

	// Activate an existing bookmark of the viewer with a given portal UID
	public void activateBookmarkPerformed(PortalUID iBookUid) {
		System.out.println("--- Bookmark activation asked ---");

        // Restores the bookmark, reads its UIDs from the specifications and the viewpoint and
        // annotations from the results, queues them as scripts, then loads the UIDs. A parse error
        // is only printed, and listOfUID stays null.
        CATSession session = CATSession.getCurrentSession();

        try {
        	// Restoring the WEC object corresponding to the given portal UID
            WEC wec = WECServices.restoreWEC(session, iBookUid);
            // Getting the wec's type
            System.out.println("Wec type : " + wec.getType());
            // Getting the wec's description
            System.out.println("Wec description : " + wec.getDescription());
            // Getting the wec's name
            System.out.println("Wec name : " + wec.getName());
            // Getting the wec's specifications which contains in the XML content the list of reference UIDs
            byte[] specs_array = wec.getSpecifications(session);
            PortalUID[] listOfUID = null;
            System.out.print("List of model XML : ");
            for (int s = 0; s < specs_array.length; s++)
            	System.out.print((char) specs_array[s]);
            System.out.println("");

            // Utilization of the SAXReader parser onto a ViewerXMLContentHandler to extract from the XML the list of UIDs
            SAXReader parser = new SAXReader();
            ViewerXMLContentHandler saxHandler = new ViewerXMLContentHandler();
            parser.setContentHandler(saxHandler);
            try {
            	// Utilization for the parsing of the XML in a ByteArrayInputStream
            	ByteArrayInputStream in = new ByteArrayInputStream(specs_array);
            	parser.parse(in);
            	listOfUID = saxHandler.getListOfPortalUID();
            }
            catch(Exception e) {
            	e.printStackTrace();
            }

        	// Getting the wec's results which contains in the XML content the state of the viewer
            byte[] results_array = wec.getResults(session);
            System.out.print("List of data XML : ");
            for (int r = 0; r < results_array.length; r++)
                System.out.print((char) results_array[r]);
            System.out.println("");
            // From the XML's results we extract annotations and viewpoint script
            String viewpoint = null; 
            String annot = null; 
            try {
			    String str = new String(results_array,"utf-8");
                int viewpointIndex = str.indexOf("<VIEWPOINT");
                int viewpointEnd = str.indexOf("</VIEWPOINT>");
                // A start tag without its closing tag is treated as absent.
                if (viewpointIndex>=0 && viewpointEnd>viewpointIndex) {
			        // 12 is the length of "</VIEWPOINT>", so the closing tag is kept. The 14 below
			        // is the length of "</Annotations>".
			        viewpoint = str.substring(viewpointIndex,viewpointEnd+12);
			        StringBuffer temp = new StringBuffer(viewpoint.length()*2);
			        // Quotes become \" to match the quoting already used in the ACTION wrappers
			        // built below.
			        for (int i=0;i<viewpoint.length();i++) {
			        	if (viewpoint.charAt(i) == '"')
			        		temp.append("\\\"");
			        	else
			        		temp.append(viewpoint.charAt(i));
		        	}
			        viewpoint = temp.toString();
                }
                int annotIndex = str.indexOf("<Annotations");
                int annotEnd = str.indexOf("</Annotations>");
                if (annotIndex>=0 && annotEnd>annotIndex) {
			        annot = str.substring(annotIndex,annotEnd+14);
			        StringBuffer temp = new StringBuffer(annot.length()*2);
			        for (int i=0;i<annot.length();i++) {
			        	if (annot.charAt(i) == '"')
			        		temp.append("\\\"");
			        	else
			        		temp.append(annot.charAt(i));
		        	}
			        annot = temp.toString();
                }
            }
            catch(Exception e){
            	e.printStackTrace();
            }

            System.out.println("Viewpoint = "+viewpoint);
            System.out.println("Annot = "+annot);
            
            // If a viewpoint and/or annotations exist, we store it to execute it in the showDocument of web viewers
            int nbArgs = 0;
            if (viewpoint!= null) nbArgs++;
            if (annot != null) nbArgs++;
            // scriptsToExecute is replaced only when something was found; otherwise the previous
            // scripts stay. A viewpoint always comes before annotations.
            if (nbArgs!=0) {
	            int currentArg=0;
	        	scriptsToExecute = new String[nbArgs];
                if (viewpoint != null) {
    	        	scriptsToExecute[currentArg++] = "<ACTION target=\\\"ENOVWebScriptableViewer\\\" archive=\\\"\\\">"+viewpoint+"</ACTION>";
    	        }
                if (annot != null) {
    	        	scriptsToExecute[currentArg++] = "<ACTION target=\\\"ENOVWebAnnotationCmd\\\" archive=\\\"ENOVIAWebAnnotation\\\">"+annot+"</ACTION>";
    	        }
            }
            // Open the files associated to the bookmark
            LoadInPerformed(listOfUID);
        }
        catch (WECException e) {
            e.printStackTrace();
        }
	}

	protected boolean loadMode=false;
	protected String[] scriptsToExecute;

    /**
     * SAX handler extracting the list of bookmarked UIDs from the XML
     */
    private class ViewerXMLContentHandler implements ContentHandler {
        /**
         * Sized from the "number" attribute of BOOKMARKEDUIDS. That element must come before any
         * UID element, and its count must be at least the number of UID elements. A missing
         * attribute throws NumberFormatException.
         */
        PortalUID[] uidList = null;
        int i=0;

        public void setDocumentLocator(Locator locator) {
        }
        public void startDocument() throws SAXException {
        }
        public void endDocument() throws SAXException {
        }
        public void startPrefixMapping(String prefix, String uri) throws SAXException {
        }
        public void endPrefixMapping(String prefix) throws SAXException{
        }
        // when an element starts
        public void startElement(String uri, String name, String qName, Attributes atts) throws org.xml.sax.SAXException {
            if ("BOOKMARKEDUIDS".equals(qName)) {
                int nbUID = Integer.parseInt(atts.getValue("number"));
                uidList = new PortalUID[nbUID];
            } else if ("UID".equals(qName)) {
                String uidString = atts.getValue("value");
                PortalUID uid = PortalUIDServices.convertToUID(uidString);
                uidList[i++] = uid;
            }
        }
        // when an element ends
        public void endElement(String uri, String name, String qName) throws org.xml.sax.SAXException {
        }
        public void characters(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        }
        public void ignorableWhitespace(char[] ch, int start, int length) throws org.xml.sax.SAXException {
        }
        public void processingInstruction(String target, String data) throws org.xml.sax.SAXException {
        }
        public void skippedEntity(String name) throws org.xml.sax.SAXException {
        }
        public PortalUID[] getListOfPortalUID() {
            return uidList;
        }
    }
}
