/*
 * Third page of the start-server wizard, holding free-text server parameters. On each activation
 * it focuses the parameter area and resolves the host typed on page 2. The find button is shown
 * only when that host is the local machine. The button opens a file chooser filtered to database
 * file types and inserts the chosen path at the caret. getParams hands the text to
 * StartServerWizard when the wizard finishes.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

class StartServerWizBOPage3 extends ASBOPageBase implements ActionListener
{
	private JTextArea _textParam;
	private JButton	_btnFindDB;

	public StartServerWizBOPage3(BOTabDialogBase dlg, Image img)
		throws Exception
	{
		super(dlg, "wiz.StartServerWizGOPage3", img, MessageText.getString("MSG_START_SRV_WIZ_PAGE3"));
		_textParam = (JTextArea)getField(_jlayout, "textParam");
		_btnFindDB = (JButton)getField(_jlayout, "btnFindDB");
		_btnFindDB.addActionListener(this);

		JTextArea jtext = (JTextArea)getField(_jlayout, "multiLineLabel1");
		jtext.setDisabledTextColor(SystemColor.windowText);
	}

	// Move the focus to the parameter field and select its text.
	public boolean onSetActive()
	{
		// this is the hack to position the cursor.
		_textParam.setCaretPosition(_textParam.getText().length());
		// Selects the whole text after the caret has been placed, so typing replaces it.
		_textParam.selectAll();
		_textParam.requestFocus();

		// show the find button only if the host given on the prior page
		// is the local machine
		StartServerWizBOPage2 page = (StartServerWizBOPage2)parentDialog.getPage(2);
		try
		{
			// The host counts as local when its resolved address string equals the local machine's
			// address, or when it is named localhost in any case (for example "LOCALHOST").
			String host = InetAddress.getLocalHost().getHostAddress();
			InetAddress inet = InetAddress.getByName(page.getHostName());
			String addr = inet.getHostAddress();
			boolean isLocal = (host.equalsIgnoreCase(addr)) ||
				page.getHostName().equalsIgnoreCase("localhost");
			_btnFindDB.setVisible(isLocal);
		}
		catch (UnknownHostException e)
		{
			// If either name cannot be resolved, the error is reported and the button keeps
			// whatever visibility it had from the previous activation.
			Frame frame = getFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);
			if (frame != null)
				MessageBox.showError(frame, errorMsg);
		}
		// returning true indicates the page was activated (always the case).
		return true;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _btnFindDB)
		{
			Frame frame = getFrame();
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			// Each file type returned here becomes one filter in the chooser.
			Enumeration fileTypes = new FileType(FileType.DATABASE_FILE).getFileTypes();
			String fileName = new String("");

			// let the user pick a database file
			JFileChooser chooser = new JFileChooser();
			if (fileTypes != null)
			{
				int count = 0;
				// Clears previously added filters before adding this click's set.
				chooser.resetChoosableFileFilters();
				while (fileTypes.hasMoreElements())
				{
					FileTypeObject type = (FileTypeObject)fileTypes.nextElement();
					ExtensionFileFilter filter = new ExtensionFileFilter();
					filter.addExtension(type.getExtensions());
					filter.setDescription(type.getDescription());
					chooser.addChoosableFileFilter(filter);
					// the first file type is the initial filter
					if (count == 0)
						chooser.setFileFilter(filter);
					// count is used only so that the first file type becomes the initially
					// selected filter.
					count++;
				}
			}
			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
				fileName = chooser.getSelectedFile().getAbsolutePath();

			// fileName stays empty when the chooser is cancelled, so nothing is inserted.
			if (fileName.length() > 0)
			{
				// The path is inserted at the caret rather than replacing the text. The caret then
				// moves past it: caret 5 plus a 12-character path gives caret 17.
				int offset = _textParam.getCaretPosition();
				_textParam.insert(fileName, offset);
				_textParam.setCaretPosition(offset+fileName.length());
				_textParam.requestFocus();
			}
		}
	}
	
	/**
	 * Returns the raw text, which may be empty.
	 */
	public String getParams()
	{
		return _textParam.getText();
	}
}
