/*
 * Declares a fixed set of named extension points, keyed by object-kind prefixes such as Table,
 * Column and User, and binds each name to its own register object when the class loads. Three
 * register types are used: menu registers for keys ending in /ContextMenu, container registers for
 * keys ending in /Container, and page registers for keys ending in /PropertySheet. Each key is a
 * public string constant paired with a package-private static final register, and the Extensibles
 * array, declared last, wraps each pair in a BOXMapRegister entry. There are no methods; other
 * code reads the constants and the array, and all of this state is shared statics created once
 * during class initialization.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.BOXContainerRegister;
import sybase.scf.bo.BOXMapRegister;
import sybase.scf.bo.BOXMenuRegister;
import sybase.scf.bo.BOXPageRegister;

/**
 * Every member is static and no constructor is declared, so the compiler supplies a public
 * no-argument one. An instance carries no state of its own and adds nothing beyond what the class
 * itself exposes.
 */
public class ExtensionInfo
{
  /**
   * Each key is an object-kind prefix, a slash, then the extension-point kind, so Column plus
   * ContextMenu gives Column/ContextMenu. The value is a compile-time constant, so the compiler
   * copies it into every class that reads it. Changing a key string therefore also means
   * recompiling those readers, or they keep the old value.
   */
  public static final String COLUMN_CONTEXT_MENU            = "Column/ContextMenu";
  /**
   * Paired with the key above only through the Extensibles entry that names both. Package access
   * means only classes in sybase.scp.sa.bo reach the register by name, while the key is public.
   * Being static final, it is one instance per class loading, shared by all readers, and the field
   * cannot be pointed at another register.
   */
  static final BOXMenuRegister ColumnMR                     = new BOXMenuRegister();

  /**
   * ColumnsCtr and Column are separate keys with separate register instances, so whatever is held
   * in ColumnsCtrMR is not seen through ColumnMR, and the reverse.
   */
  public static final String COLUMNSCTR_CONTEXT_MENU        = "ColumnsCtr/ContextMenu";
  static final BOXMenuRegister ColumnsCtrMR                 = new BOXMenuRegister();

  /**
   * Database is one of the prefixes that has all three kinds here: this menu key,
   * DATABASE_CONTAINER and DATABASE_PROPERTIES, each backed by its own register.
   */
  public static final String DATABASE_CONTEXT_MENU          = "Database/ContextMenu";
  static final BOXMenuRegister DatabaseMR                   = new BOXMenuRegister();

  /**
   * The prefix ForeignKey is shared with the property-sheet key even though that constant is named
   * FKEY_PROPERTIES. Match extension points by these constants, not by guessing a constant name
   * from the prefix.
   */
  public static final String FOREIGNKEY_CONTEXT_MENU        = "ForeignKey/ContextMenu";
  static final BOXMenuRegister ForeignKeyMR                 = new BOXMenuRegister();

  public static final String FOREIGNKEYSCTR_CONTEXT_MENU    = "ForeignKeysCtr/ContextMenu";
  static final BOXMenuRegister ForeignKeysCtrMR             = new BOXMenuRegister();

  public static final String INDEX_CONTEXT_MENU             = "Index/ContextMenu";
  static final BOXMenuRegister IndexMR                      = new BOXMenuRegister();

  public static final String INDEXESCTR_CONTEXT_MENU        = "IndexesCtr/ContextMenu";
  static final BOXMenuRegister IndexesCtrMR                 = new BOXMenuRegister();

  /**
   * Server also has a container key and a property-sheet key. Its property entry is the final
   * element of Extensibles, written without a trailing comma.
   */
  public static final String SERVER_CONTEXT_MENU            = "Server/ContextMenu";
  static final BOXMenuRegister ServerMR                     = new BOXMenuRegister();

  /**
   * The menu prefix here is the plural Statistics, while STATISTIC_PROPERTIES uses the singular
   * Statistic/PropertySheet. Code that reuses one prefix string for both kinds would not produce
   * both keys.
   */
  public static final String STATISTICS_CONTEXT_MENU        = "Statistics/ContextMenu";
  static final BOXMenuRegister StatisticsMR                 = new BOXMenuRegister();

  public static final String STATISTICSCTR_CONTEXT_MENU     = "StatisticsCtr/ContextMenu";
  static final BOXMenuRegister StatisticsCtrMR              = new BOXMenuRegister();

  public static final String TABLE_CONTEXT_MENU             = "Table/ContextMenu";
  static final BOXMenuRegister TableMR                      = new BOXMenuRegister();

  public static final String TABLESCTR_CONTEXT_MENU         = "TablesCtr/ContextMenu";
  static final BOXMenuRegister TablesCtrMR                  = new BOXMenuRegister();

  /**
   * Top has a menu key and a container key but no property-sheet key in this class.
   */
  public static final String TOP_CONTEXT_MENU               = "Top/ContextMenu";
  static final BOXMenuRegister TopMR                        = new BOXMenuRegister();

