/*
 * Collects, in one interface of constants, the fixed values the ASA classes share: a beta switch,
 * version and port text, a package name, a bundle base name, header widths, readable container
 * names and a long list of string keys. Almost every key's value repeats its own field name, so
 * the identifier in Java code and the entry it names in a resource file are spelled the same, and
 * a text search for one finds the other. Keys are grouped by prefix: DNAME_ and DISP_ for display
 * names and labels, CONTEXT_MENU_ for menu text and hints, STATN_ and STATC_ for statistics, IMG_
 * for images, MSG_ for messages and wizard pages, and ERR_ for errors. Nothing here runs or holds
 * state, and every field is a compile-time constant that the compiler copies into each class that
 * reads it, so an edited value reaches a class only when that class is recompiled.
 */
package sybase.scp.sa;

/**
 * Holds fields only and declares no methods. In an interface every field is implicitly public,
 * static and final, so the modifiers written on each line change nothing. A class that implements
 * ASAConstants can use every name unqualified, but all of these names then also become part of
 * that class's public type; a class that needs only a few can write ASAConstants.NAME or use a
 * static import instead.
 */
public interface ASAConstants {

	/**
	 * A compile-time constant boolean, so an if (IS_BETA) test is settled when the reading class
	 * is compiled, and with the value false the Java language lets the compiler leave the guarded
	 * block out entirely. Setting it to true therefore has no effect on a class until that class
	 * is rebuilt.
	 */
	public static final boolean IS_BETA =                   false;
	/**
	 * Kept as text, not as a number. If two version strings are ever compared with
	 * String.compareTo, the comparison goes character by character: "12.0" sorts before "9.0"
	 * because '1' is less than '9', so a numeric ordering needs the parts parsed into integers
	 * first.
	 */
	public static final String IQ_VERSION = "12.0";
	/**
	 * Holds the same dotted text as this interface's own package declaration, but the two are
	 * independent literals: moving the package does not change this value, and the two would then
	 * disagree without any compile error.
	 */
	public static final String ASA_CODEBASE =               "sybase.scp.sa";
	/**
	 * A bare base name with no package prefix. If it is handed alone to ResourceBundle.getBundle,
	 * the name is resolved as a top-level class or properties file, so reaching a bundle that
	 * lives inside a package needs a qualified name built from it.
	 */
	public static final String ASA_RESOURCE_BUNDLE =        "ASAResourceBundle";
	/**
	 * Held as a String so it can be joined into connection text as it is. Code that needs the
	 * number must call Integer.parseInt, which turns "2638" into 2638; it throws
	 * NumberFormatException only if this literal is edited into something that is not a plain
	 * integer.
	 */
	public static final String ASA_PORT_NUMBER =            "2638";

	/* flags for ASAHeaderList */
	public static final int HDR_SMALL_WIDTH =               80;
	/**
	 * The four widths grow in order, 80, 90, 128 and 180. No unit is set here, so the unit is
	 * whatever the header list that reads them uses, and changing one affects every column that
	 * the reading code sizes from it.
	 */
	public static final int HDR_CREATOR_WIDTH =             90;
	public static final int HDR_NAME_WIDTH =                128;
	public static final int HDR_DESC_WIDTH =                180;
	
	/**
	 * Zero has no bits set, so if it is combined into a flag word with bitwise OR the word stays
	 * the same; for example 5 | DISP_FLAGS is still 5.
	 */
	public static final int DISP_FLAGS =                    0;

	/****************************************************************************
	 *
	 *             Miscellaneous Interns
	 *
	 ***************************************************************************/

	public static final String ASA_UNNAMED =        "ASA_UNNAMED";
	/**
	 * Like ASA_UNNAMED just above, the value repeats the field name, the same key-equals-name form
	 * that the bundle keys further down use.
	 */
	public static final String ASA_OTHER =          "ASA_OTHER";


	/****************************************************************************
	 *
	 *    ASAContainer Interns
	 *
	 ***************************************************************************/

	public static final String CNAME_IQ =                  "Adaptive Server IQ";
	/**
	 * The CNAME_ values differ from every other string group here: they are readable phrases with
	 * spaces and mixed case, not identifier-style keys. Anything matched against them must equal
	 * the exact text, spacing and case included.
	 */
	public static final String CNAME_ASA =                 "Adaptive Server Anywhere";

	/**
	 * Most CNAME_ names have a DNAME_ partner with the same suffix, such as TABLES with TABLES.
	 * Checked across both lists, the exceptions are CNAME_CONN_USERS against DNAME_CONNUSERS,
	 * CNAME_UNIQUECONSTRAINTS with no DNAME_ partner, and DNAME_PROCEDURES_IQ and DNAME_SERVICES
	 * with no CNAME_ partner.
	 */
	public static final String CNAME_TABLES =              "Tables";
	/**
	 * Field name and text differ: the name says PREJOINS while the value reads Join Indexes.
	 * Related keys use both spellings, DNAME_PREJOINS and MSG_PREJOIN_TYPE on one side and
	 * MSG_ADV_JOININDEX_PROP on the other, so a text search for either word alone misses some of
	 * them.
	 */
	public static final String CNAME_PREJOINS =            "Join Indexes";
	public static final String CNAME_VIEWS =               "Views";
	public static final String CNAME_COLUMNS =             "Columns";
	public static final String CNAME_FKEYS =               "FKeys";
	public static final String CNAME_REFERENCEDBY =        "ReferencedBy";
	public static final String CNAME_INDEXES =             "Indexes";
	public static final String CNAME_TRIGGERS =            "Triggers";
	/**
	 * Has no DNAME_ counterpart. The keys DISP_UNIQUE_CNST, MSG_ADD_UNIQUE_CNST and
	 * MSG_UNI_CONSTRAINT each carry a value of their own, so editing this text leaves them
	 * untouched.
	 */
	public static final String CNAME_UNIQUECONSTRAINTS =   "Unique Constraints";
	public static final String CNAME_STATISTICS =          "Statistics";
	public static final String CNAME_UDTS =                "User-Defined Datatypes";
	public static final String CNAME_DBSPACES =            "DB Spaces";
	public static final String CNAME_USERS =               "Users";
	public static final String CNAME_PROCEDURES =          "Procedures";
	public static final String CNAME_JAVA_OBJECTS =        "Java Objects";
	public static final String CNAME_ALL_JAVA_CLASSES =    "All Java Classes";
	public static final String CNAME_PACKAGES =            "Packages";
	public static final String CNAME_JAR_FILES =           "JAR Files";
	public static final String CNAME_UTILITIES =           "Utilities";
	/**
	 * Its display-name partner is spelled DNAME_CONNUSERS, with no underscore between CONN and
	 * USERS, and the image keys use a third form, IMG_CONN_USER in the singular; a search for one
	 * spelling finds none of the others.
	 */
	public static final String CNAME_CONN_USERS =          "Connected Users";
	public static final String CNAME_SQL_REMOTE =          "SQL Remote";
	public static final String CNAME_PUBLICATIONS =        "Publications";
	public static final String CNAME_REMOTE_USERS =        "Remote Users";
	public static final String CNAME_MESSAGE_TYPES =       "Message Types";
	public static final String CNAME_REMOTE_SERVERS =      "Remote Servers";
	public static final String CNAME_PROXY_TABLES =        "Proxy Tables";
	/**
	 * The value reads Integrated Logins although the name says only LOGINS. The login keys
	 * elsewhere, such as MSG_LOGIN_TYPE, MSG_ADD_LOGIN and MSG_EXTERNAL_LOGINS, are separate keys
	 * with separate values.
	 */
	public static final String CNAME_LOGINS =              "Integrated Logins";

	/****************************************************************************
	 *
	 *    ASAContainer.getDisplayNameName() Resource Bundle Interns
	 *
	 ***************************************************************************/

	public static final String DNAME_IQ =           "DNAME_IQ";
	/**
	 * Each DNAME_ value is identical to its field name, so whatever bundle supplies readable text
	 * for these keys must list them under exactly these identifiers; the readable text itself is
	 * not in this interface.
	 */
	public static final String DNAME_ASA =          "DNAME_ASA";
	
	public static final String DNAME_TABLES =       "DNAME_TABLES";
    /**
     * Pairs with CNAME_PREJOINS. The value keeps the PREJOINS spelling even though the matching
     * CNAME_ text reads Join Indexes.
     */
    public static final String DNAME_PREJOINS =		"DNAME_PREJOINS";
	public static final String DNAME_VIEWS =        "DNAME_VIEWS";
	public static final String DNAME_COLUMNS =      "DNAME_COLUMNS";
	public static final String DNAME_FKEYS =        "DNAME_FKEYS";
	public static final String DNAME_REFERENCEDBY = "DNAME_REFERENCEDBY";
	public static final String DNAME_INDEXES =      "DNAME_INDEXES";
	public static final String DNAME_TRIGGERS =     "DNAME_TRIGGERS";
	public static final String DNAME_STATISTICS =   "DNAME_STATISTICS";
	public static final String DNAME_UDTS =         "DNAME_UDTS";
	public static final String DNAME_DBSPACES =     "DNAME_DBSPACES";
	public static final String DNAME_USERS =        "DNAME_USERS";
	public static final String DNAME_PROCEDURES =   "DNAME_PROCEDURES";
	/**
	 * A second procedures key beside DNAME_PROCEDURES, with no CNAME_ partner. Nothing in this
	 * interface chooses between the two, so the code that reads them decides which one applies.
	 */
	public static final String DNAME_PROCEDURES_IQ = "DNAME_PROCEDURES_IQ";
	public static final String DNAME_JAVA_OBJECTS = "DNAME_JAVA_OBJECTS";
	public static final String DNAME_ALL_JAVA_CLASSES =  "DNAME_ALL_JAVA_CLASSES";
	public static final String DNAME_PACKAGES =     "DNAME_PACKAGES";
	public static final String DNAME_JAR_FILES =    "DNAME_JAR_FILES";
	public static final String DNAME_UTILITIES =    "DNAME_UTILITIES";
    /**
     * Spelled CONNUSERS with no underscore, unlike CNAME_CONN_USERS. Both forms are in use as
     * identifiers, so renaming either one breaks every class still compiled against the old name.
     */
    public static final String DNAME_CONNUSERS =    "DNAME_CONNUSERS";
    public static final String DNAME_SQL_REMOTE =   "DNAME_SQL_REMOTE";
    public static final String DNAME_PUBLICATIONS = "DNAME_PUBLICATIONS";
    public static final String DNAME_REMOTE_USERS = "DNAME_REMOTE_USERS";
    public static final String DNAME_MESSAGE_TYPES = "DNAME_MESSAGE_TYPES";
    public static final String DNAME_REMOTE_SERVERS = "DNAME_REMOTE_SERVERS";
    public static final String DNAME_PROXY_TABLES   = "DNAME_PROXY_TABLES";
    public static final String DNAME_LOGINS         = "DNAME_LOGINS";
	/**
	 * Like DNAME_PROCEDURES_IQ it has no CNAME_ partner. IMG_SERVICES and the MSG_SERVICE_ family
	 * further down are separate identifiers with values of their own.
	 */
	public static final String DNAME_SERVICES =     "DNAME_SERVICES";

	/**
	 * The DISP_ keys share the heading of the DNAME_ keys but use a different prefix. Most end in
	 * _TEXT, and each value again repeats its field name, so DISP_NAME_TEXT, for example, must
	 * appear in a bundle spelled exactly that way.
	 */
	public static final String DISP_FOLDERS_TEXT =  "DISP_FOLDERS_TEXT";
	public static final String DISP_NAME_TEXT =     "DISP_NAME_TEXT";
	public static final String DISP_CREATOR_TEXT =  "DISP_CREATOR_TEXT";
	public static final String DISP_TYPE_TEXT =     "DISP_TYPE_TEXT";
	public static final String DISP_DESC_TEXT =     "DISP_DESC_TEXT";
	public static final String DISP_COMMENT_TEXT =  "DISP_COMMENT_TEXT";
	public static final String DISP_COLUMN_ID_TEXT= "DISP_COLUMN_ID_TEXT";
	public static final String DISP_STAT_TEXT =     "DISP_STAT_TEXT";
	public static final String DISP_REFTBL_TEXT =   "DISP_REFTBL_TEXT";
	public static final String DISP_ONCOL_TEXT =    "DISP_ONCOL_TEXT";
	public static final String DISP_EVENTS_TEXT =   "DISP_EVENTS_TEXT";
	public static final String DISP_TIMING_TEXT =   "DISP_TIMING_TEXT";
	public static final String DISP_LEVEL_TEXT =    "DISP_LEVEL_TEXT";
	public static final String DISP_FILENAME_TEXT =	"DISP_FILENAME_TEXT";
	/**
	 * One of the few DISP_ keys without the _TEXT suffix. The value still equals the name, so a
	 * bundle entry written with the suffix added would not match this key.
	 */
	public static final String DISP_BASE_TYPE =     "DISP_BASE_TYPE";
    public static final String DISP_DIALECT_TEXT =  "DISP_DIALECT_TEXT";
    public static final String DISP_JAR_NAME_TEXT = "DISP_JAR_NAME_TEXT";
    public static final String DISP_CONFLICT_TRIGGERS_TEXT = "DISP_CONFLICT_TRIGGERS_TEXT";
    public static final String DISP_PUBLISHER_ADDRESS_TEXT = "DISP_PUBLISHER_ADDRESS_TEXT";
    /**
     * Separate from DISP_PUBLISHER_ADDRESS_TEXT just above and from ERR_PUBLISHER_ADDRESS_NEEDED
     * in the error group; each of the three has its own value.
     */
    public static final String DISP_ADDRESS_TEXT =          "DISP_ADDRESS_TEXT";
    public static final String DISP_STATUS_TEXT =           "DISP_STATUS_TEXT";
    public static final String DISP_VALUE_TEXT =            "DISP_VALUE_TEXT";
    public static final String DISP_CONNECTIVITY_TEXT = 	"DISP_CONNECTIVITY_TEXT";
    public static final String DISP_SERVER_CLASS_TEXT =		"DISP_SERVER_CLASS_TEXT";
    public static final String DISP_CREATION_DATE_TEXT =	"DISP_CREATION_DATE_TEXT";
    public static final String DISP_REMOTE_OBJECT_TEXT =    "DISP_REMOTE_OBJECT_TEXT";
    public static final String DISP_REMOTE_TYPE_TEXT =      "DISP_REMOTE_TYPE_TEXT";
    /**
     * DISP_SYS_USER_TEXT, DISP_DB_USER_TEXT and DISP_USER_NAME_TEXT are three distinct keys.
     * Nothing here ties them together, so each needs its own entry wherever the keys are resolved.
     */
    public static final String DISP_SYS_USER_TEXT =      "DISP_SYS_USER_TEXT";
    public static final String DISP_DB_USER_TEXT =         "DISP_DB_USER_TEXT";
    public static final String DISP_USER_NAME_TEXT =       "DISP_USER_NAME_TEXT";
    public static final String DISP_DATABASE_TEXT =        "DISP_DATABASE_TEXT";
    public static final String DISP_SERVER_TEXT =          "DISP_SERVER_TEXT";
	/**
	 * Distinct from MSG_SERVICE_TYPE and from the MSG_SERVICE_*_TYPE keys further down; the DISP_
	 * and MSG_ prefixes make every one of these values a different string.
	 */
	public static final String DISP_SERVICE_TYPE_TEXT =    "DISP_SERVICE_TYPE_TEXT";
	public static final String DISP_STARTUP_TEXT =         "DISP_STARTUP_TEXT";
	public static final String DISP_ARC_DEV_TEXT =         "DISP_ARC_DEV_TEXT";
	public static final String DISP_SIZE_TEXT =            "DISP_SIZE_TEXT";
	public static final String DISP_STACK_TEXT =           "DISP_STACK_TEXT";
	/**
	 * DISP_OLD_NAME_TEXT and DISP_NEW_NAME_TEXT form a pair; MSG_RENAME in the message group is a
	 * third, unrelated key with its own value.
	 */
	public static final String DISP_OLD_NAME_TEXT =        "DISP_OLD_NAME_TEXT";
	public static final String DISP_NEW_NAME_TEXT =        "DISP_NEW_NAME_TEXT";
	/**
	 * Ends in CNST rather than _TEXT. MSG_ADD_UNIQUE_CNST uses the same abbreviation, while
	 * MSG_UNI_CONSTRAINT and CNAME_UNIQUECONSTRAINTS spell the word out, so a search on CONSTRAINT
	 * alone misses this key.
	 */
	public static final String DISP_UNIQUE_CNST =          "DISP_UNIQUE_CNST";
	public static final String DISP_COLLA_TEXT =           "DISP_COLLA_TEXT";

	// Statistics Viewer
	public static final String DISP_TABLE_TEXT = 		"DISP_TABLE_TEXT";
	/**
	 * Sits with DISP_TABLE_TEXT under the statistics viewer heading. DISP_COL_NAME_TEXT and
	 * DISP_COLUMN_ID_TEXT are different keys with different values, so the column labels can be
	 * worded independently.
	 */
	public static final String DISP_COLUMN_TEXT = 		"DISP_COLUMN_TEXT";

	// Table Properties Page
	public static final String DISP_ORDER_TEXT = 		"DISP_ORDER_TEXT";
	/**
	 * The table-properties keys from DISP_ORDER_TEXT to DISP_PERMISSION_TEXT all keep the _TEXT
	 * pattern; their order in this interface has no effect, because each is reached only through
	 * its own name.
	 */
	public static final String DISP_KEY_TEXT = 			"DISP_KEY_TEXT";
	public static final String DISP_COL_NAME_TEXT = 	"DISP_COL_NAME_TEXT";
	public static final String DISP_DATA_TYPE_TEXT = 	"DISP_DATA_TYPE_TEXT";
	/**
	 * One key covers size and precision together, while the message group has separate
	 * MSG_SIZE_LABEL and MSG_PRECISION_LABEL keys; changing one of them leaves the others as they
	 * are.
	 */
	public static final String DISP_SIZE_PREC_TEXT = 	"DISP_SIZE_PREC_TEXT";
	public static final String DISP_SCALE_TEXT = 		"DISP_SCALE_TEXT";
	public static final String DISP_ALLOW_NULLS_TEXT =  "DISP_ALLOW_NULLS_TEXT";
	/**
	 * Differs from MSG_PERMISSIONS and MSG_COL_PERMS in the message group; the three values are
	 * different strings.
	 */
	public static final String DISP_PERMISSION_TEXT = 	"DISP_PERMISSION_TEXT";

	// Data Type Chooser
	public static final String DISP_BASE_DATA_TYPES = 		"DISP_BASE_DATA_TYPES";
	/**
	 * The data type chooser keys mix their endings: some end in _TEXT, while DISP_OK_BUTTON,
	 * DISP_CANCEL_BUTTON and DISP_DATATYPE_CHOOSER have none, so the suffix is no guide when
	 * searching for a label key.
	 */
	public static final String DISP_USER_DATA_TYPES = 		"DISP_USER_DATA_TYPES";
	public static final String DISP_JAVA_CLASSES = 			"DISP_JAVA_CLASSES";
	public static final String DISP_CHOOSE_DATA_TYPE = 		"DISP_CHOOSE_DATA_TYPE";
	public static final String DISP_DISPLAY_TYPES = 		"DISP_DISPLAY_TYPES";
	public static final String DISP_DATATYPE_CHOOSER = 		"DISP_DATATYPE_CHOOSER";
	public static final String DISP_DATATYPE_BUTTON_TEXT = 	"DISP_DATATYPE_BUTTON_TEXT";
	public static final String DISP_LOAD_JAVA_CLASSES =     "DISP_LOAD_JAVA_CLASSES";
	/**
	 * DISP_OK_BUTTON and DISP_CANCEL_BUTTON are distinct from MSG_YES and MSG_NO further down; all
	 * four values differ, so a change to button wording must go to the right pair.
	 */
	public static final String DISP_OK_BUTTON =             "DISP_OK_BUTTON";
	public static final String DISP_CANCEL_BUTTON =         "DISP_CANCEL_BUTTON";
	/**
	 * Abbreviates its name as DTYPES where the neighbouring keys spell DATA_TYPES out; the value
	 * keeps the abbreviation.
	 */
	public static final String DISP_INC_JAVA_DTYPES =		"DISP_INC_JAVA_DTYPES";

	// Table Properties Inspector
	public static final String DISP_ADD_COL =              "DISP_ADD_COL";
	/**
	 * Uses DEL where the join-index keys below use DELETE, as in DISP_DELETE_ROW; each value keeps
	 * its own spelling.
	 */
	public static final String DISP_DEL_COL =              "DISP_DEL_COL";

	/**
	 * DISP_ADV_COL_PROP and DISP_ADV_TBL_PROP have near namesakes elsewhere, MSG_ADV_COLUMN_PROP,
	 * MSG_ADV_TABLE_PROP and IMG_ADV_TBL_PROP. Every one of these has a different value, so they
	 * are separate entries, not aliases.
	 */
	public static final String DISP_ADV_COL_PROP =            "DISP_ADV_COL_PROP";
	public static final String DISP_ADV_TBL_PROP =            "DISP_ADV_TBL_PROP";
	/**
	 * DISP_SAVE_TABLE and DISP_SAVE_AND_CLOSE each have an IMG_ key with the same suffix,
	 * IMG_SAVE_TABLE and IMG_SAVE_AND_CLOSE; text and image are reached through these separate
	 * constants.
	 */
	public static final String DISP_SAVE_TABLE =              "DISP_SAVE_TABLE";
	public static final String DISP_SAVE_AND_CLOSE  =         "DISP_SAVE_AND_CLOSE";
	public static final String DISP_TABLE_EDIT_OPTIONS =      "DISP_TABLE_EDIT_OPTIONS";

