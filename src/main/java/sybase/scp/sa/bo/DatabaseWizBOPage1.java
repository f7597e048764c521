/*
 * First page of the database wizard. It shows introductory text areas whose disabled text is drawn
 * in the system window text colour so it stays readable. When the wizard finishes, it marks the
 * dialog's database object as not an IQ database.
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
import sybase.scp.sa.so.DatabaseVSO;

class DatabaseWizBOPage1
    extends ASBOPageBase
{
    public DatabaseWizBOPage1(BOTabDialogBase parentDlg, Image titleImg) throws Exception
    {
        super(parentDlg, "wiz.DatabaseWizGOPage1", titleImg, MessageText.getString("MSG_DB_WIZ_PAGE1"));

        ((JTextArea) getField(_jlayout, "multiLineLabel2")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea) getField(_jlayout, "multiLineLabel3")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea) getField(_jlayout, "jtexta_1")).setDisabledTextColor(SystemColor.windowText);


    }

    // BOPage handlers

    public boolean  onWizardFinish()
    {
        // Returns true only once the flag is cleared; any exception is logged, shown if a frame is
        // available, and yields false.
        try {
            DatabaseVSO dbVSO = (DatabaseVSO) parentDialog.getVSO();
            dbVSO.setIQDB(false);
            return true;
        } catch (Exception e) {
            Frame frame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if(frame != null)
                MessageBox.showError(frame, msg);
        }
        return false;
    }

}
