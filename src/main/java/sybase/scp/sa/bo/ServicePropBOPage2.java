/*
 * Edits the executable path and command-line parameters held in the service's value object.
 * onInitDialog copies both values into the fields before it attaches document listeners, so later
 * typing marks the page modified and enables Apply. A path picked with the browse button's file
 * chooser does the same. onOk requires the path to name an existing regular file before it saves
 * both fields; otherwise it shows an error and saves nothing.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;

class ServicePropBOPage2 extends ASBOPageBase
		implements ActionListener, DocumentListener {

	private ServiceVSO			_vso;

	private JTextField			_pathField			= (JTextField)this.getField( _jlayout, "jtextf_1" );
	private JTextArea			_parmsField			= (JTextArea)this.getField( _jlayout, "jtexta_3" );
	private JButton				_browseButton		= (JButton)this.getField( _jlayout, "jcb_1" );
	
	public ServicePropBOPage2( BOTabDialogBase tabDialog )
			throws Exception {
		super( tabDialog, "prop.ServicesPropGOPage2",
			MessageText.getString( "MSG_CONFIGURATION" ) );
			
		_vso = (ServiceVSO)parentDialog.getVSO();

		_browseButton.addActionListener( this );
		
		((JTextArea)getField( _jlayout, "jtexta_1" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_2" )).setDisabledTextColor( SystemColor.windowText );
	}
	
	
	public void onInitDialog( ) {
	
		_pathField.setText( _vso.getPath() );
		_parmsField.setText( _vso.getParameters() );

		// Listeners are added after the fields are filled, so loading the stored values does not
		// count as an edit.
		_pathField.getDocument().addDocumentListener( this );
		_parmsField.getDocument().addDocumentListener( this );
		
		_pathField.requestFocus( );
	}
	
	
// ActionListener
	
	public void actionPerformed( ActionEvent event ) {
		if ( event.getSource() == _browseButton ) {
			Frame parent = this.getFrame();
			String title = MessageText.getString( "MSG_SERVICE_FIND_EXE_PATH" );
			// Each element must be a FileTypeObject; a null enumeration leaves the chooser with
			// its default filters.
			Enumeration fileTypes = new FileType( FileType.EXE_FILE ).getFileTypes();
			String initFile = new String("");
			JFileChooser fileDlg = new JFileChooser( );
			if (fileTypes != null)
			{
				int i = 0;

				// Drops any added filters, keeping the accept-all filter, before one filter per
				// file type is added.
				fileDlg.resetChoosableFileFilters( );
			
				while (fileTypes.hasMoreElements() == true)
				{
					FileTypeObject obj = (FileTypeObject)(fileTypes.nextElement());
					ExtensionFileFilter filter = new ExtensionFileFilter( );
			  
					filter.addExtension( obj.getExtensions() );
					filter.setDescription( obj.getDescription() );
			  
					fileDlg.addChoosableFileFilter( filter );
			  
					// The first file type becomes the active filter, so the dialog opens showing
					// that type.
					if (i == 0)
						fileDlg.setFileFilter( filter );

					i++;
				}
			}
			
			fileDlg.setDialogTitle( title );

			fileDlg.setFileSelectionMode( JFileChooser.FILES_ONLY );

			// If the user cancels, initFile stays empty and the check below skips the update.
			if (fileDlg.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION )
				initFile = fileDlg.getSelectedFile().getAbsolutePath();
			
			if ( !initFile.equals("") ) {
				_pathField.setText( initFile );
				setModified( true );
				enableApplyButton( true );
			}
		}
	}
	

// DocumentListener
	
	public void changedUpdate( DocumentEvent event ) {
		setModified( true );
		enableApplyButton( true );
	}
	
	/**
	 * Insertions and removals go through changedUpdate, so every edit to either field sets the
	 * modified flag.
	 */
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
			File exeFile = new File( _pathField.getText() );
			// Runs even when only the parameters changed; a path naming a directory, for example,
			// fails isFile and neither field is saved.
			if ( !exeFile.exists() || !exeFile.isFile() ) {
				String title = MessageText.getString( "ERR_EXE_DOESNT_EXIST" );
				MessageBox.showError( this.getFrame(), title );
				return( false );
			}
			// save data:
			_vso.setPath( _pathField.getText() );
			_vso.setParameters( _parmsField.getText() );
		}
		return( true );
	}
	
}
