package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Class for Options Dialog
 */

public class ProviderProperties extends ASPropertiesBase {

    /**
     * This is the profile key for the location, and ProviderPropBOPage1 reads the same key.
     */
    public static String LocationLabel = new String("Location");

    /**
     * Constructor method for Options Dialog
     * @param parent The current frame
     * @param modal Flag to indicate modality
     * @param boItem BO Item sctBaseItem
     */
    public ProviderProperties(Frame parent, boolean modal, sctBaseItem boItem) {
        super(parent, modal, boItem); // Invoke the super Constructor
    }

    /**
     * Method to initialize the Options Dialog
     */
    public void init(String text) {
        // The page is created before super.initialize. Any failure is logged at level 2 and shown
        // only if a frame exists.
        try {
            // Create the page class
            ProviderPropBOPage1 boPage1 = new ProviderPropBOPage1(this,
               "IMG_ADAPTIVE_PROVIDER_LARGE");
            // Invoke the parent init method
            super.initialize(text);
            // Add Page classes to the BO, and invoke the render method

            addBOPage(boPage1);
            render();
        }
        catch (Exception e) {
            Frame parent = getFrame();
            String message = MessageText.toString(e);
            LogFile.println(message, 2);
            if (parent != null)
                MessageBox.showError(parent, message);
        }
    }

    /**
     * Method to handle the OK events.
     */
    public boolean onOk() {
        // Page index 1 is taken to be the general page added in init, and the cast fails for any
        // other page type.
        ProviderPropBOPage1 databasePage = (ProviderPropBOPage1)getPage(1);

        boolean ret = super.onOk();

        // The location is written only when the base onOk succeeds and the dialog is modified.
        if (ret && isModified() ) {
            String location = databasePage.getLocation();
            // For example, "C:\data\logs" is stored as "C:/data/logs".
            location = location.replace ( '\\', '/' );
            getBOItem().getProvider().getProfile().writeString( LocationLabel, location );
        }
        return ret;
    }
};
