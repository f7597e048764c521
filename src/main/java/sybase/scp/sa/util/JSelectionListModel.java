package sybase.scp.sa.util;

import java.awt.Image;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * model for the JSelection List.
 */
public class JSelectionListModel extends DefaultListModel
{
  /**
   * Each row is a three-element Vector: text String, Icon or null, Boolean checked state, at
   * JSelectionList TEXT, ICON and STATE.
   */
  public JSelectionListModel()
  {
  }

  /**
   * Add a row to the list
   */
  public void addElement(String name, Image image, boolean state)
  {
    Vector aRowObject = new Vector();
    aRowObject.addElement(name);
    aRowObject.addElement(new ImageIcon(image));
    aRowObject.addElement(new Boolean(state));

    super.addElement(aRowObject);
  }

  /**
   * Add a row to the list
   */
  public void addRow(String name, Image image, boolean state)
  {
    addElement(name, image, state);
  }

  /**
   * Add a row to the list
   */
  public void addElement(String name, Icon image, boolean state)
  {
    Vector aRowObject = new Vector();
    aRowObject.addElement(name);
    aRowObject.addElement(image);
    aRowObject.addElement(new Boolean(state));

    super.addElement(aRowObject);
  }

  /**
   * Add a row to the list
   */
  public void addRow(String name, Icon image, boolean state)
  {
    addElement(name, image, state);
  }

  /**
   * Add a row to the list
   */
  public void addElement(String name, boolean state)
  {
    Vector aRowObject = new Vector();
    aRowObject.addElement(name);
    // The null slot keeps the vector at three elements so the state stays at index 2.
    aRowObject.addElement(null);
    aRowObject.addElement(new Boolean(state));

    super.addElement(aRowObject);
  }

  /**
   * Add a row to the list
   */
  public void addRow(String name, boolean state)
  {
    addElement(name, state);
  }

  /**
   * Add a row to the list
   * the object is string, icon, boolean
   */
  public void addElement(Object obj)
  {
    // if it is a vector, make sure it is correct
    if (obj instanceof Vector)
    {
      Vector v = (Vector) obj;

      // A well-formed vector is stored as the same instance, so toggling that row changes the
      // caller's vector. An Image in slot 1 is kept unwrapped, and getIcon returns null for it.
      if ((v.size() == 3)
        && (v.elementAt(0) instanceof String)
        && ((v.elementAt(1) instanceof Icon)
          || (v.elementAt(1) instanceof Image)
          || (v.elementAt(1) == null))
        && (v.elementAt(2) instanceof Boolean))
      {
        // vector is good so let it go by
        super.addElement(obj);
        return;
      }
    }

    //not added above so add a nicely formed empty row
    Vector aRowObject = new Vector();
    // Anything else, including a malformed vector, becomes an unchecked text row; a null obj
    // throws NullPointerException.
    aRowObject.addElement(obj.toString()); // insert object as text.
    aRowObject.addElement(null); // no icon
    aRowObject.addElement(new Boolean(false)); // not selected

    super.addElement(aRowObject);
  }

  /*
   * get the icon for the row
   */
  public Icon getIcon(int row)
  {
    if (((Vector) getElementAt(row)).elementAt(JSelectionList.ICON)
      instanceof Icon)
    {
      return (Icon) ((Vector) getElementAt(row)).elementAt(
        JSelectionList.ICON);
    }

    return null;
  }
}
