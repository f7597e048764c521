package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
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
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

//- A wizard page for the uncompress wizard.
class UncompWizBOPage2 extends ASBOPageBase
                       implements ActionListener,
                                  DocumentListener
{
    /**
     * _isLocal is refreshed on each activation. _createDir records that the user agreed to create
     * a missing directory.
     */
    private JTextField  _fnameField;
    private JButton     _browseBtnDB;
    private JButton     _browseBtnCDB;
    private JTextField  _cdbField;
    private String      _cdbFname = new String("");
    private String      _dbName   = new String("");
    private boolean     _createDir;
    private String      _createDirPath;
    private boolean     _isLocal;

    //- Constructor.
    public UncompWizBOPage2( BOTabDialogBase i_parentDialog,
                             Image    i_icon )
                             throws Exception
    {
        super( i_parentDialog,
               "wiz.UncompressWizGOPage2",
               i_icon,
               MessageText.getString( "MSG_COMPRESS_WIZ_PAGE2" ) );
        JTextArea field;

        //- Change the disabled texts so the text uses the window text color.
        field = (JTextArea ) getField( _jlayout, "jtexta_in" );
        field.setDisabledTextColor( SystemColor.windowText );
        field = (JTextArea ) getField( _jlayout, "jtexta_1" );
        field.setDisabledTextColor( SystemColor.windowText );
        field = (JTextArea ) getField( _jlayout, "jtexta_which" );
        field.setDisabledTextColor( SystemColor.windowText );

        //- Listen for special events on the text fields.
        _fnameField = (JTextField) getField( _jlayout, "textNewFname" );
        // Both fields are watched so the wizard buttons follow every edit.
        _fnameField.getDocument().addDocumentListener( this );
        _cdbField = (JTextField) getField( _jlayout, "textFname" );
        _cdbField.getDocument().addDocumentListener( this );

        //- Listen for button presses.
        _browseBtnDB = (JButton) getField( _jlayout, "buttonBrowse" );
        _browseBtnDB.addActionListener( this );
        _browseBtnCDB = (JButton) getField( _jlayout, "buttonBrowse0" );
        _browseBtnCDB.addActionListener( this );

        //- Set the button layout
        _btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
    }

    //- Change default focus.
    public void onInitDialog()
    {
        //- Change to the cdb name field.
        _cdbField.requestFocus();
    }

    //- Check the connection type when the page becomes active.
    public boolean onSetActive()
    {
        WizConnBOPage page;

        //- Retrieve the connection info for the first page.
        page =  (WizConnBOPage) parentDialog.getPage( 0 );
        // Page 0 must be a WizConnBOPage, or the cast throws.
        _isLocal = page.getConnection().isLocalConnection();

        //- Hide the buttons if this is a remote server.
        if( !_isLocal )
        {
            // File choosers browse the local file system only, so browsing is hidden for remote
            // servers. A local connection shows the buttons again.
            _browseBtnDB.setVisible( false );
            _browseBtnCDB.setVisible( false );
        }
        else
        {
            _browseBtnDB.setVisible( true );
            _browseBtnCDB.setVisible( true );
        }

        return true;
    }

    //- Verify the database name and the compressed file name before finishing.
    public boolean onWizardFinish()
    {
        // The database name is checked first. That check may ask about creating a directory.
        if( !isDBNameOK() )
            return false;
        String fname = _cdbField.getText();

        // An empty name means the path has no final component, such as a root path.
        if( new File( fname ).getName().equals( "" ) )
        {
            MessageText msgTxt;
            String msg;
            Frame frame;

            msgTxt = new MessageText( MessageText.getString( "ERR_INVALID_FILE_NAME" ), fname );
            msg = msgTxt.toString();
            frame = getFrame();
            LogFile.println( msg, 2 );
            if( frame != null)
                MessageBox.showError( frame, msg );
            _cdbField.requestFocus();
            return false;
        }

        //- If this is a local db, make sure the compressed file exists.
        if( _isLocal )
        {
            // The file is required to exist only on a local connection. Remote paths are not
            // checked.
            boolean exists = new File( fname ).exists();
            if( !exists )
            {
                 MessageText msgTxt;
                 String msg;
                 Frame frame;

                msgTxt = new MessageText( MessageText.getString( "ERR_FILE_DNE" ), fname );
                msg = msgTxt.toString();
                frame = getFrame();
                LogFile.println( msg, 2 );
                if( frame != null)
                    MessageBox.showError( frame, msg );
                // The caret is moved and the whole name selected, so the user can retype it at
                // once.
                _cdbField.setCaretPosition( fname.length() );
                _cdbField.selectAll();
                _cdbField.requestFocus();
                return false;
            }
        }

        return true;

    }

    //- ActionListener interface implementation.
    public void actionPerformed( ActionEvent e )
    {
        //- Determine which button was pressed.
        String filename = "";

        // Both branches match except for the FileType argument and which field receives the path.
        if( e.getSource() == _browseBtnDB )
        {
            //- Bring up a standard file dialog.
            Frame frame = getFrame();
            String title = MessageText.getString( "MSG_GENERIC_FILE_TITLE" );
            Enumeration extensions = ( new FileType( FileType.DATABASE_FILE )).getFileTypes();

            filename = new String("");

            //- Bring up the JFileChooser
            JFileChooser fileChooser = new JFileChooser();

            //- First, create file filters for each type of file
            if ( extensions != null )
            {
                //- Create an file filter object for each extension.
                boolean firstExt = true;
                // Resetting drops the chooser's default filters. The first type added becomes the
                // selected filter.
                fileChooser.resetChoosableFileFilters();
                while( extensions.hasMoreElements() )
                {
                    FileTypeObject fileType = (FileTypeObject) extensions.nextElement();
                    ExtensionFileFilter filter = new ExtensionFileFilter();

                    //- Add the extensions, description, add the filter
                    filter.addExtension( fileType.getExtensions() );
                    filter.setDescription( fileType.getDescription() );
                    fileChooser.addChoosableFileFilter( filter );
                    if ( firstExt )
                    {
                        firstExt = false;
                        fileChooser.setFileFilter( filter );
                    }
                }
            }

            //- Set the title and only let the user select files.
            fileChooser.setDialogTitle( title );
            fileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY );

            //- Bring up the dialog.  If the user hits OK, update the edit field.
            int ret = fileChooser.showOpenDialog( frame );
            if( ret == JFileChooser.APPROVE_OPTION )
            {
               File file = fileChooser.getSelectedFile();
               filename = file.getAbsolutePath();
            }

            // A cancelled dialog leaves filename empty, so the field keeps its text.
            if( filename.length() > 0 )
            {
                _fnameField.setText( filename );
                _fnameField.setCaretPosition( filename.length() );
                _fnameField.selectAll();
                _fnameField.requestFocus();
            }
        }

        else if( e.getSource() == _browseBtnCDB )
        {
            //- Bring up a standard file dialog.
            Frame frame = getFrame();
            String title = MessageText.getString( "MSG_GENERIC_FILE_TITLE" );
            Enumeration extensions = ( new FileType( FileType.COMP_DB_FILE )).getFileTypes();

            filename = new String("");

            //- Bring up the JFileChooser
            JFileChooser fileChooser = new JFileChooser();

            //- First, create file filters for each type of file
            if ( extensions != null )
            {
                //- Create an file filter object for each extension.
                boolean firstExt = true;
                fileChooser.resetChoosableFileFilters();
                while( extensions.hasMoreElements() )
                {
                    FileTypeObject fileType = (FileTypeObject) extensions.nextElement();
                    ExtensionFileFilter filter = new ExtensionFileFilter();

                    //- Add the extensions, description, add the filter
                    filter.addExtension( fileType.getExtensions() );
                    filter.setDescription( fileType.getDescription() );
                    fileChooser.addChoosableFileFilter( filter );
                    if ( firstExt )
                    {
                        firstExt = false;
                        fileChooser.setFileFilter( filter );
                    }
                }
            }

            //- Set the title and only let the user select files.
            fileChooser.setDialogTitle( title );
            fileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY );

            //- Bring up the dialog.  If the user hits OK, update the edit field.
            int ret = fileChooser.showOpenDialog( frame );
            if( ret == JFileChooser.APPROVE_OPTION )
            {
               File file = fileChooser.getSelectedFile();
               filename = file.getAbsolutePath();
            }

            if( filename.length() > 0 )
            {
                _cdbField.setText( filename );
                _cdbField.setCaretPosition( filename.length() );
                _cdbField.selectAll();
                _cdbField.requestFocus();
            }
        }
    }

    //- DocumentListener interface implementation.
    public void insertUpdate( DocumentEvent e )
    {
        //- Update the wizard buttons depending on whether the db name
        //- field and the cdb field both have something in them.
        boolean disable = ( _fnameField.getText().length() == 0 ||
                _cdbField.getText().length() == 0 );
        // Bit 0x100 is set only when both fields hold text. For example, "a.db" with an empty
        // compressed name clears it. The mask is pushed to the dialog on every change.
        if( disable )
        {
            _btnLayoutBitMask &= ~0x100;
        }
        else
        {
            _btnLayoutBitMask |= 0x100;
        }
        parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );
    }

    //- Do the same thing to the remove and change notifications.
    public void removeUpdate(DocumentEvent e )
    {
        // Deletions re-run the same check, so clearing a field updates the buttons too.
        insertUpdate( e );
    }

    public void changedUpdate(DocumentEvent e)
    {
        insertUpdate( e );
    }

    //- Retrive a db name.
    public String getDBName()
    {
        return _fnameField.getText();
    }

    //- Retrieve a compressed database name.
    public String getCDBFname()
    {
        return _cdbField.getText();
    }

    //- Tell the wizard whether to create a directory or not.
    public boolean shouldCreateDir()
    {
        // True only after the user agreed to create the directory in isDBNameOK.
        return _createDir;
    }

    //- Check if the database name is OK for creation.
    private boolean isDBNameOK()
    {
        //- Make sure that the file name is a real file name and not a
        //- directory.
        String dbname = _fnameField.getText();
        if( new File( dbname).getName().equals( "" ) )
        {
            MessageText msgTxt;
            String msg;
            Frame frame;

            msgTxt = new MessageText( MessageText.getString( "ERR_INVALID_FILE_NAME" ), dbname );
            msg = msgTxt.toString();
            frame = getFrame();
            LogFile.println( msg, 2 );
            if( frame != null)
                MessageBox.showError( frame, msg );
            _fnameField.setCaretPosition( dbname.length() );
            _fnameField.selectAll();
            _fnameField.requestFocus();
            return false;
        }

        //- On a local connection, check the path and that the file doesn't exist yet.
        if( _isLocal )
        {
            //- Make sure the path to the file exists, otherwise ask if the
            //- user wants to create the directory.  The file itself must
            //- not already exist.
            boolean pathOKAY = ( new File( dbname ).getParent() == null ) &&
                ( dbname.indexOf( File.separatorChar ) == -1 );

            //- There is a parent.  Now, Does it exist?
            if( !pathOKAY )
            {
               String parentPath = new File( dbname ).getParent();
               if( parentPath == null)
                   parentPath = new String("");
               pathOKAY = new File( parentPath ).isDirectory();
            }

            if( pathOKAY )
            {
               // The directory exists, so no earlier request to create it still applies.
               _createDir = false;

               //- The file must not exist yet.
               boolean exists = new File( dbname ).exists();
               // The database file must be new. An existing file keeps the user on this page.
               if( exists )
               {
                  MessageText msgTxt;
                  String msg;
                  Frame frame;

                  msgTxt = new MessageText( MessageText.getString( "ERR_DBS_FILE_EXISTS" ), dbname );
                  msg = msgTxt.toString();
                  frame = getFrame();
                  LogFile.println( msg, 2 );
                  if( frame != null)
                      MessageBox.showError( frame, msg );
                  _fnameField.setCaretPosition( dbname.length() );
                  _fnameField.selectAll();
                  _fnameField.requestFocus();
                  return false;
               }
            }

            //- Ask the user the if they want to create the directory.
            else if( !_createDir || !String.valueOf( new File( dbname ).getParent() ).equals( _createDirPath ) )
            {
                String msg = MessageText.getString( "MSG_CREATE_DIR_QUESTION" );
                String parentPath = new File( dbname ).getParent();
                if( parentPath == null)
                   parentPath = new String("");
                msg = new MessageText( msg, parentPath ).toString();
                // Any answer other than 2 keeps the user on this page with the name selected.
                if( MessageBox.showQuestion( getFrame(), msg ) != 2 )
                {
                    _fnameField.setCaretPosition( dbname.length() );
                    _fnameField.selectAll();
                    _fnameField.requestFocus();
                    return false;
                }
                // The directory is not created here. The wizard reads this flag through
                // shouldCreateDir.
                _createDir = true;
                _createDirPath = String.valueOf( new File( dbname ).getParent() );
            }
        }

        return true;

    }
}
