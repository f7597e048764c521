package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * RestoreWizBOPage2 binds wiz.RestoreWizGOPage2 with the restore wizard dialog
**/
class RestoreWizBOPage2 extends ASBOPageBase
	implements DocumentListener, ActionListener
{
	private JTextField _dbnField;
	private JTextField _arcField;
	private JButton _browseDbnBtn;
	private JButton _browseArcBtn;

/**
 * Constructor
***/
	public
	RestoreWizBOPage2(BOTabDialogBase pParentDialog, Image theWizImage)
		throws Exception
	{
		super(pParentDialog, "wiz.RestoreWizGOPage2", theWizImage,
			MessageText.getString("MSG_RESTORE_WIZ_PAGE2"));

        // explicitly set the text field to the same color as a label
        JTextArea JTW = (JTextArea)getField(_jlayout,
			"jtexta_1");
		JTW.setDisabledTextColor(SystemColor.windowText);
        JTW = (JTextArea)getField(_jlayout,
			"jtexta_which");
		JTW.setDisabledTextColor(SystemColor.windowText);
        JTW = (JTextArea)getField(_jlayout,
			"jtexta_arcName");
		JTW.setDisabledTextColor(SystemColor.windowText);

        // Both fields report every edit to this page, so the button mask is recomputed after each
        // change.
        _dbnField = (JTextField)getField(_jlayout, "jtextf_dbName");
        _dbnField.getDocument().addDocumentListener(this);
        _arcField = (JTextField)getField(_jlayout, "jtextf_arcName");
        _arcField.getDocument().addDocumentListener(this);

        _browseDbnBtn = (JButton)getField (_jlayout, "buttonBrowse0");
        _browseDbnBtn.addActionListener(this);
        _browseArcBtn = (JButton)getField (_jlayout, "buttonBrowse");
        _browseArcBtn.addActionListener(this);

        // These bits are ORed into the inherited layout mask, and bits that are already set stay
        // set.
        _btnLayoutBitMask |= 0x10000; 
        _btnLayoutBitMask |= 0x10; 
        _btnLayoutBitMask |= 1; 
	}


/**
 * Notification handler for when Page gets control
***/
	public void onInitDialog()
	{
		_dbnField.requestFocus();
	}
	/**
	 * Page 0 must be a WizConnBOPage. JFileChooser lists only local files, so both Browse buttons
	 * are hidden when the connection is not local, and shown again when it is.
	 */
	public boolean onSetActive()
	{
		// hide Browse buttons if connection is remote
    boolean isLocal = ((WizConnBOPage)
      parentDialog.getPage(0)).getConnection().isLocalConnection();
    _browseDbnBtn.setVisible(isLocal);
    _browseArcBtn.setVisible(isLocal);
		return true;
	}

/**
 * Handle button press event
**/
	public void actionPerformed(ActionEvent event)
	{
    // Stays empty when the chooser is cancelled, so the field keeps its current text.
    String filePath = "";
	    // Browse for Database file
      if (event.getSource() == _browseDbnBtn)
      {
				// Get the Title of the Dialog
				Frame parentFrame = getFrame();
				String dlgTitle = MessageText.getString(
						"MSG_GENERIC_FILE_TITLE");

				// get all database file types and add them as choosable
				Enumeration fileTypes = (new FileType(FileType.DATABASE_FILE)).getFileTypes();

				JFileChooser chooser = new JFileChooser();
				// With a null enumeration the chooser keeps its default filters. Otherwise the
				// reset leaves only the accept-all filter before the types are added.
				if (fileTypes != null)
				{
					int typeCount = 0;
					chooser.resetChoosableFileFilters();
					while (fileTypes.hasMoreElements())
					{
						FileTypeObject fileType = (FileTypeObject)fileTypes.nextElement();
						ExtensionFileFilter filter = new ExtensionFileFilter();
						filter.addExtension(fileType.getExtensions());
						filter.setDescription(fileType.getDescription());
						chooser.addChoosableFileFilter(filter);
						// the first file type is the default filter
						if (typeCount == 0)
						{
							chooser.setFileFilter(filter);
						}
						typeCount++;
					}
				}
				chooser.setDialogTitle(dlgTitle);
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				if (chooser.showOpenDialog(parentFrame) == JFileChooser.APPROVE_OPTION)
				{
					filePath = chooser.getSelectedFile().getAbsolutePath();
				}
				if (filePath.length() > 0)
				{
          _dbnField.setText(filePath);
          _dbnField.setCaretPosition(filePath.length());
          // The caret goes to the end and then everything is selected, so typing replaces the
          // whole path.
          _dbnField.selectAll();
          _dbnField.requestFocus();
				}
			}
			else if (event.getSource() == _browseArcBtn)
			{
				// Get the Title of the Dialog
				Frame parentFrame = getFrame();
				String dlgTitle = MessageText.getString(
						"MSG_GENERIC_FILE_TITLE");

				// browses for all files
				JFileChooser chooser = new JFileChooser();
				chooser.setDialogTitle(dlgTitle);
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				if (chooser.showOpenDialog(parentFrame) == JFileChooser.APPROVE_OPTION)
				{
					filePath = chooser.getSelectedFile().getAbsolutePath();
				}
				if (filePath.length() > 0)
				{
          _arcField.setText(filePath);
          _arcField.setCaretPosition(filePath.length());
          _arcField.selectAll();
          _arcField.requestFocus();
				}
			}
		return;
	}

/**
 * Perform verifications on fields
**/
	public void changedUpdate(DocumentEvent event)
	{
		// The 0x1000 bit is set only when both fields are non-empty; whitespace counts as text.
		// All three handlers share this logic because any kind of edit can empty or fill a field.
		boolean textEmpty =	_dbnField.getText().length() == 0 ||
												_arcField.getText().length() == 0;
		if (textEmpty)
		{
			_btnLayoutBitMask &= ~0x1000;
		}
		else
		{
			_btnLayoutBitMask |= 0x1000;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
	public void insertUpdate(DocumentEvent event)
	{
		boolean textEmpty =	_dbnField.getText().length() == 0 ||
												_arcField.getText().length() == 0;
		if (textEmpty)
		{
			_btnLayoutBitMask &= ~0x1000;
		}
		else
		{
			_btnLayoutBitMask |= 0x1000;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
	public void removeUpdate(DocumentEvent event)
	{
		boolean textEmpty =	_dbnField.getText().length() == 0 ||
												_arcField.getText().length() == 0;
		if (textEmpty)
		{
			_btnLayoutBitMask &= ~0x1000;
		}
		else
		{
			_btnLayoutBitMask |= 0x1000;
		}
		
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

/**
 * Utilities
**/
	public String getDBFileName()
	{
		return _dbnField.getText();
	}
	public String getArchiveName()
	{
		return _arcField.getText();
	}
	/**
	 * Example: archive /bk/it's.arc gives " FROM '/bk/it''s.arc'". The leading space lets the
	 * clause be appended directly after preceding text.
	 */
	public String getFromArchiveClause()
	{
		StringBuffer clause = new StringBuffer();
		// quotes in the path are doubled to keep the SQL literal intact
		clause.append(" FROM '").append(_arcField.getText().replace("'", "''")).append("'");
		return clause.toString();
	}
}