	/**
	 * Separate from MSG_HELP_NOT_AVAILABLE in the message-frame group; the two values differ.
	 */
	public static final String DISP_NOT_AVAILABLE = "DISP_NOT_AVAILABLE";

	// Options Dialog
    public static final String OPT_OPTIONS_TITLE =         "OPT_OPTIONS_TITLE";
	/**
	 * Each option key from OPT_PKEY_EDIT to OPT_ADD_TO_DROP_DOWN has a partner a few lines down
	 * with the same name plus _HINT. OPT_OPTIONS_TITLE differs from MSG_OPTIONS_TITLE further down
	 * by prefix, so the two titles are separate entries.
	 */
	public static final String OPT_PKEY_EDIT =             "OPT_PKEY_EDIT";
	public static final String OPT_SHOW_WARNINGS =         "OPT_SHOW_WARNINGS";
	public static final String OPT_DT_COMPLETE =           "OPT_DT_COMPLETE";
	public static final String OPT_ADD_TO_DROP_DOWN =      "OPT_ADD_TO_DROP_DOWN";

	/**
	 * Has no _HINT partner, unlike the four option keys above it.
	 */
	public static final String OPT_RESTORE_DEFAULTS =      "OPT_RESTORE_DEFAULTS";

	/**
	 * Listed in the same order as the four option keys they accompany, so position shows the
	 * pairing; each value is its key name ending in _HINT.
	 */
	public static final String OPT_PKEY_EDIT_HINT =        "OPT_PKEY_EDIT_HINT";
	public static final String OPT_SHOW_WARNINGS_HINT =    "OPT_SHOW_WARNINGS_HINT";
	public static final String OPT_DT_COMPLETE_HINT =      "OPT_DT_COMPLETE_HINT";
	public static final String OPT_ADD_TO_DROP_DOWN_HINT = "OPT_ADD_TO_DROP_DOWN_HINT";

	// Join Indexes Property Inspector
	public static final String DISP_ADV_JOIN_INDEX_PROP = "DISP_ADV_JOIN_INDEX_PROP";
	/**
	 * The three row actions, DISP_ADD_ROW, DISP_DELETE_ROW and DISP_EDIT_ROW, use whole words,
	 * unlike DISP_ADD_COL and DISP_DEL_COL above.
	 */
	public static final String DISP_ADD_ROW =             "DISP_ADD_ROW";
	public static final String DISP_DELETE_ROW =          "DISP_DELETE_ROW";
	public static final String DISP_EDIT_ROW =            "DISP_EDIT_ROW";
	/**
	 * The left and right keys come in matched pairs, a table-name key and a column-name key for
	 * each side, and each value abbreviates TBL and COL exactly as its name does.
	 */
	public static final String DISP_LEFT_TBL_NAME_TEXT =     "DISP_LEFT_TBL_NAME_TEXT";
	public static final String DISP_LEFT_TBL_COL_NAME_TEXT= "DISP_LEFT_TBL_COL_NAME_TEXT";
	public static final String DISP_RIGHT_TBL_NAME_TEXT =    "DISP_RIGHT_TBL_NAME_TEXT";
	public static final String DISP_RIGHT_TBL_COL_NAME_TEXT= "DISP_RIGHT_TBL_COL_NAME_TEXT";
	/**
	 * Spelled PRE_JOIN with an underscore, while the MSG_ keys use PREJOIN as one word, for
	 * example MSG_PREJOIN_TYPE; both spellings are in use.
	 */
	public static final String DISP_PRE_JOIN_TYPE_TEXT =    "DISP_PRE_JOIN_TYPE_TEXT";
	public static final String DISP_PRE_JOIN_CMNT_TEXT =    "DISP_PRE_JOIN_CMNT_TEXT";

	/****************************************************************************
	 *
	 *    Context Menu Resource Bundle Interns
	 *
	 ***************************************************************************/

	public static final String CONTEXT_MENU_NEW_TEXT =            "CONTEXT_MENU_NEW_TEXT";
	/**
	 * Context menu keys mostly come in pairs, a _TEXT key and a _HINT key with the same stem, such
	 * as OPEN. Checked across this section, the exceptions are CONTEXT_MENU_NEW_TEXT and
	 * CONTEXT_MENU_UPDATE_TEXT, which have no hint, and CONTEXT_MENU_CU_DISCONNECT_HINT, which has
	 * no text key of its own.
	 */
	public static final String CONTEXT_MENU_OPEN_TEXT =           "CONTEXT_MENU_OPEN_TEXT";
	public static final String CONTEXT_MENU_OPEN_HINT =           "CONTEXT_MENU_OPEN_HINT";
	public static final String CONTEXT_MENU_CREATE_TEXT =         "CONTEXT_MENU_CREATE_TEXT";
	public static final String CONTEXT_MENU_CREATE_HINT =         "CONTEXT_MENU_CREATE_HINT";
	public static final String CONTEXT_MENU_PROPERTIES_TEXT =     "CONTEXT_MENU_PROPERTIES_TEXT";
	public static final String CONTEXT_MENU_PROPERTIES_HINT =     "CONTEXT_MENU_PROPERTIES_HINT";
	public static final String CONTEXT_MENU_CUT_TEXT =            "CONTEXT_MENU_CUT_TEXT";
	public static final String CONTEXT_MENU_CUT_HINT =            "CONTEXT_MENU_CUT_HINT";
	public static final String CONTEXT_MENU_COPY_TEXT =           "CONTEXT_MENU_COPY_TEXT";
	public static final String CONTEXT_MENU_COPY_HINT =           "CONTEXT_MENU_COPY_HINT";
	public static final String CONTEXT_MENU_PASTE_TEXT =          "CONTEXT_MENU_PASTE_TEXT";
	public static final String CONTEXT_MENU_PASTE_HINT =          "CONTEXT_MENU_PASTE_HINT";
	public static final String CONTEXT_MENU_DELETE_TEXT =         "CONTEXT_MENU_DELETE_TEXT";
	public static final String CONTEXT_MENU_DELETE_HINT =         "CONTEXT_MENU_DELETE_HINT";
	public static final String CONTEXT_MENU_CONNECT_TEXT =        "CONTEXT_MENU_CONNECT_TEXT";
	public static final String CONTEXT_MENU_CONNECT_HINT =        "CONTEXT_MENU_CONNECT_HINT";
	public static final String CONTEXT_MENU_DISCONNECT_TEXT =     "CONTEXT_MENU_DISCONNECT_TEXT";
	public static final String CONTEXT_MENU_DISCONNECT_HINT =     "CONTEXT_MENU_DISCONNECT_HINT";
	/**
	 * A hint with no matching _TEXT key; the CU part is kept as written in both the name and the
	 * value.
	 */
	public static final String CONTEXT_MENU_CU_DISCONNECT_HINT =  "CONTEXT_MENU_CU_DISCONNECT_HINT";

	/**
	 * Each new-object stem here, TBL, PXY_TBL, COL and FKEY, has a _TEXT and _HINT pair. The
	 * abbreviations are part of the values, so a bundle must spell PXY, TBL and COL exactly as
	 * shown.
	 */
	public static final String CONTEXT_MENU_NEW_TBL_TEXT =        "CONTEXT_MENU_NEW_TBL_TEXT";
	public static final String CONTEXT_MENU_NEW_TBL_HINT =        "CONTEXT_MENU_NEW_TBL_HINT";
	public static final String CONTEXT_MENU_NEW_PXY_TBL_TEXT =    "CONTEXT_MENU_NEW_PXY_TBL_TEXT";
	public static final String CONTEXT_MENU_NEW_PXY_TBL_HINT =    "CONTEXT_MENU_NEW_PXY_TBL_HINT";
	public static final String CONTEXT_MENU_NEW_COL_TEXT =        "CONTEXT_MENU_NEW_COL_TEXT";
	public static final String CONTEXT_MENU_NEW_COL_HINT =        "CONTEXT_MENU_NEW_COL_HINT";
	public static final String CONTEXT_MENU_NEW_FKEY_TEXT =       "CONTEXT_MENU_NEW_FKEY_TEXT";
	public static final String CONTEXT_MENU_NEW_FKEY_HINT =       "CONTEXT_MENU_NEW_FKEY_HINT";
	/**
	 * EDIT_COLS and VIEW_JOINCOLS are separate stems. JOINCOLS runs its words together while
	 * MSG_REMOVE_JOIN_COLS separates them, so the two spellings do not match in a search.
	 */
	public static final String CONTEXT_MENU_EDIT_COLS_TEXT =      "CONTEXT_MENU_EDIT_COLS_TEXT";
	public static final String CONTEXT_MENU_EDIT_COLS_HINT =      "CONTEXT_MENU_EDIT_COLS_HINT";
	public static final String CONTEXT_MENU_VIEW_JOINCOLS_TEXT =  "CONTEXT_MENU_VIEW_JOINCOLS_TEXT";
	public static final String CONTEXT_MENU_VIEW_JOINCOLS_HINT =  "CONTEXT_MENU_VIEW_JOINCOLS_HINT";
	/**
	 * Written ADDPAGES as one word; MSG_DBS_ADDPAGES_TITLE uses the same joined form, so a search
	 * on ADDPAGES finds both.
	 */
	public static final String CONTEXT_MENU_ADDPAGES_TEXT =       "CONTEXT_MENU_ADDPAGES_TEXT";
	public static final String CONTEXT_MENU_ADDPAGES_HINT =       "CONTEXT_MENU_ADDPAGES_HINT";
	public static final String CONTEXT_MENU_WSQL_TEXT =            "CONTEXT_MENU_WSQL_TEXT";
	public static final String CONTEXT_MENU_WSQL_HINT =            "CONTEXT_MENU_WSQL_HINT";
	public static final String CONTEXT_MENU_TSQL_TEXT =            "CONTEXT_MENU_TSQL_TEXT";
	public static final String CONTEXT_MENU_TSQL_HINT =            "CONTEXT_MENU_TSQL_HINT";
	public static final String CONTEXT_MENU_LEAVE_TEXT =          "CONTEXT_MENU_LEAVE_TEXT";
	public static final String CONTEXT_MENU_LEAVE_HINT =          "CONTEXT_MENU_LEAVE_HINT";
	/**
	 * From LEAVE to SUBSCRIBEFOR the stems run their words together, as in SETPUBLISHER and
	 * REVOKEREMOTE, whereas later stems such as REMOVE_PKEY and ADD_TO_PKEY separate words with
	 * underscores; values follow their names, so both styles must be matched exactly.
	 */
	public static final String CONTEXT_MENU_SETUSER_TEXT =        "CONTEXT_MENU_SETUSER_TEXT";
	public static final String CONTEXT_MENU_SETUSER_HINT =        "CONTEXT_MENU_SETUSER_HINT";
	public static final String CONTEXT_MENU_SETGROUP_TEXT =       "CONTEXT_MENU_SETGROUP_TEXT";
	public static final String CONTEXT_MENU_SETGROUP_HINT =       "CONTEXT_MENU_SETGROUP_HINT";
	public static final String CONTEXT_MENU_SETPUBLISHER_TEXT =   "CONTEXT_MENU_SETPUBLISHER_TEXT";
	public static final String CONTEXT_MENU_SETPUBLISHER_HINT =   "CONTEXT_MENU_SETPUBLISHER_HINT";
	public static final String CONTEXT_MENU_SETREMOTE_TEXT =      "CONTEXT_MENU_SETREMOTE_TEXT";
	public static final String CONTEXT_MENU_SETREMOTE_HINT =      "CONTEXT_MENU_SETREMOTE_HINT";
	public static final String CONTEXT_MENU_SUBSCRIBE_TEXT =      "CONTEXT_MENU_SUBSCRIBE_TEXT";
	public static final String CONTEXT_MENU_SUBSCRIBE_HINT =      "CONTEXT_MENU_SUBSCRIBE_HINT";
	/**
	 * EXTRACTDB is one word here, while the message and image keys split it as EXTRACT_DB, for
	 * example MSG_EXTRACT_DB and IMG_EXTRACT_DB_WIZ.
	 */
	public static final String CONTEXT_MENU_EXTRACTDB_TEXT =      "CONTEXT_MENU_EXTRACTDB_TEXT";
	public static final String CONTEXT_MENU_EXTRACTDB_HINT =      "CONTEXT_MENU_EXTRACTDB_HINT";
	public static final String CONTEXT_MENU_PASSTHROUGH_TEXT =    "CONTEXT_MENU_PASSTHROUGH_TEXT";
	public static final String CONTEXT_MENU_PASSTHROUGH_HINT =    "CONTEXT_MENU_PASSTHROUGH_HINT";
	public static final String CONTEXT_MENU_REVOKEREMOTE_TEXT =   "CONTEXT_MENU_REVOKEREMOTE_TEXT";
	public static final String CONTEXT_MENU_REVOKEREMOTE_HINT =   "CONTEXT_MENU_REVOKEREMOTE_HINT";
	public static final String CONTEXT_MENU_REVOKEPUB_TEXT =      "CONTEXT_MENU_REVOKEPUB_TEXT";
	public static final String CONTEXT_MENU_REVOKEPUB_HINT =      "CONTEXT_MENU_REVOKEPUB_HINT";
	public static final String CONTEXT_MENU_SUBSCRIBEFOR_TEXT =   "CONTEXT_MENU_SUBSCRIBEFOR_TEXT";
	public static final String CONTEXT_MENU_SUBSCRIBEFOR_HINT =   "CONTEXT_MENU_SUBSCRIBEFOR_HINT";
	public static final String CONTEXT_MENU_TABLEPROP_TEXT =      "CONTEXT_MENU_TABLEPROP_TEXT";
	public static final String CONTEXT_MENU_TABLEPROP_HINT =      "CONTEXT_MENU_TABLEPROP_HINT";
	/**
	 * REMOVE_PKEY and ADD_TO_PKEY are separate stems; MSG_TOGGLE_PKEY in the message group is a
	 * third key with its own value.
	 */
	public static final String CONTEXT_MENU_REMOVE_PKEY_TEXT =    "CONTEXT_MENU_REMOVE_PKEY_TEXT";
	public static final String CONTEXT_MENU_REMOVE_PKEY_HINT =    "CONTEXT_MENU_REMOVE_PKEY_HINT";
	public static final String CONTEXT_MENU_ADD_TO_PKEY_TEXT =    "CONTEXT_MENU_ADD_TO_PKEY_TEXT";
	public static final String CONTEXT_MENU_ADD_TO_PKEY_HINT =    "CONTEXT_MENU_ADD_TO_PKEY_HINT";
	public static final String CONTEXT_MENU_ADV_PROP_TEXT =       "CONTEXT_MENU_ADV_PROP_TEXT";
	public static final String CONTEXT_MENU_ADV_PROP_HINT =       "CONTEXT_MENU_ADV_PROP_HINT";
	public static final String CONTEXT_MENU_UPDATE_TEXT =         "CONTEXT_MENU_UPDATE_TEXT";

	/**
	 * After the blank line the stems separate their words with underscores, and the _TEXT and
	 * _HINT pairing continues unbroken through CONTEXT_MENU_ADD_REMOTE_PROC_HINT.
	 */
	public static final String CONTEXT_MENU_BACKUP_TEXT =         "CONTEXT_MENU_BACKUP_TEXT";
	public static final String CONTEXT_MENU_BACKUP_HINT =         "CONTEXT_MENU_BACKUP_HINT";
	public static final String CONTEXT_MENU_SET_OP_TEXT =         "CONTEXT_MENU_SET_OP_TEXT";
	public static final String CONTEXT_MENU_SET_OP_HINT =         "CONTEXT_MENU_SET_OP_HINT";
	public static final String CONTEXT_MENU_UPGRADE_TEXT =        "CONTEXT_MENU_UPGRADE_TEXT";
	public static final String CONTEXT_MENU_UPGRADE_HINT =        "CONTEXT_MENU_UPGRADE_HINT";
	/**
	 * The PERFM abbreviation is kept in both ADD_TO_PERFM and REMOVE_PERFM, in names and values
	 * alike.
	 */
	public static final String CONTEXT_MENU_ADD_TO_PERFM_TEXT =   "CONTEXT_MENU_ADD_TO_PERFM_TEXT";
	public static final String CONTEXT_MENU_ADD_TO_PERFM_HINT =   "CONTEXT_MENU_ADD_TO_PERFM_HINT";
	public static final String CONTEXT_MENU_REMOVE_PERFM_TEXT =   "CONTEXT_MENU_REMOVE_PERFM_TEXT";
	public static final String CONTEXT_MENU_REMOVE_PERFM_HINT =   "CONTEXT_MENU_REMOVE_PERFM_HINT";
	public static final String CONTEXT_MENU_FILTER_OBJECTS_TEXT = "CONTEXT_MENU_FILTER_OBJECTS_TEXT";
	public static final String CONTEXT_MENU_FILTER_OBJECTS_HINT =  "CONTEXT_MENU_FILTER_OBJECTS_HINT";
	public static final String CONTEXT_MENU_VALIDATE_TEXT =        "CONTEXT_MENU_VALIDATE_TEXT";
	public static final String CONTEXT_MENU_VALIDATE_HINT =	       "CONTEXT_MENU_VALIDATE_HINT";
	/**
	 * INST_JAVA, INST_JCONNECT and REINST_JCONNECT are three stems; REINST_JCONNECT is not built
	 * from INST_JCONNECT at run time but is its own literal, and MSG_INST_JAVA further down is a
	 * separate key.
	 */
	public static final String CONTEXT_MENU_INST_JAVA_TEXT =       "CONTEXT_MENU_INST_JAVA_TEXT";
	public static final String CONTEXT_MENU_INST_JAVA_HINT =       "CONTEXT_MENU_INST_JAVA_HINT";
	public static final String CONTEXT_MENU_INST_JCONNECT_TEXT =   "CONTEXT_MENU_INST_JCONNECT_TEXT";
	public static final String CONTEXT_MENU_INST_JCONNECT_HINT =   "CONTEXT_MENU_INST_JCONNECT_HINT";
	public static final String CONTEXT_MENU_REINST_JCONNECT_TEXT = "CONTEXT_MENU_REINST_JCONNECT_TEXT";
	public static final String CONTEXT_MENU_REINST_JCONNECT_HINT = "CONTEXT_MENU_REINST_JCONNECT_HINT";
	/**
	 * CONTEXT_MENU_ADD_EXTERNAL_LOGIN_TEXT and MSG_ADD_EXTERNAL_LOGIN share a stem but differ in
	 * prefix and suffix, so they are two keys with two values; the same holds for the
	 * ADD_PROXY_TABLE pair and MSG_ADD_PROXY_TABLE.
	 */
	public static final String CONTEXT_MENU_ADD_EXTERNAL_LOGIN_TEXT = "CONTEXT_MENU_ADD_EXTERNAL_LOGIN_TEXT";
	public static final String CONTEXT_MENU_ADD_EXTERNAL_LOGIN_HINT = "CONTEXT_MENU_ADD_EXTERNAL_LOGIN_HINT";
	public static final String CONTEXT_MENU_ADD_PROXY_TABLE_TEXT = "CONTEXT_MENU_ADD_PROXY_TABLE_TEXT";
	public static final String CONTEXT_MENU_ADD_PROXY_TABLE_HINT = "CONTEXT_MENU_ADD_PROXY_TABLE_HINT";
	/**
	 * START, STOP, PAUSE and CONTINUE each have service menu keys, while the image group defines
	 * IMG_SERVICE_START, IMG_SERVICE_STOP and IMG_SERVICE_PAUSE only; no IMG_SERVICE_CONTINUE
	 * exists in this interface.
	 */
	public static final String CONTEXT_MENU_START_SERVICE_TEXT =   "CONTEXT_MENU_START_SERVICE_TEXT";
	public static final String CONTEXT_MENU_START_SERVICE_HINT =   "CONTEXT_MENU_START_SERVICE_HINT";
	public static final String CONTEXT_MENU_STOP_SERVICE_TEXT =    "CONTEXT_MENU_STOP_SERVICE_TEXT";
	public static final String CONTEXT_MENU_STOP_SERVICE_HINT =    "CONTEXT_MENU_STOP_SERVICE_HINT";
	public static final String CONTEXT_MENU_PAUSE_SERVICE_TEXT =   "CONTEXT_MENU_PAUSE_SERVICE_TEXT";
	public static final String CONTEXT_MENU_PAUSE_SERVICE_HINT =   "CONTEXT_MENU_PAUSE_SERVICE_HINT";
	public static final String CONTEXT_MENU_CONTINUE_SERVICE_TEXT = "CONTEXT_MENU_CONTINUE_SERVICE_TEXT";
	public static final String CONTEXT_MENU_CONTINUE_SERVICE_HINT = "CONTEXT_MENU_CONTINUE_SERVICE_HINT";
	/**
	 * Separate from MSG_ADD_REMOTE_PROC and from IMG_REMOTE_PROC; the shared stem does not make
	 * them interchangeable.
	 */
	public static final String CONTEXT_MENU_ADD_REMOTE_PROC_TEXT =  "CONTEXT_MENU_ADD_REMOTE_PROC_TEXT";
	public static final String CONTEXT_MENU_ADD_REMOTE_PROC_HINT =  "CONTEXT_MENU_ADD_REMOTE_PROC_HINT";

	/****************************************************************************
	 *
	 *    Statistic Resource Bundle Interns
	 *
	 ***************************************************************************/

