/*
 * Lets the user restrict an article's subscriptions not at all, by one column picked from a combo
 * box, or by a free-text clause starting with SUBSCRIBE BY, and writes the choice to the
 * ArticleVSO as one subscribe-by string. The controls are filled on first activation from the
 * stored value, using the column list the owning ArticleProperties pushes in through
 * fillColumnsChoice. Radio button and combo events switch the enabled input and mark the page
 * modified, while clause edits only set _textChanged; onOk merges the two and, for a clause,
 * verifies it with the same space-collapsing parse the WHERE page uses.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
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

class ArticlePropBOPage4 extends ASBOPageBase implements ItemListener, DocumentListener
{
	//-------------------------------------------------------------------------
	//	Private Members
	//-------------------------------------------------------------------------
	private ArticleVSO _articleVSO = null;
	private int _mode = -1;
	private JRadioButton _noRestrictionChkBx;
	private JRadioButton _columnRestrictionChkBx;
	private JComboBox _columnsChc;
	private JRadioButton _clauseRestrictionChkBx;
	private JTextArea _clauseEdt;
	private String _subscribeBy;
	/**
	 * Mirrors the combo box entries so populateControls can test whether a stored value is a known
	 * column name.
	 */
	private Vector _columns	= new Vector();
	private boolean	_isModified;
	/**
	 * Cleared by the first onSetActive and by reinitializeControls, so populateControls runs at
	 * most once per dialog; later column lists arrive only through fillColumnsChoice.
	 */
	private boolean _firstTime = true;
    /**
     * Kept apart from the page's modified flag because document events only enable Apply; onOk
     * folds it in.
     */
    private boolean _textChanged = false;

	
	//-------------------------------------------------------------------------
	//	Constructor
	//-------------------------------------------------------------------------	
	public ArticlePropBOPage4( BOTabDialogBase parentTabDlg, int dlgMode )
    throws Exception
	{
		super( parentTabDlg,
			   "prop.ArticlePropGOPage4",
			   MessageText.getString( "MSG_SUBSCRIBE_RESTRICTION" ));
		
		// The dialog must already hold an ArticleVSO, otherwise construction fails with
		// SCInternalException.
		VSOBase articleVSO = parentDialog.getVSO();
		
		if( !(articleVSO instanceof ArticleVSO) )
			throw new SCInternalException();

		_articleVSO = (ArticleVSO)articleVSO;
		_mode = dlgMode;

		_noRestrictionChkBx	= (JRadioButton) getField( _jlayout, "checkbox_NoRestriction" );
		_noRestrictionChkBx.addItemListener( this );
		
		_columnRestrictionChkBx	= (JRadioButton) getField( _jlayout, "checkbox_ColumnRestriction" );
		_columnRestrictionChkBx.addItemListener( this );
		
		_columnsChc	= (JComboBox) getField( _jlayout, "choice_SubscribeByColumn" );
		_columnsChc.addItemListener( this );
		
		_clauseRestrictionChkBx	= (JRadioButton) getField( _jlayout, "checkbox_ClauseRestriction" );
		_clauseRestrictionChkBx.addItemListener( this );
		
		_clauseEdt	= (JTextArea) getField( _jlayout, "editor_SubscribeByClause" );
		_clauseEdt.getDocument().addDocumentListener( this );
		_clauseEdt.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED,
		                                                       SystemColor.controlLtHighlight,
		                                                       SystemColor.controlHighlight,
		                                                       SystemColor.controlDkShadow,
		                                                       SystemColor.controlShadow ));
	}


	//-------------------------------------------------------------------------
	//	Interface ItemListener methods
	//-------------------------------------------------------------------------
	public void itemStateChanged( ItemEvent e )
	{
		// Only a SELECTED event on one of the three radio buttons changes which input is enabled;
		// the DESELECTED event of the previous button and combo changes skip that logic.
		Object selection= e.getSource();
		int state		= e.getStateChange();
		
		if( 	(selection == _noRestrictionChkBx) 
			 && (state == ItemEvent.SELECTED)
		  )
		{
			_columnsChc.setEnabled( false );
			_clauseEdt.setEnabled( false );
		}
		else if(	(selection == _columnRestrictionChkBx) 
				 && (state == ItemEvent.SELECTED)
			 )
		{
			_columnsChc.setEnabled( true );
			_clauseEdt.setEnabled( false );
		}
		else if(	(selection == _clauseRestrictionChkBx)
				 && (state == ItemEvent.SELECTED)
			 )
		{
			_columnsChc.setEnabled( false );
			_clauseEdt.setEnabled( true );
		}
	
		// Every item event, including deselections and combo changes, marks the page modified, so
		// onOk will write the current choice.
		this.setModified( true  );
		this.enableApplyButton( true );
	}


	//-------------------------------------------------------------------------
	//	Method overrides
	//-------------------------------------------------------------------------
	public boolean onOk()
	{
		// Either a radio or combo change or a clause edit makes this page write to the VSO.
		this.setModified( this.isModified() || _textChanged );

		if( this.isModified() )
		{
            // If no button is selected, nothing is written and OK is still accepted.
            if(_noRestrictionChkBx.isSelected())
			{
				// No restriction is stored as an empty string, which populateControls reads back
				// as the no-restriction case.
				_articleVSO.setSubscribeBy("");
			}
			else if(_columnRestrictionChkBx.isSelected())
			{
				// The combo holds the names given to fillColumnsChoice, so the stored value is a
				// bare column name that populateControls later finds in _columns.
				_subscribeBy=(String)_columnsChc.getSelectedItem();
				_articleVSO.setSubscribeBy( _subscribeBy );
			}
			else if(_clauseRestrictionChkBx.isSelected())
			{
				// Besides returning the status, this sets _subscribeBy to the text after the
				// keywords.
				int verify = verifySubscribeByClause();
				try
				{
					// A bad clause is reported and OK is refused. STATEMENT_EMPTY falls through
					// and stores an empty clause.
					if(verify == ArticleProperties.STATEMENT_EMPTY)
						_subscribeBy = "";
					// A clause not starting with "subscribe by" keeps the dialog open with focus
					// in the clause editor, and the VSO is left unchanged.
					if(verify == ArticleProperties.STATEMENT_BAD)
					{
						MessageText msg = new MessageText( MessageText.getString( "ERR_BAD_SUBSCRIBE_BY_CLAUSE" )
			                     	                     , "SUBSCRIBE BY"
			                        	                 , "'SUBSCRIBE BY'"
			                            	             );	
							MessageBox.showError( this.getFrame(), msg.toString());
							_clauseEdt.requestFocus();
							return false;
					}
					else
					{
						// Stores the clause for STATEMENT_OK and an empty string for
						// STATEMENT_EMPTY, which later reads back as no restriction.
						_articleVSO.setSubscribeBy( _subscribeBy );
					}
				}
				catch( Exception e )
				{
					// A failure while storing is reported, and OK is refused.
					Frame parent = this.getFrame();
					String s = MessageText.toString( e );
					LogFile.println( s, 2 );
			
					if (parent != null)
						MessageBox.showError( parent, s );
					return false;
				}
			}
		}
		
		return true;
	}
	
	
	public boolean onSetActive()
	{
		// Loading waits for the first activation; later activations keep whatever the user has
		// chosen but not yet applied.
		if( _firstTime )
		{
			populateControls();
			_firstTime = false;
		}
			
		return true;
	}
	
	public void reinitializeControls()
	{
		_articleVSO = (ArticleVSO)parentDialog.getVSO();
		// Matches the no-restriction case of populateControls for the next article created in the
		// same dialog; _firstTime is cleared so the next activation does not reload from the new
		// VSO.
		_noRestrictionChkBx.setSelected(true);
		_clauseEdt.setText("SUBSCRIBE BY ");
		_isModified = false;
		this.setModified( false );
		_firstTime = false;
		_textChanged = false;
		_subscribeBy = new String("");
	}

	
	public void fillColumnsChoice( Vector columnNames )
	{
		// Clears both the combo box and _columns before refilling, so repeated calls replace the
		// list in order; an empty vector leaves both empty.
		if( _columnsChc.getItemCount() > 0 )
		{
			_columnsChc.removeAllItems();
		}
		
		_columns.removeAllElements();
		
		int size = columnNames.size();
		
		for( int i = 0; i < size; i++ )
		{
			String name = (String) columnNames.elementAt( i );
			_columnsChc.addItem( name );
			_columns.addElement( name );
		}
	}
	
		
	//-------------------------------------------------------------------------
	//	DocumentListener methods
	//-------------------------------------------------------------------------
	public void changedUpdate( DocumentEvent e )
	{
		_textChanged = true;
    	this.enableApplyButton(true);
	}
	
	
	public void insertUpdate( DocumentEvent e )
    { changedUpdate( e );     }
    

	public void removeUpdate( DocumentEvent e )
    { changedUpdate( e );     }
	
		
	private void populateControls()
	{
		// The parent fills _columns through fillColumnsChoice before the stored value is
		// classified; with false it loads only if no column list has been loaded yet.
		try
		{
			((ArticleProperties)parentDialog).displayTableColumns( false );
			
			// PROPERTIES passes false and WIZARD_PROPERTIES passes true to getSubscribeBy,
			// template modes start empty, and any other mode keeps the previous _subscribeBy,
			// which the null check covers.
			if( _mode == ArticleProperties.PROPERTIES )
				_subscribeBy = _articleVSO.getSubscribeBy( false );
			else if ( _mode == ArticleProperties.WIZARD_PROPERTIES )
                _subscribeBy = _articleVSO.getSubscribeBy( true );
			else if( (_mode == ArticleProperties.TEMPLATE) | (_mode == ArticleProperties.WIZARD_TEMPLATE) )
				_subscribeBy = "";
			// A known column selects the column restriction, anything else is a clause
			if( _subscribeBy == null || _subscribeBy.equals(""))
			{
				_noRestrictionChkBx.setSelected( true );
				_columnsChc.setEnabled( false );
				_clauseEdt.setEnabled( false );
				_clauseEdt.setText("SUBSCRIBE BY ");
			}
			else if( _columns.contains( _subscribeBy ))
			{
				// Example: with columns "id" and "region", a stored "region" selects this branch,
				// while "region + 1" is no column name and shows as "SUBSCRIBE BY region + 1" in
				// the clause branch.
				_columnRestrictionChkBx.setSelected( true );
				_columnsChc.setSelectedItem( _subscribeBy );
				_columnsChc.setEnabled( true );
				_clauseEdt.setEnabled( false );
				_clauseEdt.setText("SUBSCRIBE BY ");
			}
			else
			{
				_clauseRestrictionChkBx.setSelected( true );
				_columnsChc.setEnabled( false );
				_clauseEdt.setEnabled( true );
				_clauseEdt.setText(new StringBuffer("SUBSCRIBE BY ").append(_subscribeBy).toString());
			}
		}
		catch( Exception e )
		{
			// A failure, including a parent dialog that is not an ArticleProperties, is logged and
			// shown if a frame exists; onSetActive still returns true.
			Frame parent = this.getFrame();
			String s = MessageText.toString( e );
			LogFile.println( s, 2 );
			
			if (parent != null)
				MessageBox.showError( parent, s );
		}
	}
	
	private int verifySubscribeByClause()
	{
		// Returns STATEMENT_EMPTY, OK or BAD like the WHERE check, but the keyword is two words:
		// the text up to the second space must equal "subscribe by" in any case. Example:
		// "SUBSCRIBE   BY  region_id " ends as "SUBSCRIBE BY region_id", giving OK and
		// _subscribeBy "region_id".
		String from = _clauseEdt.getText();
	
		if(	(from == null) || (from.equals("")) )
		{
			return ArticleProperties.STATEMENT_EMPTY;
		}
		
		from = from.replace('\n',' ');
		from = from.replace('\t',' ');
		from = from.replace('\r',' ');
		
		// Finds the first non-space character after line breaks and tabs became spaces;
		// tempCurrent stays -1 for all-whitespace text.
		int tempCurrent	= -1;
        int current		= 0;
        int size		= from.length();
		
        while( current < size )
        {
	        char ch = from.charAt( current );
	     	if( ch != ' ' )
	     	{
	     		tempCurrent		= current;
	     		current			= size;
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
		
		from = from.substring( current, size);
			
		int space = -1;
		
		// Each pass removes one or two spaces until no double space remains; the loop is left only
		// through the returns below.
		while(true)
		{
			space = from.indexOf("  "); //two spaces
			size  = from.length();
			
			if( space == -1 )
			{
				String subString = from;
				int size1	= subString.length();
				//If we have trailing space remove it
				char ch = subString.charAt(size1-1);
				// The string still starts with a non-space character, so charAt(size1-1) is in
				// range.
				if(	ch == ' ' )
				{
					subString = subString.substring(0,size1-1);
				}

				int size2		= subString.length();
				int firstWord	= -1;
				int secondWord	= -1; 
		        String currentWord = new String("");
				
        		firstWord = subString.indexOf( ' ', 0 );
				if( firstWord > -1 )
		        {
           			secondWord	= subString.indexOf( ' ', firstWord+ 1);
		        	
        		}
			    
			    // firstWord is never 0 because the first character is not a space; a single space,
			    // as in "subscribe by" alone, makes the whole text the keyword and stores an empty
			    // clause.
			    if( firstWord > 0 && secondWord == -1) 
	        	{
	        		currentWord 	= subString;
					_subscribeBy 	= ""; 
	        	}        
	        	else if( firstWord > 0 && secondWord > firstWord )
	        	{
	        		currentWord 	= subString.substring( 0, secondWord );
	        		_subscribeBy 	= subString.substring( secondWord + 1, size2);
	        	}
		        
		        // With no space at all neither branch above ran and currentWord is still empty, so
		        // one-word text is always STATEMENT_BAD.
		        if(currentWord.equalsIgnoreCase("subscribe by"))
		        	return ArticleProperties.STATEMENT_OK;
		        else
		        	return ArticleProperties.STATEMENT_BAD;
		        
			}
			else if (space == 0)
			{
				//remove first two spaces from the string
				from = from.substring( space+2, size);
			}
			else if (space == from.length()-2)
			{
				//remove last two spaces from the string
				from = from.substring( 0, size-2);
			}
			else
			{
				//remove one space from the string and iterate
				from = from.substring( 0, space) +
				       from.substring( space + 1, size);
			}
	    }			
	}
}
