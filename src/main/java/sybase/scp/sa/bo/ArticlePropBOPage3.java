/*
 * Edits an article's row filter as free text that starts with the WHERE keyword, and writes the
 * filter back to the ArticleVSO when the dialog runs its OK processing. The constructor fills the
 * editor from the VSO according to the dialog mode before it registers as document listener, so
 * only later edits set _textChanged. onOk acts only when that flag is set: verifyWhereClause
 * normalises the text, checks the keyword and leaves the rest in _whereClause, which onOk then
 * stores. reinitializeControls resets the page for the next article created in the same dialog.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;

class ArticlePropBOPage3 extends ASBOPageBase implements DocumentListener
{
	//-------------------------------------------------------------------------
	//	Private Members
	//-------------------------------------------------------------------------
	private ArticleVSO _articleVSO = null;
	private int  _mode = -1;
	private JTextArea _whereEdt;
	/**
	 * Set by any insert, remove or attribute change in the editor's document and never cleared
	 * here; onOk does nothing unless it is true.
	 */
	private boolean	_textChanged;
    /**
     * Filter text without its leading keyword, written by verifyWhereClause and by the empty case
     * in onOk, and stored by onOk.
     */
    private String _whereClause     = new String("");

	
	//-------------------------------------------------------------------------
	//	Constructor
	//-------------------------------------------------------------------------
	public ArticlePropBOPage3( BOTabDialogBase parentTabDlg, int dlgMode )
    throws Exception
	{
		super(parentTabDlg,
			  "prop.ArticlePropGOPage3",
			  MessageText.getString( "MSG_WHERE_RESTRICTION" ));
		
		// The owning dialog must already hold an ArticleVSO, otherwise construction fails with
		// SCInternalException; ArticleProperties sets one before building this page in the
		// template modes.
		VSOBase articleVSO = parentDialog.getVSO();
		
		if( !(articleVSO instanceof ArticleVSO) )
			throw new SCInternalException();

		_articleVSO = (ArticleVSO)articleVSO;

		_mode = dlgMode;
            
		_whereEdt		= (JTextArea) getField( _jlayout, "editor_WhereClause" );
		// The initial text depends on the dialog mode
        String filterClause = new String("");
		// PROPERTIES passes false and WIZARD_PROPERTIES passes true to the same getter, both with
		// the keyword prefixed, so a stored "a = 1" shows as "WHERE a = 1"; template modes start
		// with the bare keyword and any other mode leaves the editor empty.
		if( _mode == ArticleProperties.PROPERTIES )
			filterClause = new StringBuffer("WHERE ").append(_articleVSO.getWhereRestriction( false )).toString();
		else if ( _mode == ArticleProperties.WIZARD_PROPERTIES )
            filterClause = new StringBuffer("WHERE ").append(_articleVSO.getWhereRestriction( true )).toString();
        else if( (_mode == ArticleProperties.TEMPLATE) | (_mode == ArticleProperties.WIZARD_TEMPLATE) )
			filterClause = "WHERE ";
        _whereEdt.setText(filterClause);
		// Registered after setText so that filling the initial text does not count as a user
		// change.
		_whereEdt.getDocument().addDocumentListener( this );
		_whereEdt.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED,
															  SystemColor.controlLtHighlight,
															  SystemColor.controlHighlight,
															  SystemColor.controlDkShadow,
															  SystemColor.controlShadow ));

	}


	//-------------------------------------------------------------------------
	//	Method Overrides
	//-------------------------------------------------------------------------	
	public boolean onOk()
	{
		// While no document change has been seen, nothing is verified or stored and OK is
		// accepted.
		if( _textChanged )
		{
			this.setModified( true );
			
			//Verify the clause and save just the part after "WHERE"
			int verify = verifyWhereClause();
			
			try
			{
				// STATEMENT_EMPTY is not an error. It falls through and stores an empty
				// clause.
				if(verify == ArticleProperties.STATEMENT_EMPTY)
					_whereClause = "";
				// A missing or misspelled keyword keeps the dialog open with focus back in the
				// editor, and nothing is written to the VSO.
				if(verify == ArticleProperties.STATEMENT_BAD)
				{
					MessageText msg = new MessageText( MessageText.getString( "ERR_BAD_WHERE_CLAUSE" )
					                                 , "WHERE"
					                                 , "'WHERE'"
					                                 );
					MessageBox.showError( this.getFrame(), msg.toString());
					_whereEdt.requestFocus();
					return false;
				}
				else
				{
					// Reached for both STATEMENT_OK and STATEMENT_EMPTY.
					_articleVSO.setWhereRestriction( _whereClause );
				}
			}
			catch( Exception e )
			{
				// A failure while storing is logged, shown if a frame exists, and OK is refused.
				Frame parent = this.getFrame();
				String s = MessageText.toString( e );
				LogFile.println( s, 2 );
				
				if (parent != null)
					MessageBox.showError( parent, s );
				return false;
			}
		}
		
		return true;
	}
	
	
	public void reinitializeControls()
	{
		_articleVSO = (ArticleVSO)parentDialog.getVSO();
		// Resets to the bare keyword, as the template modes do in the constructor; this setText
		// fires the document listener, so _textChanged is set afterwards.
		_whereEdt.setText("WHERE ");
		_whereClause = new String("");
	}
	
	
    //-------------------------------------------------------------------------
	//	DocumentListener methods
	//-------------------------------------------------------------------------
	public void changedUpdate( DocumentEvent e )
	{
		_textChanged = true;
		this.enableApplyButton( true );
	}
	
	
	public void insertUpdate( DocumentEvent e )
    { changedUpdate( e );     }
    

	public void removeUpdate( DocumentEvent e )
    { changedUpdate( e );     }
    
    
	//-------------------------------------------------------------------------
	//	Verify and parse where clause
	//-------------------------------------------------------------------------
	private int verifyWhereClause()
	{
		// Returns STATEMENT_EMPTY for blank text, otherwise STATEMENT_OK or STATEMENT_BAD by
		// whether the first word is "where" in any case, and sets _whereClause to the rest.
		// Example: "  where   a = 1 \n" ends as "where a = 1", giving OK with _whereClause "a =
		// 1".
		String where = _whereEdt.getText();
	
		if(	(where == null) || (where.equals("")) )
		{
			return ArticleProperties.STATEMENT_EMPTY;
		}
		
		where = where.replace('\n',' ');
		where = where.replace('\t',' ');
		where = where.replace('\r',' ');
		
		// After line breaks and tabs become spaces, this scan finds the first non-space character;
		// setting current to size ends the loop, and tempCurrent stays -1 for all-whitespace text.
		int tempCurrent = -1;
        int current	= 0;
        int size	= where.length();
		
        while( current < size )
        {
	        char ch = where.charAt( current );
	     	if( ch != ' ' )
	     	{
	     		tempCurrent = current;
	     		current		= size;
	     	}
	     	else
	     	{
	     		current++;
	     	}
		}
	
		current		= tempCurrent;
		
		if( tempCurrent == -1 )
		{
			return ArticleProperties.STATEMENT_EMPTY;
		}
		
		where = where.substring( current, size);
			
		// Each pass below removes one or two spaces until no double space remains, so every run of
		// spaces anywhere in the text, quoted values included, ends as one space; the loop is left
		// only through the returns.
		int space = -1;
		
		while(true)
		{
			space = where.indexOf("  "); //two spaces
			size  = where.length();
			if( space == -1 )
			{
				// The string still starts with a non-space character, so it is not empty and
				// charAt(size1-1) is in range.
				String subString = where;
				int size1	= subString.length();
				//If we have trailing space remove it
				char ch = subString.charAt(size1-1);
				if(	ch == ' ' )
				{
					subString = subString.substring(0,size1-1);
				}
				
				int size2 = subString.length();
				
		        //Now get the first part and check is it "where" word
		        int firstWord		= -1;
		        String currentWord	= new String("");
		        
        		firstWord = subString.indexOf(' ',0);
        		
		        // With no space the whole text is the keyword candidate and the clause is empty,
		        // so "WHERE" alone is accepted and stores an empty restriction.
		        if (firstWord == -1)
		        {
		        	currentWord 	= subString;
		        	_whereClause	= "";
		        	
		        }
	        	else if (firstWord > -1 )
		        {
       				currentWord 	= subString.substring(0, firstWord );
	        	   	_whereClause 	= subString.substring(firstWord + 1, size2);
	        	} 
		        
		        // Only the first word is checked; the rest is kept as typed, apart from the space
		        // collapsing.
		        if(currentWord.equalsIgnoreCase("where"))
		        	return ArticleProperties.STATEMENT_OK;
		        else
		        	return ArticleProperties.STATEMENT_BAD;
			}
			else if (space == 0)
			{
				//remove first two spaces from the string
				where = where.substring( space+2, size);
			}
			else if (space == where.length()-2)
			{
				//remove last two spaces from the string
				where = where.substring( 0, size-2);
			}
			else
			{
				//remove one space from the string and iterate
				where = where.substring( 0, space) +
				        where.substring( space + 1, size);
			}
		}
 	}
 
 
}