  public static final String TRIGGER_CONTEXT_MENU           = "Trigger/ContextMenu";
  static final BOXMenuRegister TriggerMR                    = new BOXMenuRegister();

  public static final String TRIGGERSCTR_CONTEXT_MENU       = "TriggersCtr/ContextMenu";
  static final BOXMenuRegister TriggersCtrMR                = new BOXMenuRegister();

  public static final String UTILITIESCTR_CONTEXT_MENU      = "UtilitiesCtr/ContextMenu";
  static final BOXMenuRegister UtilitiesCtrMR               = new BOXMenuRegister();

  /**
   * View has a menu key and a property-sheet key. Its container key exists only under the ViewsCtr
   * prefix.
   */
  public static final String VIEW_CONTEXT_MENU              = "View/ContextMenu";
  static final BOXMenuRegister ViewMR                        = new BOXMenuRegister();

  public static final String VIEWSCTR_CONTEXT_MENU          = "ViewsCtr/ContextMenu";
  static final BOXMenuRegister ViewsCtrMR                    = new BOXMenuRegister();

  public static final String UDTSCTR_CONTEXT_MENU           = "UDTsCtr/ContextMenu";
  static final BOXMenuRegister UDTsCtrMR                     = new BOXMenuRegister();

  public static final String UDT_CONTEXT_MENU               = "UDT/ContextMenu";
  static final BOXMenuRegister UDTMR                         = new BOXMenuRegister();

  public static final String DBSPACE_CONTEXT_MENU           = "DBSpace/ContextMenu";
  static final BOXMenuRegister DBSpaceMR                     = new BOXMenuRegister();

  public static final String DBSPACESCTR_CONTEXT_MENU       = "DBSpacesCtr/ContextMenu";
  static final BOXMenuRegister DBSpacesCtrMR                = new BOXMenuRegister();

  public static final String USERSCTR_CONTEXT_MENU          = "UsersCtr/ContextMenu";
  static final BOXMenuRegister UsersCtrMR                    = new BOXMenuRegister();

  public static final String USER_CONTEXT_MENU              = "User/ContextMenu";
  static final BOXMenuRegister UserMR                        = new BOXMenuRegister();

  /**
   * Group has its own menu key and, further down, a container key. Unlike User, it has no separate
   * Ctr-suffixed menu key here.
   */
  public static final String GROUP_CONTEXT_MENU             = "Group/ContextMenu";
  static final BOXMenuRegister GroupMR                       = new BOXMenuRegister();

  public static final String PROCEDURESCTR_CONTEXT_MENU     = "ProceduresCtr/ContextMenu";
  static final BOXMenuRegister ProceduresCtrMR               = new BOXMenuRegister();

  public static final String PROCEDURE_CONTEXT_MENU         = "Procedure/ContextMenu";
  static final BOXMenuRegister ProcedureMR                   = new BOXMenuRegister();

  /**
   * ReferencedByCtr has both a menu key and a container key, while the related ReferencingTable
   * prefix below has a menu key only.
   */
  public static final String REFERENCEDBYCTR_CONTEXT_MENU   = "ReferencedByCtr/ContextMenu";
  static final BOXMenuRegister ReferencedByCtrMR             = new BOXMenuRegister();

  /**
   * ReferencingTable/ContextMenu is the only key with this prefix. No container or property-sheet
   * key uses it.
   */
  public static final String REFERENCINGTABLE_CONTEXT_MENU  = "ReferencingTable/ContextMenu";
  static final BOXMenuRegister ReferencingTableMR            = new BOXMenuRegister();

  //add Java Object contextmenu item var.
  public static final String JAVAOBJECTSCTR_CONTEXT_MENU       = "JavaObjectsCtr/ContextMenu";
  /**
   * This block adds seven menu keys. Their Extensibles entries appear in the same order as the
   * declarations. Field names do not always follow the key spelling, for example JarFilesCtrMR
   * backs the JARFilesCtr key, so look registers up through the constants.
   */
  static final BOXMenuRegister JavaObjectsCtrMR                 = new BOXMenuRegister();

  public static final String PACKAGESCTR_CONTEXT_MENU        = "PackagesCtr/ContextMenu";
  static final BOXMenuRegister PackagesCtrMR                  = new BOXMenuRegister();

  public static final String PACKAGE_CONTEXT_MENU            = "Package/ContextMenu";
  static final BOXMenuRegister PackageMR                      = new BOXMenuRegister();

  public static final String ALLJAVACLASSESCTR_CONTEXT_MENU  = "AllJavaClassesCtr/ContextMenu";
  static final BOXMenuRegister AllJavaClassesCtrMR            = new BOXMenuRegister();

  public static final String JAVACLASS_CONTEXT_MENU          = "JavaClass/ContextMenu";
  static final BOXMenuRegister JavaClassMR                    = new BOXMenuRegister();

