/*
 * Page that asks whether the wizard creates a Java class; on Next it writes that choice to the
 * JavaObjectWizard through setIsJavaClass, where the class-file page reads it back to decide
 * whether it applies.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class JavaObjectWizBOPage1 extends ASBOPageBase {

    private JRadioButton _checkbox_javaClass;

    public JavaObjectWizBOPage1(BOTabDialogBase parentDialog, Image banner)
	throws Exception {

	super(parentDialog, "wiz.JavaObjectWizGOPage1", banner, 
	      MessageText.getString("MSG_JAVA_OBJ_WIZ_PAGE1"));

	_checkbox_javaClass = (JRadioButton) getField(_jlayout, 
						      "checkbox_javaClass");

	// wizard buttons shown on this page
	_btnLayoutBitMask |= 0x1000;
	_btnLayoutBitMask |= 0x10;
	
	_btnLayoutBitMask |= 1;
	
	// show the label text in the normal text color
	JTextArea text;
	text = (JTextArea) getField(_jlayout, "mlabel_1");
	text.setDisabledTextColor(SystemColor.windowText);
	
	text = (JTextArea) getField(_jlayout, "mlabel_2");
	text.setDisabledTextColor(SystemColor.windowText);

    }

    /**
     * Always returns true, so this page never holds the wizard back; the radio button's state at
     * the moment Next is pressed replaces any earlier choice.
     */
    public boolean onWizardNext() {
	
	if (_checkbox_javaClass.isSelected()) {
	  ((JavaObjectWizard)parentDialog).setIsJavaClass(true);
	}
	else {
	  ((JavaObjectWizard)parentDialog).setIsJavaClass(false);
	}
	return true;
    }

}
