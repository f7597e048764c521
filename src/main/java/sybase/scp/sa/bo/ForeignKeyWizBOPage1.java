package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.ForeignKeyVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.UniqueConstraintVSO;

/**
 * This is the first page of the Foreign Key Creation Wizard.
 * Non-GUI notes: Contains data relating to table Foreign Key is
 * being created in ;also holds data relating to user's choice of
 * a referenced table.
 * @see sybase.scp.sa.bo.ForeignKeyWizard
 */
class ForeignKeyWizBOPage1 extends ASBOPageBase {
    /**
     * Used for ul & drop down list of all the tables in the database.
     */
    private Vector _tableList = new Vector();
    /**
     * Used for the ul containg the columns of the Foreign Key table.
     * Passed back to the parent class for use by the 'Foreign Key
     * Columns' page.
     */
    private Vector _fColumns = new Vector();
    /**
     * The name of the Foreign Key table taken from the vso.
     * this is the table that this Foregin Key will reside upon
     * when created in the database.
     */
    private String _fTableName;
    /**
     * GUI drop-down field storing the Referenced Table choice.
     */
    private JComboBox _pTableChoice;
    /**
     * The primarykey of the Referenced Table, if any.
     */
    private String[] _primaryKey = null;
    /** The vector of all the unique constraints.
     * @see sybase.scp.sa.so.UniqueConstraintVSO
     */
    private Vector _uniqueConstraints = new Vector();
    /**
     * Second multi-line label of the page; hidden for IQ connections.
     */
    private JTextArea _label2;
    /**
     * Sets the Next, Help and Cancel buttons, defines the VSO for the
     * Foreign Key, and builds the GUI components.
     * Fills the _tableList Vector with table VSO's and the _pTableChoice
     * JComboBox with table names; Fills the _fColumns Vector with the
     * Foreign Key's column VSO's.
     * @param tdial The Wizard dialog that contains this page.
     * @param img The image to display on the wizard dialog.
     * @exception Exception When the page cannot be built.
     */
    public ForeignKeyWizBOPage1 ( BOTabDialogBase tdial, Image img ) throws Exception {
	super(tdial, "wiz.ForeignKeyWizGOPage1", img, MessageText.getString("MSG_FKEY_WIZ_PAGE1"));
        ForeignKeyVSO vso = (ForeignKeyVSO)parentDialog.getVSO();
	TableVSO table = vso.getParent();
        _fTableName = table.getDisplayName();
	JLabel jlb = (JLabel) getField(_jlayout, "fkeyTableName");
	jlb.setText(_fTableName);
        
	_pTableChoice = (JComboBox) getField(_jlayout, "pkeyTableChoice");
	ForeignKeyWizard parDial = (ForeignKeyWizard) parentDialog;
	sctBaseItem refTable = parDial.getRefTable();
	// Page1 fills the table list before setting the buttons, so the Next decision below sees its
	// final size. A referenced table chosen beforehand is preselected by display name. Otherwise
	// the first entry stays selected unless a name equals the passed string.
	if (refTable != null)
	    fillTableList(refTable.getVSO().getDisplayName());
	else
	    fillTableList(new String(""));
	// Next button
	if (!_tableList.isEmpty())
	    _btnLayoutBitMask |= 0x1000;
	// Help button
	_btnLayoutBitMask |= 0x10;
	// Cancel button
	_btnLayoutBitMask |= 1;

        _label2 = (JTextArea) getField(_jlayout, "multiLineLabel2");
	if (parDial.isConnectionIQ())
	    _label2.setVisible(false);

	JTextArea tempText;
        tempText = (JTextArea) getField(_jlayout, "multiLineLabel1");
	tempText.setDisabledTextColor(java.awt.SystemColor.windowText);
	_label2.setDisabledTextColor(java.awt.SystemColor.windowText);
    }

    /**
     * Used when Next is pressed to insure data validity & continue.
     * This method copies the primary key and unique constraints (if any)
     * of the referenced table to non-GUI local variables defined for Page1;
     * if the referenced table has neither, then an error is generated & the
     * user is directed to reselect.
     * @see sybase.scf.bo.BOTabDialog.doNextPage
     * @return true to continue to the next page with no errors.
     */
    public boolean onWizardNext() {
        TableVSO refTable = getSelRefTable();
        try {
            // Next can be pressed again after going Back and picking another table. Without this
            // clear, the old table's constraints would pile up with the new ones.
            _uniqueConstraints.removeAllElements();
            _primaryKey = refTable.getPrimaryKey();
            VSOBaseContainer vec = (VSOBaseContainer)
		refTable.getUniqueConstraints();
            // A null enumeration leaves the list empty; with no primary key this ends in the error
            // below.
            Enumeration unique = vec.open(1);
            if (unique != null)
                while (unique.hasMoreElements()) {
                    UniqueConstraintVSO ptr = (UniqueConstraintVSO)
			unique.nextElement();
                    _uniqueConstraints.addElement(ptr);
                }
        } catch (Exception ex) {
	    // Any failure while reading keys keeps the user on this page. The message box needs a
	    // frame, so without one the error is only logged.
	    Frame f = getFrame();
	    String msg = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (f != null)
		MessageBox.showError(f, msg);
	    return false;
        }
        // A foreign key must reference a primary key or a unique constraint. With neither, the
        // user has to pick another table.
        if (_primaryKey == null && _uniqueConstraints.size() == 0) {
            MessageText mt = new MessageText(MessageText.getString("ERR_NO_PKEY"),
					     ((VSOBase)refTable).getDisplayName());
	    MessageBox.showError (getFrame(), mt.toString());
	    return false;
        } else
	    return true;
    }
    /**
     * Used at the end to insure data validity & continue.
     * Sets the referenced table name and owner on the foreign key VSO.
     * @see ForeignKeyVSO
     * @return true to indicate that there are no errors and to continue
     *     to the create method
     */
    public boolean onWizardFinish () {
	TableVSO selTable = getSelRefTable ();
	// The referenced table is read from the combo choice at finish time, so the choice current at
	// Finish is what gets stored.
	ForeignKeyVSO vso = (ForeignKeyVSO)parentDialog.getVSO ();
        try {
	    vso.setReferencedTableName (((VSOBase) selTable).getDisplayName ());
	    vso.setReferencedTableOwner (selTable.getOwner ());
	    return true;
        } catch (Exception ex) {
	    Frame f = getFrame();
	    String msg = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (f != null)
		MessageBox.showError(f, msg);
	    return false;
        }
    }

