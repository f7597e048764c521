/*
 * Builds the constraints tab of the table properties dialog: a list of unique constraints plus a
 * text area holding the table's check clause. The constructor loads the table's existing unique
 * constraints into both the list and a vector shared with the parent dialog, tagging each entry
 * with flag 1. Entries added later carry flag 2 and removed ones carry flag 3. refreshList redraws
 * the list from that vector, and actionPerformed adds or flags entries in it. onOk reports the
 * page modified when any entry is new or removed or the check text changed, and passes changed
 * text to the table object.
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
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.UniqueConstraintVSO;
import sybase.scp.sa.util.JMultiList;

class TablePropBOPage3 extends ASBOPageBase
    implements
        ActionListener,
        ListSelectionListener,
        DocumentListener {

    private TableVSO _tableVSO;
    /**
     * Holds VSOListObject wrappers flagged 1 for loaded, 2 for added and 3 for removed; the list
     * shows one row per entry not flagged 3, in vector order, and the remove handler relies on
     * that order.
     */
    private Vector _uniqueConstraintVSOs;
    private String _initialCheck;

		private JMultiList _multiL_constraints;
		private JButton _cb_new;
		private JButton _cb_remove;
		private JTextArea _texta_checkConstraint;
        private JPanel _multiL_panel;        
        private Image _uniqueConstraintImage;
        private Image _iqImage;

		public TablePropBOPage3(BOTabDialogBase parentDialog) throws Exception {
			super(parentDialog, "prop.TablePropGOPage3", MessageText.getString("MSG_CONSTRAINTS"));

            // Both images come from the provider's registry under the same key; the row-building
            // code below picks one by server type.
            _uniqueConstraintImage = ((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage("IMG_INDEX");
            _iqImage = ((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage("IMG_INDEX");
            _tableVSO = (TableVSO)parentDialog.getVSO();

			// This vector is owned by the parent dialog; both this page and the add-constraint
			// dialog change it in place.
			_uniqueConstraintVSOs = ((TableProperties)parentDialog).getUniqueConstraintVSOs();

			ASConnection conn = (ASConnection)parentDialog.getVSO().getConnection();

			_multiL_panel	= (JPanel)getField(_jlayout, "multiL_panel");
			_cb_new			= (JButton)getField(_jlayout, "cb_new");
			_cb_remove		= (JButton)getField(_jlayout, "cb_remove");
			// Stays disabled until valueChanged sees at least one selected row.
			_cb_remove.setEnabled(false);
			_texta_checkConstraint	= (JTextArea)getField(_jlayout, "texta_checkConstraint");

			_cb_new.addActionListener(this);
			_cb_remove.addActionListener(this);

			_multiL_constraints = new JMultiList();
			_multiL_constraints.allowMultipleSelections(true);
			_multiL_constraints.setColumnHeadings(MessageText.getString("DISP_UNIQUE_CNST"));
			_multiL_constraints.setColumnWidths("250");
			_multiL_constraints.setFirstColumnHasImage();
			_multiL_panel.add(_multiL_constraints);
			_multiL_constraints.addListSelectionListener(this);

			try	{
				VSOBaseContainer ctr;
				Enumeration enumerator = null;

				ctr = _tableVSO.getUniqueConstraints();
				// A null enumeration leaves the list empty, but the check text below is still set
				// up.
				enumerator = ctr.open(1);
				if (enumerator != null)	{
					while (enumerator.hasMoreElements())	{
						Object[] _colobj;
						JLabel _lab = null;

						UniqueConstraintVSO uniqueConstraintVSO = (UniqueConstraintVSO) enumerator.nextElement();
						String constraintCols = uniqueConstraintVSO.getConstraintColumns();

						// On an IQ connection with an IQ table type and delimited-list mode the
						// row gets the IQ image, otherwise the unique-constraint image; both
						// branches show the same column text.
						if((conn.isConnectionIQ())&&((_tableVSO.getServerType().equals("IQ"))||(_tableVSO.getServerType().equals("IQ TABLE")))&& MessageText.isDelimitedList()){
							_lab = new JLabel();
							_lab.setText(constraintCols);
							_lab.setIcon(new ImageIcon(_iqImage));
						}else{
							_lab = new JLabel();
							_lab.setText(constraintCols);
							_lab.setIcon(new ImageIcon(_uniqueConstraintImage));
						}

						_colobj = new Object[]{_lab};
						_multiL_constraints.addRow(_colobj);
						// existing constraints are flagged with 1
						_uniqueConstraintVSOs.addElement(new VSOListObject(uniqueConstraintVSO, 1));
					}
				}
			// With no check clause, an empty template is shown. _initialCheck keeps the shown text,
			// then the text last sent, so onOk writes the clause only when the user changed it. Leaving the template
			// untouched never sets a check.
			if(_tableVSO.getCheck().equals(""))
				_initialCheck = "CHECK (   )";
			else
				_initialCheck = _tableVSO.getCheck();

			_texta_checkConstraint.setText(_initialCheck);
	        // The listener is attached after setText, so loading the initial text does not mark
	        // the page modified.
	        _texta_checkConstraint.getDocument().addDocumentListener(this);

			// for alter table disable the constraints list
			if (_tableVSO.getTableType() == TableVSO.ASA_PROXY_EXISTING_TABLE) {
				_multiL_constraints.setEnabled(false);
				_cb_new.setEnabled(false);
				_cb_remove.setEnabled(false);
				_texta_checkConstraint.setEnabled(false);
			}

			} catch(Exception ex) {
				// A failure while loading is logged at level 2 and shown in a message box only
				// when the page has a frame; construction still completes.
				Frame frame = getFrame();
				String msg = MessageText.toString(ex);
				LogFile.println(msg, 2);
				if (frame != null)
					MessageBox.showError(frame, msg);
			}
		}


		/**
		 * Rebuilds every row from the shared vector, so row i matches the i-th entry not flagged
		 * 3, which the remove handler's lookup assumes. Entries flagged 2 show the columns pending
		 * on the object rather than the stored ones.
		 */
		public void refreshList() {
			_multiL_constraints.clear();
			ASConnection conn = (ASConnection)parentDialog.getVSO().getConnection();
			for (int ii = 0; ii < _uniqueConstraintVSOs.size(); ++ii)	{
				VSOListObject listObj = (VSOListObject) _uniqueConstraintVSOs.elementAt(ii);

				// skip deleted constraints
				if (listObj.getFlags() == 3)
					continue;

				UniqueConstraintVSO vso = (UniqueConstraintVSO) listObj.getListObject();

				try	{
					String constraintCols;
					// new constraints
					if (listObj.getFlags() == 2)
						constraintCols = vso.getNewConstraintColumns();
					else
						constraintCols = vso.getConstraintColumns();

					Object[] _colobj;
					JLabel _lab = null;

					if((conn.isConnectionIQ())&&((_tableVSO.getServerType().equals("IQ TABLE"))||(_tableVSO.getServerType().equals("IQ")))&&MessageText.isDelimitedList()){
						_lab = new JLabel();
						_lab.setText(constraintCols);
						_lab.setIcon(new ImageIcon(_iqImage));
					}else{
						_lab = new JLabel();
						_lab.setText(constraintCols);
						_lab.setIcon(new ImageIcon( _uniqueConstraintImage));
					}

					_colobj = new Object[]{_lab};

					_multiL_constraints.addRow(_colobj);
				}
				catch(Exception ex) {
					Frame frame = getFrame();
					String msg = MessageText.toString(ex);
					LogFile.println(msg, 2);
					if (frame != null)
						MessageBox.showError(frame, msg);
				}
			}
		}

		/**
		 * Return true if the OK button was successful. 
		 */
		public boolean onOk(){
			String _checkConstraint;
			
			try {		
				// Starts unmodified, so the result reflects only the entry flags and the
				// check-text comparison below; edits flagged earlier by the document listener are
				// recomputed here.
				setModified(false);
				
				// Check for deleted or new constraints.
				for (int ii = 0; ii < _uniqueConstraintVSOs.size(); ++ii)	{
					VSOListObject listObj = (VSOListObject) _uniqueConstraintVSOs.elementAt(ii);
					int flags = listObj.getFlags();

					if ((flags==3)||(flags==2)){
						setModified(true);
					}
				}

				_checkConstraint = _texta_checkConstraint.getText();
				if(!_checkConstraint.equals(_initialCheck)){
					_tableVSO.setCheck(_checkConstraint);
					_initialCheck = _checkConstraint;
					setModified(true);
				}
			} catch(Exception ex) {
				Frame frame = getFrame();
				String msg = MessageText.toString(ex);
				LogFile.println(msg, 2);
				if (frame != null)
					MessageBox.showError(frame, msg);
				// Returning false on any exception tells the dialog that OK did not succeed.
				return false;
			}
			return true;
		}
		
		/** Implementation of ListSelectionListener interface */
		public void valueChanged(ListSelectionEvent e) {
			// Only events from the list's selection model toggle Remove, which stays enabled while
			// one or more rows are selected.
			if (e.getSource() == _multiL_constraints.getSelectionModel()) {
				int[] _selrows = _multiL_constraints.getSelectedRows();
				if (_selrows.length > 0)
					_cb_remove.setEnabled(true);
				else
					_cb_remove.setEnabled(false);
			}
		}

		/** Implementation of ActionListener interface */
		public void actionPerformed(ActionEvent e) {
			
			if (e.getSource() == _cb_new) {
				// If the size differs after the dialog closes, the dialog appended entries to the
				// shared vector; only then is the page marked modified and Apply enabled.
				int origSize = _uniqueConstraintVSOs.size();

				AddUniqueConstraint auc = new AddUniqueConstraint(parentDialog.getFrame(), true, parentDialog.getBOItem(), _uniqueConstraintVSOs);
				auc.init(MessageText.getString("MSG_ADD_UNIQUE_CNST").toString());

		        ((Window)auc.getGO()).dispose();

				refreshList();

				if (origSize != _uniqueConstraintVSOs.size()) {
					setModified(true);
					enableApplyButton(true);
				}
			}

			if (e.getSource() == _cb_remove) {
			
				int[] _selrows = _multiL_constraints.getSelectedRows();
				// Walks the selected indices from the last one back, so removing a row does not
				// shift the rows still to be handled when the selection is in ascending order.
				for (int rowcount = _selrows.length; rowcount > 0; --rowcount)	{
					int index = _selrows[rowcount-1];
					_multiL_constraints.removeRow(index);
					// find the list entry for the row, skipping deleted constraints
					int count = -1, ii;
					// Maps the list row to a vector position: entries flagged 3 are skipped
					// without counting, and every other entry bumps count until count equals
					// index. For example, with flags [1,3,2,1] and row 2, ii 0 counts 0, ii 1 is
					// skipped, ii 2 counts 1, and ii 3 counts 2 and stops, so ii is 3.
					for (ii = 0;(ii < _uniqueConstraintVSOs.size() && (((VSOListObject)
																	_uniqueConstraintVSOs.elementAt(ii)).getFlags()
																	== 3 || ++count != index));
																	++ii);
					VSOListObject listObj = (VSOListObject) _uniqueConstraintVSOs.elementAt(ii);
					// An entry added in this session is dropped outright; a loaded entry stays in
					// the vector, flagged 3, so onOk still sees the removal.
					if (listObj.getFlags() == 2)	{
						_uniqueConstraintVSOs.removeElementAt(ii);
					} else
						listObj.setFlags(3);
				}

				_cb_remove.setEnabled(false);
				setModified(true);
				enableApplyButton(true);
			}		
		}

		/** Implementation of documentListener interface */
		public void changedUpdate(DocumentEvent e) {
			// Any insert, remove or attribute change in the check text marks the page modified and
			// enables Apply, even if the text ends up equal to the original; onOk then decides by
			// comparison.
			setModified(true);
			enableApplyButton(true);
		}
		
		/** Implementation of documentListener interface */
		public void insertUpdate(DocumentEvent e) {
			changedUpdate(e);
		}
		
		/** Implementation of documentListener interface */
		public void removeUpdate(DocumentEvent e) {
			changedUpdate(e);
		}

    }
