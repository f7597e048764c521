package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.util.JMultiCheckList;

/** 
***********************************************************************
Page 3 of the View Wizard - lets the user pick a list of columns from
  the tables selected on page 2 
**********************************************************************/
class ViewWizBOPage3 extends ASBOPageBase
    implements ActionListener, ItemListener
    {
    private JPanel _columnPanel;
    private JMultiCheckList _columnList;
    private JButton _allBtn;
    private JButton _noneBtn;
    /**
     * Set only by onWizardBack and cleared after a rebuild, so returning here from page 4 keeps
     * the list and its checks.
     */
    private boolean _haveToReconstructList;                 // set to true when have to re-do the column list -
							    //   false when simply returning to the page
    private String _selTables;
    private String _selColumns;

///////////////////////////////////////////////////////////////////////////////////
public ViewWizBOPage3(BOTabDialogBase p, Image icon)
    throws Exception
    {
    super(p, "wiz.ViewWizGOPg3", icon, MessageText.getString("MSG_VIEW_WIZ_PAGE3"));
    _haveToReconstructList = true;
    _selTables = "";
    _selColumns = "";
    // get fields 
    _columnPanel = (JPanel)getField(_jlayout, "columnsPanel"); 
    // create the table list with headings, add it to the panel, and sync the column widths
    _columnList = new JMultiCheckList();
    _columnList.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // build the column headings and bind them to the list     
    String colHdg = MessageText.getString("DISP_COLUMN_TEXT") + new String(", ") 
	+ MessageText.getString("DISP_TABLE_TEXT") + new String(", ")
	+ MessageText.getString("DISP_CREATOR_TEXT");
    _columnList.setColumnHeadings(colHdg);
    _columnList.setColumnWidths("150, 100, 100");
    _columnPanel.add(_columnList);
    _allBtn = (JButton)getField(_jlayout, "button1");
    _allBtn.addActionListener(this);
    _noneBtn = (JButton)getField(_jlayout, "button2");
    _noneBtn.addActionListener(this);
    // register for item events so can change state of buttons accordingly
    _columnList.addItemListener(this);
    // nothing to begin with
    _btnLayoutBitMask |= 0x10000;
    _btnLayoutBitMask |= 0x10;
    // Bit 0x1000, which the handlers below toggle with the checked-row count, is left clear, so
    // the page starts with Next off.
    _btnLayoutBitMask |= 1;
    }

///////////////////////////////////////////////////////////////////////////////////
// every time the page shows, grab the current list of tables from the 
//   previous page. if no tables are selected, the page is not shown. if the
//   selection is the same as last time, we don't need to do anything.
//   if it's different and the list has to be rebuilt, fill it with the columns
//   of the new tables and let the user make new selections.
public boolean onSetActive()
    {
    // pull up the list of tables selected on the previous page
    ViewWizBOPage2 pg = (ViewWizBOPage2)parentDialog.getPage(2);
    Vector selTables = pg.getSelectedTables();
    // check for empty first
    if (selTables.isEmpty())
	return false;
    // see if the selection changed - if not, keep the current list
    if (!pg.isSelectionChanged())
	return true;
    // only rebuild the list if it was flagged for it
    if (!_haveToReconstructList)
	return true;
    // get the provider to retrieve the column icon       
    ((ASAProvider)((ViewsCtrBO)((ViewWizard)parentDialog).getParentCtr()).getProvider())
	.getRegisteredImage("IMG_COLUMN");
    // get the column list
    VSOBaseContainer columns = null;
    // go through and grab the list of columns from each selected table
    try
	{
	// clear the column list 
	_columnList.clear();
	int numItems = 0;
	// Rows are grouped by table in page-2 order, then by column order within each table.
	for (int idx = 0; idx < selTables.size(); idx++)
	    {
	    // get the VSO and list of columns for each table
	    TableVSO tbVSO = (TableVSO)selTables.elementAt(idx);
	    columns = tbVSO.getColumns();
	    String filt = new String();
	    Enumeration colList = columns.open(2);
	    if (colList != null)
		{
		// traverse and fill the list with the information
		while (colList.hasMoreElements())
		    {
		    ColumnVSO colVSO = (ColumnVSO)colList.nextElement();
		    _columnList.addRow(false, new Object[] {colVSO.getDisplayName(), tbVSO.getDisplayName(), tbVSO.getOwner()});
		    ++numItems;
		    }
		}
	    }
	}
    catch (Exception exc)
    {
	// output to the log and a messagebox
	Frame fr = getFrame();
    	// After an error the partial list stays and the rebuild flag is still cleared below, so no
    	// retry happens until the user goes Back.
    	String errMsg = MessageText.toString(exc); 
	LogFile.println(errMsg, 2);
	if (fr != null)
	    MessageBox.showError(fr, errMsg);
    }
    // let the user pick the columns now 
     // disable the next button
    _btnLayoutBitMask &= ~0x1000;
    parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    _haveToReconstructList = false;
    return true;
    }

///////////////////////////////////////////////////////////////////////////////////
// set the flag indicates that if we get to this page again and it has diff tables 
//   pulled back from the previous page then this page has to be rebuilt        
public boolean onWizardBack()
    {
    _haveToReconstructList = true;
    return true;
    }

//////////////////////////////////////////////////////////////////////////
// build the column and table lists from the checked rows
public boolean onWizardNext()
    {
    buildStringLists();
    return true;
    }

//////////////////////////////////////////////////////////////////////////
// retrieve the selected columns 
public String getSelectedColumns()
    {
    return _selColumns;
    }

//////////////////////////////////////////////////////////////////////////
// retrieve the selected tables 
public String getSelectedTables()
    {
    return _selTables;
    }

//////////////////////////////////////////////////////////////////////////
public void actionPerformed(ActionEvent evt)
    {
    // all columns button
    if (evt.getSource() == _allBtn)
	_columnList.checkAllRows();
    // none button
    else if (evt.getSource() == _noneBtn)
	_columnList.uncheckAllRows();
    // re-adjust the next button appropriately   
    if (_columnList.getCheckedRows().length == 0)
	_btnLayoutBitMask &= ~0x1000;
    else
        _btnLayoutBitMask |= 0x1000;
    parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }

//////////////////////////////////////////////////////////////////////////
// re-adjust the next button appropriately 
public void itemStateChanged(ItemEvent evt)
    {
    if (_columnList.getCheckedRows().length == 0)
	_btnLayoutBitMask &= ~0x1000;
    else
        _btnLayoutBitMask |= 0x1000;
    parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }


//////////////////////////////////////////////////////////////////////////
// build the string version of the column and tables lists
private void buildStringLists()
    {
    // get the vectors for the defaults
    Vector resultTables = new Vector();
    String[] resultColumns;

    // extract the column names and get their parent table names 
    int selItems[] = _columnList.getCheckedRows();
    TableVSO retVSO = null;
    resultColumns = new String[selItems.length];
    for (int idx = 0; idx < selItems.length; idx++)
	{
	int item = selItems[idx];
	// get the columns for the item 
	String colName = ((JCheckBox)_columnList.getValueAt(item, 0)).getText();
	String tabName = (String)_columnList.getValueAt(item, 1);
	String tabOwner = (String)_columnList.getValueAt(item, 2);
	// Column entries are qualified by table, not owner, e.g. "orders"."id". Table entries use
	// owner, e.g. "dba"."orders".
	String fullColName = "\"" + tabName.trim() + "\".\"" + colName.trim() + "\"";
	resultColumns[idx] = fullColName;
	fullColName = "\"" + tabOwner.trim() + "\".\"" + tabName.trim() + "\"";
	// if it is not already on the table list, add it
	if (resultTables.indexOf(fullColName) == -1)
	    resultTables.addElement(fullColName);
	}
    // transfer tables to array 
    String tablesArray[] = new String[resultTables.size()];
    for (int idx = 0; idx < resultTables.size(); idx++)
	tablesArray[idx] = new String((String)(resultTables.elementAt(idx)));

    // Save a list of Column names as a comma delimited string
    String delimiter = "\"";
    String result = new String("");;
    String part;
    String[] valueArray = resultColumns;
    // Sets a shared flag on MessageText: false for zero or one item, true once a second item is
    // added. The table list below runs last, so its count decides the final value.
    MessageText.setIsDelimitedList(false);
    if (valueArray != null)
    {
       for (int index = 0; index < valueArray.length; index++)
       {
	  part = valueArray[index];
	  if (index != 0)
	  {
	     result = result + ",";
	     MessageText.setIsDelimitedList(true);
	  }
	  // The delimiter is always empty, so entries are joined by a bare comma, e.g.
	  // "orders"."id","orders"."qty".
	  delimiter = "";
	  result = result + delimiter + part;
	  delimiter = "";
        }
    }
    _selColumns = result;

    // Save a List of Table names as a comma delimited string
    delimiter = "\"";
    result = new String("");
    valueArray = tablesArray;
    MessageText.setIsDelimitedList(false);
    if (valueArray != null)
    {
       for (int index = 0; index < valueArray.length; index++)
       {
	  part = valueArray[index];
	  if (index != 0)
	  {
	     result = result + ",";
	     MessageText.setIsDelimitedList(true);
	  }
	  delimiter = "";
	  result = result + delimiter + part;
	  delimiter = "";
        }
    }
    _selTables = result;
    // Done
    return;
    }

} // end of class
