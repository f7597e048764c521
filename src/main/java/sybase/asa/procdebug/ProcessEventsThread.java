/*
 * Background poller that, every half second unless paused, asks the procedure API for a pending
 * event while holding its lock and queues any event for the debugger.
 */
package sybase.asa.procdebug;

// polls and processes events
class ProcessEventsThread implements Runnable
{
	Debug _debug;
	IProcDebugger _api;
	/**
	 * Volatile so a Stop from another thread is seen; it is read only at the loop top, so exit can
	 * lag one sleep.
	 */
	volatile boolean _stop;
	boolean _pause;

	ProcessEventsThread(Debug debug, IProcDebugger api)
	{
		_debug = debug;
		_api = api;
	}
	void Stop()
	{
		_stop = true;
	}
	void Pause(boolean pause)
	{
		_pause = pause;
	}

	public void run()
	{
		for(;;)
		{
			if(_stop)
			{
				_debug.RemoveAPI(_api);
				return;
			}
			Util.Sleep(500);
			if(_pause)
				continue;
			synchronized(_api.SynchObject())
			{
				if(_api == null)
					return;
				int event = _api.EventPending();
				if(event != ProcDebugConst.PDBEventNone)
					EventQ.Add(_debug, event, _api);
			}
		}
	}
}
