/*
 * Builds the General page of the Java class properties dialog. The constructor binds layout
 * fields, shows the class name, type, creator, package and JAR file as labels, and places an
 * editable comment area inside the layout's scroll pane. Typing in the comment enables the
 * dialog's Apply button. onOk writes the comment back to the JavaClassVSO only when it differs
 * from the stored one. The Update Now button opens the same update dialog as the list item's
 * Update command.
 */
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
import sybase.scp.sa.so.JavaClassVSO;

class JavaClassPropBOPage1
	extends ASBOPageBase
	implements ActionListener, DocumentListener
{
	// this instance variable holds a reference to VSO instance used by this
	// General Object.
	private JavaClassVSO _javaClassVSO;

	// the following instance variables hold references to various fields displayed in this page
	private JLabel _label_javaClass;
	private JLabel _label_type;
	private JLabel _label_creator;
	private JLabel _label_package;
	private JLabel _label_JARFile;
    private JTextArea _texta_comment = new JTextArea();
	private JButton _cb_updateNow;
    private JScrollPane _scroll_pane;

	public JavaClassPropBOPage1(BOTabDialogBase dialog) throws Exception
	{
		super(dialog, "prop.JavaClassPropGOPage1", "IMG_LARGE_JAVA", MessageText.getString("MSG_GENERAL"));

		{
			// The dialog must carry a JavaClassVSO; any other VSO aborts construction with
			// SCInternalException.
			VSOBase vso = parentDialog.getVSO();
			if(!(vso instanceof JavaClassVSO))
				throw new SCInternalException();

			_javaClassVSO = (JavaClassVSO)vso;
		}

		_label_javaClass = (JLabel)getField(_jlayout, "label_javaClass");
		_label_type = (JLabel)getField(_jlayout, "label_type");
		_label_creator = (JLabel)getField(_jlayout, "label_creator");
		_label_package = (JLabel)getField(_jlayout, "label_package");
		_label_JARFile = (JLabel)getField(_jlayout, "label_JARFile");
        _scroll_pane = (JScrollPane)getField(_jlayout, "scr_pane");
        _texta_comment.getDocument().addDocumentListener(this);
		_cb_updateNow = (JButton)getField(_jlayout, "cb_updateNow");
		_cb_updateNow.addActionListener(this);

        // The comment area is created in code rather than taken from the layout. It therefore
        // copies the scroll pane's colors and font, and is set as the viewport's view so that it
        // appears inside the pane.
        _texta_comment.setBackground(_scroll_pane.getBackground());
        _texta_comment.setForeground(_scroll_pane.getForeground());
        _texta_comment.setFont(_scroll_pane.getFont());
        _scroll_pane.getViewport().setView(_texta_comment);

        // Read failures from the VSO are reported but do not abort construction, so the page still
        // opens with whatever fields were already filled.
        try
		{
			_label_javaClass.setText(_javaClassVSO.getClassName() );
			_label_type.setText(MessageText.getString("MSG_JAVA_CLASS"));
			_label_creator.setText(_javaClassVSO.getCreator() );
			_label_package.setText(_javaClassVSO.getPackage() );
			_label_JARFile.setText(_javaClassVSO.getJARName() );
			_texta_comment.setText(_javaClassVSO.getComment() );
		}
		catch(Exception e)
		{
			Frame frame = parentDialog.getFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errorMsg);
			}
		}
	}

	//
	// Marks the page as modified when the comment was changed and stores it.
	// Returns false if the comment could not be stored.
	//
	public boolean onOk()
	{
		try
		{
			// A comment equal to the stored one clears the modified flag, so pressing OK without
			// edits writes nothing to the VSO.
			if(!_javaClassVSO.getComment().equals(_texta_comment.getText()))
			{
				setModified(true);
			}
			else
			{
				setModified(false);
			}
		}
		catch(Exception e)
		{
			Frame frame = parentDialog.getFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errorMsg);
			}
		}
		
		if(isModified())
		{
			try
			{
				_javaClassVSO.setComment(_texta_comment.getText() );
			}
			catch(Exception e)
			{
				Frame frame = getFrame();
				String errorMsg = MessageText.toString(e);
				LogFile.println(errorMsg, 2);

				if(frame != null)
				{
					MessageBox.showError(frame, errorMsg);
				}

				return false;
			}
		}
		
		return true;
	} // end onOk()

	/**
	 * Only the Update Now button is handled. The dialog works on this page's VSO, and its window
	 * is disposed after init returns.
	 */
	public void actionPerformed (ActionEvent ev)
	{
		if(ev.getSource() == _cb_updateNow)
		{
			UpdtJavaClassDlg updtDlgea = new UpdtJavaClassDlg(getFrame(), true, _javaClassVSO);
			try
			{
				updtDlgea.init(MessageText.getString("MSG_UPDATE_JAVA_CLASS"));
				Window win = (Window)updtDlgea.getGO();
				win.dispose();
			}
			catch(Exception e)
			{
				Frame frame = getFrame();
				String errorMsg = MessageText.toString(e);
				LogFile.println(errorMsg, 2);

				if(frame != null)
				{
					MessageBox.showError(frame, errorMsg);
				}
			}
		}
	}

	//////////////////////////////////
	// DocumentListeners
	//
	public void changedUpdate(DocumentEvent ev)
	{
		// do nothing
	}

	/**
	 * Insertions and removals both enable Apply. changedUpdate does not, since Swing uses it to
	 * report attribute changes rather than text edits.
	 */
	public void insertUpdate(DocumentEvent ev)
	{
		enableApplyButton(true);
	}

	public void removeUpdate(DocumentEvent ev)
	{
		enableApplyButton(true);
	}
}
