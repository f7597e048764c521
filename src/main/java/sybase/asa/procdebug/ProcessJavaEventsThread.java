/*
 * Polls the Java debugger every 500 ms and queues each event it reports on EventQ, holding the
 * procedure API's lock while polling; Stop ends the loop and Pause skips polls.
 */
package sybase.asa.procdebug;

class ProcessJavaEventsThread implements Runnable
{
	Debug _debug;
	IProcDebugger _procAPI;
	IJavaDebugger _javaAPI;
	volatile boolean _stop;
	boolean _pause;

	ProcessJavaEventsThread(Debug debug, IProcDebugger api)
	{
		_procAPI = api;
		_javaAPI = api.GetIJavaDebugger();
		_debug = debug;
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
				return;
			Util.Sleep(500);
			if(_pause)
				continue;
			synchronized(_procAPI.SynchObject())
			{
				if(_javaAPI == null)
					return;
				int event = _javaAPI.PollForCompletion();
				if(event != IJavaDebugger.PDBEventJavaNone)
				{
					EventQ.Add(_debug, event, _procAPI);
					// When only Java is being debugged, a Java terminate also queues a procedure
					// terminate.
					if(_procAPI.OnlyJava() && event == IJavaDebugger.PDBEventJavaTerminate)
						EventQ.Add(_debug, ProcDebugConst.PDBEventTerminate, _procAPI);
				}
			}
		}
	}
}
