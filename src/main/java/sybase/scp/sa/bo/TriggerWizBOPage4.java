/*
 * Picks the trigger's timing (before, after or conflict resolution) and its order number. The
 * suggested order is one past the highest existing before or after order among the table's
 * triggers. Each time the page is shown, onSetActive reads the type from page 2 and the level from
 * page 3 to decide which timings stay available. Radio selection events keep the order text
 * matched to the chosen timing.
 */
package sybase.scp.sa.bo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TriggersCtrVSO;
import sybase.scp.sa.so.TriggerVSO;

class TriggerWizBOPage4 extends ASBOPageBase 
						implements ItemListener {
	private JRadioButton _before;
	private JRadioButton _after;
	private JRadioButton _conflict;
	private JTextField _order;
	/**
	 * Highest existing before/after orders, read once in the constructor; each suggestion adds one
	 * to the matching value.
	 */
	private int _maxBeforeOrder;
	private int _maxAfterOrder;
	
	public TriggerWizBOPage4(BOTabDialogBase parent, Image image) 
	   throws Exception {
		super(parent, "wiz.TriggerWizGOPage4", image,
			  MessageText.getString("MSG_TRIG_WIZ_PAGE4"));
		
		_before=(JRadioButton) getField(_jlayout,"_before");
		_before.setSelected(true);
		
		_after=(JRadioButton) getField(_jlayout,"_after");
		_conflict=(JRadioButton) getField(_jlayout,"_conflict");
		_order=(JTextField) getField(_jlayout,"_order");
		
		_before.addItemListener(this);
		_after.addItemListener(this);
		_conflict.addItemListener(this);
		
		//determine the max order value of all of the triggers for the table		
		TriggersCtrVSO tctr = (TriggersCtrVSO) parentDialog.getVSO().getVSOforParent();
		_maxBeforeOrder = tctr.getMaxBeforeOrder();
		_maxAfterOrder = tctr.getMaxAfterOrder();		
		// The default matches the preselected before timing; for example, a maximum before order
		// of 3 gives "4".
		_order.setText(String.valueOf(_maxBeforeOrder+1));
		
		// 69649 equals 0x10000 | 0x1000 | 0x10 | 1, so Next is on from the start.
		_btnLayoutBitMask = 69649;
        
		((JTextArea) getField(_jlayout,"multiLineLabel1"))
		    .setDisabledTextColor(SystemColor.windowText);       
		
		((JPanel) getField(_jlayout,"jpanel_1")).
			setBorder(javax.swing.BorderFactory.createTitledBorder(
			        new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED,
				                new Color(0, 0, 0), new Color(255, 255, 255)),
				        "Timing",
				        javax.swing.border.TitledBorder.LEFT,
				        javax.swing.border.TitledBorder.TOP,
				        new Font("Dialog", Font.PLAIN, 12),
				        new Color(0, 0, 128)));
		
		((JPanel) getField(_jlayout,"jpanel_2")).
			setBorder(javax.swing.BorderFactory.createTitledBorder(
			        new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED,
				                new Color(0, 0, 0), new Color(255, 255, 255)),
			        "Order",
				        javax.swing.border.TitledBorder.LEFT,
				        javax.swing.border.TitledBorder.TOP,
				        new Font("Dialog", Font.PLAIN, 12),
				        new Color(0, 0, 128)));
    }
	
	public boolean onSetActive() {
		int triggerType;
		boolean statementLevel;
		TriggerWizBOPage2 columnsPage = 
			(TriggerWizBOPage2) parentDialog.getPage(2);			
		TriggerWizBOPage3 levelPage = 
			(TriggerWizBOPage3) parentDialog.getPage(3);
		triggerType = columnsPage.getTriggerType();
		// Conflict resolution is offered only when the type equals UPDATE or UPDATE_OF exactly. A
		// mix such as INSERT | UPDATE compares unequal, so it disables the option.
		if ((triggerType == TriggerVSO.UPDATE) ||
			(triggerType == TriggerVSO.UPDATE_OF)) {
			//if a type of update or update of column is selected, 
			//enable the conflict resolution option
			_conflict.setEnabled(true);
		} else {
			//disable the conflict resolution option
			_conflict.setEnabled(false);
			// A selection that has just been disabled is moved to after, with the order reset to
			// the after maximum plus one.
			if (_conflict.isSelected()) {
				//conflict option was selected, but now is disabled.  
				//switch to  the "after" option
				_after.setSelected(true);
				
				//reset the order value
				_order.setText(String.valueOf(_maxAfterOrder+1));
			}	
		}
		statementLevel = levelPage.isStatementLevel();
		// Runs after the type check, so statement level disables conflict even when the type step
		// enabled it. The order is set explicitly because setSelected fires no item event when
		// after was already selected.
		if (statementLevel) {
			_before.setEnabled(false);
			_conflict.setEnabled(false);
			
			//grey out the before/after.  Force the after.
			_after.setSelected(true);
			_order.setText(String.valueOf(_maxAfterOrder+1));
		} else {
			_before.setEnabled(true);
		}
		
		return(true);
	}
	
	public void itemStateChanged(ItemEvent e) {
		// Only SELECTED events change the order. After uses the after maximum, while before and
		// conflict both use the before maximum.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			//if the timing changed then change the default order value
			if (e.getItemSelectable() == _after) {
				_order.setText(String.valueOf(_maxAfterOrder+1));
			} else {
				_order.setText(String.valueOf(_maxBeforeOrder+1));
			}
		}
	}
	
	//1 = before, 2 = after, 3 = conflict resolution
	public int getTiming() {
		if (_before.isSelected()) {
			return(TriggerVSO.BEFORE);
		} else if (_after.isSelected()) {
			return(TriggerVSO.AFTER);
		} else if (_conflict.isSelected()) {
		    return(TriggerVSO.RESOLVE);
	    } else {
	    	// Reached only if no timing button is selected.
	    	throw new SCInternalException(this); //should not be here
	    }
	}
	
	public int getOrder() {
		// The order text is parsed as it stands, so empty or non-numeric text throws
		// NumberFormatException.
		return((new Integer(_order.getText())).intValue());
	}
}
