/*
 * Builds and edits a joined table over IQ tables: each grid row full-outer-joins a right table, by
 * ON, KEY or Natural, onto the result of the rows above, and ON rows carry a condition text. In
 * create mode traverseCell places table and type choices in cells, itemStateChanged writes their
 * selection back, and a modal dialog fills the condition. In edit mode refreshJoinRows rebuilds
 * the rows from the stored join columns, and saving only calls setAdvComment. Rows cite earlier
 * rows as "#n ...", and createListOfTables and gridRowsValid read that form the same way. Saving
 * in create mode checks the name and rows, then creates the VSO from the cumulative join text.
 */
package sybase.scp.sa.bo;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import powersoft.powerj.ui.grid.CellRange;
import powersoft.powerj.ui.grid.Grid;
import powersoft.powerj.ui.grid.SelectEvent;
import powersoft.powerj.ui.grid.SelectListener;
import powersoft.powerj.ui.grid.TraverseCellEvent;
import powersoft.powerj.ui.grid.TraverseCellListener;
import powersoft.powerj.ui.grid.ValidateCellEvent;
import powersoft.powerj.ui.grid.ValidateCellListener;
import powersoft.powerj.util.CompareRoutine;
import powersoft.powerj.util.HeapSortableVector;
import powersoft.powerj.util.StringUtility;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.go.GOPage;
import sybase.scf.jviewer.SCToolbarComponent;
import sybase.scf.jviewer.SCToolbarListener;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.JoinedTableVSO;
import sybase.scp.sa.so.UserVSO;

/**
 * The page is its own listener for grid selection, traversal and validation, for item and focus
 * changes of its choices, and for toolbar presses. All user actions therefore run through the
 * handler methods below and share the fields that follow.
 */
