/*
 * Collects the trigger name on the first wizard page and keeps the Next button in step with the
 * name field. Each edit to the field recomputes bit 0x1000 of the page's button mask and pushes
 * the mask to the parent dialog. On Next, the name is written into the dialog's TriggerVSO. Any
 * exception from that write is logged and shown, and the method returns false.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TriggerVSO;

class TriggerWizBOPage1 extends ASBOPageBase 
				      implements DocumentListener  {
	private JTextField _name;

	public TriggerWizBOPage1(BOTabDialogBase parent, Image image) 
	   throws Exception {
		// Next starts off because 0x1000 is not set here; the first edit to the name field sets
		// it.
		super(parent, "wiz.TriggerWizGOPage1", image,
			  MessageText.getString("MSG_TRIG_WIZ_PAGE1"));
		_name=(JTextField) getField(_jlayout,"_name");
		// Registering this page as the document listener is what drives changedUpdate, and with it
		// the Next state, on every keystroke.
		_name.getDocument().addDocumentListener(this);
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
		((JTextArea) getField(_jlayout,"multiLineLabel1"))
		    .setDisabledTextColor(SystemColor.windowText);       
		((JTextArea) getField(_jlayout,"multiLineLabel2"))
		    .setDisabledTextColor(SystemColor.windowText);       
    }
    
    /**
     * Returns true only when setName completes without throwing; every exception path falls
     * through to the final return false.
     */
    public boolean onWizardNext() {
		try {
			TriggerVSO trigger = 
				(TriggerVSO) parentDialog.getVSO();
			trigger.setName(getTriggerName());
			return(true);			
		} catch (Exception ex) {
			// An exception whose message equals "MSG_DUPLICATE_NAME" gets a formatted message
			// built from the trigger type and the entered name. Any other exception is reported
			// through MessageText.toString.
			if ("MSG_DUPLICATE_NAME".equals(ex.getMessage())) {
				MessageText msgText = 
					new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"),
									MessageText.getString("MSG_TRIGGER_TYPE"),
									getTriggerName());
				String msg = msgText.toString();
				Frame frame = getFrame();
				LogFile.println(msg,2);
				// The error is always logged at level 2, but it is shown in a dialog only when a
				// frame is available.
				if (null != frame) {
					MessageBox.showError(frame,msg);
				}				
			} else {
				Frame frame = getFrame();
				String msg = MessageText.toString(ex);
				LogFile.println(msg,2);
				if (null != frame) {
			    	MessageBox.showError(frame,msg);
				}
			}
	    } //end catch
		return(false);
	}
	
    public void changedUpdate(DocumentEvent e) {
    	// Documents that do not belong to the name field are ignored, so the mask only follows the
    	// name text.
    	if (e.getDocument() == _name.getDocument()) {
    		//the next button is only available once a name is entered
    		if (_name.getText().length() == 0) {
    			_btnLayoutBitMask &= (~0x1000);
    		} else {
    			_btnLayoutBitMask |= 0x1000;
    		}
    		parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
    	}
    }
    
    public void insertUpdate(DocumentEvent e) {
    	// Insertions and removals both go through changedUpdate, so typing or deleting recomputes
    	// Next the same way. For example, deleting the last character clears 0x1000.
    	changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
    	changedUpdate(e);
    }
    
    /**
     * Returns the raw field text with no trimming, so a name made only of spaces still counts as
     * non-empty for Next.
     */
    public String getTriggerName() {
    	return(_name.getText());
    }
}