    public static final String STATN_ASYNC_READ =        "STATN_ASYNC_READ";
    /**
     * The STATN_ keys and the STATC_ keys below carry the same suffixes in the same order, from
     * ASYNC_READ to WAITREAD_OTHER, and every value in both lists repeats its field name. A suffix
     * added to one list but not the other leaves the two out of step.
     */
    public static final String STATN_ASYNC_WRITE =       "STATN_ASYNC_WRITE";
    public static final String STATN_CACHE_HITS =        "STATN_CACHE_HITS";
    public static final String STATN_CACHE_IIREAD =      "STATN_CACHE_IIREAD";
    public static final String STATN_CACHE_ILREAD =      "STATN_CACHE_ILREAD";
    /**
     * The bare stem sits between CACHE_ILREAD and CACHE_TREAD rather than first, so the list is
     * not strictly alphabetical; the STATC_ list keeps the same placement.
     */
    public static final String STATN_CACHE =             "STATN_CACHE";
    public static final String STATN_CACHE_TREAD =       "STATN_CACHE_TREAD";
    public static final String STATN_CACHE_WRITE =       "STATN_CACHE_WRITE";
    public static final String STATN_CHECK =             "STATN_CHECK";
    public static final String STATN_CHECK_FLUSH =       "STATN_CHECK_FLUSH";
    public static final String STATN_COMMIT_FILES =      "STATN_COMMIT_FILES";
    public static final String STATN_CONT_REQUESTS =     "STATN_CONT_REQUESTS";
    public static final String STATN_CURRENT_IO =        "STATN_CURRENT_IO";
    public static final String STATN_CURRENT_READS =     "STATN_CURRENT_READS";
    public static final String STATN_CURRENT_WRITES =    "STATN_CURRENT_WRITES";
    /**
     * The DISK_ keys use plural READS, as in DISK_IIREADS, where the CACHE_ keys use singular
     * READ, as in CACHE_IIREAD; both lists keep this split, so a suffix copied from one family
     * does not match the other.
     */
    public static final String STATN_DISK_IIREADS =      "STATN_DISK_IIREADS";
    public static final String STATN_DISK_ILREADS =      "STATN_DISK_ILREADS";
    public static final String STATN_DISK_READS =        "STATN_DISK_READS";
    public static final String STATN_DISK_SYNC_READS =   "STATN_DISK_SYNC_READS";
    public static final String STATN_DISK_SYNC_WRITES =  "STATN_DISK_SYNC_WRITES";
    public static final String STATN_DISK_TABLE_READS =  "STATN_DISK_TABLE_READS";
    public static final String STATN_DISK_WAIT_READS =   "STATN_DISK_WAIT_READS";
    public static final String STATN_DISK_WAIT_WRITES =  "STATN_DISK_WAIT_WRITES";
    public static final String STATN_DISK_WRITES =       "STATN_DISK_WRITES";
    public static final String STATN_EXTEND_DATABASE =   "STATN_EXTEND_DATABASE";
    public static final String STATN_EXTEND_TEMP =       "STATN_EXTEND_TEMP";
    public static final String STATN_FREELIST_WCUR =     "STATN_FREELIST_WCUR";
    public static final String STATN_FREELIST_WPUSH =    "STATN_FREELIST_WPUSH";
    public static final String STATN_FULL_COMPARES =     "STATN_FULL_COMPARES";
    public static final String STATN_IDLE_CHECKS =       "STATN_IDLE_CHECKS";
    public static final String STATN_IDLE_WAITS =        "STATN_IDLE_WAITS";
    public static final String STATN_IDLE_WRITES =       "STATN_IDLE_WRITES";
    public static final String STATN_INDEX_ADDS =        "STATN_INDEX_ADDS";
    public static final String STATN_INDEX_LOOKUPS =     "STATN_INDEX_LOOKUPS";
    public static final String STATN_LOCK_TABLE_PAGES =  "STATN_LOCK_TABLE_PAGES";
    public static final String STATN_MAIN_HEAP_PAGES =   "STATN_MAIN_HEAP_PAGES";
    /**
     * MAX_IO, MAX_READS and MAX_WRITES mirror CURRENT_IO, CURRENT_READS and CURRENT_WRITES above,
     * three suffixes each, in the same order.
     */
    public static final String STATN_MAX_IO =            "STATN_MAX_IO";
    public static final String STATN_MAX_READS =         "STATN_MAX_READS";
    public static final String STATN_MAX_WRITES =        "STATN_MAX_WRITES";
    /**
     * Abbreviates REQUESTS as REQS, unlike REQUESTS, CONT_REQUESTS and UNSCHED_REQUESTS around it;
     * the value keeps the short form.
     */
    public static final String STATN_PENDING_REQS =      "STATN_PENDING_REQS";
    public static final String STATN_READ_HINTS =        "STATN_READ_HINTS";
    public static final String STATN_REQUESTS =          "STATN_REQUESTS";
    public static final String STATN_UNSCHED_REQUESTS =  "STATN_UNSCHED_REQUESTS";
    public static final String STATN_VOLUNTARY =         "STATN_VOLUNTARY";
    public static final String STATN_WAITREAD_FCOMPARE = "STATN_WAITREAD_FCOMPARE";
    public static final String STATN_WAITREAD_OPTIMIZE = "STATN_WAITREAD_OPTIMIZE";
    public static final String STATN_WAITREAD_OTHER =    "STATN_WAITREAD_OTHER";

	/****************************************************************************
	 *
	 *    Statistic Cache Interns
	 *
	 ***************************************************************************/

	public static final String STATC_ASYNC_READ =        "STATC_ASYNC_READ";
    /**
     * Mirrors the STATN_ list line for line with the STATC_ prefix. Because each value is its own
     * name, a STATC_ key and its STATN_ twin are different strings and never collide as keys in
     * one map.
     */
    public static final String STATC_ASYNC_WRITE =       "STATC_ASYNC_WRITE";
    public static final String STATC_CACHE_HITS =        "STATC_CACHE_HITS";
    public static final String STATC_CACHE_IIREAD =      "STATC_CACHE_IIREAD";
    public static final String STATC_CACHE_ILREAD =      "STATC_CACHE_ILREAD";
    public static final String STATC_CACHE =             "STATC_CACHE";
    public static final String STATC_CACHE_TREAD =       "STATC_CACHE_TREAD";
    public static final String STATC_CACHE_WRITE =       "STATC_CACHE_WRITE";
    public static final String STATC_CHECK =             "STATC_CHECK";
    public static final String STATC_CHECK_FLUSH =       "STATC_CHECK_FLUSH";
    public static final String STATC_COMMIT_FILES =      "STATC_COMMIT_FILES";
    public static final String STATC_CONT_REQUESTS =     "STATC_CONT_REQUESTS";
    public static final String STATC_CURRENT_IO =        "STATC_CURRENT_IO";
    public static final String STATC_CURRENT_READS =     "STATC_CURRENT_READS";
    public static final String STATC_CURRENT_WRITES =    "STATC_CURRENT_WRITES";
    public static final String STATC_DISK_IIREADS =      "STATC_DISK_IIREADS";
    public static final String STATC_DISK_ILREADS =      "STATC_DISK_ILREADS";
    public static final String STATC_DISK_READS =        "STATC_DISK_READS";
    public static final String STATC_DISK_SYNC_READS =   "STATC_DISK_SYNC_READS";
    public static final String STATC_DISK_SYNC_WRITES =  "STATC_DISK_SYNC_WRITES";
    public static final String STATC_DISK_TABLE_READS =  "STATC_DISK_TABLE_READS";
    public static final String STATC_DISK_WAIT_READS =   "STATC_DISK_WAIT_READS";
    public static final String STATC_DISK_WAIT_WRITES =  "STATC_DISK_WAIT_WRITES";
    public static final String STATC_DISK_WRITES =       "STATC_DISK_WRITES";
    public static final String STATC_EXTEND_DATABASE =   "STATC_EXTEND_DATABASE";
    public static final String STATC_EXTEND_TEMP =       "STATC_EXTEND_TEMP";
    public static final String STATC_FREELIST_WCUR =     "STATC_FREELIST_WCUR";
    public static final String STATC_FREELIST_WPUSH =    "STATC_FREELIST_WPUSH";
    public static final String STATC_FULL_COMPARES =     "STATC_FULL_COMPARES";
    public static final String STATC_IDLE_CHECKS =       "STATC_IDLE_CHECKS";
    public static final String STATC_IDLE_WAITS =        "STATC_IDLE_WAITS";
    public static final String STATC_IDLE_WRITES =       "STATC_IDLE_WRITES";
    public static final String STATC_INDEX_ADDS =        "STATC_INDEX_ADDS";
    public static final String STATC_INDEX_LOOKUPS =     "STATC_INDEX_LOOKUPS";
    public static final String STATC_LOCK_TABLE_PAGES =  "STATC_LOCK_TABLE_PAGES";
    public static final String STATC_MAIN_HEAP_PAGES =   "STATC_MAIN_HEAP_PAGES";
    public static final String STATC_MAX_IO =            "STATC_MAX_IO";
    public static final String STATC_MAX_READS =         "STATC_MAX_READS";
    public static final String STATC_MAX_WRITES =        "STATC_MAX_WRITES";
    public static final String STATC_PENDING_REQS =      "STATC_PENDING_REQS";
    public static final String STATC_READ_HINTS =        "STATC_READ_HINTS";
    public static final String STATC_REQUESTS =          "STATC_REQUESTS";
    public static final String STATC_UNSCHED_REQUESTS =  "STATC_UNSCHED_REQUESTS";
    public static final String STATC_VOLUNTARY =         "STATC_VOLUNTARY";
    public static final String STATC_WAITREAD_FCOMPARE = "STATC_WAITREAD_FCOMPARE";
    public static final String STATC_WAITREAD_OPTIMIZE = "STATC_WAITREAD_OPTIMIZE";
    public static final String STATC_WAITREAD_OTHER =    "STATC_WAITREAD_OTHER";

	/****************************************************************************
	 *
	 *    Image Resource Bundle Interns
	 *
	 ***************************************************************************/

	public static final String TOOLKIT_IMG_PATH =              "TOOLKIT_IMG_PATH";

	/**
	 * IMG_ keys follow naming patterns visible across this section: a plain key, often a _LARGE
	 * twin, and for some objects _ADD_, _WIZ, _TMPL or _SC forms, as with IMG_USER,
	 * IMG_USER_LARGE, IMG_USER_SC, IMG_USER_TMPL and IMG_USER_WIZ.
	 */
	public static final String IMG_FOLDER_LARGE =              "IMG_FOLDER_LARGE";
	public static final String IMG_FOLDER_SMALL =              "IMG_FOLDER_SMALL";
	/**
	 * Pairs with IMG_FOLDER_LARGE and IMG_FOLDER_SMALL; the service folder keys near the end
	 * abbreviate FOLDER as FLD, as in IMG_SERVICE_FLD_SELECTED.
	 */
	public static final String IMG_FOLDER_SELECTED =           "IMG_FOLDER_SELECTED";
	public static final String IMG_STATISTICS_VIEWER =         "IMG_STATISTICS_VIEWER";
	public static final String IMG_STATISTIC =                 "IMG_STATISTIC";
	public static final String IMG_DELETE =                    "IMG_DELETE";
	public static final String IMG_PROPERTIES =                "IMG_PROPERTIES";
	/**
	 * IMG_PATH and IMG_PATH_LOADING share a stem; TOOLKIT_IMG_PATH above puts the words the other
	 * way round and is a separate key.
	 */
	public static final String IMG_PATH =                      "IMG_PATH";
	public static final String IMG_PATH_LOADING =              "IMG_PATH_LOADING";
	/**
	 * IMG_LARGE_CHECK puts LARGE first, as do IMG_LARGE_JAVA and IMG_LARGE_JAR further down, while
	 * most large forms end in _LARGE. A name built by appending _LARGE to IMG_CHECK would give
	 * IMG_CHECK_LARGE, which is not defined here.
	 */
	public static final String IMG_CHECK =                     "IMG_CHECK";
	public static final String IMG_LARGE_CHECK =               "IMG_LARGE_CHECK";
	public static final String IMG_CROSS =                     "IMG_CROSS";
	/**
	 * Pairs with IMG_DESCENDING; the message group has MSG_ASCENDING and MSG_DESCENDING as
	 * separate text keys.
	 */
	public static final String IMG_ASCENDING =                 "IMG_ASCENDING";
	public static final String IMG_DESCENDING =                "IMG_DESCENDING";
    public static final String IMG_FLASH =                     "IMG_FLASH";                    // Flash icon for Conn Users
	public static final String IMG_SERVER =                    "IMG_SERVER";
	public static final String IMG_SERVER_LARGE =              "IMG_SERVER_LARGE";
	/**
	 * Adds a UTIL_ prefix to the folder stem; IMG_UTILITY below is a separate key, and neither
	 * shares a value with IMG_FOLDER_SMALL.
	 */
	public static final String IMG_UTIL_FOLDER_SMALL =         "IMG_UTIL_FOLDER_SMALL";
	public static final String IMG_UTILITY =                   "IMG_UTILITY";
	/**
	 * IMG_DATABASE, IMG_UNCONNECTED_DATABASE and IMG_DATABASE_LARGE are three keys; the
	 * unconnected form has no large twin.
	 */
	public static final String IMG_DATABASE =                  "IMG_DATABASE";
	public static final String IMG_UNCONNECTED_DATABASE =      "IMG_UNCONNECTED_DATABASE";
	public static final String IMG_DATABASE_LARGE =            "IMG_DATABASE_LARGE";
	/**
	 * The plain key stands apart from the numbered IMG_PKEY1 to IMG_PKEY16 further down; IMG_PKEY
	 * is not the same as any of them.
	 */
	public static final String IMG_PKEY =                      "IMG_PKEY";
	public static final String IMG_ADD_TABLE =                 "IMG_ADD_TABLE";
	public static final String IMG_TABLE =                     "IMG_TABLE";
	public static final String IMG_TABLE_LARGE =               "IMG_TABLE_LARGE";
	public static final String IMG_ADD_COLUMN =                "IMG_ADD_COLUMN";
	public static final String IMG_COLUMN =                    "IMG_COLUMN";
	public static final String IMG_EMPTY =                     "IMG_EMPTY";
	/**
	 * FKEY, INDEX, TRIGGER and VIEW each get four keys in the same order: IMG_ADD_x, IMG_x,
	 * IMG_x_LARGE and IMG_NEW_x_WIZ. TABLE and COLUMN above lack the wizard form, and IMG_COLUMN's
	 * large twin sits much later as IMG_COLUMN_LARGE.
	 */
	public static final String IMG_ADD_FKEY =                  "IMG_ADD_FKEY";
	public static final String IMG_FKEY =                      "IMG_FKEY";
	public static final String IMG_FKEY_LARGE =                "IMG_FKEY_LARGE";
	public static final String IMG_NEW_FKEY_WIZ =              "IMG_NEW_FKEY_WIZ";
	public static final String IMG_ADD_INDEX =                 "IMG_ADD_INDEX";
	public static final String IMG_INDEX =                     "IMG_INDEX";
	public static final String IMG_INDEX_LARGE =               "IMG_INDEX_LARGE";
	public static final String IMG_NEW_INDEX_WIZ =             "IMG_NEW_INDEX_WIZ";
	public static final String IMG_ADD_TRIGGER =               "IMG_ADD_TRIGGER";
	public static final String IMG_TRIGGER =                   "IMG_TRIGGER";
	public static final String IMG_TRIGGER_LARGE =             "IMG_TRIGGER_LARGE";
	public static final String IMG_NEW_TRIGGER_WIZ =           "IMG_NEW_TRIGGER_WIZ";
	public static final String IMG_ADD_VIEW =                  "IMG_ADD_VIEW";
	public static final String IMG_VIEW =                      "IMG_VIEW";
	public static final String IMG_VIEW_LARGE =                "IMG_VIEW_LARGE";
	public static final String IMG_NEW_VIEW_WIZ =              "IMG_NEW_VIEW_WIZ";
	public static final String IMG_ADAPTIVE_PROVIDER =         "IMG_ADAPTIVE_PROVIDER";
	public static final String IMG_ADAPTIVE_PROVIDER_LARGE =   "IMG_ADAPTIVE_PROVIDER_LARGE";
	public static final String IMG_ADAPTIVE_SERVER =           "IMG_ADAPTIVE_SERVER";
    public static final String IMG_IQ_SERVER =                 "IMG_IQ_SERVER";
	public static final String IMG_USER =                      "IMG_USER";
	public static final String IMG_USER_LARGE =                "IMG_USER_LARGE";
	public static final String IMG_GROUP =                     "IMG_GROUP";
	public static final String IMG_GROUP_LARGE =               "IMG_GROUP_LARGE";
	/**
	 * _SC forms exist for USER and GROUP here and for PUBLISHER and REMOTE_USER later, where
	 * IMG_PUBLISHER_LARGE_SC and IMG_REMOTE_USER_LARGE_SC combine it with the large form; in every
	 * such name _SC comes last.
	 */
	public static final String IMG_USER_SC =                   "IMG_USER_SC";
	public static final String IMG_GROUP_SC =                  "IMG_GROUP_SC";
	public static final String IMG_USER_TMPL =                 "IMG_USER_TMPL";
	public static final String IMG_USER_WIZ =                  "IMG_USER_WIZ";
	public static final String IMG_REFBY_BASE_TABLE =          "IMG_REFBY_BASE_TABLE";
	public static final String IMG_REFBY_GLOBAL_TABLE =        "IMG_REFBY_GLOBAL_TABLE";
	public static final String IMG_ADV_TBL_PROP =              "IMG_ADV_TBL_PROP";
	public static final String IMG_SAVE_TABLE =                "IMG_SAVE_TABLE";
	public static final String IMG_SAVE_AND_CLOSE =            "IMG_SAVE_AND_CLOSE";
	/**
	 * UDT keys run plain, _LARGE, _TMPL, _WIZ, while the DBSPACE keys below run plain, _TMPL,
	 * _LARGE, _WIZ; the order has no effect, but a reader scanning by position will find the two
	 * sets arranged differently.
	 */
	public static final String IMG_UDT =                       "IMG_UDT";
	public static final String IMG_UDT_LARGE =                 "IMG_UDT_LARGE";
	public static final String IMG_UDT_TMPL =                  "IMG_UDT_TMPL";
	public static final String IMG_UDT_WIZ =                   "IMG_UDT_WIZ";
	public static final String IMG_DBSPACE =                   "IMG_DBSPACE";
	public static final String IMG_DBSPACE_TMPL =              "IMG_DBSPACE_TMPL";
	public static final String IMG_DBSPACE_LARGE =             "IMG_DBSPACE_LARGE";
	public static final String IMG_DBSPACE_WIZ =               "IMG_DBSPACE_WIZ";
	/**
	 * Sixteen numbered keys, IMG_PKEY1 to IMG_PKEY16, with no gaps. If a name is ever built as
	 * "IMG_PKEY" + n, only n from 1 to 16 has a constant here; n = 17 would give "IMG_PKEY17",
	 * which this interface does not define.
	 */
	public static final String IMG_PKEY1 =                     "IMG_PKEY1";
	public static final String IMG_PKEY2 =                     "IMG_PKEY2";
	public static final String IMG_PKEY3 =                     "IMG_PKEY3";
	public static final String IMG_PKEY4 =                     "IMG_PKEY4";
	public static final String IMG_PKEY5 =                     "IMG_PKEY5";
	public static final String IMG_PKEY6 =                     "IMG_PKEY6";
	public static final String IMG_PKEY7 =                     "IMG_PKEY7";
	public static final String IMG_PKEY8 =                     "IMG_PKEY8";
	public static final String IMG_PKEY9 =                     "IMG_PKEY9";
	public static final String IMG_PKEY10 =                    "IMG_PKEY10";
	public static final String IMG_PKEY11 =                    "IMG_PKEY11";
	public static final String IMG_PKEY12 =                    "IMG_PKEY12";
	public static final String IMG_PKEY13 =                    "IMG_PKEY13";
	public static final String IMG_PKEY14 =                    "IMG_PKEY14";
	public static final String IMG_PKEY15 =                    "IMG_PKEY15";
	public static final String IMG_PKEY16 =                    "IMG_PKEY16";
	/**
	 * IMG_GRANT and IMG_WITH_GRANT are two separate keys; the second is not derived from the
	 * first.
	 */
	public static final String IMG_GLOBAL_TEMP_TABLE =         "IMG_GLOBAL_TEMP_TABLE";
	public static final String IMG_GRANT =                     "IMG_GRANT";
	public static final String IMG_WITH_GRANT =                "IMG_WITH_GRANT";
	/**
	 * PROC and FUNC each have a plain, a _LARGE and an ADD_ key; only the procedure side has a
	 * NEW_..._WIZ key.
	 */
	public static final String IMG_PROC =                      "IMG_PROC";
	public static final String IMG_PROC_LARGE =                "IMG_PROC_LARGE";
	public static final String IMG_ADD_PROC =                  "IMG_ADD_PROC";
	public static final String IMG_NEW_PROC_WIZ =              "IMG_NEW_POC_WIZ";
	public static final String IMG_FUNC =                      "IMG_FUNC";
	public static final String IMG_FUNC_LARGE =                "IMG_FUNC_LARGE";
	public static final String IMG_ADD_FUNC =                  "IMG_ADD_FUNC";
	/**
	 * IMG_JAVA_CLASS, IMG_JAR and IMG_PACKAGE all have small forms, but only java and jar have
	 * large ones, named with LARGE first; no IMG_PACKAGE_LARGE or IMG_LARGE_PACKAGE is defined.
	 */
	public static final String IMG_JAVA_CLASS =                "IMG_JAVA_CLASS";
	public static final String IMG_LARGE_JAVA =                "IMG_LARGE_JAVA";
 	public static final String IMG_ADD_JAVA =                  "IMG_ADD_JAVA";
	public static final String IMG_NEW_JAVA_OBJECT_WIZ =       "IMG_NEW_JAVA_OBJECT_WIZ";
	public static final String IMG_JAR =                       "IMG_JAR";
	public static final String IMG_PACKAGE =                   "IMG_PACKAGE";
    public static final String IMG_PARAM =                     "IMG_PARAM";
	public static final String IMG_LARGE_JAR =                 "IMG_LARGE_JAR";
	/**
	 * IMG_DB_WIZ and IMG_WRITEFILE_WIZ pair by stem with MSG_CREATE_DB_WIZ_TITLE and
	 * MSG_WRITEFILE_WIZ_TITLE in the message group.
	 */
	public static final String IMG_DB_WIZ =                    "IMG_DB_WIZ";
	public static final String IMG_WRITEFILE_WIZ =             "IMG_WRITEFILE_WIZ";
	public static final String IMG_PUB =                       "IMG_PUB";                  // Back big Icon for Publications
	/**
	 * The large twin of IMG_COLUMN, placed far from it; the position does not matter, since each
	 * key is a separate constant.
	 */
	public static final String IMG_COLUMN_LARGE =              "IMG_COLUMN_LARGE";
	/**
	 * Singular CONN_USER, while CNAME_CONN_USERS and DNAME_CONNUSERS use the plural; the image
	 * pair is IMG_CONN_USER and IMG_CONN_USER_LARGE.
	 */
	public static final String IMG_CONN_USER   =               "IMG_CONN_USER";
	public static final String IMG_CONN_USER_LARGE =           "IMG_CONN_USER_LARGE";
	/**
	 * BACKUP, RESTORE, ERASE, EXTRACT_DB and UNLOAD_DB each have a wizard image here and a
	 * matching _WIZ_TITLE key in the message group, such as MSG_BACKUP_WIZ_TITLE and
	 * MSG_UNLOAD_DB_WIZ_TITLE.
	 */
	public static final String IMG_BACKUP_WIZ =                "IMG_BACKUP_WIZ";
	public static final String IMG_RESTORE_WIZ =               "IMG_RESTORE_WIZ";
	public static final String IMG_ERASE_WIZ =                 "IMG_ERASE_WIZ";
	public static final String IMG_EXTRACT_DB_WIZ =            "IMG_EXTRACT_DB_WIZ";
	public static final String IMG_UNLOAD_DB_WIZ =            "IMG_UNLOAD_DB_WIZ";
	public static final String IMG_SET_PUBLISHER =             "IMG_SET_PUBLISHER";		// Small Icon for "Set Publisher"
	public static final String IMG_SET_PUBLISHER_LARGE =       "IMG_SET_PUBLISHER_LARGE";	// Large Icon for "Set Publisher"

