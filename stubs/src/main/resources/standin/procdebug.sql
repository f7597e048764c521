-- Stand-in for the database server's procedure debugging: the sa_proc_debug_* procedures, the call
-- that runs a procedure under the debugger, and the table the sample procedures write to. The
-- catalog tables the debugger reads are the stand-in catalog's (catalog.sql).

CREATE ALIAS IF NOT EXISTS sa_proc_debug_version FOR 'standin.ProcDebug.version';
CREATE ALIAS IF NOT EXISTS sa_proc_debug_connect FOR 'standin.ProcDebug.connect';
CREATE ALIAS IF NOT EXISTS sa_proc_debug_disconnect FOR 'standin.ProcDebug.disconnect';
CREATE ALIAS IF NOT EXISTS sa_proc_debug_wait_for_connection FOR 'standin.ProcDebug.waitForConnection';
CREATE ALIAS IF NOT EXISTS sa_proc_debug_get_connection_name FOR 'standin.ProcDebug.getConnectionName';
CREATE ALIAS IF NOT EXISTS sa_proc_debug_release_connection FOR 'standin.ProcDebug.releaseConnection';
CREATE ALIAS IF NOT EXISTS sa_proc_debug_attach_to_connection FOR 'standin.ProcDebug.attachToConnection';
CREATE ALIAS IF NOT EXISTS sa_proc_debug_detach_from_connection FOR 'standin.ProcDebug.detachFromConnection';
CREATE ALIAS IF NOT EXISTS sa_proc_debug_request FOR 'standin.ProcDebug.request';
CREATE ALIAS IF NOT EXISTS standin_call FOR 'standin.ProcDebug.call';

CREATE TABLE IF NOT EXISTS sample_log(id INT AUTO_INCREMENT PRIMARY KEY, what VARCHAR(40), amount INT);
