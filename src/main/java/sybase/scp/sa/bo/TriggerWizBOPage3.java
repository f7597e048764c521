/*
 * Holds the choice between a row-level trigger and a statement-level one, with row level selected
 * by default. The timing and summary pages read the choice through isStatementLevel.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class TriggerWizBOPage3 extends ASBOPageBase {
	private JRadioButton _row;
	
	public TriggerWizBOPage3(BOTabDialogBase parent, Image image) 
	   throws Exception {
		super(parent, "wiz.TriggerWizGOPage3", image,
			  MessageText.getString("MSG_TRIG_WIZ_PAGE3"));
		_row=(JRadioButton) getField(_jlayout,"_row");
		_row.setSelected(true);
		
		_btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
        _btnLayoutBitMask |= 0x10000;
        // Next is allowed from the start, since a level is always preselected.
        _btnLayoutBitMask |= 0x1000;
        
		((JTextArea) getField(_jlayout,"multiLineLabel1"))
		    .setDisabledTextColor(SystemColor.windowText);       
    }
	
	/**
	 * Any state other than _row being selected counts as statement level.
	 */
	public boolean isStatementLevel() {
		if (_row.isSelected()) {
			return(false);
		}
		return(true);
	}
}
