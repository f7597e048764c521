/*
 * Shows which database will be upgraded. It uses the connection's database name when a connection
 * exists, otherwise the file name from page 1.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;

/*package-protected*/ class UpgradeWizBOPage4 extends ASBOPageBase
{
	private JTextField _dbName;
	private ASConnection _conn;
	
	public UpgradeWizBOPage4(BOTabDialogBase parentDialog, Image img, ASConnection conn) throws Exception
	{
		super(parentDialog, "wiz.UpgradeWizGOPage4", img, MessageText.getString("MSG_UPGRADE_WIZ_PAGE4"));
		_conn = conn;
		
		_dbName = (JTextField)getField(_jlayout,"textf_dbName");
	}
	
	public boolean onSetActive()
	{
		// The text is refreshed each time the page is shown, so edits on page 1 show up here.
		// getPage(1) must return page 1, as UpgradeWizard.init adds it first.
		UpgradeWizBOPage1 page1 = (UpgradeWizBOPage1)this.parentDialog.getPage(1);
		if (_conn == null)
			_dbName.setText(page1.getDBFileName());
		else
			_dbName.setText(_conn.getDatabaseName());
		
		return true;
	}
}
