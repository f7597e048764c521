/*
 * Shows an article's table name, publication name, replication type and comment on a property
 * page, and opens the properties dialog of the article's table. The constructor requires the
 * dialog's object to be an ArticleVSO, looks up the controls from the page layout, fills them, and
 * registers the page as an event listener on the table. Table events with id 3 make the page
 * re-read the same article values and redisplay them. releaseSOEventHook undoes the listener
 * registration made in the constructor.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;
import sybase.scp.sa.so.TableVSO;

class ArticlePropBOPage1 extends ASBOPageBase implements ActionListener, SOEventListener
{

	/**
	 * The table whose events this page listens to and whose properties the button opens; set once
	 * in the constructor.
	 */
	private TableVSO                _tableVSO   = null;
	private ArticleVSO              _articleVSO = null;
	private javax.swing.JTextField    _nameTxf;
    private javax.swing.JTextField    _publicationTxf;
    private javax.swing.JTextField    _articleTypeTxf;
    private javax.swing.JTextArea     _commentTxa;
    private javax.swing.JButton       _tablePropertiesBtn;

    public ArticlePropBOPage1 (BOTabDialogBase parent, TableVSO tableVSO)throws Exception
    {
    	// Passes the layout name, the large image key and the localized tab title to the base
    	// page.
    	super(parent, "prop.ArticlePropGOPage1","IMG_ARTICLE_LARGE",
    	                MessageText.getString("MSG_GENERAL"));

    	VSOBase parentVSO = parentDialog.getVSO();
		// Every value read below needs the ArticleVSO methods, so any other object is rejected
		// before the fields are touched.
		if(!(parentVSO instanceof ArticleVSO))
		           throw new SCInternalException();

		_articleVSO = (ArticleVSO) parentVSO;

		_tableVSO = tableVSO;
		// This registration stays in place until releaseSOEventHook is called; until then the
		// table holds a reference to this page.
		_tableVSO.addSOEventListener(this);

    	// Controls are found by name in the layout, so a renamed layout entry or a different
    	// control type fails here with an exception.
    	_nameTxf            =(javax.swing.JTextField)
    	                                getField(super._jlayout,"textf_Name");
    	_publicationTxf     =(javax.swing.JTextField)
    	                                getField(super._jlayout,"textf_Publication");
    	_articleTypeTxf     =(javax.swing.JTextField)
    	                                getField(super._jlayout,"textf_ArticleType");
    	_commentTxa         =(javax.swing.JTextArea)
    	                                getField(super._jlayout,"texta_Comment");
	    _tablePropertiesBtn = (javax.swing.JButton)
    	                                getField(super._jlayout,"cb_TableProperties");
	    _tablePropertiesBtn.addActionListener(this);
	    // The next lines of code calculate the new values of the fields and
   		// set them.
	    _commentTxa.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                                          SystemColor.controlLtHighlight,
                                          SystemColor.controlHighlight,
                                          SystemColor.controlDkShadow,
                                          SystemColor.controlShadow));

	    //Get values
	    String name = _articleVSO.getTableName ();
	    // The publication is taken as the display name of the article's parent object.
	    String pub = _articleVSO.getVSOforParent().getDisplayName();
		String propType = new String("");
		// A true result shows the whole-table type label; false shows the subset label.
		if(_articleVSO.getRepAllCols(false))
		    propType = MessageText.getString("MSG_TABLE_TYPE");
		else
		    propType = MessageText.getString("MSG_TABLE_SUBSET_TYPE");
		String comment = _articleVSO.getComment();

		//Show values
        _nameTxf.setText(name);
        _publicationTxf.setText(pub);
        _articleTypeTxf.setText(propType);
        _commentTxa.setText(comment);
   }

 /**
 *  Method that performs the action listener of the page.
 *
 * @param e        <code>ActionEvent</code> that will be performed.
 */
	public void actionPerformed(ActionEvent e)
	{
	    // Only the table properties button is handled; events from any other source are ignored.
	    if(e.getSource() == _tablePropertiesBtn) //table properties
	    {
	    	try
			{
		    	sctBaseProvider pro      = parentDialog.getBOItem().getProvider();
				// A new empty container and the dialog's provider are used to build a TableBO
				// around the same table object this page listens to.
				sctBaseContainer parent = new sctBaseContainer();
			    TableBO      tableBO    = new TableBO(pro, parent, _tableVSO);
				TableProperties properties = new TableProperties(getFrame(),
					                                                 true, tableBO);
	   		    String tableName  = ((VSOBase) _tableVSO).getDisplayName();
		   		String typeName   = MessageText.getString("MSG_TABLE_TYPE");
				// The dialog title is built by filling the localized properties template with the
				// type label and the table's display name.
				MessageText msg = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"),
						                              typeName,tableName);
				properties.init (msg.toString());
			}
			catch (Exception ex)
			{
			    // Failures are logged at level 2, and the error box is shown only when the page
			    // has a frame.
			    Frame frame = this.getFrame();
				String msg = MessageText.toString(ex);
				LogFile.println(msg, 2);
				if ( frame != null  )
					MessageBox.showError(frame, msg);
			}

		}
	}

  	/**
	 *  This method refreshes the values of the article properties fields
	 *  when the table changes.
	 */
  	public void onNotifySOEvent(SOEvent event)
  	{
    Object source = ((SCEventObject) event).getSource();
    int eventId = event.getEventID();
    // Only event id 3 from a TableVSO causes a refresh; events with other ids or from other
    // sources do nothing.
    if (source instanceof TableVSO && eventId == 3)
    {
		try
		{
		    //Get values
		    String name = _articleVSO.getTableName ();
		    String pub = _articleVSO.getVSOforParent().getDisplayName();
			String propType = new String("");
			if(_articleVSO.getRepAllCols(false))
			    propType = MessageText.getString("MSG_TABLE_TYPE");
			else
			    propType = MessageText.getString("MSG_TABLE_SUBSET_TYPE");
			String comment = _articleVSO.getComment();

			//Show values
	        _nameTxf.setText(name);
	        _publicationTxf.setText(pub);
	        _articleTypeTxf.setText(propType);
	        _commentTxa.setText(comment);
		}
		catch (Exception ex)
		{
		    Frame frame = this.getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg, 2);
			if ( frame != null  )
				MessageBox.showError(frame, msg);
		}
	  }
    }

  	/**
  	 * This call must come after the page is no longer needed so that the table stops notifying it.
  	 */
  	public void releaseSOEventHook()
  	{
  		_tableVSO.removeSOEventListener(this);
  		// request a collection so the released listener references are freed
  		System.gc();
  	}

}//ArticlePropBOPage1
