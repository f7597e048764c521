package sybase.asa.procdebug;

/**
 * <p>Picks up new connection IDs from the debug engine and captures,
 * attaches or releases them according to the connection menu settings.</p>
 *
 */
class ConnectionUpdater implements Runnable {
    Debug _debug;

    ConnectionUpdater(Debug debug) {
        _debug = debug;
    }

    //**********************************************************
    // Event queue method:  Gets connection updates and
    // handles each new connection ID.
    //
    public void run() {
        // All waiting IDs are drained in one pass while holding ConnectionSynchObject.
        synchronized( _debug.ConnectionSynchObject() ) {
            while( true ) {
                // Get the new connection ID
                int conn = _debug.ConnectionWait();
                // Zero ends the drain.
                if (conn == 0) return; // No more connections waiting.

                boolean alreadyRunning = false;
                if (conn < 0) {
                    // A negative ID means the connection was already executing.
                    alreadyRunning = true;
                    // For example, -7 means connection 7 was already executing.
                    conn = -conn;
                }

                // Check to see if we should attach to the connection
                if (_debug.GetMenu().IsChecked("MenuConnectionEnableCapture")) {
                    // A running connection is attached at once. A new one is only added, but with
                    // auto-attach every Waiting connection in the list is attached, not just this
                    // one.
                    if (alreadyRunning) {
                        // Attach it
                        _debug.ConnectionAttach(_debug.ConnectionAdd(conn));
                    } else {
                        // With capture off, nothing is added; the ID is released back to the
                        // engine instead.
                        _debug.ConnectionAdd( conn );
                        // Attach all waiting connections if auto-attach is checked
                        if (_debug.GetMenu().IsChecked("MenuConnectionEnableAutoAttach")) {
                            for (int i = 0; i < _debug.ConnectionCount(); i++) {
                                if (_debug.ConnectionAt(i).state == ConnectionState.Waiting)
                                    _debug.ConnectionAttach(i);
                            }
                        }
                    }
                    // Update list
                    _debug.ConnectionsChanged();

                } else {

                    // Nope:  release this connection ID back to the debug engine.
                    // This method finds the connection in our list and releases it.
                    _debug.ConnectionReleaseById(conn);
                }
            }
        }
    }
}
