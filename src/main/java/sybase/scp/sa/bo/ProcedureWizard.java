/*
 * Drives creation of a new procedure or function. init makes a ProcedureVSO under a temporary
 * quoted name, then either opens a SQL editor straight away (when no title is given) or builds and
 * renders the six wizard pages, which fetch one another by page number. After the wizard finishes,
 * a SQL editor opens on the VSO text. executeScript then runs the edited CREATE or ALTER statement
 * through the VSO. Cancel removes the VSO from the instance manager.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.EventObject;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.editor.EditorComponent;
import sybase.scf.editor.EditorListener;
import sybase.scf.editor.EditorViewer;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.SQLLanguage;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ProcedureVSO;

public class ProcedureWizard extends ASBOTabDialogBase implements EditorListener
{
    /**
     * The counter is static, so it is shared by every wizard instance, and it grows with each init
     * call to keep temporary names distinct.
     */
    private static int           _numProcCreated = 0;
    private EditorViewer         _editor;
    private sctBaseContainer     _parentCtr;
    private boolean              _connIQ;

    public ProcedureWizard(Frame frame, boolean invisible, sctBaseContainer ctr) {
        super(frame, invisible, 1);
	_parentCtr = ctr;
    }

    public void init(String strKey,String title) {
	try {
	    // Temporary unique name for the new procedure
	    String procNum = String.valueOf(_numProcCreated++);
	    String procOwn = "tempProcOwner";
	    // The first call produces the name "tempProcOwner"."0", and the next produces
	    // "tempProcOwner"."1".
	    String name    = "\"" + procOwn.trim() + "\".\"" + procNum.trim() + "\"";

	    ProcedureVSO vso = new ProcedureVSO(name,
						((sctBaseItem)_parentCtr).getVSO());
	    // Only the key "MSG_FUNC_TYPE" marks the object as a function; any other key gives a
	    // procedure.
	    vso.setFunction(strKey.equals("MSG_FUNC_TYPE"));

	    setVSO(vso);
	    _connIQ = ((ASConnection)getVSO().getConnection()).isConnectionIQ();

	    // A null title skips the wizard pages entirely and opens the SQL editor on the new
	    // object's text.
	    if (title == null) {
		String name1 = vso.getText();
		String title1;
		if (_connIQ) {
		    title1 = MessageText.getString("MSG_PROC_WIZ_IQ_PAGE1") + " - " +
		    MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
		} else {
		    title1 = MessageText.getString("MSG_PROC_WIZ_PAGE1") + " - " +
		    MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
		}
		String imgtype;
		if (vso.isFunction()) imgtype = "IMG_FUNC";
		else imgtype = "IMG_PROC";

		Image image = ((ASAProvider)((sctBaseItem)_parentCtr).getProvider()).getRegisteredImage(imgtype);
		_editor = new EditorViewer(null,title1,image,name1,
					   new EditorComponent(SQLLanguage.getName()),true);
		_editor.addEditorListener(this);
	    } else {
		Image       pageImage = null;
		Frame       frame = this.getFrame();
 		String imagePath = new String(MessageText.getString("IMG_PATH_LOADING") +
					   MessageText.getString("IMG_NEW_POC_WIZ"));
		// If the resource class cannot be found, the error is logged and the pages are built with
		// a null image.
		try {
		    Class resObj = Class.forName("sybase.scp.sa.MessageText");
		    pageImage = SCToolkit.loadImage(frame,resObj,imagePath);
		} catch (ClassNotFoundException cex) {
		    LogFile.println(MessageText.toString(cex),2);
		}

		ProcedureWizBOPage1 pbo1 = new ProcedureWizBOPage1(this,pageImage);
		ProcedureWizBOPage2 pbo2 = new ProcedureWizBOPage2(this,pageImage);
		ProcedureWizBOPage3 pbo3 = new ProcedureWizBOPage3(this,pageImage);
		ProcedureWizBOPage4 pbo4 = new ProcedureWizBOPage4(this,pageImage);
		ProcedureWizBOPage5 pbo5 = new ProcedureWizBOPage5(this,pageImage);
		ProcedureWizBOPage6 pbo6 = new ProcedureWizBOPage6(this,pageImage);

		// Pages are added in the numbering that the pages themselves use with getPage (1 for kind,
		// 2 for name, 3 for result set, 4 for return type), so this order must stay as it is.
		super.initialize(title);
		super.addBOPage(pbo1);

		super.addBOPage(pbo2);
		super.addBOPage(pbo3);
		super.addBOPage(pbo4);
		super.addBOPage(pbo5);
		super.addBOPage(pbo6);

		super.render();
	    }
	} catch (Exception ex) {
	    LogFile.println(ex.getLocalizedMessage());
	    Frame  frame = this.getFrame();
	    String msg   = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (frame != null) MessageBox.showError(frame, msg);
	}
    }

    public boolean onWizardFinish() {
	// The editor opens only if the base class finish succeeds, and its title uses the VSO's
	// display name as set by the pages.
	if (!super.onWizardFinish()) return false;
	try {
	    ProcedureVSO vso  = (ProcedureVSO)getVSO();
	    String  name = vso.getText();
	    String rsc;
	    if (vso.isFunction()) {
		rsc = "MSG_FUNC_TYPE";
	    } else {
		rsc = "MSG_PROC_TYPE";
	    }
	    String title = MessageText.getString(rsc) + " '" +
	    vso.getDisplayName() + "' - " +
	    MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");

	    String imgtype;
	    if (vso.isFunction()) {
		imgtype = "IMG_FUNC";
	    } else {
		imgtype = "IMG_PROC";
	    }

	    Image image = ((ASAProvider)((sctBaseItem)_parentCtr).getProvider()).getRegisteredImage(imgtype);
	    _editor = new EditorViewer(null,title,image,name,
				       new EditorComponent(SQLLanguage.getName()),true);
	    _editor.addEditorListener(this);
	    return true;
	} catch (Exception ex) {
	    Frame  frame = this.getFrame();
	    String msg   = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (frame != null) MessageBox.showError(frame, msg);
	    return false;
	}
    }

    public void executeScript(EventObject oEvent) throws java.lang.Exception
    {
	EditorViewer vwr  = (EditorViewer)oEvent.getSource();
	String text = vwr.getText();
	ProcedureVSO    dvso = (ProcedureVSO)getVSO();

	String type;
	if (dvso.isFunction()) type = MessageText.getString("MSG_FUNC_TYPE").toUpperCase();
	else type = MessageText.getString("MSG_PROC_TYPE").toUpperCase();

	// The check is case-insensitive. Given a type word T, the text "create T x" becomes "CREATE T
	// X", and the rest after "CREATE" trimmed starts with T, so it counts as a create. Text that
	// starts with neither keyword followed by T is rejected before the VSO changes.
	String data = text.trim();
	String uctext = data.toUpperCase();

	boolean create = uctext.startsWith("CREATE") && uctext.substring(6).trim().startsWith(type);
	boolean alter  = uctext.startsWith("ALTER") && uctext.substring(5).trim().startsWith(type);

	if (!create && !alter) {
	    throw new ASAException("ERR_BAD_CREATE_STATEMENT",type);
	}

	dvso.setText(text);
	// ALTER text is deployed to the existing object, and CREATE text creates it. The editor is
	// then refreshed with the VSO's text as it stands after the call.
	if (alter) {
	    dvso.deploy();
	} else {
	    dvso.create();
	}
	String ntext = dvso.getText();
	_editor.setText(ntext);
    }

    public boolean onCancel() {
	// The VSO leaves the instance manager only after the base class agrees to cancel.
	if (!super.onCancel()) return false;
	VSOBase vso = (VSOBase)getVSO();
	vso.removeFromInstanceMgr();
	return true;
    }

    public void onHelp() {
	super.onHelp();
    }

    /**
     * Page 4 uses this container to reach the database and its user datatypes.
     */
    public sctBaseContainer getParentCtr() {
	return _parentCtr;
    }

    public boolean isConnectionIQ() {
	return _connIQ;
    }

}
