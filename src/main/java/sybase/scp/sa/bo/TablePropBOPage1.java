/*
 * Shows the general properties of a table on one tab page: name, owner, dbspace, server type,
 * comment and labels that depend on the table type. The parent dialog's object must be a TableVSO,
 * or the constructor throws. The name field and the comment area share one document listener that
 * compares both against the stored values to set the modified flag and enable Apply. onOk repeats
 * that comparison and writes the name and comment back to the table object only when at least one
 * differs.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;

class TablePropBOPage1 extends ASBOPageBase implements DocumentListener
{
	private TableVSO      _tableVSO;
	private JTextField		_tf_tableName;
	private JLabel           _lbl_tableType;
	private JLabel          _lbl_owner;
	private JLabel          _lbl_serverType;
	private JLabel           _lbl_dbSpace;
	private JScrollPane		_scroll_pane;
	private JTextArea		_ta_comment;
	private JLabel _lbl_onCommit;
	private JLabel _lbl_location;
	private JLabel _lbl_optionalText;


	public TablePropBOPage1(BOTabDialogBase parentDialog) throws Exception
	{
		super(parentDialog, "prop.TablePropGOPage1", "IMG_TABLE_LARGE", MessageText.getString("MSG_GENERAL"));
		VSOBase vso = parentDialog.getVSO();
		// The comment area is built here, not taken from the layout, then given the scroll pane's
		// colours and font and installed as its view so it matches the layout.
		_ta_comment = new JTextArea();
		if( !(vso instanceof TableVSO))
			throw new SCInternalException();

		_tableVSO = (TableVSO) vso;
		_tf_tableName = (JTextField) getField(_jlayout, "textf_tableName");
		_lbl_tableType = (JLabel) getField(_jlayout, "label_tableType");
		_lbl_serverType = (JLabel) getField(_jlayout, "label_serverType");
		_lbl_owner = (JLabel) getField(_jlayout, "label_owner");
		_lbl_dbSpace = (JLabel) getField(_jlayout, "label_dbSpace");
		_scroll_pane = (JScrollPane) getField(_jlayout, "scr_pane");
		_lbl_onCommit   =  (JLabel) getField(_jlayout, "label_onCommit");
		_lbl_location   =  (JLabel) getField(_jlayout, "label_location");
		_lbl_optionalText   =  (JLabel) getField(_jlayout, "label_optionalText");

		_ta_comment.setForeground(_scroll_pane.getForeground());
		_ta_comment.setBackground(_scroll_pane.getBackground());
		_ta_comment.setFont(_scroll_pane.getFont());

		_scroll_pane.getViewport().setView(_ta_comment);

		try
		{
			_tf_tableName.setText(_tableVSO.getDisplayName());
			// The listeners are added only after the initial setText calls, so filling the fields
			// does not mark the page modified.
			_tf_tableName.getDocument().addDocumentListener(this);
			_lbl_owner.setText(_tableVSO.getOwner());
			_lbl_dbSpace.setText(_tableVSO.getDBSpace());
			_lbl_serverType.setText(_tableVSO.getServerType());
			_ta_comment.setText(_tableVSO.getComment());
			_ta_comment.getDocument().addDocumentListener(this);
			// Three branches: a base table hides the extra labels, a proxy table shows its remote
			// location, and any other type is shown as a global temporary table with its commit
			// action.
			if( _tableVSO.getTableType() == TableVSO.ASA_BASE_TABLE )
			{
				_lbl_tableType.setText(MessageText.getString("MSG_TABLE_TYPE"));
				_lbl_onCommit.setVisible(false);
				_lbl_location.setVisible(false);
				_lbl_optionalText.setVisible(false);

			}
			else if( _tableVSO.getTableType() == TableVSO.ASA_PROXY_EXISTING_TABLE)
			{

				_lbl_tableType.setText(MessageText.getString("MSG_PROXY_TABLE_TYPE"));
				_lbl_onCommit.setVisible(false);
				_lbl_location.setVisible(true);
				_lbl_optionalText.setVisible(true);

				_lbl_optionalText.setText( _tableVSO.getRemoteLocation() );
			}
			else
			{
				_lbl_tableType.setText(MessageText.getString("MSG_GLOBAL_TEMP_TABLE_TYPE"));
				_lbl_onCommit.setVisible(true);
				_lbl_location.setVisible(false);
				_lbl_optionalText.setVisible(true);

				// Only the delete-rows action gets its own text; any other commit action is shown
				// as preserving rows.
				if( _tableVSO.getCommitAction() == TableVSO.ASA_DELETE_ROWS )
					_lbl_optionalText.setText( MessageText.getString("MSG_TABLE_DELETE_ROWS") );
				else
					_lbl_optionalText.setText( MessageText.getString("MSG_TABLE_PRESERVE_ROWS"));

			}
			// A proxy table's name is shown but cannot be edited.
			if( _tableVSO.getTableType() == TableVSO.ASA_PROXY_EXISTING_TABLE )
				_tf_tableName.setEnabled( false );
		}
		catch(Exception e)
		{
			Frame frame = parentDialog.getFrame();
			String s = MessageText.toString(e);

			LogFile.println(s, 2);

			if (frame != null)
			{
				MessageBox.showError(frame, s);
			}
		}
	}

  // Handles actions on the text component(s)

	public void insertUpdate(DocumentEvent e)
	{
		try {
		// The name is checked first and the comment only if the name matches, so the page counts
		// as modified when either one differs from the stored value.
		if( !_tableVSO.getDisplayName().equals(_tf_tableName.getText() ) )
		{
			setModified(true);
			enableApplyButton( true );
		}
		else if( !_ta_comment.getText().equals(_tableVSO.getComment() ) )
		{
			setModified(true);
			enableApplyButton( true );
		}
		else
		{
			// When both match, only the modified flag is cleared; Apply is never disabled here, so
			// it stays enabled once an edit has enabled it.
			setModified(false);
		}

		}catch(Exception ex)
		{
			Frame frame = getFrame();
			String s = MessageText.toString(ex);
			LogFile.println(s, 2);
			if (frame != null)
			{
				MessageBox.showError(frame, s);
			}
		}
	}

	public void removeUpdate(DocumentEvent e)
	{
		// Deleting text uses the same comparison as inserting, so typing a change and then undoing
		// it by hand clears the modified flag again.
		insertUpdate( e );
	}

	/**
	 * Attribute changes do not alter the text, so nothing needs checking.
	 */
	public void changedUpdate(DocumentEvent e)
	{}

	public boolean onOk()
	{
		try
		{

            // The comparison is repeated here because the listener only fires on edits; if it
            // throws, the modified flag keeps its earlier value.
            if( !_tableVSO.getDisplayName().equals( _tf_tableName.getText() ) || !_tableVSO.getComment().equals( _ta_comment.getText() ) )
    			setModified(true);
			else
				setModified(false);
		}
		catch ( Exception e )
		{
			Frame frame = parentDialog.getFrame();
			String s = MessageText.toString(e);
			LogFile.println( s, 2);
			if (frame != null)
			{
				MessageBox.showError(frame, s);
			}
		}



		// When nothing changed, OK succeeds without touching the table object.
		if( isModified() == false )
			return true;

		try
		{
			// Both values are written together, even when only one of them changed.
			_tableVSO.setName(_tf_tableName.getText() );
			_tableVSO.setComment( _ta_comment.getText() );

		}
		catch ( Exception e )
		{
			Frame frame = getFrame();
			String s = MessageText.toString(e);
			LogFile.println( s, 2);
			if (frame != null)
			{
				MessageBox.showError(frame, s);
			}
			// A failed write is shown to the user and reported to the caller as failure.
			return false;
		}
		return true;
	}



}
