package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.IndexVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.util.JMultiList;

class IndexWizBOPage2 extends ASBOPageBase implements ActionListener, ListSelectionListener
{
	private final int MOVE_DOWN	= 1;

    private JMultiList	_tblColumnList;
	private JMultiList	_idxColumnList;

	private JPanel	_tblColumnPanel;
	private JPanel	_idxColumnPanel;

	private JButton	_addASCBtn;
	private JButton	_addDESCBtn;
	private JButton _removeBtn;
	private JButton	_detailsBtn;
	private JButton	_upBtn;
	private JButton	_downBtn;

	// this VSO vector parallels the table column list rows
	private Vector	_columnVSOs;
	private Image	_imageASC;
	private Image	_imageDESC;


    /**
     * This constructor builds the second page of the Create Index wizard.
     * It creates all the fields and other GUI items for the page, builds the
     * table column list and leaves the index column list empty.
     * The column settings are only passed to the index in the
     * onWizardFinish() method of this class.
     *
     * @param	parentDialog	the parent dialog of this page
     * @param	helpImage		image shown on the page
     * @exception	Exception	propagated exception from fields assignments
     */
    public IndexWizBOPage2(BOTabDialogBase parentDialog, Image helpImage)
        throws Exception
    {
        // create the page
        super(parentDialog, "wiz.IndexWizGOPage2", helpImage, MessageText.getString("MSG_INDEX_WIZ_PAGE2"));
		_columnVSOs = new Vector();

		assignFields();

        // initial button layout bits
        super._btnLayoutBitMask |= 0x10000;
        super._btnLayoutBitMask |= 0x10;
        super._btnLayoutBitMask |= 1;
    }


	/**
     * Adds all columns of the index column list, with their order, to the
	 * IndexVSO of the parent dialog.
     *
     * @return     boolean value indicating success (true) or failure (false) of the operation
     */
	public boolean onWizardFinish()
	{
		try {
			// load all the columns into the new index VSO
			int		numItems	= _idxColumnList.getRowCount();

			IndexVSO	newIdxVSO	= (IndexVSO)super.parentDialog.getVSO();
			String		colName;
			Image		colImage;
			JLabel		idxColumnLabel;
			for (int i = 0 ; i < numItems ; i++)
			{
				idxColumnLabel	= (JLabel)_idxColumnList.getValueAt(i, 0);

				// check the associated image to see how to load the order
				colImage		= ((ImageIcon)idxColumnLabel.getIcon()).getImage();
				colName			= _idxColumnList.getStringAt(i, 0);

				int colOrder;
				// The order is read back from the icon. This works because every index row is
				// built from the same _imageASC or _imageDESC instance, and moved rows reuse the
				// original ImageIcon.
				if (colImage.equals(_imageDESC) == true) colOrder = 2; // descending image
				else colOrder = 1; // anything else is ascending

				// add the column name and the proper order
				newIdxVSO.addColumn(colName, colOrder);
			}

			return true;
		}
        catch (Exception e)
        {
            String mesg = MessageText.toString(e);
            LogFile.println(mesg, 2);
            Frame owner = this.getFrame();
            if (owner != null)
            {
				MessageBox.showError(owner, mesg);
            }
            return false;
        }
	}


