package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UniqueConstraintVSO;

/**
 * This class is the main class for showing the Add Table Properties sheet.
 *
 */

public class TableProperties extends ASPropertiesBase
{
    /**
     * The member is used to set the 'code' flag of the listObject to indicate an existing list object.
     */
	public static final int EXISTING_CONSTRAINT = 1;
    /**
     * The member is used to set the 'code' flag of the listObject to indicate a new list object that was added to this dialog.
     */
	public static final int NEW_CONSTRAINT = 2;
    /**
     * The member is used to set the 'code' flag of the listObject to indicate a deleted existing list object.
     */
	public static final int DELETED_CONSTRAINT = 3;


	/**
	 * This holds VSOListObject entries flagged with one of the constants above. The pages fill it
	 * through getUniqueConstraintVSOs.
	 */
	private Vector _uniqueConstraintVSOs = new Vector();

    // Constructor
    public TableProperties(Frame frame, boolean modal, sctBaseItem thisBOI)
    {
        super(frame, modal, thisBOI);
        setExtensionRegister(ExtensionInfo.TablePR);
    }

    public void init(String title)
    {
        try
        {
            // Every page is built before initialize. If any constructor throws, initialize and
            // render are skipped and only an error is shown.
            TablePropBOPage1 page1 = new TablePropBOPage1(this);
            TablePropBOPage2 page2 = new TablePropBOPage2(this);
            TablePropBOPage3 page3 = new TablePropBOPage3(this);
            TablePropBOPage4 page4 = new TablePropBOPage4(this);
            TablePropBOPage5 page5 = new TablePropBOPage5(this);
            super.initialize(title);

            // Pages are added in this order, which sets their tab order.
            addBOPage(page1);
            addBOPage(page2);
            addBOPage(page3);
            addBOPage(page4);
            addBOPage(page5); 

            render();
        }
        catch(Exception e)
        {
            Frame frame = getFrame();
            String msg = MessageText.toString( e );
            LogFile.println(msg, 2);
            if( frame != null ) MessageBox.showError(frame, msg);
        }
    }

    /**
     * OK button event handler.
     */
    public boolean onOk()
    {
        boolean retVal = super.onOk();
        // Nothing is saved unless the base validation passes and something was changed.
        if(retVal && isModified() ) 
        {
            try
            {
                // The table is deployed before any constraint is touched, so the constraints act
                // on the saved table.
                getVSO().deploy();

                //After changes in the table have been saved, whack dropped constraints and add new constraints
                UniqueConstraintVSO uniqueConstraint;
                for (int i=0; i<_uniqueConstraintVSOs.size(); i++)
                {
					VSOListObject lo = (VSOListObject)_uniqueConstraintVSOs.elementAt(i);
                    uniqueConstraint = (UniqueConstraintVSO)lo.getListObject();

                    // Entries flagged EXISTING_CONSTRAINT are left alone. If a call fails part
                    // way, earlier entries stay applied and OK returns false. A sent change is
                    // what is now so: a removed entry leaves the list, a created one exists.
                    if (lo.getFlags() == DELETED_CONSTRAINT )
                    {
	                    uniqueConstraint.remove();
	                    _uniqueConstraintVSOs.removeElementAt(i--);
                    }
	                else if (lo.getFlags() == NEW_CONSTRAINT)
                    {
	                    uniqueConstraint.create();
	                    lo.setFlags(EXISTING_CONSTRAINT);
                    }
                }

            }
            catch(Exception e)
            {
                Frame frame = getFrame();
                String msg = MessageText.toString( e );
                LogFile.println(msg, 2);
                if( frame != null ) MessageBox.showError(frame, msg);
                retVal = false;
            }
        }

        // This runs on every path, with the final result.
        releaseSOEventHook(retVal);
        return retVal;

    }//onOk

	/**
	 * This returns the live Vector, not a copy, so callers' changes are seen by onOk.
	 */
	public Vector getUniqueConstraintVSOs() {
		return _uniqueConstraintVSOs;
	}

	public void onHelp()
	{
		super.onHelp();
	}

}  //class
