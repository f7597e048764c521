/*
 * Shows and edits a database user's or the PUBLIC group's options in a table whose rows are built
 * from the known default option list, filtered by a category bitmask picked in a drop-down.
 * initStuff must run before fillOptionList, because it creates the table and loads the user's
 * option map and, for a non-PUBLIC user, PUBLIC's option map. The three listener methods and the
 * constructor each end with the same button rule. With no row selected, both buttons are off. A
 * user viewing their own options gets both. Anyone else gets only the permanent button, and only
 * when connected as a DBA.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DefaultOption;
import sybase.scp.sa.so.DefaultOptions;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;
import sybase.scp.sa.util.JMultiList;

class UserOptionsDlgBOPage extends ASBOPageBase 
							implements ActionListener, ItemListener,
									   ListSelectionListener
{
	private JButton _closeBtn;
	private JButton _permanentBtn;
	private JButton _temporaryBtn;
	private JButton _newBtn;
	private JPanel _listPanel;
	private JMultiList _optionList;
	private UserVSO _userVSO;
	/**
	 * True when the options shown are PUBLIC's; the table then drops the PUBLIC column and the New
	 * button stays enabled.
	 */
	private boolean _isPublic;
	private DefaultOptions _defOptions = new DefaultOptions();
	/**
	 * Stays null while _isPublic is true; fillOptionList reads it only on the non-PUBLIC path.
	 */
	private Hashtable _publicOptions = null;
	/**
	 * Local copy of the user's option name-to-value map, kept in step by the Make Permanent and
	 * New actions so a refill shows the new values.
	 */
	private Hashtable _userOptions;
	private javax.swing.JComboBox _optionDD;
	private JTextField _valueField;
	private final String _allOptionsText = MessageText.getString("MSG_ALL_OPTIONS");	
	private final String _dbOptionsText = MessageText.getString("MSG_DB_OPTIONS");
	private final String _compOptionsText = MessageText.getString("MSG_COMP_OPTIONS");
	private final String _repOptionsText = MessageText.getString("MSG_REP_OPTIONS");
	private final String _iqOptionsText = MessageText.getString("MSG_IQ_OPTIONS");
	/**
	 * Category bitmask passed to isOptionInCategory: 1 database, 2 compatibility, 4 replication, 8
	 * IQ, 15 all four; only 15 also lists options missing from the defaults.
	 */
	private int _optionType;
	/**
	 * Set in initStuff from the connection; limits the permanent button for users other than the
	 * current one.
	 */
	private boolean _isDBA;
	private boolean _viewingSelf;

    public UserOptionsDlgBOPage(BOTabDialogBase parent, UserVSO uVSO, String title, boolean isPublic)
    	throws Exception
    {
    	super(parent, "dlg.UserOptionsDlgGO", title);
    	_userVSO = uVSO;
    	_isPublic = isPublic;
    	
    	_closeBtn = (JButton)getField(_jlayout, "buttonClose");
    	_closeBtn.addActionListener(this);
    	_permanentBtn = (JButton)getField(_jlayout, "buttonPermanent");
    	_permanentBtn.addActionListener(this);
    	_temporaryBtn = (JButton)getField(_jlayout, "buttonTemporary");
    	_temporaryBtn.addActionListener(this);
    	_newBtn = (JButton)getField(_jlayout, "addBtn");
    	_newBtn.addActionListener(this);
    	
    	_valueField = (JTextField)getField(_jlayout, "textValue");
    	_optionDD = (javax.swing.JComboBox)getField(_jlayout, "choiceType");
    	_listPanel = (JPanel)getField(_jlayout, "panel_multiList");

    	JSeparator sep = (JSeparator)getField(_jlayout, "jsep_1");
    	sep.setOrientation(SwingConstants.VERTICAL);

    	// keep the disabled label text readable
    	JTextArea selfLabel = (JTextArea)getField(_jlayout, "selfLabel");
    	selfLabel.setDisabledTextColor(SystemColor.windowText);
    	
    	_optionDD.addItem(_allOptionsText);
    	_optionDD.addItem(_dbOptionsText);
    	_optionDD.addItem(_compOptionsText);
    	_optionDD.addItem(_repOptionsText);
    	_optionDD.addItem(_iqOptionsText);
    	// The item listener is attached later, so this initial selection fires no itemStateChanged
    	// and no early fill.
    	_optionDD.setSelectedItem(_allOptionsText);
    	// all categories: database | compatibility | replication | IQ
    	_optionType = 15;
    	
    	// Creates _optionList and loads the option maps; fillOptionList below dereferences all of
    	// them.
    	initStuff();

    	fillOptionList();

    	JTextField textField = (JTextField)getField(_jlayout, "textName");
    	textField.setEditable(false);
    	textField.setText(_userVSO.getDisplayName());
    	
    	_listPanel.add(_optionList);
		
		// Listeners are attached only after the first fill, so building the rows fires no
		// selection or item events.
		_optionDD.addItemListener(this);
		_optionList.addListSelectionListener(this);
		boolean makePerBtn, makeTempBtn;

		// No row is selected right after a fill, so this normally turns both buttons off until the
		// user picks a row.
		if (_optionList.getSelectedRow() < 0) {
			makePerBtn = false;
			makeTempBtn = false;			
		}
		else {
			if (_viewingSelf) {
   			   makePerBtn = true;
   			   makeTempBtn = true;
			}
			else {
			   makePerBtn = _isDBA;
			   makeTempBtn = false;
			}
		}
		
		if (_permanentBtn.isEnabled() != makePerBtn)
			_permanentBtn.setEnabled(makePerBtn);
		if (_temporaryBtn.isEnabled() != makeTempBtn)
			_temporaryBtn.setEnabled(makeTempBtn);
    }
    
	public void actionPerformed(ActionEvent e)
	{
		boolean makePerBtn, makeTempBtn;
		Object source = e.getSource();

		try {
			if (e.getSource() == _closeBtn) {
				// Close hands off to the parent dialog's OK handling rather than closing this page
				// directly.
				parentDialog.onOk();
			} 
			else if ((e.getSource() == _permanentBtn) ||
				     (e.getSource() == _temporaryBtn)) {
				String opName, opValue;
				int row = _optionList.getSelectedRow();
	
				// Without a selected row there is no option name to set, so nothing is sent.
				if (row < 0)
					return;
	
				opName = (String)_optionList.getValueAt(row, 0);
				opValue = _valueField.getText();
				// A permanent set also updates the cached map and the Setting cell, so the table
				// reflects it at once; a temporary set only goes to the user object and leaves the
				// table unchanged.
				if (e.getSource() == _permanentBtn) {
					_userVSO.setPermanentOption(opName, opValue);
					_userOptions.put(opName, opValue);
					_optionList.setValueAt(opValue, row, 1);
				}
				else
					_userVSO.setTemporaryOption(opName, opValue);
			}

			else if (e.getSource() == _newBtn) {
				NewOptionDialog noDlg = new NewOptionDialog(getFrame());
				// A true result means the new name and value were entered; the cache is updated
				// first so the full refill picks up the new row's value.
				if (noDlg.display(_userVSO)) {
					// fill out option list and user options objects
			    	_userOptions.put(noDlg._opName, noDlg._opValue);
			    	fillOptionList();
			    	
			    	// check to see if "Make Perm" should be enabled
					if (_optionList.getSelectedRow() < 0) {
						makePerBtn = false;
						makeTempBtn = false;			
					}
					else {
						if (_viewingSelf) {
		       			   makePerBtn = true;
		       			   makeTempBtn = true;
						}
						else {
						   makePerBtn = _isDBA;
						   makeTempBtn = false;
						}
					}
					if (_permanentBtn.isEnabled() != makePerBtn)
						_permanentBtn.setEnabled(makePerBtn);
					if (_temporaryBtn.isEnabled() != makeTempBtn)
						_temporaryBtn.setEnabled(makeTempBtn);
				}
			}
		}
    	catch (Exception ex) {
    		Frame frame = getFrame();
    		String msg = MessageText.toString(ex);

    		LogFile.println(msg, 2);
    		if (frame != null)
    			MessageBox.showError(frame, msg);
    	}
		
		// Runs after every action, including one that failed and was reported, so the buttons
		// always match the current selection.
		if (_optionList.getSelectedRow() < 0) {
			makePerBtn = false;
			makeTempBtn = false;			
		}
		else {
			if (_viewingSelf) {
   			   makePerBtn = true;
   			   makeTempBtn = true;
			}
			else {
			   makePerBtn = _isDBA;
			   makeTempBtn = false;
			}
		}
		
		if (_permanentBtn.isEnabled() != makePerBtn)
			_permanentBtn.setEnabled(makePerBtn);
		if (_temporaryBtn.isEnabled() != makeTempBtn)
			_temporaryBtn.setEnabled(makeTempBtn);
	}
	
	// This deals with the option type drop-down box
    public void itemStateChanged(ItemEvent e)
    {
    	String item;

    	boolean makePerBtn, makeTempBtn;
    	
    	// choices include All, database, compatibility, replication, IQ
		if (e.getSource() == _optionDD) {
			item = (String)_optionDD.getSelectedItem();
			// Each label maps to its bit, so picking Compatibility sets 2 and the refill keeps
			// only options whose category includes bit 2.
			if (item.equals(_allOptionsText))
				_optionType = 15;
			else if (item.equals(_dbOptionsText))
				_optionType = 1;
			else if (item.equals(_compOptionsText))
				_optionType = 2;
			else if (item.equals(_repOptionsText))
				_optionType = 4;
			else if (item.equals(_iqOptionsText))
                _optionType = 8;

			fillOptionList();
		}
		
		if (_optionList.getSelectedRow() < 0) {
			makePerBtn = false;
			makeTempBtn = false;			
		}
		else {
			if (_viewingSelf) {
   			   makePerBtn = true;
   			   makeTempBtn = true;
			}
			else {
			   makePerBtn = _isDBA;
			   makeTempBtn = false;
			}
		}
		
		if (_permanentBtn.isEnabled() != makePerBtn)
			_permanentBtn.setEnabled(makePerBtn);
		if (_temporaryBtn.isEnabled() != makeTempBtn)
			_temporaryBtn.setEnabled(makeTempBtn);
    }
    
    // This one deals with the option list
    public void valueChanged(ListSelectionEvent e)
    {
    	int row;

    	boolean makePerBtn, makeTempBtn;
    	
		// see if the event was from the option list
		if (e.getSource() == _optionList.getSelectionModel()) {
			String value;
			
			row = _optionList.getSelectedRow();
			value = (String)_optionList.getValueAt(row, 1);
			_valueField.setText(value);
		}
		
		if (_optionList.getSelectedRow() < 0) {
			makePerBtn = false;
			makeTempBtn = false;			
		}
		else {
			if (_viewingSelf) {
   			   makePerBtn = true;
   			   makeTempBtn = true;
			}
			else {
			   makePerBtn = _isDBA;
			   makeTempBtn = false;
			}
		}
		
		if (_permanentBtn.isEnabled() != makePerBtn)
			_permanentBtn.setEnabled(makePerBtn);
		if (_temporaryBtn.isEnabled() != makeTempBtn)
			_temporaryBtn.setEnabled(makeTempBtn);		
    }

	private void initStuff()
	{
		String tmpStr = new String(MessageText.getString("MSG_OPTION"));

		ASConnection con = (ASConnection)((VSOBase)_userVSO).getConnection();
		// Viewing self is decided by comparing the shown name with the connection's current user
		// through the connection's own string comparison.
		_viewingSelf = con.areStringsEqual(
							  ((VSOBase)_userVSO).getDisplayName(),
							  con.getCurrentUser());
		_isDBA = con.isConnectionDBA();

		// PUBLIC's values come from the sibling item named PUBLIC in the same parent container; a
		// failure is logged and shown, and the page carries on.
		if (!_isPublic) {
			try {
				UserVSO publicUser = (UserVSO)((UsersCtrVSO)
							((VSOBase)_userVSO).getVSOforParent()).getItem("PUBLIC");
				if (publicUser != null)
					_publicOptions = publicUser.getOptionList();
			}
			catch (Exception e) {
				Frame frame = getFrame();
				String msg = MessageText.toString(e);

				LogFile.println(msg, 2);
				if (frame != null)
					MessageBox.showError(frame, msg);
			}
		}
		
		// Column headers go to JMultiList as one comma-separated string: three columns for PUBLIC,
		// four with a PUBLIC column for others.
		if (_isPublic)
			_optionList = new JMultiList(tmpStr.concat(",").concat(
							MessageText.getString("MSG_SETTING")).concat(",").concat(
							MessageText.getString("MSG_DEFAULT")));
		else
			_optionList = new JMultiList(tmpStr.concat(",").concat(
							MessageText.getString("MSG_SETTING")).concat(",").concat(
							MessageText.getString("MSG_PUBLIC")).concat(",").concat(
							MessageText.getString("MSG_DEFAULT")));
		if (_isPublic) {
			_optionList.setColumnWidths("175,100,250");
		}
		else {
			_optionList.setColumnWidths("175,75,75,200");
			// Adding a new option is only offered when editing PUBLIC.
			_newBtn.setEnabled(false);
		}
		
    	try {
    		// A failure here is reported but leaves _userOptions null.
    		_userOptions = _userVSO.getOptionList();
    	}
    	catch (Exception e) {
    		Frame frame = getFrame();
    		String msg = MessageText.toString(e);

    		LogFile.println(msg, 2);
    		if (frame != null)
    			MessageBox.showError(frame, msg);
    	}
	}

	private void fillOptionList()
	{
		int i;
		String optionName;
		String userOptionValue = null;
		// Stays null for PUBLIC, so the Setting cell then falls back straight to an empty string.
		String publicOptionValue = null;
		int numCols = 2;
		
		if (!_isPublic)
			numCols++;

		_optionList.clear();
		try {
			DefaultOption[] defOpts = _defOptions.getDefaultOptions();
			for (i = 0; i < defOpts.length; i++) {
				Vector vRow = new Vector(3, 1);

				// Options outside the chosen categories are skipped entirely.
				if (defOpts[i].isOptionInCategory(_optionType) == true) {
				
					userOptionValue = (String)_userOptions.get(defOpts[i].getName());

					if (!_isPublic)
						publicOptionValue = (String)_publicOptions.get(
											 defOpts[i].getName());
					
					vRow.addElement(defOpts[i].getName());
					// Setting shows the user's own value, else PUBLIC's, else empty; e.g. no user
					// value with PUBLIC at On gives Setting On and PUBLIC On.
					if (userOptionValue == null) {
						if (publicOptionValue == null)
							vRow.addElement("");
						else
							vRow.addElement(publicOptionValue);
					}
					else
						vRow.addElement(userOptionValue);
					
					// The PUBLIC column holds the PUBLIC value, or an empty string when there is none.
					if (!_isPublic && (publicOptionValue == null))
						vRow.addElement("");
					if (!_isPublic && (publicOptionValue != null)) {
						vRow.addElement(publicOptionValue);						
					}
					
					// The last column is always the default string, giving 3 cells for PUBLIC and
					// 4 otherwise, matching the headers.
					vRow.addElement(defOpts[i].getDefaultStr());
					_optionList.addRow(vRow);
				}
			}
			
			// See if any options set for this user/group were not found
			// in the default list
			if (_optionType == 15) {
				Enumeration e;
				Vector vRow;
				
				if (_isPublic)
					e = _userOptions.keys();
				else
					e = _publicOptions.keys();
					
				while (e.hasMoreElements()) {
					boolean foundMatch;
					
					vRow = new Vector(3, 1);
					optionName = (String)e.nextElement();
					foundMatch = false;
					
					for (i = 0; i < defOpts.length; i++) {
						// Names are matched by exact, case-sensitive comparison against the
						// default names.
						if (optionName.compareTo(defOpts[i].getName()) == 0) {
							foundMatch = true;
							break;
						}
					}
					
					if (foundMatch == false) {
						if (_isPublic) {
							vRow.addElement(optionName);
			  				vRow.addElement((String)_userOptions.get(optionName));
			  				vRow.addElement("");
						}
						else {
							vRow.addElement(optionName);
							userOptionValue = (String)_userOptions.get(optionName);
							if (userOptionValue != null)
								vRow.addElement(userOptionValue);
							else
								vRow.addElement("");
		  					// Extra rows have no known default, so the Default cell is left empty.
		  					vRow.addElement((String)_publicOptions.get(optionName));
		  					vRow.addElement("");
						}
						
		  				_optionList.addRow(vRow);
					}
				}
			}
		}
    	catch (Exception e) {
    		Frame frame = getFrame();
    		String msg = MessageText.toString(e);

    		LogFile.println(msg, 2);
    		if (frame != null)
    			MessageBox.showError(frame, msg);
    	}
	}
}
