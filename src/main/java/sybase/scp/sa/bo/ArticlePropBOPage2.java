package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TriggerVSO;
import sybase.scp.sa.util.JSelectionList;
import sybase.scp.sa.util.JSelectionListModel;

/**
 * Table type page of the article dialog. In modes 1 and 3 it shows a fixed table. In modes 2 and 4
 * it offers a combo of tables not yet used by an article. In all modes it chooses which columns
 * are replicated, and onOk writes the result to the article.
 */
class ArticlePropBOPage2 extends ASBOPageBase implements ItemListener, ListSelectionListener
{

	private TableVSO                _tableVSO       = null;
	private ArticleVSO              _articleVSO     = null;
	/**
	 * Stays -1 until the constructor runs. The code branches only on the values 1 to 4.
	 */
	private int                     _mode = -1;
    private javax.swing.Icon          _keyImage;
    private javax.swing.Icon          _colImage;
    private javax.swing.JLabel        _tableLbl;
    private javax.swing.JScrollPane   _scrollPane;
    private JSelectionListModel       _columnsLstModel;
	private javax.swing.JTextField    _tableTxf;
    private javax.swing.JComboBox     _tablesChc;
    private javax.swing.JRadioButton  _allColsChkBx;
    private javax.swing.JRadioButton  _onlyTheseColsChkBx;
    private JSelectionList            _columnsLst;
    // _repCols will contain the names of the columns that will be replicated.
    private Vector                    _repCols            = new Vector();
    // Since it is going to be possible to add new articles to a publication
    // as soon as an article is added its corresponding table will be deleted from
    // the _availableTables Vector.
    private Vector										_availableTables		= new Vector();
    /**
     * Becomes false once _availableTables is empty; callers read it through areThereMoreTables.
     */
    private boolean                   _moreTables 				=	true;
    /**
     * Set by column list selections and radio button changes; onOk passes it to setModified.
     */
    private boolean                   _modifiedRepCols;
    /**
     * While true, fillColumnsList loads the saved column set from the article in modes 1 and 3. It
     * is cleared after the first onSetActive in mode 1 and by reinitializeControls.
     */
    private boolean                   _firstTime = true;

    public ArticlePropBOPage2 (BOTabDialogBase parent, TableVSO tableVSO, int mode)
    	                                                           throws Exception
    {
    	super(parent, "prop.ArticlePropGOPage2", MessageText.getString("MSG_TABLE_TYPE"));

    	VSOBase parentVSO = parentDialog.getVSO();
		if(!(parentVSO instanceof ArticleVSO))
		           throw new SCInternalException();
		_articleVSO = (ArticleVSO) parentVSO;

		_tableVSO = tableVSO;
		_mode     = mode;

    	initFields();

    }

/**
 *  This method defines what happens when the selection in the columns list
 *  changes.  The method marks the replicated columns as modified and
 *  enables the apply button.
 *
 * @param evt        <code>ListSelectionEvent</code> that will be performed.
 */
    public void valueChanged (ListSelectionEvent evt)
	{
		// Any selection event enables Apply, but only events from the column list mark the columns
		// as modified.
		if(evt.getSource() == _columnsLst)
		{
			//modification has occurred
			_modifiedRepCols = true;
		}

		enableApplyButton(true);
	}

 /**
 *  Method that performs the item listener of the page.
 *
 * @param evt        <code>ItemEvent</code> that will be performed.
 */
    public void itemStateChanged (ItemEvent evt)
	{
	    Object source = evt.getSource();
	    int state = evt.getStateChange();

		if( source == _tablesChc && state == ItemEvent.SELECTED)
		{
		    int index = _tablesChc.getSelectedIndex();

		    //Assign the table value to the one that is selected
		    if(index >= 0)
		    	_tableVSO = (TableVSO)_availableTables.elementAt(index);

		    //call to fill the columns list with the values of the columns
		    //for the selected table.
		    ArticleProperties parent = (ArticleProperties)parentDialog;

	        parent.displayTableColumns(true);
		}

		else if(source == _allColsChkBx && state ==  ItemEvent.SELECTED)
		{
		    _columnsLst.setEnabled(false);

		    //modification has occurred
		    _modifiedRepCols = true;
		    // Clearing the selection leaves no stale rows; with all columns chosen, onOk stores an
		    // empty _repCols.
		    _columnsLst.clearSelection();
		}

	    else if(source == _onlyTheseColsChkBx  && state ==  ItemEvent.SELECTED)
		{
			_columnsLst.setEnabled(true);

		    //modification has occurred
		    _modifiedRepCols = true;

		}

		enableApplyButton(true);

	}