  /**
   * The menu key spells the prefix JARFilesCtr, while JARFILESCTR_CONTAINER spells it JarFilesCtr.
   * Java string comparison is case-sensitive, so code that builds keys from one shared prefix
   * would not match both of these.
   */
  public static final String JARFILESCTR_CONTEXT_MENU        = "JARFilesCtr/ContextMenu";
  static final BOXMenuRegister JarFilesCtrMR                  = new BOXMenuRegister();

  public static final String JARFILE_CONTEXT_MENU            = "JARFile/ContextMenu";
  static final BOXMenuRegister JarFileMR                      = new BOXMenuRegister();
  // end Java Object context menu item var.

  public static final String CONNUSERCTR_CONTEXT_MENU       = "ConnectedUsersCtr/ContextMenu";
  /**
   * The constant name says CONNUSER but the value uses the prefix ConnectedUsersCtr. Only the
   * value appears in the Extensibles entry, so that string is the one other code sees.
   */
  static final BOXMenuRegister ConnectedUsersCtrMR          = new BOXMenuRegister();

  /**
   * The menu prefix is ConnectedUser, while the property-sheet key for the same kind of node uses
   * ConnUser/PropertySheet. The two kinds do not share one prefix string.
   */
  public static final String CONNUSER_CONTEXT_MENU       = "ConnectedUser/ContextMenu";
  static final BOXMenuRegister ConnectedUserMR          = new BOXMenuRegister();

  /**
   * SQLRemoteCtr has a menu key and a container key but no property-sheet key.
   */
  public static final String SQLREMOTECTR_CONTEXT_MENU    = "SQLRemoteCtr/ContextMenu";
  static final BOXMenuRegister SQLRemoteCtrMR     = new BOXMenuRegister();

  /**
   * Publisher appears only as a menu key. No container or property-sheet key uses this prefix.
   */
  public static final String PUBLISHER_CONTEXT_MENU    = "Publisher/ContextMenu";
  static final BOXMenuRegister PublisherMR     = new BOXMenuRegister();

  public static final String PUBLICATIONSCTR_CONTEXT_MENU    = "PublicationsCtr/ContextMenu";
  static final BOXMenuRegister PublicationsCtrMR     = new BOXMenuRegister();

  public static final String PUBLICATION_CONTEXT_MENU    = "Publication/ContextMenu";
  static final BOXMenuRegister PublicationMR     = new BOXMenuRegister();

  /**
   * Article has a menu key and a property-sheet key but no container key.
   */
  public static final String ARTICLE_CONTEXT_MENU    = "Article/ContextMenu";
  static final BOXMenuRegister ArticleMR     = new BOXMenuRegister();

  public static final String REMOTEUSERSCTR_CONTEXT_MENU    = "RemoteUsersCtr/ContextMenu";
  static final BOXMenuRegister RemoteUsersCtrMR     = new BOXMenuRegister();

  public static final String REMOTEUSER_CONTEXT_MENU    = "RemoteUser/ContextMenu";
  static final BOXMenuRegister RemoteUserMR     = new BOXMenuRegister();

  public static final String MESSAGETYPESCTR_CONTEXT_MENU    = "MessageTypesCtr/ContextMenu";
  static final BOXMenuRegister MessageTypesCtrMR     = new BOXMenuRegister();

  public static final String MESSAGETYPE_CONTEXT_MENU    = "MessageType/ContextMenu";
  static final BOXMenuRegister MessageTypeMR     = new BOXMenuRegister();

  // external server context menu items
  public static final String REMOTESERVERSCTR_CONTEXT_MENU          = "RemoteServersCtr/ContextMenu";
  /**
   * The menu prefix is RemoteServersCtr, but REMOTESERVERSCTR_CONTAINER has the value
   * RemoteServers/Container, without Ctr. The constant names line up, but the key strings do not.
   */
  static final BOXMenuRegister RemoteServersCtrMR       = new BOXMenuRegister();

  public static final String REMOTESERVER_CONTEXT_MENU          = "RemoteServer/ContextMenu";
  static final BOXMenuRegister RemoteServerMR            = new BOXMenuRegister();

  public static final String EXTERNALLOGINSCTR_CONTEXT_MENU    = "ExternalLoginsCtr/ContextMenu";
  static final BOXMenuRegister ExternalLoginsCtrMR     = new BOXMenuRegister();

  public static final String EXTERNALLOGIN_CONTEXT_MENU    = "ExternalLogin/ContextMenu";
  static final BOXMenuRegister ExternalLoginMR     = new BOXMenuRegister();

  public static final String PROXYTABLESCTR_CONTEXT_MENU    = "ProxyTablesCtr/ContextMenu";
  static final BOXMenuRegister ProxyTablesCtrMR         = new BOXMenuRegister();

  public static final String PROXYTABLE_CONTEXT_MENU    = "ProxyTable/ContextMenu";
  static final BOXMenuRegister ProxyTableMR        = new BOXMenuRegister();

  /**
   * In Extensibles the IntegratedLogin menu entry is listed before the IntegratedLoginsCtr one,
   * the reverse of the other pairs in this group. The two keys differ, so each still maps to its
   * own register.
   */
  public static final String INTEGRATEDLOGIN_CONTEXT_MENU = "IntegratedLogin/ContextMenu";
  static final BOXMenuRegister IntegratedLoginMR   = new BOXMenuRegister();

