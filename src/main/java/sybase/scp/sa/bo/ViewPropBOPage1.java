/*
 * Builds the General page of the view property dialog. The constructor requires a ViewVSO, fills
 * the name and type labels from its arguments and the owner and comment from the VSO, then watches
 * the comment area. Every edit compares the text with the stored comment to set the page's
 * modified flag, and onOk writes the comment back only while that flag is set.
 */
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
import sybase.scp.sa.so.ViewVSO;

class ViewPropBOPage1 extends ASBOPageBase implements DocumentListener
{
	// ctor
	public ViewPropBOPage1( BOTabDialogBase parent, String name, String type )
		throws Exception
	{
		super( parent, "prop.ViewPropGOPg1", "IMG_VIEW_LARGE", MessageText.getString( "MSG_GENERAL" ) );

		VSOBase vso = parentDialog.getVSO();
		
		if ( vso instanceof ViewVSO == false )
			throw new SCInternalException();
			
		JLabel nameField = (JLabel)getField( _jlayout, "label1" );
		nameField.setText( name );

		JLabel typeField = (JLabel)getField( _jlayout, "label6" );
		typeField.setText( type );
	
		JLabel ownerField = (JLabel)getField( _jlayout, "label3" );
		ownerField.setText( ((ViewVSO)vso).getOwner() );
	
		_comment = (JTextArea)getField( _jlayout, "textArea1" );
		_comment.setText( ((ViewVSO)vso).getComment() );
		// The listener is added after setText, so loading the initial comment doesn't mark the
		// page modified.
		_comment.getDocument().addDocumentListener( this );
	}

	public void changedUpdate( DocumentEvent event )
	{
		try
		{
			ViewVSO vso = (ViewVSO)parentDialog.getVSO();

			// Example: with stored comment "sales", typing "sales2" marks the page modified and
			// enables Apply. Typing back to "sales" clears the flag but leaves Apply enabled.
			if ( _comment.getText().equals( vso.getComment() ) == true )
				setModified( false );
			else
			{
				setModified( true );
				enableApplyButton( true );
			}
		}
		catch ( Exception ex )
		{
			Frame f = getFrame();
			String msg = MessageText.toString( ex );
			LogFile.println( msg, 2 );
			if ( f != null )
			{
				MessageBox.showError( f, msg );
			}
		}
	}

	public void insertUpdate( DocumentEvent event )
	{
		changedUpdate( event );
	}

	public void removeUpdate( DocumentEvent event )
	{
		changedUpdate( event );
	}

	public boolean onOk()
	{
		if ( isModified() == true )
		{
			ViewVSO vso = (ViewVSO)parentDialog.getVSO();

			try
			{
				vso.setComment( _comment.getText() );
			}
			catch ( Exception ex )
			{
				Frame f = getFrame();
				String msg = MessageText.toString( ex );
				LogFile.println( msg, 2 );
				if ( f != null )
				{
					MessageBox.showError( f, msg );
				}

                // False reports that the comment could not be applied.
                return false;
			}
		}
		return true;
	}

	private JTextArea _comment;
}
