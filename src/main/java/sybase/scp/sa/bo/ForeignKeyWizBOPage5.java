/*
 * Chooses the delete and update referential actions for the foreign key using two sets of radio
 * buttons: Restrict, Cascade, Set Null and Set Default. Each activation shows the table names from
 * page 1. It then uses page 2's column information to disable Set Null when it cannot apply and
 * Set Default when no key column has a default, moving a disabled selection back to Restrict. On
 * finish, the selected buttons become integer action codes, which are written to the VSO shared
 * through the parent dialog.
 */
package sybase.scp.sa.bo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ForeignKeyVSO;

/**
 * @stereotype GOPage
 */
class ForeignKeyWizBOPage5 extends ASBOPageBase
{
    /**
     * Delete-action buttons; Restrict is the initial choice and the fallback when another option
     * is disabled.
     */
    private JRadioButton _delRestrict;
    private JRadioButton _delCascade;
    private JRadioButton _delSetNull;
    private JRadioButton _delSetDefault;
    /**
     * Update-action buttons, handled the same way as the delete set.
     */
    private JRadioButton _updRestrict;
    private JRadioButton _updCascade;
    private JRadioButton _updSetNull;
    private JRadioButton _updSetDefault;
    
    public ForeignKeyWizBOPage5(BOTabDialogBase base, Image image)
			throws Exception
    {
        super (base,
                "wiz.ForeignKeyWizGOPage5",
                image,
                MessageText.getString("MSG_FKEY_WIZ_PAGE5"));
         
        _delRestrict = (JRadioButton)getField(_jlayout, "delRestrict");
        _delRestrict.setSelected(true);

        _delCascade = (JRadioButton)getField(_jlayout, "delCascade");

        _delSetNull = (JRadioButton)getField(_jlayout, "delSetNull");

        _delSetDefault = (JRadioButton)getField(_jlayout, "delSetDefault");

		_updRestrict = (JRadioButton)getField(_jlayout, "updRestrict");
		_updRestrict.setSelected(true);
		
		_updCascade = (JRadioButton)getField(_jlayout, "updCascade");

		_updSetNull = (JRadioButton)getField(_jlayout, "updSetNull");

		_updSetDefault = (JRadioButton)getField(_jlayout, "updSetDefault");

		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

        ((JTextArea)getField(_jlayout, "multiLineLabel1")).
        setDisabledTextColor(java.awt.SystemColor.windowText);

		((JPanel)getField(_jlayout, "groupbox1")).setBorder(
			BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.RAISED, 
            Color.black, Color.white),
			"Update Action",
			TitledBorder.LEFT, 
			TitledBorder.TOP,
			new Font("Dialog", Font.PLAIN, 12),
			java.awt.SystemColor.windowText));

        ((JPanel)getField(_jlayout, "groupbox2")).setBorder(
			BorderFactory.createTitledBorder(
            new EtchedBorder(EtchedBorder.RAISED, 
            Color.black, Color.white),
            "Delete Action",
            TitledBorder.LEFT, 
            TitledBorder.TOP,
            new Font("Dialog", Font.PLAIN, 12),
			java.awt.SystemColor.windowText));

        ((JPanel)getField(_jlayout, "groupbox3")).setBorder(
			new EtchedBorder(EtchedBorder.RAISED, 
			Color.black, Color.white));

	}// ForeignKeyWizBOPage5()
     

    /**
     * @return boolean
     * @see ASBOPageBase#onSetActive()
     */
	public boolean onSetActive()
    {
        // Initialize the Labels
		ForeignKeyWizBOPage1 page1 = null;
		String refTableName;
    	try
    	{
	        page1 = (ForeignKeyWizBOPage1)parentDialog.getPage(1);
    	    refTableName = page1.getSelRefTable().getDisplayName();
        	
            ((JLabel)getField(_jlayout, "ftblLabel")).
	        	setText(page1.getFTableName());
	        ((JLabel)getField(_jlayout, "ptblLabel")).
    	    	setText(refTableName);
    	}
    	catch (SCException scex)
    	{
			String sErr = MessageText.toString(scex);
			LogFile.println(sErr, 2);
			Frame frame = getFrame();
			if (frame != null)
			{
				MessageBox.showError(frame, sErr);
			}
        	// A failure while reading page 1 ends activation before any button state is touched.
        	return false;
    	}


		// All four optional buttons are re-enabled first, so a button disabled on an earlier visit
		// becomes usable again if the user has since changed the columns on page 2.
		_delSetNull.setEnabled(true);
		_delSetDefault.setEnabled(true);
		_updSetNull.setEnabled(true);
		_updSetDefault.setEnabled(true);

		try
		{
			//Enable/Disable the SET_DELETE_NULL and SET_DELETE_DEFAULT
			//radio buttons, and
			//the SET_UPDATE_NULL and SET_UPDATE_DEFAULT radio buttons, based on
			//whether any columns are being created, and if not, whether any of
			//the columns are  NULL.
			ForeignKeyWizBOPage2 page2 = (ForeignKeyWizBOPage2)parentDialog.getPage(2);
			// Set Null is ruled out only when some key column is NOT NULL and not every key column
			// is being created. For example, one existing NOT NULL column plus one new column
			// disables it, while all-new columns keep it available.
			if ((page2.isAnyFKeyColNotAllowNull())
						&&
				(!page2.allBeingCreated()))
			{
				// A selected button is moved to Restrict before it is disabled, so the chosen
				// action does not stay on an option about to be switched off.
				if (_delSetNull.isSelected())	{_delRestrict.setSelected(true);}

				if (_updSetNull.isSelected())	{_updRestrict.setSelected(true);}

				_delSetNull.setEnabled(false);
				_updSetNull.setEnabled(false);
			}

			// Set Default needs at least one key column with a default value; otherwise both Set
			// Default buttons are handled like Set Null above.
			if (!page2.hasFKeyColDefault())
			{
				if (_delSetDefault.isSelected()) {_delRestrict.setSelected(true);}

				if (_updSetDefault.isSelected()) {_updRestrict.setSelected(true);}

				_delSetDefault.setEnabled(false);
				_updSetDefault.setEnabled(false);
			}
			return true;
		}
        catch (Exception ex)
        {
			String sErr = MessageText.toString(ex);
            LogFile.println(sErr, 2);
            Frame frame = getFrame();
			if (frame != null)
			{
				MessageBox.showError(frame, sErr);
			}
            return false;
        }

    }// onSetActive()
    
	/**
     * @return boolean
     * @see BOPageBase#onWizardFinish()
     */
     public boolean onWizardFinish()
     {
     	try
     	{
			ForeignKeyVSO fkey = (ForeignKeyVSO)parentDialog.getVSO();
			// Action codes are 0 Cascade, 1 Set Null, 2 Set Default and 3 Restrict; 3 is also the
			// result when none of the first three is selected. The checks run in that order, so
			// Cascade wins if more than one reports selected.
			int action = 3;
			if (_delCascade.isSelected())
				action = 0;
			else if (_delSetNull.isSelected())
				action = 1;
			else if (_delSetDefault.isSelected())
				action = 2;
			fkey.setDeleteAction(action);
			// The code is reset to 3 before the update buttons are read, so the delete result does
			// not carry over into the update action.
			action = 3;
			if (_updCascade.isSelected())
				action = 0;
			else if (_updSetNull.isSelected())
				action = 1;
			else if (_updSetDefault.isSelected())
				action = 2;
			fkey.setUpdateAction(action);
			return true;
			
     	}
		catch (Exception ex)
		{
			String sErr = MessageText.toString(ex);
			LogFile.println(sErr, 2);
			Frame frame = getFrame();
			if (frame != null)
				MessageBox.showError(frame, sErr);
			return false;
		}
		
     }// onWizardFinish()
     

}// ForeignKeyWizBOPage5
