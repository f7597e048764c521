/*
 * Tab dialog with a single page that holds a JAR file name and a caller-supplied StringBuffer of
 * class names. It listens to events from the VSO it was opened for, but only logs removal and
 * modification notices.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

public class SelJavaClassesDlg extends ASBOTabDialogBase 
                               implements SOEventListener
{
    private String       _JARFileName;
    /**
     * The caller's own buffer is stored and later returned by getJavaClasses, so any change made
     * to it through this dialog is visible to the caller.
     */
    private StringBuffer _javaClasses;
    
    public SelJavaClassesDlg(Frame parent, boolean modal, VSOBase thisVSO, String JARFileName, StringBuffer classes) 
    {
        super(parent, modal, 2);
        
        this.setVSO(thisVSO);
        // The listener is registered in the constructor, before init builds the page.
        thisVSO.addSOEventListener(this); 
        this._JARFileName = JARFileName;
        this._javaClasses = classes;
    }
    
    public void init(String title)
    {
        try 
        {
            this.setActionButtons(false);
            // The page is created before initialize and added after it; a failure at any step is
            // logged and shown rather than thrown.
            SelJavaClassesDlgBOPage page = new SelJavaClassesDlgBOPage(this);
            this.initialize(title);
            this.addBOPage(page);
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
    
    public StringBuffer getJavaClasses()
    {
        return this._javaClasses;
    }
    
    public String getJARFileName()
    {
        return this._JARFileName;
    }

    public void onNotifySOEvent(SOEvent event)
    {
        int type = event.getEventID();
        
        // Event IDs other than 2 and 3 are ignored.
        if (type == 2)
        {
            LogFile.println("Properties sheet: SO removed!");
        }
        else if (type == 3)
        {
            LogFile.println("Properties sheet: SO Modified!");
        }
    }    
}
