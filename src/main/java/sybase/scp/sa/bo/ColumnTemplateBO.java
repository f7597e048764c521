/*
 * Template entry that opens the table editor for adding a column to the parent table. OpenItem
 * cuts the table name out of the quoted owner-and-table name of the table VSO, builds the window
 * title from it and opens the editor.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;

class ColumnTemplateBO extends BaseWizTemplateBO 
{

	///////////////////////////////////////////////////////////////////////////
	//
	// public methods
	//
	///////////////////////////////////////////////////////////////////////////

	public ColumnTemplateBO(sctBaseProvider provider, sctBaseContainer parent)
	{
		super(provider, parent, "MSG_ADD_COLUMN", "IMG_ADD_COLUMN", "IMG_ADD_COLUMN");
	}
	public void OpenItem(sctBaseContainer parent)
	{
		TableVSO tvso = (TableVSO)((sctBaseItem)getParentContainer()).getVSO().getNewVSOforParent();
		String tabName = tvso.getName();
		// extract the table name from the quoted "owner"."table" form
		int openQuote = tabName.indexOf("\".\"",2);
		if(openQuote < 0) throw new SCInternalException();
		openQuote += 3;
		int closeQuote = tabName.indexOf('"',openQuote + 1);
		if(closeQuote < 0) throw new SCInternalException();
		tabName = new String(tabName.substring(openQuote,closeQuote));
		TableEditor ted = new TableEditor(getViewerFrame(), false, getParentContainer(), tvso);
		String wizName = new String(MessageText.getString("MSG_TABLE_TYPE"));
		String sybCen = MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
		wizName = new String(wizName + " " + tabName + " - " + sybCen);
		ted.init(wizName, 3);
	}
}
