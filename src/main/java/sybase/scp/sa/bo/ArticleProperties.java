/*
 * Drives the article property dialog in four modes: editing an article, adding articles from a
 * template, and the wizard forms of both. init builds the pages, giving template modes a
 * placeholder ArticleVSO before the pages that read it are constructed. OK and Apply first run the
 * base class's onOk, then deploy, create or hand the article to the publication by mode; in
 * template modes Apply also starts a fresh placeholder so several articles can be added without
 * closing. displayTableColumns carries the column names of page 2's table to pages 2 and 4.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.so.TableVSO;

/**
 * ArticleProperties
 *
 */
public class ArticleProperties extends ASPropertiesBase
{
//
// Constants
//
	public static final int PROPERTIES				= 1;
	public static final int TEMPLATE 				= 2;
	public static final int WIZARD_PROPERTIES 		= 3;
	public static final int WIZARD_TEMPLATE			= 4;

	/**
	 * Results of the pages' clause checks: EMPTY for blank text, OK when the expected keyword
	 * leads, BAD otherwise.
	 */
	public static final int STATEMENT_EMPTY			= 1;
    public static final int STATEMENT_OK			= 2;
    public static final int STATEMENT_BAD			= 3;
	
//
//	Static Members
//
	private static long _numArticlesCreated	= 0;
	
//
//	Private Members
//	
	private ArticlePropBOPage1	_page1	= null;
	private ArticlePropBOPage2	_page2	= null;
	private ArticlePropBOPage3	_page3	= null;
	private ArticlePropBOPage4	_page4	= null;
    /**
     * Set by init; selects what onApply and onOk commit.
     */
    private int		_mode	= -1;
	/**
	 * True until the first displayTableColumns call, so pages can ask for columns without forcing
	 * repeated reloads.
	 */
	private boolean	_newTable	= true;
    
//
//	Constructor
//	
	public ArticleProperties( Frame parent,
							  boolean readOnly,
							  sctBaseItem boItem
							 )
	{
		super( parent, readOnly, boItem );
		this.setExtensionRegister( ExtensionInfo.ArticlePR );
	}


