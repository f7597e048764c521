/*
 * Shows a user's or group's permissions on tables, views and procedures in a JPermissionGrid, with
 * a combo box choosing which kind the grid displays. Each kind's permission list is fetched from
 * the VSO the first time that kind is chosen, and one flag per kind tracks this, so switching back
 * only re-populates the grid. Clicks, Enter and Space toggle a cell through onClickedCell and
 * enable Apply for columns past the second. onOk saves the grid against the table, view and
 * procedure containers of the database holding the user.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.ProceduresCtrVSO;
import sybase.scp.sa.so.TablesCtrVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.ViewsCtrVSO;
import sybase.scp.sa.util.JPermissionGrid;

class UserPropBOPage4 extends ASBOPageBase implements ItemListener, ActionListener {

	/**
	 * initFields must run before the listeners below are attached, since they reach the grid's
	 * table through the _grid it creates.
	 */
	public UserPropBOPage4 (BOTabDialogBase parentDialog) throws Exception {
		super(parentDialog, "prop.UserPropGOPage4", MessageText
			.getString("MSG_PERMISSIONS"));

		VSOBase vso = parentDialog.getVSO();
		if (vso instanceof UserVSO || vso instanceof GroupVSO) {
			_userVSO = (UserVSO)vso;
		} else
			throw new SCInternalException();
	
		initFields();
		
		// Enter and Space on the focused table act on the selected cell and do nothing while no
		// row or column is selected (-1).
		ActionListener alnr = new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				// Get the selected object for row, col to check
				int row = _grid.getTable().getSelectedRow();
				int col = _grid.getTable().getSelectedColumn();
				if (row < 0 || col < 0) // no row selected
					return;
				try {
					// Select it!
					_grid.onClickedCell(row, col);
					// Toggles in columns 0 and 1 leave Apply as it is; a toggle in column 2 or
					// beyond enables it.
					if (col > 1) {
						enableApplyButton(true);
					}
				} catch (Exception ex) {
					Utils.displayExceptions(ex, getFrame());
				}
			}
		};

		// Register keys
		_grid.getTable().registerKeyboardAction(alnr,
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				JComponent.WHEN_FOCUSED);
		_grid.getTable().registerKeyboardAction(alnr,
				KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
				JComponent.WHEN_FOCUSED);

		_grid.getTable().addMouseListener(new MouseAdapter() {
			public final void mouseReleased(MouseEvent e) {
				int col = _grid.getTable().columnAtPoint(e.getPoint());
				int row = _grid.getTable().rowAtPoint(e.getPoint());
				try {
					if (row >= 0 && col >= 0) {
						_grid.onClickedCell(row, col);
					}
					// The column test is separate from the row test, so a release in column 2 or
					// beyond enables Apply even where rowAtPoint returns -1.
					if (col > 1) {
						enableApplyButton(true);
					}
				} catch (Exception ex) {
					Utils.displayExceptions(ex, getFrame());
				}
		    }
		});
	}

	/**
	 * Switching kind sets the grid type, fetches that kind's list on first use and re-populates
	 * the grid, with a busy cursor shown around the switch. A failed fetch is logged and shown and
	 * leaves its flag false, so choosing that kind again retries the fetch; populate still runs. A
	 * JComboBox reports both the deselected and the selected item, and both calls read
	 * getSelectedItem, so one change populates twice but fetches at most once.
	 */
	public void itemStateChanged (ItemEvent e) {
		// Combo state changes to select objects.
		if (e.getSource() == _objectChoice) {
			String selected = (String)_objectChoice.getSelectedItem();
			
	        SCSettings.setCursorBusy(true, getParentDialog().getGO());
			// Select object
			if (selected.equals(_tablesItem)) {	
				_grid.setType(PermissionGrid.TABLES_FOR_USER);
				if (!_tableListFilled) {
					try {
						_grid.fillTableList(_userVSO.getTablePermissionList());
						_tableListFilled = true;
					} catch (Exception exception) {
						Frame parentFrame = getFrame();
						String exeptionStr = MessageText.toString(exception);
						LogFile.println(exeptionStr, 2);
						if (parentFrame != null)
							MessageBox.showError(parentFrame, exeptionStr);
					}
				}
				_grid.populate();
				_currSel = TABLE_SEL;
			} else if (selected.equals(_viewsItem)) {
				_grid.setType(PermissionGrid.VIEWS_FOR_USER);
				if (!_viewListFilled) {
					try {
						_grid.fillViewList(_userVSO.getViewPermissionList());
						_viewListFilled = true;
					} catch (Exception exception) {
						Frame parentFrame = getFrame();
						String exeptionStr = MessageText.toString(exception);
						LogFile.println(exeptionStr, 2);
						if (parentFrame != null)
							MessageBox.showError(parentFrame, exeptionStr);
					}
				}
				_grid.populate();
				_currSel = VIEW_SEL;
			} else if (selected.equals(_procsItem)) {
				_grid.setType(PermissionGrid.PROCS_FOR_USER);
				if (!_procListFilled) {
					try {
						_grid.fillProcedureList(_userVSO.getProcedurePermissionList());
						_procListFilled = true;
					} catch (Exception exception) {
						Frame parentFrame = getFrame();
						String exeptionStr = MessageText.toString(exception);
						LogFile.println(exeptionStr, 2);
						if (parentFrame != null)
							MessageBox.showError(parentFrame, exeptionStr);
					}
				}
				_grid.populate();
				_currSel = PROC_SEL;
			}
	        SCSettings.setCursorBusy(false, getParentDialog().getGO());
		}
	}

	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == _propertiesBtn) {	
			
		}
	}

	/**
	 * On first activation the grid shows tables, fetching them only if the combo has not done so
	 * already, and the method returns true without calling super.onSetActive. Later activations
	 * only run System.gc and toggle the busy cursor.
	 */
	public boolean onSetActive() {
        SCSettings.setCursorBusy(true, this.parentDialog.getGO());
        System.gc();
		if (_firstTime) {
			_grid.setType(PermissionGrid.TABLES_FOR_USER);
			if (!_tableListFilled) {
				try {
					_grid.fillTableList(_userVSO.getTablePermissionList());
					_tableListFilled = true;
				} catch (Exception exception) {
					Frame parentFrame = getFrame();
					String exeptionStr = MessageText.toString(exception);
					LogFile.println(exeptionStr, 2);
					if (parentFrame != null)
						MessageBox.showError(parentFrame, exeptionStr);
				}
			}
			_grid.populate();
			_currSel = TABLE_SEL;			
			_firstTime = false;
		} 
        SCSettings.setCursorBusy(false, this.parentDialog.getGO());
		return true;
	}
	
	/**
	 * The user's grandparent VSO is taken to be the DatabaseVSO. Tables, views and procedures are
	 * saved in that order; the first failure skips the rest, is logged and shown, and makes the
	 * method return false.
	 */
	public boolean onOk() {
		try {

			DatabaseVSO databaseVSO = (DatabaseVSO)((VSOBase)_userVSO)
				.getVSOforParent().getVSOforParent();
			TablesCtrVSO tablesCtrVSO = databaseVSO.getTables();
			ViewsCtrVSO viewsCtrVSO = databaseVSO.getViews();
			ProceduresCtrVSO procsCtrVSO = databaseVSO.getProcedures();

			_grid.savePermissions(tablesCtrVSO);
			_grid.savePermissions(viewsCtrVSO);
			_grid.savePermissions(procsCtrVSO);
		} catch (Exception e) {
			Frame parentFrame = getFrame();
			String exeptionStr = MessageText.toString(e);
			LogFile.println(exeptionStr, 2);
			if (parentFrame != null)
				MessageBox.showError(parentFrame, exeptionStr);
			return false;
		}
		return true;
	}

	/**
	 * Sets the fixed column labels, places the grid's table in the scroll pane, loads the two
	 * grant legend icons and fills the combo box.
	 */
	private void initFields() throws Exception {
		//	Headers
		JLabel fieldLabel = (JLabel)getField(_jlayout, "labelA");
		fieldLabel.setText("A:");
		fieldLabel = (JLabel)getField(_jlayout, "labelI");
		fieldLabel.setText("I:");
		fieldLabel = (JLabel)getField(_jlayout, "labelU");
		fieldLabel.setText("U:");
		fieldLabel = (JLabel)getField(_jlayout, "labelR");
		fieldLabel.setText("R:");
		fieldLabel = (JLabel)getField(_jlayout, "labelD");
		fieldLabel.setText("D:");
		fieldLabel = (JLabel)getField(_jlayout, "labelS");
		fieldLabel.setText("S:");

		// Grid
		_scrollPane = (JScrollPane)getField(_jlayout, "scr_pane");
		_grid = new JPermissionGrid(this.parentDialog.getFrame());
		_scrollPane.getViewport().setView(_grid.getTable());

		//	Images
		_grant = MessageText.getImage(this.parentDialog.getFrame(), 
				"IMG_GRANT", "IMG_PATH_LOADING");
		_withGrant = MessageText.getImage(this.parentDialog.getFrame(), 
				"IMG_WITH_GRANT", "IMG_PATH_LOADING");
		JLabel pictLabel = (JLabel)getField(_jlayout, "pictGrant");
		pictLabel.setIcon(new ImageIcon(_grant));
		pictLabel = (JLabel)getField(_jlayout, "pictWGrant");
		pictLabel.setIcon(new ImageIcon(_withGrant));
		//	ComboBox for objects
		_objectChoice = (JComboBox)getField(_jlayout, "choice1");
		// The listener is attached before the items, and the first addItem into an empty combo
		// selects that item and fires itemStateChanged. The table list can therefore be loaded
		// here already, and _tableListFilled then stops onSetActive from fetching it again.
		_objectChoice.addItemListener(this);

		_objectChoice.addItem(_tablesItem); 
		_objectChoice.addItem(_viewsItem); 
		_objectChoice.addItem(_procsItem); 
		_objectChoice.setSelectedItem(_tablesItem);

		_propertiesBtn = (JButton)getField(_jlayout, "button1");
		_propertiesBtn.addActionListener(this);
		_propertiesBtn.setVisible(false);
	}

	//
	// Fields
	//
	private UserVSO _userVSO;
	private JScrollPane _scrollPane;

	private Image _grant;
	private Image _withGrant;
	JPermissionGrid _grid;
	private JComboBox _objectChoice;
	private JButton _propertiesBtn;

	// Flags
	private boolean _firstTime = true;
	/**
	 * Each flag turns true once its kind's list has been loaded into the grid, and nothing here
	 * sets it back to false.
	 */
	private boolean _tableListFilled;
	private boolean _viewListFilled;
	private boolean _procListFilled;

	private String _tablesItem = MessageText.getString("MSG_TABLES");
	private String _viewsItem = MessageText.getString("MSG_VIEWS");
	private String _procsItem = MessageText.getString("MSG_PROCS");

	// Currently selected object type
	private int _currSel;
	private static final int TABLE_SEL = 1;
	private static final int VIEW_SEL = 2;
	private static final int PROC_SEL = 3;
}
