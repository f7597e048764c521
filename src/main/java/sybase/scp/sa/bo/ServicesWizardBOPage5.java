/*
 * Wizard page that shows the path chosen on page 4 and collects parameter text for the service
 * held in the dialog's ServiceVSO. onSetActive copies page 4's saved path into a text area each
 * time the page is shown. onWizardNext stores the typed parameters both in the VSO and in
 * _paramText for getParamText.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;

class ServicesWizardBOPage5 extends ASBOPageBase
{
	// ----------------------------------------------------------------------------

	private ServiceVSO _serviceVSO;
	private String     _paramText;
	private JTextArea  _parameters, _path;
	private JButton    _helpButton;

	public ServicesWizardBOPage5(BOTabDialogBase parentDialog, Image icon) throws Exception
	{
		super(parentDialog, "wiz.ServicesWizGOPage5", icon, MessageText.getString("MSG_SERVICE_WIZ_PAGE5"));
		_serviceVSO = (ServiceVSO) this.parentDialog.getVSO();
		_parameters = (JTextArea) getField(_jlayout, "jtexta_4");
		_path       = (JTextArea) getField(_jlayout, "jtexta_3");
		_helpButton = (JButton) getField(_jlayout, "buttonBrowse");

		JTextArea label = (JTextArea) getField(_jlayout, "jtexta_1");
		label.setDisabledTextColor(SystemColor.windowText);
		label = (JTextArea) getField(_jlayout, "jtexta_2");
		label.setDisabledTextColor(SystemColor.windowText);
		// jtexta_3 is also _path, so the displayed path gets the same disabled text colour as the
		// labels.
		label = (JTextArea) getField(_jlayout, "jtexta_3");
		label.setDisabledTextColor(SystemColor.windowText);
		label = (JTextArea) getField(_jlayout, "jtexta_4");
		label.setDisabledTextColor(SystemColor.windowText);

		// The button is disabled here and never re-enabled in this class, and no listener is
		// attached to it.
		_helpButton.setEnabled(false);

		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10000;
	}

	// ----------------------------------------------------------------------------

	public boolean onSetActive()
	{
		ServicesWizardBOPage4 page4 = (ServicesWizardBOPage4) parentDialog.getPage(4);
		// The path is re-read on every activation, so going back to page 4 and changing it shows
		// up here. Page 4 updates getPath only on its own Next.
		_path.setText(page4.getPath());

		_parameters.requestFocus();

		return true;
	}

	// ----------------------------------------------------------------------------

	public boolean onWizardNext()
	{
		// _paramText stays null until the first Next, and empty text is passed to the VSO
		// unchanged.
		_paramText = _parameters.getText();
		_serviceVSO.setParameters(_paramText);
		return true;
	}

	// ----------------------------------------------------------------------------

	public String getParamText()
	{
		return _paramText;
	}

	// ----------------------------------------------------------------------------
}
