/*
 * Second wizard page: lists the collations reported through the connection from the wizard's
 * connection page and lets the user pick one. The list is filled on the first activation only,
 * with the database's default collation preselected when present. Both activation and each
 * selection change set or clear bits 0x1000 and 0x100 together, then send the mask to the parent
 * dialog. getCollationLabel turns the chosen entry back into its name.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBCollationVSO;

/**
 *	Collation Wizard Page 2.  The user selects the collation which file represents
 */
class CollationBOPage2 extends  ASBOPageBase implements ListSelectionListener {   
	//components of dialog
	private JList _collationList;
	private boolean _firstTime = true;

	/**
	 * Indexes into each String array the collation enumeration returns: name first, description
	 * second.
	 */
	public int COL_NAME = 0;
	public int COL_DESC = 1;

	/**<pre>
	 * constuctor
	 */
	public CollationBOPage2(BOTabDialogBase tabDialog, Image cbImage) throws Exception {

		super(tabDialog, "wiz.CollateWizGOPage2", cbImage, 
			MessageText.getString("MSG_COLLATION_WIZ_PAGE2"));
					
		_collationList = (JList) getField(_jlayout, "lb_collations");
		_collationList.addListSelectionListener(this);
		
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		// set disabled text to normal text color
		JTextArea mlabel = (JTextArea) getField(_jlayout, "mlabel_1");
		mlabel.setDisabledTextColor(java.awt.SystemColor.windowText);
	} 

	public boolean onSetActive() {

		// Later activations keep the list and selection the user already has.
		if (!_firstTime) {
			return true;
		}

		try {
			// The connection comes from the page at index 2 of the parent dialog, which must be a
			// WizConnBOPage.
			WizConnBOPage wizConn = (WizConnBOPage) parentDialog.getPage(2);
			CollationWizard wiz = (CollationWizard) parentDialog;

			DBCollationVSO col = (DBCollationVSO) wiz.getVSO();
			ASConnection conn = wizConn.getConnection();

			Enumeration e = col.getCollationList(conn);
			int index = 0;
			int selectedIndex = -1;
			Vector v = new Vector();
			String defaultCol = col.getDefaultCollation(conn);
			while (e.hasMoreElements()) {
				String[] sarr = (String[]) e.nextElement();
                v.addElement(sarr[COL_NAME] + ", " + sarr[COL_DESC]);
                // If several entries match the default name, the last one is selected.
                if (sarr[COL_NAME].equals(defaultCol)) {
                    selectedIndex = index;
				}

				index++;	
			}

			_collationList.setListData(v);
			if (selectedIndex != -1) {
				_collationList.setSelectedIndex(selectedIndex);
			}

			// Cleared only after the list is filled, so a failure above leaves it true and the
			// next activation tries again.
			_firstTime = false;
    		
			if (_collationList.getSelectedIndex() >= 0) {
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			} else {
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}

			this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
			
		} catch (Exception ex) {
            LogFile.println(ex.getLocalizedMessage());

			Frame frame = getFrame();
    

			String s = MessageText.toString(ex);
			LogFile.println(s, 2);

			if (frame != null) {
				MessageBox.showError(frame, s);
			}
		}

		// Returns true whether or not loading failed.
		return true;
	}

	public String getCollationLabel() {
		String s = (String) _collationList.getSelectedValue();
		// Entries read "name, description", so "abc, Some text" yields "abc"; the text before the
		// first comma is returned.
		return s.substring(0, s.indexOf(','));
	}

	//Interface
	public void valueChanged(ListSelectionEvent lse) {
		if (_collationList.getSelectedIndex() >= 0) {
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		} else {
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}

        this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
}
