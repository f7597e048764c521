/*
 * Edits a table in a tab dialog whose single page is created in init, so init must run before the
 * window is shown or closed, since later calls use that page. The constructor keeps the parent
 * container and table object and takes the profile from the parent's provider. Saved geometry is
 * read from the profile key "teposition" before rendering. Window close and cancel are passed on
 * to the page, which decides whether closing goes ahead and releases its objects.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.IScjProfile;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;

public class TableEditor extends ASBOTabDialogBase
{

	public static final int NEW_TABLE = 1;
	public static final int EXISTING_TABLE = 2;
	public static final int EXISTING_TABLE_NEW_COLUMN = 3;
	
	public static final int TABLE_DELETED = 4;
	public static final int TABLE_SAVED = 5;
	public static final int SAVE_ERROR = 6;

	public static final String BASE_TYPE = "0";
	public static final String USER_TYPE = "1";
	public static final String JAVA_TYPE = "2";


	public static final int NUM_OPTIONS = 4;
	public static final String DEFAULT_OPTIONS = "f t t t" ;

	private TableEditBOPage			_dlgPage;
	private sctBaseContainer		_parentCtr;
	private TableVSO				_tableVSO;
	private IScjProfile _profile;
	
	public TableEditor( Frame w, boolean modal, sctBaseContainer parent_ctr, TableVSO tableVSO)
	{
		super(w, modal, 2);
		_parentCtr = parent_ctr;
		_tableVSO = tableVSO;
		setResizable(true);
		// The parent container must also be an sctBaseItem; any other container fails this cast
		// with a ClassCastException while the dialog is being built.
		_profile = ( ( sctBaseItem )parent_ctr ).getProvider().getProfile();
	}

	public void init( String title , int type)
	{
		try
		{
			setActionButtons(false);
			_dlgPage = new TableEditBOPage( this,type, _parentCtr);
			initialize(title);
			addBOPage( _dlgPage);
			Rectangle	r = new Rectangle();

			// The value holds four space-separated integers x, y, width and height; for example
			// "10 20 300 400" gives a 300 by 400 dialog at (10, 20).
			String position = _profile.readString( "teposition" );

			if( position != null )
			{
				StringTokenizer t = new StringTokenizer( position, " " );
				try
				{
					r.x = Integer.parseInt( t.nextToken() );
					r.y = Integer.parseInt( t.nextToken() );
					r.width = Integer.parseInt( t.nextToken() );
					r.height = Integer.parseInt( t.nextToken() );
				}
				catch( Exception e ) {render(); return;} //use default dimensions
				this.setDialogSize( r);
			}



			render();
		}
		catch( Exception e )
		{
			Frame frame = getFrame();

			String s = MessageText.toString(e);

			LogFile.println(s, 2);

			if (frame != null)
			{
				MessageBox.showError(frame, s);
			}
		}
	}

	public void closeWindow()
	{
		super.closeDialog();
	}

	public boolean onWindowDestroy(WindowEvent e)
	{
        // The page's answer is passed straight back; true lets the window be destroyed.
        if( _dlgPage.closeWindow() == true )
			return true;
        return  false;

	}



	public sctBaseContainer getParentCtr()
	{
		return _parentCtr;
	}

	public TableVSO getTableVSO()
	{
		return _tableVSO;
	}

	public boolean onCancel()
	{
		// The page releases its objects whatever the base cancel returns.
		boolean b = super.onCancel();
		_dlgPage.releaseVSOs();

		return b;
	}
}
