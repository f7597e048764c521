/*
 * Shows, on a tab page, the tables and indexes that a dbspace contains. Each row has two columns:
 * the name with an icon, and a type label. Two check boxes filter the rows. The constructor checks
 * the dialog's value object, builds the multi-column list inside the layout's panel, and fills it
 * once. Toggling either check box rebuilds the whole list from the value object's current table
 * and index lists. Tables are always added before indexes.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBSpaceVSO;
import sybase.scp.sa.util.JMultiList;

class DbSpacePropBOPage2 extends ASBOPageBase
	implements ActionListener, ItemListener, ListSelectionListener
{
	private JMultiList	_multiList;
	private JPanel		_list_panel;

	private JCheckBox	_tablesBtn;
	private JCheckBox	_indexesBtn;
	private JButton		_propBtn;

	public DbSpacePropBOPage2 (BOTabDialogBase dlg) throws Exception
	{
	    super (dlg, "prop.DBSpacePropGOPage2", MessageText.getString("MSG_CONTAINS"));

		// The casts to DBSpaceVSO in itemStateChanged and fillList depend on this check; any other
		// value object stops construction with SCInternalException.
		if (!((parentDialog.getVSO()) instanceof DBSpaceVSO)) {
	    	throw new SCInternalException ();
	    }

	    _list_panel				   = (JPanel) getField (_jlayout, "panel_list");
		this._multiList 		   = new JMultiList();
			_list_panel.add		   (this._multiList);
		// The headings are comma-separated: name, then type. This matches the two-element rows
		// added later and the two widths given in setColumnWidths.
		String 	heads 			   = new StringBuffer(String.valueOf(MessageText.getString("DISP_NAME_TEXT"))).
								  	  append(",").append(MessageText.getString("DISP_TYPE_TEXT")).
								  	  toString();
					_multiList.		setColumnHeadings(heads);
					_multiList.		getComponent().getTableHeader().setReorderingAllowed(false);
					_multiList.		getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
					_multiList.		setColumnWidths("175, 80");
					// The first cell of every row is a JLabel that carries both the text and the
					// icon, so the list must treat that column as an image column.
					_multiList.		setFirstColumnHasImage();
					_multiList.		allowMultipleSelections(true);

		this._tablesBtn			  = (JCheckBox) getField (_jlayout, "checkbox1");
		// Both boxes start selected, so the first fill shows every table and every index.
		this._tablesBtn.		  setSelected (true);
		this._indexesBtn		  = (JCheckBox) getField (_jlayout, "checkbox2");
		this._indexesBtn.		  setSelected (true);
		this._propBtn			  = (JButton)	getField (_jlayout, "button1");
		this._propBtn.		      setVisible (false);

		_multiList.				   addListSelectionListener (this);
		_tablesBtn.				   addItemListener (this);
		_indexesBtn.			   addItemListener (this);
		_propBtn.				   addActionListener (this);


		// fillList reads both check boxes, so it must run only after they have been fetched from
		// the layout.
		fillList ();
	}

	/**
	 * Events from any source other than the two check boxes are ignored. For example, with 3
	 * tables and 2 indexes, unchecking tables leaves just the 2 index rows.
	 */
	public void itemStateChanged (ItemEvent e)
	{
		if ((e.getSource () != _tablesBtn) &&
			(e.getSource () != _indexesBtn)) {
			return;
		}

		String[] tables;
		String[] indexes;
		int nAll = 0;
		int nSel = 0;

		tables = ((DBSpaceVSO)parentDialog.getVSO()).getTableList ();
		indexes = ((DBSpaceVSO)parentDialog.getVSO()).getIndexList ();
		Image logo_table = ((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage ("IMG_TABLE");
		Image logo_index = ((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage ("IMG_INDEX");

		// Clearing first keeps repeated toggles from piling up duplicate rows.
		_multiList.clear ();
		JLabel l;

		if (_tablesBtn.isSelected ()) {
			for (int i = 0; i < tables.length; i++) {
				l = new JLabel ();
				l.setText (tables[i]);
				// Each row gets its own ImageIcon that wraps the one table image fetched above.
				l.setIcon (new ImageIcon (logo_table));
				_multiList.addRow (new Object[] { l, MessageText.getString("MSG_TABLE_TYPE") });
			}
		}

		if (_indexesBtn.isSelected ()) {
			for (int i = 0; i < indexes.length; i++) {
				l = new JLabel ();
				l.setText (indexes[i]);
				l.setIcon (new ImageIcon (logo_index));
				_multiList.addRow (new Object[] { l, MessageText.getString("MSG_INDEX_TYPE") });
			}
		}
	}

	public void valueChanged (ListSelectionEvent e)
	{
	}

	public void actionPerformed (ActionEvent e)
	{
	    if (e.getSource () == _propBtn) {
        }
	}

	/**
	 * Builds the rows the same way as itemStateChanged, from the value object's table and index
	 * lists as filtered by the two check boxes.
	 */
	private void fillList ()
	{
		String[] tables;
		String[] indexes;
		int nAll = 0;
		int nSel = 0;

		tables = ((DBSpaceVSO)parentDialog.getVSO()).getTableList ();
		indexes = ((DBSpaceVSO)parentDialog.getVSO()).getIndexList ();
		Image logo_table = ((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage ("IMG_TABLE");
		Image logo_index = ((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage ("IMG_INDEX");

		_multiList.clear ();
		JLabel l;

		if (_tablesBtn.isSelected ()) {
			for (int i = 0; i < tables.length; i++) {
				l = new JLabel ();
				l.setText (tables[i]);
				l.setIcon (new ImageIcon (logo_table));
				_multiList.addRow (new Object[] { l, MessageText.getString("MSG_TABLE_TYPE") });
			}
		}

		if (_indexesBtn.isSelected ()) {
			for (int i = 0; i < indexes.length; i++) {
				l = new JLabel ();
				l.setText (indexes[i]);
				l.setIcon (new ImageIcon (logo_index));
				_multiList.addRow (new Object[] { l, MessageText.getString("MSG_INDEX_TYPE") });
			}
		}
	}
}
