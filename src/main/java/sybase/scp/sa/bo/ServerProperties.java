/*
 * Properties dialog for a server node. init initializes the dialog with the given title, adds the
 * general page and renders it. onOk passes its result on to releaseSOEventHook.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Properties dialog for a server.
 */
public class ServerProperties extends ASPropertiesBase
{
	public ServerProperties(Frame parent, boolean modal, sctBaseItem _container)
	{
        super(parent, modal, _container);
        // The extension register is set in the constructor, before init adds any page.
        this.setExtensionRegister(ExtensionInfo.ServerPR);
    }

    public void init(String title)
    {
        try 
        {
            // initialize runs before the page is created and added; any failure, including the
            // page rejecting a non-server VSO, is logged and shown.
            super.initialize(title);
            ServerPropBOPage1 page1 = new ServerPropBOPage1(this);
            addBOPage(page1);
            this.render();
        }
        catch (Exception ex) 
        {
            Frame frame = getFrame();
            String error = MessageText.toString(ex);
 
            LogFile.println(error, 2);            
            if (frame != null)
            {   
                MessageBox.showError(frame,error);                
            }      
        }
    }
    
    public boolean onOk() 
    {
        boolean result = super.onOk();

        // The base onOk result goes to releaseSOEventHook and is then returned unchanged.
        releaseSOEventHook(result);
        
        return result;
    }
    
    public void onHelp() 
    {
        // Only delegates to the base help handling.
        super.onHelp();
    }
}
