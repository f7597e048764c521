/*
 * Shows the first, welcome page of the erase-database wizard. Its three text areas are given the
 * system window-text colour for disabled text, so they read like normal text even when disabled.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class EraseDBWizBOPage1 extends ASBOPageBase
{
    public EraseDBWizBOPage1 (BOTabDialogBase dlg, Image wizLogo) throws Exception
    {
        super (dlg, "wiz.EraseDBWizGOPage1", wizLogo,
					  MessageText.getString("MSG_ERASE_WIZ_PAGE1"));
	    ((JTextArea) getField(_jlayout, "jtexta_welcome")).setDisabledTextColor (SystemColor
																.windowText);

    	((JTextArea) getField(_jlayout, "jtexta_1")).setDisabledTextColor(SystemColor.windowText);
    	((JTextArea) getField(_jlayout, "jtexta_2")).setDisabledTextColor(SystemColor.windowText);

	}
}