  public static final String INTEGRATEDLOGINSCTR_CONTEXT_MENU = "IntegratedLoginsCtr/ContextMenu";
  static final BOXMenuRegister IntegratedLoginsCtrMR   = new BOXMenuRegister();
  // end external server context menu items


  public static final String COLUMNSCTR_CONTAINER           = "ColumnsCtr/Container";
  /**
   * Container keys and registers start here. Each BOXContainerRegister is matched to its key only
   * by an Extensibles entry in the second group of that array. Leaf prefixes such as Column and
   * Index have no container key.
   */
  static final BOXContainerRegister ColumnsCtrCR            = new BOXContainerRegister();

  public static final String DATABASE_CONTAINER             = "Database/Container";
  static final BOXContainerRegister DatabaseCR              = new BOXContainerRegister();

  public static final String FOREIGNKEYSCTR_CONTAINER       = "ForeignKeysCtr/Container";
  static final BOXContainerRegister ForeignKeysCtrCR        = new BOXContainerRegister();

  public static final String INDEXESCTR_CONTAINER           = "IndexesCtr/Container";
  static final BOXContainerRegister IndexesCtrCR            = new BOXContainerRegister();

  public static final String SERVER_CONTAINER               = "Server/Container";
  /**
   * This key and its register are separate from SERVER_CONTEXT_MENU and ServerMR, even though all
   * four share the Server prefix.
   */
  static final BOXContainerRegister ServerCR                = new BOXContainerRegister();

  public static final String STATISTICSCTR_CONTAINER       = "StatisticsCtr/Container";
  static final BOXContainerRegister StatisticsCtrCR         = new BOXContainerRegister();

  public static final String TABLE_CONTAINER                = "Table/Container";
  static final BOXContainerRegister TableCR                 = new BOXContainerRegister();

  public static final String TABLESCTR_CONTAINER            = "TablesCtr/Container";
  static final BOXContainerRegister TablesCtrCR             = new BOXContainerRegister();

  public static final String TOP_CONTAINER                  = "Top/Container";
  /**
   * Top/Container is paired with TopCR. Like Top/ContextMenu, it has no property-sheet counterpart
   * here.
   */
  static final BOXContainerRegister TopCR                   = new BOXContainerRegister();

  public static final String TRIGGERSCTR_CONTAINER          = "TriggersCtr/Container";
  static final BOXContainerRegister TriggersCtrCR           = new BOXContainerRegister();

  public static final String UTILITIESCTR_CONTAINER         = "UtilitiesCtr/Container";
  static final BOXContainerRegister UtilitiesCtrCR          = new BOXContainerRegister();

  public static final String VIEWSCTR_CONTAINER             = "ViewsCtr/Container";
  static final BOXContainerRegister ViewsCtrCR              = new BOXContainerRegister();

  public static final String UDTSCTR_CONTAINER             = "UDTsCtr/Container";
  static final BOXContainerRegister UDTsCtrCR              = new BOXContainerRegister();

  /**
   * The value is DBSpaces/Container without Ctr, while the matching menu key is
   * DBSpacesCtr/ContextMenu. Use this constant instead of deriving the string from the menu key.
   */
  public static final String DBSPACESCTR_CONTAINER             = "DBSpaces/Container";
  static final BOXContainerRegister DBSpacesCtrCR              = new BOXContainerRegister();

  /**
   * Same pattern: the value is Users/Container, while the menu constant for this node has the
   * value UsersCtr/ContextMenu.
   */
  public static final String USERSCTR_CONTAINER                 = "Users/Container";
  static final BOXContainerRegister UsersCtrCR                  = new BOXContainerRegister();

  /**
   * Group gets a container key directly under its own prefix, unlike User, whose container key
   * uses the Users prefix.
   */
  public static final String GROUP_CONTAINER                   = "Group/Container";
  static final BOXContainerRegister GroupCR                     = new BOXContainerRegister();

  public static final String PROCEDURESCTR_CONTAINER           = "ProceduresCtr/Container";
  static final BOXContainerRegister ProceduresCtrCR             = new BOXContainerRegister();

  public static final String REFERENCEDBYCTR_CONTAINER         = "ReferencedByCtr/Container";
  static final BOXContainerRegister ReferencedByCtrCR           = new BOXContainerRegister();

// add Java Object container extension item var.
  public static final String JAVAOBJECTSCTR_CONTAINER       = "JavaObjectsCtr/Container";
  /**
   * Six container keys are added in this block. JavaClass has no container key, only a menu key
   * and a property-sheet key.
   */
  static final BOXContainerRegister JavaObjectsCtrCR            = new BOXContainerRegister();

  public static final String PACKAGESCTR_CONTAINER          = "PackagesCtr/Container";
  static final BOXContainerRegister PackagesCtrCR            =   new BOXContainerRegister();

