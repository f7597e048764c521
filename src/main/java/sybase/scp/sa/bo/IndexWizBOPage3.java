package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.util.Enumeration;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBSpaceVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.IndexVSO;

class IndexWizBOPage3 extends ASBOPageBase
{
	/**
     * This constructor builds the third page of the Create Index wizard.
     * It holds the DBSpace choice and the unique checkbox. It loads the DBSpace
	 * choice with a list of the current DBSpaces, or with the fixed IQ DBSpace
	 * for IQ connections.
     *
     * @param	parentDialog	the parent dialog of this page
     * @param	helpImage		image shown on the page
     * @exception	Exception	propagated exception from fields assignments
     */
    public IndexWizBOPage3(BOTabDialogBase parentDialog, Image helpImage)
        throws Exception
    {
        // create the page
        super(parentDialog, "wiz.IndexWizGOPage3", helpImage, MessageText.getString("MSG_INDEX_WIZ_PAGE3"));

        // get the dbspace field
        JComboBox choice = (JComboBox)super.getField(super._jlayout, "choice1");

		// need to load the DBSpace names
		if (((IndexWizard)this.parentDialog).isConnectionIQ() == false){
			VSOBaseContainer vctr = ((DatabaseVSO)((IndexVSO)((IndexWizard)this.parentDialog).getVSO()).getParent().getVSOforParent().getVSOforParent()).getDBSpaces();
			Enumeration dbSpaceEnum  = null;
			try {
				dbSpaceEnum   = vctr.open(1);

				int cx = 0;
				if (dbSpaceEnum  != null){
					int defIndex = 0;
					while (dbSpaceEnum.hasMoreElements() == true)
					{
						String name = ((DBSpaceVSO)dbSpaceEnum.nextElement()).getName();
		        		choice.addItem(name);
		        		// The default is the last DBSpace whose name matches "SYSTEM" regardless
		        		// of case. When none matches, the first entry, index 0, is selected.
		        		if (name.equalsIgnoreCase("SYSTEM") == true) defIndex = cx;
						cx++;
					}
					// select the default DBSpace
					choice.setSelectedIndex(defIndex);
				}
			}
			catch (Exception e_open){
				// got an error - show it
				Frame frame = this.getFrame();
				String mesg = MessageText.toString(e_open);
				LogFile.println(mesg, 2);
				if (frame != null) MessageBox.showError(frame, mesg);
			}
		}
		else {
			choice.addItem(new String("IQ_SYSTEM_MAIN"));
			choice.setEnabled(false);
		}

		// initial button layout bits
        super._btnLayoutBitMask |= 0x10000;
        // Unlike the first two pages, this page starts with bits 0x1000 and 0x100 already set,
        // because it needs no user input before those bits apply.
        super._btnLayoutBitMask |= 0x1000;
        super._btnLayoutBitMask |= 0x100;
        super._btnLayoutBitMask |= 0x10;
        super._btnLayoutBitMask |= 1;

        ((JTextArea)super.getField(super._jlayout, "multiLineLabel1")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea)super.getField(super._jlayout, "multiLineLabel2")).setDisabledTextColor(SystemColor.windowText);
    }


	/**
     * Load page - this method reads the index type from the IQ page. For an
	 * HNG index the unique checkbox is cleared and disabled, otherwise it is
	 * enabled.
     *
     * @return     always true
     */
	public boolean onSetActive()
	{
    	try {
			// The IQ page is expected at wizard page index 2. The cast fails if that position
			// holds another page type.
			IndexIQWizBOPage1 iqPage = (IndexIQWizBOPage1)((IndexWizard)this.parentDialog).getPage(2/*page index*/);

        	JCheckBox checkbox = (JCheckBox)super.getField(super._jlayout, "checkbox1");

        	// An HNG index cannot keep the unique flag, so the box is cleared and locked. Other
        	// types re-enable it but keep whatever check state it had.
        	if (iqPage.getIndexType().equals("HNG") == true)
			{
				checkbox.setSelected(false);
				checkbox.setEnabled(false);
			}
	       	else
			{
				checkbox.setEnabled(true);
			}
		}
  		catch (SCException e)
		{
			Frame frame = this.getFrame();
			String mesg = MessageText.toString(e);
			LogFile.println(mesg, 2);
			if (frame != null) MessageBox.showError(frame, mesg);
		}
		// The page is shown even when the IQ page could not be read.
		return true;
	}
	/**
     * Sets the selected DBSpace and the unique flag into the IndexVSO of the
	 * parent dialog.
     *
     * @return     boolean value indicating success (true) or failure (false) of the operation
     */
	public boolean onWizardFinish()
	{
		try {
			IndexVSO indexVSO	= (IndexVSO)super.parentDialog.getVSO();

			JComboBox choice = (JComboBox)super.getField(super._jlayout, "choice1");
			// On IQ the combo is disabled but still holds the single "IQ_SYSTEM_MAIN" item, so
			// that value is the one stored.
			indexVSO.setDBSpace((String)choice.getSelectedItem());

			JCheckBox checkbox = (JCheckBox)super.getField(super._jlayout, "checkbox1");
			boolean isUnique = checkbox.isSelected();

			indexVSO.setUnique(isUnique);

			return true;
		}
        catch (Exception e)
        {
            Frame frame = this.getFrame();
            String errMesg = MessageText.toString(e);
			LogFile.println(errMesg, 2);
            if (frame != null) MessageBox.showError(frame, errMesg);
            return false;
        }
	}
}
