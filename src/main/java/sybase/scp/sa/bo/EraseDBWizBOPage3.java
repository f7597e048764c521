/*
 * Asks for a database file name in a text field. The Browse button opens a file chooser filtered
 * to database and write files and copies the chosen path into the field. Each edit to the field
 * sets or clears bit 0x100 of the button mask and pushes the mask to the parent dialog.
 * onSetActive reads from page 0 whether the connection is local and shows Browse only in that
 * case. onWizardFinish rejects an empty file name part and, for a local connection, a file that
 * does not exist, so onSetActive must have run first for _isLocal to be current.
 */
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

class EraseDBWizBOPage3
extends ASBOPageBase
implements DocumentListener,
           ActionListener {

    // JLayout field accessors
    private JTextField  _fnameField;
    private JButton     _browseBtn;

    /**
     * False until onSetActive reads the connection, and read by onWizardFinish to decide whether
     * to check that the file exists.
     */
    private boolean     _isLocal;

    public EraseDBWizBOPage3( BOTabDialogBase parent, Image logo )
        throws Exception
    {
        super(
               parent,
               "wiz.EraseDBWizGOPage3",
               logo,
               MessageText.getString("MSG_ERASE_WIZ_PAGE3")
             );

        // If these areas are disabled, their text is drawn in the normal window text color rather
        // than the greyed disabled color.
        JTextArea warningArea = (JTextArea) getField( _jlayout, "jtexta_warning" );
        warningArea.setDisabledTextColor( SystemColor.windowText );

        JTextArea text1 = (JTextArea) getField( _jlayout, "jtexta_1" );
        text1.setDisabledTextColor( SystemColor.windowText );

        _fnameField = (JTextField) getField( _jlayout, "textFname" );
        // The listener is on the document, so every change runs the update methods below,
        // including the setText done after browsing.
        _fnameField.getDocument().addDocumentListener(this);

        _browseBtn = (JButton) getField( _jlayout, "buttonBrowse" );
        _browseBtn.addActionListener(this);

        // Bit 0x100 is not added here; the document listener methods add or clear it as the field
        // gains or loses text.
        _btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

    }

    public void onInitDialog()
    {
        // Trap focus to the file name field
        _fnameField.requestFocus();
    }

    public boolean onSetActive()
    {
        // Get connection info
        _isLocal = ( (WizConnBOPage)
            parentDialog.getPage( 0 ) )
                .getConnection().isLocalConnection();

        // Browse is hidden or shown on every visit, so it follows the current connection.
        if (! _isLocal )
        {
            // Browsing is only offered for a local server
            _browseBtn.setVisible( false );
        }
        else
            _browseBtn.setVisible( true );

        return true;
    }


    /**
     * Example: an empty field gives new File("").getName() equal to "", so the name error is
     * logged and shown, and false is returned. With a local connection and a path that does not
     * exist on disk, the not-found error is shown instead, the text is selected, and false is
     * returned. Otherwise the result is true.
     */
    public boolean onWizardFinish()
    {
        boolean rval;

        String localFname = _fnameField.getText();

        if (
            new File(localFname).getName().equals("")
           )
        {
            MessageText msg = new MessageText(
				MessageText.getString("ERR_INVALID_FILE_NAME"), localFname);
	    String msgString = msg.toString();

            Frame frame  = getFrame();
            LogFile.println( msgString, 2 );
            if( frame != null )
                MessageBox.showError( frame, msgString );

            // Trap focus to the file name field
            _fnameField.requestFocus();
            rval = false;
        }
        else
        if (_isLocal &&
            ! new File(localFname).exists()
           )
        {
            MessageText msg = new MessageText(
				MessageText.getString("ERR_FILE_DNE"), localFname);
	    String msgString = msg.toString();

            Frame frame  = getFrame();
            LogFile.println( msgString, 2 );
            if( frame != null )
                MessageBox.showError( frame, msgString );

            // Moving the caret and then selecting all lets the user type a replacement straight
            // over the rejected name.
            _fnameField.setCaretPosition( localFname.length() );
            _fnameField.selectAll();

            // Trap focus to the file name field
            _fnameField.requestFocus();
            rval = false;
        }
        else
            rval = true;

        return rval;
    }


    /**
     * Reacts only to the Browse button and ignores events from any other source.
     */
    public void actionPerformed( ActionEvent e )
    {
        Object src = e.getSource();

        if( src == _browseBtn )
        {
            Frame frame = getFrame();

            String msgstr    = MessageText.getString("MSG_GENERIC_FILE_TITLE");

            // 2 | 8 = 10, so hasFileType matches DATABASE_FILE and WRITE_FILE, and the enumeration
            // yields the "db" entry followed by the "wrt" entry.
            FileType  ft         = new FileType(FileType.DATABASE_FILE | FileType.WRITE_FILE);
            Enumeration ftenum = ft.getFileTypes();

            String result      = new String("");
            JFileChooser chooser = new JFileChooser();

            if( ftenum != null )
            {
              boolean first         = true;
              chooser.resetChoosableFileFilters();

              while(ftenum.hasMoreElements())
              {
                FileTypeObject ftobj = (FileTypeObject)ftenum.nextElement();

                ExtensionFileFilter eff = new ExtensionFileFilter();
                eff.addExtension(ftobj.getExtensions());
                eff.setDescription(ftobj.getDescription());
                chooser.addChoosableFileFilter(eff);

                // The first entry becomes the selected filter, so the order from getFileTypes
                // decides the default, here "db".
                if(first == true)
                {
                  chooser.setFileFilter(eff);
                  first = false;
                }
              }
            }

            chooser.setDialogTitle(msgstr);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

            // If the dialog is cancelled, result stays "", the length test below fails, and the
            // field is left unchanged.
            if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
              result = chooser.getSelectedFile().getAbsolutePath();

            if( result.length() > 0 )
            {
                _fnameField.setText( result );
                _fnameField.setCaretPosition( result.length() );
                _fnameField.selectAll();

                // Trap focus to the file name field
                _fnameField.requestFocus();
            }
        }
    }


    // Implementation of javax.swing.event.DocumentListener

    public void changedUpdate( DocumentEvent e )
    {
        // The mask bit is recomputed from the field's current length after each edit. For example,
        // deleting the last character gives length 0, which clears 0x100. insertUpdate and
        // removeUpdate below apply the same rule.
        if( e.getDocument() == _fnameField.getDocument() )
        {
            // Has all the reqd info been entered by the user?
            // The button is only enabled when a file name is present
            if( _fnameField.getText().length() == 0 )
                _btnLayoutBitMask &= ~0x100;
            else
                _btnLayoutBitMask |= 0x100;

            parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );
        }
    }

    public void insertUpdate( DocumentEvent e )
    {
        if( e.getDocument() == _fnameField.getDocument() )
        {
            // Has all the reqd info been entered by the user?
            // The button is only enabled when a file name is present
            if( _fnameField.getText().length() == 0 )
                _btnLayoutBitMask &= ~0x100;
            else
                _btnLayoutBitMask |= 0x100;

            parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );
        }
    }

    public void removeUpdate( DocumentEvent e )
    {
        if( e.getDocument() == _fnameField.getDocument() )
        {
            // Has all the reqd info been entered by the user?
            // The button is only enabled when a file name is present
            if( _fnameField.getText().length() == 0 )
                _btnLayoutBitMask &= ~0x100;
            else
                _btnLayoutBitMask |= 0x100;

            parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );
        }
    }


    // -------------------------------------------------
    // Object data accessor functions
    // -------------------------------------------------

    public String getDBName()
    {
        // Returns the live field text, which is checked only when onWizardFinish runs.
        return _fnameField.getText();
    }

}
