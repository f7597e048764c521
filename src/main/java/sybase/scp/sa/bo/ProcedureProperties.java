package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ProcedureVSO;

/**
 *  ProcedureProperties: Stored Procedure &amp; Function property dialog
 */
public class ProcedureProperties extends ASPropertiesBase {
    /**
     * The help registration is set right after the base dialog is built.
     */
    public ProcedureProperties( Frame frame, boolean modal, sctBaseItem vso ) {
        super( frame, modal, vso );

        // set the help registration here
            setExtensionRegister( ExtensionInfo.ProcedurePR );
    }

    /**
     *  init: initialize the dialog using the passed title & associated
     *      information
     *
     *  @param title - the dialog box title
     *  @param name - the database item name
     *  @param tooltip - the type (e.g., "Table", "View", etc.) for the
     *      database item
     */
    public void init( String title, String name, String tooltip ) {
        // Any exception from building the pages lands in the catch, and render() is the last call
        // in the try, so a failed page means the dialog is not rendered.
        try {
                // depending on whether this procedure is a function or
                // procedure, set the associated icon
                    String largeImage;
                    // The icon must be chosen before page1 is built, because page1 takes it as an
                    // argument.
                    if ( ( (ProcedureVSO) getVSO() ).isFunction() ) {
                            largeImage = "IMG_FUNC_LARGE";
                    } else {
                            largeImage = "IMG_PROC_LARGE";
                    }

            // create the "General" BOPage
                ProcedurePropBOPage1 page1 = new ProcedurePropBOPage1( this,
                    name, tooltip, largeImage );

            // create the "Code" BOPage
                ProcedurePropBOPage2 page2 = new ProcedurePropBOPage2( this );

            // create the "Parameters" BOPage
                ProcedurePropBOPage3 page3 = new ProcedurePropBOPage3( this );

            // standard initialization, & add pages
                initialize( title );
                // Pages are added only after initialize(title) and before render(), in this order.
                addBOPage( page1 );
                addBOPage( page2 );
                addBOPage( page3 );
                render();

        } catch( Exception e ) {
                // The error is always logged; the message box appears only when a frame exists.
                Frame frame = getFrame();
                String msg = MessageText.toString( e );
                LogFile.println( msg, 2 );

                if ( frame != null )
                    MessageBox.showError( frame, msg );
        }
    }

    public void onHelp() {
            super.onHelp();
    }

// onOk() is overridden to deploy the procedure after the standard handling
   public boolean onOk() {
            // Deploy runs only when the base handling accepted the changes and something was
            // modified.
            boolean update = super.onOk();
            if ( update && isModified() ) {
                    try {
                            getVSO().deploy();
                    } catch ( Exception e ) {
                            Frame frame = getFrame();
                            String msg = MessageText.toString( e );
                            LogFile.println( msg, 2 );

                            if ( frame != null )
                                MessageBox.showError( frame, msg );
                            // A failed deploy turns the result to false, so the caller sees the OK
                            // as unsuccessful.
                            update = false;
                    }
            }

        // The hook is released with the final outcome on every path, including after a deploy
        // failure.
        releaseSOEventHook( update );
        return update;
   }
}
