package sybase.asa.procdebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JToolTip;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * Shows the body of the procedure at _position, one list row per source line, with breakpoint
 * icons and a tooltip that evaluates the identifier under the mouse.
 */
class SourceWindow extends WindowWithList
  implements ProcDebugConst, IDebugWindow, Runnable
{
  DebugPosition _position;
  String _mouseOver = "";

  /**
   * Comes from GetProcLines, or from Util.CountArray of the source length when that returns null;
   * it is handed to GetSourceIcon for every row.
   */
  int _lineNumbers[]; // alternate line numbers
  String _lineStrings[] = new String[0]; // lines of source code

  /**
   * Zero-based row; run() does nothing when it falls outside 0 to size-1.
   */
  private int _line; // line to (potentially) go to next

  // returns the position corresponding to the given source line
  DebugPosition GetWhereAt(int line)
  {
    if (_position == null)
    {
      return null;
    }
    // List rows are zero-based and positions one-based, so row 4 yields line 5.
    DebugPosition where = new DebugPosition(_position);
    where.SetLine(line + 1);
    return where;
  }

  // returns position of selected line in the source window
  DebugPosition GetWhere()
  {
    return GetWhereAt(GetSelected());
  }

  static class SourceLines extends DebugListModel
  {
    private final SourceWindow window;
    public int getSize() 
    {
      return window._lineStrings.length;
    }

    public Object getElementAt(int index) 
    {
      return window._lineStrings[index];
    }
    SourceLines(SourceWindow window)
    {
      this.window = window;
    }
  }

  // compute the substring point.
  // returns -1 if outside the string (left or right bound)
  private int pointToIndex(FontMetrics fm, int pos, String str)
  {
    if (pos < 0)
    {
      return -1;
    }
    int width = SwingUtilities.computeStringWidth(fm, str);
    // Points to the right of the rendered text are outside the string, just like negative ones.
    if (pos > width || str.length() == 0)
    {
      return -1;
    }
    // binary search to find correspond spot
    int lo = 0;
    int hi = str.length();
    // Invariant: the width of str up to lo never exceeds pos. The loop stops once hi and lo are
    // adjacent, giving the index of the character that contains pos.
    for (;;) // repeat
    {
      int mid = (hi + lo) / 2;
      if (mid == hi || mid == lo)
      {
        return mid;
      }

      // mid is 'after' where we're looking
      int newWidth = SwingUtilities.computeStringWidth(fm, str.substring(0, mid));
      if (newWidth > pos)
        hi = mid;
      else
        lo = mid;
    }

  }

  // when the mouse moves, track what is moved over
  void MouseMove(MouseEvent evt)
    throws DebugError
  {
    _mouseOver = "";

    // which source line is this?
    int index = RowAt(evt);
    if (index == -1)
    {
      return;
    }
    // The list can report a row that has no source string.
    if (index >= _lineStrings.length) return;
    String str = _lineStrings[index];
    
    // get the location of the string
    Point pref = evt.getPoint();
    Point location = _list.indexToLocation(index);
    JLabel renderer =
      (JLabel) _list.getCellRenderer().getListCellRendererComponent(
      _list,
      str,
      index,
      false,
      false);

    // compute the string index translation
    int pos = pref.x - location.x;
    // The icon and the gap are subtracted so that pos is measured from where the text starts.
    pos -= renderer.getIcon().getIconWidth();
    pos -= renderer.getIconTextGap();
    FontMetrics metrics = renderer.getFontMetrics(renderer.getFont());

    // find the character index
    int loc = pointToIndex(metrics, pos, str);
    if (loc == -1)
    {
      return;
    }

    // if char is ID character
    if (!Character.isJavaIdentifierPart(str.charAt(loc)))
    {
      return;
    }

    // go left/right to find the whole identifier
    int posL = loc;
    int posR = loc;
    // Grows the range left and right over identifier characters. In "x = myVar + 1", hovering over
    // 'V' gives "myVar".
    for (;;)
    {
      if (posL <= 0)
        break;
      if (Character.isJavaIdentifierPart(str.charAt(posL - 1)))
        posL--;
      else
        break;
    }
    for (;;)
    {
      if (posR + 1 >= str.length())
        break;
      if (Character.isJavaIdentifierPart(str.charAt(posR + 1)))
        posR++;
      else
        break;
    }

    _mouseOver = str.substring(posL, posR + 1);
  }

  // double clicking sets a breakpoint at that line
  void DoubleClick(MouseEvent evt)
    throws DebugError
  {
    int index = MustBeRowAt(evt);
    if (index == -1)
    {
      return;
    }
    _debug.ToggleBreak(GetWhereAt(index));
  }

  // clicking on an icon also toggles breakpoints
  void SingleClick(MouseEvent evt)
    throws DebugError
  {
    int index = RowAt(evt);
    if (index == -1)
    {
      return;
    }
    // A single click toggles a breakpoint only when it lands on the icon and the row can be
    // selected.
    if (!InIcon(evt))
    {
      return;
    }
    if (!SetSelected(index))
    {
      return;
    }
    _debug.ToggleBreak(GetWhere());
  }

  int Index()
  {
    return Debug.SOURCE;
  }
  JToolTip CreateToolTip()
  {
    return new SourceToolTip(this);
  }

  // custom tooltips to provide eval on mouseovers
  static class SourceToolTip extends JToolTip
  {
    private final SourceWindow window;
    public String getTipText()
    {

      // When nothing is under the mouse the tip text is empty. Otherwise the identifier is
      // evaluated by the debugger every time the text is requested.
      if (window == null)
      {
        return "";
      }
      else if (window._mouseOver.equals(""))
      {
        return "";
      }
      else
      {
        return window._debug.BasicAPI().ExprEval(window._mouseOver);
      }
    }
    SourceToolTip(SourceWindow window)
    {
      this.window = window;
    }
  }

  // SourceRenderer with correct icons on lines
  static class SourceRenderer extends JLabel implements ListCellRenderer
  {

    String homeDir;
    private final SourceWindow window;

      SourceRenderer(SourceWindow window)
      {
        this.window = window;
        // The home directory is read once, when the renderer is built.
        homeDir = window._debug.GetHomeDir();
        setOpaque(true);
      }
      public Component getListCellRendererComponent(
        JList list,
        Object value, // value to display
        int index, // cell index
        boolean isSelected, // is the cell selected
        boolean cellHasFocus) // the list and the cell have the focus
      {

      String s = value.toString();
      setText(s);
      setForeground(isSelected ? Color.white : Color.black);
      setBackground(isSelected ? Color.black : Color.white);
      setFont(list.getFont());
      // Each row gets its icon from the position, the alternate line numbers, the line count and
      // its one-based line.
      setIcon(window._debug.GetSourceIcon(window._position, window._lineNumbers, window._lineStrings.length, index + 1));
      return this;
      }
  }

  DebugListModel Model()
  {
    return new SourceLines(this);
  };

  // constructor
    SourceWindow(Debug debug)
    {
    super(debug);
    SetIconRenderer(new SourceRenderer(this));
    Init();

    // the following enables our custom tooltips.
    ToolTipManager mgr = ToolTipManager.sharedInstance();
    mgr.registerComponent(_list);
    // Swing shows tooltips only for a component with non-null tooltip text. This placeholder turns
    // them on, and SourceToolTip supplies the real text.
    _list.setToolTipText("testing testing, 1 2 3");
    }

  public void SetRunning()
  {
    Update(_position);
  }

  void UpdateBreaks()
  {
    // Repaints the rows so breakpoint icons match the current breakpoints.
    ListChanged(); // make sure breakpoints show up!
  }

  void Update()
  {
    Update(GetWhere());
  }

  /**
   * Called later on the event thread through invokeLater, after ListChanged has resized the list.
   */
  public void run()
  { // runs once the data is ready
    if (_line < 0)
    {
      return;
    }
    if (_line >= _lines.getSize())
    {
      return;
    }

    // make sure line is currently selected
    SetTitle(_position.GetAPI().GetProcName(_position.GetProcId()));
    _list.setSelectedIndex(_line);

    // make sure line is currently visible
    int size = _lines.getSize();
    int top = _list.getFirstVisibleIndex();
    int bot = _list.getLastVisibleIndex();
    Util.debugln("SourcePos top: " + top + " bot:" + bot + " line:" + _line);
    // r is the number of rows currently visible.
    int r = bot - top + 1;
    // Keeps a two-row margin: the list scrolls when the target is within two rows of either edge.
    if (top + 2 < size)
    {
      top += 2;
    }
    if (bot - 2 >= 0)
    {
      bot -= 2;
    }
    if (_line < top)
    {
      _list.ensureIndexIsVisible(_line > 2 ? _line - 2 : _line);
    }
    else
    if (_line >= bot)
    {
      // Aims r-3 rows past the target so the target ends up near the top. With 20 visible rows and
      // line 50, row 67 is made visible. _line is overwritten only after the selection has been
      // set.
      _line += r - 3;
      if (_line >= size)
      {
        _line = size - 1;
      }
      _list.ensureIndexIsVisible(_line);
    }
  }

  // show given position
  void Update(DebugPosition where)
  {
    _position = where;
    if (_position == null)
    {
      return;
    }

    try
    {
      long procId = _position.GetProcId();
      IDebugBasicAPI docAPI = _position.GetAPI();

      _lineStrings = docAPI.GetProcBody(procId);
      _lineNumbers = docAPI.GetProcLines(procId);
      if (_lineNumbers == null)
      {
        _lineNumbers = Util.CountArray(_lineStrings.length);
      }
      // With no source text, placeholder rows are created, one per line up to the largest
      // alternate line number. Numbers {3,7,5} give 7 rows, and an empty array gives none.
      if (_lineStrings.length == 0)
      {
        // doesn't exist! we have to make up a length for clients
        int size = 0;
        for (int i = 0; i < _lineNumbers.length; i++)
        {
          if (_lineNumbers[i] > size)
          {
            size = _lineNumbers[i];
          }
        }
        _lineStrings = new String [size];
        String notFound = Util.rs("SourceDummyLine");
        for (int i = 0; i < size; i++)
        {
          _lineStrings[i] = notFound;
        }
      }
      ListChanged();
      // Turns the one-based line into a row index. A line of 2147483646 selects the last row.
      _line = (_position.GetLine() == 2147483646 ? _lineStrings.length : _position.GetLine()) - 1;
      SwingUtilities.invokeLater(this);
    }
    catch (DebugError e)
    {
      // _position has already been replaced when a DebugError is reported here.
      _debug.FatalError(e);
    }
  }
}
