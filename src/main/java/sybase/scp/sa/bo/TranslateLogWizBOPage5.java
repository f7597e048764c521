package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * The business object for wizard page: TranslateLog Wizard 
 */
 
class TranslateLogWizBOPage5 extends ASBOPageBase 
{
    // ----------------- Member variables --------------
	
    JRadioButton   _exclude;          // UI components
    JRadioButton   _include;         
    JRadioButton   _includeAsComments;
    
    // ------------------ Constructor ------------------
    /**
     * Constructor
     * @param parent The parent BOTabDialog
     */
    public TranslateLogWizBOPage5(BOTabDialogBase parent, Image img) throws Exception
    {
        // This page has no listeners. The 0x1000 bit is always set, so nothing here can block
        // moving on.
        super(parent, "wiz.TranslateLogWizGOPage5", img,
		        MessageText.getString("MSG_TRANSLATE_LOG_WIZ_PAGE5"));
		        
        // get UI components 
		_exclude = (JRadioButton)getField(_jlayout, "checkbox_Exclude");      
        _include = (JRadioButton)getField(_jlayout, "checkbox_Include");         
        _includeAsComments=(JRadioButton)getField(_jlayout,"checkbox_IncludeAsComments");      
        
        
       
        // _exclude is never read. The wizard takes "exclude" to mean that neither
        // isIncludingTrigger nor isIncludingTriggerAsComments is true.
        _exclude.setSelected(true);           // set default values for UI components
        
        _btnLayoutBitMask |= 0x10000;  // activate/inavtivate buttons
        _btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

     ((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
      
    }


	
    
    
    // ------------------ Public Interface -----------------------
	/**
     * get the user input
     * @return user input
     */
    public boolean isIncludingTrigger()
    {
        return _include.isSelected();
    }
    
    /**
     * get the user input
     * @return user input
     */
    public boolean isIncludingTriggerAsComments()
    {
        return _includeAsComments.isSelected();
    }
    
}
