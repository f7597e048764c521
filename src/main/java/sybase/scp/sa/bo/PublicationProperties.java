/*
 * Property sheet for a publication that builds three property pages and deploys the VSO's changes
 * when OK succeeds. The third page is told whether the sheet was opened from another dialog, which
 * keeps its Unsubscribe button disabled.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

public class PublicationProperties extends ASPropertiesBase {

    public PublicationProperties(
        Frame frame,
        boolean is_new,
        sctBaseItem item
        )
    {
        super(frame, is_new, item);
        setExtensionRegister(ExtensionInfo.PublicationPR);
    }

    public void init(String database_fqn, boolean invoked_by_dialog) {
        try {
            // The base initialization must run before any page is created, because the pages read
            // the VSO from this dialog.
            super.initialize(database_fqn);

            // Create the property pages
            PublicationPropBOPage1 page1 = new PublicationPropBOPage1(this);
            PublicationPropBOPage2 page2 = new PublicationPropBOPage2(this);
            PublicationPropBOPage3 page3 =
                new PublicationPropBOPage3(this, invoked_by_dialog);

            // The pages are added in this order, which sets their tab order.
            addBOPage(page1);
            addBOPage(page2);
            addBOPage(page3);

            render();
        }
        catch (Exception e) {
            Frame frame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null) MessageBox.showError(frame, msg);
        }
    }

    public boolean onOk() {
        boolean rc = super.onOk();
        // Deploys only when the base OK succeeded and some page reported a change. A failed deploy
        // turns the result false.
        if (rc == true && isModified() == true) {
            try {
                VSOBase vso = getVSO();
                vso.deploy();
            }
            catch (Exception e) { // deploy() failed
                Frame frame = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println(msg, 2);
                if (frame != null) MessageBox.showError(frame, msg);
                rc = false;
            }
        }

        // Runs on every path with the final result, including after a failed deploy.
        releaseSOEventHook(rc);
        return rc;
    }
}
