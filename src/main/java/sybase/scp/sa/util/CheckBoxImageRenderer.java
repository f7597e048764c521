/*
 * Draws one JSelectionList row as a panel with a check box on the left and a label in the centre;
 * the same panel and its two children are refilled and returned for every row, so each call must
 * set every property it shows.
 */
package sybase.scp.sa.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * renders a JSelectionList row: a check box for the row's selection state,
 * then the row's icon, if any, and its text.
 */
public class CheckBoxImageRenderer extends JPanel implements ListCellRenderer
{
  private JCheckBox _checkBox = new JCheckBox();
  private JLabel _label = new JLabel();

  public CheckBoxImageRenderer()
  {
    super(new BorderLayout());
    // The children stay transparent so the panel's background, set per row below, shows through
    // them.
    _checkBox.setOpaque(false);
    _label.setOpaque(false);
    add(_checkBox, BorderLayout.WEST);
    add(_label, BorderLayout.CENTER);
    setOpaque(true);
  }

  /*
   * the value is a row vector of JSelectionList TEXT, ICON and STATE.
   */
  public Component getListCellRendererComponent(JList list, Object value,
    int index, boolean isSelected, boolean cellHasFocus)
  {
    Vector row = (Vector) value;
    Object icon = row.elementAt(JSelectionList.ICON);

    _label.setText((String) row.elementAt(JSelectionList.TEXT));
    // An Image is wrapped in a new ImageIcon on each call; anything else clears the icon, so a
    // previous row's icon is not kept.
    if (icon instanceof Icon)
      _label.setIcon((Icon) icon);
    else if (icon instanceof Image)
      _label.setIcon(new ImageIcon((Image) icon));
    else
      _label.setIcon(null);
    // The STATE element must be a Boolean; a null or any other type throws here.
    _checkBox.setSelected(((Boolean) row.elementAt(JSelectionList.STATE)).booleanValue());
    _checkBox.setEnabled(list.isEnabled());
    _label.setEnabled(list.isEnabled());
    _label.setFont(list.getFont());

    if (isSelected)
    {
      setBackground(list.getSelectionBackground());
      _label.setForeground(list.getSelectionForeground());
    }
    else
    {
      setBackground(list.getBackground());
      _label.setForeground(list.getForeground());
    }
    setBorder(cellHasFocus ? UIManager.getBorder("List.focusCellHighlightBorder")
      : new EmptyBorder(1, 1, 1, 1));
    return this;
  }
}
