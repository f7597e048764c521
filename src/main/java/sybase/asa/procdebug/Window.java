package sybase.asa.procdebug;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * The abstract class representing the view of any tool window in the
 * application.  Used to provide access to the windows in the main Debug
 * class.
 */
abstract class Window {
    protected JInternalFrame _frame;
    protected JComponent _contents;
    protected AutoSelectList _autoList;
    protected Debug _debug;

    /**
     * Index is this window's slot in Debug. It is used for the name lookup, for registration and
     * for clearing on close.
     */
    abstract int Index();  

    Window( Debug debug )
    {
	_debug = debug;
    }
    
    void Update()
    {
    }  

    /**
     * Default is to say that no editing is being done, but this
     * isn't actually needed in the generic Window class.
     */
    public boolean IsEditing()
    {
	return false;
    }

    /**
     * Handle a mouse-move event within the window
     */
    void MouseMove( MouseEvent e ) throws DebugError
    {
    }

    /**
     * Handle a double-click event within the window
     */
    void DoubleClick( MouseEvent e ) throws DebugError
    {
	Util.Beep();
    }

    /**
     * Handle a single-click event within the window
     */
    void SingleClick( MouseEvent e ) throws DebugError
    {
    }  

    /**
     * Handle delete action within the window
     */
    void DeleteItem() throws DebugError
    {
	Util.Beep();
    }

    /**
     * Handle insert action within the window
     */
    void InsertItem() throws DebugError
    {
	Util.Beep();
    }

    /**
     * Handle up action within the window
     */
    void UpItem() throws DebugError
    {
	Util.Beep();
    }  

    /**
     * Handle down action within the window
     */
    void DownItem() throws DebugError
    {
	Util.Beep();
    }  

    /**
     * Handle up-page action within the window
     */
    void UpPage() throws DebugError
    {
	Util.Beep();
    }  

    /**
     * Handle down-page action within the window
     */
    void DownPage() throws DebugError
    {
	Util.Beep();
    }  

    /**
     * Inform the window that the target has started running.
     */
    public void SetRunning()
    {
    }

    /**
     * Inform the window that the target is about to run.
     */
    public void AboutToRun()
    {
    }

    /**
     * Destroy the window view.
     */
    void Destroy()
    {
	try
	    {
              // A vetoed close is ignored and the frame stays open.
              _frame.setClosed(true);
	    }
        catch (java.beans.PropertyVetoException e) {}
    }

    /**
     * Get the name of the window's class.
     */
    String Name()
    {
	return Debug.GetWindowName( Index() );
    }

    /**
     * Closes a window.  If the user closes the window,
     * rather than a programmatic close, then we need to
     * inform the Debug window so will set the internal
     * reference to null.
     */
    void OnClose()
    {
	// The size is saved before the Debug reference is cleared. The auto list is stopped and
	// dropped so it does not outlive the window.
	SaveSize( Name() );
	_debug.SetWindow( Index(), null );
	if( _autoList != null ) _autoList.Stop();
	_autoList = null;
    }