	/**
	 * The publisher image has four forms, plain, _SC, _LARGE and _LARGE_SC; IMG_SET_PUBLISHER and
	 * its large twin above are separate keys.
	 */
	public static final String IMG_PUBLISHER =                 "IMG_PUBLISHER";
	public static final String IMG_PUBLISHER_SC =              "IMG_PUBLISHER_SC";
	public static final String IMG_PUBLISHER_LARGE =           "IMG_PUBLISHER_LARGE";
	public static final String IMG_PUBLISHER_LARGE_SC =        "IMG_PUBLISHER_LARGE_SC";
	/**
	 * Publications have ADD_ and plain keys, each with a _LARGE form, plus open-leaf and wizard
	 * forms; the set runs from IMG_ADD_PUBLICATION to IMG_PUBLICATION_WIZ.
	 */
	public static final String IMG_ADD_PUBLICATION =           "IMG_ADD_PUBLICATION";
	public static final String IMG_ADD_PUBLICATION_LARGE =     "IMG_ADD_PUBLICATION_LARGE";
	public static final String IMG_PUBLICATION =               "IMG_PUBLICATION";
	public static final String IMG_PUBLICATION_LARGE =         "IMG_PUBLICATION_LARGE";
	public static final String IMG_PUBLICATION_OPEN =          "IMG_PUBLICATION_OPEN";      // Small Icon for Publications open leaf
	public static final String IMG_PUBLICATION_OPEN_LARGE =    "IMG_PUBLICATION_OPEN_LARGE";// Large Icon for Publications open leaf
	public static final String IMG_PUBLICATION_WIZ =           "IMG_PUBLICATION_WIZ";
	public static final String IMG_START =                     "IMG_START";                 // Start button for Subscriptions
	public static final String IMG_STOP =                      "IMG_STOP";                  // Stop button for Subscriptions
	public static final String IMG_SYNCHRONIZE =               "IMG_SYNCHRONIZE";           // Synchronize button for Subscriptions

	public static final String IMG_ADD_ARTICLE =               "IMG_ADD_ARTICLE";          // Small Icon for "Add Article"
	public static final String IMG_ADD_ARTICLE_LARGE =         "IMG_ADD_ARTICLE_LARGE";    // Large Icon for "Add Article"
	public static final String IMG_ARTICLE =                   "IMG_ARTICLE";              // Small Icon for Articles
	public static final String IMG_ARTICLE_LARGE =             "IMG_ARTICLE_LARGE";        // Large Icon for Articles


	public static final String IMG_ADD_REMOTE_USER =           "IMG_ADD_REMOTE_USER";         // Small Icon for "Add Remote User"
	public static final String IMG_ADD_REMOTE_USER_LARGE =     "IMG_ADD_REMOTE_USER_LARGE";   // Large Icon for "Add Remote User"
	public static final String IMG_REMOTE_USER           =     "IMG_REMOTE_USER";             // Small Icon for Remote Users
	public static final String IMG_REMOTE_USER_SC =            "IMG_REMOTE_USER_SC";          // Small Short Cut Icon for Remote Users
	public static final String IMG_REMOTE_USER_LARGE =         "IMG_REMOTE_USER_LARGE";       // Large Icon for Remote Users
	public static final String IMG_REMOTE_USER_LARGE_SC =      "IMG_REMOTE_USER_LARGE_SC";    // Large Short Cut Icon for Remote Users

	/**
	 * The remote-user wizard image has no _LARGE form, unlike the six icon keys above it.
	 */
	public static final String IMG_REMOTE_USER_WIZ =           "IMG_REMOTE_USER_WIZ";

	public static final String IMG_ADD_MESSAGE_TYPE =           "IMG_ADD_MESSAGE_TYPE";          // Small Icon for "Add Message Type"
	public static final String IMG_ADD_MESSAGE_TYPE_LARGE =     "IMG_ADD_MESSAGE_TYPE_LARGE";    // Large Icon for "Add Message Type"
	public static final String IMG_MESSAGE_TYPE           =     "IMG_MESSAGE_TYPE";              // Small Icon for Message Types
	public static final String IMG_MESSAGE_TYPE_LARGE         =     "IMG_MESSAGE_TYPE_LARGE";         // Large Icon for Message Types

	public static final String IMG_COMPRESS_WIZ =              "IMG_COMPRESS_WIZ";        // Compress Wizard Image
	public static final String IMG_UNCOMP_WIZ =                "IMG_UNCOMP_WIZ";          // Uncompress Wizard Image
	public static final String IMG_UPGRADE_WIZ =               "IMG_UPGRADE_WIZ";			// Upgrade Wizard Image

	/**
	 * Off and on each have a plain and a _LARGE form; MSG_ON and MSG_OFF in the message group are
	 * separate text keys.
	 */
	public static final String IMG_STAT_OFF =                  "IMG_STAT_OFF";            // Stat off icon
	public static final String IMG_STAT_OFF_LARGE =    	       "IMG_STAT_OFF_LARGE";
	public static final String IMG_STAT_ON =                   "IMG_STAT_ON";
	public static final String IMG_STAT_ON_LARGE =             "IMG_STAT_ON_LARGE";

	public static final String IMG_ADD_REMOTE_SERVER =           "IMG_ADD_REMOTE_SERVER";       // Small Icon for "Add Remote Server"
	public static final String IMG_ADD_REMOTE_SERVER_LARGE =     "IMG_ADD_REMOTE_SERVER_LARGE"; // Large Icon for "Add Remote Server"
	public static final String IMG_REMOTE_SERVER           =     "IMG_REMOTE_SERVER";           // Small Icon for Remote Server
	public static final String IMG_REMOTE_SERVER_LARGE     =     "IMG_REMOTE_SERVER_LARGE";     // Large Icon for Remote Servers
	public static final String IMG_REMOTE_SERVER_WIZ       =     "IMG_REMOTE_SERVER_WIZ";

	public static final String IMG_EXTERNAL_LOGIN =            "IMG_EXTERNAL_LOGIN";          // Small Icon for External Login
	public static final String IMG_EXTERNAL_LOGIN_LARGE =      "IMG_EXTERNAL_LOGIN_LARGE";    // Large Icon for External Logins

    /**
     * The proxy table wizard image; IMG_PROXY_TABLE, the plain image, is defined separately a few
     * lines down.
     */
    public static final String IMG_PROXY_TABLE_WIZ   =         "IMG_PROXY_TABLE_WIZ";

	/**
	 * Login images come as IMG_NEW_LOGIN_WIZ, IMG_ADD_LOGIN, IMG_LOGIN and IMG_LOGIN_LARGE; the
	 * external-login images above are a separate set.
	 */
	public static final String IMG_NEW_LOGIN_WIZ =             "IMG_NEW_LOGIN_WIZ";

	public static final String IMG_ADD_LOGIN =                 "IMG_ADD_LOGIN";
	public static final String IMG_LOGIN =                     "IMG_LOGIN";
	public static final String IMG_LOGIN_LARGE =               "IMG_LOGIN_LARGE";

	/**
	 * Checkbox images are separate from IMG_CHECK and IMG_LARGE_CHECK higher up; the values share
	 * no text.
	 */
	public static final String IMG_CHECKBOX_CHECKED = 		   "IMG_CHECKBOX_CHECKED";
	public static final String IMG_CHECKBOX_UNCHECKED = 	   "IMG_CHECKBOX_UNCHECKED";

	public static final String IMG_PROXY_TABLE     =           "IMG_PROXY_TABLE";

    /**
     * Wizard images pair with message titles by stem, but not always in the same form:
     * IMG_COLLATE_WIZ matches MSG_COLLATION_WIZ_TITLE, while IMG_VALID_WIZ, IMG_TRANSLATE_LOG_WIZ,
     * IMG_CHANGE_LOG_WIZ and IMG_START_SRV_WIZ match their titles word for word.
     */
    public static final String IMG_VALID_WIZ =                 "IMG_VALID_WIZ";
    public static final String IMG_COLLATE_WIZ =               "IMG_COLLATE_WIZ";
	public static final String IMG_TRANSLATE_LOG_WIZ =         "IMG_TRANSLATE_LOG_WIZ";
	public static final String IMG_CHANGE_LOG_WIZ =            "IMG_CHANGE_LOG_WIZ";
	public static final String IMG_START_SRV_WIZ =             "IMG_START_SRV_WIZ";

	/**
	 * IMG_SERVICES is the plural key; IMG_SERVICE_START, STOP, PAUSE and the later IMG_SERVICE_
	 * keys are singular, so the stem SERVICE_ does not find this one.
	 */
	public static final String IMG_SERVICES =                  "IMG_SERVICES";

	public static final String IMG_SERVICE_START =             "IMG_SERVICE_START";
	public static final String IMG_SERVICE_STOP =              "IMG_SERVICE_STOP";
	public static final String IMG_SERVICE_PAUSE =             "IMG_SERVICE_PAUSE";
	public static final String IMG_DBISQL =                    "IMG_DBISQL";
	public static final String IMG_CONNECT =                   "IMG_CONNECT";


	/**
	 * Spells TEMPLATE out, while other template images abbreviate it as TMPL, as in IMG_USER_TMPL,
	 * and IMG_REMOTE_PROC_TEMP below uses TEMP; three spellings are in use for the same suffix
	 * word.
	 */
	public static final String IMG_SERVICE_TEMPLATE          = "IMG_SERVICE_TEMPLATE";
	public static final String IMG_SERVICE_GROUP             = "IMG_SERVICE_GROUP";
	public static final String IMG_SERVICE_LARGE                   = "IMG_SERVICE_LARGE";

	/**
	 * Abbreviates FOLDER as FLD, unlike IMG_FOLDER_SELECTED near the top of the image section.
	 */
	public static final String IMG_SERVICE_FLD                = "IMG_SERVICE_FLD";
	public static final String IMG_SERVICE_FLD_SELECTED       = "IMG_SERVICE_FLD_SELECTED";

	/**
	 * IMG_REMOTE_PROC_WIZ, IMG_REMOTE_PROC and IMG_REMOTE_PROC_TEMP are three keys; the message
	 * group also has MSG_ADD_REMOTE_PROC_TEMP, which uses the same TEMP form.
	 */
	public static final String IMG_REMOTE_PROC_WIZ           = "IMG_REMOTE_PROC_WIZ";
	public static final String IMG_REMOTE_PROC               = "IMG_REMOTE_PROC";
	public static final String IMG_REMOTE_PROC_TEMP          = "IMG_REMOTE_PROC_TEMP";

	/**
	 * IMG_DEBUG pairs by stem with MSG_DEBUG and MSG_DEBUG_DESC in the message group.
	 */
	public static final String IMG_DEBUG = 			   "IMG_DEBUG";
	public static final String IMG_IQ = 			   "IMG_IQ";


	/****************************************************************************
	 *
	 *    Wizard Resource Bundle
	 *
	 *   N.B. The following define the section names of the contextsensitive_*.txt file
	 *   which is in the *.jar file
	 *
	 ***************************************************************************/
	public static final String GENERAL_GROUP = "ASA.GENERAL";
	/**
	 * Unlike almost every other key, GENERAL_GROUP and SQL_GROUP hold dotted values that differ
	 * from their field names, so searching a resource file for these identifiers finds nothing;
	 * search for the value text instead.
	 */
	public static final String SQL_GROUP     = "ASA.SQL";
	/**
	 * The LBL_ keys are not section names like the two values above: each repeats its own field
	 * name and contains no dot. Their short suffixes are kept exactly as written.
	 */
	public static final String LBL_HG =                 "LBL_HG";
	public static final String LBL_HNG =                 "LBL_HNG";
	public static final String LBL_FP =                 "LBL_FP";
	public static final String LBL_LF =                 "LBL_LF";
	public static final String LBL_LD =                 "LBL_LD";

	/****************************************************************************
	 *
	 *    Miscellaneous Resource Bundle Resource Bundle Interns
	 *
	 ***************************************************************************/

    public static final String MSG_SYBASE_CENTRAL_TITLE =        "MSG_SYBASE_CENTRAL_TITLE";
	/**
	 * The MSG_ prefix is shared with the message-frame section near the end, so the prefix alone
	 * does not show which heading a key is listed under.
	 */
	public static final String MSG_ASA_LOGON_TITLE =             "MSG_ASA_LOGON_TITLE";
	/**
	 * MSG_YES and MSG_NO are separate from MSG_ON and MSG_OFF a few lines down; the four values
	 * differ.
	 */
	public static final String MSG_YES =                         "MSG_YES";
	public static final String MSG_NO =                          "MSG_NO";

	public static final String MSG_PROPERTIES_OF =               "MSG_PROPERTIES_OF";
    public static final String MSG_ADD_UNIQUE_CNST =             "MSG_ADD_UNIQUE_CNST";
    public static final String MSG_ADV_TABLE_PROP =              "MSG_ADV_TABLE_PROP";
	public static final String MSG_ADV_COLUMN_PROP =             "MSG_ADV_COLUMN_PROP";
	public static final String MSG_UNKNOWN_TYPE =                "MSG_UNKNOWN_TYPE";

    public static final String MSG_GENERAL =                     "MSG_GENERAL";
    public static final String MSG_CONFIGURATION =               "MSG_CONFIGURATION";
    public static final String MSG_ACCOUNT =                     "MSG_ACCOUNT";

	public static final String MSG_DEPENDENCIES =                "MSG_DEPENDENCIES";
	public static final String MSG_POLLING =					 "MSG_POLLING";
	public static final String MSG_PARAMETERS =             	 "MSG_PARAMETERS";
	public static final String MSG_PERMISSIONS =                 "MSG_PERMISSIONS";
    public static final String MSG_IQ =                          "MSG_IQ";

	/**
	 * MSG_MAKE_REMOTE_TITLE and MSG_REMOTE_USERS sit apart from the other remote-user keys, such
	 * as MSG_REMOTE_USER_TYPE further down; each has its own value.
	 */
	public static final String MSG_MAKE_REMOTE_TITLE=            "MSG_MAKE_REMOTE_TITLE";
	public static final String MSG_REMOTE_USERS=                 "MSG_REMOTE_USERS";

	public static final String MSG_ON =                          "MSG_ON";
	public static final String MSG_OFF =                         "MSG_OFF";

	/**
	 * MSG_FULL, MSG_RENAME, MSG_INCREMENTAL and MSG_TRUNCATE are four one-word keys; nothing here
	 * groups them beyond their position.
	 */
	public static final String MSG_FULL =                        "MSG_FULL";
	public static final String MSG_RENAME =                      "MSG_RENAME";
	public static final String MSG_INCREMENTAL =                 "MSG_INCREMENTAL";
	public static final String MSG_TRUNCATE =                    "MSG_TRUNCATE";

	public static final String MSG_SQL_REMOTE =                  "MSG_SQL_REMOTE";
	public static final String MSG_SET_CONSOLIDATED_TITLE =      "MSG_SET_CONSOLIDATED_TITLE";

    /**
     * MSG_SUBSCRIPTION_STOP, START and SYNC pair with the images IMG_STOP, IMG_START and
     * IMG_SYNCHRONIZE, but the image key spells SYNCHRONIZE out where the message key uses SYNC.
     */
    public static final String MSG_STATISTICS =                  "MSG_STATISTICS";
    public static final String MSG_ARTICLES =                    "MSG_ARTICLES";
    public static final String MSG_SUBSCRIPTIONS =               "MSG_SUBSCRIPTIONS";
    public static final String MSG_SUBSCRIPTION_STOP =           "MSG_SUBSCRIPTION_STOP";
    public static final String MSG_SUBSCRIPTION_START =          "MSG_SUBSCRIPTION_START";
    public static final String MSG_SUBSCRIPTION_SYNC =           "MSG_SUBSCRIPTION_SYNC";

	/**
	 * The restriction labels are separate from the matching error keys ERR_BAD_WHERE_CLAUSE and
	 * ERR_BAD_SUBSCRIBE_BY_CLAUSE; each of the four has its own value.
	 */
	public static final String MSG_WHERE_RESTRICTION =           "MSG_WHERE_RESTRICTION";
	public static final String MSG_SUBSCRIBE_RESTRICTION =       "MSG_SUBSCRIBE_RESTRICTION";

	/**
	 * CPY is kept as written in both keys; neither value spells out the word.
	 */
	public static final String MSG_CPY_COL_DEF_TITLE =            "MSG_CPY_COL_DEF_TITLE";
	public static final String MSG_CPY_OBJ_SUFFIX =               "MSG_CPY_OBJ_SUFFIX";

	public static final String MSG_COLUMNS =                       "MSG_COLUMNS";
	public static final String MSG_CONSTRAINTS =                   "MSG_CONSTRAINTS";
	public static final String MSG_COLUMNS_IN =                   "MSG_COLUMNS_IN";
	public static final String MSG_CREATE_COL =                   "MSG_CREATE_COL";
	public static final String MSG_ASCENDING =                     "MSG_ASCENDING";
	public static final String MSG_DESCENDING =                    "MSG_DESCENDING";
	public static final String MSG_INTEGRITY =                     "MSG_INTEGRITY";
	public static final String MSG_PRIMARY_KEY =                   "MSG_PRIMARY_KEY";
	public static final String MSG_UNI_CONSTRAINT =                "MSG_UNI_CONSTRAINT";
	/**
	 * Separate from MSG_DEFAULT and MSG_DEFAULT_COLLA below; each of the three default keys
	 * carries its own value.
	 */
	public static final String MSG_USE_DATABASE_DEFAULT =          "MSG_USE_DATABASE_DEFAULT";
	public static final String MSG_NONE =                          "MSG_NONE";
	/**
	 * MSG_NONE and MSG_NONE_PARENTHESIS are two keys, so the bracketed form is a separate entry
	 * rather than being built from the plain one.
	 */
	public static final String MSG_NONE_PARENTHESIS =              "MSG_NONE_PARENTHESIS";
	public static final String MSG_CHECK_CONSTRAINT =              "MSG_CHECK_CONSTRAINT";
	public static final String MSG_SIZE_LABEL =                    "MSG_SIZE_LABEL";
	public static final String MSG_PRECISION_LABEL =               "MSG_PRECISION_LABEL";
	public static final String MSG_CHOOSE_OWNER_TITLE =            "MSG_CHOOSE_OWNER_TITLE";
	public static final String MSG_TABLE_OR_VIEW =                 "MSG_TABLE_OR_VIEW";
	public static final String MSG_EXTEND_INFO =                   "MSG_EXTEND_INFO";               // Add Column: Extend Info label
	public static final String MSG_DEFAULT_COLLA =                 "MSG_DEFAULT_COLLA";             // Add Column: Default for Collation
	public static final String MSG_DEFAULT =                       "MSG_DEFAULT";                   // Add Column: Default for Collation

