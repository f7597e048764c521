package sybase.asa.procdebug;

/**
 * <p>Connection object to store debugger state data for each connection.</p>
 * <p>Description: </p>
 */
public class ConnectionState {
    // State values for "state" field
    static final int Waiting = 0;
    static final int BeingDebugged = 1;

    /**
     * Stays Waiting until attached; auto-attach attaches only connections in the Waiting state.
     */
    int id; // Unique identifier used to access the engine.
    int state; // Internal flag for connection state.

    ConnectionState(int _id) {
        id = _id;
        state = Waiting;
    }
}
