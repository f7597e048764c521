package sybase.scp.sa.table;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;

import sybase.scp.sa.util.JSpinBox;

class TableSpinBox
extends JSpinBox
implements KeyListener
{
	// Member Vars
	private JTETable    _table;
	
	
	// Constructors
	public TableSpinBox( JTETable table )
	{
		// Get the parent's table
		_table = table;
		
		// Manage own tab cycling
		setIsManagingFocus( true );
		
		// Listen for TAB and ENTER in the display field
		displayField.addKeyListener( this );
		displayField.setBorder( BorderFactory.createEtchedBorder() );
	}
	
	
	// Methods
	// Allow parent table to get a TAB or ENTER keystroke
	public void keyPressed( KeyEvent e )
	{
		// Tab and Enter return focus to the table, and the same event is passed to it so the table
		// handles cell navigation.
		if( e.getKeyCode() == KeyEvent.VK_TAB ||
			e.getKeyCode() == KeyEvent.VK_ENTER )
		{
			_table.requestFocus();
			_table.processKeyEvent( e );
		}
	}
	
	
	// Don't really care less about the release
	public void keyReleased( KeyEvent e )
	{
	}
	
	
	// Ditto for the ignored key
	public void keyTyped( KeyEvent e )
	{
	}
};