	public static final String MSG_BYTES =                         "MSG_BYTES";

	public static final String MSG_THIS_DB =					   "MSG_THIS_DB";					// Middleware Connection Name

	public static final String MSG_ADV_JOININDEX_PROP =            "MSG_ADV_JOININDEX_PROP";
	public static final String MSG_TABLE_TYPE =                    "MSG_TABLE_TYPE";                // Advanced Table Prop: Table Type:
	public static final String MSG_TABLE_SUBSET_TYPE =             "MSG_TABLE_SUBSET_TYPE";         // Advanced Table Prop: Table Type: Base/Subset
	public static final String MSG_GLOBAL_TEMP_TABLE_TYPE =        "MSG_GLOBAL_TEMP_TABLE_TYPE";    // Advanced Table Prop: Table Type: Global Temp (Delete Rows)

	public static final String MSG_TABLE_PRESERVE_ROWS =           "MSG_TABLE_PRESERVE_ROWS";       // Add Table: Global Tmp Tbl: Preserve Rows on Commit
	public static final String MSG_TABLE_DELETE_ROWS =             "MSG_TABLE_DELETE_ROWS";         // Add Table: Global Tmp Tbl: Delete Rows on Commit

	/**
	 * The add-table keys, MSG_ADD_TABLE and MSG_ADD_TABLE_WIZ_TITLE, are separate from
	 * IMG_ADD_TABLE and from CONTEXT_MENU_NEW_TBL_TEXT, which abbreviates TABLE.
	 */
	public static final String MSG_ADD_TABLE =                     "MSG_ADD_TABLE";
	public static final String MSG_ADD_TABLE_WIZ_TITLE =           "MSG_ADD_TABLE_WIZ_TITLE";
	public static final String MSG_MULTI_COL_PK =                  "MSG_MULTI_COL_PK";
	public static final String MSG_TOGGLE_PKEY =                   "MSG_TOGGLE_PKEY";

	/**
	 * MSG_PREJOIN_TYPE is followed by three numbered keys, KEY1 to KEY3; the number sits between
	 * KEY and _TYPE, so nothing named MSG_PREJOIN_TYPE1 exists.
	 */
	public static final String MSG_PREJOIN_TYPE =                  "MSG_PREJOIN_TYPE";
    public static final String MSG_PREJOIN_KEY1_TYPE =             "MSG_PREJOIN_KEY1_TYPE";
	public static final String MSG_PREJOIN_KEY2_TYPE =             "MSG_PREJOIN_KEY2_TYPE";
	public static final String MSG_PREJOIN_KEY3_TYPE =             "MSG_PREJOIN_KEY3_TYPE";

	/**
	 * The join-index messages use JOIN where the type keys above use PREJOIN; MSG_ADD_PREJOIN
	 * keeps the PREJOIN form.
	 */
	public static final String MSG_ADD_PREJOIN =                   "MSG_ADD_PREJOIN";
	public static final String MSG_JOIN_ROW_DEL_FAIL =             "MSG_JOIN_ROW_DEL_FAIL";
	public static final String MSG_JOIN_SAME_ROW_NAME =            "MSG_JOIN_SAME_ROW_NAME";
	public static final String MSG_INVALID_JOIN_TYPE =             "MSG_INVALID_JOIN_TYPE";
	public static final String MSG_NO_TABLE_EXISTS =               "MSG_NO_TABLE_EXISTS";

	public static final String MSG_CHANGE_USER =                   "MSG_CHANGE_USER";
	public static final String MSG_CHANGE_REQ =                    "MSG_CHANGE_REQ";
	public static final String MSG_REMOVE_JOIN_COLS =              "MSG_REMOVE_JOIN_COLS";

	/**
	 * Many objects have a MSG_x_TYPE key, such as COLUMN, INDEX, FKEY, PROC, VIEW and TRIGGER,
	 * each spelled with the same abbreviation as its object's other MSG_ keys.
	 */
	public static final String MSG_COLUMN_TYPE =                   "MSG_COLUMN_TYPE";
	public static final String MSG_ADD_COLUMN =                    "MSG_ADD_COLUMN";

	/**
	 * Index wizard pages run MSG_INDEX_WIZ_PAGE1 to PAGE4, and a second set runs
	 * MSG_INDEX_IQ_WIZ_PAGE1 and PAGE2; the third page of that set is named
	 * MSG_INDEX_IQ_PROP_PAGE3, with PROP where the others have WIZ.
	 */
	public static final String MSG_INDEX_TYPE =                    "MSG_INDEX_TYPE";
	public static final String MSG_ADD_INDEX =                     "MSG_ADD_INDEX";
	public static final String MSG_ADD_INDEX_WIZ_TITLE =           "MSG_ADD_INDEX_WIZ_TITLE";
	public static final String MSG_INDEX_WIZ_PAGE1 =               "MSG_INDEX_WIZ_PAGE1";
	public static final String MSG_INDEX_WIZ_PAGE2 =               "MSG_INDEX_WIZ_PAGE2";
	public static final String MSG_INDEX_WIZ_PAGE3 =               "MSG_INDEX_WIZ_PAGE3";
	public static final String MSG_INDEX_WIZ_PAGE4 =               "MSG_INDEX_WIZ_PAGE4";
	public static final String MSG_INDEX_IQ_WIZ_PAGE1 =            "MSG_INDEX_IQ_WIZ_PAGE1";
	public static final String MSG_INDEX_IQ_WIZ_PAGE2 =            "MSG_INDEX_IQ_WIZ_PAGE2";
	public static final String MSG_INDEX_IQ_PROP_PAGE3 =           "MSG_INDEX_IQ_PROP_PAGE3";
	public static final String MSG_FAST_PROJECTION =               "MSG_FAST_PROJECTION";				// IQ Index Props: Fast Projecction
	public static final String MSG_HIGH_GROUP	 =                 "MSG_HIGH_GROUP";					// IQ Index Props: High_Group
	public static final String MSG_HIGH_NON_GROUP =                "MSG_HIGH_NON_GROUP";				// IQ Index Props: High Non_Group
	public static final String MSG_LOW_FAST =                     "MSG_LOW_FAST";						// IQ Index Props: Low Fast
	public static final String MSG_LOW_DISK =                     "MSG_LOW_DISK";						// IQ Index Props: Low Disk

	/**
	 * Foreign key wizard pages run PAGE1 to PAGE6 with no gaps; MSG_ADD_FKEY_WIZ_TITLE is the
	 * title key for that run.
	 */
	public static final String MSG_FKEY_TYPE =                     "MSG_FKEY_TYPE";
	public static final String MSG_ADD_FKEY =                      "MSG_ADD_FKEY";
	public static final String MSG_ADD_FKEY_WIZ_TITLE =            "MSG_ADD_FKEY_WIZ_TITLE";
	public static final String MSG_FKEY_WIZ_PAGE1 =                "MSG_FKEY_WIZ_PAGE1";
	public static final String MSG_FKEY_WIZ_PAGE2 =                "MSG_FKEY_WIZ_PAGE2";
	public static final String MSG_FKEY_WIZ_PAGE3 =                "MSG_FKEY_WIZ_PAGE3";
	public static final String MSG_FKEY_WIZ_PAGE4 =                "MSG_FKEY_WIZ_PAGE4";
	public static final String MSG_FKEY_WIZ_PAGE5 =                "MSG_FKEY_WIZ_PAGE5";
	public static final String MSG_FKEY_WIZ_PAGE6 =                "MSG_FKEY_WIZ_PAGE6";

	/**
	 * Procedure, function and remote-procedure types each have a key; MSG_REMOTE_PROCS is a plural
	 * key beside them with a separate value.
	 */
	public static final String MSG_PROC_TYPE =                     "MSG_PROC_TYPE";
	public static final String MSG_FUNC_TYPE =                     "MSG_FUNC_TYPE";
	public static final String MSG_REMOTE_PROC_TYPE =              "MSG_REMOTE_PROC_TYPE";
	public static final String MSG_REMOTE_PROCS =                  "MSG_REMOTE_PROCS";
	public static final String MSG_ADD_PROC_WIZ_TITLE =            "MSG_ADD_PROC_WIZ_TITLE";
	/**
	 * In the procedure title keys IQ comes before WIZ, as in MSG_ADD_PROC_IQ_WIZ_TITLE, while in
	 * the page keys below it comes after, as in MSG_PROC_WIZ_IQ_PAGE1; both orders are in use.
	 */
	public static final String MSG_ADD_PROC_IQ_WIZ_TITLE =         "MSG_ADD_PROC_IQ_WIZ_TITLE";
	public static final String MSG_ADD_PROC_WIZ =                  "MSG_ADD_PROC_WIZ";
	public static final String MSG_ADD_PROC_IQ_WIZ =               "MSG_ADD_PROC_IQ_WIZ";
	public static final String MSG_ADD_PROC_TEMP =                 "MSG_ADD_PROC_TEMP";
	public static final String MSG_ADD_FUNC_TEMP =                 "MSG_ADD_FUNC_TEMP";
	public static final String MSG_ADD_REMOTE_PROC_WIZ =           "MSG_ADD_REMOTE_PROC_WIZ";
	public static final String MSG_ADD_REMOTE_PROC_TEMP =          "MSG_ADD_REMOTE_PROC_TEMP";
	/**
	 * Procedure wizard pages run PAGE1 to PAGE6; only pages 1 and 6 have IQ forms, and only pages
	 * 1, 2 and 6 have LABEL keys, with page 6 having three.
	 */
	public static final String MSG_PROC_WIZ_PAGE1 =                "MSG_PROC_WIZ_PAGE1";
	public static final String MSG_PROC_WIZ_IQ_PAGE1 =             "MSG_PROC_WIZ_IQ_PAGE1";
	public static final String MSG_PROC_WIZ_PAGE1_LABEL1 =         "MSG_PROC_WIZ_PAGE1_LABEL1";
	public static final String MSG_PROC_WIZ_PAGE1_LABEL2 =         "MSG_PROC_WIZ_PAGE1_LABEL2";
	public static final String MSG_PROC_WIZ_PAGE2 =                "MSG_PROC_WIZ_PAGE2";
	public static final String MSG_PROC_WIZ_PAGE3 =                "MSG_PROC_WIZ_PAGE3";
	public static final String MSG_PROC_WIZ_PAGE4 =                "MSG_PROC_WIZ_PAGE4";
	public static final String MSG_PROC_WIZ_PAGE5 =                "MSG_PROC_WIZ_PAGE5";
	public static final String MSG_PROC_WIZ_PAGE6 =                "MSG_PROC_WIZ_PAGE6";
	public static final String MSG_PROC_WIZ_IQ_PAGE6 =             "MSG_PROC_WIZ_IQ_PAGE6";
	public static final String MSG_PROC_WIZ_PAGE2_LABEL1 =         "MSG_PROC_WIZ_PAGE2_LABEL1";
	public static final String MSG_PROC_WIZ_PAGE2_LABEL2 =         "MSG_PROC_WIZ_PAGE2_LABEL2";
	public static final String MSG_PROC_WIZ_PAGE6_LABEL1 =         "MSG_PROC_WIZ_PAGE6_LABEL1";
	public static final String MSG_PROC_WIZ_PAGE6_LABEL2 =         "MSG_PROC_WIZ_PAGE6_LABEL2";
	public static final String MSG_PROC_WIZ_PAGE6_LABEL3 =         "MSG_PROC_WIZ_PAGE6_LABEL3";
	/**
	 * MSG_PROC_WIZ_PAGE6_RETURN and MSG_PROC_WIZ_PAGE6_RSET belong to page 6 alongside its three
	 * labels; RSET is kept as written.
	 */
	public static final String MSG_PROC_WIZ_PAGE6_RETURN =         "MSG_PROC_WIZ_PAGE6_RETURN";
	public static final String MSG_PROC_WIZ_PAGE6_RSET   =         "MSG_PROC_WIZ_PAGE6_RSET";

	/**
	 * View keys follow the same plan as procedures: type, wizard title, wizard, template, then
	 * PAGE1 to PAGE4.
	 */
	public static final String MSG_VIEW_TYPE =                     "MSG_VIEW_TYPE";
	public static final String MSG_ADD_VIEW_WIZ_TITLE =            "MSG_ADD_VIEW_WIZ_TITLE";
	public static final String MSG_ADD_VIEW_WIZ =                  "MSG_ADD_VIEW_WIZ";
	public static final String MSG_ADD_VIEW_TEMP =                 "MSG_ADD_VIEW_TEMP";
	public static final String MSG_VIEW_WIZ_PAGE1 =                "MSG_VIEW_WIZ_PAGE1";
	public static final String MSG_VIEW_WIZ_PAGE2 =                "MSG_VIEW_WIZ_PAGE2";
	public static final String MSG_VIEW_WIZ_PAGE3 =                "MSG_VIEW_WIZ_PAGE3";
	public static final String MSG_VIEW_WIZ_PAGE4 =                "MSG_VIEW_WIZ_PAGE4";

	/**
	 * The dbspace keys shorten DBSPACE to DBS in the page and add-pages names, as in
	 * MSG_DBS_WIZ_PAGE1, while the type and title keys spell it out.
	 */
	public static final String MSG_ADD_DBSPACE =                   "MSG_ADD_DBSPACE";
	public static final String MSG_DBSPACE_TYPE =                  "MSG_DBSPACE_TYPE";
	public static final String MSG_ADD_DBSPACE_WIZ_TITLE =         "MSG_ADD_DBSPACE_WIZ_TITLE";
	public static final String MSG_DBS_WIZ_PAGE1 =                 "MSG_DBS_WIZ_PAGE1";
	public static final String MSG_DBS_WIZ_PAGE2 =                 "MSG_DBS_WIZ_PAGE2";
	public static final String MSG_DBS_WIZ_PAGE3 =                 "MSG_DBS_WIZ_PAGE3";
	public static final String MSG_DBS_ADDPAGES_TITLE =            "MSG_DBS_ADDPAGES_TITLE";

	/**
	 * MSG_COL_DTL is followed by three pairs in the order NOT_UNIQUE then UNIQUE, and NOT_NULL
	 * then NULL, and then a single PKEY key.
	 */
	public static final String MSG_COL_DTL =                       "MSG_COL_DTL";
	public static final String MSG_COL_DTL_NOT_UNIQUE =            "MSG_COL_DTL_NOT_UNIQUE";
	public static final String MSG_COL_DTL_UNIQUE =                "MSG_COL_DTL_UNIQUE";
	public static final String MSG_COL_DTL_NOT_NULL =              "MSG_COL_DTL_NOT_NULL";
	public static final String MSG_COL_DTL_NULL =                  "MSG_COL_DTL_NULL";
	public static final String MSG_COL_DTL_PKEY =                  "MSG_COL_DTL_PKEY";

	/**
	 * Trigger wizard pages run MSG_TRIG_WIZ_PAGE1 to PAGE6; the type, add and title keys spell
	 * TRIGGER out while every other key in this run uses TRIG.
	 */
	public static final String MSG_TRIGGER_TYPE =                  "MSG_TRIGGER_TYPE";
	public static final String MSG_ADD_TRIGGER =                   "MSG_ADD_TRIGGER";
	public static final String MSG_ADD_TRIGGER_WIZ_TITLE =         "MSG_ADD_TRIGGER_WIZ_TITLE";
	public static final String MSG_TRIG_WIZ_PAGE1 =                "MSG_TRIG_WIZ_PAGE1";
	public static final String MSG_TRIG_WIZ_PAGE2 =                "MSG_TRIG_WIZ_PAGE2";
	public static final String MSG_TRIG_WIZ_PAGE3 =                "MSG_TRIG_WIZ_PAGE3";
	public static final String MSG_TRIG_WIZ_PAGE4 =                "MSG_TRIG_WIZ_PAGE4";
	public static final String MSG_TRIG_WIZ_PAGE5 =                "MSG_TRIG_WIZ_PAGE5";
	public static final String MSG_TRIG_WIZ_PAGE6 =                "MSG_TRIG_WIZ_PAGE6";
	/**
	 * MSG_TRIG_BEFORE, MSG_TRIG_AFTER and MSG_TRIG_RESOLVE are three separate keys; the event keys
	 * DELETE, INSERT, UPDATE and UPDATE_COL follow.
	 */
	public static final String MSG_TRIG_BEFORE =                   "MSG_TRIG_BEFORE";
	public static final String MSG_TRIG_AFTER =                    "MSG_TRIG_AFTER";
	public static final String MSG_TRIG_RESOLVE =                  "MSG_TRIG_RESOLVE";
	public static final String MSG_TRIG_DELETE =                   "MSG_TRIG_DELETE";
	public static final String MSG_TRIG_INSERT =                   "MSG_TRIG_INSERT";
	public static final String MSG_TRIG_UPDATE =                   "MSG_TRIG_UPDATE";
	public static final String MSG_TRIG_UPDATE_COL =               "MSG_TRIG_UPDATE_COL";
	/**
	 * MSG_WATCOM_SQL and MSG_TRANSACT_SQL drop the TRIG part, unlike their neighbours, though they
	 * sit in the trigger run.
	 */
	public static final String MSG_WATCOM_SQL =                    "MSG_WATCOM_SQL";
	public static final String MSG_TRANSACT_SQL =                  "MSG_TRANSACT_SQL";
	public static final String MSG_TRIG_ROW_LEVEL =                "MSG_TRIG_ROW_LEVEL";
	public static final String MSG_TRIG_STMT_LEVEL =               "MSG_TRIG_STMT_LEVEL";
	public static final String MSG_TRIG_USER_DEF =                 "MSG_TRIG_USER_DEF";
	/**
	 * The value choices MIN, MAX and AVG are followed by ADDITIVE, OVERWRITE, DISCARD, LATEST and
	 * EARLIEST; all eight keep the TRIG part in their names and values.
	 */
	public static final String MSG_TRIG_MIN_VALUE =                "MSG_TRIG_MIN_VALUE";
	public static final String MSG_TRIG_MAX_VALUE =                "MSG_TRIG_MAX_VALUE";
	public static final String MSG_TRIG_AVG_VALUE =                "MSG_TRIG_AVG_VALUE";
	public static final String MSG_TRIG_ADDITIVE =                 "MSG_TRIG_ADDITIVE";
	public static final String MSG_TRIG_OVERWRITE =                "MSG_TRIG_OVERWRITE";
	public static final String MSG_TRIG_DISCARD =                  "MSG_TRIG_DISCARD";
	public static final String MSG_TRIG_LATEST =                   "MSG_TRIG_LATEST";
	public static final String MSG_TRIG_EARLIEST =                 "MSG_TRIG_EARLIEST";

	/**
	 * UDT wizard pages use PG, as in MSG_UDT_WIZ_PG1, not PAGE; the same short form appears in the
	 * user wizard keys below.
	 */
	public static final String MSG_UDT_TYPE =                      "MSG_UDT_TYPE";
	public static final String MSG_ADD_UDT =                       "MSG_ADD_UDT";
	public static final String MSG_UDT_WIZ_PG1 =                   "MSG_UDT_WIZ_PG1";
	public static final String MSG_UDT_WIZ_PG2 =                   "MSG_UDT_WIZ_PG2";
	public static final String MSG_UDT_WIZ_PG3 =                   "MSG_UDT_WIZ_PG3";

	/**
	 * Group and user keys each have a _TYPE key and a plain key; the user wizard title runs its
	 * words together as USERWIZ, while its pages use USER_WIZ_PG1 to PG3.
	 */
	public static final String MSG_GROUP_TYPE =                    "MSG_GROUP_TYPE";
	public static final String MSG_GROUP =                         "MSG_GROUP";
	public static final String MSG_USER_TYPE =                     "MSG_USER_TYPE";
	public static final String MSG_USER =                          "MSG_USER";
	public static final String MSG_AUTHORITIES =                   "MSG_AUTHORITIES";
	public static final String MSG_MEMBERSHIP =                    "MSG_MEMBERSHIP";
	public static final String MSG_JOIN_GROUPS =                   "MSG_JOIN_GROUPS";
	public static final String MSG_ADD_USER =                      "MSG_ADD_USER";
	public static final String MSG_USERWIZ_TITLE =                 "MSG_USERWIZ_TITLE";
	public static final String MSG_USER_WIZ_PG1 =                 "MSG_USER_WIZ_PG1";
	public static final String MSG_USER_WIZ_PG2 =                 "MSG_USER_WIZ_PG2";
	public static final String MSG_USER_WIZ_PG3 =                 "MSG_USER_WIZ_PG3";

	public static final String MSG_TABLE_PROP_ROWCOUNT =           "MSG_TABLE_PROP_ROWCOUNT";
	public static final String MSG_COL_DEFAULT =                   "MSG_COL_DEFAULT";

	public static final String MSG_SERVICE_TYPE =                  "MSG_SERVICE_TYPE";

	/**
	 * MSG_GENERIC_FILE_TITLE and MSG_GENERIC_DIR_TITLE are separate keys; DIR is kept as written.
	 */
	public static final String MSG_GENERIC_FILE_TITLE =            "MSG_GENERIC_FILE_TITLE";
	public static final String MSG_GENERIC_DIR_TITLE =             "MSG_GENERIC_DIR_TITLE";

