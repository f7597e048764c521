/*
 * First page of the start-server wizard. It offers two radio buttons, with PDS preselected in the
 * constructor. isNetworkServer reports whether NDS is chosen, and StartServerWizard reads it when
 * the wizard finishes.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class StartServerWizBOPage1 extends ASBOPageBase
{
	private JRadioButton _btnNDS;
	private JRadioButton _btnPDS;

	public StartServerWizBOPage1(BOTabDialogBase dlg, Image img)
		throws Exception
	{
		super(dlg, "wiz.StartServerWizGOPage1", img, MessageText.getString("MSG_START_SRV_WIZ_PAGE1"));
		_btnNDS = (JRadioButton)getField(_jlayout, "checkboxNDS");
		_btnPDS = (JRadioButton)getField(_jlayout, "checkboxPDS");

		// preselect the PDS option
		_btnPDS.setSelected(true);

		JTextArea jtext = (JTextArea)getField(_jlayout, "multiLineLabel2");
		jtext.setDisabledTextColor(SystemColor.windowText);
		jtext = (JTextArea)getField(_jlayout, "mlabel_1");
		jtext.setDisabledTextColor(SystemColor.windowText);
	}

	public boolean isNetworkServer()
	{
		// Returns false until the user selects the NDS button, because only PDS is preselected.
		return _btnNDS.isSelected();
	}
}
