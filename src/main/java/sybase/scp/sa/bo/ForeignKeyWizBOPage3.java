/*
 * Collects the foreign key's name and comment on one wizard step and writes both into the VSO held
 * by the parent dialog. When the page becomes active, it reads the referenced table chosen on page
 * 1. It then shows the foreign and referenced table names and pre-fills the name field with the
 * referenced table's display name. Moving forward stores the name through getFKeyName, which falls
 * back to that same table name when the field is empty; finishing stores the comment. Each handler
 * logs and shows any error, then returns false so the dialog sees that the step failed.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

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
class ForeignKeyWizBOPage3 extends ASBOPageBase
{
     /**
      * Text field for the key name; it is read by getFKeyName, which the summary page also calls.
      */
     private JTextField _nameField;

     public ForeignKeyWizBOPage3(BOTabDialogBase base, Image image)
			throws Exception
     {
        super (base,
                "wiz.ForeignKeyWizGOPage3",
                image,
                MessageText.getString("MSG_FKEY_WIZ_PAGE3"));

        _nameField = (JTextField)getField(_jlayout, "fkeyName");
        _nameField.setText(new String(""));
         
    }// ForeignKeyWizBOPage3()


     /**
     * @return boolean
     * @see ASBOPageBase#onSetActive()
     */
    public boolean onSetActive()
    {
    	String refTableName;
    	
        try
        {
        	ForeignKeyWizBOPage1 page1 = (ForeignKeyWizBOPage1)parentDialog.getPage(1);
            refTableName = page1.getSelRefTable().getDisplayName();
        	
            ((JLabel)getField(_jlayout, "ftblLabel")).
	        	setText(page1.getFTableName());
	        ((JLabel)getField(_jlayout, "ptblLabel")).
    	    	setText(refTableName);
    	    	
    	    // This runs on every activation, so a name typed earlier is replaced by the referenced
    	    // table's name whenever the user comes back to this page.
    	    _nameField.setText(refTableName);
    	    
    	    return true;
    	    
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
			return false;
        }
    	
    }// onSetActive()

     
     /**
     * @return boolean
     * @see ASBOPageBase#onWizardNext()
     */
    public boolean onWizardNext()
    {
        try
        {
            ForeignKeyVSO fkey = (ForeignKeyVSO)parentDialog.getVSO();
            fkey.setName(getFKeyName());
        	return true;
        }
        catch(Exception ex)
        {
			String sErr;
        	// setName signals a name clash with an exception whose message is the key
        	// MSG_DUPLICATE_NAME. That case gets a message built from the duplicate-name template,
        	// the key type and the attempted name; any other exception is shown with its own text.
        	if ("MSG_DUPLICATE_NAME".equals(ex.getMessage()))
			{
				MessageText message = new MessageText(
					MessageText.getString("ERR_CREATE_DUPLICATE"),
					MessageText.getString("MSG_FKEY_TYPE"),
					getFKeyName());
				sErr = message.toString();
				Frame frame = getFrame();
				LogFile.println(sErr, 2);
				if (frame != null)
					MessageBox.showError(frame, sErr);
			}
			else
			{
				sErr = MessageText.toString(ex);
				Frame frame = getFrame();
				LogFile.println(sErr, 2);
				if (frame != null)
					MessageBox.showError(frame, sErr);
			}
        	return false;
        }
    }// onWizardNext()

     
     /**
     * @return boolean
     * @see BOPageBase#onWizardFinish()
     */
    public boolean onWizardFinish()
    {
        try
        {
	        String comment;
			comment = ((JTextArea)getField(_jlayout, "comment")).getText();
         	((ForeignKeyVSO)parentDialog.getVSO()).setComment(comment);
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
    }// onWizardFinish()

    /**
     * Returns the entered key name, or the referenced table's name if none was entered.
     */
    public String getFKeyName()
    {
        ForeignKeyWizBOPage1 page1 = (ForeignKeyWizBOPage1)parentDialog.
												getPage(1);
		String refTableName;
		refTableName = page1.getSelRefTable().getDisplayName();
		String name = _nameField.getText();
		// An empty field, for example after the user clears the pre-filled text, yields the
		// referenced table's display name instead.
		if (name.equals(""))
		{
		    name = new String(refTableName);
		}
        return name;
    }// getFKeyName()
    

}// ForeignKeyWizBOPage3
