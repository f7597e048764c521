/*
 * Wizard page with two checkboxes: whether the service may interact and whether to start it once
 * created. Page 6's isLocal decides whether interaction can be chosen, and page 3's startup value
 * decides whether starting on creation is allowed. The _first flag makes the interact box default
 * to checked only once, so later visits keep the user's choice. onWizardNext records both choices;
 * only interaction is written to the VSO, while the start choice is read through getStartOnCreate.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;

class ServicesWizardBOPage7 extends ASBOPageBase
{
	// ----------------------------------------------------------------------------

	private ServiceVSO   _serviceVSO;
	/**
	 * _first stays true until the interact box has been auto-checked once, either at init or on
	 * the first activation while page 6 is local.
	 */
	private boolean		_interact, _first = true, _startOnCreate;
	private JCheckBox    _interactBox;
	private JCheckBox    _startBox;

	public ServicesWizardBOPage7(BOTabDialogBase parentDialog, Image icon) throws Exception
	{
		super(parentDialog, "wiz.ServicesWizGOPage7", icon, MessageText.getString("MSG_SERVICE_WIZ_PAGE7"));
		_serviceVSO  = (ServiceVSO) this.parentDialog.getVSO();
		_interactBox = (JCheckBox) getField(_jlayout, "jcheckb_1");
		_startBox    = (JCheckBox) getField(_jlayout, "jcheckb_2");

		JTextArea label = (JTextArea) getField(_jlayout, "jtexta_1");
		label.setDisabledTextColor(SystemColor.windowText);
		label = (JTextArea) getField(_jlayout, "jtexta_2");
		label.setDisabledTextColor(SystemColor.windowText);

		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10000;
	}

	// ----------------------------------------------------------------------------

	public void onInitDialog()
	{
		// When page 6 is not local at init, the box is disabled and _first stays true, so a later
		// local activation still checks it by default.
		if (((ServicesWizardBOPage6)parentDialog.getPage(6)).isLocal())
		{
			_interactBox.setSelected(true);
			_first = false;
		} else {
			_interactBox.setSelected(false);
			_interactBox.setEnabled(false);
		}
	}

	// ----------------------------------------------------------------------------

	public boolean onSetActive()
	{
		ServicesWizardBOPage3 page3 = (ServicesWizardBOPage3) parentDialog.getPage(3);
		ServicesWizardBOPage6 page6 = (ServicesWizardBOPage6) parentDialog.getPage(6);

		// startup type 4 cannot be started on creation
		if (page3.getStartup() == 4) {
			// Clearing the box as well as disabling it keeps an earlier check from being saved at
			// Next.
			_startBox.setSelected(false);
			_startBox.setEnabled(false);
		} else {
			// Re-enabling does not re-check the box, so a user who switches the startup back must
			// check it again.
			_startBox.setEnabled(true);
		}

		// cannot interact if not local system
		if (page6.isLocal()) {
			if (_first) {
				_interactBox.setSelected(true);
				_first = false;
			}
			_interactBox.setEnabled(true);
		} else {
			// Not being local clears the choice each time. Once _first is false, returning to
			// local leaves the box unchecked but enabled.
			_interactBox.setSelected(false);
			_interactBox.setEnabled(false);
		}

		return true;
	}

	// ----------------------------------------------------------------------------

	public boolean onWizardNext()
	{
		_interact = _interactBox.isSelected();
		_startOnCreate = _startBox.isSelected();
		_serviceVSO.setInteract(_interact);
		return true;
	}

	// ----------------------------------------------------------------------------

	public boolean getInteract()
	{
		// Both getters return the values captured at the last Next, and false before any Next.
		return _interact;
	}

	// ----------------------------------------------------------------------------

	public boolean getStartOnCreate()
	{
		return _startOnCreate;
	}

	// ----------------------------------------------------------------------------
}
