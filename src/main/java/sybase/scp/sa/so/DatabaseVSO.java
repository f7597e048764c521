/*
 * Defines the client-side handle for a database object: every public method casts the object
 * returned by thisRSO() to DatabaseRSO and forwards its arguments and result unchanged, so all
 * behaviour, state and exceptions come from DatabaseRSO. createInstance is the factory hook that
 * builds that DatabaseRSO from an SORef. The forwarded calls cover plain properties, connection
 * handling, and whole-database operations such as backup, restore and upgrade. They also include
 * getters that hand out child containers for tables, views, users and similar objects. None of the
 * public int constants is used inside the class itself.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

// ---------------------------------------------------------------------------
// DatabaseVSO
// ---------------------------------------------------------------------------
public class DatabaseVSO extends VSOBaseContainer
{
  /**
   * Size settings: SET_DEFAULT is 0, while each other constant equals the number in its name
   * (SET_2048 is 2048), so a 0 can always be told apart from any explicit size.
   */
  public static final int SET_DEFAULT = 0;
  public static final int SET_1024    = 1024;
  public static final int SET_2048    = 2048;
  public static final int SET_4096    = 4096;
  
  /**
   * Consecutive property indices from DB_ID at 0 to DB_SUBSCRIBERS at 13, with no gaps, so
   * fourteen slots cover them all.
   */
  public static final int DB_ID          =  0;
  public static final int DB_ALIAS       =  1;
  public static final int DB_FILE_NAME   =  2;
  public static final int DB_FILE_VERSION=  3;
  public static final int DB_LOG_FILE    =  4;
  public static final int DB_MIRROR_FILE =  5;
  public static final int DB_PAGESIZE    =  6;
  public static final int DB_CONNECTION_COUNT = 7;
  public static final int DB_CONNECTION_ID    = 8;
  public static final int DB_DEFAULT_COLL     = 9;
  public static final int DB_PUBLISHER        = 10;
  public static final int DB_SUBSCRIPTIONS    = 11;
  public static final int DB_STARTED_SUBS     = 12;
  public static final int DB_SUBSCRIBERS      = 13;
  
  /**
   * Event codes 4 to 6 have the same values as DB_LOG_FILE, DB_MIRROR_FILE and DB_PAGESIZE, so an
   * int alone cannot tell an event from a property index; the context of the call has to.
   */
  public static final int DB_UPGRADE_EVENT            =4;
  public static final int DB_ADD_NEW_PUBLISHER_EVENT  =5;
  public static final int DB_SWITCH_PUBLISHER_EVENT   =6;
  
  /**
   * These two constructors pass either an owning VSOBase or an SORef straight to VSOBaseContainer;
   * the class declares no instance fields, so there is nothing else to set up.
   */
  public DatabaseVSO(String name, VSOBase owner) { super(name, owner); }
  public DatabaseVSO(String name, SORef ref) { super(name, ref); }
  
  public DatabaseVSO(String name) throws Exception
  {
    // The name-only form is the one constructor that declares a checked Exception, coming from the
    // VSOBaseContainer(String) super call.
    super(name);
  }
	
  /**
   * Factory hook that wraps the given SORef in a new DatabaseRSO, the type every forwarding method
   * below casts thisRSO() to; if thisRSO() yielded any other type, each of those calls would fail
   * with ClassCastException.
   */
  public RSOBase createInstance(SORef ref) { return new DatabaseRSO(ref); }
  
  // public methods in this SO
  public boolean doesTableOrViewExist(String name) 
                                      throws NoSuchObjectException, Exception
 { return ((DatabaseRSO)thisRSO()).doesTableOrViewExist(name); }
  /**
   * Like doesTableOrViewExist above and doesProcedureExist below, this takes an object name and
   * declares NoSuchObjectException besides Exception; these three are the only methods here that
   * name it.
   */
  public boolean doesPublicationExist(String name) 
                                      throws NoSuchObjectException, Exception
 { return ((DatabaseRSO)thisRSO()).doesPublicationExist(name); }
  public boolean doesProcedureExist(String name) 
                                      throws NoSuchObjectException, Exception
 { return ((DatabaseRSO)thisRSO()).doesProcedureExist(name); }  
  
  public void setConnection(ASConnection asConn) throws Exception
  { ((DatabaseRSO)thisRSO()).setConnection(asConn); }  
  
  public boolean isConnected() throws Exception
  { return ((DatabaseRSO)thisRSO()).isConnected(); }

  /**
   * disconnect declares only SQLException rather than Exception, so callers can catch the narrower
   * type here, while every other forwarder requires handling Exception.
   */
  public void disconnect() throws SQLException
  { ((DatabaseRSO)thisRSO()).disconnect();}
  
  public String getDatabaseID() throws Exception
  { return ((DatabaseRSO)thisRSO()).getDatabaseID(); }
  public void setDatabaseID(String instr) throws Exception
  {((DatabaseRSO)thisRSO()).setDatabaseID(instr); } 
  
  /**
   * getVersion returns an int and getDatabaseVersionString a String; both come from DatabaseRSO,
   * and no conversion between them happens here.
   */
  public int getVersion() throws Exception
  { return ((DatabaseRSO)thisRSO()).getVersion();  }
  public String getDatabaseVersionString() throws Exception
  { return ((DatabaseRSO)thisRSO()).getDatabaseVersionString(); }
  
  public void setFileName(String instr) throws Exception
  {((DatabaseRSO)thisRSO()).setFileName(instr); } 
  public String getFileName() throws Exception
  { return ((DatabaseRSO)thisRSO()).getFileName(); }
  
  public void setTransactionLog(boolean t, String instr) throws Exception
  {((DatabaseRSO)thisRSO()).setTransactionLog(t, instr); } 
  public String getTransactionLogName() throws Exception
  { return ((DatabaseRSO)thisRSO()).getTransactionLogName(); }
  
  public void setMirror(boolean t, String instr) throws Exception
  {((DatabaseRSO)thisRSO()).setMirror(t, instr); } 
  public String getMirrorName() throws Exception
  { return ((DatabaseRSO)thisRSO()).getMirrorName(); }
  
  public void setJavaInstalled ( boolean t ) throws Exception
  {((DatabaseRSO)thisRSO()).setJavaInstalled (t) ; }
  
  public void setJConnectInstalled ( boolean t ) throws Exception
  {((DatabaseRSO)thisRSO()).setJConnectInstalled (t) ; }
  
  
  public void setEncrypted(boolean t) throws Exception
  {((DatabaseRSO)thisRSO()).setEncrypted(t) ; } 
  public boolean isEncrypted() throws Exception
  {return ((DatabaseRSO)thisRSO()).isEncrypted();}
  
  /**
   * Overloaded with setIQBlockSize(long) below, and Java picks by argument type:
   * setIQBlockSize(true) reaches this boolean form, while setIQBlockSize(4096) widens the int to
   * long and reaches the size form. setIQPageSize has the same boolean/long pairing.
   */
  public void setIQBlockSize(boolean t) throws Exception
  {((DatabaseRSO)thisRSO()).setIQBlockSize(t) ; }
  public boolean isIQBlockSize() throws Exception
  {return ((DatabaseRSO)thisRSO()).isIQBlockSize();}
  
  public void setIQPageSize(boolean t) throws Exception
  {((DatabaseRSO)thisRSO()).setIQPageSize(t) ; }
  public boolean isIQPageSize() throws Exception
  {return ((DatabaseRSO)thisRSO()).isIQPageSize();}
    
  public void setIgnoreBlanks(boolean t) throws Exception
  {((DatabaseRSO)thisRSO()).setIgnoreBlanks(t) ; } 
  public boolean shouldIgnoreBlanks() throws Exception
  {return ((DatabaseRSO)thisRSO()).shouldIgnoreBlanks();}
  
  public void setCaseSensitive(boolean t) throws Exception
  {((DatabaseRSO)thisRSO()).setCaseSensitive(t) ; }
  public boolean isCaseSensitive() throws Exception
  {return ((DatabaseRSO)thisRSO()).isCaseSensitive();}
  
  public void setASECompatible(boolean t) throws Exception
  {((DatabaseRSO)thisRSO()).setASECompatible(t) ; }
  
  public void setPageSize(int pageSize) throws Exception
  {((DatabaseRSO)thisRSO()).setPageSize(pageSize) ; }
  public int getPageSize() throws Exception
  {return ((DatabaseRSO)thisRSO()).getPageSize();}
  
  public void setIQDB(boolean t) throws Exception
  {((DatabaseRSO)thisRSO()).setIQDB(t) ; }
  
  public void setIQPathName(String instr) throws Exception
  {((DatabaseRSO)thisRSO()).setIQPathName(instr) ; } 
  public String getIQPathName() throws Exception
  { return ((DatabaseRSO)thisRSO()).getIQPathName(); }
  
  public void setIQMessagePathName(String instr) throws Exception
  {((DatabaseRSO)thisRSO()).setIQMessagePathName(instr) ; } 
  public String getIQMessagePathName() throws Exception
  { return ((DatabaseRSO)thisRSO()).getIQMessagePathName(); }  
  
  public void setIQTemporaryPathName(String instr) throws Exception
  {((DatabaseRSO)thisRSO()).setIQTemporaryPathName(instr) ; } 
  public String getIQTemporaryPathName() throws Exception
  { return ((DatabaseRSO)thisRSO()).getIQTemporaryPathName(); } 
  
  
  public void setIQSize(long val) throws Exception
  {((DatabaseRSO)thisRSO()).setIQSize(val); } 
  public long getIQSize() throws Exception
  { return ((DatabaseRSO)thisRSO()).getIQSize(); }
  
  /**
   * Takes the size value; the readers split the same way by type, with getIQBlockSize returning a
   * long and isIQBlockSize a boolean.
   */
  public void setIQBlockSize(long val) throws Exception
  {((DatabaseRSO)thisRSO()).setIQBlockSize(val); } 
  public long getIQBlockSize() throws Exception
  { return ((DatabaseRSO)thisRSO()).getIQBlockSize(); }
  
  /**
   * Spelled with a lower-case p, so this class has no getIQPageSize method; it forwards to
   * DatabaseRSO.getIQPageSize and returns the long, while isIQPageSize returns the boolean.
   */
  public long getIQpageSize()throws Exception
  { return((DatabaseRSO)thisRSO()).getIQPageSize(); }; 
  public void setIQPageSize(long val) throws Exception
  {((DatabaseRSO)thisRSO()).setIQPageSize(val); } 
  
  public void setIQTemporarySize(long val) throws Exception
  {((DatabaseRSO)thisRSO()).setIQTemporarySize(val); } 
  public long getIQTemporarySize() throws Exception
  { return ((DatabaseRSO)thisRSO()).getIQTemporarySize(); }
  
  
  public void setCollation(String instr) throws Exception
   {((DatabaseRSO)thisRSO()).setCollation(instr); }
  public String getCollationLabel() throws Exception
  { return ((DatabaseRSO)thisRSO()).getCollationLabel(); }  
  public String getCollationName(String instr) throws Exception
  { return ((DatabaseRSO)thisRSO()).getCollationName(instr); }  	
  
  /**
   * getConnectionCount returns a String, while getConnectionID and the subscription counts below
   * return long, so a caller doing arithmetic on the count must parse it first.
   */
  public String getConnectionCount() throws Exception
   { return ((DatabaseRSO)thisRSO()).getConnectionCount(); }
  public long getConnectionID() throws Exception
  { return ((DatabaseRSO)thisRSO()).getConnectionID(); }
  
  public String getPublisher() throws Exception
   { return ((DatabaseRSO)thisRSO()).getPublisher(); }
  public void setPublisher(String instr) throws Exception
  {((DatabaseRSO)thisRSO()).setPublisher(instr); }
  public long getNumberOfSubscriptions() throws Exception
  { return ((DatabaseRSO)thisRSO()).getNumberOfSubscriptions(); }
  public long getNumberOfStartedSubs() throws Exception
  { return ((DatabaseRSO)thisRSO()).getNumberOfStartedSubs(); }
  public long getNumberOfSubscribers() throws Exception
  { return ((DatabaseRSO)thisRSO()).getNumberOfSubscribers(); }
  public String getConsolidatedDB() throws Exception
   { return ((DatabaseRSO)thisRSO()).getConsolidatedDB(); }
  
  public void createWriteFile(String pub, String mobFile, String subFile) throws Exception
  { ((DatabaseRSO)thisRSO()).createWriteFile(pub, mobFile, subFile); }
  
  /**
   * The whole-database operations below forward their arguments unchanged and in order:
   * dropDatabase takes a name, password and path, compressDatabase and expandDatabase only a
   * password, and upgradeDatabase none.
   */
  public void dropDatabase(String dbname, String password, String databasePath) 
                                              throws Exception
  { ((DatabaseRSO)thisRSO()).dropDatabase(dbname, password, databasePath); }
  
  public void compressDatabase(String password) throws Exception
  { ((DatabaseRSO)thisRSO()).compressDatabase(password); }
  
  public void expandDatabase(String password) throws Exception
  { ((DatabaseRSO)thisRSO()).expandDatabase(password); }
  
  public void upgradeDatabase ( ) throws Exception
  { ((DatabaseRSO)thisRSO()).upgradeDatabase(); }
  
  public void backupDatabase(String newPathName) throws Exception
  { ((DatabaseRSO)thisRSO()).backupDatabase(newPathName); }

  public void restoreDatabase(String fileName) throws Exception
  { ((DatabaseRSO)thisRSO()).restoreDatabase(fileName); }
  
  public java.lang.String getJDKVersion() throws Exception
  { return ((DatabaseRSO)thisRSO()).getJDKVersion(); }
  
  public boolean isJavaInstalled () throws Exception
  { return ((DatabaseRSO)thisRSO()).isJavaInstalled();}
  
  public boolean isjConnectInstalled () throws Exception
  { return ((DatabaseRSO)thisRSO()).isjConnectInstalled();}

  public void installJavaClasses () throws Exception
  { ((DatabaseRSO)thisRSO()).installJavaClasses(); }
  
  public void installjConnectSupport () throws Exception
  { ((DatabaseRSO)thisRSO()).installjConnectSupport(); }
  
  public boolean isAllowNullsByDefault() throws Exception
  { return ((DatabaseRSO)thisRSO()).isAllowNullsByDefault(); } 

  /**
   * Each container getter returns the child container supplied by DatabaseRSO, already typed as
   * its own CtrVSO class, so callers need no cast of their own.
   */
  public TablesCtrVSO getTables() throws Exception
  { return ((DatabaseRSO)thisRSO()).getTables(); }
  
  public ViewsCtrVSO getViews() throws Exception
  { return ((DatabaseRSO)thisRSO()).getViews(); }
  
  public ProceduresCtrVSO getProcedures() throws Exception
  { return ((DatabaseRSO)thisRSO()).getProcedures(); }
  
  public UsersCtrVSO getUsers() throws Exception
  { return ((DatabaseRSO)thisRSO()).getUsers(); }
  public UserDatatypesCtrVSO getUserDatatypes() throws Exception
  { return ((DatabaseRSO)thisRSO()).getUserDatatypes(); }
  
  public DBSpacesCtrVSO getDBSpaces() throws Exception
  { return ((DatabaseRSO)thisRSO()).getDBSpaces(); }
  
  public JavaObjectsCtrVSO getJavaObjects() throws Exception
  { return ((DatabaseRSO)thisRSO()).getJavaObjects(); }
  
  public SQLRemoteCtrVSO getSQLRemote() throws Exception
  { return ((DatabaseRSO)thisRSO()).getSQLRemote(); }
	
  public RemoteServersCtrVSO getRemoteServers() throws Exception
  { return ((DatabaseRSO)thisRSO()).getRemoteServers(); }
	
  public IntegratedLoginsCtrVSO getIntegratedLogins() throws Exception
  { return ((DatabaseRSO)thisRSO()).getIntegratedLogins(); }
  
}
