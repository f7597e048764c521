/*
 * Shows and edits the permissions of one procedure in a grid inside a tabbed property dialog. The
 * constructor binds to the dialog's ProcedureVSO and wires the Grant and Revoke buttons, the
 * grid's selection, Enter/Space keys and mouse releases to the JPermissionGrid. The grid is filled
 * lazily the first time the page becomes active, edits only change the grid and enable Apply, and
 * onOk writes the grid's permissions back through the procedure's parent container.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.ProcedureVSO;
import sybase.scp.sa.so.ProceduresCtrVSO;
import sybase.scp.sa.util.JPermissionGrid;
import sybase.scp.sa.so.Permission;

/**
 * This class implements a BO page for the properties page.
 * This page shows permissions for the procedure.
 * @see             ProcedurePropBOPage1
 */
class ProcedurePropBOPage2 extends ASBOPageBase implements ListSelectionListener, ActionListener 
{
	/**
	 * Stays true until the grid has been filled without an exception, so a failed fill is retried
	 * on the next activation.
	 */
	private boolean           _firstTime = true;
	private JButton           _grantBtn;
	private JButton           _revokeBtn;
	private Image             _grant;
	JPermissionGrid           _grid;
	private JScrollPane       _scrollPane;
    private ProcedureVSO      _ProcedureVSO;

    public ProcedurePropBOPage2(BOTabDialogBase parent) throws Exception
	{
		super(parent, "prop.ProcedurePropGOPage2",
			   MessageText.getString("MSG_PERMISSIONS"));

		// The page only works on a procedure; any other VSO type throws SCInternalException, which
		// lets the rest of the class cast and use _ProcedureVSO freely.
		VSOBase vso = parentDialog.getVSO();
		if (!(vso instanceof ProcedureVSO))
	    	throw new SCInternalException();
		_ProcedureVSO = (ProcedureVSO) vso;

		_grant = MessageText.getImage(this.getFrame(), "IMG_GRANT", "IMG_PATH_LOADING");

		_grantBtn = (JButton) getField(this._jlayout, "buttonGrant");
		_grantBtn.addActionListener(this);
		
		_revokeBtn = (JButton) getField(this._jlayout, "buttonRevoke");
		_revokeBtn.addActionListener(this);
		// Revoke stays off until valueChanged reports a grid selection.
		_revokeBtn.setEnabled(false);

		_scrollPane = (JScrollPane) getField(this._jlayout, "scr_pane");
		_grid = new JPermissionGrid(this.getFrame());
		_scrollPane.getViewport().setView(_grid.getTable());
		_grid.getTable().getSelectionModel().addListSelectionListener(this);

		{
			// Enter and Space share this handler and act on the currently selected cell, as a
			// mouse click would.
			ActionListener actList = new ActionListener()
			{
				public final void actionPerformed(ActionEvent e)
				{
					int row = _grid.getTable().getSelectedRow();
					int col = _grid.getTable().getSelectedColumn();
					try
					{
						_grid.onClickedCell(row, col);
						// Every clicked cell is passed to the grid, but only columns 2 and up mark
						// the page dirty; for example col 1 toggles nothing that enables Apply.
						if (col > 1)
						{
							enableApplyButton(true);
						}
					}
					catch (Exception ex)
					{
						Utils.displayExceptions(ex, getFrame());
					}
				}
			};

			_grid.getTable().registerKeyboardAction(actList, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED );
			_grid.getTable().registerKeyboardAction(actList, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED );
		}
		
		{			
			MouseListener mouseList = new MouseAdapter()
			{
				public final void mouseReleased(MouseEvent e)
				{
					int col = _grid.getTable().columnAtPoint(e.getPoint());
					int row = _grid.getTable().rowAtPoint(e.getPoint());

					// rowAtPoint and columnAtPoint return -1 when the point is outside the table,
					// so clicks on empty space are ignored.
					if( row >= 0 && col >= 0 )
					{
						try
						{
							_grid.onClickedCell(row, col);
							if (col > 1)
							{
								enableApplyButton(true);
							}
						}
						catch (Exception ex)
						{
							Utils.displayExceptions(ex, getFrame());
						}
					}
				}
			};
			_grid.getTable().addMouseListener(mouseList);
		}
	} // constructor

	/** A row of the Permission grid was selected
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		_revokeBtn.setEnabled(true);
	}

	/** Called when the 'grant' or 'revoke' button is pushed
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		if (src.equals(_grantBtn))
		{
			try
			{
				// Grab the database
				DatabaseVSO dbvso = 
						(DatabaseVSO) _ProcedureVSO.getVSOforParent().getVSOforParent();
			
				// The database VSO is two parents up: procedure, then its container, then the
				// database. Apply is enabled only when the grid reports that a grant was made.
				if ( _grid.onClickedGrant( 
						dbvso,
						_ProcedureVSO.getDisplayName(),
						_ProcedureVSO.getOwner(),
						Permission.PRIV_ALL_PROCEDURE_MASK) == true)
				{
					enableApplyButton(true);
					// The selection used for revoking is no longer valid after a grant, so Revoke
					// waits for a new selection.
					_revokeBtn.setEnabled(false);
				}
			}
			catch (Exception ex)
			{
				Utils.displayExceptions(ex, getFrame());
			}
		}
		else if (src.equals(_revokeBtn))
		{
			// As with Grant, Apply and the Revoke state change only when the grid reports a
			// revoke.
			if (_grid.onClickedRevoke() == true)
			{
				enableApplyButton(true);
				_revokeBtn.setEnabled(false);
			}
		}
	}

	/** Fills the permission grid the first time the page is shown.
	 *  Always returns TRUE.
	 */
	public boolean onSetActive()
	{
		if (_firstTime)
		{
			try
			{
				// fill the grid
				_grid.setType(PermissionGrid.USERS_FOR_PROC);
			
				// The type must be set before the procedure's permission list is loaded and
				// populated.
				_grid.fillProcedureList(_ProcedureVSO.getPermissionList());
				_grid.populate();
				_firstTime = false;
			}
			catch (Exception ex)
			{
		    	Frame viewerFrame = getFrame();
		    	String message = 
		    			MessageText.toString( ex);

		    	LogFile.println( message, 2);

		    	if( viewerFrame != null) {
		        	MessageBox.showError( viewerFrame, message);
		    	}
			} 
		}
		// The page can always be shown, even if filling the grid failed.
		return true;
	}

	/** Check the settings and process the values if any changes have been made.
	 *  Returns TRUE if the property page can be dismissed, FALSE otherwise 
	 */
	public boolean onOk() 
	{
		try 
		{
			// Permissions are saved through the procedure's parent container rather than the
			// procedure itself.
			ProceduresCtrVSO ctrvso = (ProceduresCtrVSO) _ProcedureVSO.getVSOforParent();
			_grid.savePermissions( ctrvso);
	
			return true;
		}
		catch (Exception ex) 
		{
		    Frame viewerFrame = getFrame();
		    String message = 
		    		MessageText.toString( ex);
		    
		    LogFile.println( message, 2);

		    if( viewerFrame != null) {
		        MessageBox.showError( viewerFrame, message);
		    }
		} 
		// Returning false after a reported error keeps the dialog open.
		return false;
	}

} // class ProcedurePropBOPage2
