/*
 * Builds a fixed-position Swing property page with these parts: an untexted bold label, a name
 * label, Type and Table rows, and a wrapping comment area inside a scroll pane. Two thin group
 * boxes separate them. The constructor runs create, which lays out the form through createTheForm
 * and then constructs an EventData for this page without keeping it. Every position goes through
 * DUPositionComponent and DURectangle, which turn dialog units into pixels from the current font,
 * so the font is set before any child is placed. destroy disposes or detaches the page and exits
 * the process when it is the main form.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.GroupBox;

import sybase.scf.go.GOJPage;

public class ForeignKeyPropGOPage1 extends GOJPage
{
    protected boolean __mainForm = false;
    public transient JLabel label1 = new JLabel() ;
    public transient JLabel label2 = new JLabel() ;
    public transient JLabel label3 = new JLabel() ;
    public transient JLabel label4 = new JLabel() ;
    /**
     * GroupBox fields are not transient, unlike the Swing fields around them, so default
     * serialization includes them.
     */
    public GroupBox groupbox1 = new GroupBox() ;
    public GroupBox groupbox2 = new GroupBox() ;
    public transient JLabel tableNameLabel = new JLabel() ;
    public transient JLabel nameLabel = new JLabel() ;
    public transient JLabel jlabel1 = new JLabel() ;
    /**
     * Scroll pane whose viewport holds commentText; both are built in createTheForm.
     */
    public transient JScrollPane jscrollp_1 = new JScrollPane() ;
    public transient JTextArea commentText = new JTextArea() ;

    // Converts dialog units (1/4 average char width, 1/8 char height) to pixels.
    public Rectangle DURectangle(int left, int top, int width, int height)
    {
        String ref_string = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" ;
        FontMetrics fmt = getFontMetrics(getFont()) ;
        // Integer division of two ints: the average width loses its fraction before scaling.
        double cx = (fmt!=null) ? fmt.stringWidth(ref_string) / ref_string.length() : 0 ;
        double cy = (fmt!=null) ? fmt.getHeight() / 2.0	 : 0.0 ;
        // x and width scale by a quarter of that average, y and height by an eighth of the font
        // height. For example, cx 7 and cy 8 turn (8, 41, 36, 8) into (14, 82, 63, 16).
        return new Rectangle( (int)Math.round(cx * (double)left / (double)4), (int)Math.round(cy * (double)top / (double)4), (int)Math.round(cx * (double)width / (double)4), (int)Math.round(cy * (double)height / (double)4)) ;
    }

    /**
     * Insets shift only children; the page itself and a null ins keep the computed origin.
     */
    public void DUPositionComponent(Component comp, int left, int top, int width, int height, Insets ins)
    {
        Rectangle rect = DURectangle(left,top,width,height);
        if ((comp!=this) && (ins != null))
        {
            rect.x += ins.left;
            rect.y += ins.top;
        }
        comp.setBounds(rect);
    }

	public void setMainForm(boolean b)
    {
        __mainForm = b;
    };
    public boolean isMainForm()
    {
        return __mainForm;
    }

    /**
     * EventData is created only after createTheForm returns without throwing, and the new object
     * is not stored.
     */
    public boolean create() throws Exception
    {
        boolean result = true;
		result = result && createTheForm();
		new EventData (this) ;
        return result;
    }

    /**
     * With the main-form flag set this ends the JVM through System.exit(0), so return true is
     * reached only for other pages.
     */
    public synchronized boolean destroy()
    {
        if(((Object)this) instanceof Window)
          ((Window)(Object)this).dispose();
        else
          removeNotify();
        if (isMainForm()) 
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

	/**
	 * Exceptions from create, including any from EventData, are printed to standard error and
	 * swallowed.
	 */
	public ForeignKeyPropGOPage1()
    {
        super();
        try
        {
            create();
        }
        catch(Exception e)
        {
            System.err.println(e.toString() + " "+e.getMessage());
        } 
    }

	public void processEvent(AWTEvent e)
    {
        super.processEvent(e);
    }








    private boolean createTheForm() throws Exception
    {
        // The font must be set first, because every DUPositionComponent call below measures it.
        Font uiFont = new Font("Dialog", Font.PLAIN, 12) ;
        setFont(uiFont);
        boolean result = true;
        Insets formInsets = (Insets) getInsets().clone() ;
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        setLayout(null);
        add(label1);
        add(label2);
        add(label3);
        add(label4);
        // Both group boxes get a centred FlowLayout with 5-pixel gaps, independent of the page's
        // null layout.
        FlowLayout groupbox1_layout = new FlowLayout() ;
        groupbox1.setLayout(groupbox1_layout);
        groupbox1_layout.setAlignment(FlowLayout.CENTER) ;
        groupbox1_layout.setHgap(5) ;
        groupbox1_layout.setVgap(5) ;
        add(groupbox1);
        FlowLayout groupbox2_layout = new FlowLayout() ;
        groupbox2.setLayout(groupbox2_layout);
        groupbox2_layout.setAlignment(FlowLayout.CENTER) ;
        groupbox2_layout.setHgap(5) ;
        groupbox2_layout.setVgap(5) ;
        add(groupbox2);
        add(tableNameLabel);
        add(nameLabel);
        add(jlabel1);
        add(jscrollp_1);
        // commentText goes into the scroll pane's viewport, not the page, so it scrolls inside the
        // pane.
        jscrollp_1.getViewport().add(commentText) ;
        // Page size 199 by 141 dialog units. Top to bottom: jlabel1 and nameLabel at 8 and 15,
        // first group box at 30, Type at 41, Table at 56, second group box at 73, Comment at 90.
        DUPositionComponent(this, 0, 0, 199, 141, formInsets) ;
		try 
        {
			DUPositionComponent(label1, 8, 41, 36, 8, formInsets) ;
			label1.setText("Type:");
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setBorder(null);
			label1.setFont(uiFont);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		try 
        {
			DUPositionComponent(label2, 56, 41, 140, 8, formInsets) ;
			label2.setText("Foreign Key");
			label2.setVerticalAlignment(SwingConstants.CENTER);
			label2.setHorizontalAlignment(SwingConstants.LEFT);
			label2.setVerticalTextPosition(SwingConstants.CENTER);
			label2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label2.setBorder(null);
			label2.setFont(uiFont);
			label2.setBackground(SystemColor.control);
			label2.setForeground(SystemColor.windowText);
			label2.setEnabled(true);
			label2.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		try 
        {
			DUPositionComponent(label3, 8, 58, 41, 8, formInsets) ;
			label3.setText("Table:");
			label3.setVerticalAlignment(SwingConstants.CENTER);
			label3.setHorizontalAlignment(SwingConstants.LEFT);
			label3.setVerticalTextPosition(SwingConstants.CENTER);
			label3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label3.setBorder(null);
			label3.setFont(uiFont);
			label3.setBackground(SystemColor.control);
			label3.setForeground(SystemColor.windowText);
			label3.setEnabled(true);
			label3.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		try 
        {
			DUPositionComponent(label4, 8, 90, 45, 10, formInsets) ;
			label4.setText("Comment:");
			label4.setVerticalAlignment(SwingConstants.CENTER);
			label4.setHorizontalAlignment(SwingConstants.LEFT);
			label4.setVerticalTextPosition(SwingConstants.CENTER);
			label4.setHorizontalTextPosition(SwingConstants.RIGHT);
			label4.setBorder(null);
			label4.setFont(uiFont);
			label4.setBackground(SystemColor.control);
			label4.setForeground(SystemColor.windowText);
			label4.setEnabled(true);
			label4.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		java.awt.Font groupbox1_font = uiFont ;
		try 
        {
			// Five dialog units tall and 190 wide, between the name row and the Type row.
			DUPositionComponent(groupbox1, 8, 30, 190, 5, formInsets) ;
			groupbox1.setFont(groupbox1_font);
			groupbox1.setBackground(SystemColor.control);
			groupbox1.setForeground(SystemColor.controlText);
			groupbox1.setEnabled(true);
			groupbox1.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		java.awt.Font groupbox2_font = uiFont ;
		try 
        {
			DUPositionComponent(groupbox2, 8, 73, 190, 5, formInsets) ;
			groupbox2.setFont(groupbox2_font);
			groupbox2.setBackground(SystemColor.control);
			groupbox2.setForeground(SystemColor.controlText);
			groupbox2.setEnabled(true);
			groupbox2.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		try 
        {
			// No text is set here, so it starts empty.
			DUPositionComponent(tableNameLabel, 56, 56, 140, 12, formInsets) ;
			tableNameLabel.setVerticalAlignment(SwingConstants.CENTER);
			tableNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
			tableNameLabel.setVerticalTextPosition(SwingConstants.CENTER);
			tableNameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			tableNameLabel.setBorder(null);
			tableNameLabel.setFont(uiFont);
			tableNameLabel.setBackground(SystemColor.control);
			tableNameLabel.setForeground(SystemColor.windowText);
			tableNameLabel.setEnabled(true);
			tableNameLabel.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		try 
        {
			// Starts with the placeholder text name.
			DUPositionComponent(nameLabel, 56, 15, 140, 12, formInsets) ;
			nameLabel.setText("name");
			nameLabel.setVerticalAlignment(SwingConstants.CENTER);
			nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
			nameLabel.setVerticalTextPosition(SwingConstants.CENTER);
			nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			nameLabel.setBorder(null);
			nameLabel.setFont(uiFont);
			nameLabel.setBackground(SystemColor.control);
			nameLabel.setForeground(SystemColor.windowText);
			nameLabel.setEnabled(true);
			nameLabel.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		try 
        {
			// 19 by 19 dialog units with no text, and the only component that does not use uiFont.
			DUPositionComponent(jlabel1, 8, 8, 19, 19, formInsets) ;
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setBorder(null);
			jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		java.awt.Font jscrollp_1_font = uiFont ;
        // Stays null if the scroll pane block throws; DUPositionComponent then places commentText
        // without an inset offset.
        Insets jscrollp_1_insets = null ;
		try 
        {
			DUPositionComponent(jscrollp_1, 56, 92, 140, 46, formInsets) ;
			// Vertical scrolling only; the horizontal bar never appears, matching the line
			// wrapping set on commentText.
			jscrollp_1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jscrollp_1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jscrollp_1.setFont(jscrollp_1_font);
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true) ;
            jscrollp_1_insets = jscrollp_1.getInsets() ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
		try 
        {
			// Offset by the scroll pane's own insets rather than the page's, since it lives in the
			// viewport.
			DUPositionComponent(commentText, 2, 3, 133, 38, jscrollp_1_insets) ;
			// Wraps at word boundaries, so long comments grow downward and use the vertical scroll
			// bar.
			commentText.setLineWrap(true) ;
			commentText.setWrapStyleWord(true) ;
			commentText.setBorder(null);
			commentText.setOpaque(true);
			commentText.setFont(jscrollp_1_font);
			commentText.setBackground(SystemColor.window);
			commentText.setForeground(SystemColor.windowText);
			commentText.setEnabled(true);
			commentText.setVisible(true) ;
		}
		catch (Exception eth) 
        {
			eth.printStackTrace() ;
		}
        // Always true when reached; per-component failures are only printed.
        return result;
    }
}
