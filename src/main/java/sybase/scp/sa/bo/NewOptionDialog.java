/*
 * A modal dialog that asks for an option name and value for a user, using one NewOptionBOPage, and
 * tells the caller whether the user confirmed it. The display method builds and renders the page
 * and then disposes the window. The onOk method, called when the page's OK button is pressed,
 * copies the name and value from the page into the public fields and clears the cancelled flag.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

/**
* Dialog which contains the group/user option name page
* of the Add option dialog.
*/
class NewOptionDialog extends ASBOTabDialogBase
{
    private NewOptionBOPage _dlgPage;
    private boolean _cancelled;
    public String _opName;
    public String _opValue;

    public NewOptionDialog(Frame theFrame)
    {
        super(theFrame, true, 2);
        // Stays true unless onOk succeeds, so cancelling or an error makes display return false.
        _cancelled = true;
    }

    public boolean display(UserVSO user)
    {
        try
        {
            setActionButtons(false);
            _dlgPage = new NewOptionBOPage(this, user);
            initialize(_dlgPage.name);
            addBOPage(_dlgPage);
            render();
            ((Window)getGO()).dispose();
        }
        catch (Exception e)
        {
            Frame parent = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (parent != null)
                MessageBox.showError(parent, msg);
        }
        return !_cancelled;
    }

    public boolean onOk()
    {
        if (super.onOk())
        {
            _cancelled = false;
            _opName = _dlgPage._opName;
            _opValue = _dlgPage._opValue;
            super.closeDialog();
            return true;
        }
        return false;
    }
}
