/*
 * Advanced column property page for a non-IQ connection. The constructor takes widgets from the
 * "dlg.AdvColumnPropDialog" layout, fills them from the ColumnVSO held by the parent dialog, and
 * applies the enablement rules for the default, computed value, unique, nulls and check
 * constraint. itemStateChanged keeps the default/computed pair and the unique/allows-nulls pair
 * consistent as the user clicks. The OK button marks the page modified, clears that flag when no
 * field differs from the VSO, then calls the parent dialog's onOk. This page's onOk writes the
 * edited values back into the VSO only while the page is modified.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.DomainDatatypes;

class AdvColumnPropBOPage
	extends ASBOPageBase implements ActionListener, ItemListener
{
	/**
	 * Radio button for a literal default; _checkbox_computedValue chooses a computed expression
	 * instead, and whichever one is selected decides which editor's text onOk stores as the
	 * default.
	 */
	private JRadioButton _checkbox_default;
	private JTextField  _textf_default;
	private JButton 	_cb_select;
	private JRadioButton  _checkbox_computedValue;
	private JTextArea	_texta_computedValue;
	private JCheckBox	_checkbox_unique,
						_checkbox_allowsNull;
	private JTextArea 	_checkTextA;
	private JButton 	_cb_ok,
						_cb_cancel;
	/**
	 * Column being edited, taken from the parent dialog's VSO; the constructor throws
	 * SCInternalException when that VSO is not a ColumnVSO.
	 */
	private ColumnVSO	_columnVSO;
	/**
	 * Datatype from the caller, passed unchanged to the default-selection dialog when the select
	 * button is pressed.
	 */
	private String		_columnDatatype;

/**
 * CTOR
 */
public AdvColumnPropBOPage( BOTabDialogBase parent, 
							boolean allowsNull,
							String columnDatatype) 
	throws Exception
{
	super( parent, "dlg.AdvColumnPropDialog", null ); //null BOUpdate
	VSOBase vso = parentDialog.getVSO();
	if ( !(vso instanceof ColumnVSO) )
		throw new SCInternalException();
	else
		_columnVSO = (ColumnVSO)vso;

	_columnDatatype = columnDatatype;
	
	/////////
	//   connect GO to BO fields
	////////
	_checkbox_default = (JRadioButton)getField( _jlayout, "checkbox_default");
	_textf_default = (JTextField)getField( _jlayout, "textf_default" );
	_cb_select = (JButton)getField( _jlayout, "cb_select" );
	_checkbox_computedValue = (JRadioButton)getField(_jlayout, 
										"checkbox_computedValue" );
	_texta_computedValue = (JTextArea)getField(_jlayout, 
							"texta_computedValue" );
	_checkbox_unique = (JCheckBox)getField(_jlayout, "checkbox_unique" );
	_checkbox_allowsNull = (JCheckBox)getField(_jlayout, "checkbox_allowsNull");
	_checkTextA = (JTextArea)getField(_jlayout, "texta_check" );

	_cb_ok = (JButton)getField( _jlayout, "cb_ok");
	_cb_cancel = (JButton)getField( _jlayout, "cb_cancel" );

	JPanel jpane1 = (JPanel)getField( _jlayout, "jpanel_1");	
	JPanel jpane2 = (JPanel)getField( _jlayout, "jpanel_2");	
	EtchedBorder etchb = new EtchedBorder();
	((TitledBorder)jpane1.getBorder()).setBorder(etchb);
	((TitledBorder)jpane2.getBorder()).setBorder(etchb);

	/////////////
	//ACTION LISTENERS
	////////////
	_cb_select.addActionListener( this);
	_cb_ok.addActionListener( this );
	_cb_cancel.addActionListener( this );

	_checkbox_default.addItemListener( this );	
	_checkbox_computedValue.addItemListener( this );
	_checkbox_allowsNull.addItemListener( this);
	
	
	//Init
	ASConnection parentConn = (ASConnection)
					((VSOBase)_columnVSO).getConnection();
	_checkbox_computedValue.setEnabled(false); //ASA<= 4.x does not support
	_texta_computedValue.setEditable(false);									//computed
	if(parentConn.getDatabaseVersion() >= 5) //ASA >= 5.x supports
	{
		if ( _columnVSO.getColumnState() == 1)
		{//can use computed in ADD mode
			_checkbox_computedValue.setEnabled(true);
			_texta_computedValue.setEditable(true);

		}
	}
	
	// The stored default fills only one of the two editors, chosen by the VSO's computed flag, and
	// the other side is disabled so only one kind of default is edited at a time.
	String defVal = _columnVSO.getDefault();
	if(!_columnVSO.getDefaultIsComputedValue() )
	{//Not a computed value
		_checkbox_default.setSelected(true);
		_textf_default.setText( defVal );
		_textf_default.setEnabled(true);
		_cb_select.setEnabled(true);
		_texta_computedValue.setEditable(false);
	}
	else
	{//Is a computed value
		_checkbox_computedValue.setSelected(true);
		_texta_computedValue.setText( defVal );
		// A computed expression stays read-only unless the column state is 1, the same test used
		// by the version check above and by itemStateChanged.
		if(_columnVSO.getColumnState()==1)
			_texta_computedValue.setEditable(true);	
		else
			_texta_computedValue.setEditable(false);	
		_textf_default.setEnabled(false);
		_cb_select.setEnabled(false);
	}
	_checkbox_unique.setSelected( _columnVSO.isUnique());
	
	//Column.isInPrimaryKey check
	if(_columnVSO.isInPrimaryKey())
		_checkbox_allowsNull.setEnabled(false);
	else
	{
		// Unique and allows-nulls exclude each other. Example: isUnique true and allowsNull false
		// gives a disabled nulls box and an enabled unique box, because unique is enabled exactly
		// when allowsNull is false.
		_checkbox_allowsNull.setEnabled( !_columnVSO.isUnique() );
		_checkbox_allowsNull.setSelected( allowsNull );
	}
	
	_checkbox_unique.setEnabled( !allowsNull );
	// The unique listener is added only after its initial selection is set, so that setSelected
	// does not reach itemStateChanged; the allows-nulls listener was added earlier and can fire on
	// its setSelected, which reapplies the same rule.
	_checkbox_unique.addItemListener(this);
	// An empty stored constraint is shown as a CHECK template for the user to fill in.
	if( _columnVSO.getCheck().equals("") )
		_checkTextA.setText( "CHECK (   )" );
	else
		_checkTextA.setText( _columnVSO.getCheck(  ) );


    //EDITABLES
    if ( _columnVSO.isRemoteColumn() )
    {
        // A remote column is shown read-only: every editing control is disabled, while OK and
        // Cancel stay active.
        _checkbox_default.setEnabled( false );
        _textf_default.setEnabled( false );
        _cb_select.setEnabled( false );
        _checkbox_computedValue.setEnabled( false );
        _texta_computedValue.setEnabled(   false );
        _checkbox_unique.setEnabled( false );
        _checkbox_allowsNull.setEnabled( false );
        _checkTextA.setEnabled( false );
    }

}//end CTOR

