/*
 * Shows a read-only summary of the choices made on pages 1 through 4 each time it becomes active,
 * and collects an optional comment. The summary text is rebuilt on every activation, so it
 * reflects the latest answers even after going back and changing them.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TriggerVSO;

class TriggerWizBOPage6 extends ASBOPageBase {
	private JTextArea _comment;
	private JLabel _name;
	private JLabel _triggerType;
	private JLabel _timing;
	private JLabel _level;
	
	public TriggerWizBOPage6(BOTabDialogBase parent, Image image) 
	   throws Exception {
		super(parent, "wiz.TriggerWizGOPage6", image,
			  MessageText.getString("MSG_TRIG_WIZ_PAGE6"));
		_comment=(JTextArea) getField(_jlayout,"_comment");
		_name=(JLabel) getField(_jlayout,"_name");
		_triggerType=(JLabel) getField(_jlayout,"_triggerType");
		_timing=(JLabel) getField(_jlayout,"_timing");
		_level=(JLabel) getField(_jlayout,"_level");
		
		// 65809 equals 0x10000 | 0x100 | 0x10 | 1; unlike the other pages it does not include
		// 0x1000.
		_btnLayoutBitMask = 65809;
    }
	
	public boolean onSetActive() {
		// Page numbers 1 to 4 must map to these page classes, or the casts fail with
		// ClassCastException.
		TriggerWizBOPage1 namePage = 
			(TriggerWizBOPage1) parentDialog.getPage(1);
		TriggerWizBOPage2 typePage = 
			(TriggerWizBOPage2) parentDialog.getPage(2);
		TriggerWizBOPage3 levelPage = 
			(TriggerWizBOPage3) parentDialog.getPage(3);
		TriggerWizBOPage4 timingPage = 
			(TriggerWizBOPage4) parentDialog.getPage(4);
		_name.setText(namePage.getTriggerName());
		
		int triggerType = typePage.getTriggerType();
		
		String triggerTypeString = "";
		// Event names are joined with ", " in delete, insert, update order; for example, INSERT |
		// UPDATE yields the insert text, a comma, then the update text.
		if ((triggerType & TriggerVSO.DELETE) != 0) {
			triggerTypeString = MessageText.getString("MSG_TRIG_DELETE");
		}
		if ((triggerType & TriggerVSO.INSERT) != 0) {
			if (triggerTypeString.length() != 0) {
				triggerTypeString = triggerTypeString + ", ";
			}
			triggerTypeString = triggerTypeString + MessageText.getString("MSG_TRIG_INSERT");
		}
		if ((triggerType & TriggerVSO.UPDATE) != 0) {
			if (triggerTypeString.length() != 0) {
				triggerTypeString = triggerTypeString + ", ";
			}
			triggerTypeString = triggerTypeString + MessageText.getString("MSG_TRIG_UPDATE");
		}
		// UPDATE_OF replaces the whole string rather than being appended, since page 2 never
		// combines it with the other flags.
		if ((triggerType & TriggerVSO.UPDATE_OF) != 0) {
			triggerTypeString = MessageText.getString("MSG_TRIG_UPDATE_COL");
		}
		_triggerType.setText(triggerTypeString);
		
		int timing = timingPage.getTiming();
		// A timing outside BEFORE, AFTER and RESOLVE would show an empty label, though getTiming
		// throws before returning any other value.
		_timing.setText((timing==TriggerVSO.BEFORE) ? 
				MessageText.getString("MSG_TRIG_BEFORE") :
				(timing==TriggerVSO.AFTER) ? 
					MessageText.getString("MSG_TRIG_AFTER") :
					(timing==TriggerVSO.RESOLVE) ?
							MessageText.getString("MSG_TRIG_RESOLVE") : "");
		
		boolean statementLevel = levelPage.isStatementLevel();
		if (statementLevel) {
			_level.setText(MessageText.getString("MSG_TRIG_STMT_LEVEL"));
		} else {
			_level.setText(MessageText.getString("MSG_TRIG_ROW_LEVEL"));
		}
		
		return(true);
	}
	
	/**
	 * Returns whatever is in the text area, including an empty string when nothing was typed.
	 */
	public String getComment() {
		return(_comment.getText());
	}
}
