/*
 * Builds the third page of the user wizard, with a comment text area and a publisher checkbox, and
 * copies their values into the dialog's user VSO when the wizard finishes. onSetActive sets up the
 * controls only on its first call and then clears _firstTime. onWizardFinish reads that flag, so a
 * page that was never shown leaves the VSO untouched. Errors during setup or finish are logged
 * and, when a frame is available, shown in an error box.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;

/**
 * <p>
 * This class <code>UserWizBOPage3</code> will build the third Tab side Dialog Page for the User Wizard
 *
 */
class UserWizBOPage3 extends ASBOPageBase
{
    /**
     * Created here but placed into the layout's scroll pane only when the page is first activated.
     */
    private JTextArea _commentField = new JTextArea() ;   
    private JCheckBox _publisherCheck ;
    /**
     * Guards the one-time setup and tells onWizardFinish whether this page was ever shown.
     */
    private boolean _firstTime = true ;
    /**
     * Read only to decide whether the publisher option is offered.
     */
    private sybase.scp.sa.so.DatabaseVSO _database ; 
/**
 * <p>
 * This constructor <code>UserWizBOPage3</code> creates the Page
 *
 * @param dialog - the dialog that has this page
 * @param icon - the dialog image icon
 * @param database - the database the Users are for
 *
 */

    public UserWizBOPage3 (BOTabDialogBase dialog , Image icon , sybase.scp.sa.so.DatabaseVSO database) throws Exception 
    {
        super (dialog , "wiz.UserWizGOPage3", icon , sybase.scp.sa.MessageText.getString ("MSG_USER_WIZ_PG3"));
            
        _database = database ;
    }    
/**
 * <p>
 * This method <code>onSetActive</code> does a special arrangement for this page
 *
 * @return true
 *
 */

    public boolean onSetActive ()
    {
        if (_firstTime)
        {
            // The flags are OR-ed into the inherited mask, so any bits already set are kept.
            _btnLayoutBitMask |= 0x10000 ; 
            _btnLayoutBitMask |= 0x10 ; 
            _btnLayoutBitMask |= 0x100 ; 
            _btnLayoutBitMask |= 1 ; 

            try
            {
                JScrollPane scrPane = (JScrollPane) getField (_jlayout , "scr_pane") ;
                // The comment area is built in code and inserted as the scroll pane's view, taking
                // the pane's font below.
                scrPane.getViewport().setView(_commentField);

                _commentField.setBackground(SystemColor.window);
                _commentField.setForeground(SystemColor.windowText);
                _commentField.setFont(scrPane.getFont());

                _publisherCheck = (JCheckBox) getField (_jlayout , "btnPublisher") ;

                try
                {
                    JTextArea label = (JTextArea) getField (_jlayout , "labelPublisher") ;
                    label.setDisabledTextColor(SystemColor.windowText);            
                    // The publisher label and checkbox are hidden when the database already has a
                    // non-empty publisher or the parent wizard reports an IQ connection. The cast
                    // needs parentDialog to be a UserGroupWizard; any exception here goes to the
                    // inner handler.
                    if (_database.getPublisher ().length () > 0 || ((sybase.scp.sa.bo.UserGroupWizard)parentDialog).isConnectionIQ ())
                    {
                        label.setVisible (false) ;
                        _publisherCheck.setVisible (false) ;
                    }
                } 
                catch ( Exception e )
                {
                    /*-------------------------------------------------------------*/
                    /*                   Create and report an exception message         */
                    /*-------------------------------------------------------------*/

                   Frame myFrame = getFrame() ;
                   String msgText = sybase.scp.sa.MessageText.toString ( e ) ;

                   sybase.scf.util.LogFile.println ( msgText, 2 ) ;

                   if ( myFrame != null )
                   {
                      sybase.scf.bo.MessageBox.showError ( myFrame , msgText ) ;
                   }
                }
            } 
            catch ( Exception e )
            {
                /*-------------------------------------------------------------*/
                /*                   Create and report an exception message         */
                /*-------------------------------------------------------------*/

               Frame myFrame = getFrame() ;
               String msgText = sybase.scp.sa.MessageText.toString ( e ) ;

               sybase.scf.util.LogFile.println ( msgText, 2 ) ;

               if ( myFrame != null )
               {
                  sybase.scf.bo.MessageBox.showError ( myFrame , msgText ) ;
               }
            }

            // Cleared even when setup threw, so setup is not retried on later activations.
            _firstTime = false ;

            _commentField.requestFocus () ;
        }

        return true;
    }
    public boolean onWizardFinish()
    {
	// Fetched outside the try, so a failing cast here is not reported by this method's handler.
	sybase.scp.sa.so.UserVSO vso = (sybase.scp.sa.so.UserVSO) parentDialog.getVSO() ;
        try
        {
            // The page was never activated, so the VSO is left as it is and the finish goes ahead.
            if (_firstTime)
            {
                return true ;
            }

            // An empty comment leaves the VSO's existing comment unchanged.
            if  (_commentField.getText().length() > 0)
            {
                vso.setComment(_commentField.getText());
            }

            // Written from the checkbox state even when the checkbox was hidden.
            vso.setPublisher (_publisherCheck.isSelected ()) ;
           
            return true;
        } 
        catch ( Exception e )
        {
            /*-------------------------------------------------------------*/
            /*                   Create and report an exception message         */
            /*-------------------------------------------------------------*/

           Frame myFrame = getFrame() ;
           String msgText = sybase.scp.sa.MessageText.toString ( e ) ;

           sybase.scf.util.LogFile.println ( msgText, 2 ) ;

           if ( myFrame != null )
           {
              sybase.scf.bo.MessageBox.showError ( myFrame , msgText ) ;
           }
        }   
        // Reached only after an exception was reported; the finish then reports failure.
        return false;
    }
}
