/*
 * Builds a wizard page from the "wiz.CompressWizGOPage1" layout with a bitmap and title, then sets
 * three text areas' disabled text color to the system window text color so their text keeps normal
 * contrast when disabled.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
*  This is a welcome page for compression wizard
**/

class CompressWizBOPage1 extends ASBOPageBase 
{

	///////////////////////////////////////////////////////////////////////////
	//
	// public methods
	//
	///////////////////////////////////////////////////////////////////////////

	public CompressWizBOPage1(BOTabDialogBase parentDialog, Image bitmap) throws Exception
	{
		super(	parentDialog, 
					"wiz.CompressWizGOPage1", 
					bitmap,
					MessageText.getString("MSG_COMPRESS_WIZ_PAGE1"));
		// getField looks each component up by name in the layout, and a component that is not a
		// JTextArea fails the cast.
		JTextArea jta;
		jta = (JTextArea)getField(_jlayout,  "jtexta_welcome");
		jta.setDisabledTextColor(SystemColor.windowText);
		jta = (JTextArea)getField(_jlayout,  "jtexta_1");
		jta.setDisabledTextColor(SystemColor.windowText);
		jta = (JTextArea)getField(_jlayout,  "jtexta_2");
		jta.setDisabledTextColor(SystemColor.windowText);
	}

}
