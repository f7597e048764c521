/*
 * Builds a five-page property dialog for one service and, on OK, applies the polling page's delay
 * to the parent container's timer, records it in the profile, and deploys the service. init
 * creates the pages, initializes the dialog and loads the VSO, then adds and renders the pages.
 * onOk calls the base onOk first, and its result gates all saving and is passed on when the event
 * hook is released.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceException;

public class ServiceProperties	extends ASPropertiesBase
{

	public ServiceProperties( java.awt.Frame Parent, boolean Modal, sctBaseItem BoItem )
	{
		super( Parent, Modal, BoItem );
	}


	public void init( String Caption )
	{
		try
		{
			// allocate all the pages and initialize them.
			ServicePropBOPage1  servicePage1 = new ServicePropBOPage1( this, "IMG_SERVICE_LARGE" );
			ServicePropBOPage2  servicePage2 = new ServicePropBOPage2( this );
			ServicePropBOPage3  servicePage3 = new ServicePropBOPage3( this );
			ServicePropBOPage4	servicePage4 = new ServicePropBOPage4( this );
			ServicePropBOPage5	servicePage5 = new ServicePropBOPage5( this );

			super.initialize( Caption );
			getVSO().load( true );

			// Now add the pages to the dialog and render them.
			this.addBOPage( servicePage1 );
			this.addBOPage( servicePage2 );
			this.addBOPage( servicePage3 );
			this.addBOPage( servicePage4 );
			this.addBOPage( servicePage5 );

			render();

		}

		catch( Exception ex )
		{
			// display error message
			Frame frame = getFrame();
			// Any failure while building the dialog is logged at level 2 and shown only when a
			// frame exists.
			String	err = MessageText.toString( ex );
			LogFile.println( err, 2 );

			if( frame != null )
				MessageBox.showError( frame, err );
		}
	}


	/*****************************************************************************
	* Pressed on OK --> Save all data
	*****************************************************************************/
	public boolean onOk()
	{
		// The cast relies on page 5 being the ServicePropBOPage5 added in init.
		ServicePropBOPage5	poll = (ServicePropBOPage5) this.getPage( 5 );
		String		delayStr = new String();

		boolean ok = super.onOk();

		if ( ok && isModified() )
		{
			// A "no polling" choice gives -1 seconds, so -1000 here, and the timer stops; delayStr
			// stays empty, which InitializeTimer later reads as not polling.
			if ( poll.getDelayValue() > 0 )
			{
				// Stored in milliseconds: 5 seconds saves "5000", which InitializeTimer parses
				// back as the delay.
				delayStr = String.valueOf( poll.getDelayValue() );
				((ServicesCtrBO) getBOItem().getParentContainer()).setTimer( poll.getDelayValue() );
				((ServicesCtrBO) getBOItem().getParentContainer()).startTimer();
			}
			else
				((ServicesCtrBO) getBOItem().getParentContainer()).stopTimer();
			( ( sctBaseItem ) getBOItem().getParentContainer() ).getProvider().getProfile().writeString( ServicesCtrBO.TIMER_LABEL, delayStr );
			
			try
			{
				// deploy the service through the vso.
				getVSO().deploy();
			}
			catch( ServiceException ex )
			{
				// Display select error message
				String err = new String();

				// Error ID -4 gets its own message; all other IDs go through
				// ServiceBO.errorCodeToString.
				if( ex.getErrorID() == -4 )
					err = MessageText.getString( "ERR_SERVICE_CANNOT_RECONFIGURE" );
				else
					err = ServiceBO.errorCodeToString( ex.getErrorID() );

				MessageBox.showError( getFrame(), err );
			}
			catch( Exception ex )
			{
				// display error message
				Frame frame = getFrame();
				String	err = MessageText.toString( ex );
				LogFile.println( err, 2 );

				if( frame != null )
					MessageBox.showError( frame, err );
			}

		}

		// Release the SO event hook.
		releaseSOEventHook( ok );

		return ok;
	}

}
