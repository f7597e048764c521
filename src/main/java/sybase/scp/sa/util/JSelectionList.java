package sybase.scp.sa.util;

import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/**
 * this is a list which has a selected state and can display an icon, text or
 * both for each row.
 */
public class JSelectionList extends JList implements ItemSelectable
{
  // used for rendering
  public static final int TEXT = 0;
  public static final int ICON = 1;
  public static final int STATE = 2;

  /**
   * Kept in step with the JList model by the setModel override, so both refer to the same
   * JSelectionListModel.
   */
  private JSelectionListModel _model;

  /**
   * constructor. initializes colors, message handlers, models and rendering.
   */
  public JSelectionList()
  {
    super();

    setCellRenderer(new CheckBoxImageRenderer());

    _model = new JSelectionListModel();
    setModel(_model);

    // Single selection only governs the highlighted row; the checked state lives in each row
    // vector, and any number of rows can be checked.
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    setBackground(SystemColor.window);
    setForeground(SystemColor.windowText);

    addListeners();
  }

  /*
   * adds message handlers to the list, Mouse and Keyboard is supported.
   */
  protected void addListeners()
  {
    // handle Mouse clicks
    addMouseListener(new MouseAdapter()
    {
      public final void mouseReleased(MouseEvent e)
      {
        //get location of current selection.
        Point location = e.getPoint();
        JList list = (JList) e.getSource();
        // JList returns the nearest row for a point below the last row, so such a click toggles
        // the last row; -1 comes from an empty or disabled list.
        int clickIndex = list.locationToIndex(location);

        //is there anything under the mouse?
        if (clickIndex >= 0)
        {
          toggleElement(clickIndex);
        }
      }
    });

    // handle keboard clicks
    ActionListener changeState = new ActionListener()
    {
      public final void actionPerformed(ActionEvent e)
      {
        //get location of current selection.
        int clickIndex = getSelectedIndex();

        //is any row selected?
        if (clickIndex >= 0)
        {
          toggleElement(clickIndex);
        }
      }
    };

    // Register keyboard actions
    this.registerKeyboardAction(
      changeState,
      KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
      JComponent.WHEN_FOCUSED);
    this.registerKeyboardAction(
      changeState,
      KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
      JComponent.WHEN_FOCUSED);
  }

  /*
   * toggles a row's selection state.
   */
  protected void toggleElement(int toggleIndex)
  {
    int mask;

    Vector o = (Vector) getModel().getElementAt(toggleIndex);
    // change the selection flag
    boolean value = ((Boolean) o.elementAt(STATE)).booleanValue();
    // value keeps the old state. The vector is changed in place and the model fires no event, so
    // the repaint is what shows the change.
    o.setElementAt(new Boolean(!value), STATE);

    //redraw the list
    repaint();

    // send message
    if (value) // was on
    {
      // The event item is the row vector itself, already flipped, with id ITEM_STATE_CHANGED;
      // listeners run in the order they were added, before this method returns.
      mask = ItemEvent.DESELECTED;
      Vector userObject = o;
      //notify listeners.
      if (listeners != null)
      {
        // send user object
        ItemEvent ie =
          new ItemEvent(
            JSelectionList.this,
            ItemEvent.ITEM_STATE_CHANGED,
            userObject,
            mask);
        for (int i = 0; i < listeners.size(); i++)
        {
          ((ItemListener) listeners.elementAt(i)).itemStateChanged(ie);
        }
      }
    }
    else
    {
      mask = ItemEvent.SELECTED;
      Vector userObject = o;
      //notify listeners.
      if (listeners != null) // something is listening
      {
        ItemEvent ie =
          new ItemEvent(
            this,
            ItemEvent.ITEM_STATE_CHANGED,
            userObject,
            mask);
        for (int i = 0; i < listeners.size(); i++)
        {
          ((ItemListener) listeners.elementAt(i)).itemStateChanged(ie);
        }
      }
    }
  }

  /**
   * returns the text of every row whose selection state is set.
   */
  public String[] getSelectedStringValues()
  {
    // Checked rows, not the highlighted one, in ascending order; empty when none is checked.
    int[] selectionIndices = getSelectedIndices();

    String[] selectionNames = new String[selectionIndices.length];
    for (int i = 0; i < selectionIndices.length; i++)
    {
      selectionNames[i] =
        (String) ((Vector) _model.getElementAt(selectionIndices[i]))
          .elementAt(
          TEXT);
    }

    return selectionNames;
  }

  /*
   * sets the model, which must be a JSelectionListModel.
   */
  public void setModel(ListModel ieModel)
  {
    // A model of any other type throws ClassCastException here, before _model or the JList model
    // changes.
    _model = (JSelectionListModel) ieModel;
    super.setModel(_model);
  }

  /*
   * sets the selection state of a row
   */
  public void setRowSelected(int row, boolean value)
  {
    // Rows at or past the end are ignored. Unlike a click, this sends no ItemEvent.
    if (row < _model.getSize())
    {
      Vector o = (Vector) _model.getElementAt(row);
      o.setElementAt(new Boolean(value), STATE); // state is third

      // update the view
      repaint();
    }
  }

  /**
   * returns the indices of the rows whose selection state is set.
   */
  public int[] getSelectedIndices()
  {
    Vector indices = new Vector(_model.getSize());
    for (int i = 0; i < _model.getSize(); i++)
    {
      if (isRowSelected(i))
      {
        indices.addElement(new Integer(i));
      }
    }

    int[] theIndices = new int[indices.size()];
    for (int i = 0; i < theIndices.length; i++)
    {
      theIndices[i] = ((Integer) indices.elementAt(i)).intValue();
    }

    return theIndices;
  }

  /*
   * returns the selection state for a row.
   */
  public boolean isRowSelected(int row)
  {
    return ((Boolean) ((Vector) _model.getElementAt(row)).elementAt(STATE))
      .booleanValue();
  }

  /*
   * get the number of rows in the list.
   */
  public int getNumRows()
  {
    return _model.getSize();
  }

  /*
   * helper function.
   * get the text of a row, if one was set.
   */
  public String getTextValue(int rowId)
  {
    return (String) ((Vector) _model.getElementAt(rowId)).elementAt(TEXT);
  }

  /**
   * returns -1 while the list is disabled, so clicks are ignored.
   */
  public int locationToIndex(Point p)
  {
    if (this.isEnabled())
    {
      return super.locationToIndex(p);
    }
    return -1;
  }

  // listening support
  private Vector listeners = null;

  public void addItemListener(ItemListener al)
  {
    if (listeners == null)
    {
      listeners = new Vector();
    }
    // A listener added twice gets each event twice; removeItemListener drops one occurrence per
    // call.
    listeners.addElement(al);
  }

  public void removeItemListener(ItemListener al)
  {
    if (listeners == null)
    {
      return;
    }

    listeners.removeElement(al);
  }

  public Object[] getSelectedObjects()
  {
    // The row vectors whose selection state is set; null, not an empty array, when no row is
    // checked.
    int[] indices = getSelectedIndices();
    Object[] rows = new Object[indices.length];
    for (int i = 0; i < indices.length; i++)
    {
      rows[i] = _model.getElementAt(indices[i]);
    }

    if (rows.length > 0)
    {
      return rows;
    }

    return null;
  }
}
