package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;

/**
 * ColumnPropBOPage1
 * Shows general column data.
 */
class ColumnPropBOPage1 extends ASBOPageBase implements DocumentListener {


////////////////////////////////////////////////////////////
// PRIVATE MEMBER VARIABLES

    /**
     * The ColumnVSO for the pages.
     */
    private ColumnVSO   _columnVSO;
    private JTextField  _textf_columnName;
    private JLabel      _lbl_type;
    private JLabel      _lbl_table;
    private JTextArea   _texta_comment;


////////////////////////////////////////////////////////////
// CONSTRUCTORS

    /**
     * Create a general col property page.  Sets field and labels.
     * @param dlg the Dialog that owns the page.
     */
    public ColumnPropBOPage1(BOTabDialogBase dlg) throws Exception {
        // do the inherited page setup
        super(dlg,
              // JLF file
              "prop.ColumnPropGOPage1",
              // Page icon path
              "IMG_COLUMN_LARGE",
              // Page name
              MessageText.getString("MSG_GENERAL") );

        // get the current vso
        VSOBase vso = parentDialog.getVSO();
        // This page works only on a ColumnVSO; any other VSO aborts construction.
        if (!(vso instanceof ColumnVSO)) {
            throw new SCInternalException();
        }
        _columnVSO = (ColumnVSO)vso;

        // get the fields
        _textf_columnName = (JTextField)getField(_jlayout, "textf_columnName");
        _lbl_type = (JLabel)getField(_jlayout, "lbl_type");
        _lbl_table = (JLabel)getField(_jlayout, "lbl_table");
        _texta_comment  = (JTextArea)getField(_jlayout, "texta_comment");

        JScrollPane scroll_pane = (JScrollPane)getField(_jlayout, "jscrollp_1");
        scroll_pane.setBorder(BorderFactory.createBevelBorder
                (BevelBorder.LOWERED, SystemColor.controlLtHighlight,
                        SystemColor.controlHighlight,
                        SystemColor.controlDkShadow, SystemColor.controlShadow));

        // set values
        _textf_columnName.setText(_columnVSO.getName());
        // Listeners are added after the initial setText calls, so filling the fields does not
        // enable Apply.
        _textf_columnName.getDocument().addDocumentListener(this);
        _lbl_type.setText( MessageText.getString("MSG_COLUMN_TYPE") );
        _lbl_table.setText(((VSOBase)_columnVSO.getParent()).getDisplayName());
        _texta_comment.setText(_columnVSO.getComment());
        _texta_comment.getDocument().addDocumentListener(this);

        //If this is a remote column, make the name read-only
        if (_columnVSO.isRemoteColumn())
            _textf_columnName.setEnabled(false);
    }

////////////////////////////////////////////////////////////
// DOCUMENTLISTENER INTERFACE
    /**
     * Handle the insert update event: when text is inserted
     * into the component, enable the apply button.
     *   @param e The DocumentEvent that generated the update
     */
    public void insertUpdate(DocumentEvent e) {
        // Any insert or removal enables Apply, even when the text ends up as it was; onOk compares
        // against the VSO to decide whether anything is saved.
        enableApplyButton(true);
    }
    /**
     * Handle the remove update event: when text is removed
     * from the component, enable the apply button.
     *   @param e The DocumentEvent that generated the update
     */
    public void removeUpdate(DocumentEvent e) {
        enableApplyButton(true);
    }
    /**
     * Handle the update event (does nothing)
     *   @param e The DocumentEvent that generated the update
     */
    public void changedUpdate(DocumentEvent e) {
        // empty
    }

////////////////////////////////////////////////////////////
// PUBLIC METHOD OVERRIDES FOR CLASS BOPageBase

    /**
     * Save the changes.
     *   @return True if the ok press was successful.
     */
    public boolean onOk() {

        // strip surrounding whitespace from the column name
        _textf_columnName.setText(_textf_columnName.getText().trim());

        // check for changes
        try {
            // The trim above rewrites the field and fires the document listener. The trimmed
            // values are compared with the VSO: " id " becomes "id", and if the name was "id" with
            // the same comment, nothing is written.
            if ( _columnVSO.getName().equals(_textf_columnName.getText())
            && (_columnVSO.getComment().equals(_texta_comment.getText()) )) {
                setModified(false);
            }
            else {
                setModified(true);
            }
        }
        catch (Exception e) {
            // A failed comparison is reported but is not fatal; the modified flag keeps whatever
            // it held before.
            Frame  frame  = parentDialog.getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if ( frame != null ) {
                MessageBox.showError(frame, msg);
            }
        }

        // set the new values
        if ( isModified() ) {
            // The name is set before the comment; if setName throws, the comment is not set and
            // false is returned.
            try {
                // set the new values
                _columnVSO.setName(_textf_columnName.getText());
                _columnVSO.setComment(_texta_comment.getText());
            }
            catch (Exception e) {
                Frame  frame = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println(msg, 2);
                if ( frame != null ) {
                    MessageBox.showError(frame, msg);
                }
                return false;
            }
        }
        // An unchanged page returns true without touching the VSO.
        return true;
    }

}
