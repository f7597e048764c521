package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;
import sybase.scp.sa.so.ServicesCtrVSO;

/**
 * The third page in the Service Creation Wizard. Allows the user to select the name 
 * of the service and the startup mode.
 */
class ServicesWizardBOPage3 extends ASBOPageBase implements DocumentListener
{
private ServiceVSO _serviceVSO;
private int _startup;
private String _serviceName;

private JTextField _nameField;

private JRadioButton _automaticButton;
private JRadioButton _manualButton;
private JRadioButton _disabledButton;

/**
 * ServicesWizardBOPage3 constructor.
 * @param parent sybase.scf.bo.BOTabDialogBase::The parent dialog of the page.
 * @param pageImage java.awt.Image::The image to use on this page.
 */
public ServicesWizardBOPage3(BOTabDialogBase parent, Image pageImage) throws Exception 
{
	// name of GOPage, image, resource message
	super(parent, "wiz.ServicesWizGOPage3", pageImage, MessageText.getString("MSG_SERVICE_WIZ_PAGE3"));

	// get a pointer to the VSO
	_serviceVSO = (ServiceVSO) parentDialog.getVSO();

	// get necessary fields
	_nameField = (JTextField) getField(_jlayout, "jtextf_1");
	_automaticButton = (JRadioButton) getField(_jlayout, "jradiob_1");
	_manualButton = (JRadioButton) getField(_jlayout, "jradiob_2");
	_disabledButton = (JRadioButton) getField(_jlayout, "jradiob_3");
	
	// add watcher to name field
	_nameField.getDocument().addDocumentListener(this);

	// show that the disabled text areas aren't disabled
	JTextArea textarea = (JTextArea) getField(_jlayout, "jtexta_1");
	textarea.setDisabledTextColor(SystemColor.windowText);
	textarea = (JTextArea) getField(_jlayout, "jtexta_2");
	textarea.setDisabledTextColor(SystemColor.windowText);

	// set the wizard button layout bits
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 1;
	_btnLayoutBitMask |= 0x1000;
	_btnLayoutBitMask |= 0x10000;
	

}
/**
 * Selects manual startup and puts the focus on the name field.
 */
public void onInitDialog()
{
	// Manual is preselected, so the startup code becomes 3 unless the user picks another button.
	_manualButton.setSelected( true );
	_nameField.requestFocus();
}
/**
 * No-op defined to satisfy the DocumentListener interface
 */
public void changedUpdate( DocumentEvent e)
{
	
}
/**
 * If the data in the name field changes, update the wizard buttons
 * @param e DocumentEvent
 */
public void insertUpdate( DocumentEvent e)
{
	enableButtons();
}
/**
 * Call the insert update to handle the same functionality
 * @param e javax.swing.event.DocumentEvent
 */
public void removeUpdate( DocumentEvent e)
{
	// Deletions need the same re-check; for example, clearing the name disables the button again.
	insertUpdate(e);
}
/**
 * Updates the wizard buttons for the current name field contents.
 * @return boolean::true
 */
public boolean onSetActive()
{
	enableButtons();

	return true;
}
/**
 * Disables and enables the buttons for this page
 */
public void enableButtons()
{
	// only enable the button if text exists
	if(_nameField.getText().length() == 0)
	{
		// 0x1000 is cleared while the name is empty. The constructor sets it unconditionally, so
		// onSetActive must call this to correct it.
		_btnLayoutBitMask &= ~0x1000; 
	}
	else
	{
		_btnLayoutBitMask |= 0x1000;
	}

	// update the wizard layout with the new bit mask
	parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask); 
}
/**
 * Saves entered information before moving to the next page.  Only turns
 * the page if the service name is not a duplicate.
 * @return boolean::true--accepts data and goes to next page.
 * @return boolean::false--does not accept data and does not turn the page.
 */
public boolean onWizardNext()
{
	// use selected button for startup
	if( _automaticButton.isSelected() )
	{
		// Startup codes are 2 for automatic, 3 for manual and 4 for anything else. getStartupText
		// maps the same codes.
		_startup = ServiceVSO.AUTOMATIC;
	}
	else if( _manualButton.isSelected() )
	{
		_startup = ServiceVSO.MANUAL;
	}
	else 
	{
		_startup = ServiceVSO.DISABLED;
	}
	
	// tells the VSO about its startup...
	_serviceVSO.setServiceStartup(_startup);
		
	// set the service's name
	_serviceName = _nameField.getText();
	// The startup mode has already been given to the VSO, so it stays set even when a duplicate
	// name keeps the page from turning.
	if(nameAlreadyUsed(_serviceName))
	{
		String errorMessage = MessageText.getString("ERR_SERVICE_EXISTS");
		MessageBox.showError( getFrame(), errorMessage );
		return false;
	}
	else
	{
		// set the service's name...
		try
		{	
			// A failure in setName is logged and shown, but the page still turns.
			_serviceVSO.setName(_serviceName);
		}
		catch (Exception e)
		{
			Frame frame = getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			
			if (frame != null)
				MessageBox.showError(frame, msg);
		}
	}
		
	return true;
}
/**
 * Check to determine if name is already used
 */
public boolean nameAlreadyUsed(String name)
{
	// Both casts throw ClassCastException unless the parent dialog is a ServicesWizard whose
	// parent container is a ServicesCtrBO.
	ServicesCtrBO baseCtr = (ServicesCtrBO) ((ServicesWizard)parentDialog).getParentCtr();
	ServicesCtrVSO servicesVSO = (ServicesCtrVSO) baseCtr.getVSO();
	return servicesVSO.doesServiceExist(name);
}
public int getStartup()
{
	// This is 0 until onWizardNext has run.
	return _startup;
}
public String getStartupText()
{
	String ret = new String();

	switch(_startup)
	{
		case ServiceVSO.AUTOMATIC:
			ret = MessageText.getString("MSG_SERVICE_AUTOMATIC");
			break;
		case ServiceVSO.MANUAL:
			ret = MessageText.getString("MSG_SERVICE_MANUAL");
			break;
		case ServiceVSO.DISABLED:
			ret = MessageText.getString("MSG_SERVICE_DISABLED");
			break;
	}

	// This is empty for any other code, including 0 before onWizardNext has run.
	return ret;
}
public String getName()
{
	// This is null until onWizardNext has run.
	return _serviceName;
}
}
