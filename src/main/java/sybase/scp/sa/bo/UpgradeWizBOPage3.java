/*
 * Offers two options, both checked by default, that UpgradeWizard.onWizardFinish reads through
 * isUsingJava and isUsingJConnect. It passes them to the upgrade in both the file-based and the
 * connected case.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/*package-protected*/ class UpgradeWizBOPage3 extends ASBOPageBase
{
	private JCheckBox _boxJava;
	private JCheckBox _boxJConnect;

	public UpgradeWizBOPage3(BOTabDialogBase parentDialog, Image img) throws Exception
	{
		super(parentDialog, "wiz.UpgradeWizGOPage3", img, MessageText.getString("MSG_UPGRADE_WIZ_PAGE3"));

		JTextArea txta;
		txta = (JTextArea)this.getField(_jlayout, "jtexta_1");
		txta.setDisabledTextColor(SystemColor.windowText);
		txta = (JTextArea)this.getField(_jlayout, "jtexta_2");
		txta.setDisabledTextColor(SystemColor.windowText);
		txta = (JTextArea)this.getField(_jlayout, "jtexta_3");
		txta.setDisabledTextColor(SystemColor.windowText);
		
		_boxJava = (JCheckBox)this.getField(_jlayout,"boxJava");
		_boxJConnect = (JCheckBox)this.getField(_jlayout,"boxJConnect");
		
		// Both options start checked, so finishing without touching them requests both.
		_boxJava.setSelected(true);
		_boxJConnect.setSelected(true);
		
		// Nothing in this class changes the mask later, so these five bits stay set for this page.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}
	
	public boolean isUsingJava()
	{
		return _boxJava.isSelected();
	}
	
	public boolean isUsingJConnect()
	{
		return _boxJConnect.isSelected();
	}
}
