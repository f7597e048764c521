package sybase.scp.sa.bo;

import java.awt.SystemColor;
import java.io.File;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BODirectory;
import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scp.sa.MessageText;

/**
 * Class to handle user actions for the first page of the Options dialog
 */

class ProviderPropBOPage1 extends ASBOPageBase implements DocumentListener {

    private JTextArea _version;
    private JTextArea _name;

    private JTextField    _location;

    private TopBO _boItem;

    /**
     * Constructor method for the ProviderPropGOPage1
     * @param parent The current dialog
     * @param imgKey The image key to be used
     * @throws Exception The general exceptions thrown
     */
    public ProviderPropBOPage1(BOTabDialogBase parent, String imgKey)
                                                                throws Exception {
        // Invoke the super constructor
        super(parent, "prop.ProviderPropGOPage1", imgKey,
              MessageText.getString("MSG_GENERAL"));

        // Set the disabled text color for the fields
        ((JTextArea)getField(_jlayout, "jtexta_1")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea)getField(_jlayout, "jtexta_2")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea)getField(_jlayout, "jtexta_3")).setDisabledTextColor(SystemColor.windowText);        
        ((JTextArea)getField(_jlayout, "jtexta_4")).setDisabledTextColor(SystemColor.windowText);        
        ((JTextArea)getField(_jlayout, "jtexta_5")).setDisabledTextColor(SystemColor.windowText);        
        ((JTextArea)getField(_jlayout, "jtexta_6")).setDisabledTextColor(SystemColor.windowText);        

        // Retrieve the fields
        _version = (JTextArea)getField(_jlayout, "jtexta_6");
        // jtexta_1 holds the provider name and jtexta_6 the version. All six text areas use the
        // window text color when disabled, so read-only text stays readable.
        _name    = (JTextArea)getField(_jlayout, "jtexta_1");
      
        _location = (JTextField)getField(_jlayout, "jtextf_1");

        // The cast requires the dialog's BO item to be a TopBO, otherwise the constructor throws.
        _boItem = (TopBO) parentDialog.getBOItem();
    }

    /**
     * Method to handle the onInitDialog call
     */
    public void onInitDialog() {
        // Set the name, version and location information in the General Page
        // in the Options Dialog handled by this class        
        _name.setText( ((BODirectory)(_boItem).getProvider()).getName() );
        _version.setText( _boItem.getProvider().getProviderVersion() );   
        // The location is stored with forward slashes and shown with backslashes.
        // ProviderProperties.onOk turns them back before saving.
        String location = _boItem.getProvider().getProfile().readString( ProviderProperties.LocationLabel );
        if ( location != null ) {
            // The document listener is added only after this text is set, so loading the stored
            // location does not mark the page modified.
            _location.setText(location.replace('/', '\\' ));
            System.out.println(location);
        } else
            _location.setText(new String());

        // Add DocumentListener for the location field
        _location.getDocument().addDocumentListener(this);
    }

    public String getLocation() {
        return _location.getText();
    }

    /**
     * Method to handle the changed update event
     * @param evt DocumentEvent
     */
    public void changedUpdate(DocumentEvent evt) {
        // Set the modified flag
        setModified(true);
        // Enable the apply button
        enableApplyButton(true);
    }

    /**
     * Method to handle the insert update event
     * @param evt DocumentEvent
     */
    public void insertUpdate(DocumentEvent evt) {
        // Inserting text marks the page modified in the same way as any other change.
        changedUpdate(evt);
    }

    /**
     * Method to handle the remove update event
     * @param evt DocumentEvent
     */
    public void removeUpdate(DocumentEvent evt) {
        // Removing text marks the page modified in the same way as any other change.
        changedUpdate(evt);
    }

    public boolean onOk() {

        // The location is checked only after an edit. An unchanged location is accepted as it is,
        // whether or not it exists.
        if (isModified()) {
            File file = new File ( getLocation() );
            // Check for path validity.
            if ( !file.exists() || !file.isDirectory() ) {
                // The path must exist and be a directory. If it is not, the entered text is shown
                // in the error and false is returned.
                MessageText msg = new MessageText(MessageText.getString("ERR_INVALID_DIRECTORY"),
                                                  getLocation());
                MessageBox.showError(getFrame(), msg.toString());
                return false;
            }
        }
 
        return true;
    }

}
