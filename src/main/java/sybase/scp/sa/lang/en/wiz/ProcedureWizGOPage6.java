/*
 * Builds one fixed-layout Swing wizard page with a prompt, a scrolling word-wrapped text area for
 * a procedure comment, four caption/value label pairs summarising the procedure, a closing hint,
 * and a bold side label with no text set. The constructor calls create, which calls createTheForm.
 * That method sets the page font, adds every child, then places each one through
 * DUPositionComponent, which turns dialog-style units into pixels via DURectangle using the page
 * font's metrics. The mainForm flag is set from outside and decides whether destroy also ends the
 * process.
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

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

public class ProcedureWizGOPage6 extends GOJPage {

    /**
     * Any exception from building the form is only printed to standard error. A page whose
     * construction failed part way is still returned, holding whatever children were already added
     * and placed.
     */
    public ProcedureWizGOPage6() {
        try {
            create();
        } 
        catch (Exception e) {
            System.err.println(e.toString() + " " + e.getMessage()); 
        }
    }

    /**
     * Passes every event straight to the superclass and adds no handling of its own.
     */
    public void processEvent(AWTEvent e) {
        super.processEvent(e);
    }
    
    /**
     * Converts dialog units to pixels. Horizontal values are quarters of the font's average letter
     * width, and vertical values are quarters of half the font height. The average comes from
     * integer division, so it is truncated to whole pixels before scaling. For example, if the 52
     * letters measure 370 pixels, charWidth is 7 and x = 100 gives round(7 * 100 / 4) = 175. If
     * getHeight is 15, charHeight is 7.5 and y = 6 gives round(11.25) = 11. With no font metrics
     * both scales are 0, so every rectangle collapses to zero size at the origin.
     */
    public Rectangle DURectangle( int x, int y, int width, int height ) {     
      String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";    
      FontMetrics f = getFontMetrics( getFont() );      
      double charWidth = f != null ? (double)( f.stringWidth( s ) / s.length() ) : (double)0;        
      double charHeight = f != null ? (double)f.getHeight()/ 2.0 : 0.0; 
      
      return new Rectangle( (int)Math.round( charWidth * (double)x / (double)4 ), (int)Math.round( charHeight * (double)y / (double)4 ), (int)Math.round( charWidth * (double)width / (double)4 ), (int)Math.round( charHeight * (double)height / (double)4 ) );
    } 
    
    /**
     * Places a component in pixels computed from dialog units. Children are shifted by the given
     * insets' left and top so they start inside the container's border. The page itself, or any
     * call with null insets, gets the raw rectangle. Width and height are never adjusted for
     * insets.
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
    
  /**
   * When true, destroy terminates the JVM after releasing this page; the field defaults to false.
   */
  protected boolean __mainForm;
  public void setMainForm( boolean mainForm ) {
        __mainForm = mainForm;
  }   
    
  public boolean isMainForm() {
        return __mainForm;
  }   
    
  /**
   * Returns the result of createTheForm, which is true whenever that method finishes without
   * throwing.
   */
  public boolean create() throws Exception {
      boolean isOK = true;
      return isOK && createTheForm();
  }

    
  /**
   * A Window is disposed; anything else only has its native peer removed through removeNotify. If
   * this page is the main form, the method then runs garbage collection and finalization and calls
   * System.exit(0), so the return is reached only for pages that are not the main form.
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

    
  /**
   * All children are created by field initializers, before the constructor body calls create, so
   * createTheForm can add and configure them directly. Marking them transient keeps them out of
   * default Java serialization.
   */
  public transient JLabel label1 = new JLabel();   
  public transient JLabel label2 = new JLabel();   
  public transient JLabel label4 = new JLabel();   
  public transient JLabel label5 = new JLabel();   
  public transient JLabel label6 = new JLabel();   
  public transient JLabel label7 = new JLabel();   
  /**
   * The four value labels pair with caption labels label4 to label7 on the same rows (y = 89, 99,
   * 108, 118) and sit in a column starting at x = 188.
   */
  public transient JLabel nameLabel = new JLabel();   
  public transient JLabel ownerLabel = new JLabel();   
  public transient JLabel dialectLabel = new JLabel();   
  public transient JLabel rtnlabel = new JLabel();   
  public transient JLabel label3 = new JLabel();   
  /**
   * The scroll pane wraps the comment text area. createTheForm adds that area to the pane's
   * viewport, not to the page.
   */
  public transient JScrollPane jscrollp_1 = new JScrollPane();   
  public transient JTextArea comment = new JTextArea();   
  public transient JLabel jlabel1 = new JLabel();   

    
  /**
   * The font must be set before the first DUPositionComponent call because DURectangle measures
   * getFont. Each component is configured in its own try block, so a failure in one is printed and
   * the rest are still built. isOK is never cleared, so the method returns true unless a step
   * outside those blocks throws.
   */
  private boolean createTheForm() throws Exception {      
       Font formFont = new Font( "Dialog", Font.PLAIN, 12 ); 
       setFont( formFont );
       boolean isOK = true;
       // Takes a copy of the page's insets once; every child except the comment area is offset by
       // these values.
       Insets formInsets = ( Insets )getInsets().clone();
       Insets currentInsets = formInsets;
       Component component;
       int x, y, width, height;

    // wizpage
       Container contentPane = this;
       this.setBackground( SystemColor.control );
       this.setForeground( SystemColor.controlText );
       // With no layout manager, the setBounds calls in DUPositionComponent are the only thing
       // that sizes and positions the children.
       this.setLayout( null );
       contentPane.add( label1 );
       contentPane.add( label2 );
       contentPane.add( label4 );
       contentPane.add( label5 );
       contentPane.add( label6 );
       contentPane.add( label7 );
       contentPane.add( nameLabel );
       contentPane.add( ownerLabel );
       contentPane.add( dialectLabel );
       contentPane.add( rtnlabel );
       contentPane.add( label3 );
       contentPane.add( jscrollp_1 );
       // Adding the text area to the viewport makes it the scrolled view rather than a direct
       // child of the page.
       jscrollp_1.getViewport().add( comment );
       contentPane.add( jlabel1 );
       component = this;
       // The page is sized at 331 by 140 units. No inset offset applies, since DUPositionComponent
       // ignores insets when placing the page itself.
       x = 0; y = 0; width = 331; height = 140;
       DUPositionComponent( component, x, y, width, height, currentInsets );

    // label1
       currentInsets = formInsets;
       try {
           component = label1;
           x = 100; y = 6; width = 205; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           label1.setText( "You can include a comment for the new procedure." );
           label1.setVerticalAlignment( JLabel.CENTER );
           label1.setHorizontalAlignment( JLabel.LEFT );
           label1.setVerticalTextPosition( JLabel.CENTER );
           label1.setHorizontalTextPosition( JLabel.RIGHT );
           label1.setFont( formFont );
           label1.setBackground( SystemColor.control );
           label1.setForeground( SystemColor.windowText );
           label1.setEnabled( true );
           label1.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // label2
       currentInsets = formInsets;
       try {
           component = label2;
           // label2 starts at y = 75, just below the scroll pane, which spans y = 20 to 70.
           x = 98; y = 75; width = 234; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           label2.setText( "The wizard will generate code for the following procedure:" );
           label2.setVerticalAlignment( JLabel.CENTER );
           label2.setHorizontalAlignment( JLabel.LEFT );
           label2.setVerticalTextPosition( JLabel.CENTER );
           label2.setHorizontalTextPosition( JLabel.RIGHT );
           label2.setFont( formFont );
           label2.setBackground( SystemColor.control );
           label2.setForeground( SystemColor.windowText );
           label2.setEnabled( true );
           label2.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // label4
       currentInsets = formInsets;
       try {
           component = label4;
           // The caption labels share x = 112 and width 52, stepping down roughly ten units per
           // row.
           x = 112; y = 89; width = 52; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           label4.setText( "Name:" );
           label4.setVerticalAlignment( JLabel.CENTER );
           label4.setHorizontalAlignment( JLabel.LEFT );
           label4.setVerticalTextPosition( JLabel.CENTER );
           label4.setHorizontalTextPosition( JLabel.RIGHT );
           label4.setFont( formFont );
           label4.setBackground( SystemColor.control );
           label4.setForeground( SystemColor.windowText );
           label4.setEnabled( true );
           label4.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // label5
       currentInsets = formInsets;
       try {
           component = label5;
           x = 112; y = 99; width = 52; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           label5.setText( "Owner:" );
           label5.setVerticalAlignment( JLabel.CENTER );
           label5.setHorizontalAlignment( JLabel.LEFT );
           label5.setVerticalTextPosition( JLabel.CENTER );
           label5.setHorizontalTextPosition( JLabel.RIGHT );
           label5.setFont( formFont );
           label5.setBackground( SystemColor.control );
           label5.setForeground( SystemColor.windowText );
           label5.setEnabled( true );
           label5.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // label6
       currentInsets = formInsets;
       try {
           component = label6;
           x = 112; y = 108; width = 52; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           label6.setText( "Dialect:" );
           label6.setVerticalAlignment( JLabel.CENTER );
           label6.setHorizontalAlignment( JLabel.LEFT );
           label6.setVerticalTextPosition( JLabel.CENTER );
           label6.setHorizontalTextPosition( JLabel.RIGHT );
           label6.setFont( formFont );
           label6.setBackground( SystemColor.control );
           label6.setForeground( SystemColor.windowText );
           label6.setEnabled( true );
           label6.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // label7
       currentInsets = formInsets;
       try {
           component = label7;
           x = 112; y = 118; width = 52; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           label7.setText( "Result set:" );
           label7.setVerticalAlignment( JLabel.CENTER );
           label7.setHorizontalAlignment( JLabel.LEFT );
           label7.setVerticalTextPosition( JLabel.CENTER );
           label7.setHorizontalTextPosition( JLabel.RIGHT );
           label7.setFont( formFont );
           label7.setBackground( SystemColor.control );
           label7.setForeground( SystemColor.windowText );
           label7.setEnabled( true );
           label7.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // nameLabel
       currentInsets = formInsets;
       try {
           component = nameLabel;
           x = 188; y = 89; width = 135; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           nameLabel.setText( "name" );
           nameLabel.setVerticalAlignment( JLabel.CENTER );
           nameLabel.setHorizontalAlignment( JLabel.LEFT );
           nameLabel.setVerticalTextPosition( JLabel.CENTER );
           nameLabel.setHorizontalTextPosition( JLabel.RIGHT );
           nameLabel.setFont( formFont );
           nameLabel.setBackground( SystemColor.control );
           nameLabel.setForeground( SystemColor.windowText );
           nameLabel.setEnabled( true );
           nameLabel.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // ownerLabel
       currentInsets = formInsets;
       try {
           component = ownerLabel;
           x = 188; y = 99; width = 135; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           ownerLabel.setText( "owner" );
           ownerLabel.setVerticalAlignment( JLabel.CENTER );
           ownerLabel.setHorizontalAlignment( JLabel.LEFT );
           ownerLabel.setVerticalTextPosition( JLabel.CENTER );
           ownerLabel.setHorizontalTextPosition( JLabel.RIGHT );
           ownerLabel.setFont( formFont );
           ownerLabel.setBackground( SystemColor.control );
           ownerLabel.setForeground( SystemColor.windowText );
           ownerLabel.setEnabled( true );
           ownerLabel.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // dialectLabel
       currentInsets = formInsets;
       try {
           component = dialectLabel;
           x = 188; y = 108; width = 135; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           dialectLabel.setText( "dialect" );
           dialectLabel.setVerticalAlignment( JLabel.CENTER );
           dialectLabel.setHorizontalAlignment( JLabel.LEFT );
           dialectLabel.setVerticalTextPosition( JLabel.CENTER );
           dialectLabel.setHorizontalTextPosition( JLabel.RIGHT );
           dialectLabel.setFont( formFont );
           dialectLabel.setBackground( SystemColor.control );
           dialectLabel.setForeground( SystemColor.windowText );
           dialectLabel.setEnabled( true );
           dialectLabel.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // rtnlabel
       currentInsets = formInsets;
       try {
           component = rtnlabel;
           x = 188; y = 118; width = 135; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           rtnlabel.setText( "result" );
           rtnlabel.setVerticalAlignment( JLabel.CENTER );
           rtnlabel.setHorizontalAlignment( JLabel.LEFT );
           rtnlabel.setVerticalTextPosition( JLabel.CENTER );
           rtnlabel.setHorizontalTextPosition( JLabel.RIGHT );
           rtnlabel.setFont( formFont );
           rtnlabel.setBackground( SystemColor.control );
           rtnlabel.setForeground( SystemColor.windowText );
           rtnlabel.setEnabled( true );
           rtnlabel.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // label3
       currentInsets = formInsets;
       try {
           component = label3;
           // label3 runs from y = 130 to 138, just inside the page height of 140.
           x = 100; y = 130; width = 226; height = 8;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           label3.setText( "Click Finish to complete the procedure code in the editor." );
           label3.setVerticalAlignment( JLabel.CENTER );
           label3.setHorizontalAlignment( JLabel.LEFT );
           label3.setVerticalTextPosition( JLabel.CENTER );
           label3.setHorizontalTextPosition( JLabel.RIGHT );
           label3.setFont( formFont );
           label3.setBackground( SystemColor.control );
           label3.setForeground( SystemColor.windowText );
           label3.setEnabled( true );
           label3.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // jscrollp_1
       currentInsets = formInsets;
       Font jscrollp_1_Font = formFont;
       // Stays null if the block below throws before reading the pane's insets. In that case the
       // comment area is placed with no offset at all.
       Insets jscrollp_1_Insets = null;
       try {
           component = jscrollp_1;
           x = 110; y = 20; width = 205; height = 50;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           // Vertical scrolling appears only when needed and horizontal scrolling never does,
           // matching the word wrapping set on the comment area below.
           jscrollp_1.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
           jscrollp_1.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
           jscrollp_1.setFont( jscrollp_1_Font );
           jscrollp_1.setBackground( SystemColor.window );
           jscrollp_1.setForeground( SystemColor.windowText );
           jscrollp_1.setEnabled( true );
           jscrollp_1.setVisible( true );
           // Read after the pane is configured so the comment area can be offset by the pane's own
           // border rather than by the form's insets.
           jscrollp_1_Insets = jscrollp_1.getInsets();
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // comment, placed relative to the scroll pane's insets
       currentInsets = jscrollp_1_Insets;
       try {
           component = comment;
           // 197 by 43 units plus the 1 by 3 offset fits inside the pane's 205 by 50 units.
           x = 1; y = 3; width = 197; height = 43;
           DUPositionComponent( component, x, y, width, height, currentInsets );
           // Wrapping at word boundaries keeps long comments within the fixed width, since no
           // horizontal scrollbar is ever shown.
           comment.setLineWrap( true );
           comment.setWrapStyleWord( true );
           comment.setOpaque( true );
           comment.setFont( jscrollp_1_Font );
           comment.setBackground( SystemColor.window );
           comment.setForeground( SystemColor.windowText );
           comment.setEnabled( true );
           comment.setVisible( true );
       } catch( Exception e ) {
           e.printStackTrace();
       }

    // jlabel1
       currentInsets = formInsets;
       try {
           component = jlabel1;
           // A tall 85 by 125 column on the left, spanning y = 6 to 131. No text is set here, and
           // it uses a bold font rather than the plain page font.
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

       // isOK still holds its initial true here.
       return( isOK );
     
  }
  
}
