/*
 * Sets the allow-nulls and check-on-commit options of the foreign key and stores them in the
 * dialog's VSO on finish. Each activation decides again whether the allow-nulls box may be
 * changed. It uses the column choices from page 2 and whether the foreign table (the VSO's parent)
 * holds rows. When the choice is forced, the box is fixed and disabled and a note panel shows why;
 * otherwise the box is enabled and the note hidden.
 */
package sybase.scp.sa.bo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ForeignKeyVSO;
import sybase.scp.sa.so.TableVSO;

/**
 * @stereotype GOPage
 */
class ForeignKeyWizBOPage4 extends ASBOPageBase
{
    /**
     * Copied into the VSO's allow-nulls setting on finish; whether it is enabled is decided by
     * setAllowNullBox.
     */
    private JCheckBox _allowNullsBox;
    private JCheckBox _checkOnCommitBox;
    
	public ForeignKeyWizBOPage4(BOTabDialogBase base, Image image)
			throws Exception
    {
        super (base,
                "wiz.ForeignKeyWizGOPage4",
                image,
                MessageText.getString("MSG_FKEY_WIZ_PAGE4"));
         
		// Allow-nulls starts checked; setAllowNullBox may later force it or free it.
		_allowNullsBox = (JCheckBox)getField(_jlayout, "allowNullsCheckbox");
		_allowNullsBox.setSelected(true);
        _checkOnCommitBox=(JCheckBox) getField(_jlayout, "commitCheckbox");
        
        ((JTextArea)getField(_jlayout, "multiLineLabel1")).
            setDisabledTextColor(java.awt.SystemColor.windowText);
        ((JTextArea)getField(_jlayout, "multiLineLabel2")).
            setDisabledTextColor(java.awt.SystemColor.windowText);
        ((JTextArea)getField(_jlayout, "noteLabel")).
            setDisabledTextColor(java.awt.SystemColor.windowText);

        ((JPanel)getField(_jlayout, "noteGroupBox")).setBorder(
        	BorderFactory.createTitledBorder(
                new EtchedBorder(EtchedBorder.RAISED, 
                Color.black, Color.white),
                "Note",
                TitledBorder.LEFT, 
                TitledBorder.TOP,
                new Font("Dialog", Font.PLAIN, 12),
                java.awt.SystemColor.windowText));

	}// ForeignKeyWizBOPage4()


     /**
     * @return boolean
     * @see ASBOPageBase#onSetActive()
     */
	public boolean onSetActive()
    {
        return setAllowNullBox();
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
            // Both check states are copied as they stand, including values forced by
            // setAllowNullBox.
            fkey.setAllowNulls(_allowNullsBox.isSelected());
            fkey.setCheckOnCommit(_checkOnCommitBox.isSelected());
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
     

    
  	/**
     * @return boolean
	 */
	private boolean setAllowNullBox()
	{
        ForeignKeyWizBOPage2 page2 = (ForeignKeyWizBOPage2)parentDialog.
								getPage(2);
        TableVSO fromTable = ((ForeignKeyVSO)parentDialog.getVSO()).getParent();
        try
        {
            JPanel noteGroupBox = (JPanel)getField(_jlayout, "noteGroupBox");
            JTextArea noteLabel = (JTextArea)getField(_jlayout, "noteLabel");
            // Columns being created on page 2 take precedence over the nullability of existing
            // columns, so this branch decides by the table's contents alone.
            if (page2.getNumBeingCreated()	> 0)
            {
                // A table that already has rows locks the box checked and shows the
                // MSG_FKEY_NONEMPTY note.
                if(!fromTable.isEmpty())
                {
                
                    _allowNullsBox.setSelected(true);
                    _allowNullsBox.setEnabled(false);
                    noteGroupBox.setVisible(true);
                    noteLabel.setText(new String(
                        MessageText.getString("MSG_FKEY_NONEMPTY")));
                    noteLabel.setVisible(true);
                }
                else
                {
                     // Enabling leaves the current check state as it was, so a value forced on an
                     // earlier visit stays until the user changes it.
                     _allowNullsBox.setEnabled(true);
                     
                    noteGroupBox.setVisible(false);
                     noteLabel.setVisible(false);
                }
            }
            else if (!page2.isAnyFKeyColAllowNull()) 
            {
                _allowNullsBox.setSelected(false);
                _allowNullsBox.setEnabled(false);
                noteGroupBox.setVisible(true);
                noteLabel.setText(new String(
                    MessageText.getString("MSG_FKEY_NULL_COLUMNS")));
                noteLabel.setVisible(true);
            }
            else 
            {
                _allowNullsBox.setEnabled(true);
                noteGroupBox.setVisible(false);
                noteLabel.setVisible(false);
            }
		    
			// Returning true lets the page activate; an exception from the layout lookups or the
			// page 2 queries yields false after logging and an error box.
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
	    
	}// setAllowNullBox()

}// ForeignKeyWizBOPage4
