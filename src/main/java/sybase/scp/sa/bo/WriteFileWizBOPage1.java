/*
 * Builds a wizard page from the "wiz.WriteFileWizGOPage1" layout and gives its three text areas
 * the system window-text color for disabled text.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class WriteFileWizBOPage1 extends ASBOPageBase {
// CONSTRUCTOR
public WriteFileWizBOPage1(BOTabDialogBase parentDialog,Image image) throws Exception {
    super(parentDialog,"wiz.WriteFileWizGOPage1",image,MessageText.getString("MSG_WRITEFILE_WIZ_PAGE1"));

    // With this color the areas, when disabled, show their text in the same color as normal window
    // text.
    SystemColor textColor=SystemColor.windowText;

    JTextArea welcomeArea=(JTextArea)getField(_jlayout,"jtexta_welcome");
    welcomeArea.setDisabledTextColor(textColor);

    JTextArea textArea1=(JTextArea)getField(_jlayout,"jtexta_1");
    textArea1.setDisabledTextColor(textColor);

    JTextArea textArea2=(JTextArea)getField(_jlayout,"jtexta_2");
    textArea2.setDisabledTextColor(textColor);
    }
// END OF CLASS
}
