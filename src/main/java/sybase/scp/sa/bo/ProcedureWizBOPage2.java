package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.ProcedureVSO;

/**
 *  ProcedureWizBOPage2: Create Procedure dialog wizard page <br>
 *	Specify the procedure/function name & owner
 */
class ProcedureWizBOPage2 extends ASBOPageBase implements ActionListener,
        DocumentListener {
// name/owner fields
    private JTextField _nameField;
    private JTextField _ownerField;

// label fields
    private JLabel _nameLabel;
    private JLabel _ownerLabel;

// button field
    private JButton _changeBtn;
    
    public ProcedureWizBOPage2( BOTabDialogBase dialog, Image imageIcon )
            throws Exception {

        // load the interface & initialize
            super( dialog, "wiz.ProcedureWizGOPage2", imageIcon, 
                MessageText.getString( "MSG_PROC_WIZ_PAGE2" ) );

            // get the name box & listen for text changes - used to determine
            // whether or not the Next button is enabled
                    _nameField = (JTextField) getField( _jlayout, "textField1" );
                    _nameField.getDocument().addDocumentListener( this );
     
            // initialize the owner name
                    _ownerField = (JTextField) getField( _jlayout, "textField2" );
                    _ownerField.setText( "DBA" );

            // initialize the labels.  (they'll be updated in
            // onSetActive())
                    _nameLabel = (JLabel) getField( _jlayout, "label1" );
                    _ownerLabel = (JLabel) getField( _jlayout, "label2" );

            // get the "Change" button & listen for it
                _changeBtn = (JButton) getField( _jlayout, "button1" );
                _changeBtn.addActionListener( this );

        // set the initial wizard button layout; the "Next" button is enabled
        // once text gets entered in the name box (see changedUpdate())
                _btnLayoutBitMask |= 0x10000;
                _btnLayoutBitMask |= 0x10;
                _btnLayoutBitMask |= 1;
    }

    public boolean onSetActive() {
        // read the first page's value for the "is function?" field to
        // determine what type of procedure it is.  use this to set the label
        // string.
            MessageText nameText;
            MessageText ownerText;

            boolean isFunc =
                ( (ProcedureWizBOPage1) parentDialog.getPage( 1 ) ).
                    isFunction();
            if ( isFunc ) {
                nameText = new MessageText(
                    MessageText.getString( "MSG_PROC_WIZ_PAGE2_LABEL1" ),
                    MessageText.getString( "MSG_FUNC_TYPE" ) );

                ownerText = new MessageText(
                    MessageText.getString( "MSG_PROC_WIZ_PAGE2_LABEL2" ),
                    MessageText.getString( "MSG_FUNC_TYPE" ) );
            } else {
                nameText = new MessageText(
                    MessageText.getString( "MSG_PROC_WIZ_PAGE2_LABEL1" ),
                    MessageText.getString( "MSG_PROC_TYPE" ) );

                ownerText = new MessageText(
                    MessageText.getString( "MSG_PROC_WIZ_PAGE2_LABEL2" ),
                    MessageText.getString( "MSG_PROC_TYPE" ) );
            }

            _nameLabel.setText( nameText.toString() );
            _ownerLabel.setText( ownerText.toString() );

            _nameField.requestFocus();
            return true;
    }

    public boolean onWizardNext() {
        String owner, _owner = _ownerField.getText();

        // double up any backslash characters so that when the create procedure
        // statement is executed, it does not consider them as escape
        // characters.

        if (_owner.indexOf('\\') != -1) {
                StringBuffer buffer = new StringBuffer();
                for(int i = 0; i < _owner.length(); i++) {
                        char next = _owner.charAt(i);
                        if(next == '\u0000')
                                break;
                        buffer.append(next);
                        if(next == '\\')
                                buffer.append(next);
                }
                owner = buffer.toString();
        } else {
                owner = _owner;
        }

        String name, _name = _nameField.getText();

        if(_name.indexOf('\\') != -1) {
                StringBuffer buffer = new StringBuffer();
                for(int i = 0; i < _name.length(); i++) {
                        char next = _name.charAt(i);
                        if(next == '\u0000')
                                break;
                        buffer.append(next);
                        if(next == '\\')
                                buffer.append(next);
                }
                name = buffer.toString();
        } else {
                name = _name;
        }

        String procName =
                new StringBuffer("\"").append(owner.trim()).append("\".\"").append(name.trim()).append("\"").toString();

            try {
                    ( (ProcedureVSO) parentDialog.getVSO() ).setName(
                        procName );
                    return true;
            } catch ( Exception e ) {
                    if ( "MSG_DUPLICATE_NAME".equals( e.getMessage() ) ) {
                            // Error: procedure/function name must be unique.
                            boolean isFunc =
                                ( (ProcedureWizBOPage1)
                                    parentDialog.getPage( 1 ) ).isFunction();
                            String procType = ( isFunc ?
                                MessageText.getString( "MSG_FUNC_TYPE" ) :
                                MessageText.getString( "MSG_PROC_TYPE" ) );

                            MessageText mtext = new MessageText(
                                MessageText.getString( "ERR_CREATE_DUPLICATE" ),
                                procType, procName );
                            Frame frame = getFrame();
                            String title = mtext.toString();
                            LogFile.println( title, 2 );

                            if ( frame != null )
                                MessageBox.showError( frame, title );
                    } else {
                            Frame frame = getFrame();
                            String msg = MessageText.toString( e );
                            LogFile.println( msg, 2 );

                            if ( frame != null )
                                MessageBox.showError( frame, msg );
                    }
                    return false;
            }
    }

    public void actionPerformed( ActionEvent evt ) {
        // bring up a dialog showing the current user options; the user can
        // change the selection and then place it into the user name box if
        // they choose the OK button
            if ( evt.getSource() == _changeBtn ) {
		// display the current list & get the user's choice
                    DatabaseVSO currentDbase = (DatabaseVSO) ( (sctBaseItem)
                        ( (ProceduresCtrBO) ( (ProcedureWizard)
                            parentDialog ).getParentCtr() ).
                                getParentContainer() ).getVSO();
                        String title =
                            MessageText.getString( "MSG_CHOOSE_OWNER_TITLE" );
                        UserListDialog userDialog =
                            new UserListDialog( getFrame() );
                        userDialog.init( title, false, 1, currentDbase );

                        // destroy the dialog; this removes it from the screen
                        // as well as cleaning up the system resources
                        ( (Window) userDialog.getGO() ).dispose();

                        if ( userDialog.clickedOK() ) {
                                // update the field's text with the new user name
                                    String user = userDialog.getSelectedUser();
                                    _ownerField.setText( user );
                }
            }
    }

    public void changedUpdate( DocumentEvent evt ) {
        if ( evt.getDocument() == _nameField.getDocument() ) {
            if ( _nameField.getText().length() == 0 )
                // disable "Next" button
                    _btnLayoutBitMask &= ~0x1000;
            else
                // enable "Next" button
                    _btnLayoutBitMask |= 0x1000;

            parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );
        }
    }

    public void insertUpdate( DocumentEvent evt ) {
        changedUpdate( evt );
    }

    public void removeUpdate( DocumentEvent evt ) {
        changedUpdate( evt );
    }

    public String getProcName() {
        return _nameField.getText();
    }

    public String getProcOwner() {
        return _ownerField.getText();
    }
}
