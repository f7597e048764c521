package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Business object for
 * user defined data types property sheet
 */

public class UserDatatypeProperties
	extends ASPropertiesBase
{
//constructor
public UserDatatypeProperties(Frame parent, boolean fromContainer,
	sctBaseItem item)
{
	super(parent, fromContainer, item);

	setExtensionRegister(ExtensionInfo.UserDatatypePR);
	}

//----------------------- sctBaseProperties implementation
//
public void init(String url, String sessionKey, String hostURL)
{
// Any failure in loading or building the pages is logged and shown, not rethrown, and no pages are
// added.
try
	{
	//load the VSO the business object represents
	getVSO().load(true);
	//create page objects
	UserDatatypePropBOPage1	page1 = new UserDatatypePropBOPage1(this);
	// Pages are built after load() because their constructors read the VSO's values.
	UserDatatypePropBOPage2	page2 = new UserDatatypePropBOPage2(this);

	//initialize base class
	super.initialize(url);

	//add pages
	addBOPage(page1);
	addBOPage(page2);

	// Rendering comes last, once both pages are added.
	render();
	}
catch (Exception e)
	{
	Frame	parent = getFrame();
	String	msg = MessageText.toString(e);
	LogFile.println(msg, 2);
	if (parent != null)
		MessageBox.showError(parent, msg);
	}
}

//----------------------- BOTabDialogBase overrides
//
public boolean onOk()
{
boolean	retVal = super.onOk();	//do OK processing in base class

// Receives the result of the base OK processing.
releaseSOEventHook(retVal);

return retVal;
}

}

/* end of UserDatatypeProperties.java */