  public static final String PACKAGE_CONTAINER              = "Package/Container";
  static final BOXContainerRegister PackageCR               =     new BOXContainerRegister();

  public static final String ALLJAVACLASSESCTR_CONTAINER    = "AllJavaClassesCtr/Container";
  static final BOXContainerRegister AllJavaClassesCtrCR = new BOXContainerRegister();

  public static final String JARFILESCTR_CONTAINER          = "JarFilesCtr/Container";
  static final BOXContainerRegister JarFilesCtrCR            = new BOXContainerRegister();

  public static final String JARFILE_CONTAINER              = "JarFile/Container";
  static final BOXContainerRegister JarFileCR               = new BOXContainerRegister();
  //end container extension item var.


  public static final String CONNUSERSCTR_CONTAINER          = "ConnectedUsersCtr/Container";
  /**
   * This constant is CONNUSERSCTR with an S, and the menu constant is CONNUSERCTR without one.
   * Both values start with ConnectedUsersCtr, so the names differ while the prefixes agree.
   */
  static final BOXContainerRegister ConnectedUsersCtrCR      = new BOXContainerRegister();

  public static final String SQLREMOTECTR_CONTAINER          = "SQLRemoteCtr/Container";
  static final BOXContainerRegister SQLRemoteCtrCR           = new BOXContainerRegister();

  public static final String PUBLICATIONSCTR_CONTAINER          = "PublicationsCtr/Container";
  static final BOXContainerRegister PublicationsCtrCR           = new BOXContainerRegister();

  public static final String PUBLICATION_CONTAINER              = "Publication/Container";
  /**
   * Publication has a container key of its own, besides PublicationsCtr. By contrast, RemoteUser
   * has only a menu key.
   */
  static final BOXContainerRegister PublicationCR               = new BOXContainerRegister();

  public static final String REMOTEUSERSCTR_CONTAINER          = "RemoteUsersCtr/Container";
  static final BOXContainerRegister RemoteUsersCtrCR           = new BOXContainerRegister();

  public static final String MESSAGETYPESCTR_CONTAINER          = "MessageTypesCtr/Container";
  static final BOXContainerRegister MessageTypesCtrCR           = new BOXContainerRegister();

  // external server container extension item var.
  public static final String REMOTESERVERSCTR_CONTAINER = "RemoteServers/Container";
  static final BOXContainerRegister RemoteServersCtrCR = new BOXContainerRegister();

  public static final String EXTERNALLOGINSCTR_CONTAINER = "ExternalLoginsCtr/Container";
  static final BOXContainerRegister ExternalLoginsCtrCR = new BOXContainerRegister();

  public static final String PROXYTABLESCTR_CONTAINER          = "ProxyTablesCtr/Container";
  static final BOXContainerRegister ProxyTablesCtrCR           = new BOXContainerRegister();

  public static final String INTEGRATEDLOGINSCTR_CONTAINER = "IntegratedLoginsCtr/Container";
  /**
   * This is the last container key. Its Extensibles entry closes the container group, right before
   * the property-sheet entries.
   */
  static final BOXContainerRegister IntegratedLoginsCtrCR   = new BOXContainerRegister();

  /**
   * Property-sheet keys start here, each paired with a BOXPageRegister. In Extensibles they form
   * the third group, after the menu and container entries.
   */
  public static final String COLUMN_PROPERTIES              = "Column/PropertySheet";
  static final BOXPageRegister ColumnPR                      = new BOXPageRegister();

  public static final String DATABASE_PROPERTIES            = "Database/PropertySheet";
  static final BOXPageRegister DatabasePR                    = new BOXPageRegister();

  public static final String INDEX_PROPERTIES               = "Index/PropertySheet";
  static final BOXPageRegister IndexPR                       = new BOXPageRegister();

  public static final String VIEW_PROPERTIES                = "View/PropertySheet";
  static final BOXPageRegister ViewPR                        = new BOXPageRegister();

  public static final String DBSPACE_PROPERTIES             = "DBSpace/PropertySheet";
  static final BOXPageRegister DBSpacePR                     = new BOXPageRegister();

  public static final String TRIGGER_PROPERTIES             = "Trigger/PropertySheet";
  static final BOXPageRegister TriggerPR                     = new BOXPageRegister();

  /**
   * The constant is abbreviated FKEY, but its value uses the full ForeignKey prefix and its
   * register is named ForeignKeyPR.
   */
  public static final String FKEY_PROPERTIES                = "ForeignKey/PropertySheet";
  static final BOXPageRegister ForeignKeyPR                   = new BOXPageRegister();

  /**
   * UserDatatype/PropertySheet is the only key with this prefix in the class. It has no menu or
   * container key alongside it.
   */
  public static final String USERDATATYPE_PROPERTIES        = "UserDatatype/PropertySheet";
  static final BOXPageRegister UserDatatypePR                = new BOXPageRegister();

  public static final String USER_PROPERTIES                = "User/PropertySheet";
  static final BOXPageRegister UserPR                        = new BOXPageRegister();

