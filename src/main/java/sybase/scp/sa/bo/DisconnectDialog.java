/*
 * Builds a dialog around a single DisconnectDialogBOPage that lists the given connections. init
 * builds, adds and renders the page. onOk and onCancel record which button closed it. The
 * selection getters forward to the page so callers can read the chosen rows afterwards.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

public class DisconnectDialog extends ASBOTabDialogBase
{
	private DisconnectDialogBOPage	         _dlgPage;
	boolean					_okClicked;

	public DisconnectDialog (Frame parent)
	{
		super (parent, true, 2);
	}

	/**
	 * Failures while building the page are logged and shown in an error box, not thrown, so the
	 * caller should check okClicked.
	 */
	public void init (Enumeration dest)
	{
		try {
			setActionButtons (false);
			String  title = MessageText.getString("CONTEXT_MENU_DISCONNECT_TEXT");
			_dlgPage = new DisconnectDialogBOPage (this, dest, title);

			BOPageBase page   = _dlgPage;
			initialize (page.name);
			addBOPage  (_dlgPage);
			render     ();

			// The window is disposed once render returns.
			Window dlg  = (Window) getGO ();
			dlg  .	  dispose ();
		}
		catch (Exception ex)
		{
			Frame f  	  = getFrame ();
			String msg    =  MessageText.toString(ex);

			LogFile.println(msg, 2);

			if (f != null)
			{
				MessageBox.showError(f, msg);
			}
		}
	}

	public boolean onOk ()
	{
		// _okClicked becomes true only when the base class accepts OK.
		if (super.onOk ())
		{
			_okClicked    = true;
			super.        closeDialog();
			return true;
		}
		return false;
	}

	public boolean onCancel ()
	{
		if (super.onCancel ())
		{
			_okClicked    = false;
			super.        closeDialog();
			return true;
		}
		return false;
	}

	public boolean okClicked ()
	{
		return _okClicked;
	}

	/**
	 * Valid only after init has created the page; the row indexes returned here are the ones
	 * getSelectedRowData expects.
	 */
	public int[] getSelectedRows ()
	{
		return _dlgPage.getSelectedRows ();
	}

	public Vector getSelectedRowData (int i)
	{
		return _dlgPage.getSelectedRowData (i);
	}

}
