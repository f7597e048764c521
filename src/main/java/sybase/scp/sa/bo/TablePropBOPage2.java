/*
 * Lists a table's columns on a tab page (name with an icon, and type with size) and lets the user
 * choose the primary key. Key membership is held only in each row's icon: the key image marks a
 * key column and the column image marks the rest. _columnVSOs keeps the column objects in row
 * order, so row i belongs to element i. The buttons swap icons, selection changes recompute which
 * buttons are enabled, and onOk reads the icons back into the key column names given to
 * setPrimaryKey. For proxy tables the key buttons stay disabled.
 */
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
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.util.JMultiList;

class TablePropBOPage2 extends ASBOPageBase implements ActionListener, ListSelectionListener
{

	private TableVSO        _tableVSO;

	/**
	 * Filled in the same order as the list rows, so a row index is also an index here.
	 */
	private Vector        _columnVSOs = new Vector();
	/**
	 * Both images are compared by reference in onOk and enableButtons, so every row icon must be
	 * built from these exact Image objects.
	 */
	private Image		  _keyImage;
	private Image		  _colImage;
	/**
	 * Set only when some column is already in the key as the page is built; Remove All uses it to
	 * decide whether clearing the key counts as a change.
	 */
	private boolean		_tableHasKey;

	private JMultiList		_multi_list;
	private JButton           _cb_addToKey;
	private JButton           _cb_removeFromKey;
	private JButton           _cb_removeAll;
	private JButton           _cb_details;
	private JPanel			_panel_list;



