/*
 * Runs the Message Type properties dialog, either to create a new message type or to edit an
 * existing one, as chosen by the newType flag given at construction. The init method builds the
 * pages. When creating, it first makes a fresh MessageTypeVSO under the parent container's VSO and
 * installs it. The remote users page is added only for an existing type. The onOk method writes
 * the VSO back only when the base check passes and something changed: it creates a new type and
 * deploys an existing one. Errors are logged and shown to the user.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.MessageTypeVSO;

public class MessageTypeProperties extends ASPropertiesBase
{
    /**
     * Shared by all instances; each new type takes the current count as its starting name, then
     * the count goes up, e.g. the first new type is named "0" and the next "1".
     */
    private static long _numMessageTypesCreated = 0;

    /**
     * True when adding a new Message Type; False when showing Properties for Message Type.
     */
    private boolean _newType;
    private sctBaseContainer _parentCtr = null;

    public MessageTypeProperties(Frame frame, boolean modal, sctBaseItem anItem, boolean newType)
    {
        super(frame, modal, anItem);

        // In create mode the item passed in must be the parent container, because init takes its
        // VSO as the parent of the new type.
        if (newType)
        {
            _parentCtr = (sctBaseContainer)anItem;
        }
        _newType = newType;
        setExtensionRegister(ExtensionInfo.MessageTypePR);
    }

    public void init(String title)
    {
        try
        {
            if (_newType)
            {
                String newTypeName = String.valueOf(_numMessageTypesCreated++);
                VSOBase newTypeVSO = new MessageTypeVSO(newTypeName, ((sctBaseItem)_parentCtr).getVSO());
                setVSO(newTypeVSO);
            }
            super.initialize(title);
            addBOPage(new MessageTypePropBOPage1(this, _newType));
            if (!_newType)
            {
                addBOPage(new MessageTypePropBOPage2(this));
            }

            render();
        }
        catch (Exception e)
        {
            Frame parent = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (parent != null)
                MessageBox.showError(parent, msg);
        }
    }

    /**
     * This method is invoked after the user clicks
     * on the OK button of the Message Type property dialog.
     */
    public boolean onOk()
    {
        boolean rc = super.onOk();

        // Nothing is written when the base check fails or no page was modified.
        if (rc && isModified())
        {
            try
            {
                if (_newType)
                {
                    getVSO().create();
                }
                else
                {
                    getVSO().deploy();
                }
            }
            catch (Exception e)
            {
                Frame parent = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println(msg, 2);
                if (parent != null)
                    MessageBox.showError(parent, msg);
                // A failed create or deploy makes onOk return false.
                rc = false;
            }
        }

        /* Release the registered properties VSO and its subscription.*/
        releaseSOEventHook(rc);

        return rc;
    }
}
