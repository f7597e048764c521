package sybase.asa.procdebug;

import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 *  This class implements a JList "auto-select" feature:  Keystrokes
 * go to 'Incremental search' of the list;  The incremental search
 * cancels after a length of time without keystrokes.
 *
 */
public class AutoSelectList extends JList implements Runnable {
    ListModel _model;
    String _typedSoFar = "";
    int _ticksWithoutActivity;
    volatile boolean _stop;
    Thread _timer;
    private final Object _lock = new Object();

    // Keeps track of how many ticks it's been since
    // an auto-select keystroke,  and resets auto-select
    // if it times out.
    public void run() {
	// Each pass sleeps 500 ms, so the third idle tick clears the typed text after about 1.5 s. The
	// counter keeps rising past 3, so the reset happens only once per idle spell.
	while(!_stop) {
	    // Wait until the next tick to increment the counter.
	    try { Thread.sleep(500); } catch(InterruptedException e) {}
	    synchronized(_lock) {
		// Increment # of idle ticks;  If it's timed out, reset
		// auto-select.
		if(++_ticksWithoutActivity==3) _typedSoFar = "";
	    }
	}
    }

    /**
     * Only sets a flag; the timer thread ends after its current sleep, up to 500 ms later.
     */
    void Stop() { _stop = true; }

    public void stopList() { Stop(); }

    /**
     * Starts the timer thread again after stopList; does nothing while it runs.
     */
    public void startList() {
	_stop = false;
	if(_timer == null || !_timer.isAlive()) (_timer = new Thread(this)).start();
    }

    /**
     * Each instance starts its own timer thread, which runs until Stop is called.
     */
    public AutoSelectList(ListModel dataModel) {
	super(dataModel);
	_model = dataModel;

	// Start the timer thread that resets auto-select when idle.
	(_timer = new Thread(this)).start();
    }

    //**********************************************************
    // Gets control on a keystroke;  handles accumulating the
    // 'auto-select' buffer and jumping to the first element
    // in the object that contains that text at the beginning of
    // the line.
    //


    private void handleKey(KeyEvent e) {
	// Ignore things other than keystrokes
	if(e.getKeyCode()!=KeyEvent.VK_UNDEFINED) return;

	// Ignore events without a character
	char ch = e.getKeyChar();
	// KEY_TYPED events carry key code 0, so only they pass the test above; a zero character is
	// then dropped.
	if(e.getKeyChar()=='\0') return;

	// Lock the typedSoFar string against the timer thread.
	synchronized(_lock) {
	    // Accumulate characters
	    _ticksWithoutActivity = 0;
	    _typedSoFar = _typedSoFar + ch;

	    // Case-insensitive
	    _typedSoFar = _typedSoFar.toLowerCase();

	    // Prefix match on lower-cased text. With no match the selection stays put, but the
	    // character stays in the buffer until the timeout clears it.
	    for(int i=0; i<_model.getSize(); i++)
		// Select the first item that starts with the typed text
		if(_model.getElementAt(i).toString().toLowerCase().indexOf(_typedSoFar)==0) {
		    ensureIndexIsVisible(i);
		    setSelectedIndex(i);
		    return;
		}
	}
    }

    //*************************************************************
    // Overriden JList method.  We get our control in through
    // here.
    //
    protected void processKeyEvent(KeyEvent e) {
	// Auto select (control goes to us here first)
	handleKey(e);

	// Now handle it like normal
	super.processKeyEvent(e);
    }
}
