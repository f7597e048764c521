/*
 * Builds the General tab of the remote server properties dialog, binding Swing fields found in a
 * layout to the RemoteServerVSO held by the parent dialog. The constructor fills the fields from
 * the VSO and then clears the modified flag. After that, radio clicks, edits to the parameters
 * text and combo changes each enable Apply and mark the page modified. The JDBC and ODBC radio
 * buttons decide which server classes the combo offers, and each click rebuilds that list. onOk
 * writes connectivity, server info and server class back to the VSO only when the page was
 * modified.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;

class RemoteServerPropBOPage1 extends ASBOPageBase
    implements ActionListener, DocumentListener, ItemListener
{
    private RemoteServerVSO _remoteServerVSO;
    private JTextField      _nameTxf;
    private JRadioButton    _jdbcChkBx; 
    private JRadioButton    _odbcChkBx; 
    private JTextField      _parametersTxf;
    private JComboBox       _serverClassesChc;

    /**
     * Every listener below sets this flag. Filling the fields in the constructor fires document
     * and item events too, which is why the constructor clears it last.
     */
    private boolean _isModified;

    //*****************************************************************************
    // RemoteServerPropBOPage1 ()
    //*****************************************************************************

 public RemoteServerPropBOPage1(BOTabDialogBase parentGO) throws Exception
    {
        super(parentGO, "prop.RemoteServerPropGOPage1",
              "IMG_REMOTE_SERVER_LARGE",
              MessageText.getString("MSG_GENERAL"));

        VSOBase remoteServerVSO = parentDialog.getVSO ();

        // The page works only against a RemoteServerVSO; any other VSO stops construction before a
        // field is looked up.
        if (! (remoteServerVSO instanceof RemoteServerVSO)) {
            throw new SCInternalException();
        }

        _remoteServerVSO = (RemoteServerVSO) remoteServerVSO;

         // Fields are found by their names in the layout, so these casts must match the component
         // types that layout declares.
         _nameTxf = 
	    (JTextField)      getField(_jlayout, "textf_Name");
        _jdbcChkBx = 
	    (JRadioButton)    getField(_jlayout, "checkbox_JDBC");
        _odbcChkBx = 
	    (JRadioButton)    getField(_jlayout, "checkbox_ODBC");
        _parametersTxf = 
	    (JTextField)      getField(_jlayout, "textf_Parameters");
         _serverClassesChc = 
	    (JComboBox)       getField(_jlayout, "choice_ServerClasses");

        // Listeners are attached before the page is filled, so the filling itself marks the page
        // modified until the flag is reset.
        _jdbcChkBx.addActionListener(this);
        _odbcChkBx.addActionListener(this);
        _parametersTxf.getDocument().addDocumentListener(this);
        _serverClassesChc.addItemListener(this);

        // fill the page
	
	String remoteServerName = _remoteServerVSO.getName ();
	String connectivity = _remoteServerVSO.getConnectivity (false);
	String serverClass = _remoteServerVSO.getServerClassName (false);
	String parameters = _remoteServerVSO.getServerInfo (false);

	_nameTxf.setText (remoteServerName);

	// Connectivity is matched against the same localized JDBC and ODBC strings that onOk writes.
	// When it matches neither, no radio is selected and only the two base classes are offered.
	if (connectivity.equals (MessageText.getString("MSG_JDBC"))) {
	    _jdbcChkBx.setSelected (true);
	}
	else if (connectivity.equals (MessageText.getString("MSG_ODBC"))) {
	    _odbcChkBx.setSelected (true);
	}

	_parametersTxf.setText (parameters);

	// The extra server classes are offered only for ODBC; switching buttons rebuilds the list.
	fillServerClasses ();
	// If the stored class is not in the rebuilt list, the non-editable combo keeps its current
	// choice, which is the first item added.
	_serverClassesChc.setSelectedItem (serverClass);

	// Filling the page is not a change by the user.
	_isModified = false;
    }

    //*****************************************************************************
    // fillServerClasses ()
    //*****************************************************************************

    private void fillServerClasses ()
    {
	// The choice is remembered across the rebuild. removeAllItems and addItem fire item events, so
	// a rebuild also marks the page modified through itemStateChanged.
	Object selected = _serverClassesChc.getSelectedItem ();
	_serverClassesChc.removeAllItems ();
	_serverClassesChc.addItem (MessageText.getString("MSG_SYBASE_ASA"));
	_serverClassesChc.addItem (MessageText.getString("MSG_SYBASE_ASE"));
	if (_odbcChkBx.isSelected ()) {
	    _serverClassesChc.addItem (MessageText.getString("MSG_IBM_DB2"));
	    _serverClassesChc.addItem (MessageText.getString("MSG_ORACLE_DB"));
	    _serverClassesChc.addItem (MessageText.getString("MSG_MS_SQL_SERVER"));
	    _serverClassesChc.addItem (MessageText.getString("MSG_GENERIC_SERVER"));
	}
	// When the old choice is no longer offered, for example the MSG_IBM_DB2 entry after switching
	// to JDBC, the combo stays on the first entry, MSG_SYBASE_ASA.
	_serverClassesChc.setSelectedItem (selected);
    }

    //*****************************************************************************
    // actionPerformed ()
    //*****************************************************************************

    public void actionPerformed (ActionEvent e)
    {
	// Any click on either radio button, even on one already selected, rebuilds the class list and
	// counts as a change.
	fillServerClasses ();
	enableApplyButton (true);
	_isModified = true;
    }

    //*****************************************************************************
    // changedUpdate (), insertUpdate (), removeUpdate ()
    //*****************************************************************************

    public void changedUpdate (DocumentEvent e)
    {
	// insertUpdate and removeUpdate forward here, so every kind of edit to the parameters text
	// enables Apply and marks the page.
	enableApplyButton (true);
	_isModified = true;
    }

    public void insertUpdate (DocumentEvent e)
    {
	changedUpdate (e);
    }

    public void removeUpdate (DocumentEvent e)
    {
	changedUpdate (e);
    }

    /***************************************************************************
     * itemStateChanged ()
     ***************************************************************************/

    public void itemStateChanged (ItemEvent e)
    {
	// Selection changes in the server class combo mark the page, including those caused by a
	// rebuild.
	enableApplyButton (true);
	_isModified = true;
    }

    //***************************************************************************
    // onOk()
    //***************************************************************************

    public boolean onOk ()
    {
        try
        {
            // save changes

	    setModified(_isModified);

            // The base page is told whether anything changed before any write. An unmodified page
            // writes nothing to the VSO and returns true.
            if (_isModified)
            {
		// Connectivity stays empty when neither radio button is selected.
		String connectivity = new String ("");
		String serverInfo = null;
		String serverClass = (String) _serverClassesChc.getSelectedItem ();

		if (_jdbcChkBx.isSelected ()) {
		    connectivity = MessageText.getString("MSG_JDBC");
		}
		else if (_odbcChkBx.isSelected ()) {
		    connectivity = MessageText.getString("MSG_ODBC");
		}

		serverInfo = _parametersTxf.getText ();

		// All three values are written together, whichever field changed. If a later setter
		// throws, the earlier ones have already been applied to the VSO.
		_remoteServerVSO.setConnectivity (connectivity);
		_remoteServerVSO.setServerInfo (serverInfo);
		_remoteServerVSO.setServerClassName (serverClass);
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

            // The failure is reported to the dialog by returning false, after the error has been
            // logged and shown.
            return false;
        }
        return true;
    }


}
