package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * Dialog with a single filter page; the caller reads okClicked() once it closes.
 */
public class FilterObjectsDialog extends ASBOTabDialogBase
{
    private FilterObjectsDlgBOPage  _dlgPage;

    /**
     * Set by onOk or onCancel just before closing; stays false if neither accepted.
     */
    boolean _okClicked;

    public FilterObjectsDialog( Frame parent )
    {
        super( parent, true, 2);
    }


    /**
     * Initialize the dialog
     * <OL>
     *   <LI>init VSO (the caller does this)
     *   <BR><strong>UI is not built</strong>
     *   <LI>init dialog
     *   <BR>Set up the data model
     *   <LI><strong>initialize</strong>
     *   <BR><strong>At this point UI has been created</strong>
     *   <LI>add pages
     *   <LI>render dialog
     * </OL>
     */
    public void init(DatabaseVSO vso)
    {
        try {
            String dlgTitle = new String();

            // Init dialog title
            dlgTitle = MessageText.getString( "MSG_FILTER_OBJECTS_TITLE");


            setActionButtons( false );
            // initialize takes its title from the page's name, so the page must be created first.
            _dlgPage = new FilterObjectsDlgBOPage( this, vso, dlgTitle);

            // Init dialog title
            initialize( _dlgPage.name );

            addBOPage( _dlgPage );

            // Render the dialog
            render();

        } catch( Exception e ) {
            
        // The error is always logged; the message box appears only when a frame exists.
        Frame baseFrame = getFrame();
        String msg = MessageText.toString( e );
        LogFile.println( msg, 2 );
        if( baseFrame != null )
            MessageBox.showError( baseFrame, msg );
        }
    }

    public boolean onOk()
    {

        if( super.onOk() ) {
            // Set before closing so okClicked() is already true when the caller checks it.
            _okClicked=true;
            super.closeDialog();
            return true;
        }
        return false;
    }

    public boolean onCancel()
    {
        if( super.onCancel() ) {
            _okClicked=false;
            super.closeDialog();
            return true;
        }
        return false;
    }

   public boolean okClicked()
    {
        return _okClicked;
    }


}
