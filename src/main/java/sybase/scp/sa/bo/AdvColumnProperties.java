/*
 * Tab dialog for a column's advanced properties. init builds both pages but adds only one: the IQ
 * page for an IQ connection, otherwise the standard page. onOk lets the base dialog finish,
 * deploys the ColumnVSO when the dialog was created to deploy on OK, then closes and records that
 * the dialog was not cancelled. The dialog listens to the VSO's events from construction until OK
 * or Cancel removes it.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ColumnVSO;

public class AdvColumnProperties
	extends ASBOTabDialogBase
		implements SOEventListener
{
	private VSOBase _parentVSO;	//this dialog deploys the VSO
	private boolean	_deployOnExit;//is this immediate or deferred mode of deployment
	/**
	 * Starts true, so a dialog that never completes a successful OK reports that it was cancelled.
	 */
	private boolean _wasCancelled = true;

/**
 * CTOR
 */
public AdvColumnProperties( Frame parent, boolean modal,
							 VSOBase columnVSO,
							 boolean deployOnOK )
{
	super( parent, modal, 2 );
	_parentVSO = columnVSO;
	_deployOnExit = deployOnOK;
	setVSO( columnVSO );
	columnVSO.addSOEventListener( this );
	setExtensionRegister( ExtensionInfo.AdvColumnPR );
}
/**
 *							INITIALIZE
 */
public void init( String title, boolean allowsNull, String columnDatatype )
{
	try
	{
		setActionButtons( false );

		// Both pages are built before the connection type is checked; only the one matching the
		// connection is added before render.
		AdvColumnPropBOPage bopgAdvCol = new AdvColumnPropBOPage(
												this,allowsNull, columnDatatype );
		AdvColumnPropIQBOPage iqbopgAdvCol = new AdvColumnPropIQBOPage( this,
												allowsNull, columnDatatype );


		initialize( title );
		if (((ASConnection)_parentVSO.getConnection()).isConnectionIQ())
		    addBOPage( iqbopgAdvCol );
		else
		    addBOPage( bopgAdvCol );
		render();
	}
	catch ( Exception e )
	{
		Frame frame = getFrame();
		String msg = MessageText.toString( e );
		LogFile.println( msg, 2 );
		if ( frame != null )
			MessageBox.showError( frame, msg );
	}
}

public boolean onOk ()
{
	if ( super.onOk() )
	{
		try
		{
			// Deployment happens only in deploy-on-OK mode; otherwise the edited VSO is left for
			// the caller to deploy.
			if ( _deployOnExit )
				((ColumnVSO)getVSO()).deploy();
			super.closeDialog();
			_wasCancelled = false;
			_parentVSO.removeSOEventListener( this );
			return ( true );
		}
		catch (Exception e)
		{
			Frame frame = getFrame();
			String msg = MessageText.toString( e );
			LogFile.println( msg, 2 );
			if ( frame != null )
				MessageBox.showError( frame, msg );
		}
	}
	// The listener is removed whether OK succeeds or fails.
	_parentVSO.removeSOEventListener( this );
	return ( false );
}

public boolean onCancel ()
{
	if ( super.onCancel() )
	{
		super.closeDialog();
		_wasCancelled = true;
		_parentVSO.removeSOEventListener( this );
		return ( true );
	}
	_parentVSO.removeSOEventListener( this );
	return ( false );
}

public void onNotifySOEvent( SOEvent event )
{
	// Events 2 and 3 are only logged; the dialog takes no other action on them.
	if ( event.getEventID() == 2 )
	{
		LogFile.println( "Properties sheet: SO removed!" );
		return;
	}
	else if ( event.getEventID() == 3 )
	{
		LogFile.println( "Properties sheet: SO Modified!" );
		return;
	}
}

public boolean wasCancelled()
{
	return( _wasCancelled);
}
}
