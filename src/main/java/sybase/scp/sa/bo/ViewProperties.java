/*
 * Builds and runs the tabbed property dialog for a view. init creates the General, Permissions and
 * Columns pages, then initializes, adds and renders them in that order. onOk deploys the VSO after
 * the base confirmation.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

public class ViewProperties extends ASPropertiesBase {

    public ViewProperties(Frame parentFrame, boolean modal, sctBaseItem parentBOItem) {
        super(parentFrame, modal, parentBOItem);
        setExtensionRegister(ExtensionInfo.ViewPR);
    }

    public void init(String title, String viewName, String viewType) {
        // All pages are built before initialize, so a failing page constructor, such as one given
        // a VSO that isn't a ViewVSO, skips initialize and render and only reports the error.
        try {
     
            // Create pages
            ViewPropBOPage1     page1 = new ViewPropBOPage1(this, viewName, viewType);
            ViewPropBOPage2     page2 = new ViewPropBOPage2(this);
            ViewPropBOPage3     page3 = new ViewPropBOPage3(this);
        
            // Add pages to dialog
            initialize(title);
            addBOPage(page1);
            addBOPage(page2);
            addBOPage(page3);
                    
            // Render
            render();
        } catch (Exception e) {
            Frame f = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println( msg, 2 );
            if ( f != null )
				MessageBox.showError( f, msg );
        }
    }
    
	public void onHelp()
	{
		super.onHelp();
	}

    public boolean onOk() {
        boolean rc = super.onOk();
        // Deploy runs only when the base onOk succeeded and the dialog reports changes; a deploy
        // failure turns the result false.
        if ( rc == true && isModified() == true )
        {
            try {
               getVSO().deploy();
            } catch (Exception e) {
                Frame f = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println(msg, 2);
                if (f != null) {
                    MessageBox.showError(f, msg);
                }
                rc = false;
            }
        }

        // Runs on every path with the final result.
        releaseSOEventHook(rc);
        
        return rc;
    }
}
