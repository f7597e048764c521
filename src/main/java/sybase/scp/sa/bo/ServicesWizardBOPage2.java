package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;

/**
 * Page 2 of the wizard: selects the service type.
 */
class ServicesWizardBOPage2 extends ASBOPageBase implements ListSelectionListener  
{
private ServiceVSO _serviceVSO;
private int _serviceType;
/**
 * Starts as true and is set to true again on every list selection. Only setRequiresChange clears
 * it.
 */
private boolean _requiresChange = true;

/**
 * These placeholder components are replaced in the constructor by the ones from the layout.
 */
private JList _serviceTypeList = new JList();
private JTextArea _description = new JTextArea();

/**
 * ServicesWizardBOPage2 constructor.
 * @param parent sybase.scf.bo.BOTabDialogBase::The parent dialog of the page.
 * @param pageImage java.awt.Image::The image to use on this page.
 */
public ServicesWizardBOPage2(BOTabDialogBase parent, Image pageImage) throws Exception 
{
	// name of GOPage, image, resource message
	super(parent, "wiz.ServicesWizGOPage2", pageImage, MessageText.getString("MSG_SERVICE_WIZ_PAGE2"));

	// get a pointer to the VSO
	_serviceVSO = (ServiceVSO) parentDialog.getVSO();

	// show that the disabled text areas aren't disabled
	JTextArea textarea = (JTextArea) getField(_jlayout, "jtexta_1");
	textarea.setDisabledTextColor(SystemColor.windowText);
	textarea = (JTextArea) getField(_jlayout, "jtexta_2");
	textarea.setDisabledTextColor(SystemColor.windowText);

	// get necessary fields
	_serviceTypeList = (JList) getField(_jlayout, "jlist_1");
	// This is the same jtexta_2 area that was given the windowText color above.
	_description = (JTextArea) getField(_jlayout, "jtexta_2");
	
	// listen for list item selections
	_serviceTypeList.addListSelectionListener(this);

	// set the wizard button layout bits
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 1;
	_btnLayoutBitMask |= 0x1000;
	_btnLayoutBitMask |= 0x10000;

}
/**
 * Fills the list with the service types and selects the server type.
 */
public void onInitDialog()
{
	// store info strings in a vector for the jlist
	Vector strings = new Vector();
	String string = new String();

	// add all the service strings to the vector, and the jlist
	strings.addElement(MessageText.getString("MSG_SERVICE_SERVER_TYPE"));
	strings.addElement(MessageText.getString("MSG_SERVICE_ENGINE_TYPE"));
	strings.addElement(MessageText.getString("MSG_SERVICE_REMOTE_TYPE"));
	strings.addElement(MessageText.getString("MSG_SERVICE_REP_TYPE"));
	strings.addElement(MessageText.getString("MSG_SERVICE_SAMPLE_TYPE"));
	// The list order must match the index cases in getTextFromSelection: 0 server, 1 engine, 2
	// remote, 3 replication, 4 sample.
	_serviceTypeList.setListData(strings);

	// default selection = server		
	_serviceTypeList.setSelectedIndex( 0 );
	// This is the same type that getTextFromSelection assigns for index 0.
	_serviceType = ServiceVSO.SERVER_SERVICE;
}
/**
 * Shows the description of the selected service type.
 */
public boolean onSetActive()
{
	// Besides showing the text, this also updates _serviceType from the current selection.
	_description.setText(getTextFromSelection());
		
	return true;
}
/**
 * Gets the text from the list selection and sets the description variable.
 */
public void valueChanged(ListSelectionEvent e)
{
	if ( e.getSource() == _serviceTypeList ) 
	{
		_description.setText(getTextFromSelection());
		_requiresChange = true;
	}
}
/**
 * Returns the description of the selected list entry and sets the matching service type.
 */
public String getTextFromSelection()
{
	String str = new String();
	String str1 = new String();
	String str2 = new String();
	
	// With no selection the index is -1, so this returns an empty string and leaves _serviceType
	// unchanged.
	switch( _serviceTypeList.getSelectedIndex() )
	{
		case 0:
			str1 = MessageText.getString("MSG_SERVICE_SERVER_DESC");
			str2 = MessageText.getString("MSG_SERVICE_SERVER_DESC2");
			String str3 = MessageText.getString("MSG_SERVICE_SERVER_DESC3");
			str = str1 + str2 + str3;

			_serviceType = ServiceVSO.SERVER_SERVICE;
			
			break;
		case 1:
			str1 = MessageText.getString("MSG_SERVICE_ENGINE_DESC");
			str2 = MessageText.getString("MSG_SERVICE_ENGINE_DESC2");
			str3 = MessageText.getString("MSG_SERVICE_ENGINE_DESC3");

			str = str1 + str2 + str3;

			_serviceType = ServiceVSO.ENGINE_SERVICE;
			
			break;
		case 2:
			str1 = MessageText.getString("MSG_SERVICE_REMOTE_DESC");
			str2 = MessageText.getString("MSG_SERVICE_REMOTE_DESC2");
			str = str1 + str2;

			_serviceType = ServiceVSO.REMOTE_SERVICE;
			
			break;
		case 3:
			str1 = MessageText.getString("MSG_SERVICE_REP_DESC");
			str2 = MessageText.getString("MSG_SERVICE_REP_DESC2");
			str = str1 + str2;

			_serviceType = ServiceVSO.REP_SERVICE;
			
			break;
		case 4:
			str1 = MessageText.getString("MSG_SERVICE_SAMPLE_DESC");
			str2 = MessageText.getString("MSG_SERVICE_SAMPLE_DESC2");
			str = str1 + str2;
			
			_serviceType = ServiceVSO.SAMPLE_SERVICE;
			
			break;
	}	
	return str;
}
/**
 * Set up the _serviceType variable before going to the next page.
 * @return true
 */
public boolean onWizardNext()
{
	// Tell the VSO the type...
    _serviceVSO.setServiceType(_serviceType);
		
	return true;
}
public int getServiceType()
{
	return _serviceType;
}
public boolean getRequiresChange()
{
	return _requiresChange;
}
public void setRequiresChange(boolean bool)
{
	_requiresChange = bool;
}
public String getServiceTypeString()
{
	String ret = new String();
	
	// A type not handled here returns an empty string.
	switch(_serviceType)
	{
		case ServiceVSO.SERVER_SERVICE:
			ret = MessageText.getString("MSG_SERVICE_SERVER_TYPE");
			break;
		case ServiceVSO.SAMPLE_SERVICE:
			ret = MessageText.getString("MSG_SERVICE_SAMPLE_TYPE");
			break;
		case ServiceVSO.ENGINE_SERVICE:
			ret = MessageText.getString("MSG_SERVICE_ENGINE_TYPE");
			break;
		// Type 9 is not offered in the list. It gets the server label.
		case ServiceVSO.IQ_SERVICE:
			ret = MessageText.getString("MSG_SERVICE_SERVER_TYPE");
			break;
		case ServiceVSO.REMOTE_SERVICE:
			ret = MessageText.getString("MSG_SERVICE_REMOTE_TYPE");
			break;
		case ServiceVSO.REP_SERVICE:
			ret = MessageText.getString("MSG_SERVICE_REP_TYPE");
			break;
	}

	return ret;
}
}
