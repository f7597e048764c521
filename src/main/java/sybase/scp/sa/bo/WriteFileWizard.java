package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

//
//----------------------------
// "Write File" Wizard
//----------------------------
//
public class WriteFileWizard extends ASBOTabDialogBase
{
    /**
     * A static counter gives each wizard's VSO a distinct id within one run.
     */
    private static int			_numWriteFileCreated = 0;
    private static int			_connPageIndex = 100;
    private sctBaseContainer    _parentCtr;

    //
    // constructor
    //
    public			WriteFileWizard(Frame frame, boolean editable, sctBaseContainer parentContainer)
    {
	    // call the superclass constructor
	    super(frame, editable, 1);
	    _parentCtr = parentContainer;
    }

    //
    // init()
    //
    public void		init(String caption)
    {
	try
	{
	    // create a VSO
	    String newID = String.valueOf(_numWriteFileCreated++);
	    setVSO(new DatabaseVSO(newID, ((sctBaseItem)this._parentCtr).getVSO()));
		
	    // get the wizard logo
	    Frame parent = getFrame();
	    Image wizImage = null;
	    String filename = new String(MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_WRITEFILE_WIZ"));
	    try
	    {
		// If the class lookup fails, this is only logged and the pages are built with a null
		// image.
		wizImage = SCToolkit.loadImage(parent, Class.forName("sybase.scp.sa.MessageText"), filename);
	    }
	    catch (ClassNotFoundException cfe)
	    {
		LogFile.println(MessageText.toString(cfe), 2);
	    }
	    
	    // create the Connection page
	    WizConnBOPage connPage = new WizConnBOPage(this, wizImage, false);
		
	    // create the wizard pages
	    WriteFileWizBOPage1	wave1 = new WriteFileWizBOPage1(this, wizImage);
	    WriteFileWizBOPage2	wave2 = new WriteFileWizBOPage2(this, wizImage);
	    WriteFileWizBOPage3	wave3 = new WriteFileWizBOPage3(this, wizImage);
	    WriteFileWizBOPage4	wave4 = new WriteFileWizBOPage4(this, wizImage);
	    WriteFileWizBOPage5	wave5 = new WriteFileWizBOPage5(this, wizImage);

	    // initialize the dialog
	    initialize(caption);

	    // add the pages to the dialog
	    addBOPage(wave1);
	    addBOPage(connPage);
	    addBOPage(wave2);
	    addBOPage(wave3);
	    addBOPage(wave4);
	    addBOPage(wave5);
		
	    // remember where the connection page was added
	    _connPageIndex = 2;
	    
	    // display the wizard                                             
	    render();
	}
	catch (Exception e)
	{
	    // Any failure while building the pages is reported, and render() is never reached.
	    LogFile.println(e.getLocalizedMessage());
	    Frame parent = getFrame();
	    String Msg = MessageText.toString(e);
	    LogFile.println(Msg, 2);
	    if (parent != null)
		MessageBox.showError(parent, Msg);
	    return;
	}
    }

    //
    // onWizardFinish()
    //
    public boolean	onWizardFinish()
    {    	
	// processing for the generic pages
	if (!super.onWizardFinish())
	    return false;

	// get the data for the write file
	WizConnBOPage connPage = (WizConnBOPage)getPage(0);
	WriteFileWizBOPage2 wizPage2 = (WriteFileWizBOPage2)getPage(2);
	WriteFileWizBOPage3 wizPage3 = (WriteFileWizBOPage3)getPage(3);
	WriteFileWizBOPage4 wizPage4 = (WriteFileWizBOPage4)getPage(4);
		
	// get a DatabaseVSO to setup the writefile creation
	DatabaseVSO vso = (DatabaseVSO)getVSO();
	
	String dbName = wizPage2.getDBName();
	String wfName = wizPage2.getWriteFileName();
	String logName = wizPage3.getLogName();
	String mwlName = wizPage4.getMirrorName();
	try
	{
	    // if they want us to create the write file dir, we're free to do so
	    if (wizPage2.shouldCreateDir())
	    {
		String parent = (new File(wfName)).getParent();
		if (parent == null)
		    parent = new String("");	
		File fp = new File(parent);
		fp.mkdirs();
	    }
	    
	    // if they want us to create the log dir, we're free to do so
	    if (wizPage3.shouldCreateDir())
	    {
		String parent = (new File(logName)).getParent();
		if (parent == null)
		    parent = new String("");	
		File fp = new File(parent);
		fp.mkdirs();
	    }
	    
	    // if they want us to create the mwl dir, we're free to do so
	    if (wizPage4.shouldCreateDir())
	    {
		String parent = (new File(mwlName)).getParent();
		if (parent == null)
		    parent = new String("");	
		File fp = new File(parent);
		fp.mkdirs();
	    }
	    
	    // create the Write File using the chosen connection
	    vso.setConnection(connPage.getConnection());
	    vso.setFileName(dbName); 
	    vso.createWriteFile(wfName, logName, mwlName);
	    // The VSO serves only this creation and is removed once the write file exists.
	    vso.remove();
	}
	catch (Exception e)
	{
	    Frame parent = getFrame();
	    String Msg = MessageText.toString(e);
	    LogFile.println(Msg, 2);
	    if (parent != null)
		MessageBox.showError(parent, Msg);
	    // Returning false refuses Finish after the error is shown.
	    return false;
	}
		
	return true;
    }

    //
    // getPage()
    //
    public BOPageBase	getPage(int pageNum)
    {
	// skip the connection page
	int index = pageNum;
	// With _connPageIndex at 2: 0 maps to 2 (the connection page), 1 to 1, 2 to 3 and 4 to 5.
	// Logical numbers therefore match the WriteFileWizBOPage numbers that callers cast to.
	if (index >= _connPageIndex)
	    index += 1;
	else if (index == 0)
	    index = _connPageIndex;
	return super.getPage(index);
    }

    //
    // onCancel()
    //
    public boolean	onCancel()
    {
	if (!super.onCancel())
	    return false;

	// remove the vso since the wizard was cancelled
	getVSO().removeFromInstanceMgr();
		
	return true;
    }

    //
    // getParentCtr()
    //
    public sctBaseContainer	getParentCtr()
    {
	return _parentCtr;
    }
}
