/*
 * IQ variant of the advanced column page, built from the "dlg.AdvColumnPropDialogIQ" layout.
 * Instead of defaults, it edits an IQ UNIQUE count beside the unique, allows-nulls and check
 * settings of the parent dialog's ColumnVSO. The constructor loads widgets and values, and
 * itemStateChanged keeps the count field in step with its check box and keeps unique and
 * allows-nulls exclusive. The OK button marks the page modified and calls the parent dialog's
 * onOk, and onOk validates and writes the values into the VSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.editor.EditorComponent;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.SQLLanguage;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.DomainDatatypes;

class AdvColumnPropIQBOPage
	extends ASBOPageBase implements ActionListener, ItemListener
{
	private JCheckBox 	_checkbox_iqUnique, 
						_checkbox_unique,
						_checkbox_allowsNull;
	private JTextField 	_textf_uniqueCt;
	/**
	 * Editor component rather than a plain text area; the constructor sets it to SQLLanguage for
	 * the check text.
	 */
	private EditorComponent 	_checkTextA;
	private JButton 	_cb_ok,
						_cb_cancel;
	private ColumnVSO	_columnVSO;
	private String		_columnDatatype;
	/**
	 * Multi-line label whose disabled text uses the window text colour; for column state 2 it
	 * carries the note that IQ UNIQUE cannot be modified.
	 */
	private JTextArea	_mlabel_1;

/**
 * CTOR
 */
public AdvColumnPropIQBOPage( BOTabDialogBase parent, 
							boolean allowsNull,
							String columnDatatype) 
	throws Exception
{
	super( parent, "dlg.AdvColumnPropDialogIQ", null );
	VSOBase vso = parentDialog.getVSO();
	if ( !(vso instanceof ColumnVSO) )
		throw new SCInternalException();
	else
		_columnVSO = (ColumnVSO)vso;

	_columnDatatype = columnDatatype;
	
	/////////
	//   connect GO to BO fields
	////////
	_checkbox_iqUnique = (JCheckBox)getField( _jlayout, "checkbox_iqUnique" );
	_textf_uniqueCt = (JTextField)getField( _jlayout, "textf_uniqueCt" );
	_checkbox_unique= (JCheckBox)getField( _jlayout,"checkbox_unique" );
	_checkbox_allowsNull = (JCheckBox)getField(_jlayout,
										 "checkbox_allowsNull");
	_checkTextA = (EditorComponent)getField(_jlayout, "texta_check" );
	_checkTextA.setLanguage(SQLLanguage.getName()); 

	_cb_ok = (JButton)getField( _jlayout, "cb_ok");
	_cb_cancel = (JButton)getField( _jlayout, "cb_cancel" );
	_mlabel_1 = (JTextArea) getField( _jlayout, "mlabel_1");
	_mlabel_1.setDisabledTextColor( SystemColor.windowText );

	/////////////
	//ACTION LISTENERS
	////////////
	_cb_ok.addActionListener( this );
	_cb_cancel.addActionListener( this );
	_textf_uniqueCt.addActionListener( this );
	
	//Init
	_textf_uniqueCt.setEditable( false );

	_checkbox_allowsNull.addItemListener(this);
	_checkbox_iqUnique.addItemListener( this );
	// A count already modified in the VSO preselects the box and shows the stored count in an
	// editable field; otherwise the field stays empty and read-only.
	if ( _columnVSO.iqUniqueCountModified() )
	{
		_checkbox_iqUnique.setSelected( true );
		_textf_uniqueCt.setText( _columnVSO.getIQUniqueCount() );
		_textf_uniqueCt.setEditable( true );

	}

	_checkbox_unique.setSelected( _columnVSO.isUnique());
	
	//Column.isInPrimaryKey check
	if(_columnVSO.isInPrimaryKey())
		_checkbox_allowsNull.setEnabled(false);
	else
	{
		_checkbox_allowsNull.setEnabled( !_columnVSO.isUnique() );
		_checkbox_allowsNull.setSelected( allowsNull );
	}
	
	// Nullable columns start with unique disabled, the same exclusion that itemStateChanged
	// maintains later.
	_checkbox_unique.setEnabled( !allowsNull );
	_checkbox_unique.addItemListener(this);
	if( _columnVSO.getCheck().equals("") )
		_checkTextA.setText( "CHECK (   )" );
	else
		_checkTextA.setText( _columnVSO.getCheck(  ) );

	// For column state 2 the IQ UNIQUE box and count field are hidden and locked, but a box
	// already selected from a modified count keeps its selection.
	if ( _columnVSO.getColumnState() == 2 )
	{
		_checkbox_iqUnique.setEnabled( false );
		_checkbox_iqUnique.setVisible( false );
		_textf_uniqueCt.setEditable( false );
		_textf_uniqueCt.setVisible( false );
		_mlabel_1.setText("IQ UNIQUE is not modifiable");
	}

}//end CTOR

public void itemStateChanged( ItemEvent i )
{
	Object src = i.getSource();
	if( src.equals( _checkbox_iqUnique ) )
	{
		if ( _checkbox_iqUnique.isSelected() )
		{
			_textf_uniqueCt.setEditable( true );
			_textf_uniqueCt.requestFocus();
		}
		else
		{
			// Unchecking clears the count, so onOk with the box off resets a previously modified
			// count to null.
			_textf_uniqueCt.setText("");
			_textf_uniqueCt.setEditable( false );
		}
	}
	else if( src.equals( _checkbox_allowsNull) || src.equals(_checkbox_unique))
	{
		try
		{
			//put in block for  Column.isInPrimaryKey check
			if(_columnVSO.isInPrimaryKey())
				_checkbox_allowsNull.setEnabled(false);
			else
			{
				// Recomputed from the current selections: unique checked disables nulls, nulls
				// checked disables unique, and neither checked enables both.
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

			// There is no comparison with the VSO here, so pressing OK leaves the page modified
			// and onOk writes the values each time.
			setModified( true );
			String checkTxt = _checkTextA.getText();
			if( DomainDatatypes.isConstraintValid( checkTxt) == 2)
			{
				checkTxt= "";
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

		parentDialog.onOk();
	}
	else if( source.equals( _cb_cancel) )
		parentDialog.onCancel();
}

/**************************************************************************

        ONOK

***************************************************************************/
public boolean onOk()
{
	if (isModified())
	{
		try{
			
			String checkTxt = _checkTextA.getText();
			// Result 1 stores the text, 3 shows an error and returns false, and any other result
			// stores an empty check.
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
				
			// A checked IQ UNIQUE box needs a non-empty count, otherwise an error is shown and
			// false is returned; the text is stored as typed, with no numeric check here.
			if ( _checkbox_iqUnique.isSelected() )
			{
				String ctS = _textf_uniqueCt.getText();
				if ( ctS.equals( "" ) )
				{
					MessageText msg = new MessageText( MessageText.getString(
												"ERR_IQ_UNIQUE_COUNT_MISSING") );
					String msgS = msg.toString(); //No parms
					Frame frame = getFrame();
			        LogFile.println( msgS, 2 );
			        if ( frame != null )
			            MessageBox.showError( frame, msgS );
					return false;
				}

				_columnVSO.setIQUniqueCount( ctS );
			}
			else if ( _columnVSO.iqUniqueCountModified() )
				_columnVSO.setIQUniqueCount( null );
			// Nulls and unique are written last, so an early return above leaves them unchanged
			// while the check may already be updated.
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
