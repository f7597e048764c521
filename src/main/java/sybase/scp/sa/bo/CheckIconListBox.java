package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import powersoft.powerj.ui.grid.Grid;

import sybase.scp.sa.MessageText;

/**
 *	Controller for a custom listbox component which displays a checkbox and optional icon
 *	and text.
 */
public class CheckIconListBox {
	private Grid _grid;
	private Image _checkedIMG;
	private Image _uncheckedIMG;

	private boolean _useIcons = true;
	/**
	 * Count of rows whose check column holds _checkedIMG. Every method that changes check images
	 * adjusts it, and getSelectedRows sizes its result from it.
	 */
	private int _numChecked;
	private int _numTextCols;
	/**
	 * Widths for every text column except the last, which always takes the width left over.
	 */
	private int[] _textColWidth = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		
	// column numbers
	private final int COL_ICON			= 1;
	private final int COL_TEXT			= 2;
	
	private final int MAX_TEXT_COLS = 10;
	private final int MAX_COLS = 12;

	private final int CHECK_WIDTH 		= 16;
	private final int ICON_WIDTH		= 16 + 5;
	private final int SCROLL_WIDTH 		= 23;

	/**
	 *	Controller for custom listbox component which displays a checkbox and optional icon
	 *	and text.
	 */
	public CheckIconListBox(Frame rframe, Grid clb, int colsText) {

		_grid = clb;
		_numTextCols = colsText;
	
		_checkedIMG = MessageText.getImage(rframe, "IMG_CHECKBOX_CHECKED", "IMG_PATH_LOADING");
		_uncheckedIMG = MessageText.getImage(rframe, "IMG_CHECKBOX_UNCHECKED", "IMG_PATH_LOADING");

		// make it readonly
		_grid.setReadOnly(true);
		_grid.setHorizSBDisplay(2);
		_grid.setVertSBDisplay(0);
		_grid.setHorizSBAttachment(1);
		_grid.setVertSBAttachment(1);
		_grid.setHorizSBPosition(1);
		_grid.setVertSBPosition(1);
		_grid.setShadowThickness(0);
		_grid.setShowColumnLines(false);
		_grid.setAllowCellResize(0);
		_grid.setShowRowLines(false);
		_grid.setFrameBorderType(5);
		_grid.setNumColumns(2+colsText);
		_grid.setPixelHeight(-998, 33001);
		_grid.setFrameShadowThickness(1);
		_grid.setBackground(-997, -997, SystemColor.window);
		_grid.setDisplayClipArrows(false);
		_grid.setFullRowSelection(true);
		_grid.setSelectionPolicy(0);
		_grid.setVertSBOffset(0);

		_grid.deleteAllRows();
		
		// Width taken by the scroll bar, check and icon columns. With icons that is 23 + 16 + 21 =
		// 60, so a 300-pixel grid leaves 240 for the last text column; without icons it is 39.
		int total = SCROLL_WIDTH;
		if( _useIcons ) {
			_grid.setPixelWidth(0, CHECK_WIDTH);
			_grid.setPixelWidth(COL_ICON, 21);
			total += CHECK_WIDTH + ICON_WIDTH;
		} else {
			_grid.setPixelWidth(0, CHECK_WIDTH);
			// The icon column is hidden with width 0 rather than removed, so text columns keep
			// their indices starting at COL_TEXT.
			_grid.setPixelWidth(COL_ICON, 0);
			total += CHECK_WIDTH;
		}
		// The last text column is skipped here because it is sized below from the remaining width.
		for( int i = 0; i < _numTextCols - 1; i++ ) {
			_grid.setPixelWidth(COL_TEXT + i, _textColWidth[i]);
		}
		_grid.setPixelWidth(COL_TEXT + _numTextCols - 1, _grid.getSize().width - total);

	} // checkiconlistbox

