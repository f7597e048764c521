/*
 * Offers the template choices for a conflict-resolution trigger and reports the choice as a plain
 * index. The page treats itself as active only when page 4's timing is RESOLVE.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JComboBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TriggerVSO;

class TriggerWizBOPage5 extends ASBOPageBase {
	private JComboBox _template;
	
	public TriggerWizBOPage5(BOTabDialogBase parent, Image image) 
	   throws Exception {
		super(parent, "wiz.TriggerWizGOPage5", image,
			  MessageText.getString("MSG_TRIG_WIZ_PAGE5"));
		
		_template=(JComboBox) getField(_jlayout,"_template");
		// getTemplate returns the combo index, so the order of these addItem calls defines the
		// values: 0 is user-defined and 8 is earliest.
		_template.addItem(MessageText.getString("MSG_TRIG_USER_DEF"));
		_template.addItem(MessageText.getString("MSG_TRIG_MIN_VALUE"));
		_template.addItem(MessageText.getString("MSG_TRIG_MAX_VALUE"));
		_template.addItem(MessageText.getString("MSG_TRIG_AVG_VALUE"));
		_template.addItem(MessageText.getString("MSG_TRIG_ADDITIVE"));
		_template.addItem(MessageText.getString("MSG_TRIG_OVERWRITE"));
		_template.addItem(MessageText.getString("MSG_TRIG_DISCARD"));
		_template.addItem(MessageText.getString("MSG_TRIG_LATEST"));
		_template.addItem(MessageText.getString("MSG_TRIG_EARLIEST"));
		_template.setSelectedIndex(0);
		
		// Same mask as page 4: 0x10000 | 0x1000 | 0x10 | 1, so Next is on.
		_btnLayoutBitMask = 69649;
		
		((JTextArea) getField(_jlayout,"multiLineLabel1"))
	    	.setDisabledTextColor(SystemColor.windowText); 
       }
	
	public boolean onSetActive() {
		TriggerWizBOPage4 timingPage = 
			(TriggerWizBOPage4) parentDialog.getPage(4);
		// getTiming throws SCInternalException if page 4 has no timing selected.
		int timing = timingPage.getTiming();
		
		//this page only applies to conflict resolution triggers
		if (timing != TriggerVSO.RESOLVE) {
			return(false);
		}
		return(true);
	}
	
	public int getTemplate() {
		return(_template.getSelectedIndex());
	}
}
