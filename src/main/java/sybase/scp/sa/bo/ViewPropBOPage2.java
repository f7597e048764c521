/*
 * Builds the Permissions page for a view around a JPermissionGrid. The constructor requires a
 * ViewVSO and lays out the grid and legend through initFields. It then makes Enter, Space and
 * mouse release on a cell call onClickedCell. The Grant button asks the grid to add grants for
 * this view, Revoke removes marked entries, and each successful change enables Apply. The grid is
 * filled from the view's permission list the first time the page becomes active, and onOk saves it
 * through the view's parent VSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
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
import sybase.scp.sa.so.ViewVSO;
import sybase.scp.sa.so.ViewsCtrVSO;
import sybase.scp.sa.util.JPermissionGrid;
import sybase.scp.sa.so.Permission;

/**
 * <p>Title: ViewPropBOPage2</p>
 * <p>Description: Permissions</p>
 */
class ViewPropBOPage2 extends ASBOPageBase
							  implements ActionListener, ListSelectionListener {

	// Constructor
    public ViewPropBOPage2(BOTabDialogBase parent) throws Exception {
        super(parent, "prop.ViewPropGOPg2", MessageText.getString("MSG_PERMISSIONS"));

        VSOBase vso = parentDialog.getVSO();

        if (!(vso instanceof ViewVSO))
            throw new SCInternalException();

        _viewVSO = (ViewVSO)vso;

        // initFields must run first, because the keyboard and mouse handlers below attach to the
        // table it creates.
        initFields();

        final ViewPropBOPage2 self = this;
        ActionListener al = new ActionListener() {
            public final void actionPerformed(ActionEvent ae) {
                int row = _grid.getTable().getSelectedRow();
                int col = _grid.getTable().getSelectedColumn();
                // Both indices are -1 without a selection, and a missing column is rejected just
                // like a missing row.
                if (row < 0 || col < 0) // no row selected
                    return;
                try {
                    _grid.onClickedCell(row,col);
                    // Only cells past the first two columns enable Apply, though columns 0 and 1
                    // still reach onClickedCell; the mouse handler applies the same rule.
                    if (col>1)
                        enableApplyButton(true);
                } catch (Exception e) {
					Utils.displayExceptions(e, self.getFrame());
                }
            }
        };

        // We put a key stroke listener on this table
        _grid.getTable().registerKeyboardAction(al,
                                                 KeyStroke.getKeyStroke(
                                                     KeyEvent.VK_ENTER, 0),
                                                 JComponent.WHEN_FOCUSED);
        _grid.getTable().registerKeyboardAction(al,
                                                 KeyStroke.getKeyStroke(
                                                     KeyEvent.VK_SPACE, 0),
                                                 JComponent.WHEN_FOCUSED);

        // We put a mouse listener on the table
        _grid.getTable().addMouseListener(new MouseAdapter() {
            public final void mouseReleased(MouseEvent e) {
                // rowAtPoint and columnAtPoint return -1 for a point outside any cell, so releases
                // over empty table area are ignored.
                int col = _grid.getTable().columnAtPoint(e.getPoint());
                int row = _grid.getTable().rowAtPoint(e.getPoint());
                if (row >= 0 && col >= 0)
                {
					try {
	        	        _grid.onClickedCell(row,col);
                        if (col>1)
        					enableApplyButton(true);
					} catch (Exception ex) {
						Utils.displayExceptions(ex, self.getFrame());
					}
                }
            }
        });
    }

	// Implementation of ListSelectionListener
    public void valueChanged(ListSelectionEvent event) {
        // Any selection change re-enables Revoke, which the grant and revoke handlers disable
        // after a successful change.
        _revokeBtn.setEnabled(true);
    }

    // Implementation of ActionListener
    public void actionPerformed(ActionEvent event)
    {
        Object object = event.getSource();

        if (object.equals(_grantBtn)) {
            // Besides the database VSO, the grid receives the view's display name, its owner and
            // the mask of all view privileges; only a true result counts as a change.
            try {
                // The view's grandparent VSO is cast to DatabaseVSO; a failure here is shown to
                // the user.
                boolean rc = _grid.onClickedGrant(
					(DatabaseVSO)((VSOBase)_viewVSO).getVSOforParent().getVSOforParent(),
                    ((VSOBase)_viewVSO).getDisplayName(),
                    _viewVSO.getOwner(),
                    Permission.PRIV_ALL_VIEW_MASK);
                if (rc)
                {
                    // Toggled a privilege !
                    enableApplyButton(true);
                    
                    // Disable the revoke button : the user needs to mark the
                    // table AND then clicks the revoke button
                    _revokeBtn.setEnabled(false);
                }
            } catch (Exception e) {
                Utils.displayExceptions(e, getFrame());
            }
        }
        else if (object.equals(_revokeBtn))
        {
            // A false result leaves Apply and Revoke as they are.
            if (_grid.onClickedRevoke())
            {
                enableApplyButton(true);
                // Disable the revoke button : the user needs to mark the
                // table
                _revokeBtn.setEnabled(false);
            }
        }
    }

    public boolean onSetActive() {
        // _firstTime is cleared only after populate succeeds, so a failed load is retried on the
        // next activation. True is returned either way, so activation is never refused.
        if (_firstTime) {
            try {
                _grid.setType(PermissionGrid.USERS_FOR_VIEW);
				_grid.fillViewList(_viewVSO.getPermissionList());
				_grid.populate();

                _firstTime = false;
            } catch (Exception e) {
                Frame f = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println( msg, 2 );
                if (f != null) {
                    MessageBox.showError( f, msg );
                }
            }
            
        }
    
        return true;
    }

    public boolean onOk() {
        try {
            // The view's parent VSO must be a ViewsCtrVSO; any failure, including that cast, is
            // shown and makes onOk return false.
            _grid.savePermissions((ViewsCtrVSO)_viewVSO.getVSOforParent());
        } catch (Exception e) {
            Frame f = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println( msg, 2 );
            if (f != null) {
                MessageBox.showError( f, msg );
            }
            return false;
        }
        return true;
    }

    private void initFields() throws Exception {
        JLabel label;

        // These legend labels get fixed text in code rather than text from MessageText.
        label = (JLabel)getField(_jlayout, "labelI");
        label.setText("I:");
        
        label = (JLabel)getField(_jlayout, "labelU");
        label.setText("U:");
        
        label = (JLabel)getField(_jlayout, "labelD");
        label.setText("D:");
        
        label = (JLabel)getField(_jlayout, "labelS");
        label.setText("S:");
        
        _scrollPane = (JScrollPane)getField (_jlayout, "scr_pane" );
		_grid = new JPermissionGrid( parentDialog.getFrame() );

		_grid.getTable().getSelectionModel().addListSelectionListener( this );
        _scrollPane.getViewport().setView( _grid.getTable() );

        _grant = MessageText.getImage(parentDialog.getFrame(),
                                                "IMG_GRANT",
                                                "IMG_PATH_LOADING");

        _withGrant = MessageText.getImage(parentDialog.getFrame(),
                                                    "IMG_WITH_GRANT",
                                                    "IMG_PATH_LOADING");

        label = (JLabel)getField(_jlayout, "pictGrant");
        label.setIcon(new ImageIcon(_grant));

        label = (JLabel)getField(_jlayout, "pictWGrant");
        label.setIcon(new ImageIcon(_withGrant));

        _grantBtn = (JButton)getField(_jlayout, "buttonGrant");
        _grantBtn.addActionListener(this);

        _revokeBtn = (JButton)getField(_jlayout, "buttonRevoke");
        _revokeBtn.addActionListener(this);
        // Revoke starts disabled until a selection event reaches valueChanged.
        _revokeBtn.setEnabled(false);
    }

	/////////////////////////////// Members for GUI management
    private JButton      _grantBtn;
    private JButton      _revokeBtn;
    private JScrollPane  _scrollPane;
	JPermissionGrid _grid;
    private Image        _grant;
    private Image        _withGrant;
    
    /**
     * Becomes false after the first successful fill, so onSetActive loads permissions once per
     * dialog.
     */
    private boolean		_firstTime = true;

	/////////////////////////////// Members for View managment
	private ViewVSO		_viewVSO;
}
