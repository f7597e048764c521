/*
 * PublicationPropBOPage2 is the articles page of the publication properties dialog. It adds a
 * JMultiList to the layout's panel with name, type and conflict-trigger columns. It then opens the
 * publication VSO's children with open(1) and adds one row per article, with the article icon in
 * the first column. If opening fails, the error is logged and shown, and the list keeps its
 * headings with no rows.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.util.JMultiList;

class PublicationPropBOPage2 extends ASBOPageBase {

	// ui
	private JPanel _panel;
	private JMultiList _articlesLst;
	
	// vso
	private PublicationVSO _publicationVSO = null;

	// column number of attribute data
	private int COL_TYPE = 1;
	/**
	 * These indexes follow the order of the headings and row cells built below, with the name in
	 * column 0.
	 */
	private int COL_CONFLICT = 2;

    public PublicationPropBOPage2( BOTabDialogBase boTabDlg )
	throws Exception
    {
		super( boTabDlg, "prop.PublicationPropGOPage2", MessageText.getString("MSG_ARTICLES") );

		// get vso
		VSOBase vso = parentDialog.getVSO();
		if (!(vso instanceof PublicationVSO)) throw new SCInternalException();
		_publicationVSO = (PublicationVSO) vso;
		 
		// get fields
		_panel = (JPanel)getField( _jlayout, "panel" );
		_articlesLst = new JMultiList();
		_panel.add( _articlesLst );
		// The headings are passed as one comma-joined string, and its order must match the cell
		// order given to addRow.
		String s = new StringBuffer(String.valueOf(MessageText.getString("DISP_NAME_TEXT"))).append(",").
			append(MessageText.getString("DISP_TYPE_TEXT")).append(",").
			append(MessageText.getString("DISP_CONFLICT_TRIGGERS_TEXT")).toString();
		_articlesLst.setColumnHeadings( s );
		_articlesLst.setFirstColumnHasImage();

		// get the name, type and conflict triggers about each article
		Enumeration iter = null;
		int count = 0;
		// The icon comes from the provider of the dialog's item, which must be a PublicationBO
		// whose provider is an ASAProvider, or a cast fails.
		java.awt.Image iconFilename = ((ASAProvider)((PublicationBO)parentDialog.getBOItem()).getProvider()).getRegisteredImage("IMG_ARTICLE");
		ImageIcon iImage = new ImageIcon(iconFilename);
		try {
			iter = ((VSOBaseContainer)_publicationVSO).open(1);
		} catch (Exception exc) {
			Frame f = getFrame();
			String exceptionTxt = MessageText.toString(exc);
			LogFile.println( exceptionTxt, 2 );
			if (f != null) MessageBox.showError(f, exceptionTxt );
		}
		// The null test covers the exception path above, where iter stays null and no rows are
		// added.
		while (iter != null && iter.hasMoreElements()) {
			// Each element must be an ArticleVSO; otherwise the ClassCastException is not caught
			// here and leaves the constructor.
			ArticleVSO artVSO = (ArticleVSO) iter.nextElement();
			JLabel l = new JLabel();
			l.setText( artVSO.getDisplayName() );
			l.setIcon( iImage );

			String type;
			// An article that replicates all columns is shown with the table type, and any other
			// article with the table-subset type.
			if (artVSO.getRepAllCols(false) == true)
				type = MessageText.getString("MSG_TABLE_TYPE");
			else
				type = MessageText.getString("MSG_TABLE_SUBSET_TYPE");
			
			// The label goes first because the first column was declared to carry an image,
			// followed by the type and the conflict triggers.
			_articlesLst.addRow( new Object[] { l, type, artVSO.getConflictTriggers(false) } );
			count++;
		}
	}

}
