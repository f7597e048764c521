/*
 * Lets the user pick the events that fire the trigger. The choice is either any mix of insert,
 * update and delete, or "update of" a set of columns chosen from a list filled from the parent
 * table. The two modes exclude each other by enabling and disabling controls, and every checkbox
 * or list change recomputes whether Next is allowed. Later pages read the choice back through
 * getTriggerType and getColumnList.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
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
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TriggerVSO;
import sybase.scp.sa.util.JMultiList;

class TriggerWizBOPage2 extends ASBOPageBase 
						implements ItemListener,
							       ListSelectionListener {
	
	private JCheckBox _insert;
	private JCheckBox _delete;
	private JCheckBox _update;
	private JCheckBox _updateOf;
	private javax.swing.JPanel _colPanel;
	/**
	 * Multi-select list of the table's column names, one labelled row per column with the column
	 * image; its row 0 text is what getColumnList returns.
	 */
	private JMultiList _columns;
	
	public TriggerWizBOPage2(BOTabDialogBase parent, Image image) 
	   throws Exception {
		super(parent, "wiz.TriggerWizGOPage2", image,
			  MessageText.getString("MSG_TRIG_WIZ_PAGE2"));
        
        _insert=(JCheckBox) getField(_jlayout,"_insert");
        _delete=(JCheckBox) getField(_jlayout,"_delete");
        _update=(JCheckBox) getField(_jlayout,"_update");
        _updateOf=(JCheckBox) getField(_jlayout,"_updateOf");
        _colPanel=(JPanel) getField(_jlayout,"jpanel_1");

        
        //add the column JMultiList
        _columns=new JMultiList();
        _columns.allowMultipleSelections(true);
        _columns.setColumnHeadings(MessageText.getString("DISP_COL_NAME_TEXT"));
        _columns.setColumnWidths("150");        
        _columns.setFirstColumnHasImage();
        _colPanel.add(_columns);
        
        
        //get all of the column names for the table                
        TriggersCtrBO parentCtr = 
        	(TriggersCtrBO) ((TriggerWizard) parentDialog).getParentCtr();
        TriggerVSO trigger = 
        	(TriggerVSO) parentDialog.getVSO();
        TableVSO table = 
		    trigger.getParent();
	    ASAProvider prov = 
	    (ASAProvider) parentCtr.getProvider();
	    
        //get the column image
	    Image colImage = prov.getRegisteredImage("IMG_COLUMN");
        
        try {
			VSOBaseContainer columns = 
				(VSOBaseContainer) table.getColumns();
					    
			// A null enumeration leaves the list empty. If an exception occurs partway through, it
			// is logged and shown, and the page keeps whatever rows were already added.
			Enumeration columnEnum = columns.open(2);
			if (columnEnum != null) {
				while (columnEnum.hasMoreElements()) {
					ColumnVSO column = (ColumnVSO) columnEnum.nextElement();
					
					JLabel label = new JLabel();
					label.setText(column.getDisplayName());
					label.setIcon(new ImageIcon(colImage));
					_columns.addRow(new Object [] {label});
				}
			}
		} catch (Exception ex) {
			Frame frame = getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg,2);
			
			if (null != frame) {
				MessageBox.showError(frame,msg);
			}
	    } //end catch
        
        // The list starts disabled and is enabled only while "update of" is checked.
        _columns.setEnabled(false);
        
        //register for item listener
        _insert.addItemListener(this);
        _delete.addItemListener(this);
        _update.addItemListener(this);
        _updateOf.addItemListener(this);    
        
        //register for list selection listener
        _columns.addListSelectionListener(this);
        
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
        _btnLayoutBitMask |= 0x10000;        
	}
	
	public void itemStateChanged(ItemEvent e) {
		// Checking insert, update or delete disables "update of" and the column list. "Update of"
		// is re-enabled only once all three are unchecked again.
		if ((e.getItemSelectable() == _insert) ||
			(e.getItemSelectable() == _update) ||
			(e.getItemSelectable() == _delete)) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				_columns.setEnabled(false);
				_updateOf.setEnabled(false);
			} else {
				if ((_insert.isSelected()) ||
					(_update.isSelected()) ||
					(_delete.isSelected())) {
					//do nothing as the 'updateof' should still be disabled
				} else {
					_updateOf.setEnabled(true);
				}
			}
		} else if (e.getItemSelectable() == _updateOf) {
			// Checking "update of" enables the column list and disables the other three;
			// unchecking it reverses both.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				_columns.setEnabled(true);
				_insert.setEnabled(false);
				_update.setEnabled(false);
				_delete.setEnabled(false);
			} else {
				_columns.setEnabled(false);
				_insert.setEnabled(true);
				_update.setEnabled(true);
				_delete.setEnabled(true);
			}
		}
		
		//enable/disable the next button
		if (_insert.isEnabled()) {
			if ((_insert.isSelected()) ||
				(_update.isSelected()) ||
				(_delete.isSelected())) {
				_btnLayoutBitMask |= 0x1000;						
			} else {
				_btnLayoutBitMask &= (~0x1000);													
			}
		} else {
			int[] rows = _columns.getSelectedRows();
			if ((_updateOf.isSelected()) && (rows.length > 0) ){
				_btnLayoutBitMask |= 0x1000;				
			} else {
				_btnLayoutBitMask &= (~0x1000);													
			}
		}
		
		parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
	}
	
	/**
	 * Repeats the Next rule from itemStateChanged, because selecting or clearing column rows
	 * changes the outcome in "update of" mode without any checkbox event.
	 */
	public void valueChanged(ListSelectionEvent e) {
		//enable/disable the next button
		if (_insert.isEnabled()) {
			if ((_insert.isSelected()) ||
				(_update.isSelected()) ||
				(_delete.isSelected())) {
				_btnLayoutBitMask |= 0x1000;						
			} else {
				_btnLayoutBitMask &= (~0x1000);													
			}
		} else {
			int[] rows = _columns.getSelectedRows();
			if ((_updateOf.isSelected()) && (rows.length > 0) ){
				_btnLayoutBitMask |= 0x1000;				
			} else {
				_btnLayoutBitMask &= (~0x1000);													
			}
		}
		
		parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
	}
	
	//bit flags: 1 = delete, 2 = insert, 4 = update, 8 = update of columns
	public int getTriggerType() {
		// In event mode the result ORs the checked flags; for example, insert plus delete gives
		// INSERT | DELETE. Zero comes back when nothing applicable is checked.
		if (_insert.isEnabled()) {
			int result=0;
			
			if (_insert.isSelected()) {
				result |= TriggerVSO.INSERT;
			}
			if (_update.isSelected()) {
				result |= TriggerVSO.UPDATE;
			}
			if (_delete.isSelected()) {
				result |= TriggerVSO.DELETE;
			}
			return(result);
		}
		// Reached only when insert is disabled, which happens only while "update of" is checked;
		// UPDATE_OF is then returned alone.
		if (_updateOf.isSelected()) {
			return(TriggerVSO.UPDATE_OF);
		}
		return(0);
	}
	
	public String[] getColumnList() {
		String[] rc=null;		
		// Returns null unless "update of" is enabled and checked and at least one row is selected.
		// Otherwise the names come back in the order that getSelectedRows reports them.
		if ((_updateOf.isEnabled()) && (_updateOf.isSelected())) {
			int[] rows = _columns.getSelectedRows();
			if (rows.length > 0) {
				rc=new String[rows.length];
				
				for (int i=0;i<rows.length;i++) {
					int row = rows[i];
					rc[i]=new String(_columns.getStringAt(row,0));
				} //end i				
			}
		}
		return(rc);
	}
}//end class
