package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * The business object for wizard page: TranslateLog Wizard 
 */
 
class TranslateLogWizBOPage6 extends ASBOPageBase       
{
    // ----------------- Member variables --------------
	
    JLabel     _logFile;          // UI components
    JLabel     _sqlFile;         
    

    // ------------------ Constructor ------------------
    /**
     * Constructor
     * @param parent The parent BOTabDialog
     */
    public TranslateLogWizBOPage6(BOTabDialogBase parent, Image img) throws Exception
    {
        super(parent, "wiz.TranslateLogWizGOPage6", img,
		        MessageText.getString("MSG_TRANSLATE_LOG_WIZ_PAGE6"));
		                 
        // get UI components 
        _logFile = (JLabel)getField(_jlayout, "label_logFile");      
        _sqlFile = (JLabel)getField(_jlayout, "label_SQLFile");               


        // Bit 0x1000 is not set here, unlike on the earlier pages.
        _btnLayoutBitMask |= 0x10000;  // activate/inavtivate buttons
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
        
        
        ((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea)getField(_jlayout, "mlabel_2")).setDisabledTextColor(SystemColor.windowText);
   }


	/**
     * Response to set the focus on this page
     * @return True if validation succeeds
     */
    public boolean onSetActive()                 
    {
    	// Pages 1 and 2 are read each time this page is shown, so the summary reflects edits made
    	// after going back. Indices follow the addBOPage order in TranslateLogWizard.init.
    	TranslateLogWizBOPage1 page1=(TranslateLogWizBOPage1)parentDialog.getPage(1);
    	TranslateLogWizBOPage2 page2=(TranslateLogWizBOPage2)parentDialog.getPage(2);
    	_logFile.setText(page1.getLogFileName());
    	_sqlFile.setText(page2.getSQLFileName());
    
    	return true;
    }
    
    
 }
