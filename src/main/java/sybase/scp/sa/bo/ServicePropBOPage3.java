/*
 * Chooses the account a service runs under: the local system account, or a named user with a
 * password, plus an interact flag offered only with local system. onInitDialog loads the stored
 * account, sets which controls are enabled, fills the account box from the native user list and
 * attaches listeners last. Two flags carry state between handlers and onOk: one mirrors the
 * selected radio button, and one records whether the password must be written. onOk checks the
 * confirmation and the logon privilege, possibly granting it, before saving.
 */
package sybase.scp.sa.bo;

import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.JNIBridge;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;

class ServicePropBOPage3 extends ASBOPageBase
		implements ActionListener, DocumentListener, ItemListener {

	private ServiceVSO			_vso;
	
	private JRadioButton		_localButton		= (JRadioButton)this.getField( _jlayout, "jradiob_1" );
	private JRadioButton		_otherButton		= (JRadioButton)this.getField( _jlayout, "jradiob_2" );
	private JComboBox			_accountBox			= (JComboBox)this.getField( _jlayout, "jcombo_1" );
	private JPasswordField		_passwordField		= (JPasswordField)this.getField( _jlayout, "jpwdf_1" );
	private JPasswordField		_confirmField		= (JPasswordField)this.getField( _jlayout, "jpwdf_2" );
	private JCheckBox			_interactBox		= (JCheckBox)this.getField( _jlayout, "jcheckb_1" );
	
	/**
	 * Starts false; set by a password edit, an account change or a switch from local system, and
	 * cleared after a save.
	 */
	private boolean				_passwordChanged;
	/**
	 * Mirrors the selected radio button, so the other-account handler can tell a real switch from
	 * a repeat click.
	 */
	private boolean				_isLocalAccount;
	
	public ServicePropBOPage3( BOTabDialogBase tabDialog )
			throws Exception {
		super( tabDialog, "prop.ServicesPropGOPage3",
			MessageText.getString( "MSG_ACCOUNT" ) );
			
		_vso = (ServiceVSO)parentDialog.getVSO();
	
		_localButton.addActionListener( this );
		_otherButton.addActionListener( this );
		_interactBox.addActionListener( this );

		((JTextArea)getField( _jlayout, "jtexta_1" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_4" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_5" )).setDisabledTextColor( SystemColor.windowText );
		
		// Gives the combo box's editor the normal window background and text colors.
		Component accountBoxTF =
			_accountBox.getEditor().getEditorComponent();
			
		accountBoxTF.setBackground( SystemColor.window );
		accountBoxTF.setForeground( SystemColor.windowText );
	}
	
	
	public void onInitDialog( ) {
		Vector users = JNIBridge.getUsersList( );

		String account		= _vso.getAccount( );
		boolean interact	= _vso.getInteract( );

		// For example, .\svcuser becomes svcuser before the comparison and the combo selection.
		if ( account.startsWith( ".\\" ) )
			account = account.substring( 2 );

		if ( account.equals( ServiceBO.LOCAL_SYSTEM ) ) {
			_localButton.setSelected( true );

			_accountBox.setEnabled( false );
			_passwordField.setEnabled( false );
			_confirmField.setEnabled( false );
			_interactBox.setEnabled( true );
			
			_passwordField.setText( new String() );
			_confirmField.setText( new String() );
			
			_isLocalAccount = true;
		} else {
			_otherButton.setSelected( true );
			_interactBox.setSelected( false );
			_interactBox.setEnabled( false );
			_accountBox.setSelectedItem( account );

			_isLocalAccount = false;
		}

		// The item listener is attached only at the end, so adding users and selecting the stored
		// account neither clears the passwords nor marks the page modified.
		for ( int i = 0; i < users.size(); i++ )
			_accountBox.addItem( users.elementAt( i ) );

		if ( interact )
			_interactBox.setSelected( true );
		else
			_interactBox.setSelected( false );

		_passwordField.getDocument().addDocumentListener( this );
		_confirmField.getDocument().addDocumentListener( this );
		
		_accountBox.addItemListener( this );
		
	}
	
	
// ItemListener

	public void itemStateChanged( ItemEvent event ) {
		// A JComboBox reports both the deselection and the new selection, so this runs twice per
		// change; each run empties both password fields so the old account's password is not
		// carried over.
		if ( (event.getSource() == _accountBox) ) {
			_passwordChanged = true;
			_passwordField.setText( new String() );
			_confirmField.setText( new String() );
			setModified( true );
			enableApplyButton( true );
		}
	}
	
	
// ActionListener

	public void actionPerformed( ActionEvent event ) {
		// Password fields keep their text here, since onOk ignores them for local system.
		if ( event.getSource() == _localButton ) {

			_accountBox.setEnabled( false );
			_passwordField.setEnabled( false );
			_confirmField.setEnabled( false );
			_interactBox.setEnabled( true );
			
			setModified( true );
			enableApplyButton( true );
			
			_isLocalAccount = true;

		} else if ( event.getSource() == _otherButton ) {

			_accountBox.setEnabled( true );
			_passwordField.setEnabled( true );
			_confirmField.setEnabled( true );
			_interactBox.setSelected( false );
			_interactBox.setEnabled( false );
			
			setModified( true );
			enableApplyButton( true );
			
			// Only a switch from local system clears the passwords; clicking Other while it is
			// already selected keeps what was typed.
			if ( _isLocalAccount == true ) {
				_passwordChanged = true;
				_passwordField.setText( new String() );
				_confirmField.setText( new String() );
			}

			_isLocalAccount = false;
					
		} else if ( event.getSource() == _interactBox ) {

			setModified( true );
			enableApplyButton( true );
		}
	}
	

// DocumentListener
	
	public void changedUpdate( DocumentEvent event ) {
		setModified( true );
		enableApplyButton( true );
		// Any edit to either password field forces the password to be saved.
		_passwordChanged = true;
	}
	
	public void insertUpdate( DocumentEvent event ) {
		changedUpdate( event );
	}
		
	public void removeUpdate( DocumentEvent event ) {
		changedUpdate( event );
	}
	
	
// ASBOPageBase
	
	public boolean onOk( ) {
		if ( isModified() ) {
			// verify data:
			if ( _localButton.isSelected() ) {
				// Local system is saved with an empty password, whatever the fields hold.
				_vso.setAccount( ServiceBO.LOCAL_SYSTEM );
				_vso.setPassword( new String() );
			} else {
				// For example, abc against abd in the confirm field shows an error and returns
				// false before anything is saved.
				String password = new String( _passwordField.getPassword() );
				
				// check if password is confirmed:
				if ( !password.equals( new String(_confirmField.getPassword()) ) ) {
					String title = MessageText.getString( "ERR_PASSWORD_NOT_CONFIRMED" );
					MessageBox.showError( this.getFrame(), title );
					return( false );
				}
				
				// check if user has "log on as a service" privilege:
				if ( !JNIBridge.userHasLogonPrivilege( (String)_accountBox.getSelectedItem() ) ) {
					// Declining the question only shows a notice, and the save goes on.
					int result = MessageBox.showQuestion( this.getFrame(),
						MessageText.getString( "MSG_SERVICE_SHOULD_GRANT" ) );
						
					// 2 means the user agreed to grant the privilege
					if ( result == 2 ) {
						// A failed grant returns false with the account, password and interact
						// flag unsaved.
						if ( !JNIBridge.grantLogonPrivilege( (String)_accountBox.getSelectedItem() ) ) {
							MessageBox.showError( this.getFrame(),
								MessageText.getString( "ERR_SERVICE_PROBLEM_GRANTING" ) );
							return( false );
						}
					}
					else
						MessageBox.showInfo( this.getFrame(),
							MessageText.getString( "MSG_SERVICE_CHECK_GRANT" ) );
				}

				// save data:
				_vso.setAccount( (String)_accountBox.getSelectedItem() );

				// if user changed the password or the username, save pswd
				if ( _passwordChanged == true )
					_vso.setPassword( password );
				else 
					_vso.setPassword( null );

				// Cleared so a later OK with no new edit or account change passes null to
				// setPassword instead of the field text.
				_passwordChanged = false;		
			}

			// save interact info:
			_vso.setInteract( _interactBox.isSelected() );
		}
		// Only the mismatch and failed-grant paths above return false.
		return( true );
	}
	
}
