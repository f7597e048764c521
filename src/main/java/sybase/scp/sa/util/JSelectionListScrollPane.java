/*
 * Creates one JSelectionList when constructed and places it in the scroll pane's viewport; callers
 * reach that same list through getList.
 */
package sybase.scp.sa.util;

import javax.swing.JScrollPane;

/*
 * scrollable version of the JSelectionList.
 */
public class JSelectionListScrollPane extends JScrollPane
{
  private JSelectionList selectionList;

  public JSelectionListScrollPane()
  {
    super();
    selectionList = new JSelectionList();
    getViewport().add(selectionList);
  }

  public JSelectionList getList()
  {
    return selectionList;
  }
}