	/**
	 * The file-description keys all start MSG_DESP_ and end in FILES; each stands for a different
	 * set of files, with DB, CDB, WRT, LOG and MIR combinations listed separately.
	 */
	public static final String MSG_DESP_ALL_DB_FILES =             "MSG_DESP_ALL_DB_FILES";
	public static final String MSG_DESP_DB_FILES =                 "MSG_DESP_DB_FILES";
	public static final String MSG_DESP_CDB_FILES =                "MSG_DESP_CDB_FILES";
	public static final String MSG_DESP_WRT_FILES =                "MSG_DESP_WRT_FILES";
	public static final String MSG_DESP_LOG_FILES =                "MSG_DESP_LOG_FILES";
	public static final String MSG_DESP_WRT_LOG_FILES =            "MSG_DESP_WRT_LOG_FILES";
	public static final String MSG_DESP_MIR_LOG_FILES =            "MSG_DESP_MIR_LOG_FILES";
	public static final String MSG_DESP_MIR_WRT_LOG_FILES =        "MSG_DESP_MIR_WRT_LOG_FILES";
	public static final String MSG_DESP_COLLATION_FILES =          "MSG_DESP_COLLATION_FILES";
	public static final String MSG_DESP_JAR_FILES =                "MSG_DESP_JAR_FILES";
	public static final String MSG_DESP_ZIP_FILES =                "MSG_DESP_ZIP_FILES";
	public static final String MSG_DESP_JAVA_CLASS_FILES =         "MSG_DESP_JAVA_CLASS_FILES";
	public static final String MSG_DESP_SQL_CMD_FILES =            "MSG_DESP_SQL_CMD_FILES";
	public static final String MSG_DESP_EXE_FILES =                "MSG_DESP_EXE_FILES";

	/**
	 * MSG_SASTORE, MSG_IQSTORE and MSG_TEMPSTORE run their words together; the page-size key
	 * MSG_IQ_PAGE uses an underscore.
	 */
	public static final String MSG_SASTORE =                       "MSG_SASTORE";
	public static final String MSG_IQSTORE =                       "MSG_IQSTORE";
	public static final String MSG_TEMPSTORE =                     "MSG_TEMPSTORE";
	public static final String MSG_IQ_PAGE =                       "MSG_IQ_PAGE"; // IQ Page Sizes

	public static final String MSG_EXECUTE =                       "MSG_EXECUTE"; //wizard page title

	/**
	 * MSG_TABLES, MSG_VIEWS and MSG_PROCS are plain plural keys, separate from the CNAME_ and
	 * DNAME_ keys for the same objects.
	 */
	public static final String MSG_TABLES =                        "MSG_TABLES";
	public static final String MSG_VIEWS =                         "MSG_VIEWS";
	public static final String MSG_PROCS =                         "MSG_PROCS";
	public static final String MSG_GRANT_PERM =                    "MSG_GRANT_PERM";
	public static final String MSG_ALL_COLUMNS =                   "MSG_ALL_COLUMNS";
	public static final String MSG_COL_PERMS =                     "MSG_COL_PERMS";

	/**
	 * MSG_JAVA_CLASS has no _TYPE suffix while MSG_JAR_TYPE and MSG_PACKAGE_TYPE do; a search on
	 * _TYPE misses the java class key.
	 */
	public static final String MSG_ADD_JAVA =                      "MSG_ADD_JAVA";
	public static final String MSG_JAVA_CLASS =                    "MSG_JAVA_CLASS";
	public static final String MSG_UPDATE_JAVA_CLASS =             "MSG_UPDATE_JAVA_CLASS";
	public static final String MSG_JAR_TYPE =                      "MSG_JAR_TYPE";
	public static final String MSG_UPDATE_JAR =                    "MSG_UPDATE_JAR";
	public static final String MSG_PACKAGE_TYPE =                  "MSG_PACKAGE_TYPE";
	public static final String MSG_BROWSE =                        "MSG_BROWSE";
	public static final String MSG_ADD_JAVA_OBJ_WIZ_TITLE =        "MSG_ADD_JAVA_OBJ_WIZ_TITLE";
	/**
	 * Java object wizard pages run PAGE1 to PAGE5 with no gaps.
	 */
	public static final String MSG_JAVA_OBJ_WIZ_PAGE1 =            "MSG_JAVA_OBJ_WIZ_PAGE1";
	public static final String MSG_JAVA_OBJ_WIZ_PAGE2 =            "MSG_JAVA_OBJ_WIZ_PAGE2";
	public static final String MSG_JAVA_OBJ_WIZ_PAGE3 =            "MSG_JAVA_OBJ_WIZ_PAGE3";
	public static final String MSG_JAVA_OBJ_WIZ_PAGE4 =            "MSG_JAVA_OBJ_WIZ_PAGE4";
	public static final String MSG_JAVA_OBJ_WIZ_PAGE5 =            "MSG_JAVA_OBJ_WIZ_PAGE5";
	public static final String MSG_SELECT_JAR_CLASSES =            "MSG_SELECT_JAR_CLASSES";

	public static final String MSG_INST_JAVA =                     "MSG_INST_JAVA";

	/**
	 * Backup wizard pages run PAGE1 to PAGE8, the longest page run apart from the create-database
	 * wizard.
	 */
	public static final String MSG_BACKUP_WIZ_TITLE =              "MSG_BACKUP_WIZ_TITLE";
	public static final String MSG_BACKUP_WIZ_PAGE1 =              "MSG_BACKUP_WIZ_PAGE1";
	public static final String MSG_BACKUP_WIZ_PAGE2 =              "MSG_BACKUP_WIZ_PAGE2";
	public static final String MSG_BACKUP_WIZ_PAGE3 =              "MSG_BACKUP_WIZ_PAGE3";
	public static final String MSG_BACKUP_WIZ_PAGE4 =              "MSG_BACKUP_WIZ_PAGE4";
	public static final String MSG_BACKUP_WIZ_PAGE5 =              "MSG_BACKUP_WIZ_PAGE5";
	public static final String MSG_BACKUP_WIZ_PAGE6 =              "MSG_BACKUP_WIZ_PAGE6";
	public static final String MSG_BACKUP_WIZ_PAGE7 =              "MSG_BACKUP_WIZ_PAGE7";
	public static final String MSG_BACKUP_WIZ_PAGE8 =              "MSG_BACKUP_WIZ_PAGE8";

	/**
	 * Restore keys follow the same plan as backup: an action key, a title key, then PAGE1 to
	 * PAGE5.
	 */
	public static final String MSG_RESTORE_DB =                    "MSG_RESTORE_DB";
	public static final String MSG_RESTORE_WIZ_TITLE =             "MSG_RESTORE_WIZ_TITLE";
	public static final String MSG_RESTORE_WIZ_PAGE1 =             "MSG_RESTORE_WIZ_PAGE1";
	public static final String MSG_RESTORE_WIZ_PAGE2 =             "MSG_RESTORE_WIZ_PAGE2";
	public static final String MSG_RESTORE_WIZ_PAGE3 =             "MSG_RESTORE_WIZ_PAGE3";
	public static final String MSG_RESTORE_WIZ_PAGE4 =             "MSG_RESTORE_WIZ_PAGE4";
	public static final String MSG_RESTORE_WIZ_PAGE5 =             "MSG_RESTORE_WIZ_PAGE5";

	/**
	 * MSG_DB_TYPE and MSG_IQ_DB_TYPE are two keys; the create-database title and pages follow.
	 */
	public static final String MSG_DB_TYPE =                       "MSG_DB_TYPE";
	public static final String MSG_IQ_DB_TYPE =                    "MSG_IQ_DB_TYPE";
	public static final String MSG_CREATE_DB =                     "MSG_CREATE_DB";
	public static final String MSG_CREATE_DB_WIZ_TITLE =           "MSG_CREATE_DB_WIZ_TITLE";
	public static final String MSG_DB_WIZ_PAGE1 =                  "MSG_DB_WIZ_PAGE1";
	public static final String MSG_DB_WIZ_PAGE2 =                  "MSG_DB_WIZ_PAGE2";
	public static final String MSG_DB_WIZ_PAGE3 =                  "MSG_DB_WIZ_PAGE3";
	public static final String MSG_DB_WIZ_PAGE4 =                  "MSG_DB_WIZ_PAGE4";
	public static final String MSG_DB_WIZ_PAGE5 =                  "MSG_DB_WIZ_PAGE5";
	public static final String MSG_DB_WIZ_PAGE6 =                  "MSG_DB_WIZ_PAGE6";
	public static final String MSG_DB_WIZ_PAGE7 =                  "MSG_DB_WIZ_PAGE7";
	public static final String MSG_DB_WIZ_PAGE8 =                  "MSG_DB_WIZ_PAGE8";
	/**
	 * For pages 9 to 11 the value inserts IQ after DB, so the entry for MSG_DB_WIZ_PAGE9 is found
	 * under MSG_DB_IQ_WIZ_PAGE9, not under its field name; pages 1 to 8 keep the plain form.
	 */
	public static final String MSG_DB_WIZ_PAGE9 =                  "MSG_DB_IQ_WIZ_PAGE9";			//Page 9  of the Create Database Wizard
	public static final String MSG_DB_WIZ_PAGE10 =                 "MSG_DB_IQ_WIZ_PAGE10";			//Page 10 of the Create Database Wizard
	public static final String MSG_DB_WIZ_PAGE11 =                 "MSG_DB_IQ_WIZ_PAGE11";			//Page 11 of the Create Database Wizard

	/**
	 * A single connection-page key with no page number; no other wizard key here shares its stem.
	 */
	public static final String MSG_WIZ_CONN_PAGE =                 "MSG_WIZ_CONN_PAGE";

	/**
	 * Write-file keys follow the wizard plan of action key, _WIZ_DESP, _WIZ_TITLE and numbered
	 * pages, here PAGE1 to PAGE5.
	 */
	public static final String MSG_CREATE_WRITEFILE =              "MSG_CREATE_WRITEFILE";
	public static final String MSG_WRITEFILE_WIZ_DESP =            "MSG_WRITEFILE_WIZ_DESP";
	public static final String MSG_WRITEFILE_WIZ_TITLE =           "MSG_WRITEFILE_WIZ_TITLE";
	public static final String MSG_WRITEFILE_WIZ_PAGE1 =           "MSG_WRITEFILE_WIZ_PAGE1";
	public static final String MSG_WRITEFILE_WIZ_PAGE2 =           "MSG_WRITEFILE_WIZ_PAGE2";
	public static final String MSG_WRITEFILE_WIZ_PAGE3 =           "MSG_WRITEFILE_WIZ_PAGE3";
	public static final String MSG_WRITEFILE_WIZ_PAGE4 =           "MSG_WRITEFILE_WIZ_PAGE4";
	public static final String MSG_WRITEFILE_WIZ_PAGE5 =           "MSG_WRITEFILE_WIZ_PAGE5";

	/**
	 * Collation keys follow the same plan, with PAGE1 to PAGE4; note IMG_COLLATE_WIZ uses COLLATE,
	 * not COLLATION.
	 */
	public static final String MSG_CREATE_COLLATION =              "MSG_CREATE_COLLATION";
	public static final String MSG_COLLATION_WIZ_DESP =            "MSG_COLLATION_WIZ_DESP";
	public static final String MSG_COLLATION_WIZ_TITLE =           "MSG_COLLATION_WIZ_TITLE";
	public static final String MSG_COLLATION_WIZ_PAGE1 =           "MSG_COLLATION_WIZ_PAGE1";
	public static final String MSG_COLLATION_WIZ_PAGE2 =           "MSG_COLLATION_WIZ_PAGE2";
	public static final String MSG_COLLATION_WIZ_PAGE3 =           "MSG_COLLATION_WIZ_PAGE3";
	public static final String MSG_COLLATION_WIZ_PAGE4 =           "MSG_COLLATION_WIZ_PAGE4";

	/**
	 * Erase keys use the same plan with three pages, as do the compress and uncompress keys below.
	 */
	public static final String MSG_ERASE_DATABASE =                "MSG_ERASE_DATABASE";
	public static final String MSG_ERASE_WIZ_DESP =                "MSG_ERASE_WIZ_DESP";
	public static final String MSG_ERASE_WIZ_TITLE =               "MSG_ERASE_WIZ_TITLE";
	public static final String MSG_ERASE_WIZ_PAGE1 =               "MSG_ERASE_WIZ_PAGE1";
	public static final String MSG_ERASE_WIZ_PAGE2 =               "MSG_ERASE_WIZ_PAGE2";
	public static final String MSG_ERASE_WIZ_PAGE3 =               "MSG_ERASE_WIZ_PAGE3";

	/**
	 * Compress keys: action, description, title and PAGE1 to PAGE3.
	 */
	public static final String MSG_COMPRESS_DATABASE =             "MSG_COMPRESS_DATABASE";
	public static final String MSG_COMPRESS_WIZ_DESP =             "MSG_COMPRESS_WIZ_DESP";
	public static final String MSG_COMPRESS_WIZ_TITLE =            "MSG_COMPRESS_WIZ_TITLE";
	public static final String MSG_COMPRESS_WIZ_PAGE1 =            "MSG_COMPRESS_WIZ_PAGE1";
	public static final String MSG_COMPRESS_WIZ_PAGE2 =            "MSG_COMPRESS_WIZ_PAGE2";
	public static final String MSG_COMPRESS_WIZ_PAGE3 =            "MSG_COMPRESS_WIZ_PAGE3";

	//Uncompression Interns
	public static final String MSG_UNCOMP_DATABASE =               "MSG_UNCOMP_DATABASE";
	/**
	 * Uncompress keys shorten the word to UNCOMP throughout, matching IMG_UNCOMP_WIZ.
	 */
	public static final String MSG_UNCOMP_WIZ_DESP =               "MSG_UNCOMP_WIZ_DESP";
	public static final String MSG_UNCOMP_WIZ_TITLE =              "MSG_UNCOMP_WIZ_TITLE";
	public static final String MSG_UNCOMP_WIZ_PAGE1 =              "MSG_UNCOMP_WIZ_PAGE1";
	public static final String MSG_UNCOMP_WIZ_PAGE2 =              "MSG_UNCOMP_WIZ_PAGE2";
	public static final String MSG_UNCOMP_WIZ_PAGE3 =              "MSG_UNCOMP_WIZ_PAGE3";

	/**
	 * File and folder dialog keys; MSG_OPEN_DATABASE and MSG_OPEN_SQL_FILE open, MSG_FIND_COL_FILE
	 * and MSG_FIND_LOG_FILE find.
	 */
	public static final String MSG_OPEN_DATABASE =                 "MSG_OPEN_DATABASE";
	public static final String MSG_OPEN_SQL_FILE =                 "MSG_OPEN_SQL_FILE";
	public static final String MSG_FIND_COL_FILE =                 "MSG_FIND_COL_FILE";
	public static final String MSG_FIND_LOG_FILE =                 "MSG_FIND_LOG_FILE";
	public static final String MSG_BROWSE_FOR_FOLDER =             "MSG_BROWSE_FOR_FOLDER";

	/**
	 * Extract and unload keys share a plan: action key, _WIZ_DESP and _WIZ_TITLE.
	 */
	public static final String MSG_EXTRACT_DB =                    "MSG_EXTRACT_DB";
	public static final String MSG_EXTRACT_DB_WIZ_DESP =           "MSG_EXTRACT_DB_WIZ_DESP";
	public static final String MSG_EXTRACT_DB_WIZ_TITLE =          "MSG_EXTRACT_DB_WIZ_TITLE";
	public static final String MSG_UNLOAD_DB =                     "MSG_UNLOAD_DB";
	/**
	 * The field name ends in DESP, but the value ends in DESC, so the entry is found under
	 * MSG_UNLOAD_DB_WIZ_DESC; the extract key above keeps DESP in both.
	 */
	public static final String MSG_UNLOAD_DB_WIZ_DESP =            "MSG_UNLOAD_DB_WIZ_DESC";
	public static final String MSG_UNLOAD_DB_WIZ_TITLE =           "MSG_UNLOAD_DB_WIZ_TITLE";

	/**
	 * The shared unload and extract pages are split by a letter after PAGE, C, X or U, with
	 * numbers after it; the letters are kept as written in each value.
	 */
	public static final String MSG_UNL_EXT_WIZ_UNL_PAGEC1 =        "MSG_UNL_EXT_WIZ_UNL_PAGEC1";
	public static final String MSG_UNL_EXT_WIZ_EXT_PAGEC1 =        "MSG_UNL_EXT_WIZ_EXT_PAGEC1";
	public static final String MSG_UNL_EXT_WIZ_PAGEC2     =        "MSG_UNL_EXT_WIZ_PAGEC2";
	public static final String MSG_UNL_EXT_WIZ_PAGEC3     =        "MSG_UNL_EXT_WIZ_PAGEC3";
	public static final String MSG_UNL_EXT_WIZ_PAGEC4     =        "MSG_UNL_EXT_WIZ_PAGEC4";

	/**
	 * The X pages run 1 to 3 and then PAGEXLAST, the U pages have PAGEU1 and PAGEULAST; LAST takes
	 * the place of a number in those names.
	 */
	public static final String MSG_UNL_EXT_WIZ_PAGEX1	  =        "MSG_UNL_EXT_WIZ_PAGEX1";
	public static final String MSG_UNL_EXT_WIZ_PAGEX2	  =        "MSG_UNL_EXT_WIZ_PAGEX2";
	public static final String MSG_UNL_EXT_WIZ_PAGEX3	  =        "MSG_UNL_EXT_WIZ_PAGEX3";
	public static final String MSG_UNL_EXT_WIZ_PAGEXLAST = 	   "MSG_UNL_EXT_WIZ_PAGEXLAST";

	public static final String MSG_UNL_EXT_WIZ_PAGEU1     =        "MSG_UNL_EXT_WIZ_PAGEU1";
	public static final String MSG_UNL_EXT_WIZ_PAGEULAST =         "MSG_UNL_EXT_WIZ_PAGEULAST";

	/**
	 * Welcome and next-page keys come in UNL and EXT pairs, followed by two single keys,
	 * TXT_UNLOAD and RELOADFILE.
	 */
	public static final String MSG_UNL_EXT_WIZ_UNL_WELCOME =       "MSG_UNL_EXT_WIZ_UNL_WELCOME";
	public static final String MSG_UNL_EXT_WIZ_EXT_WELCOME =       "MSG_UNL_EXT_WIZ_EXT_WELCOME";
	public static final String MSG_UNL_EXT_WIZ_UNL_NEXTPAGE =      "MSG_UNL_EXT_WIZ_UNL_NEXTPAGE";
	public static final String MSG_UNL_EXT_WIZ_EXT_NEXTPAGE =      "MSG_UNL_EXT_WIZ_EXT_NEXTPAGE";
	public static final String MSG_UNL_EXT_WIZ_TXT_UNLOAD =        "MSG_UNL_EXT_WIZ_TXT_UNLOAD";
	public static final String MSG_UNL_EXT_WIZ_RELOADFILE =        "MSG_UNL_EXT_WIZ_RELOADFILE";

	/**
	 * Validation keys use VALID, matching IMG_VALID_WIZ and CONTEXT_MENU_VALIDATE_TEXT's stem only
	 * in part.
	 */
	public static final String MSG_VALID_DATABASE =                "MSG_VALID_DATABASE";
	public static final String MSG_VALID_WIZ_DESP =                "MSG_VALID_WIZ_DESP";
	public static final String MSG_VALID_WIZ_TITLE =               "MSG_VALID_WIZ_TITLE";
	public static final String MSG_VALID_WIZ_PAGE1 =               "MSG_VALID_WIZ_PAGE1";
	public static final String MSG_VALID_WIZ_PAGE2 =               "MSG_VALID_WIZ_PAGE2";
	public static final String MSG_VALID_WIZ_PAGE3 =               "MSG_VALID_WIZ_PAGE3";

	/**
	 * The start-server keys shorten SERVER to SRV after the action key, as in
	 * MSG_START_SRV_WIZ_TITLE.
	 */
	public static final String MSG_START_SERVER =                  "MSG_START_SERVER";
	public static final String MSG_START_SRV_WIZ_DESP =            "MSG_START_SRV_WIZ_DESP";
	public static final String MSG_START_SRV_WIZ_TITLE =           "MSG_START_SRV_WIZ_TITLE";
	public static final String MSG_START_SRV_WIZ_PAGE1 =           "MSG_START_SRV_WIZ_PAGE1";
	public static final String MSG_START_SRV_WIZ_PAGE2 =           "MSG_START_SRV_WIZ_PAGE2";
	public static final String MSG_START_SRV_WIZ_PAGE3 =           "MSG_START_SRV_WIZ_PAGE3";

	/**
	 * Translate-log pages run PAGE1 to PAGE6.
	 */
	public static final String MSG_TRANSLATE_LOG =                 "MSG_TRANSLATE_LOG";
	public static final String MSG_TRANSLATE_LOG_WIZ_DESP =        "MSG_TRANSLATE_LOG_WIZ_DESP";
	public static final String MSG_TRANSLATE_LOG_WIZ_TITLE =       "MSG_TRANSLATE_LOG_WIZ_TITLE";
	public static final String MSG_TRANSLATE_LOG_WIZ_PAGE1 =       "MSG_TRANSLATE_LOG_WIZ_PAGE1";
	public static final String MSG_TRANSLATE_LOG_WIZ_PAGE2 =       "MSG_TRANSLATE_LOG_WIZ_PAGE2";
	public static final String MSG_TRANSLATE_LOG_WIZ_PAGE3 =       "MSG_TRANSLATE_LOG_WIZ_PAGE3";
	public static final String MSG_TRANSLATE_LOG_WIZ_PAGE4 =       "MSG_TRANSLATE_LOG_WIZ_PAGE4";
	public static final String MSG_TRANSLATE_LOG_WIZ_PAGE5 =       "MSG_TRANSLATE_LOG_WIZ_PAGE5";
	public static final String MSG_TRANSLATE_LOG_WIZ_PAGE6 =       "MSG_TRANSLATE_LOG_WIZ_PAGE6";

