/*
 * Page of the translate-log wizard that asks whether to cover all users or only some, and whether
 * the listed users are included or excluded. Choosing between the two user-mode buttons enables or
 * disables the label, the include/exclude buttons and the user-list field. The page clears bit
 * 0x1000 of _btnLayoutBitMask when "some users" is selected with an empty list, and sets it
 * otherwise, then passes the mask to the parent dialog. This check runs on activation, after every
 * mode change and on each edit of the list. The getters expose the raw widget state for the
 * wizard's finish step.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * The business object for wizard page: TranslateLog Wizard 
 */
 
class TranslateLogWizBOPage4 extends ASBOPageBase implements ItemListener,
        						DocumentListener
{
    // ----------------- Member variables --------------
	
    JRadioButton   _allUsers;          // UI components
    /**
     * Selecting this button enables the dependent controls below; _allUsers disables them.
     */
    JRadioButton   _someUsers;         
    JTextArea         _label;
    JRadioButton   _include;         
    JRadioButton   _exclude;
    /**
     * Its text is returned unparsed by getUserList, and it gates bit 0x1000 while _someUsers is
     * selected.
     */
    JTextField     _userList;
    
    // ------------------ Constructor ------------------
    /**
     * Constructor
     * @param parent The parent BOTabDialog
     */
    public TranslateLogWizBOPage4(BOTabDialogBase parent, Image img) throws Exception
    {
        // The getField lookups below read the inherited _jlayout, so they can only run after this
        // superclass constructor.
        super(parent, "wiz.TranslateLogWizGOPage4", img,
		        MessageText.getString("MSG_TRANSLATE_LOG_WIZ_PAGE4"));
		        
        // get UI components 
		_allUsers = (JRadioButton)getField(_jlayout, "checkbox_AllUsers");      
        _someUsers = (JRadioButton)getField(_jlayout, "checkbox_SomeUsers");         
        _label=(JTextArea)getField(_jlayout,"mlabel_1");      
        _include=(JRadioButton)getField(_jlayout,"checkbox_Include");
        _exclude=(JRadioButton)getField(_jlayout,"checkbox_Exclude");
        // If a named field is of a different type, the cast throws and the exception leaves the
        // constructor through its throws clause.
        _userList=(JTextField)getField(_jlayout,"textf_users");
        
       
        // The defaults match the disabled state set next: with "all users" selected, the list
        // controls start inactive and include is preselected.
        _allUsers.setSelected(true);           // set default values for UI components
        _include.setSelected(true);
        _label.setEnabled(false);
        _include.setEnabled(false);
        _exclude.setEnabled(false);
        _userList.setEnabled(false);
        
        // Only the two mode buttons are listened to; include and exclude are read directly when
        // the wizard finishes.
        _allUsers.addItemListener(this);      // add listener
        _someUsers.addItemListener(this);
        // A document listener re-runs the empty-list check on every typed, pasted or deleted
        // character.
        _userList.getDocument().addDocumentListener(this);
        
        
        
        
        // Bits are ORed in, so bits already present in the mask are kept; 0x1000 is the one this
        // page later toggles.
        _btnLayoutBitMask |= 0x10000;  // activate/inavtivate buttons
        _btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
        
        
        ((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
    }


	/**
     * Response to set the focus on this page
     * @return True if validation succeeds
     */
    public boolean onSetActive()                         
    {
     	// Example: "some users" selected with list "" clears 0x1000; with list "dba", or with "all
     	// users" selected, the bit is set.
     	if(_someUsers.isSelected()&&(_userList.getText().equals("")||_userList.getText()==null))	
     	{
	    	_btnLayoutBitMask &=~0x1000;                     //set button layout
    	    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
     	}
     	else
     	{	
	    	_btnLayoutBitMask |=0x1000;                     //set button layout
    	    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
    	}
    	
    	// Always returns true; the page never blocks its own activation.
    	return true;
    }
    
    
    // ------------------ Public Interface -----------------------
	/**
     * get the user input
     * @return user input
     */
    public boolean isForAllUsers()
    {
        return _allUsers.isSelected();
    }
    
    /**
     * get the user input
     * @return user input
     */
    public boolean isIncludingUsers()
    {
        // Reports the include button even while it is disabled, so with "all users" selected it
        // still returns the default true.
        return _include.isSelected();
    }
    /**
     * get the user input
     * @return user input
     */
   
    public String getUserList()
    {
    	
        // Text typed before switching back to "all users" is still returned here.
        return _userList.getText();
    }
    
   
    // -------------- implements DocumentListener -------------
    public void changedUpdate(DocumentEvent dv)
    {
       	// Same rule as onSetActive, re-evaluated after each document change.
       	if(_someUsers.isSelected()&&(_userList.getText().equals("")||_userList.getText()==null))	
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
     * Inserts and removals both reuse the same check.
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
    	// The branch is chosen by which button fired the event, not by the event's selected or
    	// deselected state.
    	Object item = ie.getSource();
        if (item == _allUsers)
       {
       		_label.setEnabled(false);
       		_include.setEnabled(false);
       		_exclude.setEnabled(false);
       		_userList.setEnabled(false);
       }
       else if (item == _someUsers)
       {
       		_label.setEnabled(true);
       		_include.setEnabled(true);
       		_exclude.setEnabled(true);
       		_userList.setEnabled(true);
       }
       	// Checked after the enable changes, so switching to "all users" sets the bit again even
       	// when the list is empty.
       	if(_someUsers.isSelected()&&(_userList.getText().equals("")||_userList.getText()==null))	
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