  public static final String PROCEDURE_PROPERTIES            = "Procedure/PropertySheet";
  static final BOXPageRegister ProcedurePR                    = new BOXPageRegister();

  public static final String TABLE_PROPERTIES               = "Table/PropertySheet";
  static final BOXPageRegister TablePR                       = new BOXPageRegister();

  /**
   * AdvTable and, next, AdvColumn are property-sheet keys separate from Table and Column. Each has
   * its own register, so pages kept for one are not in the other.
   */
  public static final String ADVTABLE_PROPERTIES            = "AdvTable/PropertySheet";
  static final BOXPageRegister AdvTablePR                    = new BOXPageRegister();

  public static final String ADVCOLUMN_PROPERTIES           = "AdvColumn/PropertySheet";
  static final BOXPageRegister AdvColumnPR                   = new BOXPageRegister();

  public static final String JAVACLASS_PROPERTIES            = "JavaClass/PropertySheet";
  static final BOXPageRegister JavaClassPR                  = new BOXPageRegister();

  public static final String JARFILE_PROPERTIES             = "JARFile/PropertySheet";
  static final BOXPageRegister JARFilePR                     = new BOXPageRegister();

  /**
   * Uses the ConnUser prefix, not ConnectedUser as the two menu keys for these nodes do.
   */
  public static final String CONNUSER_PROPERTIES             = "ConnUser/PropertySheet";
  static final BOXPageRegister ConnUserPR                     = new BOXPageRegister();

  public static final String PUBLICATION_PROPERTIES            = "Publication/PropertySheet";
  static final BOXPageRegister PublicationPR                     = new BOXPageRegister();

  public static final String ARTICLE_PROPERTIES            = "Article/PropertySheet";
  static final BOXPageRegister ArticlePR                     = new BOXPageRegister();

  public static final String MESSAGETYPE_PROPERTIES            = "MessageType/PropertySheet";
  static final BOXPageRegister MessageTypePR                     = new BOXPageRegister();

  /**
   * Singular Statistic here, against the plural Statistics and StatisticsCtr used by the menu and
   * container keys.
   */
  public static final String STATISTIC_PROPERTIES            = "Statistic/PropertySheet";
  static final BOXPageRegister StatisticPR                     = new BOXPageRegister();

  /**
   * These four pairs are packed without blank lines, but they follow the same rule: each one has a
   * single Extensibles entry, placed in the same order.
   */
  public static final String REMOTESERVER_PROPERTIES = "RemoteServer/PropertySheet";
  static final BOXPageRegister RemoteServerPR = new BOXPageRegister();
  public static final String EXTERNALLOGIN_PROPERTIES = "ExternalLogin/PropertySheet";
  static final BOXPageRegister ExternalLoginPR = new BOXPageRegister();
  public static final String PROXYTABLE_PROPERTIES = "ProxyTable/PropertySheet";
  static final BOXPageRegister ProxyTablePR = new BOXPageRegister();
  public static final String INTEGRATEDLOGIN_PROPERTIES = "IntegratedLogin/PropertySheet";
  static final BOXPageRegister IntegratedLoginPR = new BOXPageRegister();

  /**
   * Server's property key is declared last, and its entry is likewise the last element of
   * Extensibles.
   */
  public static final String SERVER_PROPERTIES              = "Server/PropertySheet";
  static final BOXPageRegister ServerPR                      = new BOXPageRegister();