	/**
	 * Change-log pages run PAGE1 to PAGE7.
	 */
	public static final String MSG_CHANGE_LOG =                    "MSG_CHANGE_LOG";
	public static final String MSG_CHANGE_LOG_WIZ_DESP =           "MSG_CHANGE_LOG_WIZ_DESP";
	public static final String MSG_CHANGE_LOG_WIZ_TITLE =          "MSG_CHANGE_LOG_WIZ_TITLE";
	public static final String MSG_CHANGE_LOG_WIZ_PAGE1 =          "MSG_CHANGE_LOG_WIZ_PAGE1";
	public static final String MSG_CHANGE_LOG_WIZ_PAGE2 =          "MSG_CHANGE_LOG_WIZ_PAGE2";
	public static final String MSG_CHANGE_LOG_WIZ_PAGE3 =          "MSG_CHANGE_LOG_WIZ_PAGE3";
	public static final String MSG_CHANGE_LOG_WIZ_PAGE4 =          "MSG_CHANGE_LOG_WIZ_PAGE4";
	public static final String MSG_CHANGE_LOG_WIZ_PAGE5 =          "MSG_CHANGE_LOG_WIZ_PAGE5";
	public static final String MSG_CHANGE_LOG_WIZ_PAGE6 =          "MSG_CHANGE_LOG_WIZ_PAGE6";
	public static final String MSG_CHANGE_LOG_WIZ_PAGE7 =          "MSG_CHANGE_LOG_WIZ_PAGE7";

	/**
	 * Upgrade keys add MSG_UPGRADE_WIZ_NEW_DESC beside the usual _DESP key; NEW_DESC uses DESC,
	 * not DESP.
	 */
	public static final String MSG_UPGRADE_DB =                    "MSG_UPGRADE_DB";
	public static final String MSG_UPGRADE_WIZ_DESP =              "MSG_UPGRADE_WIZ_DESP";
	public static final String MSG_UPGRADE_WIZ_TITLE =             "MSG_UPGRADE_WIZ_TITLE";
	public static final String MSG_UPGRADE_WIZ_NEW_DESC =          "MSG_UPGRADE_WIZ_NEW_DESC";
	public static final String MSG_UPGRADE_WIZ_PAGE1 =             "MSG_UPGRADE_WIZ_PAGE1";
	public static final String MSG_UPGRADE_WIZ_PAGE2 =             "MSG_UPGRADE_WIZ_PAGE2";
	public static final String MSG_UPGRADE_WIZ_PAGE3 =             "MSG_UPGRADE_WIZ_PAGE3";
	public static final String MSG_UPGRADE_WIZ_PAGE4 =             "MSG_UPGRADE_WIZ_PAGE4";

	public static final String MSG_TOOL_WINDOW_TITLE =             "MSG_TOOL_WINDOW_TITLE";
	public static final String MSG_TOOL_WINDOW_COMPLETE =          "MSG_TOOL_WINDOW_COMPLETE";

	/**
	 * Differs from OPT_OPTIONS_TITLE in the options-dialog group by prefix, so the two titles are
	 * separate entries; MSG_OPTIONS_TITLE_USER adds _USER to this one.
	 */
	public static final String MSG_OPTIONS_TITLE =                 "MSG_OPTIONS_TITLE";
	public static final String MSG_OPTIONS_TITLE_USER =            "MSG_OPTIONS_TITLE_USER";
	public static final String MSG_OPTION =                        "MSG_OPTION";
	public static final String MSG_SETTING =                       "MSG_SETTING";

	/**
	 * Option-category keys end in _OPTIONS, DB, COMP, REP, IQ and ALL; MSG_NEW_OPTION is singular.
	 */
	public static final String MSG_CONTAINS =                      "MSG_CONTAINS";
	public static final String MSG_PUBLIC =                        "MSG_PUBLIC";
	public static final String MSG_DB_OPTIONS =                    "MSG_DB_OPTIONS";
	public static final String MSG_COMP_OPTIONS =                  "MSG_COMP_OPTIONS";
	public static final String MSG_REP_OPTIONS =                   "MSG_REP_OPTIONS";
	public static final String MSG_IQ_OPTIONS =                    "MSG_IQ_OPTIONS";
	public static final String MSG_ALL_OPTIONS =                   "MSG_ALL_OPTIONS";
	public static final String MSG_NEW_OPTION =                    "MSG_NEW_OPTION";

	/**
	 * Connected-user keys use CONNUSER, singular and joined, while CNAME_CONN_USERS uses the
	 * plural with an underscore.
	 */
	public static final String MSG_CONNECTION_ID =                 "MSG_CONNECTION_ID";
	public static final String MSG_NODE_ADDRESS =                  "MSG_NODE_ADDRESS";
	public static final String MSG_CONNUSER_TYPE =                 "MSG_CONNUSER_TYPE";
	public static final String MSG_PUBLISHER_TYPE =                "MSG_PUBLISHER_TYPE";
	public static final String MSG_PUBLISHER =                     "MSG_PUBLISHER";
	public static final String MSG_CHOOSE_PUBLISHER_TITLE =        "MSG_CHOOSE_PUBLISHER_TITLE";
	public static final String MSG_SET_PUBLISHER =                 "MSG_SET_PUBLISHER";

	/**
	 * Publication keys follow the wizard plan, with PAGE1 to PAGE3; MSG_PUBLICATIONS is the plural
	 * key beside them.
	 */
	public static final String MSG_PUBLICATION_TYPE =              "MSG_PUBLICATION_TYPE";
	public static final String MSG_PUBLICATIONS =                  "MSG_PUBLICATIONS";
	public static final String MSG_ADD_PUBLICATION =               "MSG_ADD_PUBLICATION";
	public static final String MSG_PUBLICATION_WIZ_TITLE =         "MSG_PUBLICATION_WIZ_TITLE";
	public static final String MSG_PUBLICATION_WIZ_PAGE1 =         "MSG_PUBLICATION_WIZ_PAGE1";
	public static final String MSG_PUBLICATION_WIZ_PAGE2 =         "MSG_PUBLICATION_WIZ_PAGE2";
	public static final String MSG_PUBLICATION_WIZ_PAGE3 =         "MSG_PUBLICATION_WIZ_PAGE3";

	/**
	 * Article keys: type, add, new and table, then MSG_WHICH_TABLE, which has no ARTICLE part.
	 */
	public static final String MSG_ARTICLE_TYPE =                  "MSG_ARTICLE_TYPE";
	public static final String MSG_ADD_ARTICLE =                   "MSG_ADD_ARTICLE";
	public static final String MSG_NEW_ARTICLE =                   "MSG_NEW_ARTICLE";
	public static final String MSG_ARTICLE_TABLE =                 "MSG_ARTICLE_TABLE";
	public static final String MSG_WHICH_TABLE =                   "MSG_WHICH_TABLE";

	public static final String MSG_SUBSCRIBE_FOR_USER_TITLE =      "MSG_SUBSCRIBE_FOR_USER_TITLE";
	public static final String MSG_SUBSCRIBE_TO_PUB_TITLE =        "MSG_SUBSCRIBE_TO_PUB_TITLE";
	public static final String MSG_ADVANCED_REMOTE_TITLE =         "MSG_ADVANCED_REMOTE_TITLE";

	/**
	 * Consolidated and remote keys mirror each other: USER_TYPE, USER, GROUP_TYPE and GROUP for
	 * each side, with one extra key, MSG_REMOTE_USER_GROUP.
	 */
	public static final String MSG_CONSOLIDATED_USER_TYPE =        "MSG_CONSOLIDATED_USER_TYPE";
	public static final String MSG_CONSOLIDATED_USER =             "MSG_CONSOLIDATED_USER";
	public static final String MSG_CONSOLIDATED_GROUP_TYPE =       "MSG_CONSOLIDATED_GROUP_TYPE";
	public static final String MSG_CONSOLIDATED_GROUP =            "MSG_CONSOLIDATED_GROUP";
	public static final String MSG_REMOTE_USER_TYPE =              "MSG_REMOTE_USER_TYPE";
	public static final String MSG_REMOTE_USER =                   "MSG_REMOTE_USER";
	public static final String MSG_REMOTE_GROUP_TYPE =             "MSG_REMOTE_GROUP_TYPE";
	public static final String MSG_REMOTE_GROUP =                  "MSG_REMOTE_GROUP";
	public static final String MSG_REMOTE_USER_GROUP =             "MSG_REMOTE_USER_GROUP";

	/**
	 * After NOT_STARTED and STARTED the keys form two parallel runs, sent and received: TIME, LOG,
	 * CONFIRM, then a count and a re-count.
	 */
	public static final String MSG_NOT_STARTED =                   "MSG_NOT_STARTED";
	public static final String MSG_STARTED =                       "MSG_STARTED";
	public static final String MSG_TIME_SENT =                     "MSG_TIME_SENT";
	public static final String MSG_LOG_SENT =                      "MSG_LOG_SENT";
	public static final String MSG_CONFIRM_SENT =                  "MSG_CONFIRM_SENT";
	public static final String MSG_SEND_COUNT =                    "MSG_SEND_COUNT";
	public static final String MSG_RESEND_COUNT =                  "MSG_RESEND_COUNT";
	public static final String MSG_TIME_RECEIVED =                 "MSG_TIME_RECEIVED";
	public static final String MSG_LOG_RECEIVED =                  "MSG_LOG_RECEIVED";
	public static final String MSG_CONFIRM_RECEIVED =              "MSG_CONFIRM_RECEIVED";
	public static final String MSG_RECEIVE_COUNT =                 "MSG_RECEIVE_COUNT";
	public static final String MSG_RERECEIVE_COUNT =               "MSG_RERECEIVE_COUNT";

	/**
	 * Remote-user wizard pages run PAGE1 to PAGE5.
	 */
	public static final String MSG_ADD_REMOTE_USER =                "MSG_ADD_REMOTE_USER";
	public static final String MSG_REMOTE_USER_WIZ_TITLE =          "MSG_REMOTE_USER_WIZ_TITLE";
	public static final String MSG_REMOTE_USER_WIZ_PAGE1 =          "MSG_REMOTE_USER_WIZ_PAGE1";
	public static final String MSG_REMOTE_USER_WIZ_PAGE2 =          "MSG_REMOTE_USER_WIZ_PAGE2";
	public static final String MSG_REMOTE_USER_WIZ_PAGE3 =          "MSG_REMOTE_USER_WIZ_PAGE3";
	public static final String MSG_REMOTE_USER_WIZ_PAGE4 =          "MSG_REMOTE_USER_WIZ_PAGE4";
	public static final String MSG_REMOTE_USER_WIZ_PAGE5 =          "MSG_REMOTE_USER_WIZ_PAGE5";

	/**
	 * Message-type keys: type, add and new, matching the image set IMG_ADD_MESSAGE_TYPE and
	 * IMG_MESSAGE_TYPE.
	 */
	public static final String MSG_MESSAGE_TYPE_TYPE =              "MSG_MESSAGE_TYPE_TYPE";
	public static final String MSG_ADD_MESSAGE_TYPE =               "MSG_ADD_MESSAGE_TYPE";
	public static final String MSG_NEW_MESSAGE_TYPE =               "MSG_NEW_MESSAGE_TYPE";

	/**
	 * A single text and hint pair, both numbered 1; no second pair exists.
	 */
	public static final String MSG_HELP_MENU_TEXT1 =               "MSG_HELP_MENU_TEXT1";
	public static final String MSG_HELP_MENU_HINT1 =               "MSG_HELP_MENU_HINT1";

	public static final String MSG_REMOTE_SERVER_TYPE=             "MSG_REMOTE_SERVER_TYPE";
	public static final String MSG_ADD_REMOTE_SERVER =             "MSG_ADD_REMOTE_SERVER";
	/**
	 * These values drop the WIZ that the field names carry, so MSG_REMOTE_SERVER_WIZ_TITLE is
	 * found under MSG_REMOTE_SERVER_TITLE and each page under MSG_REMOTE_SERVER_PAGEn; the type
	 * and add keys above keep their names.
	 */
	public static final String MSG_REMOTE_SERVER_WIZ_TITLE =       "MSG_REMOTE_SERVER_TITLE";
	public static final String MSG_REMOTE_SERVER_WIZ_PAGE1 =       "MSG_REMOTE_SERVER_PAGE1";
	public static final String MSG_REMOTE_SERVER_WIZ_PAGE2 =       "MSG_REMOTE_SERVER_PAGE2";
	public static final String MSG_REMOTE_SERVER_WIZ_PAGE3 =       "MSG_REMOTE_SERVER_PAGE3";
	public static final String MSG_REMOTE_SERVER_WIZ_PAGE4 =       "MSG_REMOTE_SERVER_PAGE4";
	public static final String MSG_REMOTE_SERVER_WIZ_PAGE5 =       "MSG_REMOTE_SERVER_PAGE5";
	public static final String MSG_REMOTE_SERVER_WIZ_PAGE6 =       "MSG_REMOTE_SERVER_PAGE6";

	/**
	 * Server-kind keys run from MSG_ODBC to MSG_GENERIC_SERVER; each is a separate entry, and
	 * nothing here maps them to any number or class.
	 */
	public static final String MSG_ODBC =                          "MSG_ODBC";
	public static final String MSG_JDBC 					 	   =   "MSG_JDBC";
	public static final String MSG_SYBASE_ASA =                    "MSG_SYBASE_ASA";
	public static final String MSG_SYBASE_ASE =                    "MSG_SYBASE_ASE";
	public static final String MSG_IBM_DB2 =                       "MSG_IBM_DB2";
	public static final String MSG_ORACLE_DB =                     "MSG_ORACLE_DB";
	public static final String MSG_MS_SQL_SERVER =                 "MSG_MS_SQL_SERVER";
	public static final String MSG_GENERIC_SERVER =                "MSG_GENERIC_SERVER";

	/**
	 * External-login keys: add, plural, singular and local user; MSG_EXTERNAL_LOGINS_LABEL and
	 * MSG_LOCAL_USER_LABEL near the end are separate keys.
	 */
	public static final String MSG_ADD_EXTERNAL_LOGIN =             "MSG_ADD_EXTERNAL_LOGIN";
	public static final String MSG_EXTERNAL_LOGINS =              	"MSG_EXTERNAL_LOGINS";
	public static final String MSG_EXTERNAL_LOGIN =                 "MSG_EXTERNAL_LOGIN";
	public static final String MSG_LOCAL_USER =                 	"MSG_LOCAL_USER";
    /**
     * Proxy table keys follow the wizard plan with PAGE1 to PAGE4; MSG_FILTER_OBJECTS_TITLE sits
     * with them but has no PROXY part.
     */
    public static final String MSG_PROXY_TABLES   =               	"MSG_PROXY_TABLES";
    public static final String MSG_PROXY_TABLE_TYPE =             	"MSG_PROXY_TABLE_TYPE";
    public static final String MSG_ADD_PROXY_TABLE =              	"MSG_ADD_PROXY_TABLE";
    public static final String MSG_PROXY_TABLE_WIZ_TITLE =        	"MSG_PROXY_TABLE_WIZ_TITLE";
    public static final String MSG_PROXY_TABLE_WIZ_PAGE1 =        	"MSG_PROXY_TABLE_WIZ_PAGE1";
    public static final String MSG_PROXY_TABLE_WIZ_PAGE2 =        	"MSG_PROXY_TABLE_WIZ_PAGE2";
    public static final String MSG_PROXY_TABLE_WIZ_PAGE3 =        	"MSG_PROXY_TABLE_WIZ_PAGE3";
    public static final String MSG_PROXY_TABLE_WIZ_PAGE4 =        	"MSG_PROXY_TABLE_WIZ_PAGE4";
    public static final String MSG_FILTER_OBJECTS_TITLE =        	"MSG_FILTER_OBJECTS_TITLE";

	/**
	 * A combined table-or-proxy-table type key, separate from MSG_TABLE_TYPE and
	 * MSG_PROXY_TABLE_TYPE.
	 */
	public static final String MSG_TABLE_OR_PROXY_TABLE_TYPE =   "MSG_TABLE_OR_PROXY_TABLE_TYPE";
	public static final String MSG_LOGIN_TYPE =                   "MSG_LOGIN_TYPE";

	/**
	 * Login wizard keys: add, title and PAGE1 and PAGE2.
	 */
	public static final String MSG_ADD_LOGIN =                    "MSG_ADD_LOGIN";
	public static final String MSG_ADD_LOGIN_WIZ_TITLE =          "MSG_ADD_LOGIN_WIZ_TITLE";
	public static final String MSG_LOGIN_WIZ_PAGE1 =              "MSG_LOGIN_WIZ_PAGE1";
	public static final String MSG_LOGIN_WIZ_PAGE2 =              "MSG_LOGIN_WIZ_PAGE2";

	/**
	 * The tool keys come in pairs, a name and a _DESC, for DSEDIT, DBISQL, DEBUG and
	 * NT_SVC_REGISTRATION; these use DESC where the wizard keys use DESP. IMG_DBISQL and IMG_DEBUG
	 * exist, but there is no IMG_DSEDIT.
	 */
	public static final String MSG_DSEDIT =                        "MSG_DSEDIT";
	public static final String MSG_DSEDIT_DESC =                   "MSG_DSEDIT_DESC";

	public static final String MSG_DBISQL =                        "MSG_DBISQL";
	public static final String MSG_DBISQL_DESC =                   "MSG_DBISQL_DESC";

	public static final String MSG_DEBUG =						   "MSG_DEBUG";
	public static final String MSG_DEBUG_DESC =					   "MSG_DEBUG_DESC";

	public static final String MSG_NT_SVC_REGISTRATION =           "MSG_NT_SVC_REGISTRATION";
	public static final String MSG_NT_SVC_REGISTRATION_DESC =      "MSG_NT_SVC_REGISTRATION_DESC";

	/**
	 * Three start-mode keys, AUTOMATIC, MANUAL and DISABLED; MSG_SERVICE_DISABLED differs from
	 * ERR_SERVICE_DISABLED by prefix.
	 */
	public static final String MSG_SERVICE_AUTOMATIC =             "MSG_SERVICE_AUTOMATIC";
	public static final String MSG_SERVICE_MANUAL =                "MSG_SERVICE_MANUAL";
	public static final String MSG_SERVICE_DISABLED =              "MSG_SERVICE_DISABLED";

	/**
	 * Seven service-type keys from SERVER to SAMPLE; only SERVER, ENGINE, REMOTE, REP and SAMPLE
	 * have description keys below, and CLIENT and OPEN have none.
	 */
	public static final String MSG_SERVICE_SERVER_TYPE =           "MSG_SERVICE_SERVER_TYPE";
	public static final String MSG_SERVICE_CLIENT_TYPE =           "MSG_SERVICE_CLIENT_TYPE";
	public static final String MSG_SERVICE_ENGINE_TYPE =		   "MSG_SERVICE_ENGINE_TYPE";
	public static final String MSG_SERVICE_REMOTE_TYPE =           "MSG_SERVICE_REMOTE_TYPE";
	public static final String MSG_SERVICE_REP_TYPE    =           "MSG_SERVICE_REP_TYPE";
	public static final String MSG_SERVICE_OPEN_TYPE    =          "MSG_SERVICE_OPEN_TYPE";
	public static final String MSG_SERVICE_SAMPLE_TYPE    =        "MSG_SERVICE_SAMPLE_TYPE";

	/**
	 * Service state keys: stopped, pending and running states, then DELETE_PENDING and
	 * ALREADY_MARKED.
	 */
	public static final String MSG_SERVICE_STOPPED =               "MSG_SERVICE_STOPPED";
	public static final String MSG_SERVICE_START_PENDING =         "MSG_SERVICE_START_PENDING";
	public static final String MSG_SERVICE_STOP_PENDING =          "MSG_SERVICE_STOP_PENDING";
	public static final String MSG_SERVICE_RUNNING =               "MSG_SERVICE_RUNNING";
	public static final String MSG_SERVICE_CONTINUE_PENDING =      "MSG_SERVICE_CONTINUE_PENDING";
	public static final String MSG_SERVICE_PAUSE_PENDING =         "MSG_SERVICE_PAUSE_PENDING";
	public static final String MSG_SERVICE_PAUSED =                "MSG_SERVICE_PAUSED";
	public static final String MSG_SERVICE_DELETE_PENDING =        "MSG_SERVICE_DELETE_PENDING";
	public static final String MSG_SERVICE_ALREADY_MARKED =        "MSG_SERVICE_ALREADY_MARKED";

	/**
	 * Service wizard pages run PAGE1 to PAGE8, after the title key MSG_ADD_SERVICE_WIZ_TITLE.
	 */
	public static final String MSG_ADD_SERVICE_WIZ_TITLE =         "MSG_ADD_SERVICE_WIZ_TITLE";
	public static final String MSG_SERVICE_WIZ_PAGE1 =             "MSG_SERVICE_WIZ_PAGE1";
	public static final String MSG_SERVICE_WIZ_PAGE2 =             "MSG_SERVICE_WIZ_PAGE2";
	public static final String MSG_SERVICE_WIZ_PAGE3 =             "MSG_SERVICE_WIZ_PAGE3";
	public static final String MSG_SERVICE_WIZ_PAGE4 =             "MSG_SERVICE_WIZ_PAGE4";
	public static final String MSG_SERVICE_WIZ_PAGE5 =             "MSG_SERVICE_WIZ_PAGE5";
	public static final String MSG_SERVICE_WIZ_PAGE6 =             "MSG_SERVICE_WIZ_PAGE6";
	public static final String MSG_SERVICE_WIZ_PAGE7 =             "MSG_SERVICE_WIZ_PAGE7";
	public static final String MSG_SERVICE_WIZ_PAGE8 =             "MSG_SERVICE_WIZ_PAGE8";