/**
 * The two radio buttons only switch which default editor is usable; the check-box branch
 * recomputes the unique/nulls exclusion from the current selections.
 */
public void itemStateChanged( ItemEvent i )
{
	Object src = i.getSource();
	if(src.equals( _checkbox_default) )
	{
		_textf_default.setEnabled(true);
		_cb_select.setEnabled(true);
		_texta_computedValue.setEditable(false );
	}
	else if( src.equals(_checkbox_computedValue))
	{
		if ( _columnVSO.getColumnState() == 1)
			_texta_computedValue.setEditable(true);
		else
			_texta_computedValue.setEditable(false);
		_textf_default.setEnabled(false);
		_cb_select.setEnabled(false);
	}
	else if( src.equals( _checkbox_allowsNull) || src.equals(_checkbox_unique))
	{
		// Any exception from the VSO calls is logged and, when a frame exists, shown in an error
		// box; the event itself is not rejected.
		try
		{
			//put in block for  Column.isInPrimaryKey check
			if(_columnVSO.isInPrimaryKey())
				_checkbox_allowsNull.setEnabled(false);
			else
			{
				// Example: checking unique disables nulls, checking nulls disables unique, and
				// with neither checked both stay enabled.
				_checkbox_allowsNull.setEnabled( !_checkbox_unique.isSelected() );
				_checkbox_unique.setEnabled( !_checkbox_allowsNull.isSelected() );
			}
				
		}
		catch( Exception e )
		{
			Frame frame = getFrame();
			String msg = MessageText.toString( e );
			LogFile.println( msg, 2 );
			if ( frame != null )
				MessageBox.showError( frame, msg );
		}
	}
}//itemStateChanged