	public TablePropBOPage2(BOTabDialogBase parent_dlg) throws Exception
	{
		super(parent_dlg, "prop.TablePropGOPage2", MessageText.getString("MSG_COLUMNS") );
		_tableVSO = (TableVSO)parentDialog.getVSO();
		_panel_list    = (JPanel) getField(_jlayout, "panel_list");
		_cb_addToKey                   = (JButton) getField(_jlayout, "cb_addToKey");
		_cb_removeFromKey              = (JButton) getField(_jlayout, "cb_removeFromKey");
		_cb_removeAll                  = (JButton) getField(_jlayout, "cb_removeAll");
		_cb_details                    = (JButton) getField(_jlayout, "cb_details");


		_multi_list = new JMultiList();
		String headings = MessageText.getString("DISP_NAME_TEXT") + ","
                          + MessageText.getString("DISP_TYPE_TEXT");
		_multi_list.setColumnHeadings(headings);
		_multi_list.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		_multi_list.setColumnWidths("150, 100");
		_multi_list.setFirstColumnHasImage();
		_multi_list.allowMultipleSelections(true);
		_panel_list.add(_multi_list);
		_multi_list.addListSelectionListener(this);

		_cb_addToKey.addActionListener(this);
		_cb_removeFromKey.addActionListener(this);
		_cb_removeAll.addActionListener(this);
		_cb_details.addActionListener(this);



		// With nothing selected, only Remove All starts enabled.
		_cb_addToKey.setEnabled(false);
		_cb_removeFromKey.setEnabled(false);
		_cb_removeAll.setEnabled(true);
		_cb_details.setEnabled(false);


		_keyImage = ((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage("IMG_PKEY");
		_colImage = ((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage("IMG_COLUMN");

		// get the columns
		VSOBaseContainer columns = _tableVSO.getColumns();
		ColumnVSO column = null;
		Enumeration enumeration = columns.open(2);
		JLabel lbl;
		// A null enumeration leaves the list empty, so onOk later clears the key.
		if (enumeration != null)
		{
			while( enumeration.hasMoreElements() )
			{
				lbl = new JLabel();
				column = (ColumnVSO)enumeration.nextElement();
				_columnVSOs.addElement(column);
				if (column.isInPrimaryKey())
				{
					lbl.setText( column.getName() );
					lbl.setIcon( new ImageIcon( _keyImage ) );
					_tableHasKey = true;
				}
				else
				{
					lbl.setText( column.getName() );
					lbl.setIcon( new ImageIcon( _colImage ) );
				}
				// Rows are added in the same order as the column objects stored above.
				_multi_list.addRow( new Object[] { lbl, column.getDatatypeWithSize() });
			}
		}
		try
		{

			if( _tableVSO.getTableType() == TableVSO.ASA_PROXY_EXISTING_TABLE)
			{
				_cb_addToKey.setEnabled(false);
				_cb_removeFromKey.setEnabled(false);
				_cb_removeAll.setEnabled(false);
			}
		}
		catch(Exception e)
		{
			Frame frame = parentDialog.getFrame();
			String s = MessageText.toString(e);

			LogFile.println(s, 2);

			if (frame != null)
			{
				MessageBox.showError(frame, s);
			}
		}
	}

//----------------------------------------------------------------------------
//  Apply changes and return.
//----------------------------------------------------------------------------
	public boolean onOk()
	{
		JLabel lbl;
		ImageIcon icon;
		int i;
		String colname;


		try
		{
			// For example, rows a, b, c with icons key, column, key give the key columns {"a",
			// "c"}; when no row has the key icon, setPrimaryKey gets null.
			int num_rows = _multi_list.getRowCount();
			Vector keycols = new Vector();

			for( i = 0; i < num_rows; i++ )
			{
				colname = ( (ColumnVSO)_columnVSOs.elementAt(i) ).getName();
				lbl = (JLabel)_multi_list.getValueAt( i, 0 );
    	        icon = (ImageIcon)lbl.getIcon();

				if( icon.getImage() == _keyImage )
					keycols.addElement( colname );
			}
			if( keycols.size() > 0 )
			{
				String[]  cols = new String[keycols.size()];

				for( i = 0; i < keycols.size(); i++ )
					cols[i] = (String)keycols.elementAt( i );

				_tableVSO.setPrimaryKey( cols );
			}
			else
				_tableVSO.setPrimaryKey( null );

			// The page's flag follows the table object here and is only ever raised, never
			// cleared.
			if( _tableVSO.isModified() == true )
				setModified(true);
			return true;
		}
		catch(Exception e)
		{

	        Frame frame = getFrame();
			String s = MessageText.toString(e);

			LogFile.println(s, 2);

			if (frame != null)
			{
				MessageBox.showError(frame, s);
			}
			return false;
		}
	}


	public void valueChanged(ListSelectionEvent e)
	{
		// Only events from the list's own selection model update the buttons.
		if (e.getSource() == _multi_list.getSelectionModel())
		{
			enableButtons();
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		Frame			frame;
		ColumnVSO      cvso;
		String			s;

		if (e.getSource() == _cb_addToKey)
		{

			Image iToSet = _keyImage;
			int[] selected_rows = _multi_list.getSelectedRows();



			for( int i = 0; i < selected_rows.length; i++ )
			{
				int row = selected_rows[i];

				cvso = (ColumnVSO)_columnVSOs.elementAt( row );

				try
				{
					// Because iToSet is always the key image here, this only checks that the
					// column does not allow nulls; selected nullable columns are skipped without a
					// message. For example, selecting a NOT NULL "id" and a nullable "note" adds
					// only "id".
					if( iToSet != _keyImage || !cvso.isAllowNulls() )
					{
						JLabel lbl = (JLabel)_multi_list.getValueAt( row, 0);
						lbl.setText( ( (VSOBase)cvso ).getName() );
						lbl.setIcon( new ImageIcon( iToSet ) );
						_multi_list.getComponent().repaint();
					}
				}
				catch( Exception excep )
				{
			        frame = getFrame();
					s = MessageText.toString(excep);

					LogFile.println(s, 2);

					if (frame != null)
					{
						MessageBox.showError(frame, s);
					}

				}
			}
			// The page is marked modified even when every selected row was skipped.
			setModified(true);
			enableApplyButton( true );
			enableButtons();
		}
		else if (e.getSource() == _cb_removeFromKey)
		{

			Image iToSet = _colImage;
			int[] selected_rows = _multi_list.getSelectedRows();

			for( int i = 0; i < selected_rows.length; i++ )
			{
				int row = selected_rows[i];

				cvso = (ColumnVSO)_columnVSOs.elementAt( row );

				try
				{
					// Here iToSet is the column image, so the test always passes and every
					// selected row loses its key icon.
					if( iToSet != _keyImage || !cvso.isAllowNulls() )
					{
						JLabel lbl = (JLabel)_multi_list.getValueAt( row, 0);
						lbl.setText( ( (VSOBase)cvso ).getName() );
						lbl.setIcon( new ImageIcon( iToSet ) );
						_multi_list.getComponent().repaint();
					}
				}
				catch( Exception excep )
				{
			        frame = getFrame();
					s = MessageText.toString(excep);

					LogFile.println(s, 2);

					if (frame != null)
					{
						MessageBox.showError(frame, s);
					}

				}
			}
			setModified(true);
			enableApplyButton( true );
			enableButtons();
		}
		else if (e.getSource() == _cb_removeAll)
		{
			// Every row is reset to the plain column icon whether or not it was in the key.
			int num_rows = _multi_list.getRowCount();
			for( int i = 0; i < num_rows; i++ )
			{
				String name = ( (ColumnVSO)_columnVSOs.elementAt( i ) ).getName();
				JLabel lbl = (JLabel)_multi_list.getValueAt( i, 0);
				lbl.setText( name );
				lbl.setIcon( new ImageIcon( _colImage ) );
				_multi_list.getComponent().repaint();
			}
			// The modified flag is raised only when the table had a key when the page was built.
			if( _tableHasKey == true )
			{
				setModified(true);
				enableApplyButton( true );
			}
			enableButtons();
		}
		else if( e.getSource() == _cb_details)
		{

			int selected_rows[] = _multi_list.getSelectedRows();
			boolean modal = true;

			// One modal details dialog is opened for each selected row in turn, and each window is
			// disposed as soon as its init returns.
			for( int i = 0; i < selected_rows.length; i++ )
			{
				cvso = (ColumnVSO)_columnVSOs.elementAt( selected_rows[i] );
				ColumnDetails dlg = new ColumnDetails( parentDialog.getFrame(), modal, cvso );
				s = MessageText.getString("MSG_COL_DTL").toString();
				dlg.init( s );
				((Window)dlg.getGO()).dispose();		   //Close window

			}
		}
	}

	private void enableButtons()
	{
		Frame			frame;
		JLabel lbl;
		ImageIcon icon;
		String			s;
		// isKeySelected is set when any selected row has the key icon; isNonKeyNotNull is set when
		// any selected row without it disallows nulls, the only case add-to-key accepts.
		boolean		isKeySelected = false;
		boolean		isNonKeyNotNull = false;


		int	selected_rows[] = _multi_list.getSelectedRows();

		for( int i = 0; i < selected_rows.length; i++ )
		{
			int row = selected_rows[i];

			ColumnVSO cvso = (ColumnVSO)_columnVSOs.elementAt( row );

			try
			{
				lbl = (JLabel)_multi_list.getValueAt( row, 0);
   	            icon = (ImageIcon)lbl.getIcon();

				if( icon.getImage() == _keyImage )
					isKeySelected = true;
				else if( !cvso.isAllowNulls() )
					isNonKeyNotNull = true;
			}
			catch( Exception excep )
			{
		        frame = getFrame();
				s = MessageText.toString(excep);

				LogFile.println(s, 2);

				if (frame != null)
				{
					MessageBox.showError(frame, s);
				}

			}
		}
		// Add is enabled only when at least one selected row can join the key, Remove only when
		// one is already in it, and Details whenever anything is selected.
		_cb_addToKey.setEnabled( isNonKeyNotNull );
		_cb_removeFromKey.setEnabled( isKeySelected );
		_cb_details.setEnabled( selected_rows.length > 0 );

	try
	{

		// The proxy check runs after the selection rules so it overrides them; Remove All is
		// disabled here but is never re-enabled here.
		if( _tableVSO.getTableType() == TableVSO.ASA_PROXY_EXISTING_TABLE)
		{
			_cb_addToKey.setEnabled(false);
			_cb_removeFromKey.setEnabled(false);
			_cb_removeAll.setEnabled(false);
		}
	}
	catch(Exception e)
	{
		frame = parentDialog.getFrame();
		s = MessageText.toString(e);

		LogFile.println(s, 2);

		if (frame != null)
		{
			MessageBox.showError(frame, s);
		}
	}
	}
}