	public void init( String title, TableVSO theTableVSO, int dlgMode )
 	{
 		_mode = dlgMode;
 		try
 		{
			super.initialize( title );
			
			//
			//	Page1 applies to Properties mode only
			//
			if( _mode == PROPERTIES )
			{
	 			//page1
				_page1 = new ArticlePropBOPage1( this, theTableVSO );
				this.addBOPage( _page1 );
			}
			else if( (_mode == TEMPLATE) | (_mode == WIZARD_TEMPLATE) )
			{
				// The static counter is shared by all instances and incremented after use, so
				// placeholders are named "temp creator"."0", then "temp creator"."1", and so on.
				String creator = String.valueOf( _numArticlesCreated++ );
														  
				String name = new StringBuffer("\"").append("temp creator".trim()).append("\".\"")
				                               .append(creator.trim()).append("\"").toString();

				// Must come before pages 3 and 4 are constructed, because their constructors
				// reject a dialog VSO that is not an ArticleVSO.
				this.setVSO( new ArticleVSO(name, this.getBOItem().getVSO()));
			}
			
			//page2 to page4
			_page2 = new ArticlePropBOPage2( this, theTableVSO, dlgMode );
			_page3 = new ArticlePropBOPage3( this, dlgMode );
			_page4 = new ArticlePropBOPage4( this, dlgMode );
			
			this.addBOPage( _page2 );
			this.addBOPage( _page3 );
			this.addBOPage( _page4 );
			
			if( (_mode == TEMPLATE) | (_mode == WIZARD_TEMPLATE) )
			{
				_page2.populateControls();
				
				// With no table left to offer, an error is shown and init returns before render is
				// called.
				if( !_page2.areThereMoreTables() )
				{
					String msg = MessageText.getString( "ERR_NO_MORE_TABLE_TO_SUBSCRIBE");
					MessageBox.showError( this.getFrame(), msg);
					return;
				}
			}
			else if( _mode == WIZARD_PROPERTIES )
			{
				_page2.populateControls();
			}
		
            this.render();
		}
    	catch( Exception e )
    	{
        	Frame parentFrame = this.getFrame();
			String s = MessageText.toString( e );
			LogFile.println( s, 2 );
			if (parentFrame != null)
				MessageBox.showError( parentFrame, s );
        	return;
    	}
 	}
	
	
	public void displayTableColumns( boolean forceUpdate )
	{
		if( !_newTable && !forceUpdate )
			return;
	
		try
		{
			// Opens the column container of the table chosen on page 2 and collects each column's
			// display name in order.
			Enumeration columnVSOs = ((VSOBaseContainer)_page2.getTable().getColumns() ).open( 1 );
			
			Vector columnNames = new Vector();
			ColumnVSO tempColumnVSO = null;
			
			while( columnVSOs.hasMoreElements() )
			{
				tempColumnVSO = (ColumnVSO) columnVSOs.nextElement();
				columnNames.addElement( tempColumnVSO.getDisplayName() );	
			}
		
			if( _page2 != null )
				_page2.fillColumnsList( columnNames );
				
			if( _page4 != null )
				_page4.fillColumnsChoice( columnNames );
		}
		catch( Exception e )
		{
			Frame parent = this.getFrame();
			String s = MessageText.toString( e );
			LogFile.println( s, 2 );
			
			if (parent != null)
				MessageBox.showError( parent, s );
		}
		
		// Cleared even when loading failed, so only a forced call retries.
		_newTable = false;
	}
	
	
//	
// Overrides
//
	public boolean onApply()
	{
		// The base onOk result decides whether anything is committed and is also returned.
		boolean doManageEvents = super.onOk();

		// Template modes proceed even when unmodified, since each Apply there commits a new
		// article.
		if( (doManageEvents && this.isModified()) || (doManageEvents && _mode == TEMPLATE) || 
		     (doManageEvents && _mode == WIZARD_TEMPLATE) )
		{
			try
			{
				if( _mode == PROPERTIES )
				{
					this.getVSO().deploy();
					this.setDialogButtonState( 256, false );
				}
				else if( _mode == TEMPLATE )
				{
					this.getVSO().create();
					
					// A new placeholder replaces the created article; page 2 is reset first
					// because its table list decides whether to continue, and pages 3 and 4 read
					// the new VSO from the dialog in reinitializeControls.
					String creator = String.valueOf( _numArticlesCreated++ );
														  
					String name = new StringBuffer("\"").append("temp creator".trim()).append("\".\"")
				                               .append(creator.trim()).append("\"").toString();

					this.setVSO( new ArticleVSO(name, this.getBOItem().getVSO()));
								   
					_page2.reinitializeControls();
							
					if( _page2.areThereMoreTables() )
					{
						_page3.reinitializeControls();
						_page4.reinitializeControls();
						displayTableColumns( true );
					}
					else
					{
						// With no table left, the dialog closes only if cancelling is accepted.
						if( this.onCancel())
							this.closeDialog();
					}
				}
				else if( _mode == WIZARD_PROPERTIES )
				{
				    // In wizard edit mode nothing is committed here; the base onOk result is
				    // returned unchanged.
				    this.setDialogButtonState( 256, false );
				}
				else if( _mode == WIZARD_TEMPLATE )
				{
					((PublicationVSO)(this.getBOItem().getVSO())).addTempArticle((ArticleVSO)this.getVSO());
					
					String creator = String.valueOf( _numArticlesCreated++ );
														  
					String name = new StringBuffer("\"").append("temp creator".trim()).append("\".\"")
				                               .append(creator.trim()).append("\"").toString();

					this.setVSO( new ArticleVSO(name, this.getBOItem().getVSO()));
								   
					_page2.reinitializeControls();
							
					if( _page2.areThereMoreTables() )
					{
						_page3.reinitializeControls();
						_page4.reinitializeControls();
						displayTableColumns( true );
					}
					else
					{
						if( this.onCancel())
							this.closeDialog();
					}
				}
			}
			catch( Exception e )
			{
				// A failure makes Apply return false.
				e.printStackTrace();
				Frame parentFrame = this.getFrame();
				String s = MessageText.toString( e );
				LogFile.println( s, 2 );
				if (parentFrame != null)
					MessageBox.showError( parentFrame, s );
				doManageEvents = false;
			}
		}

		return doManageEvents;
	}


	public boolean onOk()
	{
		try
		{
			boolean doManageEvents = super.onOk();

			if( doManageEvents )
			{
				// Only PROPERTIES depends on the modified flag; the template modes commit on every
				// successful OK.
				if( this.isModified() && _mode == PROPERTIES )
					this.getVSO().deploy();
				else if( _mode == TEMPLATE )
					this.getVSO().create();
				else if( _mode == WIZARD_TEMPLATE )
				((PublicationVSO)(this.getBOItem().getVSO())).addTempArticle((ArticleVSO)this.getVSO());

				if( _page1 != null )
					_page1.releaseSOEventHook();
		
			}

			// Runs whenever no exception was thrown, passing on whether the base OK succeeded;
			// after an exception the method returns false without calling it.
			this.releaseSOEventHook( doManageEvents );
			return doManageEvents;
		}
		catch( Exception e )
		{
			Frame parent = this.getFrame();
			String s = MessageText.toString( e );
			LogFile.println( s, 2 );
			
			if (parent != null)
				MessageBox.showError( parent, s );	
		}
		
		return false;
	}
	
	
	public boolean onCancel()
	{
		boolean doManageEvents = super.onCancel();
		// Only PROPERTIES mode creates page 1, so only then is its hook released.
		if( doManageEvents && _page1 != null )
			_page1.releaseSOEventHook();
			
		return doManageEvents;
	}

}
