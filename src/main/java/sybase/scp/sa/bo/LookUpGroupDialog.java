/*
 * Shows a LookUpGroupDlgBOPage built from a host file and a server list. After init, callers read
 * okClicked and getGroupName to learn whether OK was pressed and which group was chosen.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

public class LookUpGroupDialog extends ASBOTabDialogBase
{
    private LookUpGroupDlgBOPage _dlgPage;
    /**
     * Stays false unless onOk was accepted, so a dialog closed any other way reads as cancelled.
     */
    boolean _okClicked;

    public LookUpGroupDialog(Frame parentFrame)
    {
        super(parentFrame, true, 2);

    }

    public void init(String hostFile, Vector serverList)
    {
        try
        {
            String emptyString = new  String();
            String lookUptitle = MessageText.getString("MSG_LOOK_UP_GROUP");

            _dlgPage = new LookUpGroupDlgBOPage(this, hostFile, serverList, lookUptitle);

            initialize(_dlgPage.name);

            addBOPage(_dlgPage);

            render();
        }
        catch(Exception e)
        {
           // Errors while building or rendering the page are logged at level 2 and shown in an
           // error box when a frame exists.
           Frame  frm = getFrame();
           String msg = MessageText.toString(e);

           LogFile.println(msg, 2);
           if(frm != null)
               MessageBox.showError(frm, msg);
        }
    }

     public String getGroupName()
     {
        // Delegates to the page, so init must have created it first; until then _dlgPage is null.
        return _dlgPage.getGroupName();
     }

    public boolean onOk()
    {
        // If the base class rejects OK, the dialog stays open and _okClicked is unchanged.
        if (super.onOk())
        {
             _okClicked = true;
            closeDialog();
            return true;
        }
        return false;
    }

    public boolean onCancel()
    {
        if (super.onCancel())
        {
            _okClicked = false;
            closeDialog();
            return true;
        }
        return false;
    }

     public boolean okClicked()
     {
        return  _okClicked;
     }
}
