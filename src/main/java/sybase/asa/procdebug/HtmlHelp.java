/*
 * Shows help pages in a read-only HTML pane and keeps a browser-style history of visited URLs.
 * Clicked links and MoveTo both go through linkActivated, which schedules the page load, drops any
 * forward history, and appends the new URL. _followed holds the URLs and _followPos the index of
 * the current one, -1 before any link; the constructor's page is not recorded. Back and Forward
 * load a neighbouring entry and move the index only when that entry exists.
 */
package sybase.asa.procdebug;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HtmlHelp extends JEditorPane implements HyperlinkListener {
	private Vector _followed = new Vector();

	private int _followPos = -1;

	private Debug _debug;

	HtmlHelp(Debug debug, String url) throws IOException {
		super(url);
		_debug = debug;
		setEditable(false);
		addHyperlinkListener(this);
		// On a Japanese default locale the content type is set to Shift-JIS HTML.
		if (Locale.getDefault().getLanguage().equals("ja")) {
			setContentType("text/html; charset=SJIS");
		}
	}

	/**
	 * Entering a link shows the hand cursor, leaving restores the old one, and activating follows
	 * the link.
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {

		if (e.getEventType() == HyperlinkEvent.EventType.ENTERED) {
			_debug.HandCursor();
		} else if (e.getEventType() == HyperlinkEvent.EventType.EXITED) {
			_debug.OldCursor();
		} else if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			linkActivated(e.getURL());
		}
	}

	/**
	 * A malformed address is reported through Debug.FatalError and nothing is loaded.
	 */
	void MoveTo(String urlName) {
		URL url;

		try {
			url = new URL(urlName);
		} catch (MalformedURLException x) {
			_debug.FatalError(x);
			return;
		}
		linkActivated(url);
	}
	
	/**
	 * The load is queued with invokeLater instead of running inside the current event handler.
	 */
	private void toURL( final URL pageUrl)
	{
		SwingUtilities.invokeLater( new PageLoader( pageUrl));
	}
	
	class PageLoader implements Runnable
	{
		URL url;
		
		PageLoader( final URL pageUrl) {
			url = pageUrl;
		}

		/**
		 * A page that fails to load only beeps; the history has already been changed by then.
		 */
		public void run(){
			try {
				setPage(url);
			} catch (IOException ioe) {
					getToolkit().beep();
			}
			
		}
		
	}

	/**
	 * At position 0 or -1, elementAt throws before the decrement, so the position is left
	 * unchanged.
	 */
	void Back() {
		try {
			toURL((URL) _followed.elementAt(_followPos - 1));
			_followPos--;
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	/**
	 * At the last entry, elementAt throws before the increment, so the position is left unchanged.
	 */
	void Forward() {
		try {
			toURL( (URL) _followed.elementAt(_followPos + 1));
			_followPos++;
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	private void linkActivated(URL link) {
		link.getFile();
		toURL(link);

		// Drop the forward history beyond the current position.
		try {
			// Removes at _followPos + 1 until that throws: with [A,B,C] at 0, B and C go, then a
			// new D makes [A,D] at 1.
			for (;;) {
				_followed.removeElementAt(_followPos + 1);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		_followed.addElement(link);
		_followPos++;
	}

}