    /**
     * Set up the window's contents, listeners and keyboard actions,
     * and add it to the desktop.
     *
     * @param contents The container for the specific information (i.e. Variables...).
     */
    void Init( JComponent contents )
    {
	_contents = contents;

	MouseListener mouseListener = new MouseAdapter()
	    {
		public final void mouseClicked( MouseEvent e )
		{
		    try
			{
			    // Exactly two clicks give DoubleClick. One click, or three or more, go to
			    // SingleClick.
			    if( e.getClickCount() == 2 )
				Window.this.DoubleClick( e );
			    else
				Window.this.SingleClick( e );
			}
		    catch( DebugError x ) {
			Window.this._debug.Error(x);
		    }
		}
	    };
	_contents.addMouseListener( mouseListener );
	MouseMotionListener mouseMotionListener = new MouseMotionListener()
	    {
		public final void mouseDragged( MouseEvent e )
		{
		}

		public final void mouseMoved( MouseEvent e )
		{
		    try {
			Window.this.MouseMove( e );
		    } catch( DebugError x ) {
			Window.this._debug.Error(x);
		    }
		}
	    };
	_contents.addMouseMotionListener( mouseMotionListener );
	// addToDesktop creates _frame, so it must run before the frame listener below is attached.
	addToDesktop( Name(), _contents, Util.rs( Name() + "Title"));

	_frame.addInternalFrameListener(new InternalFrameAdapter() {
		 public final void internalFrameClosing(InternalFrameEvent evt)
		 {
		     Window.this.OnClose();
		 }
	     });
        
	Action enter = new AbstractAction() {
		public final void actionPerformed(ActionEvent e)
		{
		    // Keys are ignored while a cell is being edited, so they reach the editor.
		    if( !Window.this.IsEditing() ) {
			try {
			    // Enter calls DoubleClick with a null event, so overrides must accept a null e.
			    Window.this.DoubleClick(null);
			} catch( DebugError x ) {
			    Window.this._debug.Error(x);
			}
		    }
		}
	    };
	_contents.registerKeyboardAction( enter,
					  KeyStroke.getKeyStroke( KeyEvent.VK_ENTER,
								  0, false ),
					  JComponent.WHEN_FOCUSED );

	Action deleteItem = new AbstractAction() {
		public final void actionPerformed(ActionEvent e)
		{
		    if( !Window.this.IsEditing() ) {
			try {
			    Window.this.DeleteItem();
			} catch( DebugError x ) {
			    Window.this._debug.Error(x);
			}
		    }
		}
	    };
	_contents.registerKeyboardAction( deleteItem,
					  KeyStroke.getKeyStroke( KeyEvent.VK_DELETE,
								  0, false ),
					  JComponent.WHEN_FOCUSED );

	Action insertItem = new AbstractAction() {
		public final void actionPerformed(ActionEvent e)
		{
		    if( !Window.this.IsEditing() ) {
			try {
			    Window.this.InsertItem();
			} catch( DebugError x ) {
			    Window.this._debug.Error(x);
			}
		    }
		}
	    };
	_contents.registerKeyboardAction( insertItem,
					  KeyStroke.getKeyStroke( KeyEvent.VK_INSERT,
								  0, false ),
					  JComponent.WHEN_FOCUSED );


	// VI style search functions
	if( _debug.UseVIKeys() )
	    {
		// The vi-style keys are bound only if UseVIKeys is set when Init runs; changing the
		// setting later has no effect on this window.
		Action slashItem = new AbstractAction() {
			public final void actionPerformed(ActionEvent e)
			{
			    if( !Window.this.IsEditing() ) {
				try {
				    Window.this._debug.MenuSearchFindSlash();
				} catch( DebugError x ) {
				    Window.this._debug.Error(x);
				}
			    }
			}
		    };
		_contents.registerKeyboardAction( slashItem,
						  KeyStroke.getKeyStroke( KeyEvent.VK_SLASH,
									  0, false ),
						  JComponent.WHEN_FOCUSED );
		Action nextItem = new AbstractAction() {
			public final void actionPerformed(ActionEvent e)
			{
			    if( !Window.this.IsEditing() ) {
				try {
				    Window.this._debug.MenuSearchNext();
				} catch( DebugError x ) {
				    Window.this._debug.Error(x);
				}
			    }
			}
		    };
		_contents.registerKeyboardAction( nextItem,
						  KeyStroke.getKeyStroke( KeyEvent.VK_N,
									  0, false ),
						  JComponent.WHEN_FOCUSED );
		Action prevItem = new AbstractAction() {
			public final void actionPerformed(ActionEvent e)
			{
			    if( !Window.this.IsEditing() ) {
				try {
				    Window.this._debug.MenuSearchPrev();
				} catch( DebugError x ) {
				    Window.this._debug.Error(x);
				}
			    }
			}
		    };
		// Shift+N searches backwards and plain N searches forwards.
		_contents.registerKeyboardAction( prevItem,
						  KeyStroke.getKeyStroke( KeyEvent.VK_N,
									  InputEvent.SHIFT_MASK,
									  false ),
						  JComponent.WHEN_FOCUSED );
	
		Action upItem = new AbstractAction() {
			public final void actionPerformed(ActionEvent e)
			{
			    if( !Window.this.IsEditing() ) {
				try {
				    Window.this.UpItem();
				} catch( DebugError x ) {
				    Window.this._debug.Error(x);
				}
			    }
			}
		    };
		_contents.registerKeyboardAction( upItem,
						  KeyStroke.getKeyStroke( KeyEvent.VK_K,
									  0, false ),
						  JComponent.WHEN_FOCUSED );
		Action downItem = new AbstractAction() {
			public final void actionPerformed(ActionEvent e)
			{
			    if( !Window.this.IsEditing() ) {
				try {
				    Window.this.DownItem();
				} catch( DebugError x ) {
				    Window.this._debug.Error(x);
				}
			    }
			}
		    };
		_contents.registerKeyboardAction( downItem,
						  KeyStroke.getKeyStroke( KeyEvent.VK_J,
									  0, false ),
						  JComponent.WHEN_FOCUSED );
		Action upPage = new AbstractAction() {
			public final void actionPerformed(ActionEvent e)
			{
			    if( !Window.this.IsEditing() ) {
				try {
				    Window.this.UpPage();
				} catch( DebugError x ) {
				    Window.this._debug.Error(x);
				}
			    }
			}
		    };
		// Ctrl+B pages up and Ctrl+F pages down.
		_contents.registerKeyboardAction( upPage,
						  KeyStroke.getKeyStroke( KeyEvent.VK_B,
									  InputEvent.CTRL_MASK,
									  false ),
						  JComponent.WHEN_FOCUSED );
		Action downPage = new AbstractAction() {
			public final void actionPerformed(ActionEvent e)
			{
			    if( !Window.this.IsEditing() ) {
				try {
				    Window.this.DownPage();
				} catch( DebugError x ) {
				    Window.this._debug.Error(x);
				}
			    }
			}
		    };
		_contents.registerKeyboardAction( downPage,
						  KeyStroke.getKeyStroke( KeyEvent.VK_F,
									  InputEvent.CTRL_MASK,
									  false ),
						  JComponent.WHEN_FOCUSED );
	
	    }
	
	// The window is registered with Debug only after its frame and key bindings exist.
	_debug.SetWindow( Index(), this );
    }
    
