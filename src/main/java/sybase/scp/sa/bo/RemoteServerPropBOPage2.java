/*
 * Builds the External Logins tab of the remote server properties dialog. It lists the server's
 * external logins in a two-column JMultiList: external login name with an icon, then local user.
 * The list loads on the first onSetActive and is reloaded from the VSO after each confirmed Add or
 * each Remove. Add goes through AddExternalLoginDlg; Remove calls removeExternalLogin on the VSO
 * for the selected row. _displayedLogins keeps the login arrays in row order so a selected row
 * maps back to its entry. onOk only reports whether anything changed, while onCancel asks the VSO
 * to revert login changes when the page was modified.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;
import sybase.scp.sa.util.JMultiList;

class RemoteServerPropBOPage2 extends ASBOPageBase
    implements ActionListener, ListSelectionListener
{
    private RemoteServerVSO _remoteServerVSO;
    private JMultiList _externalLoginsLst;
    private JPanel _panel;
    private JButton _addBtn;
    private JButton _removeBtn;
    /**
     * Makes onSetActive load the list once. It also selects getExternalLogins(true) for loads
     * before that point; later reloads pass false.
     */
    private boolean _firstTime = true;
    private boolean _isModified;

    // columns headings indexes 

    final static int COL_LOGIN = 0, COL_NAME = 1;

    /**
     * Parallel to the list rows: entry i is the login array shown in row i, because both are
     * cleared and appended together. Remove relies on this to find the selected login.
     */
    private Vector _displayedLogins = new Vector ();

    //*****************************************************************************
    // RemoteServerPropBOPage2 ()
    //*****************************************************************************

    public RemoteServerPropBOPage2 (BOTabDialogBase parentGO)
        throws Exception
    {
        super(parentGO, 
              "prop.RemoteServerPropGOPage2",
              MessageText.getString("MSG_EXTERNAL_LOGINS"));

        VSOBase remoteServerVSO = parentDialog.getVSO ();

        if (! (remoteServerVSO instanceof RemoteServerVSO)) {
            throw new SCInternalException();
        }

        _remoteServerVSO = (RemoteServerVSO) remoteServerVSO;

        _panel = (JPanel) getField(_jlayout, "panel");
        _addBtn 
            = (JButton) getField(_jlayout, "cb_Add");
        _removeBtn 
            = (JButton) getField(_jlayout, "cb_Remove");

	// Remove stays disabled until valueChanged sees a selected row.
	_removeBtn.setEnabled (false);
        _addBtn.addActionListener (this);
        _removeBtn.addActionListener (this);

        _externalLoginsLst = new JMultiList();
        _externalLoginsLst.addListSelectionListener (this);
        _panel.add(_externalLoginsLst);

        // set column headings

        String colHeadings = 
	    new StringBuffer (String.valueOf (MessageText.getString("MSG_EXTERNAL_LOGIN")))
            .append (",")
					.append (String.valueOf (MessageText.getString("MSG_LOCAL_USER"))).toString ();

        // Headings are passed as one comma-separated string, with external login first and local
        // user second.
        _externalLoginsLst.setColumnHeadings(colHeadings);

	// The first column holds a JLabel carrying the icon and the external login name, so the list
	// is told that this column has an image.
	_externalLoginsLst.setFirstColumnHasImage ();
    }

    //*****************************************************************************
    // actionPerformed ()
    //*****************************************************************************

    public void actionPerformed (ActionEvent e)
    {
        Object btnPressed = e.getSource ();

	// Only a confirmed dialog reloads the list and marks the page; the dialog window is disposed
	// either way.
	if (btnPressed == _addBtn) {
            AddExternalLoginDlg externalLoginGO = 
		new AddExternalLoginDlg(getFrame ());
	    externalLoginGO.init (_remoteServerVSO);

	    if (externalLoginGO.okClicked ()) {
		enableApplyButton (true);
		fillExternalLoginsList ();
		_isModified = true;
	    }

	    // discard the go

            Window d = (Window)externalLoginGO.getGO ();
            d.dispose ();
	}
	else if (btnPressed == _removeBtn) {
	    // The selected row indexes _displayedLogins, which holds the array read from the VSO for
	    // that row.
	    int rowSelected = _externalLoginsLst.getSelectedRow ();	    
	    String[] externalLogin = 
		(String[]) _displayedLogins.elementAt (rowSelected);

	    // The login is removed through the VSO, and the list is then reloaded from the VSO rather
	    // than edited in place.
	    _remoteServerVSO.removeExternalLogin (externalLogin);
	    fillExternalLoginsList ();
	    enableApplyButton (true);
	    _isModified = true;
	}

	// Remove is disabled after either button, even when the add was cancelled and a row is still
	// selected. A new selection enables it again.
	_removeBtn.setEnabled (false);
    }

    //*****************************************************************************
    // valueChanged ()
    //*****************************************************************************

    public void valueChanged (ListSelectionEvent e)
    {
	Object source = e.getSource ();

	// Only selection-model events update Remove; it is enabled only while a row is selected.
	if (source == _externalLoginsLst.getSelectionModel ()) {
	    _removeBtn.setEnabled (_externalLoginsLst.getSelectedRow () >= 0);
	}
    }

    //***************************************************************************
    // onOk()
    //***************************************************************************

    public boolean onOk ()
    {
	// No login data is written here, because additions and removals have already gone to the VSO;
	// only the modified flag is passed on.
	setModified(_isModified);

        return true;
    }

    //***************************************************************************
    // onCancel()
    //***************************************************************************

    public boolean onCancel ()
    {
        try {
	    // Reverting happens only when this page changed logins. A failed revert shows the error
	    // and returns false, which keeps the dialog informed of the failure.
	    if (_isModified) {
		_remoteServerVSO.revertLoginChanges ();
	    }

	    return true;
        }
        catch (Exception e) {

            // show MessageBox
            
            Frame owner = getFrame ();
            String mesg = MessageText.toString(e);
            LogFile.println(mesg, 2);
            if (owner != null) {
                MessageBox.showError (owner, mesg);
            }

            return false;
        }
    }

    //***************************************************************************
    // onSetActive()
    //***************************************************************************

    public boolean onSetActive ()
    {
        // Loading happens only on the first activation; later activations keep the list as it
        // stands.
        if (_firstTime) {
	    Vector externalLogins = new Vector ();

            ASAProvider provider = (ASAProvider)
                parentDialog.getBOItem().getProvider();

            ImageIcon userImage = new ImageIcon
                (provider.getRegisteredImage("IMG_EXTERNAL_LOGIN"));

            _externalLoginsLst.clear ();
	    _displayedLogins.removeAllElements ();

	    try {
		// _firstTime is still true inside this block, so this load always calls
		// getExternalLogins(true).
		if (_firstTime) {
		    externalLogins = _remoteServerVSO.getExternalLogins (true);
		}
		else {
		    externalLogins = _remoteServerVSO.getExternalLogins (false);
		}

		int numUsers = externalLogins.size ();

		if (numUsers == 0) {
		    // don't add anything to the list	    
		}
		else {
		    for (int i = 0; i < numUsers; i++) {
			String[] externalLogin = 
			    (String[]) externalLogins.elementAt (i);

			// Each login array holds the external login name in slot 0 and the local user in slot
			// 2. An entry whose slot 3 is "remove" is hidden and left out of _displayedLogins.
			if (externalLogin[3].equals ("remove")) {
			}
			else {
			    JLabel firstColumn = new JLabel ();
			    String secondColumn = null;
			    String externalLoginName = null; 
			    
			    externalLoginName = externalLogin[0]; 
			    secondColumn = externalLogin[2];

			    firstColumn.setText (externalLoginName);	    
			    firstColumn.setIcon (userImage);
			    _externalLoginsLst.addRow 
				(new Object[] { firstColumn, secondColumn });
			    _displayedLogins.addElement (externalLogin);
			}
		    }

		}
	    }

	    catch (Exception e) {

		// show MessageBox
		
		Frame owner = getFrame ();
		String mesg = MessageText.toString(e);
		LogFile.println(mesg, 2);
		if (owner != null) {
		    MessageBox.showError (owner, mesg);
		}
	    }
	    // The flag is cleared even after a load error, so a later activation does not retry the
	    // load.
	    _firstTime = false;
        }

        return true;
    }

    //***************************************************
    // fillExternalLoginsList ()
    //***************************************************

    private void fillExternalLoginsList ()
    {
	// Performs the same rebuild as the first load in onSetActive, but is called from the button
	// handler. Once the page has been activated, _firstTime is false and getExternalLogins(false)
	// is used.
	Vector externalLogins = new Vector ();

	ASAProvider provider = (ASAProvider)
	    parentDialog.getBOItem().getProvider();

	ImageIcon userImage = new ImageIcon
	    (provider.getRegisteredImage("IMG_EXTERNAL_LOGIN"));

	// The list and _displayedLogins are cleared together so that row indexes stay aligned.
	_externalLoginsLst.clear ();
	_displayedLogins.removeAllElements ();

	try {
	    if (_firstTime) {
		externalLogins = _remoteServerVSO.getExternalLogins (true);
	    }
	    else {
		externalLogins = _remoteServerVSO.getExternalLogins (false);
	    }

	    int numUsers = externalLogins.size ();

	    if (numUsers == 0) {
		// don't add anything to the list	    
	    }
	    else {
		for (int i = 0; i < numUsers; i++) {
		    String[] externalLogin = 
			(String[]) externalLogins.elementAt (i);

		    if (externalLogin[3].equals ("remove")) {
		    }
		    else {
			JLabel firstColumn = new JLabel ();
			String secondColumn = null;
			String externalLoginName = null; 
			
			externalLoginName = externalLogin[0]; 
			secondColumn = externalLogin[2];

			firstColumn.setText (externalLoginName);	    
			firstColumn.setIcon (userImage);
			_externalLoginsLst.addRow 
			    (new Object[] { firstColumn, secondColumn });
			_displayedLogins.addElement (externalLogin);
		    }
		}

	    }
	}

	catch (Exception e) {

	    // show MessageBox
	    
	    Frame owner = getFrame ();
	    // A failed reload leaves the list empty or partly filled, with _displayedLogins matching
	    // whatever rows were added before the error.
	    String mesg = MessageText.toString(e);
	    LogFile.println(mesg, 2);
	    if (owner != null) {
		MessageBox.showError (owner, mesg);
	    }

	}
    }
}
