package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * The business object for wizard page: TranslateLog Wizard 
 */
 
class TranslateLogWizBOPage3 extends ASBOPageBase implements ItemListener,
        						DocumentListener
{
    // ----------------- Member variables --------------
	
    JCheckBox      _inclUncommit;     // UI components
    JCheckBox      _ansiOnly;        
    JCheckBox      _fromCheck;
    JRadioButton   _lastCheck;
    JRadioButton   _fromTime;
    JTextField     _time;
    
    // ------------------ Constructor ------------------
    /**
     * Constructor
     * @param parent The parent BOTabDialog
     */
    public TranslateLogWizBOPage3(BOTabDialogBase parent, Image img) throws Exception
    {
        super(parent, "wiz.TranslateLogWizGOPage3", img,
		        MessageText.getString("MSG_TRANSLATE_LOG_WIZ_PAGE3"));
		        
        // get UI components 
		_inclUncommit = (JCheckBox)getField(_jlayout, "checkbox_InclUncommit");      
        _ansiOnly = (JCheckBox)getField(_jlayout, "checkbox_ANSIOnly");         
        _fromCheck = (JCheckBox)getField(_jlayout, "checkbox_TranFromCheck");      
        _lastCheck=(JRadioButton)getField(_jlayout,"checkbox_LastOnly");
        _fromTime=(JRadioButton)getField(_jlayout,"checkbox_FromTime");
        _time=(JTextField)getField(_jlayout,"textf_time");
        
       
        // The controls start disabled; itemStateChanged enables them only while _fromCheck is
        // ticked.
        _lastCheck.setSelected(true);           // set default values for UI components
        _lastCheck.setEnabled(false);
        _fromTime.setEnabled(false);
        _time.setEnabled(false);
        
        // _time gets a document listener so that every keystroke rechecks whether the 0x1000 bit
        // may be set.
        _fromCheck.addItemListener(this);      // add listener
        _lastCheck.addItemListener(this);
        _fromTime.addItemListener(this);  
        _time.getDocument().addDocumentListener(this);
        
        _btnLayoutBitMask |= 0x10000;  // activate/inavtivate buttons
        _btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
    }


	/**
     * Response to set the focus on this page
     * @return True if validation succeeds
     */
    public boolean onSetActive()                         
    {
     	// The page can advance only when this same test fails. It is repeated in changedUpdate and
     	// itemStateChanged, so change all three together. Bit 0x1000 is cleared only when the
     	// from-time option is enabled, chosen and its text is empty.
     	if(_fromTime.isEnabled() &&_fromTime.isSelected()&&(_time.getText().equals("")||_time.getText()==null))	
     	{
	    	_btnLayoutBitMask &=~0x1000;                     //set button layout
    	    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
     	}
     	else
     	{
	    	_btnLayoutBitMask |=0x1000;                     //set button layout
    	    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
    	}
    	
    	return true;
    }
    
    
    // ------------------ Public Interface -----------------------
	/**
     * get the user input
     * @return user input
     */
    public boolean isInclUncommit()
    {
        return _inclUncommit.isSelected();
    }
    
    /**
     * get the user input
     * @return user input
     */
    public boolean isANSIOnly()
    {
        return _ansiOnly.isSelected();
    }
    /**
     * get the user input
     * @return user input
     */
    public boolean isFromLastCheck()
    {
        // Returns false while _fromCheck is unticked, so a radio button left selected from earlier
        // is not reported.
        if (_lastCheck.isEnabled())
        	return _lastCheck.isSelected();
        else
        	return false;
    }
    /**
     * get the user input
     * @return user input
     */
    public boolean isFromTime()
    {
        if (_fromTime.isEnabled())
        	return _fromTime.isSelected();
        else
        	return false;
    }
    /**
     * get the user input
     * @return user input
     */
    public String getTime()
    {
        // Returns the text even when the field is disabled; isFromTime decides whether the wizard
        // should use it.
        return _time.getText();
    }
    
   
    // -------------- implements DocumentListener -------------
    public void changedUpdate(DocumentEvent dv)
    {
       	if(_fromTime.isEnabled()&&_fromTime.isSelected()&&(_time.getText().equals("")||_time.getText()==null))	
     	{
	    	_btnLayoutBitMask &=~0x1000;                     //set button layout
    	    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
     	}
     	else
     	{
	    	_btnLayoutBitMask |=0x1000;                     //set button layout
    	    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
    	}
    }
    /**
     * Inserts and removes both go through the same check as attribute changes.
     */
    public void insertUpdate(DocumentEvent dv)
    {
    	changedUpdate(dv);
    }
    public void removeUpdate(DocumentEvent dv)
    {
    	changedUpdate(dv);
    }
    // -------------- implements ItemListener -------------
    public void itemStateChanged(ItemEvent ie)
    {
    	// The enabled state is rebuilt from all three controls rather than from the event source,
    	// because any of the three listeners may fire. It must be set before the check below,
    	// which reads isEnabled.
    	if(_fromCheck.isSelected())
    	{
    		_lastCheck.setEnabled(true);
    		_fromTime.setEnabled(true);
    		if(_fromTime.isSelected())
	    		_time.setEnabled(true);
    		else 
	    		_time.setEnabled(false);
	    }
		else 
		{	
			_lastCheck.setEnabled(false);
    		_fromTime.setEnabled(false);
    		_time.setEnabled(false);
    	}
    	if(_fromTime.isEnabled()&&_fromTime.isSelected()&&(_time.getText().equals("")||_time.getText()==null))	
     	{
	    	_btnLayoutBitMask &=~0x1000;                     //set button layout
    	    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
     	}
     	else
     	{
	    	_btnLayoutBitMask |=0x1000;                     //set button layout
    	    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
    	}
    }
}
