package sybase.scp.sa.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.metal.MetalBorders;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * a component for restricting input to a numbered range, providing up/Down
 * buttons.
 */
public class JSpinBox extends JPanel implements ActionListener, FocusListener
{
  // components
  protected SpinButtonPanel buttonPanel;
  protected SpinTextField displayField;

  // internal variables
  protected int maxValue = Integer.MAX_VALUE;
  protected int minValue;
  protected int currentValue;
  protected int incrementValue = 1;
  protected boolean isEnabled = true;
  protected boolean commitOnLose = false;
  protected boolean manageFocus = false; // allows tab to focus elements

  public JSpinBox()
  {
    initComponents();
  }

  public JSpinBox(int min, int max)
  {
    this.minValue = min;
    this.maxValue = max;
    initComponents();
  }

  public JSpinBox(int min, int max, int val)
  {
    this.minValue = min;
    this.maxValue = max;
    // An out-of-range val is clamped by the updateValue call at the end of initComponents.
    this.currentValue = val;
    initComponents();
  }

  /**
   * setup components
   */
  protected void initComponents()
  {
    // the buttons
    buttonPanel = new SpinButtonPanel(this);
    // the textFIeld
    displayField = new SpinTextField();
    displayField.setOpaque(false); // transparent?
    // The panel takes the field's border and the field then drops its own, so one border surrounds
    // text and buttons; the order matters.
    this.setBorder(displayField.getBorder());
    // get the actions
    displayField.addActionListener(this);
    displayField.addFocusListener(this);
    // border
    displayField.setBorder(null);

    layoutComponents();
    installKeyboardActions();

    // Must run last: it uses both buttonPanel and displayField.
    updateValue(); // get the look right
  }

  /**
   * internal method to make keyboard actions work.
   */
  protected void installKeyboardActions()
  {
    ActionListener upAction = new ActionListener()
    {
      public final void actionPerformed(ActionEvent e)
      {
        // The sum is held to the int range, and updateValue then clamps it to the bounds.
        currentValue = clampToInt((long) currentValue + incrementValue);
        updateValue();
        displayField.selectAll();
      }
    };
    ActionListener downAction = new ActionListener()
    {
      public final void actionPerformed(ActionEvent e)
      {
        currentValue = clampToInt((long) currentValue - incrementValue);
        updateValue();
        displayField.selectAll();
      }
    };

    displayField.registerKeyboardAction(
      upAction,
      KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
      JComponent.WHEN_FOCUSED);
    displayField.registerKeyboardAction(
      downAction,
      KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
      JComponent.WHEN_FOCUSED);
  }