    /**
     * Add a component to the frame's content pane.
     */
    public void AddContents( JComponent toAdd )
    {
      JComponent panel = (JComponent)_frame.getContentPane();
      panel.add( toAdd );
    }     

    /**
     * Add a window to the desktop
     */
    void addToDesktop(String name, JComponent toAdd, String title )
    {
      JScrollPane scroller = new JScrollPane();
      JViewport port = scroller.getViewport();
      // The contents go inside a scroll pane's viewport. toAdd is reassigned so the scroller is
      // what goes into the frame.
      port.add( toAdd );
      toAdd = scroller;
        
      // The frame is resizable, closable, maximizable and iconifiable.
      _frame = new JInternalFrame(title, true, true, true, true);
      AddContents( toAdd );            

      _debug.GetDeskTop().add( _frame, JLayeredPane.DEFAULT_LAYER);

      // Size is restored after the frame joins the desktop, because SetPosition places it through
      // the desktop.
      RestoreSize( name );

      _debug.GetDeskTop().moveToFront(_frame);

      // Before Debug is initialized the frame is added but not shown. Show() also does nothing
      // until then.
      if( _debug.IsInitialized() == true ) _frame.show();
    }

    /**
     * Request focus for the window's contents
     */
    public void RequestFocus()
    {
      _contents.requestFocus();
    }     

