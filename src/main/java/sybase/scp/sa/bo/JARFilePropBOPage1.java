package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JARFileVSO;

/*
* JARFilePropBOPage1 is Page 1 in the tabbed dialog used to set/display JAR file properties.
* It is used to set the JAR comment.
*/

class JARFilePropBOPage1 extends ASBOPageBase implements ActionListener, DocumentListener
{
	// variables
	private JARFileVSO _jarFileVSO;
	private JLabel _label_JARName;
	private JLabel _label_type;
	private JLabel _label_creator;
	private JLabel _label_creationDate;
	private JLabel _label_lastUpdated;
	private JScrollPane _scroll_pane;
	private JTextArea _texta_comment = new JTextArea();	// used as a scrolling interface for our comment
	private JButton _cb_updateNow;

	/**
	 * Throws SCInternalException when the dialog's VSO is not a JARFileVSO, so no page is built
	 * for any other object.
	 */
	public JARFilePropBOPage1(BOTabDialogBase parent) throws Exception
	{
		super(parent, "prop.JARFilePropGOPage1", "IMG_LARGE_JAR", MessageText.getString("MSG_GENERAL"));

		// - verify there's a JAR and save it
		VSOBase vso = parentDialog.getVSO();
		if (!(vso instanceof JARFileVSO))
		{
			throw new SCInternalException();
		}
		_jarFileVSO = (JARFileVSO)vso;

		// - set up local controls

		// JAR Name
		_label_JARName = (JLabel)getField(_jlayout, "label_JARName");

		// Type
		_label_type = (JLabel)getField(_jlayout, "label_type");

		// Creator
		_label_creator = (JLabel)getField(_jlayout, "label_creator");

		// Creation date
		_label_creationDate = (JLabel)getField(_jlayout, "label_creationDate");

		// Last Updated
		_label_lastUpdated = (JLabel)getField(_jlayout, "label_lastUpdated");

		// Scroll Pane and Text Area
		_scroll_pane = (JScrollPane)getField(_jlayout, "scr_pane");
		// Any edit to the comment enables Apply through insertUpdate and removeUpdate.
		_texta_comment.getDocument().addDocumentListener(this);
 
		// Update Now button
		_cb_updateNow = (JButton)getField(_jlayout, "cb_updateNow");
		_cb_updateNow.addActionListener(this);

		//
		// initialize display
		//

		// text area background, foreground, and font
		_texta_comment.setBackground(_scroll_pane.getBackground());
		// Colors and font are copied from the scroll pane so the text area matches the layout
		// around it.
		_texta_comment.setForeground(_scroll_pane.getForeground());
		_texta_comment.setFont(_scroll_pane.getFont());

		// scroll pane
		_scroll_pane.getViewport().setView(_texta_comment);

		// If one getter fails, the labels after it stay unset, but the page is still built.
		try
		{
			_label_JARName.setText(_jarFileVSO.getDisplayName());
			_label_type.setText(MessageText.getString("MSG_JAR_TYPE"));
			_label_creator.setText(_jarFileVSO.getCreator());
			_label_creationDate.setText(_jarFileVSO.getCreateTime());
			_label_lastUpdated.setText(_jarFileVSO.getUpdateTime());
			_texta_comment.setText(_jarFileVSO.getComment());
		}

		catch (Exception e)
		{
			Frame frame = parentDialog.getFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}

		}
	}

	//
	// OnOk() handlers
	//

	// Local onOk...
	public boolean onOk()
	{
		// check whether the comment was changed
		try
		{
			// A null stored comment throws here and is reported by the catch below. The modified
			// flag then keeps its earlier value.
			if (!_jarFileVSO.getComment().equals(_texta_comment.getText()))
			{
				// Modified is decided by comparing text. Editing the comment and restoring it
				// counts as unchanged.
				setModified(true);
			}

			else
			{
				setModified(false);
			}
		}

		catch (Exception e)
		{
			Frame frame = parentDialog.getFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}

		}

		// SET JAR FILE PROPERTIES
		if (isModified())
		{
			try
			{
				// set the comment
				_jarFileVSO.setComment(_texta_comment.getText());
			}

			catch (Exception e)
			{
				Frame frame = getFrame();
				String errMsg = MessageText.toString(e);
				LogFile.println(errMsg, 2);

				if(frame != null)
				{
					MessageBox.showError(frame, errMsg);
				}

				// Only a failed save makes onOk return false. An error in the comparison above
				// does not.
				return false;
			}
		}

		// here ... success
		return true;
	}

	//
	// ActionListener implementation
	// 
	public void actionPerformed(ActionEvent ev)
	{
		if (ev.getSource() == _cb_updateNow)
		{
			boolean isModal = true;

			// Opened modal here, unlike the non-modal use from the tree's context menu.
			UpdtJARFileDlg dlgUpdt = new UpdtJARFileDlg(getFrame(), isModal, _jarFileVSO);
			try
			{
				String text = MessageText.getString("MSG_UPDATE_JAR").toString();
				dlgUpdt.init(text);
				((Window)dlgUpdt.getGO()).dispose(); // close the update dialog's window
			}

			catch (Exception e)
			{
				Frame frame = getFrame();
				String errMsg = MessageText.toString(e);
				LogFile.println(errMsg, 2);

				if(frame != null)
				{
					MessageBox.showError(frame, errMsg);
				}

			}
		}
	}

	//	DocumentListener implementation
	//

	public void insertUpdate(DocumentEvent ev)
	{
		// Enable the Apply button
		enableApplyButton(true);
	}

	public void removeUpdate(DocumentEvent ev)
	{
		// Enable the Apply button
		enableApplyButton(true);
	}

	public void changedUpdate(DocumentEvent ev)
	{
		// attribute changes only; nothing to do
	}
}
