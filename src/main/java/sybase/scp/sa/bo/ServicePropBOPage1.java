/*
 * Shows a service's display name, type and status, and lets the user pick one of three startup
 * modes with radio buttons. The constructor takes the value object and business object from the
 * parent dialog and listens to the buttons. onInitDialog fills the text areas and selects the
 * button for the stored startup code. Any button click marks the page modified, and onOk writes
 * the chosen mode back only when the page is modified.
 */
package sybase.scp.sa.bo;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;

class ServicePropBOPage1 extends ASBOPageBase
		implements ActionListener {

	private ServiceBO	 		_bo;
	private ServiceVSO			_vso;
	
	/**
	 * Java runs these initializers after the superclass constructor returns, so getField finds the
	 * controls in the layout as that constructor left it.
	 */
	private JTextArea			_nameField			= (JTextArea)this.getField( _jlayout, "jtexta_1" );
	private JTextArea			_typeField			= (JTextArea)this.getField( _jlayout, "jtexta_5" );
	private JTextArea			_statusField		= (JTextArea)this.getField( _jlayout, "jtexta_7" );	

	private JRadioButton		_automaticButton	= (JRadioButton)this.getField( _jlayout,
														"jradiob_1" );
	private JRadioButton		_manualButton		= (JRadioButton)this.getField( _jlayout, 
														"jradiob_2" );
	private JRadioButton		_disabledButton		= (JRadioButton)this.getField( _jlayout,
														"jradiob_3" );
	
	
	/**
	 * After the lookups, it gives all eight text areas the window text color for disabled text,
	 * including the five not kept in fields, so disabled text is not greyed out.
	 */
	public ServicePropBOPage1( BOTabDialogBase tabDialog, String tabTitle )
			throws Exception {
		super( tabDialog, "prop.ServicesPropGOPage1", tabTitle,
			MessageText.getString( "MSG_GENERAL" ) );
			
		// Both casts throw ClassCastException if the parent dialog holds another kind of value
		// object or item.
		_vso = (ServiceVSO)parentDialog.getVSO();
		_bo = (ServiceBO)parentDialog.getBOItem();
		
		_automaticButton.addActionListener( this );
		_manualButton.addActionListener( this );
		_disabledButton.addActionListener( this );
		
		((JTextArea)getField( _jlayout, "jtexta_1" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_2" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_3" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_4" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_5" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_6" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_7" )).setDisabledTextColor( SystemColor.windowText );
		((JTextArea)getField( _jlayout, "jtexta_8" )).setDisabledTextColor( SystemColor.windowText );
	}
	
	
	public void onInitDialog( ) {
		_nameField.setText( _vso.getDisplayName( ) );
		_typeField.setText( _bo.getTypeName() );
		_statusField.setText( _bo.getStatusName() );
		
		// startup codes: 2 = automatic, 3 = manual, 4 = disabled
		switch ( _vso.getServiceStartup() ) {
			// A code that matches none of the three cases leaves every button's selection
			// unchanged.
			case ServiceVSO.AUTOMATIC:
				_automaticButton.setSelected( true );
				break;
			case ServiceVSO.MANUAL:
				_manualButton.setSelected( true );
				break;
			case ServiceVSO.DISABLED:
				_disabledButton.setSelected( true );
				break;
		}
	}
	
	
// ActionListener
	
	public void actionPerformed( ActionEvent event ) {
		// Clicking a button that is already selected still marks the page modified.
		if ( (event.getSource() == _automaticButton) ||
			 (event.getSource() == _manualButton) ||
			 (event.getSource() == _disabledButton) ) {
			setModified( true );
			enableApplyButton( true );
		}
	}


// ASBOPageBase
	
	public boolean onOk( ) {
		// An unmodified page leaves the stored startup code alone; otherwise anything but
		// automatic or manual is saved as disabled.
		if ( isModified() ) {
			// save data:
			if ( _automaticButton.isSelected() )
				_vso.setServiceStartup( ServiceVSO.AUTOMATIC );
			else if ( _manualButton.isSelected() )
				_vso.setServiceStartup( ServiceVSO.MANUAL );
			else
				_vso.setServiceStartup( ServiceVSO.DISABLED );
		}
		// Always returns true, since a radio choice needs no check.
		return( true );
	}

}