    /**
     * Handler for 'activated' event on the window, used to tell
     * if the user clicked on the window with the mouse.
     */
    void Activated( Object frame )
    {
	// Activation of any other frame is ignored.
	if( !frame.equals( _frame )) return;
	RequestFocus();
	_debug.SetActiveWindow( this );
    }

    /**
     * If iconified restore, then give focus to the window
     */
    void Show()
    {
	if( _debug.IsInitialized() == false ) return;

	try
	{
          _debug.GetDeskTop().Restore( _frame );
	  // A vetoed selection is ignored, and focus and the active window are still set.
	  _frame.setSelected( true );
	}
	catch( java.beans.PropertyVetoException e ) {}
        
	RequestFocus();
        _debug.SetActiveWindow( this );
    }  

    /**
     * Close
     */
    public void Close()
    {
         Destroy();
    }     

    /**
     * Return the size and position of the window
     */
    public Rectangle GetPosition()
    {
      return _debug.GetDeskTop().Restore(_frame);
    }

    /**
     * Save the size and position of this window in the properties.
     *
     * @param prefix prefix for variables determined by the window name
     */
    void SaveSize( String prefix )
    {
	Rectangle r = GetPosition();

	// The keys are the prefix followed by X, Y, Width and Height, the same keys RestoreSize reads.
	_debug.SaveIntProperty(prefix + "X", r.x);
	_debug.SaveIntProperty(prefix + "Y", r.y);
	_debug.SaveIntProperty(prefix + "Width", r.width);
	_debug.SaveIntProperty(prefix + "Height", r.height);
    }

    /**
     * Restore the size and position of the window from the properties.
     *
     * @param prefix prefix for variables determined by the window name
     */
    void RestoreSize( String prefix )
    {
	Rectangle r = new Rectangle( _debug.LoadIntProperty(prefix + "X"),
				     _debug.LoadIntProperty(prefix + "Y"),
				     _debug.LoadIntProperty(prefix + "Width"),
				     _debug.LoadIntProperty(prefix + "Height") );
	SetPosition( r );
    }

    /**
     * Place the window in its supplied position.
     *
     * @param r  rectangle where window is to be placed
     */
    public void SetPosition( Rectangle r )
    {     
      // A zero width or height counts as no saved size, and the frame is cascaded instead.
      if( r.width != 0 && r.height != 0 )
        _debug.GetDeskTop().setFramePosition( _frame,
                                              r.x,
                                              r.y,
                                              r.width,
                                              r.height );
      else
        _debug.GetDeskTop().cascade( _frame );
    }

    /**
     * Set the window title
     *
     * @param title  string to display as the title
     */
    public void SetTitle( String title )
    {
	_frame.setTitle( title );
    }

    /**
     * Load a font for a component
     *
     * @param comp  component to set the font for
     * @param name the name of the font variables
     */
    void RestoreFont( JComponent comp, String name )
    {
	String fontName = _debug.LoadProperty(name + "FontName");
	int fontStyle = _debug.LoadIntProperty(name + "FontStyle");
	int fontSize = _debug.LoadIntProperty(name + "FontSize");

	// The font is applied only when the name is non-empty and the size is non-zero. Otherwise the
	// component keeps its current font.
	if( (fontName != null && fontName.equals("") == false) && fontSize != 0 )
	{
	    // Make new font and set it
	    comp.setFont( new Font( fontName, fontStyle, fontSize ) );
	}	
    }

    /**
     * Store the font for a component in the properties.
     *
     * @param comp  component where the font can be obtained
     * @param name the name of the font variables
     */
    void SaveFont( JComponent comp, String name )
    {
	Font f = comp.getFont();

	_debug.SaveProperty(name + "FontName", f.getName());
	_debug.SaveIntProperty(name + "FontStyle", f.getStyle());
	_debug.SaveIntProperty(name + "FontSize", f.getSize());
    }
}
