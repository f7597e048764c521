package sybase.scp.sa.util;

import javax.swing.JTextField;

public class SpinTextField extends JTextField
{
  // internal variables
  protected boolean manageFocus = false; // allows tab to focus elements

  /**
   * returns whether the field is managing focus itself.
   */
  public boolean isManagingFocus()
  {
    // Overrides JComponent.isManagingFocus; false until setIsManagingFocus changes it, which
    // JSpinBox does through its own setter.
    return manageFocus;
  }

  /**
   * control handling of tab in the number spin text box
   */
  public void setIsManagingFocus(boolean state)
  {
    manageFocus = state;
  }
}
