package sybase.scp.sa.bo;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ForeignKeyVSO;

/**
 * General page of the foreign key properties dialog: it shows the parent table and key name and
 * edits the comment.
 */
class ForeignKeyPropBOPage1 extends  ASBOPageBase implements DocumentListener  
{
    private JTextArea _comment;

    public ForeignKeyPropBOPage1( BOTabDialogBase parent ) throws Exception
    {
	super( parent, "prop.ForeignKeyPropGOPage1", "IMG_FKEY_LARGE", MessageText.getString( "MSG_GENERAL" ) );
	VSOBase item = parentDialog.getVSO();
	// This page only works for foreign keys and rejects any other object.
	if ( ! ( item instanceof ForeignKeyVSO ))
	    throw new SCInternalException();

		// the parent name is of the form "first"."second";
		// it is displayed as second(first)
		String tableName = ((VSOBase) ((ForeignKeyVSO) item).getParent() ).getName();        
		JLabel label;
		label = (JLabel)getField(_jlayout, "tableNameLabel");
		// locate the second quoted part, after the "." separator
		int startIndex, endIndex;
		// Example: for "dba"."orders" the separator is found at 4, the second part spans 7 to 13,
		// and the label reads orders(dba). The search starts at 2, so the first part needs at
		// least one character.
		endIndex = tableName.indexOf( "\".\"", 2 );
		if( endIndex < 0 ) throw new SCInternalException();
		startIndex = endIndex + "\".\"".length();
		// Searching from startIndex+1 rejects an empty second part.
		endIndex = tableName.indexOf( "\"", startIndex+1 );
		if( endIndex < 0 ) throw new SCInternalException();
				
		StringBuffer displayName = new StringBuffer( tableName.substring( startIndex, endIndex ) );
		displayName.append("(");
		
		// the first quoted part starts at the beginning of the name
		if(tableName.indexOf('\"') != 0 ) throw new SCInternalException();
		startIndex = 1;
		endIndex = tableName.indexOf( '\"', startIndex );
		// An empty first part, such as """.", is rejected.
		if( endIndex <= startIndex ) throw new SCInternalException();
		displayName.append( tableName.substring( startIndex, endIndex ) );
		displayName.append( ")" );
		label.setText( displayName.toString() );

        label = (JLabel)getField(_jlayout, "nameLabel");
        label.setText( ((ForeignKeyVSO) item).getName() );
        
        _comment = (JTextArea)getField(_jlayout, "commentText");
        _comment.setText( ((ForeignKeyVSO) item).getComment() );
        
        // The listener is added after setText, so filling in the comment does not enable Apply.
        _comment.getDocument().addDocumentListener( this );
    }

    /**
     * Denotes that a change was made to one of the document's elements.
     * @param evt  Stores the type of event - a change 
     * is expressly being registered.
     */
    public void changedUpdate( DocumentEvent evt ) 
    {
        enableApplyButton(true);
    }
    
    /**
     * Denotes that a change was made by the insertion of a string.
     * @param evt  Stores the type of event - an insertion
     * is something being registered.
     */
    public void insertUpdate( DocumentEvent evt ) 
    {
        enableApplyButton(true);
    }
    
    /**
     * denotes that a change was made by the removal of a portion of the string.
     * @param evt  Stores the type of event - a removal.
     */
    public void removeUpdate( DocumentEvent evt ) 
    {
        enableApplyButton(true);
    }

    /**
     * This is called when the user clicks Ok and saves a changed comment.
     */ 
    public boolean onOk()
	{
		try{
            
            // execute comment
            ForeignKeyVSO fkey = (ForeignKeyVSO)parentDialog.getVSO();
            String oldComment = fkey.getComment();
            String newComment = _comment.getText();
            // The comment is written only when the text differs. A failure returns false after
            // showing the error.
            if ( ! newComment.equals( oldComment ) ){
                fkey.setComment( newComment );
                setModified( true );
            }
            return true;
        }
        catch( Exception exc ){
            Frame frame = getFrame();
            String message = MessageText.toString( exc );
            LogFile.println( message, 2 );
            if ( frame != null )
                MessageBox.showError( frame, message );
            return false;
        }
    }
}
