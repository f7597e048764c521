/*
 * Builds a fixed-layout Swing property page that shows database settings as caption/value label
 * pairs. Every component is placed in dialog units, which are scaled to pixels from the page
 * font's metrics. The constructor calls create, which runs createTheForm; that method sets the
 * font first, adds all components, then sizes the page and each child through DUPositionComponent.
 * DUPositionComponent converts units with DURectangle and shifts children by the page insets. The
 * mainForm flag is shared state read by destroy, which disposes or detaches the page and, for a
 * main form, ends the process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import sybase.scf.go.GOJPage;

/**
 * Captions sit in the left column at unit x 10 and their values in a column at unit x 108 on the
 * same row. A separator at unit y 114 splits the page-size, encryption, blank, case and collation
 * rows above from the connection rows below.
 */
public class DatabasePropGOPage2 extends GOJPage
{

 /**
  * Converts dialog units to pixels using the current font: a horizontal unit is a quarter of the
  * average character width and a vertical unit is an eighth of the line height. The font must be
  * set before this is called, or the metrics belong to whatever font the component had.
  */
 public Rectangle DURectangle(int uLeft, int uTop, int uWidth, int uHeight)
        {
                String zText = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                FontMetrics zFontMetrics = getFontMetrics(getFont());
                // The width is divided as ints before widening to double, so the average is
                // truncated. For example, 52 letters measuring 370 pixels give 7, not 7.115. When
                // getFontMetrics yields null, both ratios are zero and every rectangle collapses
                // to 0,0,0,0.
                double zLeftRatio = zFontMetrics != null ? zFontMetrics.stringWidth(zText) / zText.length() : 0;
                // Half the line height is used, so four vertical units span two lines' worth of
                // half-heights. With a 16-pixel height the ratio is 8.0.
                double zTopRatio = zFontMetrics != null ? zFontMetrics.getHeight() / 2.0 : 0.0;
                // Each value is scaled by ratio divided by 4 and rounded. With ratios 7 and 8, the
                // unit rectangle 108,12,80,10 becomes x 189, y 24, width 140, height 20 pixels.
                Rectangle zRectangle = new Rectangle((int)Math.round(zLeftRatio * uLeft / 4.0),
                                (int)Math.round(zTopRatio * uTop / 4.0),
                                (int)Math.round(zLeftRatio * uWidth / 4.0),
                                (int)Math.round(zTopRatio * uHeight / 4.0));
                return zRectangle;
        }

        public void DUPositionComponent(Component zComponent, 
                      int uLeft, int uTop, int uWidth, 
                      int uHeight, Insets zInsets)
        {
                Rectangle zRectangle = DURectangle(uLeft, uTop, uWidth, uHeight);
                // The page itself is positioned without insets so that its own bounds keep their
                // origin. Only children are shifted past the border area, and a null insets
                // argument leaves children unshifted as well.
                if ((zComponent != this) && (zInsets != null))
                {
                        zRectangle.x += zInsets.left;
                        zRectangle.y += zInsets.top;
                }
                zComponent.setBounds(zRectangle);
        }

	/**
	 * Defaults to false, so destroy ends the process only after setMainForm(true) has been called.
	 */
	protected boolean __mainForm;
        public void setMainForm(boolean uMainForm)
        {
                __mainForm = uMainForm;
        }

        public boolean isMainForm()
        {
                return __mainForm;
        }

        public boolean create()  throws Exception 
        {
                // The result is exactly createTheForm's return value. Any exception it throws
                // propagates to the caller.
                boolean zResult =
                        true
                        && createTheForm()
                        ;
                return zResult;
        }

        public synchronized boolean destroy()
        {
                // The cast through Object lets the instanceof test and the Window cast compile
                // whatever GOJPage extends. A window is disposed; any other page is treated as a
                // JComponent and detached from its native peer with removeNotify.
                if ((Object)this instanceof Window) 
                        ((Window)(Object)this).dispose();
                else
                        ((JComponent)this).removeNotify();
                // For a main form, garbage collection and finalization are requested before
                // System.exit(0) terminates the JVM. The return below is therefore reached only
                // for pages that are not the main form.
                if (isMainForm())
                {
                        System.gc();
                        System.runFinalization();
                        System.exit(0);
                }
                return true;
        }

        /**
         * Instance field initializers run before this body, so all the labels and the text area
         * exist when create builds the form.
         */
        public DatabasePropGOPage2()
        {
                try
                {
                        // Failures are printed to standard error and swallowed, so construction
                        // always completes, possibly with a partly built page.
                        create();
                }
                catch (Exception ex)
                {
                        System.err.println(ex.toString()+" "+ex.getMessage());
                }
        }

