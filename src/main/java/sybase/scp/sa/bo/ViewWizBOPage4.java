package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ViewVSO;

/** 
***********************************************************************
Page 4 of the View Wizard - The final page with the final comment string 
  and a finish button 
**********************************************************************/
class ViewWizBOPage4 extends ASBOPageBase
    {
////////////////////////////////////////////////////////////////////////
public ViewWizBOPage4(BOTabDialogBase p, Image icon)
    throws Exception
    {
    super(p, "wiz.ViewWizGOPg4", icon, MessageText.getString("MSG_VIEW_WIZ_PAGE4"));
    }

////////////////////////////////////////////////////////////////////////
// refresh the name and owner text fields 
public boolean onSetActive()
    {
    // Shows the raw page-1 text, not the escaped and quoted name already set on the VSO.
    try {
	// dig out the first view page and extract the new view name and owner name
	ViewWizBOPage1 viewPage = (ViewWizBOPage1)parentDialog.getPage(1);
	// set these displays accordingly
	JLabel viewNameTxt = (JLabel)getField(_jlayout, "label4");
	viewNameTxt.setText(viewPage.getViewName());
	JLabel viewOwnerTxt = (JLabel)getField(_jlayout, "label5");
	viewOwnerTxt.setText(viewPage.getViewOwner());
	}
    catch (SCException exc)
        {
	// output to the log and a messagebox
	Frame fr = getFrame();
	String errMsg = MessageText.toString(exc);
	LogFile.println(errMsg, 2);
	if (fr != null)
	    MessageBox.showError(fr, errMsg);
	}
    // Returns true even after an error, so the page still shows, possibly with labels not updated.
    return true;
    }

///////////////////////////////////////////////////////////////////////////
// store the comment on the view VSO 
public boolean onWizardFinish()
    {
    try {
	// pull the comment from the box and set it on the view VSO
	JTextArea txtArea = (JTextArea)getField(_jlayout, "textArea1");
	String comment = txtArea.getText();
	// This is the same VSO whose name page 1 set on Next.
	ViewVSO vso = (ViewVSO)parentDialog.getVSO();
	vso.setComment(comment);
	}
    catch (Exception exc)
	{
 	// output to the log and a messagebox
	Frame fr = getFrame();
	String errMsg = MessageText.toString(exc);
	LogFile.println(errMsg, 2);
	if (fr != null)
	    MessageBox.showError(fr, errMsg);
	// False reports the failure to the dialog so Finish does not complete.
	return false;
	}
    // everything past validation
    return true;
    }
}
