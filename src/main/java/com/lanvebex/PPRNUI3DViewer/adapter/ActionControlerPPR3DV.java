/*
 * Turns the "PPR3DVExternalViewer" action for exactly one UID into an ActionCtrl. getConvertor
 * first tries an adapter-specific converter class, named in a URLFormat.settings file under
 * convertor/<adapter>/, to build a URL. getAction then builds a download URI if the UID's adapter
 * is started, a native-application open request otherwise, or a direct open of a plain path. Every
 * other action name or selection size returns null.
 */
package com.lanvebex.PPRNUI3DViewer.adapter;

import com.lanvebex.PPRNBbase.convertor.ConvertorIF;
import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.resource.JExtProperties;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.utils.EncodeDecodeString;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionCtrl;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionControllerSessionIF;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionCtrlIF;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjsystem.CATServletManager;
import com.lanvebex.catjsystem.CATSession;

public class ActionControlerPPR3DV implements ActionControllerSessionIF
{
    public ActionControlerPPR3DV()
    {
        super();
    }

    public ActionCtrlIF getActionController(CATSession iSession,String ipControlerName,String iActionName,PortalUID[] iUids)
    {

        if ("PPR3DVExternalViewer".equals(iActionName))
        {
            
            // Any other number of UIDs, or none, falls through to null.
            if ((iUids!=null)&&(iUids.length==1))
            {
                PortalUID puid = iUids[0];
                // 3: conversion to URL format
                ConvertorIF c_convertor = getConvertor ( puid.getAdapter(), 3 );
                if ( c_convertor != null )
                {
                    String urls[] = c_convertor.convertTo(iSession, iUids);
                    System.out.println("c_convertor urls[0]="+urls[0]);
                    // Only the first URL is used, which matches the single UID passed in.
                    return getAction(iSession, urls[0]);
                }
                else
                {
                    // Without a converter, the UID's string form is handed to getAction unchanged.
                    return getAction(iSession, iUids[0].toString());
                }
            }
        }
        return null;
    }
    
    private ActionCtrl getAction ( CATSession ipSession, String iFullPath )
    {
        ActionCtrl c_action=null;
        
        //iFullPath='(URL)', we have added more information for Open in native Application
        if ( PortalUID.isUIDFormat(iFullPath) )
        {
            PortalUID uid = PortalUID.getPortalUID(iFullPath);
            
            // Stays false if the register lookup throws, so a lookup failure leads to the
            // native-application branch.
            boolean requestDeclared = false;
            
            try
            {
                WSRegisterManager pRegisterManager=WSRegisterManager.getRegisterManager(ipSession);
                requestDeclared = pRegisterManager.isAdapterStarted(uid.getAdapter());
            }
            catch(CATPPRCtrlError catPPRCtrlError)
            {
                catPPRCtrlError.printStackTrace();
            }
            if(requestDeclared)
            {
                String extension = uid.getExtension();
                // A missing Nickname parameter becomes "noname"; for example, extension "pdf" then
                // gives the file name "noname.pdf".
                String nickname = (String)uid.extractParameters().get("Nickname") ;// get the nickname
                if ( nickname == null )
                    nickname = "noname" ;
                                
                // Builds "pprwsdownload/start/<encoded nickname.extension>?PortalUID=<encoded
                // UID>" and resolves it through the servlet manager for this session.
                String URL = CATServletManager.getURI(ipSession,"pprwsdownload/start/"+
                        EncodeDecodeString.encode(nickname+"."+extension)+"?PortalUID="+EncodeDecodeString.encode(uid.toString()));
                c_action = new ActionCtrl( URL, 5, 1, "JDialog", null);
            }
            else
            {
                String[] pParams=new String[1];
                pParams[0]=EncodeDecodeString.encode(iFullPath);
                // The full path is encoded and passed as the single parameter of the
                // OpenInNativeApplication action.
                c_action = new ActionCtrl( "OpenInNativeApplication", 8, 1, "JDialog", pParams);
            }
        }
        else
        {
            // Strings that are not in UID format, such as converter output, are opened directly as
            // given.
            c_action = new ActionCtrl( iFullPath, 5, 1, "JDialog", null);
        }
        return c_action;
    }

    private ConvertorIF getConvertor ( String iAdapter, int iDirection )
    {
        ConvertorIF returnValue = null;
        
        // Removes every space from the trimmed adapter name; for example, " My Adapter " becomes
        // "MyAdapter".
        String dir = iAdapter.trim();
        int startSpace = dir.indexOf(" ");
        while ( startSpace != -1 )
        {
            String c_value1 = dir.substring(0, startSpace);
            String c_value2 = dir.substring(startSpace + 1);
            dir = c_value1 + c_value2;                
            startSpace = dir.indexOf(" ");
        }
        
        String sep = System.getProperty("file.separator");                
        // With "/" as the separator, this gives "convertor/MyAdapter/", which direction 3 extends
        // to "convertor/MyAdapter/URLFormat.settings".
        dir = "convertor" + sep + dir + sep;
        
        String c_Key = null;
        try
        {
            // For any direction other than 3, dir stays the directory path and is loaded as-is.
            switch ( iDirection )
            {
            case 3:
                c_Key = "URLFormat.settings";
                dir += c_Key;
                break;
            default:
                break;
            }
            JExtProperties c_setting = new JExtProperties ( dir, null );
            String className = c_setting.getProperty("convertor");
            // The class named by the "convertor" property is loaded reflectively and must
            // implement ConvertorIF with a no-argument constructor.
            Class cls = Class.forName(className);
            returnValue = (ConvertorIF)cls.newInstance();
        }
        catch ( Exception e )
        {
            // Any failure, whether a missing file, a missing property, a bad class or a bad cast,
            // leaves the result null, so the caller falls back to the raw UID string.
            System.out.println ( dir + " not found" );
        }
        return returnValue;
    }

}