    /**
     * Returns the table name of the foreign key table.
     * @return A String version of the name of the foreign key table
     */
    public String getFTableName () {
	return _fTableName;
    }

    /**
     * Gets and returns the foreign key's columns.
     * @return A Enumeration representing a Vector of ColumnVSO's
     */
    public Enumeration getFColumns ()  {
	// Each call returns a fresh enumeration over the cached columns, so callers may enumerate more
	// than once.
	return _fColumns.elements ();
    }

    /**
     * Returns the VSO of the referenced table according to the User's
     * choice from among the drop down listing.
     * @see TableVSO
     * @return The TableVSO of the referenced table.
     */
    public TableVSO getSelRefTable () {
	// _tableList and the combo box are filled in the same loop, so an index in one names the same
	// table in the other. With nothing selected the index is -1, and elementAt throws.
	int choiceIndex = _pTableChoice.getSelectedIndex ();
	return (TableVSO) _tableList.elementAt (choiceIndex);
    }

    /**
     * Returns the primary key of the referenced table.
     * @return primary key as an array of Strings
     */
    public String[] getPrimaryKey () { return _primaryKey; }
    /**
     * Returns a list of the unique constraints of the referenced table.
     * @return An Enumeration representing a Vector of UniqueConstraintVSO's
     */
    public Enumeration getConstraints() { return _uniqueConstraints.elements(); }
    /**
     * Checks to see if the referenced table has a primary key - Used to determine
     * if a constraint may be needed.
     * @return true if the referenced table a primary key.
     */
    public boolean hasPrimaryKey() {
	// An empty key array counts as no primary key.
	if (_primaryKey != null && _primaryKey.length > 0)
	    return true;
	else
	    return false;
    }
    /** Checks to see if the list of unique constraints is available.
     * @return true if the unique constraints enumeration is not null
     */
    public boolean hasConstraints() {
	// Vector.elements() never returns null, so this returns true whenever it is called. An empty
	// list shows up as an enumeration with no elements.
	Enumeration en = getConstraints();
	if (en == null)
	    return false;
	else
	return true;
    }

    /**
     * Gets all the tables in refTableName's database and loads
     * _pTableChoice with their displayname's.
     * @param refTableName The display name of the current Referenced Table
     */
    private void fillTableList(String refTableName) {
        ForeignKeyVSO vso = (ForeignKeyVSO) parentDialog.getVSO();
	TableVSO fTable = vso.getParent ();
	DatabaseVSO fDatabase = fTable.getParent();
	int i = 0;
	int j = 0;
        try {
            VSOBaseContainer allTables = (VSOBaseContainer)
		fDatabase.getTables();
            Enumeration tables = allTables.open(1);
            if (tables != null) {
                while (tables.hasMoreElements ()) {
	            TableVSO table = (TableVSO) tables.nextElement();
	            _tableList.addElement (table);
		    // Entries read as name plus owner, so same-named tables of different owners can be
		    // told apart. For example, table orders owned by sales shows as "orders (sales)".
		    String itemPresent = String.valueOf(((VSOBase) table).getDisplayName ());
		    itemPresent += " (";
		    itemPresent += table.getOwner ();
		    itemPresent += ")";
	            _pTableChoice.addItem (itemPresent);
		    // The match uses the bare display name, not the entry text with the owner. When
		    // several tables share that name, the last one wins.
		    if (refTableName.equals (((VSOBase) table).getDisplayName ()))
			j = i;
		    i++;
	        }
                _pTableChoice.setSelectedIndex (j);
	    }
            VSOBaseContainer allCols = (VSOBaseContainer)
		fTable.getColumns ();
            // The foreign key table's columns are read once here; later pages enumerate this
            // cached list through getFColumns.
            Enumeration columns = allCols.open(2);
            if (columns != null) {
                while (columns.hasMoreElements ()) {
		    ColumnVSO col = (ColumnVSO) columns.nextElement ();
		    _fColumns.addElement (col);
	        }
	    }
        } catch (Exception ex) {
	    Frame f = getFrame();
	    String msg = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (f != null)
		MessageBox.showError(f, msg);
        }
    }
}
