/*
 * Shows four option checkboxes whose initial states come from bits 0 to 3 of a caller-owned
 * BitSet, with a hint area that shows the text for whichever checkbox the mouse is over. OK copies
 * each checkbox state back into that same BitSet and clears the cancelled flag. Cancel, Escape and
 * the window close box only dispose the dialog, so it still reports cancelled. Restore Defaults
 * resets the checkboxes without closing the dialog. Callers read wasCancelled once the dialog has
 * closed.
 */
package sybase.scp.sa.table;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.BitSet;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import sybase.scf.go.GODialog;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JSpinBox;

/** 
** TableEditorOptionsDlg.java
*/
public class TableEditorOptionsDlg
extends GODialog
implements ActionListener
{
	// Member vars
	JCheckBox[] optionCheckBoxes = new JCheckBox[4];
	JButton okButton = new JButton();
	JButton cancelButton = new JButton();
	JButton restoreButton = new JButton();
	JPanel groupPanel = new JPanel();
	JPanel hintPanel = new JPanel();
	JTextArea hintLabel = new JTextArea();
	/**
	 * Shared with the caller and changed in place, but only when OK is pressed; only bits 0 to 3
	 * are ever read or written.
	 */
	BitSet bitSet = null;
	/**
	 * Indexed 0 to 3 without a bounds check in initComponents, so it needs at least four entries.
	 */
	String[] optionStrings = null;
	/**
	 * May be shorter than four entries; displayHint clears the hint for any index it lacks.
	 */
	String[] hintStrings = null;
	/**
	 * Starts true so that every way of closing other than OK reports the dialog as cancelled.
	 */
	boolean cancelled = true;
	
	
	// Constructors
	public TableEditorOptionsDlg( Frame parent,
								  boolean modal,
								  String dialogTitle,
								  BitSet bitSet,
								  String[] optionStrings,
								  String[] hintStrings,
								  ActionListener restoreDefaultsListener )
	{
		super( parent, modal );
		
		this.bitSet = bitSet;
		this.optionStrings = optionStrings;
		this.hintStrings = hintStrings;
		this.setTitle( dialogTitle );
		
		// The content pane uses absolute bounds, so this fixed size is sized to fit them and
		// resizing is turned off.
		setSize( 390, 405 );
		setResizable( false );
		// Pressing Enter anywhere in the dialog activates OK.
		getRootPane().setDefaultButton( this.okButton );
		// Closing from the title bar disposes without touching cancelled, so it reads as a cancel.
		this.setDefaultCloseOperation( DISPOSE_ON_CLOSE );
		
		// The caller's listener is added here and initComponents adds this dialog too, so pressing
		// Restore Defaults notifies both.
		this.restoreButton.addActionListener( restoreDefaultsListener );
				
		// Must run before the loop below, because the checkbox array holds only nulls until
		// initComponents fills it.
		initComponents();
		
		MouseAdapter hintMouseListener =
			new MouseAdapter()
			{
				// Finds the hovered box's index by comparing the event source by identity against
				// the four checkboxes.
				public final void mouseEntered( MouseEvent me )
				{
					for( int i = 0; i < 4; i++ )
					{
						if( (JCheckBox)me.getSource() == optionCheckBoxes[i] )
						{
							displayHint( i );
							return;
						}
					}
				}
				
				public final void mouseExited( MouseEvent me )
				{
					// Passing -1 is out of range, so displayHint clears the hint text.
					displayHint( -1 );
				}
			};
		
		for( int i = 0; i < 4; i++ )
		{
			// The same listener instance serves all four checkboxes.
			optionCheckBoxes[i].addMouseListener( hintMouseListener );
		}	
		
		ActionListener actionListener =
			new ActionListener()
			{
				public final void actionPerformed( ActionEvent e )
				{
					dispose();
				}
			};
		
		// WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever child has focus; it disposes and
		// leaves cancelled unchanged.
		groupPanel.registerKeyboardAction( actionListener,
										   KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ),
										   JComponent.WHEN_IN_FOCUSED_WINDOW );
		
		WindowAdapter windowAdapter =
			new WindowAdapter()
			{
				public final void windowOpened( WindowEvent we )
				{
					// Puts keyboard focus on the first option as soon as the dialog appears.
					optionCheckBoxes[0].requestFocus();
				}
			};
		
		addWindowListener( windowAdapter );
	}
	
	
	// Methods
	final void displayHint( int i )
	{
		// Any index outside 0 to hintStrings.length - 1 clears the text; for example, index 3 with
		// only three hints, or -1 from mouseExited.
		if( i >= 0 && i < hintStrings.length )
		{
			hintLabel.setText( hintStrings[i] );
			hintLabel.repaint();
		}
		else
		{
			hintLabel.setText( null );
		}
	}
	
	
	/**
	 * Meaningful once the dialog has closed: false only after OK, true after Cancel, Escape or the
	 * close box.
	 */
	public boolean wasCancelled()
	{
		return this.cancelled;
	}
	
	
	// Click a button
	public void actionPerformed( ActionEvent e )
	{
		// Only the Restore, OK and Cancel buttons register this listener, so the source is always
		// a JButton.
		JButton source = (JButton)e.getSource();
		int i = 0;
		
		// If Restore Defaults pushed, set defaults
		if( source == restoreButton )
		{
			// The tokens map in order to boxes 0 to 3, so box 0 ends up unchecked and boxes 1 to 3
			// checked.
			StringTokenizer st = new StringTokenizer( "f t t t", " " );
			
			for( i = 0; i < 4; i++ )
			{
				optionCheckBoxes[i].setSelected( st.nextToken().equals( "t" ) );
			}
			
			// Returns without disposing, so the dialog stays open and the BitSet stays unchanged
			// until OK.
			return;
		}
		
		// If Cancel pushed, just close
		else if( source == cancelButton )
		{
			cancelled = true;
		}
		else if( source == okButton )
		{
			// Commit option settings to bitset
			for( i = 0; i < 4; i++ )
			{
				// Bit i is set or cleared to match box i; bits above 3 keep their values.
				if( optionCheckBoxes[i].isSelected() )
				{
					bitSet.set( i );
				}
				else
				{
					bitSet.clear( i );
				}
			}
			
			cancelled = false;
		}
		
		dispose();
	}
	
	
	// GUI initialization
	private void initComponents()
	{
		Container c = this.getContentPane();
		c.setBackground( java.awt.SystemColor.control );
		c.setForeground( java.awt.SystemColor.windowText );
		// With no layout manager, each child is placed only by the setBounds calls below.
		c.setLayout( null );
		
		hintPanel.setLayout( new BorderLayout() );
		// Four rows with one checkbox each, stacked top to bottom.
		groupPanel.setLayout( new GridLayout( 4, 0, 10, 0 ) );
		
		String title = MessageText.getString( "DISP_TABLE_EDIT_OPTIONS" );
		groupPanel.setBorder( new TitledBorder( new EtchedBorder(),
												title,
												TitledBorder.LEFT,
												TitledBorder.TOP,
												JTableEditor.defaultFont,
												java.awt.SystemColor.windowText ) );
		
		title = MessageText.getString( "DISP_DESC_TEXT" );
		hintPanel.setBorder( new TitledBorder( new EtchedBorder(),
											   title,
											   TitledBorder.LEFT,
											   TitledBorder.TOP,
											   JTableEditor.defaultFont,
											   java.awt.SystemColor.windowText ) );
		
		// Apply standard defaults to component
		JComponent component = this.groupPanel;
		component.setFont( JTableEditor.defaultFont );
		
		// groupPanel is a plain JPanel, so the second branch runs and applies controlText on the
		// control color.
		if(      component instanceof JCheckBox || component instanceof JLabel  )
		{
			component.setForeground( java.awt.SystemColor.windowText );
			component.setBackground( java.awt.SystemColor.control );
		}
		else if( (component instanceof JButton  ) ||
				 (component instanceof JPanel && !(component instanceof JSpinBox )) )
		{
			component.setForeground( java.awt.SystemColor.controlText );
			component.setBackground( java.awt.SystemColor.control );
		}
		else
		{
			component.setForeground( java.awt.SystemColor.windowText );
			component.setBackground( java.awt.SystemColor.window );
		}
		
		// Under the null layout the bounds set next decide the size, not the preferred size.
		component.setPreferredSize( null );
		this.groupPanel.setBounds( 15, 15, 345, 160 );
		
		// Apply standard defaults to component
		JComponent component1 = this.hintPanel;
		component1.setFont( JTableEditor.defaultFont );
		
		if(      component1 instanceof JCheckBox || component1 instanceof JLabel  )
		{
			component1.setForeground( java.awt.SystemColor.windowText );
			component1.setBackground( java.awt.SystemColor.control );
		}
		else if( (component1 instanceof JButton  ) ||
				 (component1 instanceof JPanel && !(component1 instanceof JSpinBox )) )
		{
			component1.setForeground( java.awt.SystemColor.controlText );
			component1.setBackground( java.awt.SystemColor.control );
		}
		else
		{
			component1.setForeground( java.awt.SystemColor.windowText );
			component1.setBackground( java.awt.SystemColor.window );
		}
		
		component1.setPreferredSize( null );
		this.hintPanel.setBounds( 15, 190, 345, 95 );
		
		for( int i = 0; i < 4; i++ )
		{
			optionCheckBoxes[i] = new JCheckBox();
			// Each box starts from the BitSet bit with the same index, so box 2 reflects
			// bitSet.get(2).
			optionCheckBoxes[i].setSelected( bitSet.get( i ) );
			optionCheckBoxes[i].setText( optionStrings[i] );
			optionCheckBoxes[i].setBackground( java.awt.SystemColor.control );
			optionCheckBoxes[i].setForeground( java.awt.SystemColor.windowText );
			optionCheckBoxes[i].setFont( JTableEditor.defaultFont );
			
			this.groupPanel.add( optionCheckBoxes[i] );
		}
		
		// Apply standard defaults to component
		JComponent component2 = this.hintLabel;
		component2.setFont( JTableEditor.defaultFont );
		
		if(      component2 instanceof JCheckBox || component2 instanceof JLabel  )
		{
			component2.setForeground( java.awt.SystemColor.windowText );
			component2.setBackground( java.awt.SystemColor.control );
		}
		else if( (component2 instanceof JButton  ) ||
				 (component2 instanceof JPanel && !(component2 instanceof JSpinBox )) )
		{
			component2.setForeground( java.awt.SystemColor.controlText );
			component2.setBackground( java.awt.SystemColor.control );
		}
		else
		{
			component2.setForeground( java.awt.SystemColor.windowText );
			component2.setBackground( java.awt.SystemColor.window );
		}
		
		component2.setPreferredSize( null );
		this.hintLabel.setBackground( java.awt.SystemColor.control );
		// The area is disabled so it can't take focus or input, and this color keeps its text in
		// windowText rather than the grayed disabled color.
		this.hintLabel.setDisabledTextColor( java.awt.SystemColor.windowText );
		this.hintLabel.setEditable( false );
		this.hintLabel.setEnabled( false );
		// Long hints wrap at word boundaries within the fixed-width panel.
		this.hintLabel.setLineWrap( true );
		this.hintLabel.setWrapStyleWord( true );
		
		// Apply standard defaults to component
		JComponent component3 = this.restoreButton;
		component3.setFont( JTableEditor.defaultFont );
		
		if(      component3 instanceof JCheckBox || component3 instanceof JLabel  )
		{
			component3.setForeground( java.awt.SystemColor.windowText );
			component3.setBackground( java.awt.SystemColor.control );
		}
		else if( (component3 instanceof JButton  ) ||
				 (component3 instanceof JPanel && !(component3 instanceof JSpinBox )) )
		{
			component3.setForeground( java.awt.SystemColor.controlText );
			component3.setBackground( java.awt.SystemColor.control );
		}
		else
		{
			component3.setForeground( java.awt.SystemColor.windowText );
			component3.setBackground( java.awt.SystemColor.window );
		}
		
		component3.setPreferredSize( null );
		this.restoreButton.setBounds( 195, 295, 170, 26 );
		this.restoreButton.setText( MessageText.getString( "OPT_RESTORE_DEFAULTS" ) );
		// A second listener on this button; the caller's listener was attached in the constructor.
		this.restoreButton.addActionListener( this );
		
		// Apply standard defaults to component
		JComponent component4 = this.okButton;
		component4.setFont( JTableEditor.defaultFont );
		
		if(      component4 instanceof JCheckBox || component4 instanceof JLabel  )
		{
			component4.setForeground( java.awt.SystemColor.windowText );
			component4.setBackground( java.awt.SystemColor.control );
		}
		else if( (component4 instanceof JButton  ) ||
				 (component4 instanceof JPanel && !(component4 instanceof JSpinBox )) )
		{
			component4.setForeground( java.awt.SystemColor.controlText );
			component4.setBackground( java.awt.SystemColor.control );
		}
		else
		{
			component4.setForeground( java.awt.SystemColor.windowText );
			component4.setBackground( java.awt.SystemColor.window );
		}
		
		component4.setPreferredSize( null );
		this.okButton.setBounds( 195, 330, 80, 26 );
		this.okButton.addActionListener( this );
		
		// Apply standard defaults to component
		JComponent component5 = this.cancelButton;
		component5.setFont( JTableEditor.defaultFont );
		
		if(      component5 instanceof JCheckBox || component5 instanceof JLabel  )
		{
			component5.setForeground( java.awt.SystemColor.windowText );
			component5.setBackground( java.awt.SystemColor.control );
		}
		else if( (component5 instanceof JButton  ) ||
				 (component5 instanceof JPanel && !(component5 instanceof JSpinBox )) )
		{
			component5.setForeground( java.awt.SystemColor.controlText );
			component5.setBackground( java.awt.SystemColor.control );
		}
		else
		{
			component5.setForeground( java.awt.SystemColor.windowText );
			component5.setBackground( java.awt.SystemColor.window );
		}
		
		component5.setPreferredSize( null );
		this.cancelButton.setBounds( 285, 330, 80, 26 );
		this.cancelButton.addActionListener( this );
		
		this.okButton.setText( MessageText.getString( "DISP_OK_BUTTON" ) );
		this.cancelButton.setText( MessageText.getString( "DISP_CANCEL_BUTTON" ) );
		
		// Add components
		this.hintPanel.add( this.hintLabel );
		
		c.add( this.groupPanel );
		c.add( this.hintPanel );
		c.add( this.restoreButton );
		c.add( this.okButton );
		c.add( this.cancelButton );
	}
};
