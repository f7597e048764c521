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

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/*
 * Filename page for the Extract and Unload Wizard
 */
class UnloadExtractWizCommonPage2 extends ASBOPageBase 
    implements ActionListener, DocumentListener
{

    /*
     * Components in the page
     */
    private JTextField _reloadFile;
    private JButton _browseBtn;  

    /*
     * Flag to indicate directory of the reload file should be created
     */
    private boolean _createDir;
    private String _createDirPath;
  
    /**
     * Constructor
     *   
     * @see sybase.scp.sa.bo.ASBOPageBase#ASBOPageBase
     */
    public UnloadExtractWizCommonPage2(final BOTabDialogBase containerDialog, 
				       final Image img)
	throws Exception
    {
	super(containerDialog, "wiz.UnloadExtractWizGOPageC2", img, 
	      MessageText.getString("MSG_UNL_EXT_WIZ_PAGEC2"));

	_reloadFile = (JTextField) getField(_jlayout, "filePath");
	_browseBtn = (JButton) getField(_jlayout, "browseBtn");
	_browseBtn.addActionListener(this);
	// Every edit re-runs changedUpdate, so the wizard buttons follow the field.
	_reloadFile.getDocument().addDocumentListener(this);

	//set the wizard button of the page
	_btnLayoutBitMask |= 0x10000;
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 1;

	((JTextArea) getField(super._jlayout, "mlabel_3")).
	    setDisabledTextColor(SystemColor.windowText);
    }

    /**
     * @see BOPageBase#onSetActive
     */
    public boolean onSetActive()
    {
	// A default is filled in only when the field is empty, so a name typed earlier survives
	// returning to the page.
	String tempFile = _reloadFile.getText();

	if((tempFile == null) || tempFile.equals(""))
	{
	    String reloadFile = MessageText.getString("MSG_UNL_EXT_WIZ_RELOADFILE");  

	    // The default name from the resources is made absolute against the working directory.
	    String str = (new File(reloadFile)).getAbsolutePath();      
	    String ext = null;
	    if(ext != null)
	    {
		if(!str.endsWith(ext))
		{
		    int len = str.lastIndexOf('.');
		    if(len == -1)
			len = str.length();
		    str = new String(str.substring(0, len) + ext);
		}
	    }

	    tempFile = str;
	    _reloadFile.setText(tempFile);
	}

	return true;
    }

    /**
     * @see BOPageBase#onWizardNext
     */
    public boolean onWizardNext()
    {

	// Position 9 is the data directory page in the wizard's add order. That page is told of the
	// new reload file only after the name passes the checks.
	UnloadExtractWizCommonPage4 page4 =
	    (UnloadExtractWizCommonPage4)parentDialog.getPage(9);

	/*
	 * Check filename specified by the user
	 */
	if(isReloadFileNameOK())
	{
	    /*
	     * Tell the data directory page that the reload file was set.
	     */            
	    page4.setNewReloadFile(true);
	    return true;
	}
	return false;
    }

    /**
     * Event handler of the component
     * 
     * @param event event
     *
     */
    public void actionPerformed(final ActionEvent event)
    {
	/*
	 * Open "Browse File" dialog and read the file 
	 */
	if(event.getSource() == _browseBtn)
	{             
	    String sqlFName;

	    Frame frame = this.getFrame();
	    Enumeration vFileTypes = null;
	    String prop = MessageText.getString("MSG_OPEN_SQL_FILE");

	    FileType sqlFiles = new FileType(FileType.SQL_CMD_FILE);
	    vFileTypes = sqlFiles.getFileTypes();

	    sqlFName = new String("");

	    JFileChooser chooser = new JFileChooser();
	    if(vFileTypes != null)
	    {
		int i = 0;
		chooser.resetChoosableFileFilters();
		while(vFileTypes.hasMoreElements())
		{
		    FileTypeObject fileType = (FileTypeObject)vFileTypes.nextElement();
		    ExtensionFileFilter filter = new ExtensionFileFilter();
		    filter.addExtension(fileType.getExtensions());
		    filter.setDescription(fileType.getDescription());
		    chooser.addChoosableFileFilter(filter);
		    // the first file type is the default filter
		    if(i == 0)
			chooser.setFileFilter(filter);
		    i++;
		}
	    }
	    chooser.setDialogTitle(prop);
	    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    // Cancelling the chooser leaves sqlFName empty, so the field keeps its text.
	    if(chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
		sqlFName = chooser.getSelectedFile().getAbsolutePath();

	    if(!sqlFName.equals(""))
		_reloadFile.setText(sqlFName);

	}
    } 

    /**
     * Event handler of the component
     * 
     * @param event	event
     *
     */
    public void changedUpdate(final DocumentEvent event)
    {         
	// Flag 0x1000 is set only while the field has text and cleared when it is empty. The wizard is
	// told of every change.
	String tempFile = _reloadFile.getText();

	if((tempFile != null) && !tempFile.equals(""))
	    _btnLayoutBitMask |= 0x1000;
	else
	    _btnLayoutBitMask &= ~0x1000;
	parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }

    /**
     * Event handler of the component
     * 
     * @param event event
     *
     */
    public void insertUpdate(final DocumentEvent event)
    {     
	changedUpdate(event);
    }

    /**
     * Event handler of the component
     * 
     * @param event event
     *
     */
    public void removeUpdate(final DocumentEvent event)
    {     
	changedUpdate(event);
    }  

    /**
     * Get the flag to indicate if need to create the new directory
     * 
     * @return create dir is true, otherwise returns false
     *
     *
     */
    public boolean shouldCreateDir(){ return _createDir; }

    /**
     * Get the name of the reload file
     * 
     * @return the name of the reload file
     *
     *
     */
    public String getReloadFile() { return _reloadFile.getText(); }

    /**
     * Check whether the reload file is OK or not 
     * 
     * @return return true if reload file is OK, otherwise returns false
     *
     */
    private boolean isReloadFileNameOK()
    {
	String reloadFile = _reloadFile.getText();
	String ext = ".sql";
	// An empty field gives an empty name, which is rejected and the focus returned to the field.
	String newFName = new File(reloadFile).getName();

	if(newFName.equals(""))
	{
	    String errMsg = 
		new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"),
				reloadFile).toString();

	    Frame frame;
	    frame = getFrame();
	    LogFile.println(errMsg, 2);
	    if (frame != null) 
	    {
		MessageBox.showError(frame, errMsg);
	    }        
      
	    _reloadFile.requestFocus();
	    return false;
	}                 
    
	// The path is made absolute and its extension forced to .sql. For example, "/tmp/reload.txt"
	// becomes "/tmp/reload.sql", and "/tmp/reload" gets ".sql" appended.
	String str = (new File(reloadFile)).getAbsolutePath();      
   
	if(ext != null)
	{
	    if(!str.endsWith(ext))
	    {
		int len = str.lastIndexOf('.');
		if(len == -1 || len < str.lastIndexOf(File.separatorChar))
		    len = str.length();
		str = new String(str.substring(0, len) + ext);
	    }
	}
    
	reloadFile = str;
	// The normalized name is written back, so the user sees the name that will be used.
	_reloadFile.setText(reloadFile);

	boolean exe;
 
	// A name without a directory part counts as having an existing directory; otherwise its parent
	// must already be a directory.
	if((new File(reloadFile).getParent() == null) &&
	   (reloadFile.indexOf(File.separatorChar) == -1))
	{
	    exe = true;
	}
	else
	{   
	    String rbrfDir = new File(reloadFile).getParent();
	    if(rbrfDir == null)
		rbrfDir = new String("");
	
	    exe = (new File(rbrfDir)).isDirectory();
	}

	String msg;

	if(exe)
	{
	    // An existing parent clears any earlier agreement to create a directory.
	    _createDir = false;

	    /*
	     * Prompt for existing file
	     */
	    if((new File(reloadFile)).exists())
	    {
		msg = new MessageText(
				      MessageText.getString("MSG_OVERWRITE_FILE_QUESTION"), 
				      reloadFile).toString();
	    
		// Answer 4 keeps the user on the page with the name selected; any other answer accepts
		// overwriting.
		int ans = MessageBox.showQuestion(getFrame(), msg);
		if(ans == 4)
		{
		    _reloadFile.setCaretPosition(reloadFile.length());
		    _reloadFile.selectAll();
		    _reloadFile.requestFocus();
		    return false;
		}
	    }
	}
	else
	{
	    /*
	     * Prompt for creating parent dir
	     */
	    if(!_createDir || !String.valueOf(new File(reloadFile).getParent()).equals(_createDirPath))
	    {
		msg = new MessageText(
				      MessageText.getString("MSG_CREATE_DIR_QUESTION"),
				      ((new File(reloadFile)).getParent() == null)?new String(""):
				      ((new File(reloadFile)).getParent())).toString();
	    
		int ans = MessageBox.showQuestion(getFrame(), msg);
		// Only answer 2 accepts creating the directory. The directory itself is made later, in the
		// wizard's finish step.
		if(ans != 2)
		{
		    _reloadFile.setCaretPosition(reloadFile.length());
		    _reloadFile.selectAll();
		    _reloadFile.requestFocus();
		    return false;
		}

		// While this is true, later names with the same missing parent are accepted without asking
		// again, until a name with an existing parent resets it.
		_createDir = true;
		_createDirPath = String.valueOf(new File(reloadFile).getParent());
	    }
	}
	return true;
    }
}