  /**
 *  This method saves the changes made in the page to the article.
 */
public boolean onOk ()
{
	// The modified state must be set before isModified is checked below.
	setModified(_modifiedRepCols);

	//Save changes
	if(isModified() || _mode == 2 ||
	   _mode == 4)
	{
		try
		{
			if(_mode == 2 ||
				 _mode == 4)
			{

				_articleVSO.setName( ((VSOBase)_tableVSO).getName());
				_articleVSO.setTableID(_tableVSO.getID());
				_articleVSO.setTableName(((VSOBase)_tableVSO).getDisplayName ());
				_articleVSO.setTableCreator(_tableVSO.getOwner());
				_articleVSO.setComment(_tableVSO.getComment());
			    String triggers = getConflictTriggersString();
				_articleVSO.setConflictTriggers(triggers);
		    }

			// _repCols is rebuilt from the list on every OK. The article receives a clone, so
			// later changes here do not reach it.
			_repCols.removeAllElements();

			if(_onlyTheseColsChkBx.isSelected())
			{
		        String[] repCols = _columnsLst.getSelectedStringValues();
		        int len = repCols.length;
		        for(int i = 0; i < len; i++)
		        {
		            _repCols.addElement(repCols[i]);
		        }

			    //Check that the primary key is included
        		String[]  pk = _tableVSO.getPrimaryKey();
        		String primaryKeyStr = new String("");
   		        boolean  isPKIncluded = true;

   		        int pklen  = pk.length;
                for(int i = 0; i < pklen; i++)
                {
					if(i < pklen -1)
				    {
						primaryKeyStr  = primaryKeyStr + pk[i] + ", ";
					}
					else if(i == pklen - 1)
				    {
				   		primaryKeyStr  = primaryKeyStr + pk[i];
				   	}


			   		if(!_repCols.contains(pk[i]))
			   		{
		        		isPKIncluded  = false;
		        	}
				}
				if(isPKIncluded == false)
				{
					String tableName = ((VSOBase) _tableVSO).getDisplayName();
		            MessageText msg = new MessageText(MessageText.getString("ERR_INCLUDE_PRIMARY_KEY"),
		                                              tableName, primaryKeyStr);
		            MessageBox.showError(getFrame (),msg.toString());
		            return false;
                }
			}

			_articleVSO.setRepAllCols( _allColsChkBx.isSelected());
			_articleVSO.setRepCols( (Vector) _repCols.clone());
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

    return true;
}

  /**
 *  This method populates the controls the first time the page is shown.
 */
public boolean onSetActive ()
{
		// Only mode 1 fills the controls on activation, and only the first time.
		if(_firstTime && _mode == 1)
		{
			populateControls();
			_firstTime = false;
		}
	return true;
}

/**
 *  This method gets the table as a tableVSO.
 */
public TableVSO getTable()
{
	return _tableVSO;
}

/**
 *  This method indicates if there are more tables that can be added.
 */
public boolean areThereMoreTables()
{
	return _moreTables;
}

/**
 *  This method re-initializes the controls in the page by removing the
 *  selected table from the list, and setting the defaults for each of the
 *  controls in the page.
 */
public void reinitializeControls()
{
	// The selected table is removed from the combo and from _availableTables at the same index,
	// keeping them aligned.
	int index = _tablesChc.getSelectedIndex();
	_tablesChc.removeItemAt(index);
	_availableTables.removeElementAt(index);

	// The article is read again from the parent dialog after each add.
	_articleVSO = (ArticleVSO)parentDialog.getVSO();

	_moreTables = _availableTables.size() > 0? true : false;
	if(!_moreTables)
		return;

	_tableVSO = (TableVSO)_availableTables.elementAt(0);

	_allColsChkBx.setSelected(true);

	_repCols = new Vector();

	_modifiedRepCols = false;

	// Keeps fillColumnsList from reloading the article's saved columns for the next table.
	_firstTime = false;

}

 /**
 *  Method that populates the values of the controls in the page depending
 *  on the mode in which it is being used.
 */
public void populateControls()
{
	try
	{

	    if(_mode == 1 ||
	       _mode == 3)
	    {
       		String name = MessageText.getString("MSG_ARTICLE_TABLE");
				_tableLbl.setText(name);
				_tableTxf.setEnabled(true);
				_tableTxf.setVisible(true);
				_tablesChc.setEnabled(false);
				_tablesChc.setVisible(false);
				name = ((VSOBase)_tableVSO).getDisplayName();
				_tableTxf.setText(name);
				boolean repAllCols = true;
				if(_mode == 1)
					repAllCols = _articleVSO.getRepAllCols(false);
				else if(_mode == 3)
				    repAllCols = _articleVSO.getRepAllCols(true);

				if(repAllCols)
					_allColsChkBx.setSelected(true); //check all columns to be replicated
				else
					_onlyTheseColsChkBx.setSelected(true); //check only these columns
	    }
	    else if(_mode == 2 || _mode == 4)
	    {
	        //Which one would you like to make an article?
		    String table = MessageText.getString("MSG_WHICH_TABLE");
				_tableLbl.setText(table);
				_tableTxf.setEnabled(false);
				_tableTxf.setVisible(false);
				_tablesChc.setEnabled(true);
				_tablesChc.setVisible(true);
				_columnsLst.setEnabled(false);
				fillTablesChoice();
				enableApplyButton(true);
				// With no table left, the column list is not filled.
				if(!_moreTables)
					return;
	    }

		ArticleProperties parent = (ArticleProperties)parentDialog;

	    // fill the columns list with the values of the columns
		// for the selected table.
	    parent.displayTableColumns(false);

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

/**
 *  This method received a Vector with the name of the columns to be displayed,
 *  gets the primary key columns, and fills the Jlist for the columns.
 *
 * @param columns  vector (Strings) to get the values from.
 */
public void fillColumnsList(Vector columns) throws Exception
{
	    // On the first fill, mode 1 reads the saved columns with a false argument and mode 3 with
	    // a true argument.
	    if(_mode == 1 && _firstTime)
		{
			boolean repAllCols = _articleVSO.getRepAllCols(false);
			if(!repAllCols)
			{
	        	_onlyTheseColsChkBx.setSelected(true);
	        	_repCols = _articleVSO.getRepCols(false);
	        }
	    }
		else if(_mode == 3 &&
		        _firstTime)
	    {
	        boolean repAllCols = _articleVSO.getRepAllCols(true);
	        if(!repAllCols)
			{
			    _onlyTheseColsChkBx.setSelected(true);
			    _repCols = _articleVSO.getRepCols(true);
			}
		}

	    // The model is cleared first, so row j matches columns element j for setRowSelected.
	    _columnsLstModel.removeAllElements();
	    // primary key columns are shown with the key image
		Icon img = null;
		String[] pk = _tableVSO.getPrimaryKey();
		int len = columns.size();

	    for(int j = 0; j<len; j++)
	    {
			img = _colImage;
			String col = (String)columns.elementAt(j);
	        // A column whose name equals any primary key name gets the key image.
	        for(int i = 0; i < pk.length ; i++)
	        {
		        if (col.equals(pk[i]))
				{
					img = _keyImage;
				}
			}
	    	_columnsLstModel.addElement(col,img,false);
	        // Rows are preselected only when "only these columns" is chosen.
	        if(_onlyTheseColsChkBx.isSelected() && _repCols.contains(col))
	        {
	           	_columnsLst.setRowSelected(j,true);
	        }
	    }
}

  private void initFields() throws Exception
  {
        _tableLbl         = (JLabel)
                                getField(super._jlayout,"label_Table");
        _tableTxf         = (JTextField)
                                getField(super._jlayout,"textf_Table");
        _tablesChc        = (JComboBox)
                                getField(super._jlayout,"choice_Tables");
	    _allColsChkBx     = (JRadioButton)
                                getField(super._jlayout,"checkbox_AllColumns");
	    _allColsChkBx.addItemListener(this);
	    _onlyTheseColsChkBx  = (JRadioButton)
                                getField(super._jlayout,"checkbox_OnlyTheseColumns");
	    _onlyTheseColsChkBx.addItemListener(this);
	    _scrollPane       = (JScrollPane)
                                getField(super._jlayout,"scr_pane");
    	// The list is built here rather than taken from the layout, then placed in the scroll
    	// pane's viewport.
    	_columnsLst       = new JSelectionList();
    	_columnsLst.addListSelectionListener(this);
		_scrollPane.getViewport().setView(_columnsLst);

        _columnsLstModel  = new JSelectionListModel();
        _columnsLst.setModel(_columnsLstModel);

        //Get the corresponding images for display of keys and columns
        _keyImage = new ImageIcon( MessageText.getImage(
                             parentDialog.getFrame(),
                                         "IMG_PKEY", "IMG_PATH_LOADING") );
        _colImage = new ImageIcon( MessageText.getImage(
               parentDialog.getFrame(),"IMG_COLUMN",
                                 "IMG_PATH_LOADING") );
        _tablesChc.addItemListener(this);
  }

  /**
   * Used article names come from the publication container in mode 2 and from getTempArticles in
   * mode 4. In any other mode the name list stays empty, so every table is offered.
   */
  private void fillTablesChoice()
  {
   	try
   	{
		String  name;
		Enumeration  enumeration;
		boolean first = true;

		//In order to fill the table choice, an enumeration of the tables for
		//the database where the publication is located has to be obtained ,
		//and for each table, the names of the article are obtained and compared
		//to the names of the table.

		//Start by getting the vector of the names of the articles, always start
		//by getting the enum from the container where the objects will be obtained,
		//so open it and fill the vector of the names.
		PublicationVSO publicationVSO = ((PublicationVSO)
			             												parentDialog.getBOItem().getVSO());
		Vector articleNamesVect = new Vector();
		if(_mode == 2)
		{
			enumeration = ((VSOBaseContainer) publicationVSO).open(1);
			while( enumeration.hasMoreElements() )
			{
				ArticleVSO articleVSO = (ArticleVSO)enumeration.nextElement();
				articleNamesVect.addElement(articleVSO.getName());
			}
		}
		else if(_mode == 4)
		{
			Vector tmpArticles = publicationVSO.getTempArticles();
			for(int i = 0; i < tmpArticles.size(); i++)
			{
				ArticleVSO articleVSO = (ArticleVSO)tmpArticles.elementAt(i);
				articleNamesVect.addElement(articleVSO.getName());
			}
		}

		//In order to fill the table choice, an enumeration of the tables for
		//the database has to be obtained.
    	enumeration = ((VSOBaseContainer) ((DatabaseVSO)
    	           parentDialog.getBOItem().getVSO().
       						getVSOforParent().getVSOforParent().getVSOforParent()).getTables()).open(1);
		DefaultComboBoxModel tableChcModel = new DefaultComboBoxModel();

		// loop through all of the tables and add the table names to the
		// table choice that are not articles in the publication
	    while( enumeration.hasMoreElements() )
	    {
	    	// tables are compared by name, so a table whose name is already
	    	// used by an article is not marked as available.
		   TableVSO table = (TableVSO)enumeration.nextElement();
		   name = ((VSOBase) table).getName();

		   //If the table is not already an article of this
		   //publication, then it can be added to the choice
		   //of tables
           if(!articleNamesVect.contains(name) )
           {

	    		tableChcModel.addElement(((VSOBase) table).getDisplayName());
	    		_availableTables.addElement(table);

	    		// The first available table becomes _tableVSO, matching how index 0 is handled in
	    		// itemStateChanged.
	    		if(first)
	    		{
					first = false;
	    			//Set the first table in the choice as the table selected
	    			_tableVSO = table;
	    		}
		   }
	    }

		_tablesChc.setModel(tableChcModel);
		_moreTables = (_availableTables.size() > 0)  ? true : false;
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

/**
 * Joins, with ", ", the names of the triggers whose timing is 3. For example, triggers t1 and t2
 * give "t1, t2". The result is empty when there are none or when reading fails.
 */
private String getConflictTriggersString()
{
	String resultString = new String("");

	try
	{
		Enumeration enumeration = ((VSOBaseContainer)_tableVSO.getTriggers()).open(1);

		while(enumeration.hasMoreElements())
		{
			TriggerVSO trigVSO = (TriggerVSO) enumeration.nextElement();
			if(trigVSO.getTiming() ==  3)
			resultString = resultString + ((VSOBase)trigVSO).getName() + ", ";
	    }
	}
	catch (Exception ex)
	{
	    Frame frame = this.getFrame();
		String msg = MessageText.toString(ex);
		LogFile.println(msg, 2);
		if ( frame != null  )
			MessageBox.showError(frame, msg);
	}

    // Drops the trailing ", " (two characters) left by the loop.
    if(!resultString.equals(""))
       resultString = resultString.substring(0,resultString.length() -2);
       return resultString;
}

}//ArticlePropBOPage2
