/*
 * Lets the user view and change a column's data type by choosing one of three exclusive sources: a
 * basic domain type with optional width and scale, a user-defined datatype, or a Java class. The
 * constructor wires the layout controls and listeners. The first call to onSetActive fills the
 * three combo boxes and selects the column's current type through populatePage, and only after
 * that does checkForModified compare the controls against the column. itemStateChanged keeps the
 * enabled state of the combos and spin boxes in line with the chosen radio button. onOk writes the
 * selection back to the ColumnVSO only when checkForModified found a difference.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import powersoft.powerj.util.HeapSortableVector;
import powersoft.powerj.util.StringUtility;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.AllJavaClassesCtrVSO;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.DomainDatatypes;
import sybase.scp.sa.so.JavaObjectsCtrVSO;
import sybase.scp.sa.so.UserDatatypeVSO;
import sybase.scp.sa.util.JSpinBox;

class ColumnPropBOPage2 extends ASBOPageBase implements ItemListener {
	// object being managed
	private ColumnVSO _columnVSO;
	// column definition controls
	private JRadioButton _checkbox_basicType;
	private JComboBox _choice_basicType;
	private JSpinBox _JSpinBox_size;
	private JSpinBox _JSpinBox_scale;
	private JPanel _panel_size;
	private JPanel _panel_scale;
	private JRadioButton _checkbox_userType;
	private JComboBox _choice_userType;
	private JRadioButton _checkbox_javaClass;
	private JComboBox _choice_javaClass;
	private DomainDatatypes _baseTypes;
	/**
	 * Maps each user datatype name to its base type; filled in populatePage.
	 */
	private Hashtable _userTypesBaseTypes = new Hashtable();
	/**
	 * Names shown in the basic-type combo, in sorted order. Used to decide whether the current
	 * type is basic, and to drop Java classes that are already basic types.
	 */
	private Vector _baseDatatypes = new Vector();
	/**
	 * User datatype names in load order, searched to detect that the column's current type is a
	 * user type.
	 */
	private Vector _userDatatypes = new Vector();
	private Vector _javaClassDatatypes = new Vector();
	/**
	 * Read once in the constructor. Below 5 the Java class option is disabled and never matched.
	 */
	private int _dbVersion;
	// flag to indicate if the page has been setup yet
	private boolean _firstTime = true;
	/**
	* ColumnPropBOPage2 constructor method.
	*/
	public ColumnPropBOPage2( BOTabDialogBase parent ) throws Exception {
		super( parent, "prop.ColumnPropGOPage2", MessageText.getString("DISP_DATA_TYPE_TEXT"));
		// set VSO connection
		_columnVSO = (ColumnVSO)this.parentDialog.getVSO();
		_baseTypes = ((ASConnection)_columnVSO.getConnection()).getDomainDatatypes();
		_dbVersion = ((ASConnection) _columnVSO.getConnection()).getDatabaseVersion();

		// initialize spin boxes
		_JSpinBox_size = new JSpinBox();
		_JSpinBox_scale = new JSpinBox();

		// set up column definition controls
		_checkbox_basicType = (JRadioButton)getField (_jlayout, "checkbox_basicType");
		_choice_basicType = (JComboBox)getField (_jlayout, "choice_basicType");
		_panel_size = (JPanel)getField (_jlayout, "panel_size");
		_panel_scale = (JPanel)getField (_jlayout, "panel_scale");
		_checkbox_userType = (JRadioButton)getField (_jlayout, "checkbox_userType");
		_choice_userType = (JComboBox)getField (_jlayout, "choice_userType");
		// java class datatype requires version 5 or greater
		_checkbox_javaClass = (JRadioButton)getField (_jlayout, "checkbox_javaClass");
		_choice_javaClass = (JComboBox)getField (_jlayout, "choice_javaClass");

		// add references to item listener
		_checkbox_basicType.addItemListener ( this );
		_choice_basicType.addItemListener ( this );
		_checkbox_userType.addItemListener ( this );
		_choice_userType.addItemListener ( this );
		_checkbox_javaClass.addItemListener ( this );
		_choice_javaClass.addItemListener ( this );

		// make the width and scale spinboxes same color as parent container
		_JSpinBox_size.setBackground(_panel_size.getBackground());
		_JSpinBox_size.setForeground(_panel_size.getForeground());
		_JSpinBox_scale.setBackground(_panel_scale.getBackground());
		_JSpinBox_scale.setForeground(_panel_scale.getForeground());

		// add spin boxes to panels
		_panel_size.add (_JSpinBox_size);
		_panel_scale.add (_JSpinBox_scale);

		// When isConnectionIQ is true, the radio buttons and the basic-type combo are disabled so
		// the type source cannot be switched.
		if ( ((ColumnProperties) parentDialog).isConnectionIQ()) {
			_checkbox_basicType.setEnabled(false);
			_choice_basicType.setEnabled(false);
			_checkbox_userType.setEnabled(false);
			_checkbox_javaClass.setEnabled(false);
		}
	}
	/**
	* Called by the system when the property page is activated
	*/
	public boolean onSetActive() {
		// Population runs once. _firstTime is cleared only after populatePage returns normally, so
		// after a failure a later activation tries again.
		if (_firstTime) {
			try {
				SCSettings.setCursorBusy(true, parentDialog.getGO());
				try {
					populatePage();
				} finally {
					// The cursor is restored even when populatePage throws, before the outer catch
					// reports the error.
					SCSettings.setCursorBusy(false, parentDialog.getGO());
				}
				_firstTime = false;
			} catch (Exception e) {
				// couldn't initialize dialog
				Frame f = getFrame();
				String s = MessageText.toString(e);
				LogFile.println(s, 2);
				if (f != null) {
					MessageBox.showError(f, s);
				}
			}
		}
		// Reapplied on every activation because populatePage enables the basic-type combo when the
		// current type is basic.
		if ( ((ColumnProperties) parentDialog).isConnectionIQ()) {
			_choice_basicType.setEnabled(false);
		}
		// force garbage collection
		System.gc();
		return true;
	}
	/**
	* Called by the system when the user clicks the OK button.
	*/
	public boolean onOk() {
		// check for modifications
		this.checkForModified();
		// checkForModified has just recomputed the flag. If nothing differs, nothing is written
		// and OK still succeeds.
		if (isModified()) {
			try {
				// Only the branch of the selected radio button is written. Width and scale go out
				// only for types that take them: a type that takes width but not scale sends the
				// datatype and width only.
				if (_checkbox_basicType.isSelected()) {
					String datatype = (String)_choice_basicType.getSelectedItem();
					_columnVSO.setDatatype(datatype);
					// only allow width if the selected datatype takes width
					if (_baseTypes.takesWidthType(datatype))
						_columnVSO.setWidth(_JSpinBox_size.getValue());
					// only allow scale if the selected datatype takes scale
					if (_baseTypes.takesScaleType(datatype))
						_columnVSO.setNumericScale(_JSpinBox_scale.getValue());
				}
				else if (_checkbox_userType.isSelected()) {
					_columnVSO.setDatatype( (String)_choice_userType.getSelectedItem());
				} else if (_checkbox_javaClass.isSelected()) {
					_columnVSO.setDatatype( (String)_choice_javaClass.getSelectedItem());
				}
			} catch (Exception e) {
				// couldn't set attributes
				Frame f = getFrame();
				String s = MessageText.toString(e);
				LogFile.println(s, 2);
				if (f != null) {
					MessageBox.showError(f, s);
				}
				// A failed write returns false so the caller knows OK did not complete.
				return false;
			}
		}
		return true;
	}
	/**
	* support source objects:
	* _checkbox_basicType, _choice_basicType, _checkbox_userType, _checkbox_javaClass
	*/
	public void itemStateChanged(ItemEvent e) {
		// Item events arrive for deselection as well as selection, so each branch acts only when
		// its button is now selected. Each branch enables its own combo and disables the others.
		if (e.getSource() == _checkbox_basicType) {
			if (_checkbox_basicType.isSelected()) {
				_choice_basicType.setEnabled(true);

				// The spin boxes follow the type currently shown in the basic combo. For example,
				// returning to basic re-enables width only if that type takes width.
				_JSpinBox_size.setEnabled( _baseTypes.takesWidthType( (String)_choice_basicType.getSelectedItem()) );
				_JSpinBox_scale.setEnabled( _baseTypes.takesScaleType((String)_choice_basicType.getSelectedItem()) );

				_choice_userType.setEnabled(false);
				_choice_javaClass.setEnabled(false);
			}
		}

		if (e.getSource() == _checkbox_userType) {
			if (_checkbox_userType.isSelected()) {
				_choice_basicType.setEnabled(false);
				_JSpinBox_size.setEnabled(false);
				_JSpinBox_scale.setEnabled(false);

				_choice_userType.setEnabled(true);
				_choice_javaClass.setEnabled(false);
			}
		}

		if (e.getSource() == _checkbox_javaClass) {
			if (_checkbox_javaClass.isSelected()) {
				_choice_basicType.setEnabled(false);
				_JSpinBox_size.setEnabled(false);
				_JSpinBox_scale.setEnabled(false);

				_choice_userType.setEnabled(false);
				_choice_javaClass.setEnabled(true);
			}
		}

		// Changing the basic type re-evaluates whether width and scale apply to the newly chosen
		// type.
		if (e.getSource() == _choice_basicType) {
			_JSpinBox_size.setEnabled( _baseTypes.takesWidthType( (String)_choice_basicType.getSelectedItem()) );
			_JSpinBox_scale.setEnabled( _baseTypes.takesScaleType((String)_choice_basicType.getSelectedItem()) );
		}
		// something was modified
		this.enableApplyButton(true);
	}
	/**
	 * The combos are filled in order basic, user, Java class. Java class filtering reads
	 * _baseDatatypes, so the basic list must be filled first.
	 */
	private void populatePage() throws Exception {
		// fill in basic datatypes combo box
		Enumeration basicDatatypes = DomainDatatypes.getAllDomainTypes();
		HeapSortableVector sortableDatatypes = new HeapSortableVector();
		DefaultComboBoxModel cbm = new DefaultComboBoxModel();
		while(basicDatatypes.hasMoreElements()) {
			String nextElement = (String)(basicDatatypes.nextElement());
			// The "java serialization" domain type is kept out of the basic list.
			if (!nextElement.equals("java serialization"))
				sortableDatatypes.addElement(nextElement);
		}
		// The list is sorted before copying, so the combo and _baseDatatypes share one order.
		sortableDatatypes.heapsort( StringUtility.getCompareRoutine( false ), 0, null);
		for (int i=0 ; i<sortableDatatypes.size() ; i++){
			cbm.addElement((String)sortableDatatypes.elementAt(i));
			_baseDatatypes.addElement((String)sortableDatatypes.elementAt(i));
		}
		_choice_basicType.setModel(cbm);

		// fill in user datatypes combo box
		VSOBaseContainer uts = (VSOBaseContainer)((DatabaseVSO)_columnVSO.getVSOforParent().getVSOforParent().getVSOforParent().getVSOforParent()).getUserDatatypes();
		Enumeration userDatatypes = uts.open(1);
		if (userDatatypes != null) {
			cbm = new DefaultComboBoxModel();
			//Add user types
			while(userDatatypes.hasMoreElements()) {
				UserDatatypeVSO ut = (UserDatatypeVSO) userDatatypes.nextElement();
				cbm.addElement(ut.getName());
				_userTypesBaseTypes.put(ut.getName(), ut.getBaseType());
				_userDatatypes.addElement(ut.getName());
			}
			_choice_userType.setModel(cbm);
		}

		if (_dbVersion < 5)
			// java class datatypes aren't available before version 5
			_checkbox_javaClass.setEnabled(false);
		else {
			// The combo stays hidden while its model is built and is shown again afterwards.
			_choice_javaClass.setVisible(false);
			// fill in java class combo box, hidden while it is being filled.
			// only add classes that don't already exist in the basic types.
			AllJavaClassesCtrVSO javaclasses = (AllJavaClassesCtrVSO) ((JavaObjectsCtrVSO) ((DatabaseVSO) _columnVSO.getVSOforParent().getVSOforParent().getVSOforParent().getVSOforParent()).getItem("Java Objects")).getItem("All Java Classes");
			Enumeration javaClassDatatypes = javaclasses.getAllJavaClassNames();
			if (javaClassDatatypes != null) {
				cbm = new DefaultComboBoxModel();
				while(javaClassDatatypes.hasMoreElements()) {
					String nextElement = (String)(javaClassDatatypes.nextElement());
					// A class name already in the basic list is skipped, so that name can only be
					// matched as a basic type.
					if (_baseDatatypes.indexOf(nextElement) == -1) {
						cbm.addElement(nextElement);
						_javaClassDatatypes.addElement(nextElement);
					}
				}
				_choice_javaClass.setModel(cbm);
			}
			_choice_javaClass.setVisible(true);
		}
		// disable deactivated controls...
		_choice_basicType.setEnabled(false);
		_JSpinBox_size.setEnabled(false);
		_JSpinBox_scale.setEnabled(false);
		_choice_userType.setEnabled(false);
		_choice_javaClass.setEnabled(false);
		// now set current values, if any!
		String currDatatype = _columnVSO.getDatatype();

		// If the basic list is empty, no radio button is selected and all type controls stay
		// disabled.
		if (!_baseDatatypes.isEmpty()) {
			// found the current datatype in the basic datatypes?
			if ( _baseDatatypes.indexOf(currDatatype) != -1 ) {
				_checkbox_basicType.setSelected(true);
				_choice_basicType.setEnabled(true);
				_choice_basicType.setSelectedItem(currDatatype);
				if (_baseTypes.takesWidthType(currDatatype)) {
					_JSpinBox_size.setEnabled(true);
					// Width and scale are cast to int to fit the spin box API.
					_JSpinBox_size.setValue((int)_columnVSO.getWidth());
				}

				if (_baseTypes.takesScaleType(currDatatype)) {
					_JSpinBox_scale.setEnabled(true);
					_JSpinBox_scale.setValue((int)_columnVSO.getNumericScale());
				}
			} else if ( _userDatatypes.indexOf(currDatatype) != -1 ) {
				_checkbox_userType.setSelected(true);
				_choice_userType.setSelectedItem( currDatatype);
				_choice_userType.setEnabled(true);
			} else if ( _dbVersion >= 5 && _javaClassDatatypes.indexOf(currDatatype) != -1 ) {
				_checkbox_javaClass.setSelected(true);
				_choice_javaClass.setSelectedItem( currDatatype);
				_choice_javaClass.setEnabled(true);
			} else {
				// shouldn't ever get this far but just in case
				_checkbox_basicType.setSelected(true);
				_choice_basicType.setEnabled(true);
			}
		}
		// For remote columns every type control is disabled, overriding the state set above, so
		// the type is shown but cannot be edited.
		if (_columnVSO.isRemoteColumn()) {
			_checkbox_basicType.setEnabled(false);
			_choice_basicType.setEnabled(false);
			_JSpinBox_size.setEnabled(false);
			_JSpinBox_scale.setEnabled(false);
			_checkbox_userType.setEnabled(false);
			_choice_userType.setEnabled(false);
			_checkbox_javaClass.setEnabled(false);
			_choice_javaClass.setEnabled(false);
		}
	}
	/**
	 * Resets the modified flag, then sets it when the active branch differs from the column.
	 * Before populatePage has succeeded the flag is left as it was.
	 */
	private void checkForModified() {
		// see if anything on this page has been modified
		// if the page hasn't been built yet, ignore modified checks
		if (!_firstTime) {
			try {
				this.setModified(false);
				if (_checkbox_basicType.isSelected()) {
					if ( !_columnVSO.getDatatype().equals((String)_choice_basicType.getSelectedItem()))
						this.setModified(true);
					// With an empty selection, width and scale are not compared. Otherwise each is
					// compared only if the type takes it; for example, a changed scale is ignored
					// for a type without scale.
					if ( !(_choice_basicType.getSelectedItem()).equals("")) {
						// datatypes have been set...
						if ( _baseTypes.takesWidthType((String)_choice_basicType.getSelectedItem()) )
							if (_columnVSO.getWidth() != _JSpinBox_size.getValue()) {
								this.setModified(true);
							}
						if ( _baseTypes.takesScaleType((String)_choice_basicType.getSelectedItem()) )
							if (_columnVSO.getNumericScale() != _JSpinBox_scale.getValue()) {
								this.setModified(true);
							}
					}
				} else if (_checkbox_userType.isSelected()) {
					// only care if different from previous user datatype
					if( !_columnVSO.getDatatype().equals((String)_choice_userType.getSelectedItem()) )
						this.setModified(true);
				} else if (_checkbox_javaClass.isSelected()) {
					// only care if different from previous javaClass datatype
					if( !_columnVSO.getDatatype().equals((String)_choice_javaClass.getSelectedItem()) )
						this.setModified(true);
				}
			} catch (Exception e) {
				// couldn't check for modifications
				Frame f = parentDialog.getFrame();
				String s = MessageText.toString(e);
				LogFile.println(s, 2);
				if (f != null) {
					MessageBox.showError(f, s);
				}
			}
		}
	}
}
