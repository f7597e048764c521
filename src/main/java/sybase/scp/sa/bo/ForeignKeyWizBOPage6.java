/*
 * Shows a read-only summary before the foreign key is created: the key name from page 3, the
 * foreign and referenced table names from page 1, and both column lists from page 2. The column
 * lists are joined into comma-separated text for two labels. Errors while reading the other pages
 * are logged and shown, yet the page still activates.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * @stereotype GOPage
 */
class ForeignKeyWizBOPage6 extends ASBOPageBase
{
	/**
	 * The page has no fields and no finish handler; all content is filled in by onSetActive on
	 * each activation.
	 */
	public ForeignKeyWizBOPage6(BOTabDialogBase base, Image image)
			throws Exception
	{
        super (base,
                "wiz.ForeignKeyWizGOPage6",
                image,
                MessageText.getString("MSG_FKEY_WIZ_PAGE6"));
   
	}// ForeignKeyWizBOPage6()
    
    
      /**
       * @return boolean
       */
	public boolean onSetActive()
	{
        try
		{
			ForeignKeyWizBOPage1 page1 = (ForeignKeyWizBOPage1)parentDialog.
										getPage(1);
			ForeignKeyWizBOPage2 page2 = (ForeignKeyWizBOPage2)parentDialog.
										getPage(2);
			ForeignKeyWizBOPage3 page3 = (ForeignKeyWizBOPage3)parentDialog.
										getPage(3);

			((JLabel)getField(_jlayout, "keyNameLabel")).
				setText(page3.getFKeyName());
			((JLabel)getField(_jlayout, "ftblLabel")).
				setText(page1.getFTableName());
			((JLabel)getField(_jlayout, "ptblLabel")).
				setText(page1.getSelRefTable().getDisplayName());

			//Display the foreign Key Column list
			JLabel keyColLabel = (JLabel)getField(_jlayout, "fkeyColLabel");
			String fkeyCols[] = page2.getFKeyColumns();
			String fkeyColText = "\"";
			String msgValue = new String("");
            // The static MessageText delimited-list flag is cleared before each list and set once
            // a second entry is appended, so it ends true only for lists of two or more.
            MessageText.setIsDelimitedList(false);
			if (fkeyCols != null)
			{
				for (int i = 0; i < fkeyCols.length; i++)
				{
					if (i != 0)
					{
                        // Entries are joined with a bare comma; for example, {"id","code"} becomes
                        // "id,code". A null or empty array leaves the label blank.
                        msgValue = new StringBuffer(msgValue).
										append(",").toString();
                        MessageText.setIsDelimitedList(true);
					}
					msgValue = new StringBuffer(msgValue).
								append(fkeyCols[i]).toString();
				}
			}
			keyColLabel.setText(msgValue);
				
			//Display the Referenced Column list
			JLabel refColLabel = (JLabel)getField(_jlayout, "refColLabel");
			String refdCols[] = page2.getRefdColumns();
			String refColText = "\"";
			msgValue = new String("");
			MessageText.setIsDelimitedList(false);
			if (refdCols != null)
			{
				for (int i = 0; i < refdCols.length; i++)
				{
					if (i != 0)
					{
						msgValue = new StringBuffer(msgValue).
									append(",").toString();
                        // After this loop, the flag reflects the referenced column list, because
                        // the foreign list's setting is overwritten at the start of that list.
                        MessageText.setIsDelimitedList(true);
					}
					msgValue = new StringBuffer(msgValue).
                        append(refdCols[i]).toString();
				}
			}
			refColLabel.setText(msgValue);
				
			((JTextArea)getField(_jlayout, "multiLineLabel1")).
				setDisabledTextColor(java.awt.SystemColor.windowText);
			((JTextArea)getField(_jlayout, "multiLineLabel2")).
				setDisabledTextColor(java.awt.SystemColor.windowText);
			((JTextArea)getField(_jlayout, "multiLineLabel3")).
				setDisabledTextColor(java.awt.SystemColor.windowText);

		}
		catch(SCException e)
		{
			String sErr = MessageText.toString(e);
			LogFile.println(sErr, 2);
			Frame frame = getFrame();
			if (frame != null)
			{
				MessageBox.showError(frame, sErr);
			}
		}

		// This is reached after a caught SCException as well, so the summary page is shown even
		// when some labels could not be filled.
		return true;
    }// onSetActive()
    

}// ForeignKeyWizBOPage6