  /**
   * Static initializers run in textual order, so this array is built after every register above
   * already exists. Java also rejects a simple-name reference to a static field declared further
   * down, so the array must stay after the fields it uses. A register is reachable through this
   * array only if an entry names it, so a new extension point needs a key, a register and an entry
   * here. The array length is just the number of entries. The field is not final, so package code
   * could replace the whole array.
   */
  static BOXMapRegister Extensibles[] =
  {
    new BOXMapRegister(COLUMN_CONTEXT_MENU, ColumnMR),
    new BOXMapRegister(COLUMNSCTR_CONTEXT_MENU, ColumnsCtrMR),
    new BOXMapRegister(DATABASE_CONTEXT_MENU, DatabaseMR),
    new BOXMapRegister(FOREIGNKEY_CONTEXT_MENU, ForeignKeyMR),
    new BOXMapRegister(FOREIGNKEYSCTR_CONTEXT_MENU, ForeignKeysCtrMR),
    new BOXMapRegister(INDEX_CONTEXT_MENU, IndexMR),
    new BOXMapRegister(INDEXESCTR_CONTEXT_MENU, IndexesCtrMR),
    new BOXMapRegister(SERVER_CONTEXT_MENU, ServerMR),
    new BOXMapRegister(STATISTICS_CONTEXT_MENU, StatisticsMR),
    new BOXMapRegister(STATISTICSCTR_CONTEXT_MENU, StatisticsCtrMR),
    new BOXMapRegister(TABLE_CONTEXT_MENU, TableMR),
    new BOXMapRegister(TABLESCTR_CONTEXT_MENU, TablesCtrMR),
    new BOXMapRegister(TOP_CONTEXT_MENU, TopMR),
    new BOXMapRegister(TRIGGER_CONTEXT_MENU, TriggerMR),
    new BOXMapRegister(TRIGGERSCTR_CONTEXT_MENU, TriggersCtrMR),
    new BOXMapRegister(UTILITIESCTR_CONTEXT_MENU, UtilitiesCtrMR),
    new BOXMapRegister(VIEW_CONTEXT_MENU, ViewMR),
    new BOXMapRegister(VIEWSCTR_CONTEXT_MENU, ViewsCtrMR),
    new BOXMapRegister(DBSPACE_CONTEXT_MENU, DBSpaceMR),
    new BOXMapRegister(DBSPACESCTR_CONTEXT_MENU, DBSpacesCtrMR),
    new BOXMapRegister(USER_CONTEXT_MENU, UserMR),
    new BOXMapRegister(USERSCTR_CONTEXT_MENU, UsersCtrMR),
    new BOXMapRegister(GROUP_CONTEXT_MENU, GroupMR),
    new BOXMapRegister(PROCEDURESCTR_CONTEXT_MENU, ProceduresCtrMR),
    new BOXMapRegister(PROCEDURE_CONTEXT_MENU, ProcedureMR),
    new BOXMapRegister(REFERENCEDBYCTR_CONTEXT_MENU, ReferencedByCtrMR),
    new BOXMapRegister(REFERENCINGTABLE_CONTEXT_MENU, ReferencingTableMR),
    new BOXMapRegister(JAVAOBJECTSCTR_CONTEXT_MENU, JavaObjectsCtrMR),
    new BOXMapRegister(PACKAGESCTR_CONTEXT_MENU,PackagesCtrMR),
    new BOXMapRegister(PACKAGE_CONTEXT_MENU,PackageMR),
    new BOXMapRegister(ALLJAVACLASSESCTR_CONTEXT_MENU,AllJavaClassesCtrMR),
    new BOXMapRegister(JAVACLASS_CONTEXT_MENU,JavaClassMR),
    new BOXMapRegister(JARFILESCTR_CONTEXT_MENU,JarFilesCtrMR),
    new BOXMapRegister(JARFILE_CONTEXT_MENU,JarFileMR),
    new BOXMapRegister(CONNUSERCTR_CONTEXT_MENU, ConnectedUsersCtrMR),
    new BOXMapRegister(CONNUSER_CONTEXT_MENU, ConnectedUserMR),
    new BOXMapRegister(SQLREMOTECTR_CONTEXT_MENU, SQLRemoteCtrMR),
    new BOXMapRegister(PUBLISHER_CONTEXT_MENU, PublisherMR),
    new BOXMapRegister(PUBLICATIONSCTR_CONTEXT_MENU, PublicationsCtrMR),
    new BOXMapRegister(PUBLICATION_CONTEXT_MENU, PublicationMR),
    new BOXMapRegister(ARTICLE_CONTEXT_MENU, ArticleMR),
    new BOXMapRegister(REMOTEUSERSCTR_CONTEXT_MENU, RemoteUsersCtrMR),
    new BOXMapRegister(REMOTEUSER_CONTEXT_MENU, RemoteUserMR),
    new BOXMapRegister(MESSAGETYPESCTR_CONTEXT_MENU, MessageTypesCtrMR),
    new BOXMapRegister(MESSAGETYPE_CONTEXT_MENU, MessageTypeMR),
    new BOXMapRegister(REMOTESERVERSCTR_CONTEXT_MENU, RemoteServersCtrMR),
    new BOXMapRegister(REMOTESERVER_CONTEXT_MENU, RemoteServerMR),
    new BOXMapRegister(EXTERNALLOGINSCTR_CONTEXT_MENU, ExternalLoginsCtrMR),
    new BOXMapRegister(EXTERNALLOGIN_CONTEXT_MENU, ExternalLoginMR),
    new BOXMapRegister(PROXYTABLESCTR_CONTEXT_MENU, ProxyTablesCtrMR),
    new BOXMapRegister(PROXYTABLE_CONTEXT_MENU, ProxyTableMR),
    new BOXMapRegister(INTEGRATEDLOGIN_CONTEXT_MENU, IntegratedLoginMR),
    new BOXMapRegister(INTEGRATEDLOGINSCTR_CONTEXT_MENU, IntegratedLoginsCtrMR),

    new BOXMapRegister(COLUMNSCTR_CONTAINER, ColumnsCtrCR),
    new BOXMapRegister(DATABASE_CONTAINER, DatabaseCR),
    new BOXMapRegister(FOREIGNKEYSCTR_CONTAINER, ForeignKeysCtrCR),
    new BOXMapRegister(INDEXESCTR_CONTAINER, IndexesCtrCR),
    new BOXMapRegister(SERVER_CONTAINER, ServerCR),
    new BOXMapRegister(STATISTICSCTR_CONTAINER, StatisticsCtrCR),
    new BOXMapRegister(TABLE_CONTAINER, TableCR),
    new BOXMapRegister(TABLESCTR_CONTAINER, TablesCtrCR),
    new BOXMapRegister(TOP_CONTAINER, TopCR),
    new BOXMapRegister(TRIGGERSCTR_CONTAINER, TriggersCtrCR),
    new BOXMapRegister(UTILITIESCTR_CONTAINER, UtilitiesCtrCR),
    new BOXMapRegister(VIEWSCTR_CONTAINER, ViewsCtrCR),
    new BOXMapRegister(DBSPACESCTR_CONTAINER, DBSpacesCtrCR),
    new BOXMapRegister(USERSCTR_CONTAINER, UsersCtrCR),
    new BOXMapRegister(GROUP_CONTAINER, GroupCR),
    new BOXMapRegister(PROCEDURESCTR_CONTAINER, ProceduresCtrCR),
    new BOXMapRegister(REFERENCEDBYCTR_CONTAINER, ReferencedByCtrCR),
    new BOXMapRegister(JAVAOBJECTSCTR_CONTAINER, JavaObjectsCtrCR),
    new BOXMapRegister(PACKAGESCTR_CONTAINER,PackagesCtrCR),
    new BOXMapRegister(PACKAGE_CONTAINER,PackageCR),
    new BOXMapRegister(ALLJAVACLASSESCTR_CONTAINER,AllJavaClassesCtrCR),
    new BOXMapRegister(JARFILESCTR_CONTAINER,JarFilesCtrCR),
    new BOXMapRegister(JARFILE_CONTAINER,JarFileCR),
    new BOXMapRegister(CONNUSERSCTR_CONTAINER, ConnectedUsersCtrCR),
    new BOXMapRegister(SQLREMOTECTR_CONTAINER, SQLRemoteCtrCR),
    new BOXMapRegister(PUBLICATIONSCTR_CONTAINER, PublicationsCtrCR),
    new BOXMapRegister(PUBLICATION_CONTAINER, PublicationCR),
    new BOXMapRegister(REMOTEUSERSCTR_CONTAINER, RemoteUsersCtrCR),
    new BOXMapRegister(MESSAGETYPESCTR_CONTAINER, MessageTypesCtrCR),
    new BOXMapRegister(REMOTESERVERSCTR_CONTAINER, RemoteServersCtrCR),
    new BOXMapRegister(EXTERNALLOGINSCTR_CONTAINER, ExternalLoginsCtrCR),
    new BOXMapRegister(PROXYTABLESCTR_CONTAINER, ProxyTablesCtrCR),
    new BOXMapRegister(INTEGRATEDLOGINSCTR_CONTAINER, IntegratedLoginsCtrCR),

    new BOXMapRegister(COLUMN_PROPERTIES, ColumnPR),
    new BOXMapRegister(DATABASE_PROPERTIES, DatabasePR),
    new BOXMapRegister(INDEX_PROPERTIES, IndexPR),
    new BOXMapRegister(VIEW_PROPERTIES, ViewPR ),
    new BOXMapRegister(DBSPACE_PROPERTIES, DBSpacePR),
    new BOXMapRegister(TRIGGER_PROPERTIES, TriggerPR),
    new BOXMapRegister(FKEY_PROPERTIES, ForeignKeyPR),
    new BOXMapRegister(USERDATATYPE_PROPERTIES, UserDatatypePR),
    new BOXMapRegister(USER_PROPERTIES, UserPR),
    new BOXMapRegister(PROCEDURE_PROPERTIES, ProcedurePR),
    new BOXMapRegister(TABLE_PROPERTIES, TablePR),
    new BOXMapRegister(ADVTABLE_PROPERTIES,AdvTablePR),
    new BOXMapRegister(ADVCOLUMN_PROPERTIES,AdvColumnPR),
    new BOXMapRegister(JAVACLASS_PROPERTIES,JavaClassPR),
    new BOXMapRegister(JARFILE_PROPERTIES,JARFilePR),
    new BOXMapRegister(CONNUSER_PROPERTIES,ConnUserPR),
    new BOXMapRegister(PUBLICATION_PROPERTIES,PublicationPR),
    new BOXMapRegister(ARTICLE_PROPERTIES,ArticlePR),
    new BOXMapRegister(MESSAGETYPE_PROPERTIES,MessageTypePR),
    new BOXMapRegister(STATISTIC_PROPERTIES,StatisticPR),
    new BOXMapRegister(REMOTESERVER_PROPERTIES, RemoteServerPR),
    new BOXMapRegister(EXTERNALLOGIN_PROPERTIES, ExternalLoginPR),
    new BOXMapRegister(PROXYTABLE_PROPERTIES, ProxyTablePR),
    new BOXMapRegister(INTEGRATEDLOGIN_PROPERTIES, IntegratedLoginPR),

    new BOXMapRegister(SERVER_PROPERTIES, ServerPR)

  };
}
