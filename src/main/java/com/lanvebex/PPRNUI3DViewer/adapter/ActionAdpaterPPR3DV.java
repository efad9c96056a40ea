/*
 * Supplies the action menu entries for a single selected document: one "PPR3DVExternalViewer" open
 * action, offered when the document's extension appears in the OpenCMDMTSettings list. The XML
 * settings are re-read and parsed on every check, and the comparison ignores case. That action
 * name is the one ActionControlerPPR3DV turns into a controller.
 */
package com.lanvebex.PPRNUI3DViewer.adapter;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRep;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRepSet;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionAdapterSessionIF;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSetting;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

public class ActionAdpaterPPR3DV implements ActionAdapterSessionIF
{
	public static String COMPONENT_NAME="PPRNUI3DViewer";
    /**
     * The shared tracer logs both the entry call and, at trace level 1, the extension being
     * checked.
     */
    private static CATIMonitor _trace = CATMonitorManager.get(COMPONENT_NAME);

    public ActionAdpaterPPR3DV()
    {
        super();
    }

    public ActionRepSet getActionsOn(CATSession iSession,PortalUID[] iUids)
    {
    	_trace.traceText("ActionAdpaterPPR3DV getActionsOn");

    	// A null selection returns null, while any other unsupported case returns an empty set;
    	// callers see the two differently.
    	if(iUids==null)
            return null;
        ActionRepSet rResult=new ActionRepSet();
        // Multiple selection yields no actions; for example, two UIDs return an empty set.
        if(iUids.length !=1)
            return rResult;

        PortalUID pUid=iUids[0];
        String pExtension =pUid.getExtension();
        if(_trace.isTracing(1))
        {
        	_trace.traceText("ActionAdpaterPPR3DV getActionsOn Extension="+pExtension);
        }
        String pAdapter=pUid.getAdapter();
        // Documents with no adapter, or with the adapter named exactly "CAALocalFile", get no open
        // action.
        if((pAdapter==null)||("CAALocalFile".equals(pAdapter)))
        {
            return rResult;
        }

        // Les formats
        ActionRep pAction=null;
        if(isAuthorizedType(pExtension))
        {     
            if(pAction==null)
            {
                // Open
            	pAction=new ActionRep("PPR3DVExternalViewer",iSession.getMessageCatalog().get("OpenExternalAction", "open.Alias"),"","$/I_CMD_PNROpen.gif",true);
            }
        }
        
        //Remplissage du Repset
        //---------------------
        if(pAction!=null)
            rResult.addActionRep(pAction);
        return rResult;
    }

	/* on prend les formats dans le fichier de parametre */
    private boolean isAuthorizedType(String iType)
    {
        if(iType==null)
            return false;
        // Both sides are lower-cased, so "pdf" matches a configured value "PDF".
        String pType=iType.toLowerCase();
        boolean rResult=false;
        try
        {
        	CATSetting pSettings	= new CATSetting(CATSession.getCurrentSession().getEnv(), true);          
            // The byte array given with the setting names is an XML document with seven MimeType
            // entries in the same shape as the setting.
            byte[] pXML             = pSettings.getXML("PPRNavigator","OpenCMDMTSettings",("<?xml version=\"1.0\" encoding=\"UTF-8\"?><OpenCMDMT><MimeType value=\"PDF\"/><MimeType value=\"XLS\"/><MimeType value=\"DOC\"/><MimeType value=\"PPT\"/><MimeType value=\"HTML\"/><MimeType value=\"GIF\"/><MimeType value=\"TXT\"/></OpenCMDMT>").getBytes());
            String strXML           = new String(pXML);
            StringReader pReader    = new StringReader(strXML);
            CATXMLNode pOpenCMDMT   = CATXMLNode.createNode(pReader);
            
            Enumeration pMimeTypes = ((CATXmlDefaultNode)pOpenCMDMT).getChildren();
            
            Vector pMimeTypeList = new Vector();
            
            while (pMimeTypes.hasMoreElements())
            {
            	CATXMLNode c_node	= (CATXMLNode)pMimeTypes.nextElement();
            	// A MimeType node without a value attribute contributes an empty string, which
            	// only an empty extension could match.
            	String 		type		= c_node.getAttr("value","");
            	pMimeTypeList.addElement(type);
            }
            
            int pSize = pMimeTypeList.size();
            
            // The loop stops at the first match, so duplicate entries do no harm.
            for ( int c_count = 0; ((c_count < pSize) && (!rResult)); c_count++)
            {
            	String	type				= (String)pMimeTypeList.elementAt(c_count);
            	if(type.toLowerCase().equals(pType))
                {
                    rResult=true;
                }
            }
        }
        catch (Exception e) 
        {
        	// Any parsing or settings failure is traced and printed, and the type is treated as
        	// not authorised.
        	_trace.traceException("ActionAdpaterPPR3DV.isAuthorizedType("+pType+")",e);
        	e.printStackTrace();
		}
       
        return rResult;
    }
}
