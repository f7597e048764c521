/*
 * Builds the opening page of a proxy table wizard with three read-only wrapping text areas of
 * instructions, a combo box for the remote server, a text field for the remote database, and a
 * bold side label with no text set. Construction runs create, then createTheForm. That method sets
 * the page font, adds the children and places each one by converting dialog units to pixels from
 * the font metrics. No items are added to the combo box here. destroy ends the process only when
 * the mainForm flag has been set.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class ProxyTableWizGOPage1 extends GOJPage {

    /**
     * Errors from building the form are only printed, so the page is still returned even if
     * construction stopped part way.
     */
    public ProxyTableWizGOPage1() {
        try {
            create();
        } 
        catch (Exception e) {
            System.err.println(e.toString() + " " + e.getMessage()); 
        }
    }

    public void processEvent(AWTEvent e) {
        super.processEvent(e);
    }
    
    /**
     * Converts dialog units to pixels. x and width scale by a quarter of the truncated average
     * letter width; y and height scale by a quarter of half the font height. For example, a
     * 15-pixel font height turns y = 72 into round(7.5 * 72 / 4) = 135. Null metrics make every
     * rectangle zero-sized.
     */
    public Rectangle DURectangle( int x, int y, int width, int height ) {     
      String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";    
      FontMetrics f = getFontMetrics( getFont() );      
      double charWidth = f != null ? (double)( f.stringWidth( s ) / s.length() ) : (double)0;        
      double charHeight = f != null ? (double)f.getHeight()/ 2.0 : 0.0; 
      
      return new Rectangle( (int)Math.round( charWidth * (double)x / (double)4 ), (int)Math.round( charHeight * (double)y / (double)4 ), (int)Math.round( charWidth * (double)width / (double)4 ), (int)Math.round( charHeight * (double)height / (double)4 ) );
    } 
    
    /**
     * Children are shifted by the container's left and top insets. The page itself, or a call with
     * null insets, gets the unshifted rectangle.
     */
    public void DUPositionComponent( Component component, int x, int y, int width, int height, Insets insets ) {   
        Rectangle r = DURectangle( x, y, width, height );
        
        if( component == this || insets == null ) {
            component.setBounds( r );
        }
        else {
            component.setBounds( r.x +  insets.left, r.y +  insets.top, r.width, r.height );        
        } 
   }  
    
  protected boolean __mainForm;
  public void setMainForm( boolean mainForm ) {
        __mainForm = mainForm;
  }   
    
  public boolean isMainForm() {
        return __mainForm;
  }   
    
  public boolean create() throws Exception {
      boolean isOK = true;
      return isOK && createTheForm();
  }

    
  /**
   * Disposes a Window or otherwise removes the native peer. A main form then calls System.exit(0),
   * so true is returned only for other pages.
   */
  public synchronized boolean destroy() {  
      if( ( Object )this instanceof Window ) { 
          ( ( Window )( Object )this ).dispose();
      }
      else {
           removeNotify();
      }   
      if( isMainForm() ) {     
          System.gc();
          System.runFinalization();
          System.exit( 0 );  
      }  
      return true;
   }

    
  public transient JTextField textf_RemoteDB = new JTextField();   
  public transient JComboBox choice_remoteServerList = new JComboBox();   
  public transient JTextArea mlabel_1 = new JTextArea();   
  public transient JLabel jlabel1 = new JLabel();   
  public transient JTextArea mlabel_3 = new JTextArea();   
  public transient JTextArea mlabel_4 = new JTextArea();   

    
  /**
   * The font is set first because DURectangle measures it for every placement. Each child is
   * configured in its own try block so one failure does not stop the rest, and isOK stays true.
   */
  private boolean createTheForm() throws Exception {      
       Font formFont = new Font( "Dialog", Font.PLAIN, 12 ); 
       setFont( formFont );
       boolean isOK = true;
       Insets formInsets = ( Insets )getInsets().clone();
       Insets currentInsets = formInsets;
       Component component;
       int x, y, width, height;

    // wizpage
       Container contentPane = this;
       this.setBackground( SystemColor.control );
       this.setForeground( SystemColor.controlText );
       // With a null layout, only the setBounds calls position the children.
       this.setLayout( null );
       contentPane.add( textf_RemoteDB );
       contentPane.add( choice_remoteServerList );
       contentPane.add( mlabel_1 );
       contentPane.add( jlabel1 );
       contentPane.add( mlabel_3 );
       contentPane.add( mlabel_4 );
       component = this;
       x = 0; y = 0; width = 334; height = 136;
       DUPositionComponent( component, x, y, width, height, currentInsets );

    // textf_RemoteDB
       currentInsets = formInsets;
       try {
           component = textf_RemoteDB;
           // The database field sits at y = 104, below its prompt mlabel_4 at y = 92. The server
           // list at y = 72 sits below its prompt mlabel_3 at y = 60. Both inputs start at x =
           // 116.
           x = 116; y = 104; width = 168; height = 12;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           textf_RemoteDB.setHorizontalAlignment( JTextField.LEFT );
           textf_RemoteDB.setOpaque( true );
           textf_RemoteDB.setFont( formFont );
           textf_RemoteDB.setBackground( SystemColor.window );
           textf_RemoteDB.setForeground( SystemColor.windowText );
           textf_RemoteDB.setEnabled( true );
           textf_RemoteDB.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // choice_remoteServerList
       currentInsets = formInsets;
       try {
           component = choice_remoteServerList;
           x = 116; y = 72; width = 168; height = 12;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           choice_remoteServerList.setFont( formFont );
           choice_remoteServerList.setBackground( SystemColor.window );
           choice_remoteServerList.setForeground( SystemColor.windowText );
           choice_remoteServerList.setEnabled( true );
           choice_remoteServerList.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // mlabel_1
       currentInsets = formInsets;
       try {
           component = mlabel_1;
           x = 100; y = 8; width = 226; height = 24;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           mlabel_1.setLineWrap( true );
           mlabel_1.setWrapStyleWord( true );
           mlabel_1.setText( "Welcome to the Proxy Table Creation wizard.  This wizard allows you to create a new proxy table to access data on remote servers." );
           // The instruction areas are non-editable and disabled with the control background, so
           // they read as static text while still wrapping at word boundaries.
           mlabel_1.setEditable( false );
           mlabel_1.setOpaque( true );
           mlabel_1.setFont( formFont );
           mlabel_1.setBackground( SystemColor.control );
           mlabel_1.setForeground( SystemColor.windowText );
           mlabel_1.setEnabled( false );
           mlabel_1.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // jlabel1
       currentInsets = formInsets;
       try {
           component = jlabel1;
           // A left column spanning y = 6 to 131, with no text set and a bold font.
           x = 8; y = 6; width = 85; height = 125;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           jlabel1.setVerticalAlignment( JLabel.CENTER );
           jlabel1.setHorizontalAlignment( JLabel.LEFT );
           jlabel1.setVerticalTextPosition( JLabel.CENTER );
           jlabel1.setHorizontalTextPosition( JLabel.RIGHT );
           jlabel1.setFont( new Font( "Dialog", Font.BOLD, 12 ) );
           jlabel1.setBackground( SystemColor.control );
           jlabel1.setForeground( SystemColor.windowText );
           jlabel1.setEnabled( true );
           jlabel1.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // mlabel_3
       currentInsets = formInsets;
       try {
           component = mlabel_3;
           x = 100; y = 60; width = 224; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           mlabel_3.setLineWrap( true );
           mlabel_3.setWrapStyleWord( true );
           mlabel_3.setText( "Please select the remote server that the remote table is on." );
           mlabel_3.setEditable( false );
           mlabel_3.setOpaque( true );
           mlabel_3.setFont( formFont );
           mlabel_3.setBackground( SystemColor.control );
           mlabel_3.setForeground( SystemColor.windowText );
           mlabel_3.setEnabled( false );
           mlabel_3.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // mlabel_4
       currentInsets = formInsets;
       try {
           component = mlabel_4;
           x = 100; y = 92; width = 224; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           mlabel_4.setLineWrap( true );
           mlabel_4.setWrapStyleWord( true );
           mlabel_4.setText( "If applicable, in which remote database is the object located?" );
           mlabel_4.setEditable( false );
           mlabel_4.setOpaque( true );
           mlabel_4.setFont( formFont );
           mlabel_4.setBackground( SystemColor.control );
           mlabel_4.setForeground( SystemColor.windowText );
           mlabel_4.setEnabled( false );
           mlabel_4.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

       // Always true at this point, because failures inside the try blocks do not change it.
       return( isOK );
     
  }
  
}
