-- Stand-in for the database server's procedure debugging: the catalog tables the debugger reads
-- (created only where the stand-in catalog has none), the sa_proc_debug_* procedures, the call that
-- runs a procedure under the debugger, and the table the sample procedures write to.
CREATE SCHEMA IF NOT EXISTS SYS;
CREATE TABLE IF NOT EXISTS SYS.SYSPROCEDURE(proc_id INT PRIMARY KEY, creator INT, proc_name VARCHAR(128),
  proc_defn CLOB, remarks CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSTRIGGER(trigger_id INT PRIMARY KEY, table_id INT, trigger_name VARCHAR(128),
  trigger_defn CLOB, event CHAR(1), trigger_time CHAR(1), remarks CLOB);
CREATE TABLE IF NOT EXISTS SYS.SYSTABLE(table_id INT PRIMARY KEY, table_name VARCHAR(128), creator INT);
CREATE TABLE IF NOT EXISTS SYS.SYSJAVACLASS(class_id INT PRIMARY KEY, class_name VARCHAR(256), type_id INT);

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
