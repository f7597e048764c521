package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;

/**
 * This class provides a BOTabDialog used to display database space properties.
 */
public class DBSpaceProperties extends ASPropertiesBase
{
	/**
     * constructor
     */
	public DBSpaceProperties(Frame parent, boolean modal, sctBaseItem bo)
    {
		super(parent, modal, bo);
        // The extension register is set in the constructor, before init builds the pages.
        this.setExtensionRegister(ExtensionInfo.DBSpacePR);
	}

	/**
     * initialize dialog
     */
	public void init(String title, String dbspace, String type)
    {
		try
        {
            // initialize the dialog and set up the OK and cancel 
            // actions for the button bar
            initialize(title);

            // The connection type decides whether the IQ-only third page is added.
            ASConnection conn = (ASConnection) getVSO().getConnection();

            // create the generic dbspace property page
            DbSpacePropBOPage1 page1 = new DbSpacePropBOPage1(this, dbspace, type);

            // create usage panel
            DbSpacePropBOPage2 usageBOPage = new DbSpacePropBOPage2(this);

			// Add the property panels
			addBOPage(page1);
			// Pages appear in the order added: general, then usage, then the IQ cache page.
			addBOPage(usageBOPage);

            // create persistent cache err panel
            if (conn.isConnectionIQ())
            {
                DbSpacePropBOPage3 cacheBOPage = new DbSpacePropBOPage3(this);
                addBOPage(cacheBOPage);
            }

            // render the dialog so that is
            // is initialized and displayed
			render();
		}
        catch (Exception e)
        {
			Frame frame = getFrame();
			String text = MessageText.toString(e);
			LogFile.println(text, 2);
			if (frame != null)
            {
                MessageBox.showError(frame, text);
			}
		}
	}

	/**
     * override the okbutton action and deploy the changes.
     */
	public boolean onOk()
    {
		boolean result = super.onOk();
		// Changes are deployed only when the base OK succeeds and something was modified.
		if (result && isModified()) 
        {

            try
            {
                getVSO().deploy();
            }
            catch (Exception e)
            {
				Frame frame = getFrame();
				String text = MessageText.toString(e);
				LogFile.println(text, 2);
				if (frame != null) 
                {
					MessageBox.showError(frame, text);
				}
                // A failed deploy returns false, and that result is also passed to
                // releaseSOEventHook.
                result = false;
            }
		}

        // remove ourselves as a listener
        releaseSOEventHook(result);

		return result;
	}

    /**
     * Only delegates to the base help handler.
     */
    public void onHelp()
    {
        super.onHelp();
    }
}
