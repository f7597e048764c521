/*
 * Second wizard page: it shows log information for the database chosen on the first page. On
 * activation it reads the path from page 1, asks the dialog's ChangeLogVSO for that database's log
 * info and puts the result in a text area. The lookup runs on the first activation and afterwards
 * only when the path differs from the last one that loaded successfully.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ChangeLogVSO;

class ChangeLogWizBOPage2 extends ASBOPageBase {

    public ChangeLogWizBOPage2(BOTabDialogBase par, Image icon) throws Exception {
	super(par, "wiz.ChangeLogWizGOPage2", icon, MessageText.getString("MSG_CHANGE_LOG_WIZ_PAGE2"));
	_logInfoField = (JTextArea) getField(_jlayout, "textLogInfo");
	
	// wizard button layout flags
	_btnLayoutBitMask |= 0x10000;
	_btnLayoutBitMask |= 0x1000;
	_btnLayoutBitMask |= 0x100;
	_btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

	((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
	((JTextArea)getField(_jlayout, "multiLineLabel2")).setDisabledTextColor(SystemColor.windowText);

    }

    public boolean onSetActive() {
	// Assumes index 1 of the parent dialog holds the first-page instance; the cast fails
	// otherwise.
	ChangeLogWizBOPage1 page1 = (ChangeLogWizBOPage1) parentDialog.getPage(1);
	String currentDBName = page1.getDBName();

	// reload the log info only when the database changed
	if(!_firstTime && _dbName.equals(currentDBName)) {
	    return true;
	}
	
	try {
	    ChangeLogVSO next = (ChangeLogVSO) parentDialog.getVSO();

	    String logInfo = next.getLogInfo(currentDBName);
	    _logInfoField.setText(logInfo);
	    // The cached name and flag change only after a successful load, so a failed lookup is
	    // tried again the next time the page is shown.
	    _dbName = currentDBName;
	    _firstTime = false;
	}
	catch(Exception ex) {    
	    Frame frame = getFrame();
	    String msg = MessageText.toString(ex);

	    LogFile.println(msg, 2);
	    if(frame != null) {
		MessageBox.showError(frame, msg);
	    }
	}
	// Returns true even after an error, so the page is still shown with whatever text it held
	// before.
	return true;
	
    }
    
    private JTextArea _logInfoField;
    private String _dbName = new String("");
    private boolean _firstTime = true;
}