	/**
	 * Reapplies all column widths for the new setting, using the same rules as the constructor.
	 */
	public void useIcons(boolean use) {
		_useIcons = use;
		int total = SCROLL_WIDTH;
		if( _useIcons ) {
			_grid.setPixelWidth(0, CHECK_WIDTH);
			_grid.setPixelWidth(COL_ICON, 21);
			total += CHECK_WIDTH + ICON_WIDTH;
		} else {
			_grid.setPixelWidth(0, CHECK_WIDTH);
			_grid.setPixelWidth(COL_ICON, 0);
			total += CHECK_WIDTH;
		}
		for( int i = 0; i < _numTextCols - 1; i++ ) {
			_grid.setPixelWidth(COL_TEXT + i, _textColWidth[i]);
		}
		_grid.setPixelWidth(COL_TEXT + _numTextCols - 1, _grid.getSize().width - total);
	}

	/**
	 * Stores the given widths for text columns in order, then recomputes every column width.
	 * Stored widths not overwritten keep their earlier values.
	 */
	public void setColumnSizes(int[] awCols) {
		int length = awCols.length < MAX_TEXT_COLS ? awCols.length : MAX_TEXT_COLS - 1;
		for( int i = 0; i < length; i++ ) {
			_textColWidth[i] = awCols[i];
		}

		int total = SCROLL_WIDTH;
		if( _useIcons ) {
			_grid.setPixelWidth(0, CHECK_WIDTH);
			_grid.setPixelWidth(COL_ICON, 21);
			total += CHECK_WIDTH + ICON_WIDTH;
		} else {
			_grid.setPixelWidth(0, CHECK_WIDTH);
			_grid.setPixelWidth(COL_ICON, 0);
			total += CHECK_WIDTH;
		}
		for( int i = 0; i < _numTextCols - 1; i++ ) {
			_grid.setPixelWidth(COL_TEXT + i, _textColWidth[i]);
		}
		_grid.setPixelWidth(COL_TEXT + _numTextCols - 1, _grid.getSize().width - total);
	}

	public void setHeader(String[] args) {
		int start = 0;
		String[] eachChar = new String[MAX_COLS];
		// Slot 0 is the blank label over the check column. Slot 1 is blank only when icons are
		// shown; otherwise the icon column is hidden with width 0 and has no label.
		eachChar[start++] = "";
		if( _useIcons ) {
			eachChar[start++] = "";
		}

		// args[i] labels text column i, so args[0] sits over COL_TEXT whether or not icons are
		// shown, as the cells do. args may hold at most MAX_COLS minus COL_TEXT labels. With
		// more, this throws ArrayIndexOutOfBoundsException.
		for( int i = 0; i < args.length; i++ ) {
			eachChar[COL_TEXT+i] = args[i];
		}
		_grid.setShowHorizontalHeader(true);
		_grid.setColumnLabels(eachChar);
	}
	
	/**<pre>
	 * Add a new entry to the list
	 *  @param text - text to be displayed
	 *  @param img - icon	
	 *	@param bCheck - initial state of checkbox 
	 *  @return void
	 */	
	public void addRow(String text, Image img, boolean bCheck) {
	
		// The new row's index is the row count taken before adding, so the cells below land on the
		// new row.
		int iRow = _grid.getNumRows();

		_grid.addRow(Integer.MAX_VALUE, null, null);
		if( bCheck ) {
			_grid.setCell(iRow, 0, _checkedIMG);
			_numChecked++;
		} else {
			_grid.setCell(iRow, 0, _uncheckedIMG);
		}
		_grid.setCell(iRow, COL_ICON, img);
		_grid.setCell(iRow, COL_TEXT, text);

		_grid.setAlignment(iRow, 0, 4);
		_grid.setAlignment(iRow, COL_ICON, 4);
		_grid.setAlignment(iRow, COL_TEXT, 6);
		
		_grid.setNumRows(iRow+1);
		
	} // addRow(text, img, bCheck)
	
	/**<pre>
	 * Add a text entry to the list
	 *  @param text - text to be displayed
	 *	@param bCheck - initial state of checkbox 
	 *  @return void
	 */	
	public void addRow(String s, boolean bCheck) {
		addRow(s, null, bCheck);
	}
		
