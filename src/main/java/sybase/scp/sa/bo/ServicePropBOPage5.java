package sybase.scp.sa.bo;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scp.sa.MessageText;

/**
 * Polling page. The interval is entered in seconds and stored in ServicesCtrBO in milliseconds.
 */
class ServicePropBOPage5 extends ASBOPageBase implements ActionListener, DocumentListener
{

	// we do not need the vso.
	private ServicesCtrBO	_ctrBO;

	// dialog controls.
	private	JRadioButton	_noPoll;
	private	JRadioButton	_doPoll;
	private JTextField		_pollTime;

	private int				_intPollTime;					// entered value, in seconds.

	public ServicePropBOPage5( BOTabDialogBase Parent ) throws Exception
	{
		super( Parent, "prop.ServicesPropGOPage5", MessageText.getString( "MSG_POLLING" )  );

		// -1 marks polling off; getDelayValue then returns -1000.
		_intPollTime = -1;

		_noPoll = ( JRadioButton ) getField( super._jlayout, "jradiob_1" );
		_doPoll = ( JRadioButton ) getField( super._jlayout, "jradiob_2" );
		_pollTime = ( JTextField ) getField( super._jlayout, "jtextf_1" );
		_noPoll.addActionListener( this );
		_doPoll.addActionListener( this );

		// get the parent from which we get all our info.
		_ctrBO = ( ServicesCtrBO ) parentDialog.getBOItem().getParentContainer();

		// the textAreas are displayed in a color justlike the main background color. This
		// code makes sure that the windows text color is used when not enabled.
		((JTextArea) getField( super._jlayout, "jtexta_1") ).setDisabledTextColor( SystemColor.windowText );
		((JTextArea) getField( super._jlayout, "jtexta_2") ).setDisabledTextColor( SystemColor.windowText );

	}

	public void onInitDialog()
	{
		// check the polling state and select the appropriate radio button.
		if ( _ctrBO.isPolling() )
		{
			_doPoll.setSelected( true );
			// Converts milliseconds to whole seconds, truncating: 3000 gives "3" and 1500 gives
			// "1". The page's value starts from the same figure, so an OK that leaves this page
			// untouched keeps polling at that delay.
			_intPollTime = _ctrBO.getTimerDelay() / 1000;
			_pollTime.setText( String.valueOf( _ctrBO.getTimerDelay() / 1000 ) );
		}
		else
		{
			_noPoll.setSelected( true );
			_pollTime.setEnabled( false );
			_pollTime.setText( new String() );
		}

		// Attached after the initial text is set, so that text does not mark the page modified.
		_pollTime.getDocument().addDocumentListener( this );
	
	}

	public void actionPerformed( ActionEvent  e )
	{
		if ( e.getSource() == _noPoll )
		{
			_pollTime.setEnabled( false );
			setModified( true );
			enableApplyButton( true );
		}
		else if ( e.getSource() == _doPoll )
		{
			_pollTime.setEnabled( true );
			_pollTime.requestFocus();
			setModified( true );
			enableApplyButton( true );
		}
	}

	public void changedUpdate( DocumentEvent  e )
	{
		setModified( true );
		enableApplyButton( true );
	}

	public void insertUpdate( DocumentEvent  e )
	{
		changedUpdate( e );
	}

	public void removeUpdate( DocumentEvent e )
	{
		changedUpdate( e );
	}

	/**
	 * Converts seconds to milliseconds, so 5 gives 5000. It reflects the delay shown when the page
	 * opened until onOk parses an edit.
	 */
	public int getDelayValue()
	{
		return _intPollTime * 1000;
	}

	public boolean onOk()
	{
		if (isModified() )
		{
			String		delayStr = new String();

			if ( _doPoll.isSelected() )
			{
				try
				{
					// Zero or negative values parse fine here. ServiceProperties treats any delay
					// of 0 or less as polling off.
					_intPollTime = new Integer( _pollTime.getText() ).intValue();
				}
				catch ( NumberFormatException e )
				{
					delayStr = MessageText.getString( "ERR_NOT_VALID_INTEGER" );
					MessageBox.showError( this.getFrame(), delayStr );
					return false;
				}
			}
			else
				_intPollTime = -1;

		}

		return true;
	}


}