	 /**
     * Implemented from ActionListener interface. This method handles the
	 * add, remove, details, up and down buttons of the page.
     */
    public void actionPerformed(ActionEvent e)
    {
		if (e.getSource() == this._addASCBtn)
		{
			addToIdxColumnList(1);
		}
		else if (e.getSource() == this._addDESCBtn)
		{
			addToIdxColumnList(2);
		}
		else if (e.getSource() == this._removeBtn)
		{
			int[] rows	= _idxColumnList.getSelectedRows();

			// Rows are removed from the highest index down so earlier removals do not shift later
			// ones. For example, with rows {1, 3} selected, removing 1 first would move the other
			// row to 2 and the wrong row would be removed.
			for (int i = rows.length-1 ; i >= 0 ; i--)
			{
				_idxColumnList.removeRow(rows[i]);
			}

			// nothing is selected after the removal
			_upBtn.setEnabled(false);
			_downBtn.setEnabled(false);
			_removeBtn.setEnabled(false);

			if (_idxColumnList.getRowCount() == 0)
			{
				// clear the button bits when the index list is empty
				super._btnLayoutBitMask &= ~0x1000;
				super._btnLayoutBitMask &= ~0x100;
			}
			else
			{
				super._btnLayoutBitMask |= 0x1000;
				super._btnLayoutBitMask |= 0x100;
			}
			// always pass the layout on to the dialog
			super.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);
		}
		else if (e.getSource() == this._detailsBtn)
		{
			int[] rows				= _tblColumnList.getSelectedRows();
			ColumnDetails detailDialog	= null;

			for (int i = 0 ; i < rows.length ; i++)
			{
				// run through the column list getting "details" for each
				// possibly multiple selected rows

				int currentRow		= rows[i];
				// _columnVSOs is filled in the same order as the table column list rows, so a
				// table row index selects its VSO directly.
				ColumnVSO	colVSO	= (ColumnVSO)_columnVSOs.elementAt(currentRow);

				detailDialog	= new ColumnDetails(this.getFrame(), true, colVSO);

				// A details dialog is built and shown for each selected row in turn, and its
				// window is disposed once init returns.
				detailDialog.init(MessageText.getString("MSG_COL_DTL").toString());
				((Window)detailDialog.getGO()).dispose();
			}
		}
		else if (e.getSource() == this._upBtn)
		{
		    // move the selected rows up
			int numItems = _idxColumnList.getRowCount();
			int[] rows	= _idxColumnList.getSelectedRows();

			// index from top down, removing a row, and re-inserting it one row higher
			for (int i = 0 ; i < rows.length ; i++)
			{
				JLabel	insertedColLabel;

				int	mainColRef		= rows[i];	// the item row
				int alternateCol	= rows[i] - 1; // the row above

				// get the strings and icons for this and the upper row
				String		mainColName			= _idxColumnList.getStringAt(mainColRef, 0);
				String		alternateColName	= _idxColumnList.getStringAt(alternateCol, 0);

				ImageIcon	mainColImage		= (ImageIcon)((JLabel)_idxColumnList.getValueAt(mainColRef, 0)).getIcon();
				ImageIcon	alternateColImage	= (ImageIcon)((JLabel)_idxColumnList.getValueAt(alternateCol, 0)).getIcon();

				// remove the selected row
				_idxColumnList.removeRow(mainColRef);

				// re-insert it one row higher
				insertedColLabel = new JLabel();
				insertedColLabel.setText(mainColName);
				insertedColLabel.setIcon(mainColImage);
				_idxColumnList.insertRow(alternateCol, new Object[] {insertedColLabel});

				// clear the selections and reselect row
				_idxColumnList.clearSelection();
				// The selection is cleared on every pass, so after the loop only the row moved
				// last is reselected.
				_idxColumnList.selectRow(alternateCol);
			}
		}
		else if (e.getSource() == this._downBtn)
		{
		    // move the selected rows down
			int numItems = _idxColumnList.getRowCount();
			int[] rows	= _idxColumnList.getSelectedRows();

			// index from bottom up, removing a row, and re-inserting it one row lower
			for (int i = rows.length-1 ; i >= 0 ; i--)
			{
				JLabel	insertedColLabel;

				int	mainColRef		= rows[i];	// the item row
				int alternateCol	= rows[i] + 1; // the row below

				// get the strings and icons for this and the lower row
				String		mainColName			= _idxColumnList.getStringAt(mainColRef, 0);
				String		alternateColName	= _idxColumnList.getStringAt(alternateCol, 0);

				ImageIcon	mainColImage		= (ImageIcon)((JLabel)_idxColumnList.getValueAt(mainColRef, 0)).getIcon();
				ImageIcon	alternateColImage	= (ImageIcon)((JLabel)_idxColumnList.getValueAt(alternateCol, 0)).getIcon();

				// remove the selected row
				_idxColumnList.removeRow(mainColRef);

				// re-insert it one row lower
				insertedColLabel = new JLabel();
				insertedColLabel.setText(mainColName);
				insertedColLabel.setIcon(mainColImage);
				_idxColumnList.insertRow(alternateCol, new Object[] {insertedColLabel});

				// clear the selections and reselect row
				_idxColumnList.clearSelection();
				_idxColumnList.selectRow(alternateCol);
			}
		}
    }


	/**
	* Implemented from ListSelectionListener class. This method is used for
	* dealing with the multi list select capabilities of the dialog box.
	*/
	public void valueChanged(ListSelectionEvent evt)
	{
		Object srcObj = evt.getSource();
		System.gc();
		// handle index column list changes here
		if (srcObj.equals(_idxColumnList.getSelectionModel()) == true)
		{
			// see if we are changing to all deselected
			int[] rows;

			rows = _idxColumnList.getSelectedRows();
			int numIdxColumnItems = 0;

			if (rows.length == 0)
			{
				// if nothing is selected, the buttons should be disabled
				_upBtn.setEnabled(false);
				_downBtn.setEnabled(false);
				_removeBtn.setEnabled(false);
			}
			else
			{
				// figure out which of the move buttons should be disabled
				// based on the topmost selection, and the bottommost selection
				numIdxColumnItems = _idxColumnList.getRowCount() - 1;

				// This assumes the selected rows come back in ascending order, so rows[0] is the
				// topmost selection and the last entry is the bottommost. numIdxColumnItems holds
				// the last row index, not the row count.
				if (rows[rows.length - 1] == numIdxColumnItems) _downBtn.setEnabled(false);	// last row is bottommost row
				else _downBtn.setEnabled(true);

				if (rows[0] == 0) _upBtn.setEnabled(false);			// first row is uppermost row
				else _upBtn.setEnabled(true);

				_removeBtn.setEnabled(true);			// select anything - removable
			}
		}
		// handle table column list changes here
		else if (srcObj.equals(_tblColumnList.getSelectionModel()) == true)
		{
			// see if we are changing to all deselected
			if (_tblColumnList.getSelectedRows().length == 0)
			{
				// if nothing is selected, the buttons should be disabled
				_detailsBtn.setEnabled(false);
				_addASCBtn.setEnabled(false);
				_addDESCBtn.setEnabled(false);
			}
			else
			{
				// if anything is selected, the details button should be enabled,
				// the add buttons will let the user add it to the list
				if (((IndexWizard)this.parentDialog).isConnectionIQ() == true){
					// for IQ the selected column replaces the content of the index column list
					_idxColumnList.clear();
					int tempRow = _tblColumnList.getSelectedRow();
					// must create to set icon
					JLabel idxColLabel = new JLabel();
					idxColLabel.setText(_tblColumnList.getStringAt(tempRow, 0));
					idxColLabel.setIcon(new ImageIcon(_imageASC));
					_idxColumnList.addRow(new Object[] {idxColLabel});
					// clear the button bits when the index list is empty
					if (this._idxColumnList.getRowCount() == 0)
					{
						super._btnLayoutBitMask &= ~0x1000;
						super._btnLayoutBitMask &= ~0x100;
					}
					else
					{
						super._btnLayoutBitMask |= 0x1000;
						super._btnLayoutBitMask |= 0x100;
					}
					// always pass the layout on to the dialog
					super.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);
				}
				else {
					_addASCBtn.setEnabled(true);
					_addDESCBtn.setEnabled(true);
				}
				_detailsBtn.setEnabled(true);
			}
		}
	}


	/**
	 * This method parses the index column list, and returns the string that
	 * should go in the ON clause of the create index string
	 *
	 * @return        String value at the right hand of the ON clause
	 */
	public String getOnColumns()
	{
		// pull out the column list items
		int numColumns = _idxColumnList.getRowCount();

		// put together the row string
		String onColumns = new String("");

		for (int i = 0 ; i < numColumns ; i++)
		{
			// put columns in SA format
			if (i != 0) onColumns = onColumns + ", ";

			String columnName = _idxColumnList.getStringAt(i, 0);
			onColumns = onColumns + columnName;

			// see if the image is a descending image
			ImageIcon idxImage = (ImageIcon)((JLabel)_idxColumnList.getValueAt(i, 0)).getIcon();

			// Each column gets an explicit order. For example, rows "id" (descending image) and
			// "name" (ascending) give "id DESC, name ASC". An empty index list gives an empty
			// string.
			if (idxImage.getImage().equals(_imageDESC) == true) onColumns = onColumns + " DESC";
			else onColumns = onColumns + " ASC";
		}
		return onColumns;
	}


	private void assignFields() throws Exception
	{
		_tblColumnPanel	= (JPanel)super.getField(super._jlayout, "tblColumnPanel");
		_idxColumnPanel	= (JPanel)super.getField(super._jlayout, "idxColumnPanel");

		_tblColumnList	= new JMultiList();
		_tblColumnList.allowMultipleSelections(true);
		_tblColumnList.setColumnHeadings(MessageText.getString("DISP_NAME_TEXT"));
		_tblColumnList.setColumnWidths("200");
		_tblColumnList.setFirstColumnHasImage();

		_idxColumnList	= new JMultiList();
		_idxColumnList.allowMultipleSelections(true);
		_idxColumnList.setColumnHeadings(MessageText.getString("DISP_NAME_TEXT"));
		_idxColumnList.setColumnWidths("200");
		_idxColumnList.setFirstColumnHasImage();

		_tblColumnPanel.add(_tblColumnList);
		_idxColumnPanel.add(_idxColumnList);

		// collect garbage before loading the columns
		System.gc();

		int colCount		= 0;
		// get the column images registered by the provider
		IndexesCtrBO ssc	= (IndexesCtrBO)((IndexWizard)this.parentDialog).getParentCtr();
		Image tblColImage	= ((ASAProvider)ssc.getProvider()).getRegisteredImage("IMG_COLUMN");
		Image pKeyImage		= ((ASAProvider)ssc.getProvider()).getRegisteredImage("IMG_PKEY");

		// get this index's parent table, whose columns are listed
		TableVSO tableVSO = ((IndexVSO)((IndexWizard)this.parentDialog).getVSO()).getParent();

		// open the table's columns
		Enumeration columnEnum = null;
		// If opening the columns fails, the error is shown but the page is still built and its
		// buttons are still wired. The table list then stays partly or fully empty.
		try {
			columnEnum = ((VSOBaseContainer)tableVSO.getColumns()).open(2);
			if (columnEnum != null) // is it empty?
			{
				// iterate through the columns adding names
				JLabel tableColLabel;
				while (columnEnum.hasMoreElements())
				{
					// get the column VSO and its name
					ColumnVSO colVSO = (ColumnVSO)columnEnum.nextElement();

					// must create to set icon
					tableColLabel = new JLabel();

					// use the object's display name
					tableColLabel.setText(colVSO.getDisplayName()); // add column to list
					if (colVSO.isInPrimaryKey() == true)
					{
						tableColLabel.setIcon(new ImageIcon(pKeyImage));
					}
					else
					{
						tableColLabel.setIcon(new ImageIcon(tblColImage));
					}
					this._tblColumnList.addRow(new Object[] {tableColLabel});
					// add the vso to the vector as well (same order as the list)
					_columnVSOs.addElement(colVSO);
					colCount++;
				}
			}
		}
		catch (Exception e)
		{
			// give up
			String mesg = MessageText.toString(e);
			LogFile.println(mesg, 2);
			Frame owner = this.getFrame();
			if (owner != null) MessageBox.showError(owner, mesg);
		}

		System.gc();

		// register ourself to listen
		_tblColumnList.addListSelectionListener(this);
		_idxColumnList.addListSelectionListener(this);
		// the button fields next

		_addASCBtn		= (JButton)super.getField(super._jlayout, "addASCBtn");
		_addASCBtn.addActionListener(this);
		_addDESCBtn		= (JButton)super.getField(super._jlayout, "addDESCBtn");
		_addDESCBtn.addActionListener(this);
		_removeBtn		= (JButton)super.getField(super._jlayout, "removeBtn");
		_removeBtn.addActionListener(this);
		_detailsBtn		= (JButton)super.getField(super._jlayout, "detailsBtn");
		_detailsBtn.addActionListener(this);
		_upBtn			= (JButton)super.getField(super._jlayout, "upBtn");
		_upBtn.addActionListener(this);
		_downBtn		= (JButton)super.getField(super._jlayout, "downBtn");
		_downBtn.addActionListener(this);

		// now figure out the order images
		_imageASC		= MessageText.getImage(this.getFrame(),
											   "IMG_ASCENDING",
											   "IMG_PATH_LOADING");

		_imageDESC		= MessageText.getImage(this.getFrame(),
											   "IMG_DESCENDING",
											   "IMG_PATH_LOADING");
		// IQ allows a single table column with a fixed ascending order, so the order and move
		// buttons are hidden and multiple selection is turned off.
		if (((IndexWizard)this.parentDialog).isConnectionIQ() == true){
			_tblColumnList.allowMultipleSelections(false);
			_addASCBtn.setVisible(false);
			_addDESCBtn.setVisible(false);
			_removeBtn.setVisible(false);
			_upBtn.setVisible(false);
			_downBtn.setVisible(false);
		}
	}


	/**
	 * This method is used by the add buttons to add the rows selected in
	 * the table column list to the index list, skipping columns that are
	 * already there.
	 * @param orderType  2 for descending, anything else for ascending
	 */
	private void addToIdxColumnList(int orderType)
	{
		// get whichever order image we are going with, asc or desc
		Image idxColMask = null;

		// 2 means descending; every other value means ascending.
		if (orderType == 2) idxColMask = _imageDESC;
		else idxColMask = _imageASC;

		// add all the selected rows, but check the index column list for
		// previous presence before adding them all
		int[] irows = _tblColumnList.getSelectedRows();

		for (int i = 0 ; i < irows.length ; i++)
		{
			// remember, double check against the current list
			int currentRow = irows[i];

			// save the current row's column name for comparing to index list
			String columnName = new String(_tblColumnList.getStringAt(currentRow, 0));
			int numIdxColumnItems = _idxColumnList.getRowCount();
			boolean found = false;

			// check down the index column list for this column
			for (int s = 0 ; s < numIdxColumnItems ; s++)
			{
				String currentColumnsName = _idxColumnList.getStringAt(s, 0);

				// Duplicates are matched by exact display name. A column already in the list keeps
				// its existing order even if added again with the other order.
				if (columnName.equals(currentColumnsName) == true)
				{
					found = true;
					break;
				}
			}

			if (found == false)
			{
				// we only add this (new) item to the list if it wasn't there already
				JLabel tableColLabel = new JLabel();
				tableColLabel.setText(columnName);
				tableColLabel.setIcon(new ImageIcon(idxColMask));
				_idxColumnList.addRow(new Object[] {tableColLabel});
   			}
		}
		// disable buttons and get rid of selections in the table column list
		_tblColumnList.clearSelection();
		_addASCBtn.setEnabled(false);
		_addDESCBtn.setEnabled(false);
		_detailsBtn.setEnabled(false);

		// Bits 0x1000 and 0x100 are set only while the index list holds at least one column. The
		// same rule is kept in the remove and IQ paths.
		if (this._idxColumnList.getRowCount() == 0)
		{
			// clear the button bits when the index list is empty
			super._btnLayoutBitMask &= ~0x1000;
			super._btnLayoutBitMask &= ~0x100;
		}
		else
		{
			// the user has at least one column in the list
			super._btnLayoutBitMask |= 0x1000;
			super._btnLayoutBitMask |= 0x100;
		}

		// always pass the layout on to the dialog
		super.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);
   	}
}