class JoinedTableEditBOPage extends BOPageBase implements SelectListener,
		TraverseCellListener, ItemListener, FocusListener,
		ValidateCellListener, SCToolbarListener {
	private JoinedTableEditor _parentDialog;
	/**
	 * 1 means a new object is built: tables are loaded, a default name is shown, and a save
	 * creates it. 2 means an existing one is shown: rows are loaded from the database, add and
	 * delete are disabled, and a save only calls setAdvComment.
	 */
	private int _joinIndexEditType;
	private sybase.scf.bo.sctBaseContainer _parentContainer;
	private JoinedTableVSO _jtableVSO;
	/**
	 * Raw rows from getJoinColumns in edit mode; each element is a String array whose positions 2
	 * to 10 are read by refreshJoinRows.
	 */
	private Vector _joinIndexColumns = null;
	/**
	 * Table names handed to the join condition dialog as its left and right sides; both are
	 * rebuilt each time that dialog is opened.
	 */
	private Vector _vleftTableGridList = new Vector();
	private Vector _vrightTableGridList = new Vector();
	private Vector _vjoinTypeGridList = new Vector();
	/**
	 * Either empty or holding one Vector of condition parts split on " AND "; the dialog works on
	 * it, and traverseCell joins it back into column 4.
	 */
	private Vector _vjoinColGridList = new Vector();
	/**
	 * Cumulative join text per grid row, rebuilt by gridRowsValid; element n-1 is what a "#n"
	 * reference expands to, and the last element becomes the SQL text on save.
	 */
	private Vector _vAllItems = new Vector();
	/**
	 * One Vector per grid row. Create mode stores the left and right table pair passed to the join
	 * condition dialog. Entries from refreshJoinRows hold six items: left, right, join type,
	 * condition text and the two raw table names.
	 */
	private Vector _outerList = new Vector();
	/**
	 * Entries that insertItemToTableList puts at the top of the left table choice; an entry is
	 * removed when the grid row at the same index is deleted.
	 */
	private Vector _vTempJoinTables = new Vector();
	/**
	 * Left and right table values of the row being worked on, kept in step with the choices and
	 * passed to the join condition dialog.
	 */
	private String _sLeftGridCellVal = new String();
	private String _sRightGridCellVal = new String();
	/**
	 * Creator accepted last; a declined creator change is reverted to it by itemStateChanged.
	 */
	private String _creator = new String();
	/**
	 * Name field and creator choice come from the loaded layout; the creator decides which tables
	 * the choices offer.
	 */
	private Choice _tableCreatorChoice;
	private TextField _tableNameTextField;
	/**
	 * The toolbar has four buttons: 0 adds a row, 1 deletes a row, 2 opens advanced properties and
	 * 3 saves and closes; SCToolbarButtonPress dispatches on that position.
	 */
	private final int _totalButtons = 4;
	private final int _deleteColumnBtnIdx = 1;
	private final int _advJoinIndexPropBtnIdx = 2;
	private final int _saveAndCloseBtnIdx = 3;
	private Grid _columnDataGrid;
	private sybase.scf.jviewer.SCToolbarComponent _toolbar;
	/**
	 * Choices that are not on the layout: traverseCell places them in grid cells as editors, and
	 * itemStateChanged copies their selection back into _currentRow.
	 */
	private Choice _leftTableChoice;
	private Choice _rightTableChoice;
	private Choice _joinIndexTypeChoice;
	/**
	 * Grid row whose cells the placed choices edit; set whenever a choice is put into a cell and
	 * read by itemStateChanged and the add-row button.
	 */
	private int _currentRow;
	/**
	 * Static images shared by every instance; each construction loads them again from the
	 * provider.
	 */
	private static Image _columnImage;
	private static Image _newColumnImage;
	private static Image _largeCheckImage;
	/**
	 * Grid column positions: column 0 holds the 1-based row number, then left table, right table,
	 * join type and the join condition text.
	 */
	private final int _leftTblNameColumn = 1;
	private final int _rightTblNameColumn = 2;
	private final int _joinIndexTypeColumn = 3;
	private final int _joinIndexColNameColumn = 4;
	private final int _totalGridColumns = 5;
	/**
	 * Rows the page has added and not deleted; every addRow and deleteRow call updates it by hand,
	 * and column 0 numbers are derived from it.
	 */
	private int _totalGridRows;
	/**
	 * Counts of how often the left and right table choices were placed into a cell. The
	 * constructor resets both, and in create mode traverseCell opens the condition dialog only
	 * once both are above zero. Being static, they are shared by every open page.
	 */
	private static int iIniTbl = 0;
	private static int iDestTbl = 0;
	/**
	 * Quoted "creator"."table" names of the selected creator, sorted by populateWithIQTables and
	 * read again by refreshItemTableList.
	 */
	private HeapSortableVector tableHSV = new HeapSortableVector();
	private HeapSortableVector columnHSV = new HeapSortableVector();

	/**
	 * Builds the page in a fixed order: take the container and VSO from the dialog, reset the
	 * static counters, load the layout and fetch its widgets, and create the three cell choices.
	 * It then fills the creator choice and grid settings, registers listeners, loads images,
	 * resets the grid and calls setGO. Edit mode then loads the stored rows, create mode adds an
	 * empty first row, and last the toolbar is built.
	 */
	public JoinedTableEditBOPage(BOTabDialogBase dialog, int editType)
			throws Exception {

		super(dialog);

		this._parentDialog = ((JoinedTableEditor) dialog);

		this._parentContainer = this._parentDialog.getParentCtr();

		this._joinIndexEditType = editType;

		this._jtableVSO = this._parentDialog.getJoinedTableVSO();

		JoinedTableEditBOPage.iIniTbl = 0;
		JoinedTableEditBOPage.iDestTbl = 0;

		GOPage tabDialogGO = null;
		// The layout is loaded as a class by name through the bundle manager, and its widgets are
		// then fetched by field name, so these names must match the fields of the loaded layout.
		tabDialogGO = (GOPage) MessageText.getBundleMgr().loadClass(getClass()
				.getClassLoader(), "edit.PreJoinEditGOPage");

		this._tableNameTextField = ((TextField) getField(tabDialogGO,
				"textf_tableName"));
		this._tableCreatorChoice = ((Choice) getField(tabDialogGO,
				"choice_tableCreator"));

		this._toolbar = ((SCToolbarComponent) getField(tabDialogGO,
				"SCToolbarComponent_toolbar"));
		this._columnDataGrid = ((Grid) getField(tabDialogGO, "grid_ColumnData"));
		this._leftTableChoice = new Choice();
		this._rightTableChoice = new Choice();
		this._joinIndexTypeChoice = new Choice();
		// The three join types offered per row; ON rows require a condition in column 4 (see
		// currentGridRowsValid), while KEY and Natural rows get none.
		this._joinIndexTypeChoice.addItem("ON");
		this._joinIndexTypeChoice.addItem("KEY");
		this._joinIndexTypeChoice.addItem("Natural");
		// The table choices are filled before initializeGOPage selects DBA as creator, so
		// populateWithIQTables filters by whatever the creator choice holds at this point, or by
		// DBA when it is still empty.
		if (this._joinIndexEditType == 1)
			populateWithIQTables();

		initializeGOPage();

		this._columnDataGrid.addSelectListener(this);
		this._columnDataGrid.addTraverseCellListener(this);
		this._columnDataGrid.addValidateCellListener(this);

		this._leftTableChoice.addItemListener(this);
		this._leftTableChoice.addFocusListener(this);
		this._rightTableChoice.addItemListener(this);
		this._rightTableChoice.addFocusListener(this);
		this._joinIndexTypeChoice.addItemListener(this);
		this._joinIndexTypeChoice.addFocusListener(this);
		this._tableCreatorChoice.addItemListener(this);
		this._tableCreatorChoice.addFocusListener(this);

		this._toolbar.addSCToolbarListener(this);

		this._columnImage = ((ASAProvider) this._parentContainer.getProvider())
				.getRegisteredImage("IMG_COLUMN");
		this._newColumnImage = ((ASAProvider) this._parentContainer
				.getProvider()).getRegisteredImage("IMG_ADD_COLUMN");
		this._largeCheckImage = ((ASAProvider) this._parentContainer
				.getProvider()).getRegisteredImage("IMG_LARGE_CHECK");

		// refreshTableData sets the name field and the title and resets the grid, leaving
		// _totalGridRows at 0 for the code below.
		refreshTableData();

		this.name = tabDialogGO.getTitle();
		if (this.name == null) {
			this.name = new String(" ");
		}

		setGO(tabDialogGO);

		if (this._joinIndexEditType == 2) {
			refreshJoinRows();
		}
		// Create mode: with the count just reset to zero the else branch runs and adds row 1 with
		// only its number set; the first branch would append a row after a valid last row.
		if (this._joinIndexEditType == 1) {
			if (this._totalGridRows > 0) {
				if (currentGridRowsValid(this._totalGridRows - 1)) {
					if (this._columnDataGrid.addRow(Integer.MAX_VALUE, null, null)) {
						int currRow = this._columnDataGrid.getNumRows() - 1;
						this._totalGridRows += 1;
						this._columnDataGrid.setCell(this._totalGridRows - 1,
								0, String.valueOf(this._totalGridRows));
						this._columnDataGrid.setReadOnly(0, true);
						// A row after the first gets a blank, read-only left cell, because only
						// row 0 names a left table and later rows join onto the rows above.
						this._columnDataGrid
								.setCell(this._totalGridRows - 1, 1, "");
						this._columnDataGrid.setReadOnly(
								this._totalGridRows - 1, 1, true);
						if (!this._joinIndexTypeChoice.getItem(
								this._joinIndexTypeChoice.getSelectedIndex())
								.equals("ON")) {
							this._vjoinTypeGridList.addElement("");
						}
					}
				}

			} else if (this._columnDataGrid.addRow(Integer.MAX_VALUE, null, null)) {
				int currRow = this._columnDataGrid.getNumRows() - 1;
				this._totalGridRows += 1;
				this._columnDataGrid.setCell(this._totalGridRows - 1, 0, String
						.valueOf(this._totalGridRows));
				this._columnDataGrid.setReadOnly(0, true);
			}

			this._tableNameTextField.requestFocus();
		}
		// Labels and images are paired by index to build the four toolbar buttons; in edit mode
		// add and delete get a suffix and are disabled.
		String[] buttText = new String[4];
		buttText[0] = MessageText.getString("DISP_ADD_ROW");
		buttText[1] = MessageText.getString("DISP_DELETE_ROW");
		if (this._joinIndexEditType == 2) {
			buttText[0] += "(not available)";
			buttText[1] += "(not available)";
		}
		buttText[2] = MessageText.getString("DISP_ADV_JOIN_INDEX_PROP");
		buttText[3] = MessageText.getString("DISP_SAVE_AND_CLOSE");

		Image[] buttImage = new Image[4];
		buttImage[0] = ((ASAProvider) this._parentContainer.getProvider())
				.getRegisteredImage("IMG_ADD_COLUMN");
		buttImage[1] = ((ASAProvider) this._parentContainer.getProvider())
				.getRegisteredImage("IMG_DELETE", "TOOLKIT_IMG_PATH");
		buttImage[2] = ((ASAProvider) this._parentContainer.getProvider())
				.getRegisteredImage("IMG_ADV_TBL_PROP");
		buttImage[3] = ((ASAProvider) this._parentContainer.getProvider())
				.getRegisteredImage("IMG_SAVE_AND_CLOSE");
		this._toolbar.initialize(buttImage, buttText);
		if (this._joinIndexEditType == 2) {
			this._toolbar.setButtonEnabled(0, false);
			this._toolbar.setButtonEnabled(1, false);
		}
	}

	/**
	 * Returns true when the window may close. Only create mode asks: an untouched page, meaning
	 * row 0 has blank left, right and type cells and the name is still the default unnamed text,
	 * closes at once. Otherwise the user is asked whether to save.
	 */
	public boolean closeWindow() {
		if (this._joinIndexEditType == 1) {
			String strLeftTblName = "";

			strLeftTblName = (String) this._columnDataGrid.getCell(0, 1);
			if (strLeftTblName == null) {
				strLeftTblName = new String("");
			}

			if (strLeftTblName.equals("")) {
				String strRightTblName = "";

				strRightTblName = (String) this._columnDataGrid.getCell(0, 2);
				if (strRightTblName == null) {
					strRightTblName = new String("");
				}

				if (strRightTblName.equals("")) {
					String strJoinType = "";

					strJoinType = (String) this._columnDataGrid.getCell(0, 3);
					if (strJoinType == null) {
						strJoinType = new String("");
					}

					if (strJoinType.equals("")) {
						if (this._tableNameTextField.getText().trim().equals(
								MessageText.getString("ASA_UNNAMED"))) {
							return true;
						}

					}

				}

			}

			MessageText message = new MessageText(MessageText
					.getString("MSG_SAVE_OBJECT_QUESTION"), MessageText
					.getString("MSG_PREJOIN_TYPE").toLowerCase());

			int msgAnswer = MessageBox.showQuestionYesNOCancel(
					super.parentDialog.getFrame(), message.toString());

			// Answer code 2 saves, and the window closes only when saveJoinIndex reports 3; code 4
			// closes without saving; any other code keeps the window open.
			if (msgAnswer == 2) {
				int msgSaveAnswer = saveJoinIndex(true);

				if (msgSaveAnswer == 3) {
					return true;
				}

			} else if (msgAnswer == 4)
				return true;

			return false;
		}

		return true;
	}

	/**
	 * Also resets the grid's in-cell text editor to black on white whenever a selection starts.
	 */
	public void selectBegin(SelectEvent evt) {
		if ((evt.getRow() >= 0) && (evt.getStateChange() == 1))
			evt.setColumn(33000);
		if (this._columnDataGrid.getTextComponent() != null) {
			this._columnDataGrid.getTextComponent().setBackground(Color.white);
			this._columnDataGrid.getTextComponent().setForeground(Color.black);
		}
	}

	public void selectEnd(SelectEvent evt) {
	}

	/**
	 * Runs as the grid cursor moves between cells and does most of the editing. Leaving a table or
	 * type cell copies the placed choice's value into it, entering one places a choice there, and
	 * entering column 4 opens the modal join condition dialog. Edit mode offers only that dialog.
	 * Any exception is logged and shown in a message box instead of reaching the grid.
	 */
	public void traverseCell(TraverseCellEvent evt) {
		System.gc();

		int iCurrRow = evt.getRow();
		int iNextRow = evt.getNextRow();
		String strJoinCol;
		// Edit mode: the rows are fixed, and only the condition dialog for the row being entered
		// is offered.
		if (this._joinIndexEditType == 2)
			try {
				String strJoinType = (String) this._columnDataGrid.getCell(
						evt.getNextRow(), 3);
				if (strJoinType == null) {
					strJoinType = new String("");
				}

				String joinColumn = (String) this._columnDataGrid.getCell(
						evt.getNextRow(), 4);
				if (joinColumn == null) {
					joinColumn = new String("");
				}

				strJoinCol = joinColumn;

				// Entering the condition cell: the existing text is split into parts first, so the
				// dialog starts from them.
				if (evt.getNextColumn() == 4) {
					if (strJoinCol.equals(""))
						this._vjoinColGridList.removeAllElements();
					else {
						createListOfRowsFromJoinCol(strJoinCol);
					}

					// KEY and Natural rows have no condition, so the cell is emptied and left out
					// of traversal.
					if ((strJoinType.equals("KEY"))
							|| (strJoinType.equals("Natural"))) {
						this._columnDataGrid.setCell(evt.getNextRow(), 4, null);
						this._columnDataGrid.setTraversable(evt.getNextRow(),
								4, false);
					} else {
						this._columnDataGrid.commitEdit(true);

						Vector vleftTblInitList = new Vector();

						this._vleftTableGridList.removeAllElements();
						vleftTblInitList.removeAllElements();

						String leftTable = (String) this._columnDataGrid.getCell(
								evt.getNextRow(), 1);
						if (leftTable == null) {
							leftTable = new String("");
						}

						this._sLeftGridCellVal = leftTable;
						// A "#n ..." value stands for the join of row n. The seed list grows while
						// createListOfTables runs, and the loop reads its size on each pass, so
						// references nested in the cited rows are expanded too. A plain name is
						// used as it stands.
						if (this._sLeftGridCellVal.substring(0, 1)
								.equals("#")) {
							vleftTblInitList
									.addElement(this._sLeftGridCellVal);
							for (int i = 0; i < vleftTblInitList.size(); i++)
								createListOfTables((String) vleftTblInitList
										.elementAt(i), vleftTblInitList,
										this._vleftTableGridList);
						} else {
							this._vleftTableGridList
									.addElement(this._sLeftGridCellVal);
						}

						this._vrightTableGridList.removeAllElements();
						vleftTblInitList.removeAllElements();

						String rightTable = (String) this._columnDataGrid.getCell(
								evt.getNextRow(), 2);
						if (rightTable == null) {
							rightTable = new String("");
						}

						this._sRightGridCellVal = rightTable;
						if (this._sRightGridCellVal.substring(0, 1)
								.equals("#")) {
							vleftTblInitList
									.addElement(this._sRightGridCellVal);
							for (int i = 0; i < vleftTblInitList.size(); i++)
								createListOfTables((String) vleftTblInitList
										.elementAt(i), vleftTblInitList,
										this._vrightTableGridList);
						} else {
							this._vrightTableGridList
									.addElement(this._sRightGridCellVal);
						}

						Vector innerList = new Vector();
						// Each row takes its own _outerList entry.
						if (iNextRow == 0)
							innerList = (Vector) this._outerList
									.elementAt(iNextRow);
						else {
							innerList = (Vector) this._outerList
									.elementAt(iNextRow);
						}

						boolean isModal = true;
						SCSettings.setCursorBusy(true, getGO());

						// The dialog is created modal; once init returns, the cursor is restored
						// and the dialog's window is disposed.
						JoinIndexCol joinColDialog = new JoinIndexCol(super.parentDialog
								.getFrame(), isModal, this._jtableVSO,
								this._vleftTableGridList,
								this._vrightTableGridList, false,
								this._joinIndexEditType);

						joinColDialog.init(MessageText.getString(
								"MSG_PREJOIN_TYPE").toString(),
								this._vjoinColGridList,
								this._tableCreatorChoice.getSelectedItem(),
								innerList);

						SCSettings.setCursorBusy(false, getGO());

						((Window) ((BOTabDialogBase) joinColDialog).getGO())
								.dispose();
					}

				}

				// The column about to be entered is marked read-only after the work above, so in
				// edit mode cells take no typed input.
				this._columnDataGrid.setReadOnly(evt.getNextColumn(), true);
			} catch (Exception e) {
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = MessageText.toString(e);
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
				return;
			}
		else
			try {
				// Create mode, first half: the cell being left receives its choice's selected
				// value, and the choice is detached from the cell. In column 1 only row 0 keeps a
				// table; any other row's left cell is blanked.
				String strTblName;
				if (evt.getColumn() == 1) {
					if (iCurrRow == 0) {
						if (this._leftTableChoice.getItemCount() > 0) {
							strTblName = this._leftTableChoice
									.getItem(this._leftTableChoice
											.getSelectedIndex());

							this._columnDataGrid.setCell(evt.getRow(), 1,
									strTblName);

							this._columnDataGrid
									.setComponent(evt.getRow(), 1, null);
						}

					} else {
						this._columnDataGrid.setCell(evt.getRow(), 1, "");

						this._columnDataGrid.setComponent(evt.getRow(), 1, null);
					}

				} else if (evt.getColumn() == 2) {
					// The right cell is written only when the table choices have items; the left
					// choice is counted, and it is filled from the same list as the right one.
					if (this._leftTableChoice.getItemCount() > 0) {
						strTblName = this._rightTableChoice
								.getItem(this._rightTableChoice
										.getSelectedIndex());
						this._columnDataGrid.setCell(evt.getRow(), 2,
								strTblName);

						this._columnDataGrid
								.setComponent(evt.getRow(), 2, null);
					}

				} else if (evt.getColumn() == 3) {
					strTblName = this._joinIndexTypeChoice
							.getItem(this._joinIndexTypeChoice
									.getSelectedIndex());
					this._columnDataGrid.setCell(evt.getRow(), 3, strTblName);

					this._columnDataGrid.setComponent(evt.getRow(), 3, null);
				}

				// From here strTblName holds the selected join type and strJoinCol the condition
				// of the row being left; the entering branches below use both.
				strTblName = this._joinIndexTypeChoice
						.getItem(this._joinIndexTypeChoice.getSelectedIndex());

				String rowJoinColumn = (String) this._columnDataGrid.getCell(evt.getRow(), 4);
				if (rowJoinColumn == null) {
					rowJoinColumn = new String("");
				}

				strJoinCol = rowJoinColumn;
				Vector vleftTblInitList;
				// Second half: the cell being entered gets its editor or its dialog.
				if (evt.getNextColumn() == 1) {
					// No tables exist for the creator: an error is shown and column 1 is locked.
					if (this._leftTableChoice.getItemCount() == 0) {
						MessageText message = new MessageText(MessageText
								.getString("MSG_NO_TABLE_EXISTS"));
						Frame myWindow = super.parentDialog.getFrame();
						String msgStr = message.toString();
						LogFile.println(msgStr, 2);
						if (myWindow != null) {
							MessageBox.showError(myWindow, msgStr);
						}
						this._columnDataGrid.setReadOnly(1, true);
					} else if (iNextRow == 0) {
						String tmpStr = "";
						String leftTable = (String) this._columnDataGrid.getCell(
								iNextRow, 1);
						if (leftTable == null) {
							leftTable = new String("");
						}

						tmpStr = leftTable;

						refreshItemTableList(this._leftTableChoice);

						insertItemToTableList(iNextRow, this._leftTableChoice);

						String tableSelected = this._leftTableChoice
								.getItem(this._leftTableChoice
										.getSelectedIndex());

						this._leftTableChoice.select(tmpStr);
						this._columnDataGrid.setComponent(iNextRow, 1,
								this._leftTableChoice);
						this._currentRow = iNextRow;
						this._sLeftGridCellVal = tableSelected;
						iIniTbl += 1;
					}
				} else if (evt.getNextColumn() == 2) {
					if (this._rightTableChoice.getItemCount() == 0) {
						MessageText message = new MessageText(MessageText
								.getString("MSG_NO_TABLE_EXISTS"));
						Frame myWindow = super.parentDialog.getFrame();
						String msgStr = message.toString();
						LogFile.println(msgStr, 2);
						if (myWindow != null) {
							MessageBox.showError(myWindow, msgStr);
						}
						this._columnDataGrid.setReadOnly(2, true);
					} else {
						String tmpStr = "";
						String rightTable = (String) this._columnDataGrid.getCell(
								iNextRow, 2);
						if (rightTable == null) {
							rightTable = new String("");
						}

						tmpStr = rightTable;

						refreshItemTableList(this._rightTableChoice);

						String tableSelected = this._rightTableChoice
								.getItem(this._rightTableChoice
										.getSelectedIndex());

						this._rightTableChoice.select(tmpStr);
						this._columnDataGrid.setComponent(iNextRow, 2,
								this._rightTableChoice);
						this._currentRow = iNextRow;
						this._sRightGridCellVal = tmpStr;
						iDestTbl += 1;
					}
				} else if (evt.getNextColumn() == 3) {
					// Join type cell: the choice is placed in the cell. If the type is KEY or
					// Natural and a condition already exists, the user is asked, and answer code 2
					// clears the condition.
					this._joinIndexTypeChoice.select(strTblName);
					this._columnDataGrid.setComponent(iNextRow, 3,
							this._joinIndexTypeChoice);
					this._currentRow = iNextRow;
					if ((strTblName.equals("KEY"))
							|| (strTblName.equals("Natural"))) {
						if (!strJoinCol.equals("")) {
							MessageText message = new MessageText(MessageText
									.getString("MSG_CHANGE_REQ"));
							int msgAnswer = MessageBox.showQuestionYesNOCancel(
									super.parentDialog.getFrame(), message
											.toString());

							if (msgAnswer == 2) {
								this._columnDataGrid.setReadOnly(4, false);
								this._columnDataGrid.setCell(evt.getRow(), 4,
										"");
								this._columnDataGrid.setReadOnly(4, true);
							} else {
								this._joinIndexTypeChoice
										.select(strTblName);
								this._columnDataGrid.setComponent(iNextRow, 3,
										this._joinIndexTypeChoice);
								this._currentRow = iNextRow;
							}
						}
						// Adds a blank left/right pair to _outerList when it holds fewer entries
						// than the row index.
						if (this._outerList.size() < iNextRow) {
							vleftTblInitList = new Vector();
							vleftTblInitList.addElement("");
							vleftTblInitList.addElement("");
							this._outerList.addElement(vleftTblInitList);
						}
					}
					this._vjoinTypeGridList.addElement(strTblName);
				} else if (evt.getNextColumn() == 4) {
					// Condition cell: a row whose left and right cells are equal is refused, and
					// so is any entry while row 0 has no left table.
					String nextLeftTable = (String) this._columnDataGrid.getCell(
							evt.getNextRow(), 1);
					if (nextLeftTable == null) {
						nextLeftTable = new String("");
					}

					this._sLeftGridCellVal = nextLeftTable;

					String nextRightTable = (String) this._columnDataGrid.getCell(
							evt.getNextRow(), 2);
					if (nextRightTable == null) {
						nextRightTable = new String("");
					}

					this._sRightGridCellVal = nextRightTable;
					if (this._sLeftGridCellVal
							.equals(this._sRightGridCellVal)) {
						MessageText message = new MessageText(MessageText
								.getString("MSG_JOIN_SAME_ROW_NAME"));
						Frame myWindow = super.parentDialog.getFrame();
						String msgStr = message.toString();
						LogFile.println(msgStr, 2);
						if (myWindow != null) {
							MessageBox.showError(myWindow, msgStr);
						}
					} else {
						String leftRowName = "";
						String firstLeftTable = (String) this._columnDataGrid
								.getCell(0, 1);
						if (firstLeftTable == null) {
							firstLeftTable = new String("");
						}

						leftRowName = firstLeftTable;
						if (leftRowName.equals("")) {
							MessageText message = new MessageText(
									MessageText.getString("MSG_MISSING_NAME"),
									MessageText.getString(
											"DISP_LEFT_TBL_NAME_TEXT")
											.toLowerCase());
							Frame myWindow = super.parentDialog.getFrame();
							String msgStr = message.toString();
							LogFile.println(msgStr, 2);
							if (myWindow != null) {
								MessageBox.showError(myWindow, msgStr);
							}
							this._columnDataGrid.requestFocus();
						} else {
							// For a row above the last one, the tracked left and right values, the
							// condition parts and the join type are all read again from that row;
							// for the last row, the condition of the row being left is split
							// instead.
							if (iNextRow < this._totalGridRows - 1) {
								leftRowName = "";
								String leftTable = (String) this._columnDataGrid
										.getCell(evt.getNextRow(), 1);
								if (leftTable == null) {
									leftTable = new String("");
								}

								leftRowName = leftTable;
								if (!leftRowName.equals("")) {
									this._sLeftGridCellVal = leftRowName;
								}

								leftRowName = "";
								String rightTable = (String) this._columnDataGrid
										.getCell(evt.getNextRow(), 2);
								if (rightTable == null) {
									rightTable = new String("");
								}

								leftRowName = rightTable;
								if (!leftRowName.equals("")) {
									this._sRightGridCellVal = leftRowName;
								}

								leftRowName = "";
								String joinColumn = (String) this._columnDataGrid
										.getCell(iNextRow, 4);
								if (joinColumn == null) {
									joinColumn = new String("");
								}

								leftRowName = joinColumn;
								if (leftRowName.equals(""))
									this._vjoinColGridList.removeAllElements();
								else {
									createListOfRowsFromJoinCol(leftRowName);
								}

								strTblName = "";

								String joinType = (String) this._columnDataGrid
										.getCell(iNextRow, 3);
								if (joinType == null) {
									joinType = new String("");
								}

								strTblName = joinType;
							} else {
								this._vjoinColGridList.removeAllElements();
								createListOfRowsFromJoinCol(strJoinCol);
							}

							// The dialog is offered only after both table choices have been placed
							// in a cell at least once since the page was built.
							if ((iDestTbl > 0) && (iIniTbl > 0)) {
								if ((strTblName.equals("KEY"))
										|| (strTblName.equals("Natural"))) {
									this._columnDataGrid.setCell(iNextRow, 4, null);
									this._columnDataGrid.setTraversable(iNextRow,
											4, false);
								} else {
									this._columnDataGrid.commitEdit(true);

									Vector vrightTblInitList = new Vector();
									Vector innerList = new Vector();

									// Makes sure _outerList has this row's entry: an existing
									// entry is reset to a blank pair when the row has no condition
									// yet and reused when it has one; when the list is too short,
									// a new entry with the tracked tables is appended.
									if (this._outerList.size() > iNextRow) {
										String joinColumn = (String) this._columnDataGrid
												.getCell(iNextRow, 4);
										if (joinColumn == null) {
											joinColumn = new String("");
										}

										if (joinColumn.equals("")) {
											innerList.addElement("");
											innerList.addElement("");
											this._outerList.setElementAt(
													innerList, iNextRow);
										} else {
											innerList = (Vector) this._outerList
													.elementAt(iNextRow);
										}
									} else {
										innerList
												.addElement(this._sLeftGridCellVal);
										innerList
												.addElement(this._sRightGridCellVal);
										this._outerList.addElement(innerList);
									}

									this._vleftTableGridList.removeAllElements();
									vrightTblInitList.removeAllElements();

									// Left side for the dialog: row 0's left table plus the right
									// table of every earlier row. For iNextRow 2 that is row 0
									// left, row 0 right and row 1 right; the current row's own
									// right table goes alone to the right side.
									int j = iNextRow;
									for (int i = 0; i < j + 1; i++) {
										String tmpStr = "";
										String tableName;
										if (i == 0) {
											tableName = (String) this._columnDataGrid
													.getCell(i, 1);
											if (tableName == null) {
												tableName = new String("");
											}

											tmpStr = tableName;
											this._vleftTableGridList
													.addElement(tmpStr);
										}
										if (i != iNextRow) {
											tmpStr = "";
											tableName = (String) this._columnDataGrid
													.getCell(i, 2);
											if (tableName == null) {
												tableName = new String("");
											}

											tmpStr = tableName;
											this._vleftTableGridList
													.addElement(tmpStr);
										}
									}
									this._vrightTableGridList.removeAllElements();
									vrightTblInitList.removeAllElements();
									this._vrightTableGridList
											.addElement(this._sRightGridCellVal);

									boolean isModal = true;
									SCSettings.setCursorBusy(true, getGO());

									JoinIndexCol joinColDialog = new JoinIndexCol(super.parentDialog
											.getFrame(), isModal,
											this._jtableVSO,
											this._vleftTableGridList,
											this._vrightTableGridList, false,
											this._joinIndexEditType);

									joinColDialog.init(MessageText.getString(
											"MSG_PREJOIN_TYPE").toString(),
											this._vjoinColGridList, this._tableCreatorChoice
													.getSelectedItem(), innerList);

									SCSettings.setCursorBusy(false, getGO());

									((Window) ((BOTabDialogBase) joinColDialog)
											.getGO()).dispose();

									// The dialog's pair for this row is stored back into
									// _outerList.
									if (innerList.size() > 0) {
										this._outerList.setElementAt(innerList,
												iNextRow);
									}
									try
									{
										String tmpDisplayStr = "";
										// The dialog returns the condition parts in
										// _vjoinColGridList, and they are joined with " AND " into
										// column 4. Column 4 is read-only by default, so it is
										// unlocked only for the write. Parts "a.x = b.x" and "a.y
										// = b.y" give "a.x = b.x AND a.y = b.y".
										if (this._vjoinColGridList.size() > 0)
										{
											Vector joinColHolder = (Vector) this._vjoinColGridList.elementAt(0);
											tmpDisplayStr = "";

											for (int i = 0; i < joinColHolder.size(); i++)
											{
												if (i > 0)
													tmpDisplayStr += " AND ";
												tmpDisplayStr += (String) joinColHolder.elementAt(i);
											}

											this._columnDataGrid.setReadOnly(4, false);
											this._columnDataGrid.setCell(evt.getNextRow(), 4, tmpDisplayStr);
											this._columnDataGrid.setReadOnly(4, true);

										}
										else
											this._columnDataGrid.setReadOnly(4, true);
									}
									catch (Exception e)
									{
										Frame myWindow = super.parentDialog.getFrame();
										String msgStr = MessageText.toString(e);
										LogFile.println(msgStr, 2);
										if (myWindow != null) {
											MessageBox.showError(myWindow, msgStr);
										}
									}
								}
							}
						}
					}
				}

				// Commits any pending text edit once both halves have run.
				this._columnDataGrid.commitEdit(true);
			} catch (Exception e) {
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = MessageText.toString(e);
				LogFile.println(msgStr, 2);
				if (myWindow != null)
					MessageBox.showError(myWindow, msgStr);
			}
	}

	/**
	 * Expands one table reference by one level. A plain name goes straight into vTbl. A "#n ..."
	 * reference reads the left and right cells of grid row n-1: plain names go into vTbl, and
	 * further references are appended to vpTblInitList for the caller's loop. A row number of zero
	 * or less shows an error and adds nothing.
	 */
	public void createListOfTables(String pTable, Vector vpTblInitList,
			Vector vTbl) {
		String tmpStr = new String();
		String str = "";

		// "#n ..." refers to the join built in grid row n
		if (pTable.substring(0, 1).equals("#"))
			if (!pTable.substring(2, 3).equals(" "))
				str = pTable.substring(1, 3);
			else
				str = pTable.substring(1, 2);
		// The number is one digit when position 2 is a space and two digits otherwise: "#3 a FOJ
		// b" gives 3 and "#12 x FOJ y" gives 12; str stays empty for a plain name.
		if (!str.equals("")) {
			int iPosNum = Integer.parseInt(str);
			if (iPosNum > 0) {
				for (int i = 1; i < 3; i++) {
					String cellText = (String) this._columnDataGrid.getCell(
							iPosNum - 1, i);
					if (cellText == null) {
						cellText = new String("");
					}

					tmpStr = cellText;

					if (tmpStr.substring(0, 1).equals("#"))
						vpTblInitList.addElement(tmpStr);
					else
						vTbl.addElement(tmpStr);
				}
			} else {
				MessageText message = new MessageText(MessageText
						.getString("ERR_INVALID_JOIN_CONS"));
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = message.toString();
				LogFile.println(msgStr, 2);
				if (myWindow != null)
					MessageBox.showError(myWindow, msgStr);
			}
		} else
			vTbl.addElement(pTable);
	}

	/**
	 * Inserts the first row entries of _vTempJoinTables, in order, at the top of the choice, ahead
	 * of the table names.
	 */
	public void insertItemToTableList(int row, Choice tableChoice) {
		for (int i = 0; i < row; i++)
			tableChoice.insert((String) this._vTempJoinTables.elementAt(i), i);
	}

	/**
	 * Refills the choice with the table part of each quoted name in tableHSV. For "DBA"."sales"
	 * the "." separator with its quotes is found at 4, the name starts at 7 and ends at the quote
	 * at 12, giving sales. A name without the separator or the closing quote raises
	 * SCInternalException.
	 */
	public void refreshItemTableList(Choice tableChoice) {
		tableChoice.removeAll();

		for (int i = 0; i < this.tableHSV.getCount(); i++) {
			String strCurrTblName = "";
			strCurrTblName = (String) this.tableHSV.elementAt(i);
			int spos = strCurrTblName.indexOf("\".\"", 2);
			if (spos < 0) {
				throw new SCInternalException();
			}
			spos += 3;
			int epos = strCurrTblName.indexOf('"', spos + 1);
			if (epos < 0) {
				throw new SCInternalException();
			}

			tableChoice.addItem(strCurrTblName.substring(spos, epos));
		}
	}

	/**
	 * Replaces _vjoinColGridList with one Vector of the condition parts split on " AND ". For "a.x
	 * = b.y AND a.z = b.w" the first match is at 9, so "a.x = b.y" is added. i then moves past the
	 * separator, and the rest, "a.z = b.w", is added once no further match is found. An empty
	 * string gives an empty parts Vector, and a match at position 0 counts as no match.
	 */
	public void createListOfRowsFromJoinCol(String strJoinCol) {
		Vector vJoinCol = new Vector();
		this._vjoinColGridList.removeAllElements();

		int j = 0;

		String str = strJoinCol;
		for (int i = 0; i < strJoinCol.length(); i++) {
			j = strJoinCol.indexOf(" AND ", i);
			if (j <= 0) {
				vJoinCol.addElement(str);
				break;
			}
			String tmpStr = strJoinCol.substring(i, j);
			vJoinCol.addElement(tmpStr);
			i = j + 4;
			str = strJoinCol.substring(i + 1, strJoinCol.length());
		}

		this._vjoinColGridList.addElement(vJoinCol);
	}

	public void validateCellBegin(ValidateCellEvent evt) {
		int iCurrRow = evt.getRow();
		int iCurrCol = evt.getColumn();
	}

	public void validateCellEnd(ValidateCellEvent evt) {
	}

	/**
	 * Asks before a table change that would leave an existing condition stale. An empty condition
	 * passes with no prompt. Otherwise answer code 2 clears column 4 and the condition parts and
	 * returns true; any other answer returns false, so the caller restores the old table.
	 */
	public boolean validateCellText(int iCurrRow, String tableName) {
		if (!tableName.equals("")) {
			MessageText message = new MessageText(MessageText
					.getString("MSG_CHANGE_REQ"));
			int msgAnswer = MessageBox.showQuestionYesNOCancel(
					super.parentDialog.getFrame(), message.toString());
			if (msgAnswer == 2) {
				this._columnDataGrid.setReadOnly(4, false);
				this._columnDataGrid.setCell(iCurrRow, 4, "");
				this._columnDataGrid.setReadOnly(4, true);
				this._vjoinColGridList.removeAllElements();
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Handles a new selection in one of the choices, always against _currentRow. A table choice
	 * writes its table into the row once validateCellText allows dropping an existing condition,
	 * and a refusal sets the choice back to the cell's value. The join type choice writes its
	 * value directly. A creator change with rows present asks first, because the table lists
	 * depend on the creator.
	 */
	public void itemStateChanged(ItemEvent evt) {
		Object entrySource = evt.getSource();
		String tableChoice = (String) evt.getItem();
		String joinColGridCellVal = new String("");
		int currRow = this._currentRow;
		String joinColumn = (String) this._columnDataGrid.getCell(currRow, 4);
		if (joinColumn == null) {
			joinColumn = new String("");
		}

		joinColGridCellVal = joinColumn;
		if (joinColGridCellVal == null) {
			joinColGridCellVal = "";
		}
		boolean isValid = true;
		try {
			if (entrySource == this._leftTableChoice) {
				String leftTableCellVal = (String) this._columnDataGrid.getCell(
						this._currentRow, 1);
				if (leftTableCellVal == null) {
					leftTableCellVal = new String("");
				}

				if (!joinColGridCellVal.equals("")) {
					isValid = validateCellText(this._currentRow,
							joinColGridCellVal);
				}

				if (isValid) {
					tableChoice = this._leftTableChoice
							.getItem(this._leftTableChoice.getSelectedIndex());

					if ((leftTableCellVal == null)
							|| (!leftTableCellVal.equals(tableChoice))) {
						this._columnDataGrid.setCell(this._currentRow, 1,
								tableChoice);
						this._sLeftGridCellVal = tableChoice;
					}
				} else {
					this._leftTableChoice.select(leftTableCellVal);
					this._sLeftGridCellVal = leftTableCellVal;
				}
			} else if (entrySource == this._rightTableChoice) {
				String rightTableCellVal = (String) this._columnDataGrid.getCell(
						this._currentRow, 2);
				if (rightTableCellVal == null) {
					rightTableCellVal = new String("");
				}

				if (!joinColGridCellVal.equals("")) {
					isValid = validateCellText(this._currentRow,
							joinColGridCellVal);
				}

				if (isValid) {
					tableChoice = this._rightTableChoice
							.getItem(this._rightTableChoice.getSelectedIndex());

					if ((rightTableCellVal == null)
							|| (!rightTableCellVal.equals(tableChoice))) {
						this._columnDataGrid.setCell(this._currentRow, 2,
								tableChoice);
						this._sRightGridCellVal = tableChoice;
					}
				} else {
					this._rightTableChoice.select(rightTableCellVal);
					this._sRightGridCellVal = rightTableCellVal;
				}
			} else if (entrySource == this._joinIndexTypeChoice) {
				tableChoice = this._joinIndexTypeChoice
						.getItem(this._joinIndexTypeChoice.getSelectedIndex());

				String joinTypeCellVal = (String) this._columnDataGrid.getCell(
						this._currentRow, 3);
				if (joinTypeCellVal == null) {
					joinTypeCellVal = new String("");
				}

				if ((joinTypeCellVal == null)
						|| (!joinTypeCellVal.equals(tableChoice))) {
					this._columnDataGrid.setCell(this._currentRow, 3,
							tableChoice);
				}

			} else if (entrySource == this._tableCreatorChoice) {
				tableChoice = this._tableCreatorChoice
						.getItem(this._tableCreatorChoice.getSelectedIndex());
				if ((!tableChoice.equals(this._creator))
						&& (this._totalGridRows > 0)) {
					// On answer code 2 the grid is cleared by deleting row 0 again and again, and
					// it is hidden and shown once the count reaches zero. The last pass clears the
					// temporary join entries and reloads the tables for the new creator.
					int iCounter = 0;
					MessageText message = new MessageText(MessageText
							.getString("MSG_CHANGE_USER"));
					int msgAnswer = MessageBox.showQuestionYesNOCancel(
							super.parentDialog.getFrame(), message.toString());
					if (msgAnswer == 2) {
						this._creator = tableChoice;
						iCounter = this._totalGridRows;
						for (int i = 0; i < iCounter; i++) {
							if (this._columnDataGrid.deleteRow(0))
								this._totalGridRows -= 1;
							if (this._totalGridRows == 0) {
								((Component) this._columnDataGrid).hide();

								((Component) this._columnDataGrid).show();
							}
							if (i == iCounter - 1) {
								this._vTempJoinTables.removeAllElements();

								populateWithIQTables();
							}

						}

					}

					// Runs whatever the answer, so a declined change sets the choice back to the
					// previous creator.
					this._tableCreatorChoice.select(this._creator);
				}
			}
		} catch (Exception e) {
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = MessageText.toString(e);
			LogFile.println(msgStr, 2);
			if (myWindow != null)
				MessageBox.showError(myWindow, msgStr);
		}
	}

	public void focusGained(FocusEvent evt) {
	}

	public void focusLost(FocusEvent evt) {
		Object entrySource = evt.getSource();
		if (entrySource == this._leftTableChoice);
	}

	/**
	 * Dispatches toolbar presses by button position in evt.id. Create mode handles all four
	 * buttons; edit mode handles only advanced properties and save.
	 */
	public void SCToolbarButtonPress(Event evt) {
		if (evt.target == this._toolbar)
			if (this._joinIndexEditType != 2) {
				if (evt.id == 0) {
					// Add row with rows present: a missing left table on row 0, or a missing right
					// table, sends the cursor to that cell instead. Otherwise a row is appended
					// only when the last row passes currentGridRowsValid.
					if (this._totalGridRows > 0) {
						int currRow = this._currentRow;
						String leftTableCellVal = (String) this._columnDataGrid.getCell(
								currRow, 1);
						if (leftTableCellVal == null) {
							leftTableCellVal = new String("");
						}

						String rightTableCellVal = (String) this._columnDataGrid.getCell(
								this._currentRow, 2);
						if (rightTableCellVal == null) {
							rightTableCellVal = new String("");
						}

						if ((this._currentRow == 0)
								&& ((leftTableCellVal == null) || (leftTableCellVal
										.equals("")))) {
							((Component) this._columnDataGrid).requestFocus();
							this._columnDataGrid.traverse(this._totalGridRows,
									1, true, true);
							MessageText message = new MessageText(MessageText
									.getString("MSG_MISSING_NAME"), MessageText
									.getString("DISP_LEFT_TBL_NAME_TEXT")
									.toLowerCase());
							Frame myWindow = super.parentDialog.getFrame();
							String msgStr = message.toString();
							LogFile.println(msgStr, 2);
							if (myWindow != null)
								MessageBox.showError(myWindow, msgStr);
						} else if ((rightTableCellVal == null)
								|| (rightTableCellVal.equals(""))) {
							((Component) this._columnDataGrid).requestFocus();
							this._columnDataGrid.traverse(this._totalGridRows,
									2, true, true);
						} else if (this._totalGridRows > 0) {
							if (currentGridRowsValid(this._totalGridRows - 1)) {
								if (this._columnDataGrid.addRow(Integer.MAX_VALUE,
										null, null)) {
									int currRow3 = this._columnDataGrid
											.getNumRows() - 1;
									this._totalGridRows += 1;
									this._columnDataGrid.setCell(
											this._totalGridRows - 1, 0, String
													.valueOf(this._totalGridRows));
									this._columnDataGrid.setReadOnly(0, true);
									// The new row's left cell is blank and read-only, as only row
									// 0 names a left table.
									this._columnDataGrid.setCell(
											this._totalGridRows - 1, 1, "");
									this._columnDataGrid.setReadOnly(
											this._totalGridRows - 1, 1, true);
									if (!this._joinIndexTypeChoice
											.getItem(
													this._joinIndexTypeChoice
															.getSelectedIndex())
											.equals("ON")) {
										this._vjoinTypeGridList.addElement("");
									}
								}
							}
							((Component) this._columnDataGrid).requestFocus();
							this._columnDataGrid.traverse(this._totalGridRows,
									1, true, true);
						}
					} else {
						// Grid empty: row 1 is added with only its number set, and the cursor
						// moves into its left cell.
						if (this._totalGridRows > 0) {
							if (currentGridRowsValid(this._totalGridRows - 1)) {
								if (this._columnDataGrid.addRow(Integer.MAX_VALUE, null,
										null)) {
									int currRow = this._columnDataGrid
											.getNumRows() - 1;
									this._totalGridRows += 1;
									this._columnDataGrid.setCell(
											this._totalGridRows - 1, 0, String
													.valueOf(this._totalGridRows));
									this._columnDataGrid.setReadOnly(0, true);
									this._columnDataGrid.setCell(
											this._totalGridRows - 1, 1, "");
									this._columnDataGrid.setReadOnly(
											this._totalGridRows - 1, 1, true);
									if (!this._joinIndexTypeChoice.getItem(
											this._joinIndexTypeChoice
													.getSelectedIndex()).equals(
											"ON")) {
										this._vjoinTypeGridList.addElement("");
									}
								}
							}
						} else if (this._columnDataGrid.addRow(Integer.MAX_VALUE, null,
								null)) {
							int currRow = this._columnDataGrid.getNumRows() - 1;
							this._totalGridRows += 1;
							this._columnDataGrid.setCell(this._totalGridRows - 1,
									0, String.valueOf(this._totalGridRows));
							this._columnDataGrid.setReadOnly(0, true);
						}
						((Component) this._columnDataGrid).requestFocus();
						this._columnDataGrid.traverse(this._totalGridRows, 1, true,
								true);
					}
				} else if (evt.id == 1) {
					// Deletes the first selected row, or row 0 when nothing is selected, drops the
					// matching _vTempJoinTables and _outerList entries, and renumbers column 0
					// from the deleted position. Deleting index 1 of four rows leaves the old rows
					// 3 and 4 numbered 2 and 3.
					int iCurrRow = 0;
					if (this._totalGridRows > 0) {
						CellRange range = new CellRange();
						if (this._columnDataGrid.getSelectedRange(0, range))
							iCurrRow = range.start_row;
						if (this._columnDataGrid.deleteRow(iCurrRow)) {
							this._totalGridRows -= 1;

							if (this._vTempJoinTables.size() > 0) {
								this._vTempJoinTables.removeElementAt(iCurrRow);
							}
							if (this._outerList.size() > iCurrRow) {
								this._outerList.removeElementAt(iCurrRow);
							}
							for (int i = iCurrRow; i < this._totalGridRows; i++) {
								this._columnDataGrid.setCell(i, 0, String.valueOf(i + 1));
							}
						}
						if (this._totalGridRows == 0) {
							((Component) this._columnDataGrid).hide();

							((Component) this._columnDataGrid).show();
						}
					}
				} else if (evt.id == 2) {
					// Pending cell edits are committed before the modal advanced properties dialog
					// is opened on the same VSO.
					this._columnDataGrid.commitEdit(true);
					boolean isModal = true;
					SCSettings.setCursorBusy(true, getGO());
					AdvJoinIndexProperties dlgAdvProperties = new AdvJoinIndexProperties(
							super.parentDialog.getFrame(), isModal,
							this._jtableVSO);

					dlgAdvProperties.init(MessageText
							.getString("MSG_ADV_JOININDEX_PROP"),
							this._joinIndexEditType);

					SCSettings.setCursorBusy(false, getGO());

					((Window) ((BOTabDialogBase) dlgAdvProperties).getGO())
							.dispose();
				} else if (evt.id == 3) {
					// Save and close: the dialog closes only when saveJoinIndex reports 3.
					int msgSaveAnswer = saveJoinIndex(true);

					if (msgSaveAnswer == 3)
						this._parentDialog.closeWindow();
				}
			} else if (evt.id == 2) {
				// Edit mode: the same advanced properties and save-and-close actions as in create
				// mode.
				this._columnDataGrid.commitEdit(true);
				boolean isModal = true;
				SCSettings.setCursorBusy(true, getGO());
				AdvJoinIndexProperties dlgAdvProperties = new AdvJoinIndexProperties(
						super.parentDialog.getFrame(), isModal,
						this._jtableVSO);

				dlgAdvProperties.init(MessageText
						.getString("MSG_ADV_JOININDEX_PROP"),
						this._joinIndexEditType);

				SCSettings.setCursorBusy(false, getGO());

				((Window) ((BOTabDialogBase) dlgAdvProperties).getGO())
						.dispose();
			} else if (evt.id == 3) {
				int msgSaveAnswer = saveJoinIndex(true);

				if (msgSaveAnswer == 3)
					this._parentDialog.closeWindow();
			}
	}

	/**
	 * Fills tableHSV and both table choices with the IQ tables of the selected creator, or of DBA
	 * when the creator choice is empty. Each name has the form "creator"."table", and the creator
	 * is the text from position 1 up to the next quote, so "DBA"."sales" gives DBA. A name whose
	 * first character is not the one checked for, or whose creator is empty, raises
	 * SCInternalException. The exception is shown to the user and may leave the lists partly
	 * filled.
	 */
	private void populateWithIQTables() {
		Vector iqTables = new Vector();

		String strTblName = new String();
		String strLeftTblQuotedName = new String();
		String strRightTblQuotedName = new String();
		try {
			// Old entries are cleared only when tableHSV already holds some; both choices are
			// emptied in the same step.
			if (this.tableHSV.getCount() > 0) {
				this.tableHSV.removeAllElements();

				this._leftTableChoice.removeAll();
				this._rightTableChoice.removeAll();
			}

			iqTables = this._jtableVSO.getIQTables();

			String creatorName = "";
			if (this._tableCreatorChoice.getItemCount() > 0)
				creatorName = this._tableCreatorChoice.getSelectedItem();
			else {
				creatorName = "DBA";
			}
			for (int i = 0; i < iqTables.size(); i++) {
				String strCurrTblName = "";
				strCurrTblName = (String) iqTables.elementAt(i);

				int spos = 0;

				if (strCurrTblName.indexOf(34) != 0) {
					throw new SCInternalException();
				}
				spos = strCurrTblName.indexOf('"', 1);
				if (spos <= 1) {
					throw new SCInternalException();
				}

				String strCurrCreatorName = strCurrTblName
						.substring(1, spos);
				if (strCurrCreatorName.equals(creatorName)) {
					this.tableHSV.addElement(strCurrTblName);
				}

			}

			// After sorting, both choices get the same table parts in the same order, parsed as in
			// refreshItemTableList.
			CompareRoutine cmpUtil = StringUtility.getCompareRoutine(false);
			this.tableHSV.heapsort(cmpUtil, 0, null);
			for (int i = 0; i < this.tableHSV.getCount(); i++) {
				String strCurrTblName = (String) this.tableHSV.elementAt(i);
				int spos = strCurrTblName.indexOf("\".\"", 2);
				if (spos < 0) {
					throw new SCInternalException();
				}
				spos += 3;
				int epos = strCurrTblName.indexOf('"', spos + 1);
				if (epos < 0) {
					throw new SCInternalException();
				}
				this._leftTableChoice.addItem(strCurrTblName.substring(spos,
						epos));

				strCurrTblName = (String) this.tableHSV.elementAt(i);
				spos = strCurrTblName.indexOf("\".\"", 2);
				if (spos < 0) {
					throw new SCInternalException();
				}
				spos += 3;
				epos = strCurrTblName.indexOf('"', spos + 1);
				if (epos < 0) {
					throw new SCInternalException();
				}
				this._rightTableChoice.addItem(strCurrTblName.substring(spos,
						epos));
			}
		} catch (Exception e) {
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = MessageText.toString(e);
			LogFile.println(msgStr, 2);
			if (myWindow != null)
				MessageBox.showError(myWindow, msgStr);
		}
	}

	/**
	 * Fills the creator choice with the database's users except PUBLIC and selects DBA; the
	 * database VSO is two parents above the joined table VSO. It then sets the grid's five labels,
	 * widths, scroll positions, policies and colours.
	 */
	private void initializeGOPage() {
		this._tableCreatorChoice.removeAll();

		DatabaseVSO dbVSO = (DatabaseVSO) this._jtableVSO.getVSOforParent()
				.getVSOforParent();
		try {
			Enumeration userObjs = ((VSOBaseContainer) dbVSO.getUsers())
					.open(1);
			if (userObjs != null) {
				while (userObjs.hasMoreElements()) {
					UserVSO currSO = (UserVSO) userObjs.nextElement();
					if (!currSO.getName().equals("PUBLIC"))
						this._tableCreatorChoice.addItem(currSO.getName());
				}
			}
			this._tableCreatorChoice.select("DBA");
			this._creator = "DBA";
		} catch (Exception e) {
			Frame myWindow = super.parentDialog.getFrame();

			String msgStr = MessageText.toString(e);
			LogFile.println(msgStr, 2);
			if (myWindow != null)
				MessageBox.showError(myWindow, msgStr);
		}
		this._columnDataGrid.setNumColumns(5);
		String[] gridLabels = new String[5];
		gridLabels[0] = new String(MessageText.getString("DISP_EDIT_ROW"));
		gridLabels[1] = new String(MessageText
				.getString("DISP_LEFT_TBL_NAME_TEXT"));
		gridLabels[2] = new String(MessageText
				.getString("DISP_RIGHT_TBL_NAME_TEXT"));
		gridLabels[3] = new String(MessageText
				.getString("DISP_PRE_JOIN_TYPE_TEXT"));
		gridLabels[4] = new String(MessageText
				.getString("DISP_RIGHT_TBL_COL_NAME_TEXT"));

		this._columnDataGrid.setColumnLabels(gridLabels);
		// Columns 0 to 3 are sized to their label length. The condition column is three times its
		// label length and stays read-only, so code writes it only after unlocking it.
		for (int i = 0; i < 4; i++) {
			this._columnDataGrid.setPixelWidth(i, -999);
			this._columnDataGrid.setCharWidth(i, gridLabels[i].length());
		}

		this._columnDataGrid.setCharWidth(4, gridLabels[4].length() * 3);
		this._columnDataGrid.setReadOnly(4, true);
		this._columnDataGrid.setSelectionPolicy(1);

		this._columnDataGrid.setHorizSBPosition(1);
		this._columnDataGrid.setVertSBPosition(1);
		this._columnDataGrid.setHorizSBOffset(0);
		this._columnDataGrid.setVertSBOffset(0);
		this._columnDataGrid.setFrameShadowThickness(1);
		this._columnDataGrid.setValidatePolicy(3);
		this._columnDataGrid.setAllCellsBackground(Color.white);
		this._columnDataGrid.setAllCellsForeground(SystemColor.controlText);
	}

	/**
	 * Sets the name field, the creator choice and the dialog title for the mode, selects the VSO's
	 * owner as creator, and empties the grid with _totalGridRows at 0. In edit mode the name shown
	 * is the table part of the VSO's quoted name, parsed as in refreshItemTableList, and the
	 * creator choice is disabled.
	 */
	private void refreshTableData() {
		String tmpDialogTitle = new String(MessageText
				.getString("MSG_PREJOIN_TYPE"));
		String titleEnd = MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");

		if (this._joinIndexEditType == 1) {
			String strDefaultJoinIndexName = MessageText
					.getString("ASA_UNNAMED");
			this._tableNameTextField.setText(strDefaultJoinIndexName);
			this._tableCreatorChoice.setEnabled(true);
			String dialogTitle = new String(tmpDialogTitle + " "
					+ strDefaultJoinIndexName + " - " + titleEnd);
			((BOTabDialogBase) this._parentDialog).setTitle(dialogTitle);
		} else {
			String strJoinIndexFullName = "";
			String spos = ((VSOBase) this._jtableVSO).getName();
			int pos = spos.indexOf("\".\"", 2);
			if (pos < 0)
				throw new SCInternalException();
			pos += 3;
			int epos = spos.indexOf('"', pos + 1);
			if (epos < 0) {
				throw new SCInternalException();
			}
			strJoinIndexFullName = spos.substring(pos, epos);
			this._tableNameTextField.setText(strJoinIndexFullName);
			this._tableCreatorChoice.setEnabled(false);
			strJoinIndexFullName = "";
			String creatorSpos = ((VSOBase) this._jtableVSO).getName();
			int creatorPos = creatorSpos.indexOf("\".\"", 2);
			if (creatorPos < 0)
				throw new SCInternalException();
			creatorPos += 3;
			int creatorEpos = creatorSpos.indexOf('"', creatorPos + 1);
			if (creatorEpos < 0) {
				throw new SCInternalException();
			}
			strJoinIndexFullName = creatorSpos.substring(creatorPos,
					creatorEpos);
			String dialogTitle = new String(tmpDialogTitle + " "
					+ strJoinIndexFullName + " - " + titleEnd);
			((BOTabDialogBase) this._parentDialog).setTitle(dialogTitle);
		}

		// A failure to read or select the owner is reported, and the grid is still reset below.
		try {
			this._tableCreatorChoice.select(this._jtableVSO.getOwner().trim());
		} catch (Exception e) {
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = MessageText.toString(e);
			LogFile.println(msgStr, 2);
			if (myWindow != null)
				MessageBox.showError(myWindow, msgStr);
		}
		this._columnDataGrid.setNumRows(0);
		this._columnDataGrid.clearCells();

		int cnt = 0;
		this._columnDataGrid.setNumRows(cnt);
		this._totalGridRows = cnt;
	}

	/**
	 * Edit mode only: rebuilds _outerList from the stored join columns and then shows one grid row
	 * for each entry.
	 */
	private void refreshJoinRows() {
		String strjoinIndexCol = "";

		Vector vTempOuterList = new Vector();
		try {
			vTempOuterList = new Vector();

			this._joinIndexColumns = new Vector();

			this._joinIndexColumns = this._jtableVSO
					.getJoinColumns(((VSOBase) this._jtableVSO).getName(), this._jtableVSO.getOwner());

			String joinTabPrev = new String();

			String joinIndJointype = new String();

			String joinIndTab1 = new String();

			String joinIndCol1 = new String();

			String joinIndOp = new String();

			String joinIndTab2 = new String();

			String joinIndCol2 = new String();

			String joinIndLeftTab = new String();

			String joinIndRightTab = new String();

			String joinTabId = new String();

			String joinId = new String();

			String[] joinInd = new String[0];

			joinIndJointype = "";
			joinIndRightTab = "";
			joinIndLeftTab = "";
			joinIndCol1 = "";
			joinIndOp = "";
			joinIndCol2 = "";
			joinTabId = "";
			joinId = "";
			joinTabPrev = "";

			// Each raw row supplies table, column, operator, join type, second table and column,
			// table id, join id and join level at positions 2 to 10. Consecutive ON rows with the
			// same table id form one grid row. The first sets the condition "t1.c1 op t2.c2", and
			// later ones append " AND ..." into element 3 of the last entry.
			for (int i = 0; i < this._joinIndexColumns.size(); i++) {
				joinInd = (String[]) this._joinIndexColumns.elementAt(i);

				joinIndTab1 = joinInd[2];
				joinIndCol1 = joinInd[3];
				joinIndOp = joinInd[4];
				joinIndJointype = joinInd[5];
				joinIndTab2 = joinInd[6];
				joinIndCol2 = joinInd[7];
				joinTabId = joinInd[8];
				joinId = joinInd[9];
				String joinLevel = joinInd[10];
				if (joinIndJointype.equals("ON"))
					if (joinTabId.equals(joinTabPrev)) {
						strjoinIndexCol += " AND ";
						strjoinIndexCol += joinIndTab1 + "." + joinIndCol1
								+ " " + joinIndOp + " " + joinIndTab2 + "."
								+ joinIndCol2;
						Vector lastItmHold = new Vector();
						lastItmHold = (Vector) this._outerList
								.elementAt(this._outerList.size() - 1);
						lastItmHold.setElementAt(strjoinIndexCol, 3);
						this._outerList.setElementAt(lastItmHold,
								this._outerList.size() - 1);
					} else {
						strjoinIndexCol = joinIndTab1 + "." + joinIndCol1 + " "
								+ joinIndOp + " " + joinIndTab2 + "."
								+ joinIndCol2;
						joinIndLeftTab = joinIndTab1;
						if (!joinId.trim().equals("0")) {
							joinIndLeftTab = joinIndTab1;
						}
						joinIndRightTab = joinIndTab2;
						// a non-zero join level points at an earlier row of the join
						if (!joinLevel.trim().equals("0")) {
							// Level 1 with entry 0 holding orders and items makes the right side
							// "#1 orders FOJ items", the form that createListOfTables and
							// gridRowsValid parse back.
							int iJoinLevel = Integer.parseInt(joinLevel
									.trim());
							Vector vTmpHolder = (Vector) this._outerList
									.elementAt(iJoinLevel - 1);
							joinIndRightTab = "#" + joinLevel.trim() + " "
									+ (String) vTmpHolder.elementAt(0)
									+ " FOJ "
									+ (String) vTmpHolder.elementAt(1);
						}
						Vector tempList = new Vector();
						tempList.addElement(joinIndLeftTab);
						tempList.addElement(joinIndRightTab);
						tempList.addElement(joinIndJointype);
						tempList.addElement(strjoinIndexCol);

						tempList.addElement(joinIndTab1);
						tempList.addElement(joinIndTab2);

						this._outerList.addElement(tempList);
					}
				else {
					// A non-ON row always starts its own entry, holding its two raw tables and the
					// condition text currently held in strjoinIndexCol.
					joinIndLeftTab = joinIndTab1;
					joinIndRightTab = joinIndTab2;
					Vector tempList = new Vector();
					tempList.addElement(joinIndLeftTab);
					tempList.addElement(joinIndRightTab);
					tempList.addElement(joinIndJointype);
					tempList.addElement(strjoinIndexCol);

					tempList.addElement(joinIndTab1);
					tempList.addElement(joinIndTab2);

					this._outerList.addElement(tempList);
				}

				// The table id is remembered after every row, so any different row in between ends
				// an ON group.
				joinTabPrev = joinTabId;
			}
		} catch (Exception e) {
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = MessageText.toString(e);
			LogFile.println(msgStr, 2);
			if (myWindow != null) {
				MessageBox.showError(myWindow, msgStr);
			}
		}

		// Runs even after a load error and shows whatever entries were built; cells 1 to 4 take
		// elements 0 to 3 of each entry.
		for (int i = 0; i < this._outerList.size(); i++) {
			Vector newVect = (Vector) this._outerList.elementAt(i);

			if (this._columnDataGrid.addRow(Integer.MAX_VALUE, null, null)) {
				int currRow = this._columnDataGrid.getNumRows() - 1;
				this._totalGridRows += 1;
				this._columnDataGrid.setCell(this._totalGridRows - 1, 0, String
						.valueOf(this._totalGridRows));
				this._columnDataGrid.setReadOnly(0, true);
			}
			((Component) this._columnDataGrid).requestFocus();
			this._columnDataGrid.traverse(this._totalGridRows, 1, true, true);
			this._columnDataGrid.setCell(i, 1, (String) newVect.elementAt(0));
			this._columnDataGrid.setCell(i, 2, (String) newVect.elementAt(1));
			this._columnDataGrid.setCell(i, 3, (String) newVect.elementAt(2));
			this._columnDataGrid.setCell(i, 4, (String) newVect.elementAt(3));
		}
	}

	/**
	 * Rejects an empty name or the default unnamed text. It also rejects a name that differs from
	 * the table part of the VSO's current name and already exists. Each failure shows a message,
	 * focuses the name field and returns false, and an exception also returns false.
	 */
	private boolean joinIndexNameValid() {
		if ((this._tableNameTextField.getText().trim().equals(""))
				|| (this._tableNameTextField.getText().trim().equals(MessageText
						.getString("ASA_UNNAMED")))) {
			MessageText message = new MessageText(MessageText
					.getString("MSG_MISSING_NAME"), MessageText
					.getString("MSG_PREJOIN_TYPE").toLowerCase());
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = message.toString();
			LogFile.println(msgStr, 2);
			if (myWindow != null) {
				MessageBox.showError(myWindow, msgStr);
			}
			this._tableNameTextField.requestFocus();
			return false;
		}
		try {
			String spos = ((VSOBase) this._jtableVSO).getName();
			int pos = spos.indexOf("\".\"", 2);
			if (pos < 0)
				throw new SCInternalException();
			pos += 3;
			int epos = spos.indexOf('"', pos + 1);
			if (epos < 0) {
				throw new SCInternalException();
			}
			if ((!this._tableNameTextField.getText().trim().equals(spos
					.substring(pos, epos)))
					&& (this._jtableVSO.joinIndexNameExists(this._tableNameTextField
							.getText().trim()))) {
				MessageText message = new MessageText(MessageText
						.getString("ERR_CREATE_DUPLICATE"), MessageText
						.getString("MSG_PREJOIN_TYPE").toLowerCase(),
						this._tableNameTextField.getText().trim());
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = message.toString();
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
				this._tableNameTextField.requestFocus();
				return false;
			}
		} catch (Exception e) {
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = MessageText.toString(e);
			LogFile.println(msgStr, 2);
			if (myWindow != null) {
				MessageBox.showError(myWindow, msgStr);
			}
			return false;
		}
		return true;
	}

	/**
	 * Checks one row before another is added. Row 0 needs a left table; every row needs a right
	 * table that differs from its left, a join type, and a condition when the type is ON. The
	 * first failure shows a message, focuses the grid and returns false.
	 */
	private boolean currentGridRowsValid(int iCurrRow) {
		String leftTableCellVal = "";
		String leftTable = (String) this._columnDataGrid.getCell(iCurrRow, 1);
		if (leftTable == null) {
			leftTable = new String("");
		}

		leftTableCellVal = leftTable;

		String rightTableCellVal = "";
		String rightTable = (String) this._columnDataGrid.getCell(iCurrRow, 2);
		if (rightTable == null) {
			rightTable = new String("");
		}

		rightTableCellVal = rightTable;

		String joinTypeCellVal = "";
		String joinType = (String) this._columnDataGrid.getCell(iCurrRow, 3);
		if (joinType == null) {
			joinType = new String("");
		}

		joinTypeCellVal = joinType;
		System.gc();
		if ((leftTableCellVal.equals("")) && (iCurrRow == 0)) {
			MessageText message = new MessageText(MessageText
					.getString("MSG_MISSING_NAME"), MessageText.getString(
					"DISP_LEFT_TBL_NAME_TEXT").toLowerCase());
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = message.toString();
			LogFile.println(msgStr, 2);
			if (myWindow != null) {
				MessageBox.showError(myWindow, msgStr);
			}
			((Component) this._columnDataGrid).requestFocus();
			return false;
		}
		if (rightTableCellVal.equals("")) {
			MessageText message = new MessageText(MessageText
					.getString("MSG_MISSING_NAME"), MessageText.getString(
					"DISP_RIGHT_TBL_NAME_TEXT").toLowerCase());
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = message.toString();
			LogFile.println(msgStr, 2);
			if (myWindow != null) {
				MessageBox.showError(myWindow, msgStr);
			}
			((Component) this._columnDataGrid).requestFocus();
			return false;
		}

		if (leftTableCellVal.equals(rightTableCellVal)) {
			MessageText message = new MessageText(MessageText
					.getString("MSG_JOIN_SAME_ROW_NAME"));
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = message.toString();
			LogFile.println(msgStr, 2);
			if (myWindow != null) {
				MessageBox.showError(myWindow, msgStr);
			}
			((Component) this._columnDataGrid).requestFocus();
			return false;
		}

		if (joinTypeCellVal.equals("")) {
			MessageText message = new MessageText(MessageText
					.getString("MSG_MISSING_NAME"), MessageText.getString(
					"DISP_PRE_JOIN_TYPE_TEXT").toLowerCase());
			Frame myWindow = super.parentDialog.getFrame();
			String msgStr = message.toString();
			LogFile.println(msgStr, 2);
			if (myWindow != null) {
				MessageBox.showError(myWindow, msgStr);
			}
			((Component) this._columnDataGrid).requestFocus();
			return false;
		}
		if (joinTypeCellVal.equals("ON")) {
			String joinColGridCellVal = "";
			String joinColumn = (String) this._columnDataGrid
					.getCell(iCurrRow, 4);
			if (joinColumn == null) {
				joinColumn = new String("");
			}

			joinColGridCellVal = joinColumn;
			if (joinColGridCellVal.equals("")) {
				MessageText message = new MessageText(MessageText
						.getString("MSG_MISSING_NAME"), MessageText.getString(
						"DISP_RIGHT_TBL_COL_NAME_TEXT").toLowerCase());
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = message.toString();
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
				((Component) this._columnDataGrid).requestFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * Runs the same checks as currentGridRowsValid over every row, except the left-equals-right
	 * test, and builds _vAllItems at the same time. Row 0 starts from its left table, and each row
	 * adds a FULL OUTER JOIN of its right table to the text of the rows above, so the last element
	 * is the whole join expression. Returns false at the first failing row.
	 */
	private boolean gridRowsValid() {
		String leftTableCellVal = "";

		String rightTableCellVal = "";

		String joinTypeCellVal = "";

		String joinColGridCellVal = "";

		String tmpDisplayValue = "";

		if (this._vAllItems.size() > 0) {
			this._vAllItems.removeAllElements();
		}

		for (int i = 0; i < this._totalGridRows; i++) {
			String leftTable = (String) this._columnDataGrid.getCell(i, 1);
			if (leftTable == null) {
				leftTable = new String("");
			}

			leftTableCellVal = leftTable;

			String rightTable = (String) this._columnDataGrid.getCell(i, 2);
			if (rightTable == null) {
				rightTable = new String("");
			}

			rightTableCellVal = rightTable;

			String joinType = (String) this._columnDataGrid.getCell(i, 3);
			if (joinType == null) {
				joinType = new String("");
			}

			joinTypeCellVal = joinType;

			String joinColumn = (String) this._columnDataGrid.getCell(i, 4);
			if (joinColumn == null) {
				joinColumn = new String("");
			}

			joinColGridCellVal = joinColumn;

			if ((i == 0) && (leftTableCellVal.equals(""))) {
				MessageText message = new MessageText(MessageText
						.getString("MSG_MISSING_NAME"), MessageText.getString(
						"DISP_LEFT_TBL_NAME_TEXT").toLowerCase());
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = message.toString();
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
				((Component) this._columnDataGrid).requestFocus();
				return false;
			}

			if (rightTableCellVal.equals("")) {
				MessageText message = new MessageText(MessageText
						.getString("MSG_MISSING_NAME"), MessageText.getString(
						"DISP_RIGHT_TBL_NAME_TEXT").toLowerCase());
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = message.toString();
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
				((Component) this._columnDataGrid).requestFocus();
				return false;
			}
			if (joinTypeCellVal.equals("")) {
				MessageText message = new MessageText(MessageText
						.getString("MSG_MISSING_NAME"), MessageText.getString(
						"DISP_PRE_JOIN_TYPE_TEXT").toLowerCase());
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = message.toString();
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
				((Component) this._columnDataGrid).requestFocus();
				return false;
			}
			if ((joinTypeCellVal.equals("ON"))
					&& (joinColGridCellVal.equals(""))) {
				MessageText message = new MessageText(MessageText
						.getString("MSG_MISSING_NAME"), MessageText.getString(
						"DISP_RIGHT_TBL_COL_NAME_TEXT").toLowerCase());
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = message.toString();
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
				((Component) this._columnDataGrid).requestFocus();
				return false;
			}

			// a "#n" reference is replaced by the join text built for row n
			String rightTableName = "";
			String rowNum = "";
			// The reference number is one or two digits, as in createListOfTables. A "#n" right
			// table expands to the cumulative text of row n, which exists in _vAllItems only for
			// rows already handled by this loop.
			if (rightTableCellVal.substring(0, 1).equals("#"))
				if (!rightTableCellVal.substring(2, 3).equals(" "))
					rowNum = rightTableCellVal.substring(1, 3);
				else
					rowNum = rightTableCellVal.substring(1, 2);
			if (rowNum.equals("")) {
				rightTableName = rightTableCellVal;
			} else {
				try {
					rightTableName = (String) this._vAllItems
							.elementAt(Integer.parseInt(rowNum) - 1);
				} catch (NumberFormatException e) {
					Frame myWindow = super.parentDialog.getFrame();
					String msgStr = MessageText.toString(e);
					LogFile.println(msgStr, 2);
					if (myWindow != null) {
						MessageBox.showError(myWindow, msgStr);
					}
				}
			}

			if (i == 0) {
				String leftTableName = "";
				rowNum = "";
				if (leftTableCellVal.substring(0, 1).equals("#"))
					if (!leftTableCellVal.substring(2, 3).equals(" "))
						rowNum = leftTableCellVal.substring(1, 3);
					else
						rowNum = leftTableCellVal.substring(1, 2);
				if (rowNum.equals("")) {
					leftTableName = leftTableCellVal;
				} else {
					try {
						leftTableName = (String) this._vAllItems
								.elementAt(Integer.parseInt(rowNum) - 1);
					} catch (NumberFormatException e) {
						Frame myWindow = super.parentDialog.getFrame();
						String msgStr = MessageText.toString(e);
						LogFile.println(msgStr, 2);
						if (myWindow != null) {
							MessageBox.showError(myWindow, msgStr);
						}
					}
				}
				tmpDisplayValue = leftTableName;
			}
			// Row 0 with left A, right B, type ON and condition A.x = B.x gives "A  FULL OUTER
			// JOIN B ON (A.x = B.x)". A next row with right C and type KEY appends " FULL OUTER
			// JOIN C"; Natural puts the word Natural before FULL OUTER JOIN.
			if (joinTypeCellVal.equals("ON"))
				tmpDisplayValue = tmpDisplayValue + " " + " FULL OUTER JOIN "
						+ rightTableName + " ON (" + joinColGridCellVal
						+ ")";
			else if (joinTypeCellVal.equals("Natural"))
				tmpDisplayValue = tmpDisplayValue + " " + joinTypeCellVal
						+ " FULL OUTER JOIN " + rightTableName;
			else {
				tmpDisplayValue = tmpDisplayValue + " FULL OUTER JOIN "
						+ rightTableName;
			}
			this._vAllItems.addElement(tmpDisplayValue);
		}

		return true;
	}

	/**
	 * Returns 3 when the dialog may close, because the object was saved or there was nothing to
	 * save, and 4 when it must stay open. The busy cursor is cleared on each return path.
	 */
	private int saveJoinIndex(boolean refresh) {
		boolean saveState = false;

		SCSettings.setCursorBusy(true, getGO());
		if (this._joinIndexEditType == 1) {
			boolean blAllGridRowsBlank = false;

			// A single fully blank row counts as nothing to save, so 3 is returned without
			// checking or creating anything.
			if (this._totalGridRows == 1) {
				String leftTable = "";
				leftTable = (String) this._columnDataGrid.getCell(0, 1);
				if (leftTable == null) {
					leftTable = new String("");
				}

				if (leftTable.equals("")) {
					String rightTable = "";
					rightTable = (String) this._columnDataGrid.getCell(0, 2);
					if (rightTable == null) {
						rightTable = new String("");
					}

					if (rightTable.equals("")) {
						String joinType = "";
						joinType = (String) this._columnDataGrid.getCell(0, 3);
						if (joinType == null) {
							joinType = new String("");
						}

						if (joinType.equals("")) {
							String joinColumn = "";
							joinColumn = (String) this._columnDataGrid
									.getCell(0, 4);
							if (joinColumn == null) {
								joinColumn = new String("");
							}

							if (joinColumn.equals("")) {
								blAllGridRowsBlank = true;
							}

						}

					}

				}

			}

			if (blAllGridRowsBlank) {
				SCSettings.setCursorBusy(false, getGO());
				return 3;
			}
			// The name check runs first; gridRowsValid also builds _vAllItems, which supplies the
			// SQL text below.
			if ((!joinIndexNameValid()) || (!gridRowsValid())) {
				SCSettings.setCursorBusy(false, getGO());
				return 4;
			}

			try {
				((VSOBase) this._jtableVSO).setName(this._tableNameTextField.getText()
						.trim());

				this._jtableVSO.setOwner(this._tableCreatorChoice.getSelectedItem());

				Vector joinColumns = new Vector();

				// The last cumulative entry is the full join expression; with no entries the SQL
				// text stays empty.
				int vCnt = this._vAllItems.size();

				String sqlText = "";
				if (vCnt > 0) {
					sqlText = (String) this._vAllItems.elementAt(vCnt - 1);
				}
				// Create mode always stores the new object in IQ_SYSTEM_MAIN with store type IQ
				// and status T before calling create.
				this._jtableVSO.setDBSpace("IQ_SYSTEM_MAIN");
				this._jtableVSO.setStoreType("IQ");
				this._jtableVSO.setStatus("T");

				this._jtableVSO.setSQLText(sqlText);

				((VSOBase) this._jtableVSO).create();
				saveState = true;
			} catch (Exception e) {
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = MessageText.toString(e);
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
			}
			if (!saveState) {
				SCSettings.setCursorBusy(false, getGO());
				return 4;
			}
			saveState = true;
		} else if (this._joinIndexEditType == 2)
			try {
				// Edit mode saves only through setAdvComment, and a failure returns 4.
				this._jtableVSO.setAdvComment();
			} catch (Exception e) {
				Frame myWindow = super.parentDialog.getFrame();
				String msgStr = MessageText.toString(e);
				LogFile.println(msgStr, 2);
				if (myWindow != null) {
					MessageBox.showError(myWindow, msgStr);
				}
				SCSettings.setCursorBusy(false, getGO());
				return 4;
			}
		// After a successful create with refresh false, the page resets its name, title and grid.
		if ((saveState) && (!refresh)) {
			refreshTableData();
		}

		SCSettings.setCursorBusy(false, getGO());
		return 3;
	}
}
