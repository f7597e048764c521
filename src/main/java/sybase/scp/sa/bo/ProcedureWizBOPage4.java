/*
 * Collects the return type and return name for a new function: the constructor fills a combo box
 * with the built-in domain types plus the database's user datatypes, sorted together, and selects
 * "integer". Each type selection runs setEnabledStates, which shows or hides the size and scale
 * fields and records whether the type takes them. onWizardNext checks the numbers against those
 * flags, builds a type string, and writes type and name into the shared ProcedureVSO. Page 6 later
 * reads the built type back through getReturnType.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import powersoft.powerj.util.SortableVector;
import powersoft.powerj.util.StringUtility;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.DomainDatatypes;
import sybase.scp.sa.so.ProcedureVSO;
import sybase.scp.sa.so.UserDatatypeVSO;

class ProcedureWizBOPage4 extends ASBOPageBase implements ItemListener
{
    private JTextField         _size;
    private JTextField         _scale;
    private JLabel             _sizeLabel;
    private JLabel             _scaleLabel;
    /**
     * Written by setEnabledStates for the selected type and read by onWizardNext, so they always
     * describe the current combo box choice.
     */
    private boolean            _takesWidth;
    private boolean            _takesScale;

    private JComboBox          _typesChoice;
    private DomainDatatypes    _dataTypes;

    /**
     * Both stay empty until onWizardNext succeeds; page 6 shows _rtnType through getReturnType.
     */
    private String						 _rtnType = "";
    private String						 _rtnName = "";

    public ProcedureWizBOPage4(BOTabDialogBase dlg, Image pageImage)
    throws Exception
    {
        super(dlg, "wiz.ProcedureWizGOPage4",pageImage,
              MessageText.getString("MSG_PROC_WIZ_PAGE4"));

	ASConnection conn = (ASConnection)((ProcedureVSO)parentDialog.getVSO()).getConnection();
	_dataTypes  = conn.getDomainDatatypes();

	_typesChoice = (JComboBox)getField(_jlayout, "dataTypeChoice");
	// The listener is attached before the list is filled, so the selection that Swing makes when
	// the first item is added also reaches itemStateChanged.
	_typesChoice.addItemListener(this);

	_size  = (JTextField)getField(_jlayout, "textSize");
	_size.setText("0");
	_scale = (JTextField)getField(_jlayout, "textScale");
	_scale.setText("0");

	_sizeLabel  = (JLabel)getField(_jlayout, "sizeLabel");
	_scaleLabel = (JLabel)getField(_jlayout, "scaleLabel");

	// Built-in and user type names share one vector, so the combo box shows them in a single
	// sorted order rather than in two groups.
	Enumeration      domainList = DomainDatatypes.getAllDomainTypes();
	SortableVector   vector     = new SortableVector();

	while (domainList.hasMoreElements()) {
	    vector.append((String)domainList.nextElement());
	}

	ProcedureWizard wizard = (ProcedureWizard)parentDialog;
	ProceduresCtrBO  pctr = (ProceduresCtrBO)wizard.getParentCtr();
	// This relies on the wizard's parent container having a parent item whose VSO is a
	// DatabaseVSO; any other shape fails the casts and aborts the constructor.
	DatabaseVSO      dso  = (DatabaseVSO)((sctBaseItem)pctr.getParentContainer()).getVSO();
	VSOBaseContainer udt  = (VSOBaseContainer)dso.getUserDatatypes();

	Enumeration userIter = udt.open(1);
	// A null enumeration leaves only the domain types in the list.
	if (userIter != null) {
	    while (userIter.hasMoreElements()) {
		String udtName = ((UserDatatypeVSO)userIter.nextElement()).getName();
		vector.append(udtName);
	    }
	}
	
	vector.setCompareRoutine(StringUtility.getCompareRoutine(false));
	vector.sort();
	for(int i = 0; i < vector.getCount(); i++) {
	    _typesChoice.addItem((String)vector.getElement(i));
	}

	_typesChoice.setSelectedItem(new String("integer"));
	// Called directly so the fields match the selected item even if setSelectedItem fires no
	// selection event.
	setEnabledStates(this);

	JTextArea tarea = (JTextArea)getField(_jlayout, "multiLineLabel1");
	tarea.setDisabledTextColor(SystemColor.windowText);
    }

    public boolean onSetActive()
    {
	// Returns page 1's function flag as this page's activation result, which ties the return-type
	// step to functions.
	ProcedureWizBOPage1 bo = (ProcedureWizBOPage1)parentDialog.getPage(1);
	return bo.isFunction();
    }
      
    public boolean onWizardNext()
    {
	try {
	    // Both fields are parsed even when hidden; they start as "0", so a hidden field parses
	    // cleanly. Non-numeric text throws, and the catch below reports it and returns false.
	    // Negative numbers are raised to 0, so "-3" becomes 0.
	    long size  = Long.valueOf(_size.getText().trim()).longValue();
	    long scale = Long.valueOf(_scale.getText().trim()).longValue();
	    if (size < 0)  size = 0;
	    if (scale < 0) scale = 0;

	    // The check applies only to types that take a scale: size 5 with scale 7 stops the step
	    // with an error, while size 5 with scale 2 goes on.
	    if (_takesScale && scale > size) {
		MessageText msg = new MessageText(MessageText.getString("ERR_SCALE_TOO_BIG"));
		MessageBox.showError(getFrame(),msg.toString());
		return false;
	    }

	    String type = (String)_typesChoice.getSelectedItem();
	    // The domain datatype object combines the name, size and scale into one display string,
	    // which becomes both the VSO's return type and this page's stored result.
	    _rtnType = _dataTypes.getDisplayName(type, size, scale);
	    _rtnName = ((JTextField)getField(_jlayout, "variable")).getText();

	    ProcedureVSO dvso = (ProcedureVSO)parentDialog.getVSO();
	    dvso.setReturnName(_rtnName);
	    dvso.setReturnType(_rtnType);

	    return true;
	} catch (Exception ex) {
	    Frame  frame = getFrame();
	    String msg   = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (frame != null) MessageBox.showError(frame, msg);
	    return false;
	}
    }

    // Shows the size and scale fields only for types that take them
    private void setEnabledStates(ProcedureWizBOPage4 iTarget)
    {
	String typeString = (String)_typesChoice.getSelectedItem();
	// Names that are not domain types, such as user datatypes, take neither width nor scale, so
	// every numeric field is hidden for them.
	if (iTarget._dataTypes.isDomainDatatype(typeString)) {
	    iTarget._takesWidth = iTarget._dataTypes.takesWidthType(typeString);
	    iTarget._takesScale = iTarget._dataTypes.takesScaleType(typeString);
	} else {
	    iTarget._takesWidth = false;
	    iTarget._takesScale = false;
	}

	if (iTarget._takesWidth) {
	    iTarget._size.setVisible(true);
	    // Scale is only ever shown alongside size, and the size label reads as precision when
	    // scale is shown and as size otherwise.
	    iTarget._scale.setVisible(iTarget._takesScale);
	    iTarget._scaleLabel.setVisible(iTarget._takesScale);

	    if (iTarget._takesScale) {
		iTarget._sizeLabel.setText(MessageText.getString("MSG_PRECISION_LABEL"));
	    } else {
		iTarget._sizeLabel.setText(MessageText.getString("MSG_SIZE_LABEL"));
	    }
	    iTarget._sizeLabel.setVisible(true);
	} else {
	    iTarget._size.setVisible(false);
	    iTarget._sizeLabel.setVisible(false);
	    iTarget._scale.setVisible(false);
	    iTarget._scaleLabel.setVisible(false);
	}
    }

    public String getReturnType()
    {
	return _rtnType;
    }

    public String getReturnName()
    {
	return _rtnName;
    }

    public void itemStateChanged(ItemEvent ie)
    {
	// Only SELECTED events are handled, so the paired DESELECTED event for the old item does not
	// recompute the states a second time.
	if (ie.getSource() == _typesChoice && ie.getStateChange() == ie.SELECTED) {
	    setEnabledStates(this);
	}
    }
}
