/*
 * Second wizard step, which chooses the kind of store for the new dbspace. The constructor marks
 * the shared DBSpaceVSO as an IQ store, and onInitDialog shows that state in the radio buttons. On
 * Next, the selection is written back as the store flag and a space type key. Failures from the
 * VSO are logged and shown, and the wizard stays on this page.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JRadioButton;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBSpaceVSO;

/**
 * This class defines the DBSpace wizard store type page
 */
class DBSpaceWizBOPage2 extends ASBOPageBase	{

    private    JRadioButton         _checkboxIQ;
    private    JRadioButton         _checkboxTEMP;
	
    /**
    * Constructor
    */
    public DBSpaceWizBOPage2(BOTabDialogBase parentDialog,
                             Image imageClass)
        throws Exception    {
        super(parentDialog,
                "wiz.DBSpaceWizGOPage2",
                imageClass,
                MessageText.getString("MSG_DBS_WIZ_PAGE2"));

        _checkboxIQ = (JRadioButton)getField(_jlayout, "checkboxIQ");
        _checkboxTEMP = (JRadioButton)getField(_jlayout, "checkboxTEMP");
		
		((DBSpaceVSO)parentDialog.getVSO()).setDBIQStore();	
    }

    /**
    * Initial the dialog
    */
    public void onInitDialog() {
		_btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

		// When the VSO reports an IQ store, the IQ button is preselected; otherwise both choices
		// are disabled and left as they are.
		if (((DBSpaceVSO)parentDialog.getVSO()).isDBIQStore()){
			_checkboxTEMP.setSelected(false);
			_checkboxIQ.setSelected(true);
		} else{
			_checkboxIQ.setEnabled(false);
			_checkboxTEMP.setEnabled(false);	
		}
        return;
    }

	/**
    * On Activate the dialog
    */
    public boolean onSetActive() {
        return false;
    }

    /**
     * Moving to the third page
     */
    public boolean onWizardNext() {
        try {
			((DBSpaceVSO)parentDialog.getVSO()).setIQStore(_checkboxIQ.isSelected());
			((DBSpaceVSO)parentDialog.getVSO()).setIQDBSpaceType("MSG_IQSTORE");
			if(_checkboxTEMP.isSelected())
				((DBSpaceVSO)parentDialog.getVSO()).setIQDBSpaceType("MSG_TEMPSTORE");
        }catch (Exception e) {
			Frame parentFrame = getFrame();
			String message = MessageText.toString(e);
			LogFile.println (message, 2);
			if (parentFrame != null)
					MessageBox.showError(parentFrame, message);
			return false;
		}
        return true;
    }

}
