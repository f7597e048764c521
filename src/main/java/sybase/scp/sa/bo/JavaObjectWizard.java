package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.AllJavaClassesCtrVSO;
import sybase.scp.sa.so.JARFileVSO;
import sybase.scp.sa.so.JARFilesCtrVSO;
import sybase.scp.sa.so.JavaClassVSO;
import sybase.scp.sa.so.JavaObjectsCtrVSO;

/**
 * Builds a temporary Java class object and a temporary JAR file object, then keeps only the kind
 * chosen when the wizard finishes.
 */
public class JavaObjectWizard extends ASBOTabDialogBase
{

	/**
	 * Shared by all wizards; each init() takes the next value, so successive wizards get distinct
	 * temporary names.
	 */
	private static int _VSOCounter = 1;

	private sctBaseContainer 	_parentCtr;
	private JavaClassVSO 	_javaClassVSO;
	private JARFileVSO 		_jarFileVSO;

	// True - Workbook is setup to create a Java class; otherwise a JAR file.
	private boolean	_isJavaClass = true;


	public JavaObjectWizard(Frame parent, boolean modal, sctBaseContainer ctr)
	{
		super(parent, modal, 1);

		setVSO(ctr.getVSO());
		_parentCtr = ctr;
	}


	public void init(String helpFileName)
	{
		String vsoName;
		String sCounter;

		try
		{
			// Both casts assume the container VSO is a JavaObjectsCtrVSO holding items with
			// exactly these names; a mismatch lands in the catch below.
			AllJavaClassesCtrVSO allJavaClassesCtrVSO =
				(AllJavaClassesCtrVSO)((JavaObjectsCtrVSO) getVSO()).getItem("All Java Classes");

			JARFilesCtrVSO jarFilesCtrVSO =
				 (JARFilesCtrVSO)((JavaObjectsCtrVSO) getVSO()).getItem("JAR Files");

			sCounter	= String.valueOf(_VSOCounter++);
			// With counter 1 this yields "TempOwner"."1", a quoted owner and a quoted name.
			vsoName 	= new StringBuffer()
				.append("\"")
				.append("TempOwner".trim())
				.append("\".")
				.append("\"")
				.append(sCounter.trim())
				.append("\"")
				.toString();

			// Both are created because the kind isn't known yet; finish or cancel removes the
			// unused one from the instance manager.
			_javaClassVSO = new JavaClassVSO(vsoName, allJavaClassesCtrVSO);
			_jarFileVSO	= new JARFileVSO (vsoName, jarFilesCtrVSO    );

			// The frame is used to load the wizard image.
			Frame frame	= getFrame();
			Image optImage = null;

			String strName =
				new String( new StringBuffer()
					.append(MessageText.getString("IMG_PATH_LOADING"))
					.append(MessageText.getString("IMG_NEW_JAVA_OBJECT_WIZ"))
					.toString());

			// A failed lookup is only logged; the pages are then built with a null image.
			try
			{
				optImage = SCToolkit.loadImage(
					frame,
					Class.forName("sybase.scp.sa.MessageText"),
					strName);
			}
			catch (ClassNotFoundException exc)
			{
				LogFile.println(MessageText.toString(exc), 2);
			}

			JavaObjectWizBOPage1 page1 = new JavaObjectWizBOPage1(this, optImage);
			JavaObjectWizBOPage2 page2 = new JavaObjectWizBOPage2(this, optImage);
			JavaObjectWizBOPage3 page3 = new JavaObjectWizBOPage3(this, optImage);
			JavaObjectWizBOPage4 page4 = new JavaObjectWizBOPage4(this, optImage);
			JavaObjectWizBOPage5 page5 = new JavaObjectWizBOPage5(this, optImage);

			initialize(helpFileName);
			addBOPage (page1);
			addBOPage (page2);
			addBOPage (page3);
			addBOPage (page4);
			addBOPage (page5);

			render();
		}
		catch(Exception exc)
		{
			// On any failure the dialog is left unrendered; the message box is skipped when there
			// is no frame.
			LogFile.println(exc.getLocalizedMessage());

			// Show the message in a message box.
			Frame frame  = getFrame();
			String text = MessageText.toString(exc);
			LogFile.println(text, 2);
			if (frame != null)
				MessageBox.showError(frame, text);

			return;
		}
	}


	// Creates the new Java object with the parameters provided.
	public boolean onWizardFinish()
	{
		boolean returnStatus = super.onWizardFinish();
		if (returnStatus == false)
			return false;

		// If create() throws, the other object is not removed from the instance manager, and false
		// is returned after reporting.
		try
		{
			// We're saving the new class or JAR to the database.
			if (_isJavaClass)
			{
				((VSOBase) _javaClassVSO).create();
				((VSOBase) _jarFileVSO   ).removeFromInstanceMgr();
			}
			else
			{
				((VSOBase) _jarFileVSO   ).create();
				((VSOBase) _javaClassVSO).removeFromInstanceMgr();
			}
		}
		catch(Exception exc)
		{
			// Show the message in a message box.
			Frame frame  = getFrame();
			String text = MessageText.toString(exc);
			LogFile.println(text, 2);
			if (frame != null)
				MessageBox.showError(frame, text);

			return false;
		}

		// Return true if everything completed successfully.
		return true;
	}


	// User pushes the Cancel button. This is where you want to cleanup any
	// temporary objects that might get in the way of any subsequent iteration
	// of this wizard and possibly create a "TempOwner" entry under the Java
	// Classes folder.
	public boolean onCancel()
	{
		boolean returnStatus = super.onCancel();
		if (returnStatus == false)
			return false;

		((VSOBase) _javaClassVSO).removeFromInstanceMgr();
		((VSOBase) _jarFileVSO   ).removeFromInstanceMgr();

		// Return true if everything completed successfully.
		return true;
	}


	public sctBaseContainer getParentCtr()
	{
		return _parentCtr;
	}


	public boolean getIsJavaClass()
	{
		return _isJavaClass;
	}


	public void setIsJavaClass(boolean b)
	{
		_isJavaClass = b;
	}


	public JavaClassVSO getJavaClassVSO()
	{
		return _javaClassVSO;
	}


	public JARFileVSO getJARFileVSO()
	{
		return _jarFileVSO;
	}
}
