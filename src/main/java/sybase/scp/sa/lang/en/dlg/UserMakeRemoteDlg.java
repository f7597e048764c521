package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class UserMakeRemoteDlg extends GOJPage 
{
  protected boolean __mainForm;
  protected ButtonGroup SendFrequency = new ButtonGroup();
  public transient JLabel label_UserNameLabel = new JLabel();
  public transient JLabel label_UserName = new JLabel();
  public transient JLabel label_2 = new JLabel();
  public transient JComboBox choice_MessageType = new JComboBox();
  public transient JLabel label_3 = new JLabel();
  public transient JTextField textf_Address = new JTextField();
  public transient JRadioButton checkbox_SendThenClose = new JRadioButton();
  public transient JRadioButton checkbox_SendEvery = new JRadioButton();
  public transient JTextField textf_SendEvery = new JTextField();
  public transient JRadioButton checkbox_SendDailyAt = new JRadioButton();
  public transient JTextField textf_SendDailyAt = new JTextField();
  public transient JButton cb_OK = new JButton();
  public transient JButton cb_Cancel = new JButton();

  /**
   *
   * @param x - logical x position
   * @param y - logical y position
   * @param width - logical width
   * @param height - logical height
   * @return Rectangle with logical units converted by the dialog units.
   */
  public Rectangle DURectangle( int x, int y, int width, int height )
  {
    // The reference string holds the 52 upper- and lower-case letters. Their combined width
    // divided by 52 gives the average character width used as the horizontal dialog-unit base.
    String dialogString =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics  m = getFontMetrics(getFont());
    // average character width is truncated to whole pixels
    double averageCharacterWidth =
      (m != null) ? (double)( m.stringWidth( dialogString ) /
      dialogString.length() ) : 0;
    // The vertical base is half the font height. Horizontal and vertical units therefore scale
    // independently. With no font metrics both bases are 0, and every rectangle comes out as zero
    // size at the origin.
    double heightOfCharacter = (m != null)
                                 ? (double)m.getHeight() / 2d
                                 : 0d;
    // One dialog unit is a quarter of the base. For example, a string width of 350 gives 350/52 =
    // 6 pixels per character, so x = 10 becomes round(10 * 6 / 4) = 15 pixels. A font height of 15
    // gives 7.5, so y = 8 becomes round(8 * 7.5 / 4) = 15 pixels.
    int pixelX = (int)Math.round(((double)x * averageCharacterWidth) / 4d);
    int pixelY = (int)Math.round(((double)y * heightOfCharacter) / 4d);
    int pixelWidth =
      (int)Math.round(((double)width * averageCharacterWidth) / 4d);
    int pixelHeight = (int)Math.round(((double)height * heightOfCharacter) / 4d);

    return new Rectangle( pixelX, pixelY, pixelWidth, pixelHeight );
  }

  /**
   *  Positions a component using the dialog units for this dialog.
   *
   * @param component component reference
   * @param x - logical x position
   * @param y - logical y position
   * @param width - logical width
   * @param height - logical height
   * @param insets - insets of the frame
   */
  public void DUPositionComponent( Component component, int x, int y, int width, int height, Insets insets )
  {
    // The conversion uses this dialog's current font. A component is therefore sized from the
    // dialog's font, not from its own.
    Rectangle rtComponent = DURectangle( x, y, width, height );
    // The dialog itself is never shifted by the insets. Only its children are offset past the
    // frame border, and a null insets leaves them unshifted.
    if ( component != this && insets != null )
    {
      rtComponent.x += insets.left;
      rtComponent.y += insets.top;
    }
    component.setBounds( rtComponent );
  }

  /**
   *  Sets this dialog the main form of the container application.
   *
   *  @param newMainForm If <code>true</code> then closing this dialog
   *                     will result in the application being terminated.
   */
  public void setMainForm( boolean newMainForm )
  {
    __mainForm = newMainForm;
    return;
  }

  /**
   *  Returns a boolean indicating whether or not this dialog is the main form
   *  of the application.
   *
   *  @return If <code>true</code> then closing this dialog
   *          will cause the application to terminate.
   */
  public boolean isMainForm()
  {
    return __mainForm;
  }

  /**
   *  This method contains all the initialization code for this dialog.
   *  Control objects are created and initialized and the local event
   *  table is created.
   *
   *  @return True if the processing completed OK.
   *
   */
  public boolean create() throws Exception
 {
    boolean result = true;

    // createTheForm always runs, and the non-short-circuit & keeps that true even if result starts
    // false.
    result = result & createTheForm( );

    // This runs only after every component has been created and added. The instance is not kept
    // here.
    new EventData( this );

    return result;
  }

  /**
   *  This method contains all the destruction code for this dialog.
   *  If this dialog is the main form, the application is terminated.
   *
   *  @return True if the processing completed OK.
   *
   */
  public synchronized boolean destroy()
  {
    // The cast through Object lets the check compile whatever GOJPage's type is. A window is
    // disposed, and anything else only drops its native peer.
    if( ((Object)this) instanceof Window )
    {
      ((Window)(Object)this).dispose();
    }
    else
    {
      ((JComponent)this).removeNotify();
    }
    // Only a dialog marked as main form ends the process. Any other dialog returns true and leaves
    // the application running.
    if( isMainForm() )
    {
      System.gc();
      System.runFinalization();
      // Exit status is always 0, even if earlier steps printed errors.
      System.exit( 0 );
    }
    return true;
  }

  /**
   *  Creates an instance of this dialog.
   *
   */
  public UserMakeRemoteDlg( )
  {
    try
   {
      // An exception from create is printed and swallowed, so the constructor still returns an
      // object that may be only partly built.
      create();
    }
    catch( Exception eX )
    {
      System.err.println( eX.toString() + " " + eX.getMessage() );
    }
  }

  /**
   *  Passes the event on to the superclass handler.
   *
   *  @param event - AWTEvent.
   *
   */
  public void processEvent(AWTEvent event)
  {
    // Every event is forwarded unchanged, so overriding this adds no filtering.
    super.processEvent(event);
  }

  private boolean createTheForm( ) throws Exception
  {
    // The font must be set on the dialog before any DUPositionComponent call, because DURectangle
    // measures the dialog's font. Changing its size rescales the whole layout.
    Font the_font = new Font( "Dialog", Font.PLAIN, 12 );

    // set the font
    ((JComponent)this).setFont( the_font );

    // Nothing below clears this flag, so the method always returns true. Per-component failures
    // are only printed.
    boolean result = true;
    // The insets are cloned once, before layout, so every child is offset by the same border
    // values.
    Insets insets = (Insets)( ((JComponent)this).getInsets() ).clone();

    ((JComponent)this).setBackground( SystemColor.control );
    ((JComponent)this).setForeground( SystemColor.controlText );

    ((Container)this).setLayout( null ); // switch off the Layout Manager
    ((Container)this).add( label_UserNameLabel ); // add this component to the container's child list.
    ((Container)this).add( label_UserName ); // add this component to the container's child list.
    ((Container)this).add( label_2 ); // add this component to the container's child list.
    ((Container)this).add( choice_MessageType ); // add this component to the container's child list.
    ((Container)this).add( label_3 ); // add this component to the container's child list.
    ((Container)this).add( textf_Address ); // add this component to the container's child list.
    ((Container)this).add( checkbox_SendThenClose ); // add this component to the container's child list.
    ((Container)this).add( checkbox_SendEvery ); // add this component to the container's child list.
    ((Container)this).add( textf_SendEvery ); // add this component to the container's child list.
    ((Container)this).add( checkbox_SendDailyAt ); // add this component to the container's child list.
    ((Container)this).add( textf_SendDailyAt ); // add this component to the container's child list.
    ((Container)this).add( cb_OK ); // add this component to the container's child list.
    ((Container)this).add( cb_Cancel ); // add this component to the container's child list.

    // This sets the dialog to 296 x 117 dialog units. Because the component is this, no inset
    // offset is added.
    DUPositionComponent( this,   0,   0, 296, 117, insets );
    try
    {
      // Each component has its own try block, so a failure positioning one still lets the rest be
      // laid out. With a 6-pixel average width, x = 10 and width 59 give 15 and round(88.5) = 89
      // pixels, plus insets.left on x.
      DUPositionComponent( label_UserNameLabel,   10,   8,  59,  10, insets );
label_UserNameLabel.setVerticalAlignment( SwingConstants.CENTER );
label_UserNameLabel.setHorizontalAlignment( SwingConstants.LEFT );
label_UserNameLabel.setVerticalTextPosition( SwingConstants.CENTER );
label_UserNameLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
label_UserNameLabel.setFont( the_font );
label_UserNameLabel.setBackground( SystemColor.control );
label_UserNameLabel.setForeground( SystemColor.windowText );
label_UserNameLabel.setEnabled( true );
label_UserNameLabel.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( label_UserName,   78,   8, 150,  10, insets );
label_UserName.setVerticalAlignment( SwingConstants.CENTER );
label_UserName.setHorizontalAlignment( SwingConstants.LEFT );
label_UserName.setVerticalTextPosition( SwingConstants.CENTER );
label_UserName.setHorizontalTextPosition( SwingConstants.RIGHT );
label_UserName.setFont( the_font );
label_UserName.setBackground( SystemColor.control );
label_UserName.setForeground( SystemColor.windowText );
label_UserName.setEnabled( true );
label_UserName.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( label_2,   10,  22,  59,  10, insets );
label_2.setText( "Message Type:" );
label_2.setVerticalAlignment( SwingConstants.CENTER );
label_2.setHorizontalAlignment( SwingConstants.LEFT );
label_2.setVerticalTextPosition( SwingConstants.CENTER );
label_2.setHorizontalTextPosition( SwingConstants.RIGHT );
label_2.setFont( the_font );
label_2.setBackground( SystemColor.control );
label_2.setForeground( SystemColor.windowText );
label_2.setEnabled( true );
label_2.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // The message-type list is not filled here, so it starts empty.
      DUPositionComponent( choice_MessageType,   78,  21, 150,  12, insets );
choice_MessageType.setFont( the_font );
choice_MessageType.setBackground( SystemColor.window );
choice_MessageType.setForeground( SystemColor.windowText );
choice_MessageType.setEnabled( true );
choice_MessageType.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( label_3,   10,  40,  59,  10, insets );
label_3.setText( "Address:" );
label_3.setVerticalAlignment( SwingConstants.CENTER );
label_3.setHorizontalAlignment( SwingConstants.LEFT );
label_3.setVerticalTextPosition( SwingConstants.CENTER );
label_3.setHorizontalTextPosition( SwingConstants.RIGHT );
label_3.setFont( the_font );
label_3.setBackground( SystemColor.control );
label_3.setForeground( SystemColor.windowText );
label_3.setEnabled( true );
label_3.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( textf_Address,   78,  39, 150,  12, insets );
textf_Address.setHorizontalAlignment( SwingConstants.LEFT );
textf_Address.setOpaque( true );
textf_Address.setFont( the_font );
textf_Address.setBackground( SystemColor.window );
textf_Address.setForeground( SystemColor.windowText );
textf_Address.setEnabled( true );
textf_Address.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( checkbox_SendThenClose,   78,  60,  87,  12, insets );
// Adding the three send options to one ButtonGroup makes them mutually exclusive. None is selected
// initially, so none is selected until one is chosen.
SendFrequency.add( checkbox_SendThenClose );
checkbox_SendThenClose.setText( "Send then close" );
checkbox_SendThenClose.setVerticalAlignment( SwingConstants.CENTER );
checkbox_SendThenClose.setHorizontalAlignment( SwingConstants.LEFT );
checkbox_SendThenClose.setVerticalTextPosition( SwingConstants.CENTER );
checkbox_SendThenClose.setHorizontalTextPosition( SwingConstants.RIGHT );
checkbox_SendThenClose.setBorderPainted( false );
checkbox_SendThenClose.setMargin( new Insets(2,2,2,2) );
checkbox_SendThenClose.setOpaque( true );
checkbox_SendThenClose.setFont( the_font );
checkbox_SendThenClose.setBackground( SystemColor.control );
checkbox_SendThenClose.setForeground( SystemColor.windowText );
checkbox_SendThenClose.setEnabled( true );
checkbox_SendThenClose.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( checkbox_SendEvery,   78,  78,  87,  12, insets );
SendFrequency.add( checkbox_SendEvery );
checkbox_SendEvery.setText( "Send every" );
checkbox_SendEvery.setVerticalAlignment( SwingConstants.CENTER );
checkbox_SendEvery.setHorizontalAlignment( SwingConstants.LEFT );
checkbox_SendEvery.setVerticalTextPosition( SwingConstants.CENTER );
checkbox_SendEvery.setHorizontalTextPosition( SwingConstants.RIGHT );
checkbox_SendEvery.setBorderPainted( false );
checkbox_SendEvery.setMargin( new Insets(2,2,2,2) );
checkbox_SendEvery.setOpaque( true );
checkbox_SendEvery.setFont( the_font );
checkbox_SendEvery.setBackground( SystemColor.control );
checkbox_SendEvery.setForeground( SystemColor.windowText );
checkbox_SendEvery.setEnabled( true );
checkbox_SendEvery.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // This field sits at x = 168, just right of its 87-unit-wide radio button starting at 78 (78
      // + 87 = 165), leaving a 3-unit gap.
      DUPositionComponent( textf_SendEvery, 168,  78,  33,  12, insets );
textf_SendEvery.setHorizontalAlignment( SwingConstants.LEFT );
textf_SendEvery.setText( "00:00" );
textf_SendEvery.setOpaque( true );
textf_SendEvery.setFont( the_font );
textf_SendEvery.setBackground( SystemColor.window );
textf_SendEvery.setForeground( SystemColor.windowText );
// The interval field starts disabled with "00:00" and stays so unless something enables it.
textf_SendEvery.setEnabled( false );
textf_SendEvery.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( checkbox_SendDailyAt,   78,  96,  87,  12, insets );
SendFrequency.add( checkbox_SendDailyAt );
checkbox_SendDailyAt.setText( "Send daily at" );
checkbox_SendDailyAt.setVerticalAlignment( SwingConstants.CENTER );
checkbox_SendDailyAt.setHorizontalAlignment( SwingConstants.LEFT );
checkbox_SendDailyAt.setVerticalTextPosition( SwingConstants.CENTER );
checkbox_SendDailyAt.setHorizontalTextPosition( SwingConstants.RIGHT );
checkbox_SendDailyAt.setBorderPainted( false );
checkbox_SendDailyAt.setMargin( new Insets(2,2,2,2) );
checkbox_SendDailyAt.setOpaque( true );
checkbox_SendDailyAt.setFont( the_font );
checkbox_SendDailyAt.setBackground( SystemColor.control );
checkbox_SendDailyAt.setForeground( SystemColor.windowText );
checkbox_SendDailyAt.setEnabled( true );
checkbox_SendDailyAt.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( textf_SendDailyAt, 168,  96,  33,  12, insets );
textf_SendDailyAt.setHorizontalAlignment( SwingConstants.LEFT );
textf_SendDailyAt.setText( "12:00" );
textf_SendDailyAt.setOpaque( true );
textf_SendDailyAt.setFont( the_font );
textf_SendDailyAt.setBackground( SystemColor.window );
textf_SendDailyAt.setForeground( SystemColor.windowText );
// The daily time field starts disabled with "12:00". Its radio button is enabled, but selecting it
// does not enable this field here.
textf_SendDailyAt.setEnabled( false );
textf_SendDailyAt.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // The OK and Cancel buttons share column x = 243 and width 49, ending at 292 inside the
      // 296-unit dialog. They are stacked 18 units apart, at y = 6 and y = 24.
      DUPositionComponent( cb_OK, 243,   6,  49,  14, insets );
cb_OK.setHorizontalAlignment( SwingConstants.CENTER );
cb_OK.setText( "OK" );
cb_OK.setVerticalAlignment( SwingConstants.CENTER );
cb_OK.setHorizontalAlignment( SwingConstants.CENTER );
cb_OK.setVerticalTextPosition( SwingConstants.CENTER );
cb_OK.setHorizontalTextPosition( SwingConstants.RIGHT );
cb_OK.setMargin( new Insets(2,14,2,14) );
cb_OK.setOpaque( true );
cb_OK.setFont( the_font );
cb_OK.setBackground( SystemColor.control );
cb_OK.setForeground( SystemColor.controlText );
cb_OK.setEnabled( true );
cb_OK.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      DUPositionComponent( cb_Cancel, 243,  24,  49,  14, insets );
cb_Cancel.setHorizontalAlignment( SwingConstants.CENTER );
cb_Cancel.setText( "Cancel" );
cb_Cancel.setVerticalAlignment( SwingConstants.CENTER );
cb_Cancel.setHorizontalAlignment( SwingConstants.CENTER );
cb_Cancel.setVerticalTextPosition( SwingConstants.CENTER );
cb_Cancel.setHorizontalTextPosition( SwingConstants.RIGHT );
cb_Cancel.setMargin( new Insets(2,14,2,14) );
cb_Cancel.setOpaque( true );
cb_Cancel.setFont( the_font );
cb_Cancel.setBackground( SystemColor.control );
cb_Cancel.setForeground( SystemColor.controlText );
cb_Cancel.setEnabled( true );
cb_Cancel.setVisible( true );
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    return result;
  }

}