/**************************************************************************

        ACTIONPERFORMED

***************************************************************************/
public void actionPerformed(ActionEvent e)
{
	Object source = e.getSource();
	if( source.equals( _cb_ok ) )
	{
		try
		{

			// The page is assumed modified and is cleared only when every edited value matches the
			// VSO, so onOk skips writing when nothing changed.
			setModified( true );
			String checkTxt = _checkTextA.getText();
			// A validator result of 2 makes the check text compare as empty, the same case that
			// onOk stores as an empty check.
			if( DomainDatatypes.isConstraintValid( checkTxt) == 2)
			{
				checkTxt= "";
			}
			// Switching between a literal and a computed default counts as a change by itself, so
			// the field comparison is skipped.
			if ( _checkbox_computedValue.isSelected() 
					!= _columnVSO.getDefaultIsComputedValue() )
				;//if this state changes then explicitly modified
			else
			{//now check for modification

				String defVal =	_checkbox_default.isSelected()?
						_textf_default.getText():
						_texta_computedValue.getText();

				// Example: if the default is unchanged, nulls and unique match the VSO and the
				// check text equals the VSO check, setModified(false) follows; any single
				// difference keeps the page modified.
				if( !defVal.equals( _columnVSO.getDefault() ) ||
					_checkbox_allowsNull.isSelected() !=
					 			_columnVSO.isAllowNulls() ||
					_checkbox_unique.isSelected() !=
								 	_columnVSO.isUnique() ||
					!checkTxt.equals( _columnVSO.getCheck() ) )
						;//still modified
				else//not modified
					 setModified( false );
			}
		}
		catch( Exception pe )
		{
			Frame frame = getFrame();
			String msg = MessageText.toString( pe );
			LogFile.println( msg, 2 );
			if ( frame != null )
				MessageBox.showError( frame, msg );
		}

		// Reached even after an exception above, in which case the page stays modified.
		parentDialog.onOk();
	}
	else if( source.equals( _cb_cancel) )
		parentDialog.onCancel();
	else if ( source.equals( _cb_select))
	{
		//Select dialog for default;
		DatatypeDefaultDlg defDlg =
			new DatatypeDefaultDlg (getFrame() );
	
		//Initialize
		String curDefault = _textf_default.getText();
	
		try
		{
			// The dialog is initialised with the datatype and current text, and its window is
			// disposed before the result is read; the chosen default replaces the text field only
			// when the user confirmed.
			defDlg.init( _columnDatatype, curDefault );
			Window defDlgW = (Window)defDlg.getGO();
			defDlgW.dispose();
			
			if( defDlg.clickedOK() )
			{
				_textf_default.setText( defDlg.getFormattedDefault() );
				_textf_default.requestFocus();
			}
		}
		catch ( Exception pe )
		{
			Frame frame = getFrame();
			String msg = MessageText.toString( pe );
			LogFile.println( msg, 2 );
			if ( frame != null )
				MessageBox.showError( frame, msg );
		}
	}
}

/**************************************************************************

        ONOK

***************************************************************************/
public boolean onOk()
{
	// An unmodified page writes nothing and reports success.
	if (isModified())
	{
		try{
			
			String checkTxt = _checkTextA.getText();
			// Validator result 1 stores the text; result 3 shows an error and returns false with
			// the default, nulls and unique unchanged; any other result stores an empty check.
			int validCt = DomainDatatypes.isConstraintValid(checkTxt);
			if( validCt == 1)
			{
				_columnVSO.setCheck(checkTxt);
			}
			else if (validCt == 3)
			{
				MessageText msg = new MessageText( MessageText.getString(
											"ERR_BAD_CHECK") );
				String msgS = msg.toString(); //No parms
				Frame frame = getFrame();
		        LogFile.println( msgS, 2 );
		        if ( frame != null )
		            MessageBox.showError( frame, msgS );
				return false;
			}
			else//no constraint text
				_columnVSO.setCheck("");
				
			// The default comes from whichever editor's radio button is selected, and the computed
			// flag is saved with it so that the constructor later reopens the same editor.
			_columnVSO.setDefault(
					_checkbox_default.isSelected()?
					_textf_default.getText():
					_texta_computedValue.getText()
					);
			_columnVSO.setDefaultIsComputedValue( 
							_checkbox_computedValue.isSelected() );
			
			_columnVSO.setAllowNulls(_checkbox_allowsNull.isSelected() );
			_columnVSO.setUnique(_checkbox_unique.isSelected() );
		}
		catch ( Exception pe )
		{
			Frame frame = getFrame();
			String msg = MessageText.toString( pe );
			LogFile.println( msg, 2 );
			if ( frame != null )
				MessageBox.showError( frame, msg );
			return( false );
		}
	}
	return( true );
}//ONOK
}
