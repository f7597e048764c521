package sybase.asa.procdebug;

import javax.swing.SwingUtilities;

// Queue of debugger events. Each event is handed to the AWT event
// dispatch thread, which dequeues events in arrival order and passes
// them to Debug.ProcessEvent.
class EventQ implements Runnable {
	
	// Next pointer is needed for queue maintenance.

	private EventQ _next=null;

	/**
	 * Codes 191 to 198 and 0 to 8 are named separately; any other code, including 7, gets the
	 * unknown marker instead of an exception.
	 */
	public String toString() {
		switch (_event) {
			case ProcDebugConst.PDBEventNone: return "PDBEventNone";
			case ProcDebugConst.PDBEventBreakpoint: return "PDBEventBreakpoint"; 
			case ProcDebugConst.PDBEventInitialBreakpoint: return "PDBEventInitialBreakpoint";
			case ProcDebugConst.PDBEventTerminate: return "PDBEventTerminate";      
			case ProcDebugConst.PDBEventSingleStep: return "PDBEventSingleStep";     
			
		
			case ProcDebugConst.PDBEventJavaStart: return "PDBEventJavaStart";      
			case ProcDebugConst.PDBEventJavaStop: return "PDBEventJavaStop";       
			case ProcDebugConst.PDBEventInterrupt: return "PDBEventInterrupt";      
			case IJavaDebugger.PDBEventJavaNone: return "PDBEventJavaNone";
			case IJavaDebugger.PDBEventJavaBreakpoint: return "PDBEventJavaBreakpoint"; 
			case IJavaDebugger.PDBEventJavaException: return "PDBEventJavaException";  
			case IJavaDebugger.PDBEventJavaCatch: return "PDBEventJavaCatch";      
			case IJavaDebugger.PDBEventJavaInterrupt: return "PDBEventJavaInterrupt";  
			case IJavaDebugger.PDBEventJavaTerminate: return "PDBEventJavaTerminate";  
			case IJavaDebugger.PDBEventJavaTrace: return "PDBEventJavaTrace";      
			case IJavaDebugger.PDBEventJavaBreakWrite: return "PDBEventJavaBreakWrite"; 
		}
		return "*** unknown event ***";
	}

	// Constructor for an event block. Requires the event code.

	EventQ(Debug debug, int event, IProcDebugger api) {
		_debug = debug;
		_event = event;
		_procAPI = api;
	}

	// Put this in the queue with the others. They are enqueued
	// in the same order they arrive.

	private synchronized static void enQueue(EventQ ev) {
		if (_events != null) {
			EventQ x;
			// Walks to the tail so events keep arrival order; each append costs one step per
			// queued event.
			for (x = _events ; x._next != null ; x = x._next){}
			
			x._next = ev;
		} else {
			_events = ev;
		}
	}

	 int GetEvent() {
	    return _event;
	}

	IProcDebugger GetAPI(){ 
		return _procAPI; 
	}


	// Enqueue an event to be processed on the AWT dispatch thread.

	synchronized static void Add(Debug debug, int event, IProcDebugger api) {
		EventQ x = new EventQ(debug,event,api);

		// The event is queued before run is scheduled, so the run that invokeLater triggers always
		// finds something to take.
		enQueue(x);
		Util.debugln("EnQueue: "+x.toString());
		// Each Add schedules exactly one run, so runs and queued events stay one to one.
		SwingUtilities.invokeLater(x);
	}
	
	// Remove the first element in the list.

	synchronized static EventQ deQueue(){
		// An empty queue yields null.
		if (_events==null) return null;
		EventQ x = _events;

		_events = _events._next;
		Util.debugln("DeQueue: "+x.toString());

		return x;
	}

	// The AWT dispatcher will schedule this routine. We dequeue
	// the next available event, and send it to ProcessEvent.
	public void run(){
		
		// Takes the queue head, not this object; because invokeLater runs in submission order, the
		// head is the oldest event.
		_debug.ProcessEvent(deQueue());
	}

	private int _event;
	 IProcDebugger _procAPI; 
	Debug _debug;
	
	private static EventQ _events;
}
