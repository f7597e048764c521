// Stand-in for the console host's page of a BOTabDialogBase: holds the page's layout (GO) and
// reads the layout's public fields by name; the plug-in overrides the callbacks.
package sybase.scf.bo;

import java.awt.Component;
import java.awt.Frame;

import sybase.scf.go.GOJPage;
import sybase.scf.go.GOPage;
import sybase.scf.util.LogFile;

public class BOPageBase
{
    public BOTabDialogBase parentDialog;
    public String name;

    private Component _go;
    private boolean _modified = false;

    public BOPageBase(BOTabDialogBase parent)
    {
        parentDialog = parent;
    }

    public BOTabDialogBase getParentDialog()
    {
        return parentDialog;
    }

    public Frame getFrame()
    {
        return parentDialog.getFrame();
    }

    public void setGO(GOPage go)
    {
        _go = go;
    }

    public void setGOJPage(GOJPage go)
    {
        _go = go;
    }

    public Component getGO()
    {
        return _go;
    }

    public Component getGOComponent()
    {
        return _go;
    }

    // The layout's public field of that name.
    public Object getField(Object layout, String fieldName)
    {
        try
        {
            return layout.getClass().getField(fieldName).get(layout);
        }
        catch (Exception e)
        {
            LogFile.println("No field " + fieldName + " in " + layout.getClass().getName(), 2);
            return null;
        }
    }

    public boolean isModified()
    {
        return _modified;
    }

    public void setModified(boolean modified)
    {
        _modified = modified;
    }

    public int getWizardButtonLayout()
    {
        return 0;
    }

    // Callbacks; the plug-in overrides them.

    public void onInitDialog()
    {
    }

    public void refresh() throws Exception
    {
    }

    public boolean onSetActive()
    {
        return true;
    }

    public boolean onOk()
    {
        return true;
    }

    public boolean onCancel()
    {
        return true;
    }

    public boolean onWizardNext()
    {
        return true;
    }

    public boolean onWizardBack()
    {
        return true;
    }

    public boolean onWizardFinish()
    {
        return true;
    }
}