	    /**
	     * Passes every event straight to the superclass with no handling of its own.
	     */
	    public void processEvent(AWTEvent uEvent)
        {
                super.processEvent(uEvent);
        }

	/**
	 * These components are created with the page and laid out by createTheForm. They are public,
	 * so the value labels such as sizeLabel, encryLabel and countLabel can be reached from outside
	 * the class.
	 */
	public transient JLabel sizeLabel = new JLabel();
	public transient JLabel encryLabel = new JLabel();
	public transient JLabel blankLabel = new JLabel();
	public transient JLabel caseLabel = new JLabel();
	public transient JLabel connIDLabel = new JLabel();
	public transient JLabel countLabel = new JLabel();
	public transient JSeparator groupbox1 = new JSeparator();
	public transient JLabel label10 = new JLabel();
	public transient JLabel label9 = new JLabel();
	public transient JLabel label4 = new JLabel();
	public transient JLabel label3 = new JLabel();
	public transient JLabel label21 = new JLabel();
	public transient JLabel label1 = new JLabel();
	public transient JLabel mlabel_1 = new JLabel();
	public transient JTextArea jtexta_collation = new JTextArea();
	/**
	 * Always returns true. Each component is configured in its own try block, so an exception in
	 * one block is printed and the remaining components are still set up.
	 */
	private boolean createTheForm() throws Exception
        {
		
                // Style 0 is Font.PLAIN. This font is set on the page before any positioning so
                // that DURectangle measures with it, and it is reused for every child.
                Font zInternalFont = new Font("Dialog", 0, 12);
                this.setFont(zInternalFont);
                boolean zInitSuccess = true;
                // Insets.clone returns Object, hence the cast. The copy is read while positioning
                // every child below.
                Insets zInsets = (Insets)this.getInsets().clone();
                this.setBackground(SystemColor.control);
                this.setForeground(SystemColor.controlText);
                // A null layout makes the setBounds calls in DUPositionComponent final; a layout
                // manager would otherwise reposition the components.
                this.setLayout(null);
		this.add(sizeLabel);
		this.add(encryLabel);
		this.add(blankLabel);
		this.add(caseLabel);
		this.add(connIDLabel);
		this.add(countLabel);
		this.add(groupbox1);
		this.add(label10);
		this.add(label9);
		this.add(label4);
		this.add(label3);
		this.add(label21);
		this.add(label1);
		this.add(mlabel_1);
		this.add(jtexta_collation);
                 // Setting for Form.
                DUPositionComponent(this, 0, 0, 247, 168, zInsets);
		// Only the text differs from the label blocks that follow. The caption and value of a row
		// share a unit y, and the value labels start at unit x 108, just past the 99-unit-wide
		// captions.
		try {  
                DUPositionComponent(sizeLabel, 108, 12, 80, 10, zInsets);
                 // Setting for Label.
                sizeLabel.setText("size");
                // 0 is SwingConstants.CENTER, so the text is vertically centered within the
                // label's bounds.
                sizeLabel.setVerticalAlignment(0);
                // 2 is SwingConstants.LEFT and 4 is SwingConstants.RIGHT, so the text is
                // left-aligned and would sit to the right of any icon.
                sizeLabel.setHorizontalAlignment(2);
                sizeLabel.setVerticalTextPosition(0);
                sizeLabel.setHorizontalTextPosition(4);
                sizeLabel.setAutoscrolls(false);
                sizeLabel.setDoubleBuffered(false);
                sizeLabel.setFont(zInternalFont);
                sizeLabel.setBackground(SystemColor.control);
                sizeLabel.setForeground(SystemColor.windowText);
                sizeLabel.setEnabled(true);
                sizeLabel.setVisible(true);
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
                DUPositionComponent(encryLabel, 108, 32, 80, 10, zInsets);
	               // Setting for Label.
                encryLabel.setText("encrypt");
                encryLabel.setVerticalAlignment(0);
                encryLabel.setHorizontalAlignment(2);
                encryLabel.setVerticalTextPosition(0);
                encryLabel.setHorizontalTextPosition(4);
                encryLabel.setAutoscrolls(false);
                encryLabel.setDoubleBuffered(false);
                encryLabel.setFont(zInternalFont);
                encryLabel.setBackground(SystemColor.control);
                encryLabel.setForeground(SystemColor.windowText);
                encryLabel.setEnabled(true);
                encryLabel.setVisible(true);
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
                DUPositionComponent(blankLabel, 108, 50, 80, 10, zInsets);
                 // Setting for Label.
                blankLabel.setText("blanks");
                blankLabel.setVerticalAlignment(0);
                blankLabel.setHorizontalAlignment(2);
                blankLabel.setVerticalTextPosition(0);
                blankLabel.setHorizontalTextPosition(4);
                blankLabel.setAutoscrolls(false);
                blankLabel.setDoubleBuffered(false);
                blankLabel.setFont(zInternalFont);
                blankLabel.setBackground(SystemColor.control);
                blankLabel.setForeground(SystemColor.windowText);
                blankLabel.setEnabled(true);
                blankLabel.setVisible(true);
		
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
	    
		try {  
                DUPositionComponent(caseLabel, 108, 68, 80, 10, zInsets);
                 // Setting for Label.
                caseLabel.setText("case");
                caseLabel.setVerticalAlignment(0);
                caseLabel.setHorizontalAlignment(2);
                caseLabel.setVerticalTextPosition(0);
                caseLabel.setHorizontalTextPosition(4);
                caseLabel.setAutoscrolls(false);
                caseLabel.setDoubleBuffered(false);
                caseLabel.setFont(zInternalFont);
                caseLabel.setBackground(SystemColor.control);
                caseLabel.setForeground(SystemColor.windowText);
                caseLabel.setEnabled(true);
                caseLabel.setVisible(true);
		
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
                // The connection value labels are 135 units wide, wider than the 80-unit value
                // labels above, and reach nearly to the page's 247-unit edge.
                DUPositionComponent(connIDLabel, 108, 127, 135, 10, zInsets);
                 // Setting for Label.
                connIDLabel.setText("id");
                connIDLabel.setVerticalAlignment(0);
                connIDLabel.setHorizontalAlignment(2);
                connIDLabel.setVerticalTextPosition(0);
                connIDLabel.setHorizontalTextPosition(4);
                connIDLabel.setAutoscrolls(false);
                connIDLabel.setDoubleBuffered(false);
                connIDLabel.setFont(zInternalFont);
                connIDLabel.setBackground(SystemColor.control);
                connIDLabel.setForeground(SystemColor.windowText);
                connIDLabel.setEnabled(true);
                connIDLabel.setVisible(true);
		
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
                DUPositionComponent(countLabel, 108, 143, 135, 10, zInsets);
                  // Setting for Label.
                countLabel.setText("count");
                countLabel.setVerticalAlignment(0);
                countLabel.setHorizontalAlignment(2);
                countLabel.setVerticalTextPosition(0);
                countLabel.setHorizontalTextPosition(4);
                countLabel.setAutoscrolls(false);
                countLabel.setDoubleBuffered(false);
                countLabel.setFont(zInternalFont);
                countLabel.setBackground(SystemColor.control);
                countLabel.setForeground(SystemColor.windowText);
                countLabel.setEnabled(true);
                countLabel.setVisible(true);
		
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
                // One unit high and 229 wide, this separator spans the page at unit y 114 between
                // the collation row and the connection rows. With a vertical ratio of 8 it is 2
                // pixels tall.
                DUPositionComponent(groupbox1, 9, 114, 229, 1, zInsets);
                  // Setting for GroupBox.   
		groupbox1.setAutoscrolls(false);
		groupbox1.setDoubleBuffered(false);
		groupbox1.setFont(zInternalFont);
		groupbox1.setBackground(Color.white);
		groupbox1.setForeground(Color.gray);
		groupbox1.setEnabled(true);
		groupbox1.setVisible(true);
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
		DUPositionComponent(label10, 10, 126, 80, 10, zInsets);
		  // Setting for Label.
		label10.setText("Connection ID:");
		label10.setVerticalAlignment(0);
		label10.setHorizontalAlignment(2);
		label10.setVerticalTextPosition(0);
		label10.setHorizontalTextPosition(4);
		label10.setAutoscrolls(false);
		label10.setDoubleBuffered(false);
		label10.setFont(zInternalFont);
		label10.setBackground(SystemColor.control);
		label10.setForeground(SystemColor.windowText);
		label10.setEnabled(true);
		label10.setVisible(true);
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
		// This caption pairs with jtexta_collation rather than a label, and the text area starts
		// one unit lower at y 87.
		DUPositionComponent(label9, 10, 86, 80, 10, zInsets);
		  // Setting for Label.
		label9.setText("Default collation:");
		label9.setVerticalAlignment(0);
		label9.setHorizontalAlignment(2);
		label9.setVerticalTextPosition(0);
		label9.setHorizontalTextPosition(4);
		label9.setAutoscrolls(false);
		label9.setDoubleBuffered(false);
		label9.setFont(zInternalFont);
		label9.setBackground(SystemColor.control);
		label9.setForeground(SystemColor.windowText);
		label9.setEnabled(true);
		label9.setVisible(true);
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
		DUPositionComponent(label4, 10, 68, 99, 10, zInsets);
		  // Setting for Label.
		label4.setText("Database case sensitive:");
		label4.setVerticalAlignment(0);
		label4.setHorizontalAlignment(2);
		label4.setVerticalTextPosition(0);
		label4.setHorizontalTextPosition(4);
		label4.setAutoscrolls(false);
		label4.setDoubleBuffered(false);
		label4.setFont(zInternalFont);
		label4.setBackground(SystemColor.control);
		label4.setForeground(SystemColor.windowText);
		label4.setEnabled(true);
		label4.setVisible(true);
		
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
		DUPositionComponent(label3, 10, 50, 99, 10, zInsets);
		  // Setting for Label.
		label3.setText("Ignore trailing blanks:");
		label3.setVerticalAlignment(0);
		label3.setHorizontalAlignment(2);
		label3.setVerticalTextPosition(0);
		label3.setHorizontalTextPosition(4);
		label3.setAutoscrolls(false);
		label3.setDoubleBuffered(false);
		label3.setFont(zInternalFont);
		label3.setBackground(SystemColor.control);
		label3.setForeground(SystemColor.windowText);
		label3.setEnabled(true);
		label3.setVisible(true);
		
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
		DUPositionComponent(label21, 10, 32, 99, 10, zInsets);
		  // Setting for Label.
		label21.setText("Database encrypted:");
		label21.setVerticalAlignment(0);
		label21.setHorizontalAlignment(2);
		label21.setVerticalTextPosition(0);
		label21.setHorizontalTextPosition(4);
		label21.setAutoscrolls(false);
		label21.setDoubleBuffered(false);
		label21.setFont(zInternalFont);
		label21.setBackground(SystemColor.control);
		label21.setForeground(SystemColor.windowText);
		label21.setEnabled(true);
		label21.setVisible(true);
		
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {
                // This caption is 96 by 12 units, unlike the 80 or 99 by 10 of the other captions,
                // but it shares unit y 12 with sizeLabel.
                DUPositionComponent(label1, 10, 12, 96, 12, zInsets);
                  // Setting for Label.
                label1.setText("Page size:");
                label1.setVerticalAlignment(0);
                label1.setHorizontalAlignment(2);
                label1.setVerticalTextPosition(0);
                label1.setHorizontalTextPosition(4);
                label1.setAutoscrolls(false);
                label1.setDoubleBuffered(false);
                label1.setFont(zInternalFont);
                label1.setBackground(SystemColor.control);
                label1.setForeground(SystemColor.windowText);
                label1.setEnabled(true);
                label1.setVisible(true);
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
		}
		try {  
		DUPositionComponent(mlabel_1, 10, 143, 80, 10, zInsets);
		  // Setting for Label.
		mlabel_1.setText("Connection count:");
		mlabel_1.setVerticalAlignment(0);
		mlabel_1.setHorizontalAlignment(2);
		mlabel_1.setVerticalTextPosition(0);
		mlabel_1.setHorizontalTextPosition(4);
		mlabel_1.setAutoscrolls(false);
		mlabel_1.setDoubleBuffered(false);
		mlabel_1.setFont(zInternalFont);
		mlabel_1.setBackground(SystemColor.control);
		mlabel_1.setForeground(SystemColor.windowText);
		mlabel_1.setEnabled(true);
		mlabel_1.setVisible(true);
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }
		try {  
                // The 18-unit height is about two text lines. With a vertical ratio of 8 it is 36
                // pixels, so wrapped collation text can use a second line.
                DUPositionComponent(jtexta_collation, 108, 87, 132, 18, zInsets);
		  // Setting for read-only wrapped text area.
		jtexta_collation.setLineWrap(true);
		jtexta_collation.setWrapStyleWord(true);
		jtexta_collation.setText("This is the default collation for this database");
		// The area is both non-editable and disabled, so it can take neither edits nor input
		// events. Its opaque control-colored background matches the page background set in
		// createTheForm.
		jtexta_collation.setEditable(false);
		jtexta_collation.setOpaque(true);
		jtexta_collation.setFont(zInternalFont);
		jtexta_collation.setBackground(SystemColor.control);
		jtexta_collation.setForeground(SystemColor.windowText);
		jtexta_collation.setEnabled(false);
		jtexta_collation.setVisible(true);
	    } catch (Exception ue_error) {
                ue_error.printStackTrace();
            }


		
                // zInitSuccess is never changed after it is set to true, so failures inside the
                // try blocks are not reflected in this result.
                return zInitSuccess;
    }

}
