/*
 * Builds the permissions tab of the table properties dialog around a permission grid of grantees
 * and privilege flags. Clicking a cell, or pressing Enter or Space on it, toggles the cell through
 * the grid. The handler then refreshes three text fields listing the columns covered by the row's
 * references, select and update privileges, enabling each browse button only when its list is
 * non-empty. Grant, Revoke and the browse buttons delegate to the grid and enable Apply when the
 * grid reports a change. The grid is filled from the table's permission list on the page's first
 * activation, and onOk saves it through the table's parent container.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TablesCtrVSO;
import sybase.scp.sa.util.JPermissionGrid;
import sybase.scp.sa.so.Permission;

class TablePropBOPage4 extends ASBOPageBase implements ActionListener, ListSelectionListener{
	
	TableVSO _tableVSO;
	
	private JScrollPane _scrollPane;
	
	JPermissionGrid _grid;
	private JButton _grantBtn;
	private JButton _revokeBtn;
	
	JButton _refBtn;
	JButton _selBtn;
	JButton _updBtn;
	JTextField _refText;
	JTextField _selText;
	JTextField _updText;

	/**
	 * Cleared only after the grid loads without error, so a failed load is retried on the next
	 * activation.
	 */
	private boolean _firstTime = true;

	public TablePropBOPage4(BOTabDialogBase parent) throws Exception {
		super(parent,"prop.TablePropGOPage4", MessageText.getString("MSG_PERMISSIONS"));

		VSOBase vso = parentDialog.getVSO();
		// Any VSO that is not a TableVSO is rejected with SCInternalException before any control
		// is built.
		if(!(vso instanceof TableVSO))
			throw new SCInternalException();
	
		_tableVSO = (TableVSO)vso;
	
		// initialize the GUI controls
		initFields();

		// need to watch some events on the grid like keyboard
		//(space and enter)
		ActionListener actionListener = new ActionListener() {
			// Acts on the cell holding the table's selection; a row or column below 0 means
			// nothing is selected, and the handler returns.
			public final void actionPerformed(ActionEvent e) {
				int row = _grid.getTable().getSelectedRow();
				int column = _grid.getTable().getSelectedColumn();

				if (row < 0 || column < 0) // no row selected
					return;

				try{
					_grid.onClickedCell(row, column);
					// A click on a flag column (past the grantee's name) enables Apply.
					if (column > 0)
						enableApplyButton(true);

					// A row the grid reports as new gets its default column lists filled from the
					// table before those lists are read below.
					if( _grid.isNewPermission( row ) )
						_grid.fillDefaultColumnLists(_tableVSO, row );

					// Each privilege's column list for the row goes into its text field, and an
					// empty string disables the matching browse button.
					String cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(),
									row, Permission.PRIV_REFERENCES);
					_refText.setText(cols);
					
					if (cols.length() == 0) 
						_refBtn.setEnabled(false);
					else
						_refBtn.setEnabled(true);

					cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(),
									row, Permission.PRIV_SELECT);
					_selText.setText(cols);
					if (cols.length() == 0) 
						_selBtn.setEnabled(false);
					else
						_selBtn.setEnabled(true);
						
					cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(),
									row, Permission.PRIV_UPDATE);
					_updText.setText(cols);
					if (cols.length() == 0) 
						_updBtn.setEnabled(false);
					else
						_updBtn.setEnabled(true);
				}
			    catch(Exception ex) {
					Utils.displayExceptions(ex, getFrame());
				}
			}
		};
		// Both keys are bound WHEN_FOCUSED, so they act only while the grid table has focus.
		_grid.getTable().registerKeyboardAction(actionListener, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
		_grid.getTable().registerKeyboardAction(actionListener, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);

		MouseAdapter mouseAdapter = new MouseAdapter() {
			public final void mouseReleased(MouseEvent e) {
				// Uses the cell under the pointer at release rather than the selection, then
				// repeats the keyboard handler's steps.
				int column = _grid.getTable().columnAtPoint(e.getPoint());
				int row = _grid.getTable().rowAtPoint(e.getPoint());
				
				if (row < 0 || column < 0) // outside the table
					return;
					
				try{
					_grid.onClickedCell(row, column);
					if (column > 0)
						enableApplyButton(true);

					if (_grid.isNewPermission(row ))
						_grid.fillDefaultColumnLists(_tableVSO, row );

					String cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(),
									row, Permission.PRIV_REFERENCES);
					_refText.setText(cols);
					
					if (cols.length() == 0) 
						_refBtn.setEnabled(false);
					else
						_refBtn.setEnabled(true);

					cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(),
									row, Permission.PRIV_SELECT);
					_selText.setText(cols);
					if (cols.length() == 0) 
						_selBtn.setEnabled(false);
					else
						_selBtn.setEnabled(true);
						
					cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(),
									row, Permission.PRIV_UPDATE);
					_updText.setText(cols);
					if (cols.length() == 0) 
						_updBtn.setEnabled(false);
					else
						_updBtn.setEnabled(true);
				}
			    catch(Exception ex) {
					Utils.displayExceptions(ex, getFrame());
				}
			}
		};
		_grid.getTable().addMouseListener(mouseAdapter);
	}

	/** Interface: ListSelectionListener function.
	* Called each time the selection in the table changes.
	* Enable appropiate buttons.
	*/
	public void valueChanged(ListSelectionEvent e) {
		// Any selection change enables Revoke and all three browse buttons whether or not their
		// lists are empty; a following cell click disables the browse buttons whose lists are
		// empty.
		_revokeBtn.setEnabled(true);
		_selBtn.setEnabled(true);
		_refBtn.setEnabled(true);
		_updBtn.setEnabled(true);
	}

	/** Interface: ActionListener function.
	*/
	public void actionPerformed(ActionEvent e) {
		try {
			if (e.getSource() == _grantBtn) {	
				// The grid gets the table's grandparent VSO as the database, plus the table's
				// display name, owner and the table privilege mask; Apply is enabled only on a
				// true result.
				if(_grid.onClickedGrant((DatabaseVSO)((VSOBase) _tableVSO).getVSOforParent().getVSOforParent(), ((VSOBase)_tableVSO).getDisplayName(), _tableVSO.getOwner(), 
			               Permission.PRIV_ALL_TABLE_MASK)) {
						enableApplyButton(true);
						// After a grant or revoke, the selection-dependent buttons stay off until
						// the next selection change.
						_revokeBtn.setEnabled(false);
						_selBtn.setEnabled(false);
						_refBtn.setEnabled(false);
						_updBtn.setEnabled(false);
					}
			} else
			if (e.getSource() == _revokeBtn) {
				if(_grid.onClickedRevoke()) {
					enableApplyButton(true);
					_revokeBtn.setEnabled(false);
					_selBtn.setEnabled(false);
					_refBtn.setEnabled(false);
					_updBtn.setEnabled(false);
				}
			} else
			if (e.getSource() == _refBtn) {
					if (_grid.onClickedBrowse(getFrame(), Permission.PRIV_REFERENCES)) {
						// After the browse dialog reports a change, the column text is read again
						// with the overload that takes no row.
						String cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(), Permission.PRIV_REFERENCES);
						_refText.setText(cols);
						enableApplyButton(true);
					}
				}
			else
			if (e.getSource() == _selBtn) {
				if (_grid.onClickedBrowse(getFrame(), Permission.PRIV_SELECT)) {
					String cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(), Permission.PRIV_SELECT);
					_selText.setText(cols);
					enableApplyButton(true);
				}
			}
			else
			if (e.getSource() == _updBtn) {
				if (_grid.onClickedBrowse(getFrame(), Permission.PRIV_UPDATE)) {
					String cols = _grid.getColumnsInPermission((ASConnection)_tableVSO.getConnection(), Permission.PRIV_UPDATE);
					_updText.setText(cols);
					enableApplyButton(true);
				}
			}
		} catch (Exception ex) {
			Frame frame = getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg, 2);
			if (frame != null)
				MessageBox.showError(frame, msg);
	    }
	}

	public boolean onSetActive() {

		if (_firstTime) {
			try {
				// The grid is put in table mode before it is filled and populated.
				_grid.setType(PermissionGrid.USERS_FOR_TABLE);
				_grid.fillTableList(_tableVSO.getPermissionList());
				_grid.populate();
				_firstTime = false;
	        }
	        
	        catch (Exception ex) {
		            Frame frame = getFrame();
		            String msg = MessageText.toString(ex);
		            LogFile.println(msg, 2);
		            if (frame != null)
		                MessageBox.showError(frame, msg);
		    }
		}

		return true;
	}


	public boolean onOk() {
		try {
			// Saves through the table's parent, cast to TablesCtrVSO; any exception is reported,
			// and false tells the dialog that OK failed.
			_grid.savePermissions((TablesCtrVSO)_tableVSO.getVSOforParent());
		} catch(Exception ex) {
			Frame frame = getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg, 2);
			if (frame != null)
				MessageBox.showError(frame, msg);
			return false;
		}
		return true;
	}

	private void initFields() throws Exception {
        	/* Get access to components. */
        	_scrollPane = (JScrollPane)getField(_jlayout, "scr_pane");
		
        	/* Add table to scroll pane. */
        	_grid = new JPermissionGrid(parentDialog.getFrame());
		// Selection changes in the grid table reach valueChanged.
		_grid.getTable().getSelectionModel().addListSelectionListener(this);
        	_scrollPane.getViewport().setView(_grid.getTable());
        	
		_grantBtn = (JButton)getField(_jlayout, "buttonGrant");
		_grantBtn.addActionListener(this);
		
		_revokeBtn = (JButton)getField(_jlayout, "buttonRevoke");
		_revokeBtn.addActionListener(this);
		// Revoke and the three browse buttons start disabled until a selection change or a cell
		// click.
		_revokeBtn.setEnabled(false);
		
		_refText = (JTextField)getField(_jlayout, "textf_referenceColumns");
		_selText = (JTextField)getField(_jlayout, "textf_selectColumns");
		_updText = (JTextField)getField(_jlayout, "textf_updateColumns");
		
		_refBtn = (JButton)getField(_jlayout, "cb_referenceColumns");
		_refBtn.addActionListener(this);

		_selBtn = (JButton)getField(_jlayout, "cb_selectColumns");
		_selBtn.addActionListener(this);
		_updBtn = (JButton)getField(_jlayout, "cb_updateColumns");
		_updBtn.addActionListener(this);
		_refBtn.setEnabled(false);
		_selBtn.setEnabled(false);
		_updBtn.setEnabled(false);

	}

}
