package sybase.asa.procdebug;

import javax.swing.SwingUtilities;

/**
 * Thread that periodically queues an update of the application's connection
 *  list onto the event queue.
 *
 */
class ConnectionUpdateThread implements Runnable {

    private Debug _debug;
    volatile boolean _stop;

    ConnectionUpdateThread(Debug debug) {
        _debug = debug;
    }

    public void Stop() { _stop = true; }

    /**
     * One updater is reused and posted to the event queue every 1000 ms. Stop takes effect after
     * the current sleep, up to 1 s later.
     */
    public void run() {
        Runnable updater = new ConnectionUpdater(_debug);
        while(!_stop) {
            // If we spin exclusively, the GUI will lock up.
            Util.Sleep(1000);

            // Invoke onto thread to kick off connection updates
            SwingUtilities.invokeLater(updater);
        }
    }
}
