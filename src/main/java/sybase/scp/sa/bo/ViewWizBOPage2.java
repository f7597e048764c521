package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.util.JMultiCheckList;

/** 
***********************************************************************
Page 2 of the View Wizard - lets the user pick a list of tables from
   which to select columns for the new view
**********************************************************************/
class ViewWizBOPage2 extends ASBOPageBase
    implements ActionListener
    {
    private JPanel _tablesPanel;
    private JMultiCheckList _tableList;
    private JButton _allBtn;
    private JButton _noneBtn;
    private Vector _selTables;        // selected tables for the new view
    private String _selTableNames[];  // the names of the selected tables (used to determine 
				      //   if anything changed)
    private boolean _selChanged;      // set to true if a change occured to _selTables

/////////////////////////////////////////////////////////////////////////
public ViewWizBOPage2(BOTabDialogBase par, Image icon)
    throws Exception
    {
    super(par, "wiz.ViewWizGOPg2", icon, MessageText.getString("MSG_VIEW_WIZ_PAGE2"));
    _selTables = new Vector();
    // Stays null until the first successful Next, which the comparison below treats as "changed".
    _selTableNames = null;
    // Starts true so page 3 builds its column list on the first visit.
    _selChanged = true;
    // get fields 
    _tablesPanel = (JPanel)getField(_jlayout, "tablesPanel"); 
    // create the table list with headings, add it to the panel, and sync the column widths
    _tableList = new JMultiCheckList();
    // Autoresize is off so the fixed 150 and 100 pixel widths apply.
    _tableList.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // build the column headings and bind them to the list
    String colHdg = MessageText.getString("DISP_NAME_TEXT") + new String(", ")
	+ MessageText.getString("DISP_CREATOR_TEXT");
    _tableList.setColumnHeadings(colHdg);
    _tableList.setColumnWidths("150, 100");
    _tablesPanel.add(_tableList);

    // pull up the current list of tables for the database
    ViewWizBOPage2 thisPg = this;
    sctBaseItem baseItem = ((ViewsCtrBO)(((ViewWizard)parentDialog).getParentCtr()));
    ASAProvider provider = (ASAProvider)(baseItem.getProvider());
    // look up the registered table image
    provider.getRegisteredImage("IMG_TABLE");
    // get the table list
    VSOBaseContainer tables = null;
    // get the VSO for the database
    DatabaseVSO dbVSO = (DatabaseVSO)(((sctBaseItem)(baseItem.getParentContainer())).getVSO());
    // If listing fails, the rows added so far stay, the error is shown, and construction goes on
    // so the buttons are still wired.
    try {
        tables = dbVSO.getTables();
	int numElem = 0;
	// open the table 
	String filt = new String();
	Enumeration tlList = tables.open(1);
	// traverse and fill with items
	if (tlList != null)
	    {
	    while (tlList.hasMoreElements())
		{
		TableVSO tbVSO = (TableVSO)tlList.nextElement();
		_tableList.addRow(false, new Object[] {tbVSO.getDisplayName(), tbVSO.getOwner()});
		++numElem;
		}
	    }
       }
    catch (Exception e)
	{
        // output to the log and a messagebox
	Frame fr = thisPg.getFrame();
	String errMsg = MessageText.toString(e);
	LogFile.println(errMsg, 2);
	if (fr != null)
	    MessageBox.showError(fr, errMsg);
	}

    _allBtn = (JButton)getField(_jlayout, "button1");
    _allBtn.addActionListener(this);
    _noneBtn = (JButton)getField(_jlayout, "button2");
    _noneBtn.addActionListener(this);
    // set some label properties
    JTextArea stcTxt = (JTextArea)getField(_jlayout, "multiLineLabel1");
    stcTxt.setDisabledTextColor(SystemColor.windowText);
    }

/////////////////////////////////////////////////////////////////////////
// collect the checked tables and note whether the selection changed
public boolean onWizardNext()
    {
    // pull out the VSO for the database
    DatabaseVSO dbVSO = (DatabaseVSO)(((sctBaseItem)(((ViewsCtrBO)(
	    ((ViewWizard)parentDialog).getParentCtr())).getParentContainer())).getVSO());
    try { 
        VSOBaseContainer tablesVsoCon = dbVSO.getTables();
	VSOBase retVSO;
	// look up the table VSO for each checked row
	int selItems[] = _tableList.getCheckedRows();
	Vector newSelTables = new Vector();
	String newTableNames[] = new String[selItems.length];
	for (int idx = 0; idx < selItems.length; idx++)
	    {
	    int item = selItems[idx];
	    // get the table name and owner for the item 
	    String colName = ((JCheckBox)_tableList.getValueAt(item, 0)).getText();
	    String colOwner = (String)_tableList.getValueAt(item, 1);
	    // Rebuilds the qualified key, e.g. "dba"."orders", to look up the table VSO. Any exception
	    // here lands in the catch and blocks Next.
	    String fullColName = "\"" + colOwner.trim() + "\".\"" + colName.trim() + "\"";
	    retVSO = (TableVSO)tablesVsoCon.getItem(fullColName);
	    // we need to add this to the selTables vector
	    newSelTables.addElement(retVSO);
	    // add to the names
	    newTableNames[idx] = retVSO.getName();	    
	    }
	// now, compare the updated table list with previous list of selected tables. 
	// if they are different, set the _selChanged flag to true
	String oldNames[] = _selTableNames;
        // Order-insensitive: the same names checked in a different order count as equal.
        boolean equal = false;
        // newTableNames is never null here, so on the first Next oldNames is null and the result
        // is "changed".
        if (newTableNames != null && oldNames != null)
            {
            if (newTableNames.length != oldNames.length)
                equal = false;
            else
                {
                int checkCount = 0;
                equal = true;
                for (int idx = 0; idx < newTableNames.length; idx++)
                    {
                    boolean found = false;
                    for (int idx1 = 0; idx1 < oldNames.length; idx1++)
                        {
                        if (newTableNames[idx].equals(oldNames[idx1]))
                            {
                            found = true; 
                            break;
                            }
                        }
                    if (!found) 
                        {
                        equal = false;
                        break;
                        }
                    }
                }
	    }
	// same if both are null
        else if (newTableNames == null && oldNames == null)
            equal = true;
	// not same - one of them is null
	else if ((newTableNames == null && oldNames != null) || (newTableNames != null && oldNames == null))
	    equal = false;
	// set the flag accordingly
	if (equal == true)
	{
	    // The old vector is kept and newSelTables is discarded, and the flag tells page 3 to keep
	    // its list.
	    _selChanged = false;
	}
	else
	{
	    // it changed - set the new lists and the flag
	    _selTables = newSelTables;
	    _selTableNames = newTableNames;
	    _selChanged = true;
	}
	}
    catch (Exception e)
	{
	Frame fr = getFrame();
	String errMsg = MessageText.toString(e);
	LogFile.println(errMsg, 2);
	if (fr != null)
	    MessageBox.showError(fr, errMsg);
	// False keeps the wizard on this page.
	return false;
	}
    // if we get here we can pass the changes along 
    return true;
    }

/////////////////////////////////////////////////////////////////////////
// get the list of the tables selected on this page
public Vector getSelectedTables()
     {
    // Empty, never null, until the first Next stores a selection.
    return _selTables; 
    }

/////////////////////////////////////////////////////////////////////////
// get the names of the tables selected on this page
public String[] getSelectedTableNames()
     {
    // Null until the first successful Next.
    return _selTableNames; 
    }

/////////////////////////////////////////////////////////////////////////
// get whether or not there were changes made to _selTables
public boolean isSelectionChanged()
     {
    // True until a Next finds the same set of names as the last one.
    return _selChanged; 
    }

////////////////////////////////////////////////////////////////////////
public void actionPerformed(ActionEvent evt)
    {
    // all tables button
    if (evt.getSource() == _allBtn)
	_tableList.checkAllRows();
    // none button
    else if (evt.getSource() == _noneBtn)
	_tableList.uncheckAllRows();
    }
}