	/**<pre>
	 * Add a new entry to the list
	 *  @param ts - texts to be displayed
	 *  @param img - icon	
	 *	@param bCheck - initial state of checkbox 
	 *  @return void
	 */	
	public void addRow(String[] ts, Image img, boolean bCheck) {
	
		// The new row's index is the row count taken before adding, so the cells below land on the
		// new row.
		int iRow = _grid.getNumRows();

		_grid.addRow(Integer.MAX_VALUE, null, null);
		if( bCheck ) {
			_grid.setCell(iRow, 0, _checkedIMG);
			_numChecked++;
		} else {
			_grid.setCell(iRow, 0, _uncheckedIMG);
		}
		_grid.setCell(iRow, COL_ICON, img);
		int length = ts.length;
		// ts[i] goes to text column i, so ts[0] sits in COL_TEXT.
		for( int i = 0; i < length; i++ ) {
			_grid.setCell(iRow, COL_TEXT + i, ts[i]);
		}

		_grid.setAlignment(iRow, 0, 4);
		_grid.setAlignment(iRow, COL_ICON, 4);
		_grid.setAlignment(iRow, COL_TEXT, 6);
		
		_grid.setNumRows(iRow+1);
		
	} // addRow(text, img, bCheck)
	
	/**<pre>
	 * Add a text entry to the list
	 *  @param text - text to be displayed
	 *	@param bCheck - initial state of checkbox 
	 *  @return void
	 */	
	public void addRow(String[] ts, boolean bCheck) {
		addRow(ts, null, bCheck);
	}
		
	/**<pre>
	 * Handle a click on one of the cells
	 *  @param row - row that was clicked
	 *  return void
	 */
	public void onClickedCell(int row) {  
				
		// A row counts as checked only if its column 0 image equals _checkedIMG; any other image
		// is treated as unchecked. Toggling keeps _numChecked in step.
		if( ((Image) _grid.getCell(row, 0)).equals(_checkedIMG) ) {
			_grid.setCell(row, 0, _uncheckedIMG);
			_numChecked--;
		} else {
			_grid.setCell(row, 0, _checkedIMG);
			_numChecked++;
		}
	}	
	
	/**<pre>
	 * Checks if an entry in the list is chosen
	 *  @param row - number of row to be checked
	 *  return true if checked, false otherwise
	 */
	public boolean isRowChecked(int row) {
	
		// Uses the same rule as onClickedCell: only _checkedIMG means checked.
		if( ((Image) _grid.getCell(row, 0)).equals(_checkedIMG)) {
			return true;
		} 
		return false;
	}

	public int getNumRows() {
		return _grid.getNumRows();
	}

	
	/**<pre>
	 * Retrieve the text associated with a row
	 *  @param row - row number
	 *	@return Text of row 
	 */
	public String getText(int row) {

		return getText(row, 0);	
	}
	
	public String getText(int row, int i) {

		// i is a zero-based text column, so getText(row, 0) reads COL_TEXT.
		return (String) _grid.getCell(row, COL_TEXT + i);	
	}

	public void deleteAllRows() {

		_grid.deleteAllRows();
		// Clearing rows also resets the count so getSelectedRows returns an empty array.
		_numChecked = 0;
	}

	public int getNumSelected() {
		return _numChecked;
	}

	public void selectAll() {
		int total = getNumRows();
		for(int i = 0; i < total; i++ ) {
			_grid.setCell(i, 0, _checkedIMG);
		}
		// Sets the count to the row total whatever was checked before.
		_numChecked = total;
	}
	
	public void clearAll() {
		int total = getNumRows();
		for(int i = 0; i < total; i++ ) {
			_grid.setCell(i, 0, _uncheckedIMG);
		}
		_numChecked = 0;
	}

	public int[] getSelectedRows() {
		// The array length comes from _numChecked, so the count must match the checked images or
		// the array is the wrong size.
		int[] a = new int[_numChecked];
		int j = 0;
		int numrows = getNumRows();
		for( int i = 0; i < numrows; i++ ) {
			if( isRowChecked(i) ) {
				a[j++] = i;
			}
		}
		return a;
	}

} // CheckIconListBox
