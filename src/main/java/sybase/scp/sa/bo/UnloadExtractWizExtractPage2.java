/*
 * Wizard page with four check boxes that choose whether foreign keys, stored procedures, triggers
 * and views are extracted. All four start checked, the page hides itself in wizard mode 0, and
 * each getter reads one box's state.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class UnloadExtractWizExtractPage2 extends ASBOPageBase
{
	/**
	 * Each getter reads its box directly, so callers get the state at the moment of the call, not
	 * a value saved when Next was pressed.
	 */
	private JCheckBox _extractForeignKeys;
	private JCheckBox _extractStoredProcs;
	private JCheckBox _extractTriggers;
	private JCheckBox _extractViews;

	//---------------------------------------------------------

	public UnloadExtractWizExtractPage2 (
		BOTabDialogBase parent,
		Image hintImage) throws Exception
	{
		// Initialize variables
		super(parent,
			  "wiz.UnloadExtractWizGOPageX2",
			  hintImage,
			  MessageText.getString ("MSG_UNL_EXT_WIZ_PAGEX2"));

		// Assign Data Members
        // Object type check boxes
        _extractForeignKeys = (JCheckBox)getField (_jlayout, "foreignKeys");
        // Layout names differ from field names; for example, the box named storedProcedures is the
        // one isExtractProcs reports.
        _extractStoredProcs = (JCheckBox)getField (_jlayout, "storedProcedures");
        _extractTriggers = (JCheckBox)getField (_jlayout, "triggers");
        _extractViews = (JCheckBox)getField (_jlayout, "views");

		// Default values for the entries
		_extractForeignKeys.setSelected (true);
		_extractStoredProcs.setSelected (true);
		_extractTriggers.setSelected (true);
		_extractViews.setSelected (true);

		// Selected pushbutton layout
		_btnLayoutBitMask |= 0x10000;
		// Unlike the directory and remote-user pages, nothing in this class clears 0x1000, so this
		// page never blocks moving forward.
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

        // Make disabled JTextAreas use the window text color
        JTextArea mlabel_1;
        mlabel_1 = (JTextArea)getField (_jlayout,
                                                "mlabel_1");
        // windowText keeps the description readable while the area stays disabled, instead of
        // being drawn in the dimmed disabled color.
        mlabel_1.setDisabledTextColor(SystemColor.windowText);
    }

	//---------------------------------------------------------
	// BOPageBase implementation
	//---------------------------------------------------------

	public boolean onSetActive ()
	{
		// Page not shown in wizard mode 0
		if (((UnloadExtractDBWizard)parentDialog).getWizardMode () == 0)
			return (false);
		else
			return (true);
	}

	//---------------------------------------------------------
	// Methods for obtaining data members

	public boolean isExtractForeignKeys ()
	{
		// True when checked, which is the default the constructor sets; the same holds for the
		// three getters below.
		return (_extractForeignKeys.isSelected ());
	}

	//---------------------------------------------------------

	public boolean isExtractProcs ()
	{
		return (_extractStoredProcs.isSelected ());
	}

	//---------------------------------------------------------

	public boolean isExtractTrigger ()
	{
		return (_extractTriggers.isSelected ());
	}

	//---------------------------------------------------------

	public boolean isExtractViews ()
	{
		return (_extractViews.isSelected ());
	}
}
