/*
 * Final page of the index creation wizard. When it is shown, it copies the index name and column
 * list gathered by earlier pages into its display fields. On Finish it stores the typed comment
 * into the dialog's IndexVSO. Errors are logged at level 2 and also shown in a message box when a
 * frame is available.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IndexVSO;

/////////////////////////////////////////////////////////////////////

class IndexWizBOPage4 extends ASBOPageBase {
   	
	/** Constructor for IndexWizBOPage4 */
	
	public IndexWizBOPage4(BOTabDialogBase container, Image image) throws Exception {
		super(container, "wiz.IndexWizGOPage4", image, MessageText.getString("MSG_INDEX_WIZ_PAGE4"));	 			 		
	}
  
	/** Activates this page, showing the chosen index name and columns
	 * @return									always true
	 */
     
	public boolean onSetActive() {
		
		try {
    		// Page numbers 1 and 3 must hold this dialog's name page and column page, or these
    		// casts fail.
    		IndexWizBOPage1 namePage  = (IndexWizBOPage1)parentDialog.getPage(1);
    		IndexWizBOPage2 colPage = (IndexWizBOPage2)parentDialog.getPage(3);  
			
    		JLabel indexNameText = (JLabel)getField(_jlayout, "idxNameLabel");
    		indexNameText.setText(namePage.getIndexName());
    		
    		javax.swing.JTextArea cols = (JTextArea)getField(_jlayout, "columnListLabel");
    		cols.setText(colPage.getOnColumns());
    		// Sets the color used while the area is disabled, so the column list stays in the
    		// normal window text color.
    		cols.setDisabledTextColor(SystemColor.windowText);

	    } catch(SCException sce) {
			Frame parent = getFrame();
			String msg = MessageText.toString(sce);
			LogFile.println(msg, 2);
			// Without a frame the error is only logged.
			if (parent != null)
			    MessageBox.showError(parent, msg);					 
		}
	
		// True is returned even after an error, so the page still activates.
		return true;		

	}


    /**
     * the FINISH button was pressed, apply the changes
     */
	public boolean onWizardFinish() 
	{
		// set the comment 
		try {
			javax.swing.JTextArea commentTextArea = (javax.swing.JTextArea)getField(_jlayout, "textArea1");	
			String comment = commentTextArea.getText();
			((IndexVSO)(parentDialog.getVSO())).setComment(comment);
			// True lets the wizard go on finishing with the comment now set on the VSO.
			return true;
		} catch (Exception ex) {
			Frame parent = getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg, 2);
			if (parent != null)
				MessageBox.showError(parent, msg);					
			// False stops the finish, and the comment is not stored.
			return false;
		}
	}  

} // end of class IndexWizBOPage4