  /**
   * limits a sum to the int range.
   */
  private static int clampToInt(long v)
  {
    return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, v));
  }

  /**
   * layout the components using the oh so comfy gridBagLayout.
   */
  protected void layoutComponents()
  {
    // Manager
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setLayout(gb);

    // text component
    makeConstraints(gbc, 0, 0, 1, 1, 100, 100, GridBagConstraints.BOTH);
    gb.setConstraints(displayField, gbc);
    add(displayField);

    // spinButton component
    makeConstraints(gbc, 1, 0, 1, 1, 0, 100, GridBagConstraints.VERTICAL);
    gbc.anchor = GridBagConstraints.EAST;
    gb.setConstraints(buttonPanel, gbc);
    // ensure the button stays small
    buttonPanel.setPreferredSize(new Dimension(16, 0));
    add(buttonPanel);
  }

  /**
   * layout helper.
   */
  protected void makeConstraints(
    GridBagConstraints gbc,
    int x,
    int y,
    int width,
    int height,
    int xWeight,
    int yWeight,
    int fillType)
  {
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = width;
    gbc.gridheight = height;
    gbc.weightx = xWeight;
    gbc.weighty = yWeight;
    gbc.fill = fillType;
  }

  /**
   * key handler to the text box
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == displayField)
    {
      try
      {
        // Text that is not an integer leaves currentValue unchanged, and updateValue then rewrites
        // the field with it.
        currentValue = Integer.valueOf(displayField.getText()).intValue();
      }
      catch (Exception ex)
      {
      }
    }
    updateValue();
  }

  /**
   * selects the whole value so typing replaces it.
   */
  public void focusGained(FocusEvent e)
  {
    displayField.selectAll();
  }

  /**
   * when the focus is lost, the typed value is committed or the shown value
   * restored.
   */
  public void focusLost(FocusEvent e)
  {
    // Without commitOnLose the typed text is dropped and the last value shown again.
    if (this.commitOnLose)
    {
      commitValue();
    }
    else
    {
      updateValue();
    }
  }

  /**
   * method responsible for updating the value.
   * This also does range checking.
   * the value is displayed via a text field or label.
   */
  protected void updateValue()
  {
    // do the range checking
    if (currentValue <= minValue)
    {
      // The min check runs first, so when min exceeds max the value ends at max: min 10, max 5
      // gives 5 with both buttons disabled.
      currentValue = minValue;
      // A value equal to a bound disables that direction's button.
      buttonPanel.setDownEnabled(false);
    }
    else
      buttonPanel.setDownEnabled(true);

    if (currentValue >= maxValue)
    {
      currentValue = maxValue;
      buttonPanel.setUpEnabled(false);
    }
    else
      buttonPanel.setUpEnabled(true);

    // setText fires document events on every call, even when the number did not change.
    displayField.setText(String.valueOf(currentValue));
    buttonPanel.repaint();
  }

  /*
   * set the displayed value in the spin text field. Range checking is enforced.
   */
  public void setValue(int value)
  {
    // No ActionEvent is fired here; only document listeners see the change.
    currentValue = value;
    updateValue();
  }

  public int getValue()
  {
    return currentValue;
  }

  /*
   * can the text area be editted by hand.
   */
  public void setEditable(boolean state)
  {
    displayField.setEditable(state);
  }

  public boolean isEditable()
  {
    return displayField.isEditable();
  }

  public void setMax(int newValue)
  {
    // The current value is clamped to the new bound at once.
    maxValue = newValue;

    // make sure we still don't have a bad value
    updateValue();
  }

  public int getMax()
  {
    return maxValue;
  }

  public void setMin(int newValue)
  {
    minValue = newValue;

    // make sure we still don't have a bad value
    updateValue();
  }

  public int getMin()
  {
    return minValue;
  }

  public void setIncrement(int newValue)
  {
    // Any int is accepted; a negative increment reverses the arrows and zero makes them do
    // nothing.
    incrementValue = newValue;
  }

  public int getIncrement()
  {
    return incrementValue;
  }

  public void setBackground(Color c)
  {
    super.setBackground(c);
  }

  public Color getBackground()
  {
    return super.getBackground();
  }

  public void setForeground(Color c)
  {
    // JPanel's constructor installs look-and-feel colours and font before displayField is
    // assigned, so these overrides must accept null; the panel's own foreground is never set.
    if (null != displayField)
    {
      displayField.setForeground(c);
    }
  }

  public Color getForeground()
  {
    Color c = null;
    if (null != displayField)
    {
      c = displayField.getForeground();
    }
    else
    {
      c = super.getForeground();
    }

    return c;
  }

  //change the font of the text field
  public void setFont(Font font)
  {
    // Same construction-time null case as setForeground.
    if (null != displayField)
    {
      displayField.setFont(font);
    }
  }

  // the font of the text field, once it exists
  public Font getFont()
  {
    Font font = null;
    if (null != displayField)
    {
      font = displayField.getFont();
    }
    else
    {
      font = super.getFont();
    }

    return font;
  }

  public void setSeletectionColor(Color c)
  {
    displayField.setSelectionColor(c);
  }

  public Color getSelectionColor()
  {
    return displayField.getSelectionColor();
  }

  public void setEnabled(boolean state)
  {
    isEnabled = state;
    super.setEnabled(isEnabled);
    displayField.setEnabled(isEnabled);
    // A disabled button panel ignores presses.
    buttonPanel.setEnabled(isEnabled);

    this.repaint();
  }

  public boolean isEnabled()
  {
    return isEnabled;
  }

  /**
   * Central button logic
   */
  private static final class SpinButtonPanel extends JPanel
  {
    // the owner
    final JSpinBox owner;

    // internal variables
    boolean upEnabled;
    boolean downEnabled;
    boolean upPressed;
    boolean downPressed;
    boolean upEntered;
    boolean downEntered;

    /**
     * The top half is the up button and the bottom half down: with height 20, y 0 to 9 is up and
     * 10 to 19 down.
     */
    public SpinButtonPanel(final JSpinBox owner)
    {
      this.owner = owner;

      // set the drawing properties
      upEnabled = true;
      downEnabled = true;
      super.setBackground(SystemColor.control);
      super.setForeground(SystemColor.controlText);
      super.setBorder(new MetalBorders.Flush3DBorder());

      addMouseMotionListener(new MouseMotionAdapter()
      {
        public final void mouseMoved(MouseEvent e)
        {
          int y = e.getY();

          int height = getHeight();

          if (y < height / 2)
          {
            upEntered = true;
            downEntered = false;
          }
          else
          {
            downEntered = true;
            upEntered = false;
          }

          repaint();
        }

        // Leaving the panel while dragging clears both hover flags so the pressed look disappears;
        // the value already changed on press.
        public final void mouseDragged(MouseEvent e)
        {
          int x = e.getX();
          int y = e.getY();

          int height = getHeight();

          //is it on the button?
          boolean xBetween = ((x < getWidth()) && (x >= 0));
          boolean yBetween = ((y < height) && (y >= 0));

          if ((xBetween && yBetween) == false)
          {
            //it left the button
            upEntered = false;
            downEntered = false;
            repaint();
            return;
          }

          if (y < height / 2)
          {
            upEntered = true;
            downEntered = false;
          }
          else
          {
            downEntered = true;
            upEntered = false;
          }

          repaint();
        }
      });

      // case for mouse clicks
      // this is such simple ASCII Art use of a component
      // but at least it is customizable
      addMouseListener(new MouseAdapter()
      {
        public final void mousePressed(MouseEvent e)
        {
          // Each press moves one step, with no repeat while held; at a bound updateValue clamps
          // the value back.
          if (isEnabled() == false)
            return;

          int y = e.getY();

          int height = getHeight();

          // which button?
          if (y < height / 2)
          {
            upPressed = true;
            owner.currentValue = clampToInt((long) owner.currentValue + owner.incrementValue);
          }
          else
          {
            downPressed = true;
            owner.currentValue = clampToInt((long) owner.currentValue - owner.incrementValue);
          }
          owner.updateValue();
          owner.displayField.selectAll();
        }

        public final void mouseReleased(MouseEvent e)
        {
          upPressed = false;
          downPressed = false;
          repaint();
        }
      });
    }

    public void paint(Graphics g)
    {
      super.paint(g);

      Color c = super.getForeground();

      int width = super.getWidth();
      int height = super.getHeight();

      // make the up arrow
      int arrowHeight = 5;
      int arrowWidth = 10;
      // With width 16 and height 20 the up arrow starts at (3, 4), its rows 2, 4, 6 and 8 pixels
      // wide.
      int offsetX = width / 2 - arrowWidth / 2;
      int offsetY = height / 4 - arrowHeight / 2 + 1;

      // The sunken look needs that half pressed, still under the pointer, and enabled.
      if (upPressed && upEntered && upEnabled)
      {
        getBorder().paintBorder(this, g, 0, 0, width, height / 2);
        g.setColor(MetalLookAndFeel.getControlShadow());
        g.fillRect(1, 1, width - 2, height / 2 - 2);
      }
      if (downPressed && downEntered && downEnabled)
      {
        getBorder().paintBorder(this, g, 0, height / 2, width, height / 2);
        g.setColor(MetalLookAndFeel.getControlShadow());
        g.fillRect(1, height / 2 + 1, width - 2, height / 2 - 2);
      }

      g.translate(offsetX, offsetY);

      int i;
      if (upEnabled)
        g.setColor(c);
      else
        g.setColor(SystemColor.textInactiveText);

      i = 0;
      g.drawLine(4 + i, 0, 4 + (arrowWidth - 9 - i * 2), 0);
      g.drawLine(3 + i, 1, 3 + (arrowWidth - 7 - i * 2), 1);
      g.drawLine(2 + i, 2, 2 + (arrowWidth - 5 - i * 2), 2);
      g.drawLine(1 + i, 3, 1 + (arrowWidth - 3 - i * 2), 3);

      // The origin is restored before the down arrow is placed.
      g.translate(-offsetX, -offsetY);

      // make the Down arrow
      offsetX = width / 2 - arrowWidth / 2;
      // With height 20 this is 15 - 4 = 11; the down arrow rows shrink from 8 to 2 pixels.
      offsetY = 3 * height / 4 - (arrowHeight / 2 + 2);

      g.translate(offsetX, offsetY);

      if (downEnabled)
        g.setColor(c);
      else
        g.setColor(SystemColor.textInactiveText);

      i = 0;
      g.drawLine(1 + i, 1, 1 + (arrowWidth - 3 - i * 2), 1);
      g.drawLine(2 + i, 2, 2 + (arrowWidth - 5 - i * 2), 2);
      g.drawLine(3 + i, 3, 3 + (arrowWidth - 7 - i * 2), 3);
      g.drawLine(4 + i, 4, 4 + (arrowWidth - 9 - i * 2), 4);

    }

    /**
     * up button control.
     */
    public void setUpEnabled(boolean b)
    {
      upEnabled = b;
    }

    /*
     * down button control.
     */
    public void setDownEnabled(boolean b)
    {
      downEnabled = b;
    }

  }

  /**
   * adds a listener to the text field's document.
   */
  public void addDocumentListener(DocumentListener dl)
  {
    displayField.getDocument().addDocumentListener(dl);
  }

  /**
   * removes a listener from the text field's document.
   */
  public void removeDocumentListener(DocumentListener dl)
  {
    displayField.getDocument().removeDocumentListener(dl);
  }

  /**
   * adds an action listener to the text field.
   */
  public void addActionListener(ActionListener al)
  {
    displayField.addActionListener(al);
  }

  /**
   * removes an action listener from the text field.
   */
  public void removeActionListener(ActionListener al)
  {
    displayField.removeActionListener(al);
  }

  public void requestFocus()
  {
    displayField.requestFocus();
  }

  public Dimension getMinimumSize()
  {
    // Only the field's minimum; the button column is not added.
    return displayField.getMinimumSize();
  }

  /**
   * commits the value, done by enter and when the focus is lost.
   */
  public void commitValue()
  {
    try
    {
      // Same parsing as the Enter path: text that is not an integer keeps the old value.
      currentValue = Integer.valueOf(displayField.getText()).intValue();
    }
    catch (Exception ex)
    {
    }
    updateValue();
  }

  /**
   * if the typed value should be committed when the focus is lost.
   */
  public void setCommitOnFocusLost(boolean state)
  {
    this.commitOnLose = state;
  }

  public boolean getCommitOnFocusLost()
  {
    return commitOnLose;
  }

  public SpinTextField getTextField()
  {
    return displayField;
  }

  /**
   * allows the text field to have focus and tab occur.
   */
  public void setIsManagingFocus(boolean state)
  {
    manageFocus = state;
    displayField.setIsManagingFocus(manageFocus);
  }

  public boolean getIsManagingFocus()
  {
    return manageFocus;
  }

  public void selectAll()
  {
    displayField.selectAll();
  }
}
