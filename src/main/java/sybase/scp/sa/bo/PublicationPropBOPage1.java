/*
 * PublicationPropBOPage1 is the general page of the publication properties dialog, letting the
 * user edit a publication's name and comment. Its constructor requires the dialog's VSO to be a
 * PublicationVSO and loads the name text field, creator label and comment area from it. It then
 * listens to the name and comment documents so that any edit sets a flag for that field and
 * enables Apply. onOk writes name and comment back to the VSO only when one of those flags is set.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PublicationVSO;

//====================================================================
//  Class:  Publication Properties Page1
//====================================================================
class PublicationPropBOPage1 extends ASBOPageBase implements DocumentListener {

	private JTextField _nameTxf;
	private JLabel _creatorLabel;
	private JTextArea _commentTxa;

	// vso
	private PublicationVSO _publicationVSO = null;
	
	// form state
	private boolean _nameModified;
	private boolean _commentModified;
	
    public PublicationPropBOPage1( BOTabDialogBase boTabDlg )
		throws Exception
    {
	super( boTabDlg, "prop.PublicationPropGOPage1", "IMG_PUBLICATION_LARGE", MessageText.getString("MSG_GENERAL") );

	// get vso
	VSOBase vso = parentDialog.getVSO();
	// Any other VSO type aborts construction with SCInternalException.
	if (!(vso instanceof PublicationVSO)) throw new SCInternalException();
	_publicationVSO = (PublicationVSO) vso;
 
	// get fields
	_nameTxf = (JTextField)getField( _jlayout, "textf_Name" );
	// Components are looked up by their layout ids, and each cast must match the component the
	// layout defines.
	_creatorLabel = (JLabel)getField( _jlayout, "label_Creator");
	_commentTxa = (JTextArea)getField( _jlayout, "texta_Comment" );

	// initialize form
	String	name		= _publicationVSO.getDisplayName();
	String	creator     = _publicationVSO.getCreator();
	String	comment     = _publicationVSO.getComment();
	_nameTxf.setText( name );
	_creatorLabel.setText( creator );
	_commentTxa.setText( comment );
	_nameTxf.requestFocus();

	// add change listeners
	_nameTxf.getDocument().addDocumentListener(this);
	// The listeners are added only after the setText calls above, so loading the initial values
	// fires no events here and the page starts unmodified.
	_commentTxa.getDocument().addDocumentListener(this);
    }

    // Document Listener (for modified frames)
    public void changedUpdate(DocumentEvent e) {
		Document d2 = e.getDocument();
		// The source field is told apart by Document identity, and since insertUpdate and
		// removeUpdate delegate here, every keystroke sets its flag; nothing on this page resets
		// the flags.
		if (d2==_nameTxf.getDocument()) {
			_nameModified = true;
			enableApplyButton( true );
		} else if (d2==_commentTxa.getDocument()) {
			_commentModified=true;
			enableApplyButton( true );
		}
    }
    public void insertUpdate(DocumentEvent e) { changedUpdate(e); }
    public void removeUpdate(DocumentEvent e) { changedUpdate(e); }


    public boolean onOk() {
	String displayName;
	String comment;
	// The modified state is recomputed from the flags, so with no edits onOk returns true without
	// touching the VSO.
	setModified( _nameModified || _commentModified );
	if (!isModified()) return true;
	comment = _commentTxa.getText();
	displayName  = _nameTxf.getText();
	try {
	    // Both values are written even if only one changed, and the display-name text is passed to
	    // setName. If setName throws, setComment is skipped and onOk returns false.
	    _publicationVSO.setName(displayName);
	    _publicationVSO.setComment( comment );
	} catch (Exception e) {
	    Frame f = getFrame();
	    String exceptionTxt = MessageText.toString(e);
	    LogFile.println( exceptionTxt, 2 );
	    if (f != null) MessageBox.showError(f, exceptionTxt );
	    return false;
	}
	return true;
    }
}
