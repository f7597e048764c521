package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TablesCtrVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * This wizard page is used to enter the articles of the publication.
 * There are buttons to add/edit/remove articles, which display
 * their respective dialogs as such.
 *
 * A "Finish" button is displayed if there is at least one row of
 * data in the JTable.
 */
class PublicationWizBOPage2
	extends ASBOPageBase
	implements ActionListener, ListSelectionListener, SOEventListener
{


	// VSOs
	private PublicationVSO		_pubVSO;

	// BOs
	private PublicationBO		_pubBO;

	// NOTE: The JTable here is refreshed from the passed PublicationVSO object.

	// Fields
	private JMultiList			_articlesLst;

	/**
	 * Holds the articles list, which initFields creates and adds to this panel.
	 */
	private JPanel				_listPanel;  // container for the articles list
	private JButton				_addArticleBtn;
	private JButton				_removeArticleBtn;
	private JButton				_editArticleBtn;

	// local objects
	private ASAProvider			_provider = null;
	/**
	 * Stays null until the first Edit click, which loads it once from the database VSO.
	 */
	private TablesCtrVSO		_tablesCtr = null;
	/**
	 * Guards the one-time table container lookup in the Edit branch.
	 */
	private boolean				_firstTimeEditButtonClicked = true;

	// Column #s
	private final int			COL_TYPE = 1;
	/**
	 * Column indices follow the order of the row arrays built below: 0 is the name label, 1 the
	 * type and 2 the conflict triggers.
	 */
	private final int			COL_CONFLICT = 2;


	/**
	 * Constructor.
	 *
	 * @param parentDlg		parent wizard dialog
	 * @param icon		icon image for wizard page
	 *
	 */
	public PublicationWizBOPage2(BOTabDialogBase parentDlg, Image icon)
		throws Exception                
	{
		// The layout id must supply the widgets that initFields looks up by id.
		super(parentDlg, "wiz.PublicationWizGOPage2",
			icon, MessageText.getString("MSG_PUBLICATION_WIZ_PAGE2") );

		// Create temporary container for new BO
		sctBaseContainer tempCtr = new sctBaseContainer();

		// get the VSO that contains info. entered thusfar and set up
		// other member vars.  Note how we are explicitly casting.
		_provider = (ASAProvider) 
			((sctBaseItem)((PublicationWizard)parentDialog).getParentCtr()).getProvider();
		// The wizard calls setVSO before it builds the pages, so this is the new publication's
		// VSO, shared with the other pages.
		_pubVSO = (PublicationVSO) parentDialog.getVSO();

		// The BO lives in a throwaway container, not in the tree. It is the owner handed to the
		// Add Article dialog.
		_pubBO = new PublicationBO(_provider, tempCtr, _pubVSO);

		// Register page as being interested in SO events.
		_pubVSO.addSOEventListener(this);

		// Init the Fields.
		initFields();

		// set the default wizard buttons
		_btnLayoutBitMask = _btnLayoutBitMask | 0x10000 |
			0x10 | 1;

	}

	/**
	 * ActionListener method.
	 * Responds to above event.
	 *
	 * @param event  action event object
	 */
	public void actionPerformed(ActionEvent event)
 	{

		Object source = event.getSource();

		try {	
			// Sources are compared by identity with the buttons fetched in initFields.
			if ( source == _addArticleBtn ) {

				// Invoke the AddArticle dialog.
				ArticleProperties dlg = new ArticleProperties(super.getFrame(),
						true, _pubBO);
		
				// Unlike the Edit branch, no TableVSO is passed, and this branch does not rebuild
				// the list itself.
				dlg.init(MessageText.getString("MSG_NEW_ARTICLE"), null,
					4);
			} else if ( source == _removeArticleBtn ) {

				// Remove the article object from the publication

				int selectedRow = _articlesLst.getSelectedRow();
				// get rid of it from the vso now......
				_pubVSO.removeTempArticle( selectedRow );

				// re-init the list with the new list of articles
				_articlesLst.clear();

				// Populate the JTable with the info from the PublicationVSO
				// object.

				Vector tempArticles = _pubVSO.getTempArticles();

				// The image is looked up once per rebuild and wrapped in a new icon for each row.
				Image articleImage = _provider.getRegisteredImage("IMG_ARTICLE");

				int numArticle = tempArticles.size();
				String dispName = new String();

				// A failure here is reported, and the rows added so far are kept. The button and
				// Finish updates below still run.
				try {
				
					// Rows are added in vector order, so row index equals article index. Remove
					// and Edit rely on this when they use getSelectedRow as an index.
					for ( int i = 0 ; i < numArticle; i++ ) {
						ArticleVSO tempArticle = (ArticleVSO)tempArticles.elementAt(i);

						// Set the name of the article in the first column, with
						// an "article" icon next to it
						JLabel articleLbl = new JLabel();
						articleLbl.setText( tempArticle.getDisplayName() );
						ImageIcon articleIcon = new ImageIcon( articleImage );
						articleLbl.setIcon( articleIcon );
	
						String type = null;
						// Passing true reads the uncommitted temp value, not the stored one.
						if ( tempArticle.getRepAllCols(true) ) { // true means get temp value
							type = MessageText.getString("MSG_TABLE_TYPE");
						} else {
							type = MessageText.getString("MSG_TABLE_SUBSET_TYPE");
						}
						// Get the conflict resolution triggers (true == get temp. value)
						String conflictTrigger = tempArticle.getConflictTriggers(true);
	
						// The cell order must match the headings and widths set in initFields.
						_articlesLst.addRow ( new Object[] {articleLbl, type, conflictTrigger}  );
	
					}

				} catch (Exception e) {
					Frame frame = super.getFrame();
					String strMsg = MessageText.toString(e);
					LogFile.println(strMsg, 2);
					if ( frame != null ) {
						sybase.scf.bo.MessageBox.showError(frame, strMsg);
					}
				}

			} else if ( source == _editArticleBtn ) {

				// the first time the Edit button is clicked, get a handle on
				// the DB's table container, from which (in BO pkg) we can
				// query for the table VSOs.

				if ( _firstTimeEditButtonClicked == true ) {
					// This assumes the database VSO sits exactly three parents above the
					// publication. A failed cast is caught by the outer handler.
					DatabaseVSO db = (DatabaseVSO) _pubVSO.getVSOforParent().getVSOforParent().getVSOforParent();
					_tablesCtr = db.getTables();					
					// The flag is cleared only after the lookup succeeds, so a failed lookup is
					// retried on the next click.
					_firstTimeEditButtonClicked = false;
				}


				// invoke the Edit Article dialog.
				int selectedRow = _articlesLst.getSelectedRow();
				// The selected row is used directly as the index into the temp articles.
				ArticleVSO articleVSO = (ArticleVSO)_pubVSO.getTempArticles().elementAt(selectedRow);

				// Wraps the existing article VSO under the publication BO, so the dialog edits
				// that VSO.
				ArticleBO articleBO = new ArticleBO(_provider, _pubBO, articleVSO);

				String key = articleVSO.getName();
				// The table is found by the article's name.
				TableVSO tableVSO = (TableVSO) _tablesCtr.getItem(key);

				ArticleProperties dlg = new ArticleProperties(super.getFrame(),
						true, articleBO);

				String objName = new String( articleVSO.getDisplayName() );
				String objType = new String( MessageText.getString("MSG_ARTICLE_TYPE") );
				// The title is built from the MSG_PROPERTIES_OF pattern, filled with the type text
				// and the article's display name.
				String title = new MessageText( MessageText.getString("MSG_PROPERTIES_OF"), objType, objName ).toString();

				// The list is rebuilt once init returns, so it shows the edited values.
				dlg.init(title, tableVSO, 3 );

				// re-init the list with the new list of articles
				_articlesLst.clear();

				// Populate the JTable with the info from the PublicationVSO
				// object.

				Vector tempArticles = _pubVSO.getTempArticles();

				Image articleImage = _provider.getRegisteredImage("IMG_ARTICLE");

				int numArticle = tempArticles.size();
				String dispName = new String();

				try {
				
					for ( int i = 0 ; i < numArticle; i++ ) {
						ArticleVSO tempArticle = (ArticleVSO)tempArticles.elementAt(i);

						// Set the name of the article in the first column, with
						// an "article" icon next to it
						JLabel articleLbl = new JLabel();
						articleLbl.setText( tempArticle.getDisplayName() );
						ImageIcon articleIcon = new ImageIcon( articleImage );
						articleLbl.setIcon( articleIcon );
	
						String type = null;
						if ( tempArticle.getRepAllCols(true) ) { // true means get temp value
							type = MessageText.getString("MSG_TABLE_TYPE");
						} else {
							type = MessageText.getString("MSG_TABLE_SUBSET_TYPE");
						}
						// Get the conflict resolution triggers (true == get temp. value)
						String conflictTrigger = tempArticle.getConflictTriggers(true);
	
						_articlesLst.addRow ( new Object[] {articleLbl, type, conflictTrigger}  );
	
					}

				} catch (Exception e) {
					Frame frame = super.getFrame();
					String strMsg = MessageText.toString(e);
					LogFile.println(strMsg, 2);
					if ( frame != null ) {
						sybase.scf.bo.MessageBox.showError(frame, strMsg);
					}
				}

			}

		} catch (Exception e) {
			Frame frame = super.getFrame();
			String strMsg = MessageText.toString(e);
			LogFile.println(strMsg, 2);
			if ( frame != null ) {
				sybase.scf.bo.MessageBox.showError(frame, strMsg);
			}
		}

		// Set focus to the Articles table.
		_articlesLst.requestFocus();

		// Buttons not needed anymore because no longer a row selected.
		_removeArticleBtn.setEnabled(false);
		// A later selection makes valueChanged enable these again.
		_editArticleBtn.setEnabled(false);

		// if no more rows, erase "finish" button
		if ( ( _articlesLst.getRowCount() ) > 0 ) {
			// The Finish-related bits are set only while at least one row exists. valueChanged
			// applies the same rule, so keep the two in step.
			_btnLayoutBitMask = _btnLayoutBitMask |  0x1000;
			_btnLayoutBitMask = _btnLayoutBitMask |  0x100;
		} else {
			_btnLayoutBitMask = _btnLayoutBitMask & ~( 0x1000 );
			_btnLayoutBitMask = _btnLayoutBitMask & ~( 0x100 );
		}
		// This runs after every action, even one that failed, so the wizard buttons always follow
		// the current row count.
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);

	}

	/**
	 * Fired when a row of the JTable has become selected.
	 */

	public void valueChanged(ListSelectionEvent event)
	{
		
		// Only selection changes from the list's own model enable Remove and Edit.
		if ( event.getSource() == _articlesLst.getSelectionModel() ) {
			// there is now something to delete/edit
			_removeArticleBtn.setEnabled(_articlesLst.getSelectedRow() >= 0);
			_editArticleBtn.setEnabled(_articlesLst.getSelectedRow() >= 0);
		}
		
		// if no more rows, erase "finish" button
		if ( ( _articlesLst.getRowCount() ) > 0 ) {
			_btnLayoutBitMask = _btnLayoutBitMask |  0x1000;
			_btnLayoutBitMask = _btnLayoutBitMask |  0x100;
		} else {
			_btnLayoutBitMask = _btnLayoutBitMask & ~( 0x1000 );
			_btnLayoutBitMask = _btnLayoutBitMask & ~( 0x100 );
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);

	}

	/**
	 * Refreshes the articles list when the publication reports a change.
	 */
	public void onNotifySOEvent(SOEvent event)
	{

		Object source = ((SCEventObject)event).getSource();
		int eventID = event.getEventID();

		// Events from other sources, or with other IDs, leave the list untouched.
		if ( ( source instanceof PublicationVSO )  &&
			( eventID == 9 ) ) {

			// re-init the list with the new list of articles
			_articlesLst.clear();
	
			// Populate the JTable with the info from the PublicationVSO
			// object.
	
			Vector tempArticles = _pubVSO.getTempArticles();
	
			Image articleImage = _provider.getRegisteredImage("IMG_ARTICLE");
	
			int numArticle = tempArticles.size();
			String dispName = new String();
	
			try {
			
				for ( int i = 0 ; i < numArticle; i++ ) {
					ArticleVSO tempArticle = (ArticleVSO)tempArticles.elementAt(i);
	
					// Set the name of the article in the first column, with
					// an "article" icon next to it
					JLabel articleLbl = new JLabel();
					articleLbl.setText( tempArticle.getDisplayName() );
					ImageIcon articleIcon = new ImageIcon( articleImage );
					articleLbl.setIcon( articleIcon );
	
					String type = null;
					if ( tempArticle.getRepAllCols(true) ) { // true means get temp value
						type = MessageText.getString("MSG_TABLE_TYPE");
					} else {
						type = MessageText.getString("MSG_TABLE_SUBSET_TYPE");
					}
					// Get the conflict resolution triggers (true == get temp. value)
					String conflictTrigger = tempArticle.getConflictTriggers(true);

					_articlesLst.addRow ( new Object[] {articleLbl, type, conflictTrigger}  );

				}
	
			} catch (Exception e) {
				Frame frame = super.getFrame();
				String strMsg = MessageText.toString(e);
				LogFile.println(strMsg, 2);
				if ( frame != null ) {
					sybase.scf.bo.MessageBox.showError(frame, strMsg);
				}
			}

		}

	}

	/**
	 * Initialze all the field components on the page.
	 */
	private void initFields()
		throws Exception
	{

		// Since fields are created automatically, get handle
		// on container object.
		String id = new String("jpanel_1");
		// Each id used here must exist in the page layout with the matching widget type, or the
		// cast throws.
		_listPanel = (JPanel)super.getField(super._jlayout, id);
		
		// create JMultiList and add to panel
		_articlesLst = new JMultiList();
		_articlesLst.addListSelectionListener(this);


		String id2 = new String("cb_AddArticle");
		_addArticleBtn = (JButton)super.getField(super._jlayout, id2);
		_addArticleBtn.addActionListener(this);

		String id3 = new String("cb_RemoveArticle");
		_removeArticleBtn = (JButton)super.getField(super._jlayout, id3);
		_removeArticleBtn.addActionListener(this);

		String id4 = new String("cb_EditArticle");
		_editArticleBtn = (JButton)super.getField(super._jlayout, id4);
		_editArticleBtn.addActionListener(this);

		// init JTable
		int[] widths = new int[3];
		// One width per column, in the same order as the headings below.
		widths[0] = 180;
		widths[1] = 150;
		widths[2] = 200;
		StringBuffer strBuf = new StringBuffer(String.valueOf(MessageText.getString("DISP_NAME_TEXT")));
		strBuf.append(',');
		strBuf.append(MessageText.getString("DISP_TYPE_TEXT"));
		strBuf.append(',');
		strBuf.append(MessageText.getString("DISP_CONFLICT_TRIGGERS_TEXT"));
		String headings = strBuf.toString();

		// Single selection means Remove and Edit always act on exactly one article.
		_articlesLst.allowMultipleSelections(false);
		
		// With AUTO_RESIZE_OFF the columns keep the widths set below instead of being stretched to
		// fit.
		_articlesLst.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		_articlesLst.setColumnHeadings(headings);
		_articlesLst.setColumnWidths(widths);
		// The first column holds a JLabel carrying both an icon and the name.
		_articlesLst.setFirstColumnHasImage();

		// Add JTable to panel
		_listPanel.add(_articlesLst);

	}

}   /* end PublicationWizBOPage2 */