	public static final String MSG_SERVICE_FIND_EXE_PATH =         "MSG_SERVICE_FIND_EXE_PATH";

	/**
	 * Description keys start unnumbered and continue from 2: MSG_SERVICE_SERVER_DESC, DESC2,
	 * DESC3. SERVER and ENGINE have three, REMOTE, REP and SAMPLE have two, and no DESC1 exists.
	 */
	public static final String MSG_SERVICE_SERVER_DESC =           "MSG_SERVICE_SERVER_DESC";
	public static final String MSG_SERVICE_SERVER_DESC2 =          "MSG_SERVICE_SERVER_DESC2";
	public static final String MSG_SERVICE_SERVER_DESC3 =          "MSG_SERVICE_SERVER_DESC3";

	public static final String MSG_SERVICE_ENGINE_DESC =           "MSG_SERVICE_ENGINE_DESC";
	public static final String MSG_SERVICE_ENGINE_DESC2 =          "MSG_SERVICE_ENGINE_DESC2";
	public static final String MSG_SERVICE_ENGINE_DESC3 =          "MSG_SERVICE_ENGINE_DESC3";
	public static final String MSG_SERVICE_REMOTE_DESC =           "MSG_SERVICE_REMOTE_DESC";
	public static final String MSG_SERVICE_REMOTE_DESC2 =          "MSG_SERVICE_REMOTE_DESC2";

	public static final String MSG_SERVICE_REP_DESC =              "MSG_SERVICE_REP_DESC";
	public static final String MSG_SERVICE_REP_DESC2 =             "MSG_SERVICE_REP_DESC2";
	public static final String MSG_SERVICE_SAMPLE_DESC =           "MSG_SERVICE_SAMPLE_DESC";
	public static final String MSG_SERVICE_SAMPLE_DESC2 =          "MSG_SERVICE_SAMPLE_DESC2";

	/**
	 * MSG_SERVICE_SHOULD_GRANT and MSG_SERVICE_CHECK_GRANT are separate from
	 * ERR_SERVICE_PROBLEM_GRANTING in the error group.
	 */
	public static final String MSG_SERVICE_SHOULD_GRANT =          "MSG_SERVICE_SHOULD_GRANT";
	public static final String MSG_SERVICE_CHECK_GRANT =           "MSG_SERVICE_CHECK_GRANT";

	/**
	 * Dependency keys: two add keys, one for groups and one for services, then MSG_LOOK_UP_GROUP.
	 */
	public static final String MSG_ADD_GROUP_TO_DEPS =             "MSG_ADD_GROUP_TO_DEPS";
	public static final String MSG_ADD_SERVICE_TO_DEPS =           "MSG_ADD_SERVICE_TO_DEPS";
	public static final String MSG_LOOK_UP_GROUP =                 "MSG_LOOK_UP_GROUP";

	public static final String MSG_CURRENT_GROUP_EXPLAIN =         "MSG_CURRENT_GROUP_EXPLAIN";
	public static final String MSG_DEPENDENCIES_EXPLAIN =          "MSG_DEPENDENCIES_EXPLAIN";

	/**
	 * Three text keys for page 1, numbered TEXT1 to TEXT3, with SERV as the stem.
	 */
	public static final String MSG_SERV_PAGE1_TEXT1 =              "MSG_SERV_PAGE1_TEXT1";
	public static final String MSG_SERV_PAGE1_TEXT2 =              "MSG_SERV_PAGE1_TEXT2";
	public static final String MSG_SERV_PAGE1_TEXT3 =              "MSG_SERV_PAGE1_TEXT3";

	/**
	 * Remote-procedure wizard pages run PAGE1 to PAGE4, followed by the add key
	 * MSG_ADD_REMOTE_PROC.
	 */
	public static final String MSG_REMOTE_PROC_WIZ_PAGE1 =          "MSG_REMOTE_PROC_WIZ_PAGE1";
	public static final String MSG_REMOTE_PROC_WIZ_PAGE2 =          "MSG_REMOTE_PROC_WIZ_PAGE2";
	public static final String MSG_REMOTE_PROC_WIZ_PAGE3 =          "MSG_REMOTE_PROC_WIZ_PAGE3";
	public static final String MSG_REMOTE_PROC_WIZ_PAGE4 =          "MSG_REMOTE_PROC_WIZ_PAGE4";
	public static final String MSG_ADD_REMOTE_PROC       =          "MSG_ADD_REMOTE_PROC";

	/**
	 * MSG_OWNER_TYPE and MSG_REMOTE_NAME, then MSG_LOCAL_NAME, are single keys with no wizard
	 * pages.
	 */
	public static final String MSG_OWNER_TYPE             =          "MSG_OWNER_TYPE";
	public static final String MSG_REMOTE_NAME            =          "MSG_REMOTE_NAME";

	public static final String MSG_LOCAL_NAME               = "MSG_LOCAL_NAME";

	/**
	 * Network and personal server keys are a pair; neither shares a value with the service keys
	 * above.
	 */
	public static final String MSG_NETWORK_SERVER =				   "MSG_NETWORK_SERVER";
	public static final String MSG_PERSONAL_SERVER =			   "MSG_PERSONAL_SERVER";
	
	/****************************************************************************
	 *
	 *    Error Message Resource Bundle Interns
	 *
	 ***************************************************************************/

	public static final String ERR_CONNECT_GENERIC =            "ERR_CONNECT_GENERIC";
	/**
	 * ERR_ keys mostly repeat their names as values, like the other groups; one exception follows
	 * a few lines down.
	 */
	public static final String ERR_ATTR_NOT_SETTABLE =          "ERR_ATTR_NOT_SETTABLE";
	public static final String ERR_BAD_METADATA =               "ERR_BAD_METADATA";
	public static final String ERR_BAD_ATTRIBUTE =              "ERR_BAD_ATTRIBUTE";
	public static final String ERR_BAD_SCRIPT =                 "ERR_BAD_SCRIPT";
	public static final String ERR_BAD_CREATE_STATEMENT =       "ERR_BAD_CREATE_STATEMENT";
	public static final String ERR_WRONG_PLUGIN =               "ERR_WRONG_PLUGIN";
	public static final String ERR_OLD_DATABASE =               "ERR_OLD_DATABASE";
	public static final String ERR_ALREADY_CONNECTED =          "ERR_ALREADY_CONNECTED";
    public static final String ERR_CANNOT_LOGON_TO_UTIL_DB =    "ERR_CANNOT_LOGON_TO_UTIL_DB";
    public static final String ERR_NO_DB_STARTED_ON_SRV =       "ERR_NO_DB_STARTED_ON_SRV";
    public static final String ERR_NO_SCJSERV =                 "ERR_NO_SCJSERV";
    public static final String ERR_CREATE_DUPLICATE =           "ERR_CREATE_DUPLICATE";
    public static final String ERR_NO_JCONNECT_PROCS =          "ERR_NO_JCONNECT_PROCS";
    /**
     * The field is ERR_MISSING_NAME, but the value starts with MSG_, so the entry is found under
     * MSG_MISSING_NAME; no field of that name exists in this interface.
     */
    public static final String ERR_MISSING_NAME =				"MSG_MISSING_NAME";
    public static final String ERR_DBS_FILE_EXISTS =            "ERR_DBS_FILE_EXISTS";
    public static final String ERR_NO_PKEY =			        "ERR_NO_PKEY";
    /**
     * ERR_BAD_NUMBER and ERR_NOT_VALID_INTEGER further down are separate keys with separate
     * values.
     */
    public static final String ERR_BAD_NUMBER =					"ERR_BAD_NUMBER";
	public static final String ERR_BAD_CHECK =                  "ERR_BAD_CHECK";
	/**
	 * ERR_PWD_CONFIRM and ERR_PASSWORD_NOT_CONFIRMED further down are two keys; one abbreviates
	 * PASSWORD and one does not.
	 */
	public static final String ERR_PWD_CONFIRM =                "ERR_PWD_CONFIRM";
	public static final String ERR_NEED_PASSWORD =              "ERR_NEED_PASSWORD";

	public static final String ERR_EXISTING_CONSTRAINT =        "ERR_EXISTING_CONSTRAINT";
	public static final String ERR_FILE_DNE =                   "ERR_FILE_DNE";
	public static final String ERR_SCALE_TOO_BIG =              "ERR_SCALE_TOO_BIG";
	public static final String ERR_INVALID_JAR_FILE =           "ERR_INVALID_JAR_FILE";
	public static final String ERR_INVALID_FILE_NAME =          "ERR_INVALID_FILE_NAME";
	public static final String ERR_INVALID_JOIN_CONS =          "ERR_INVALID_JOIN_CONS";
	public static final String ERR_EMPTY_TYPE_NAME =            "ERR_EMPTY_TYPE_NAME";

	/**
	 * Subscription errors: already subscribed, need subscribe-by value, no more tables, then
	 * ERR_INCLUDE_PRIMARY_KEY.
	 */
	public static final String ERR_ALREADY_SUBSCRIBED =         "ERR_ALREADY_SUBSCRIBED";
	public static final String ERR_NEED_SUBSCRIBE_BY_VALUE =    "ERR_NEED_SUBSCRIBE_BY_VALUE";
	public static final String ERR_NO_MORE_TABLE_TO_SUBSCRIBE = "ERR_NO_MORE_TABLE_TO_SUBSCRIBE";
	public static final String ERR_INCLUDE_PRIMARY_KEY =        "ERR_INCLUDE_PRIMARY_KEY";
	public static final String ERR_BAD_WHERE_CLAUSE =           "ERR_BAD_WHERE_CLAUSE";
	public static final String ERR_BAD_SUBSCRIBE_BY_CLAUSE =    "ERR_BAD_SUBSCRIBE_BY_CLAUSE";
	public static final String ERR_CLASS_EXISTS =               "ERR_CLASS_EXISTS";
	public static final String ERR_NO_CONNECTION =              "ERR_NO_CONNECTION";
	public static final String ERR_IQ_UNIQUE_COUNT_MISSING =    "ERR_IQ_UNIQUE_COUNT_MISSING";

	/**
	 * Remote-setup errors: publisher, remote user, publisher address and DBA user needed, then
	 * table and column checks.
	 */
	public static final String ERR_PUBLISHER_NEEDED =           "ERR_PUBLISHER_NEEDED";
	public static final String ERR_REMOTE_USER_NEEDED =         "ERR_REMOTE_USER_NEEDED";
	public static final String ERR_PUBLISHER_ADDRESS_NEEDED =   "ERR_PUBLISHER_ADDRESS_NEEDED";
	public static final String ERR_DBA_USER_NEEDED =            "ERR_DBA_USER_NEEDED";
	public static final String ERR_DB_HAS_NO_TABLES =           "ERR_DB_HAS_NO_TABLES";
	public static final String ERR_TABLE_HAS_NO_COLUMNS =       "ERR_TABLE_HAS_NO_COLUMNS";
	public static final String ERR_KEY_COLUMN_NOT_NULLABLE =    "ERR_KEY_COLUMN_NOT_NULLABLE";
	public static final String ERR_NO_REMOTE_SERVERS =			"ERR_NO_REMOTE_SERVERS";

	/**
	 * Utility and service errors begin here: ERR_EXEC_UTIL, ERR_NO_AGENT and ERR_SERVICE_EXISTS.
	 */
	public static final String ERR_EXEC_UTIL =                  "ERR_EXEC_UTIL";
	public static final String ERR_NO_AGENT =                   "ERR_NO_AGENT";
	public static final String ERR_SERVICE_EXISTS =             "ERR_SERVICE_EXISTS";
	public static final String ERR_PASSWORD_NOT_CONFIRMED =     "ERR_PASSWORD_NOT_CONFIRMED";
	public static final String ERR_EXE_DOESNT_EXIST =           "ERR_EXE_DOESNT_EXIST";

	/**
	 * Path and service lookup errors; ERR_INVALID_NAME is separate from ERR_MISSING_NAME above.
	 */
	public static final String ERR_PATH_NOT_FOUND =             "ERR_PATH_NOT_FOUND";
	public static final String ERR_SERVICE_NOT_ACTIVE =         "ERR_SERVICE_NOT_ACTIVE";
	public static final String ERR_SERVICE_DOES_NOT_EXIST =     "ERR_SERVICE_DOES_NOT_EXIST";
	public static final String ERR_INVALID_NAME =               "ERR_INVALID_NAME";

	/**
	 * Handle, parameter and account errors, then ERR_CIRCULAR_DEPENDENCY and ERR_ACCESS_DENIED.
	 */
	public static final String ERR_INVALID_HANDLE =             "ERR_INVALID_HANDLE";
	public static final String ERR_INVALID_PARAMETER =          "ERR_INVALID_PARAMETER";
	public static final String ERR_INVALID_SERVICE_ACCOUNT =    "ERR_INVALID_SERVICE_ACCOUNT";
	public static final String ERR_CIRCULAR_DEPENDENCY =        "ERR_CIRCULAR_DEPENDENCY";
	public static final String ERR_ACCESS_DENIED =              "ERR_ACCESS_DENIED";

	/**
	 * Service state errors: locked, already running, invalid control, disabled and marked for
	 * delete. ERR_SERVICE_ALREADY_RUNNING differs from MSG_SERVICE_RUNNING by prefix.
	 */
	public static final String ERR_SERVICE_DATABASE_LOCKED =    "ERR_SERVICE_DATABASE_LOCKED";
	public static final String ERR_SERVICE_ALREADY_RUNNING =    "ERR_SERVICE_ALREADY_RUNNING";
	public static final String ERR_INVALID_SERVICE_CONTROL =    "ERR_INVALID_SERVICE_CONTROL";
	/**
	 * Shares its stem with MSG_SERVICE_DISABLED; the prefixes make the two values different
	 * strings.
	 */
	public static final String ERR_SERVICE_DISABLED =           "ERR_SERVICE_DISABLED";
	public static final String ERR_SERVICE_MARKED_FOR_DELETE =  "ERR_SERVICE_MARKED_FOR_DELETE";

	/**
	 * Logon, timeout and dependency failures, then ERR_NO_SUCH_USER and ERR_EXCEPTION_IN_SERVICE.
	 */
	public static final String ERR_SERVICE_LOGON_FAILED =       "ERR_SERVICE_LOGON_FAILED";
	public static final String ERR_SERVICE_REQUEST_TIMEOUT =    "ERR_SERVICE_REQUEST_TIMEOUT";
	public static final String ERR_SERVICE_DEPENDENCY_FAIL =    "ERR_SERVICE_DEPENDENCY_FAIL";
	public static final String ERR_NO_SUCH_USER =               "ERR_NO_SUCH_USER";
	public static final String ERR_EXCEPTION_IN_SERVICE =       "ERR_EXCEPTION_IN_SERVICE";

    /**
     * An unknown-error key and a granting-problem key, then install and integer errors.
     */
    public static final String ERR_SERVICE_UNKNOWN_ERROR =      "ERR_SERVICE_UNKNOWN_ERROR";
    public static final String ERR_SERVICE_PROBLEM_GRANTING =   "ERR_SERVICE_PROBLEM_GRANTING";
    public static final String ERR_INSTALL_FAILED =             "ERR_INSTALL_FAILED";
    public static final String ERR_NOT_VALID_INTEGER =          "ERR_NOT_VALID_INTEGER";

	/**
	 * ERR_SERVICE_CANNOT_RECONFIGURE and ERR_INVALID_DIRECTORY are the last service and path
	 * errors.
	 */
	public static final String ERR_SERVICE_CANNOT_RECONFIGURE =  "ERR_SERVICE_CANNOT_RECONFIGURE";
	public static final String ERR_INVALID_DIRECTORY =			"ERR_INVALID_DIRECTORY";
	
    /**
     * The only ERR_ key under this last run; it names BACKUP and ARCHIVE as its stem.
     */
    public static final String ERR_BACKUP_NO_ARCHIVE =               "ERR_BACKUP_NO_ARCHIVE";
	
	/***************************************************************************************
	 *
	 *    Message Frame Resource Bundle Interns
	 *
	 **************************************************************************************/

	public static final String MSG_FKEY_NONEMPTY =              "MSG_FKEY_NONEMPTY";
	/**
	 * These message-frame keys share the MSG_ prefix with the earlier message group, so the
	 * heading, not the prefix, is what separates them.
	 */
	public static final String MSG_FKEY_NULL_COLUMNS =          "MSG_FKEY_NULL_COLUMNS";
	public static final String MSG_USER_NOT_DBA =               "MSG_USER_NOT_DBA";
	public static final String MSG_HELP_NOT_AVAILABLE =         "MSG_HELP_NOT_AVAILABLE";
	public static final String MSG_VALIDATE_TABLE_COMPLETE =    "MSG_VALIDATE_TABLE_COMPLETE";

	/**
	 * Most keys in this block end in _QUESTION, from DELETE_OBJECT to DELETE_REMOTE_SERVER;
	 * MSG_LOAD_JAVA_CLASS_DATATYPES and MSG_DISCONNECT_USER do not.
	 */
	public static final String MSG_DELETE_OBJECT_QUESTION =     "MSG_DELETE_OBJECT_QUESTION";
	public static final String MSG_SAVE_OBJECT_QUESTION =       "MSG_SAVE_OBJECT_QUESTION";
	public static final String MSG_DEL_TABLE_QUESTION =         "MSG_DEL_TABLE_QUESTION";

	public static final String MSG_SETUSER_QUESTION =           "MSG_SETUSER_QUESTION";
	public static final String MSG_ADD_NEW_JAVA_CLS_QUESTION =  "MSG_ADD_NEW_JAVA_CLS_QUESTION";
	public static final String MSG_ADD_NEW_JAR_QUESTION =       "MSG_ADD_NEW_JAR_QUESTION";
	public static final String MSG_BAD_STMT_QUESTION =          "MSG_BAD_STMT_QUESTION";
	public static final String MSG_CREATE_DIR_QUESTION =        "MSG_CREATE_DIR_QUESTION";
	public static final String MSG_LOAD_JAVA_CLASS_DATATYPES =  "MSG_LOAD_JAVA_CLASS_DATATYPES";

	/**
	 * MSG_DISCONNECT_USER is separate from CONTEXT_MENU_DISCONNECT_TEXT and
	 * CONTEXT_MENU_CU_DISCONNECT_HINT; each value differs.
	 */
	public static final String MSG_DISCONNECT_USER =            "MSG_DISCONNECT_USER";
	public static final String MSG_FILE_REPLACING_QUESTION =    "MSG_FILE_REPLACING_QUESTION";
	public static final String MSG_REVOKE_REMOTE_QUESTION =     "MSG_REVOKE_REMOTE_QUESTION";
	public static final String MSG_SET_LOGIN_MODE_QUESTION =    "MSG_SET_LOGIN_MODE_QUESTION";
	public static final String MSG_OVERWRITE_FILE_QUESTION =    "MSG_OVERWRITE_FILE_QUESTION";

	/**
	 * A single question key for remote servers; the remote-server label follows in the label
	 * block.
	 */
	public static final String MSG_DELETE_REMOTE_SERVER_QUESTION = "MSG_DELETE_REMOTE_SERVER_QUESTION";

	/**
	 * Every key from here to the end ends in _LABEL. Several have near namesakes, such as
	 * MSG_CHOOSE_OWNER_TITLE and MSG_CHOOSE_PUBLISHER_TITLE, which are separate entries.
	 */
	public static final String MSG_USER_NAME_LABEL =                "MSG_USER_NAME_LABEL";
	public static final String MSG_MEMBER_OF_LABEL =                "MSG_MEMBER_OF_LABEL";
	public static final String MSG_USER_SUBSCRIPTION_LABEL =        "MSG_USER_SUBSCRIPTION_LABEL";
	public static final String MSG_IS_CONSOLIDATED_LABEL =          "MSG_IS_CONSOLIDATED_LABEL";
	public static final String MSG_SUBSCRIBE_FOR_LIST_LABEL =       "MSG_SUBSCRIBE_FOR_LIST_LABEL";
	public static final String MSG_CHOOSE_PUBLISHER_LABEL=          "MSG_CHOOSE_PUBLISHER_LABEL";
	public static final String MSG_CHOOSE_OWNER_LABEL =             "MSG_CHOOSE_OWNER_LABEL";
	public static final String MSG_CHOOSE_USER_LABEL =             "MSG_CHOOSE_USER_LABEL";

	/**
	 * MSG_LOCAL_USER_LABEL, MSG_REMOTE_SERVER_LABEL and MSG_EXTERNAL_LOGINS_LABEL differ from
	 * MSG_LOCAL_USER, MSG_REMOTE_SERVER_TYPE and MSG_EXTERNAL_LOGINS by suffix, so each pair has
	 * two values.
	 */
	public static final String MSG_LOCAL_USER_LABEL =               "MSG_LOCAL_USER_LABEL";
	public static final String MSG_REMOTE_SERVER_LABEL =            "MSG_REMOTE_SERVER_LABEL";
	public static final String MSG_EXTERNAL_LOGINS_LABEL =          "MSG_EXTERNAL_LOGINS_LABEL";
}
