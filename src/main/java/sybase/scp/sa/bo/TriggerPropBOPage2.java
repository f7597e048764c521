/*
 * Fills the read-only definition page of the trigger properties dialog. The constructor checks
 * that the dialog's VSO is a trigger, keeps it, then calls refresh, which writes timing, event
 * type, level and order into labels found by name in the page layout.
 */
package sybase.scp.sa.bo;

import javax.swing.JLabel;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TriggerVSO;

/**
 *  Definition Page.
 */
class TriggerPropBOPage2 extends ASBOPageBase {

    TriggerVSO _trigger;

    public TriggerPropBOPage2(BOTabDialogBase parentDialog) throws Exception {
	super(parentDialog, "prop.TriggerPropGOPage2", null);
	// This page has no listeners and no onOk; it only shows values loaded from the VSO.
	if(!(parentDialog.getVSO() instanceof TriggerVSO))
	    throw new SCInternalException();
	// refresh reads this field, so it must be set before the call below; a later refresh re-reads
	// the VSO and overwrites every label.
	_trigger = (TriggerVSO)(parentDialog.getVSO());
	refresh();
    }


    // OVERRIDES

    public void refresh() throws Exception {
	// Timing
	JLabel theTimingLabel = (JLabel)getField(_jlayout, "Timing");
	// A timing matching none of the three constants leaves the label empty.
	int theTiming = _trigger.getTiming();
	// Timing and type follow the same rules as timingToString and triggerTypeToString in
	// TriggerBO: bit 8 replaces the event list.
	theTimingLabel.setText(((theTiming == TriggerVSO.BEFORE)? MessageText.getString("MSG_TRIG_BEFORE") : ((theTiming == TriggerVSO.AFTER)? MessageText.getString("MSG_TRIG_AFTER") : ((theTiming == TriggerVSO.RESOLVE)? MessageText.getString("MSG_TRIG_RESOLVE") : ""))));
	// Type
	int theType = _trigger.getTriggerType();
	JLabel theTypeLabel = (JLabel)getField(_jlayout, "Type");
	// For example, with the delete and update bits set the label reads the delete text, ", ", then
	// the update text; with no bits it stays empty.
	var theDisplayStr = "";
	if((theType & TriggerVSO.DELETE) != 0)
	    theDisplayStr = MessageText.getString("MSG_TRIG_DELETE");
	if((theType & TriggerVSO.INSERT) != 0) {
	    if(theDisplayStr.length() != 0)
		theDisplayStr += ", ";
	    theDisplayStr += MessageText.getString("MSG_TRIG_INSERT");
	}
	if((theType & TriggerVSO.UPDATE) != 0) {
	    if(theDisplayStr.length() != 0)
		theDisplayStr += ", ";
	    theDisplayStr += MessageText.getString("MSG_TRIG_UPDATE");
	}
	if((theType & TriggerVSO.UPDATE_OF) != 0)
	    theDisplayStr = MessageText.getString("MSG_TRIG_UPDATE_COL");
	theTypeLabel.setText(theDisplayStr);
	// Level
	JLabel theLevelLabel = (JLabel)getField(_jlayout, "Level");
	// Any trigger that is not statement level is shown as row level.
	if(_trigger.isStatementLevel())
	    theLevelLabel.setText(MessageText.getString("MSG_TRIG_STMT_LEVEL"));
	else
	    theLevelLabel.setText(MessageText.getString("MSG_TRIG_ROW_LEVEL"));
	// Order
	((JLabel)getField(_jlayout, "Order")).setText(String.valueOf(_trigger.getOrder()));
    }

}
