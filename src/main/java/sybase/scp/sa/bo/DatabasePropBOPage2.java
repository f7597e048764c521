/*
 * Fills the Extended tab of the database property sheet once, through initFields, with the page
 * size, yes/no flags, connection ID, connection count and collation. The DatabaseVSO is kept in a
 * field so refresh can re-read the connection count later; every other value keeps what was read
 * the first time.
 */
package sybase.scp.sa.bo;

import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/** Page that displays the Database property sheet's Extended page.
 */

class DatabasePropBOPage2 extends ASBOPageBase 
{
	private DatabaseVSO _dbVSO;

	/**
	 * Constructor for DatabasePropBOPage2.
	 */
	public DatabasePropBOPage2(BOTabDialogBase parent) throws Exception
	{
		super(parent, "prop.DatabasePropGOPage2", 
			MessageText.getString("MSG_EXTEND_INFO"));

		VSOBase vso = parentDialog.getVSO();
		if (!(vso instanceof DatabaseVSO))
		{
			throw new SCInternalException();
		}

		_dbVSO = (DatabaseVSO) vso;

		initFields();
	}

	private void initFields()	throws Exception
	{
		// Each boolean property below is turned into one of these two localized strings, which are
		// fetched once here.
		String yesStr = MessageText.getString("MSG_YES");
		String noStr = MessageText.getString("MSG_NO");

		JLabel lbl = (JLabel) getField(_jlayout, "sizeLabel");
		String sizeStr = "" + _dbVSO.getPageSize() + " " +
				MessageText.getString("MSG_BYTES");
		lbl.setText(sizeStr);

		lbl = (JLabel) getField(_jlayout, "encryLabel");
		lbl.setText(_dbVSO.isEncrypted()? yesStr : noStr);

		lbl = (JLabel) getField(_jlayout, "blankLabel");
		lbl.setText(_dbVSO.shouldIgnoreBlanks()? yesStr : noStr);

		lbl = (JLabel) getField(_jlayout, "caseLabel");
		lbl.setText(_dbVSO.isCaseSensitive()? yesStr : noStr);

		lbl = (JLabel) getField(_jlayout, "connIDLabel");
		lbl.setText(Long.toString(_dbVSO.getConnectionID()));
		
		lbl = (JLabel) getField(_jlayout, "countLabel");
		lbl.setText(_dbVSO.getConnectionCount());

		// Get the collation	
		String collaDisplayed = _dbVSO.getCollationLabel();
		// The displayed collation label is resolved to a name. An empty result falls back to the
		// localized default-collation text so the area is never blank.
		String collation = _dbVSO.getCollationName(collaDisplayed);
		if (collation.equals("")) // Collation not found, use default.
			collation = MessageText.getString("MSG_DEFAULT_COLLA");

		// Construct text area and hook it up.
		JTextArea jta = (JTextArea) getField(_jlayout,
				"jtexta_collation");
		// The collation area's disabled text uses the window-text colour so it looks like normal
		// text rather than greyed out.
		jta.setDisabledTextColor(SystemColor.windowText);
		jta.setText(collation);
	}

	public void refresh() throws Exception
	{
		// Force re-acquisition of connection count.
		JLabel lbl = (JLabel) getField(_jlayout, "countLabel");
		// Only the count label is rewritten here; the other labels keep the values set in
		// initFields.
		lbl.setText(_dbVSO.getConnectionCount());
	}
}
