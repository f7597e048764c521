/*
 * Shows a dbspace's size in megabytes and its block size in two text fields of the IQ tab page.
 * Both values are read once, in the constructor, from the DBSpaceVSO.
 */
package sybase.scp.sa.bo;

import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBSpaceVSO;

class DbSpacePropBOPage3 extends ASBOPageBase
{
	private JTextField		_megaSize;
	private JTextField		_blockSize;

	public DbSpacePropBOPage3 (BOTabDialogBase dlg) throws Exception
	{
	    super (dlg, "prop.DBSpacePropGOPage3", MessageText.getString("MSG_IQ_PAGE"));

        VSOBase    vso     = parentDialog.getVSO ();

	    // The cast below depends on this check; any other value object stops construction.
	    if (! (vso instanceof DBSpaceVSO)) {
	    	throw new SCInternalException ();
	    }

        DBSpaceVSO dbspace = (DBSpaceVSO) vso;

		this._megaSize             = (JTextField) getField (_jlayout, "textf_11");
		this._blockSize			   = (JTextField) getField (_jlayout, "textf_22");


		double dMega = 0;
		dMega = dbspace.getMegaSize();
		// Double.toString always includes a decimal part, so a size of 100 shows as "100.0".
		_megaSize.setText(new Double(dMega).toString());

		long lBlock = 0;
		lBlock = dbspace.getBlockSize();
		// The block size is shown as a plain decimal integer.
		_blockSize.setText(new Long(lBlock).toString ());
	}

}
