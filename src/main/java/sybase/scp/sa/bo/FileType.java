/*
 * Turns a bitmask of file kinds into an ordered list of FileTypeObject entries, each holding
 * extensions and a localized description. hasFileType tests the mask bit by bit. getFileTypes
 * appends one entry per selected kind in a fixed order, and the browse code in this package turns
 * each entry into a chooser filter.
 */
package sybase.scp.sa.bo;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scp.sa.MessageText;

public class FileType 
{

    /**
     * Every constant except ALL_FILES is a distinct power of two, so they can be OR'ed together.
     * ALL_FILES is 0 and shares no bit, so hasFileType(ALL_FILES) is false.
     */
    public static final int ALL_FILES = 0;
    public static final int ALL_DATABASES = 1;
    public static final int DATABASE_FILE = 2;
    public static final int COMP_DB_FILE = 4;
    public static final int WRITE_FILE = 8;
    public static final int LOG_FILE = 16;
    public static final int MIRROR_LOG_FILE = 32;
    public static final int WRITE_LOG_FILE = 64;
    public static final int MIRROR_WRITE_LOG_FILE = 128;
    public static final int COLLATION_FILE = 256;
    public static final int JAR_FILE = 512;
    public static final int ZIP_FILE = 1024;
    public static final int JAVA_CLASS_FILE = 2048;
    public static final int SQL_CMD_FILE = 4096;
    public static final int EXE_FILE = 8192;

    /**
     * Selection mask fixed by the constructor; 0 selects nothing, and getFileTypes then returns an
     * empty enumeration.
     */
    private int _sel_types = 0;

    public FileType(int types)
    {
        _sel_types = types;
    }


    /**
     * Example: FileType(ALL_DATABASES | LOG_FILE) = 17 yields the combined "db", "cdb", "wrt"
     * entry first and then the "log" entry. The entry order decides which filter a caller picks as
     * its default.
     */
    public Enumeration getFileTypes()
    {
        Vector v = new Vector();

        // order is important
        if(hasFileType(ALL_DATABASES) == true)
          v.addElement(new FileTypeObject(
            new String[] {"db", "cdb", "wrt"},
            MessageText.getString( "MSG_DESP_ALL_DB_FILES")));

        if(hasFileType(DATABASE_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"db"},
            MessageText.getString( "MSG_DESP_DB_FILES")));

        if(hasFileType(COMP_DB_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"cdb"},
            MessageText.getString( "MSG_DESP_CDB_FILES")));

        if(hasFileType(WRITE_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"wrt"},
            MessageText.getString( "MSG_DESP_WRT_FILES")));

        if(hasFileType(LOG_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"log"},
            MessageText.getString( "MSG_DESP_LOG_FILES")));

        if(hasFileType(MIRROR_LOG_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"mlg"},
            MessageText.getString( "MSG_DESP_MIR_LOG_FILES")));

        if(hasFileType(WRITE_LOG_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"wlg"},
            MessageText.getString( "MSG_DESP_WRT_LOG_FILES")));

        if(hasFileType(MIRROR_WRITE_LOG_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"mwl"},
            MessageText.getString( "MSG_DESP_MIR_WRT_LOG_FILES")));

        if(hasFileType(COLLATION_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"col"},
            MessageText.getString( "MSG_DESP_COLLATION_FILES")));

        if(hasFileType(JAR_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"jar"},
            MessageText.getString( "MSG_DESP_JAR_FILES")));

        if(hasFileType(ZIP_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"zip"},
            MessageText.getString( "MSG_DESP_ZIP_FILES")));

        if(hasFileType(JAVA_CLASS_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"class"},
            MessageText.getString( "MSG_DESP_JAVA_CLASS_FILES")));

        if(hasFileType(SQL_CMD_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"sql"},
            MessageText.getString( "MSG_DESP_SQL_CMD_FILES")));

        if(hasFileType(EXE_FILE) == true)
          v.addElement(new FileTypeObject(
            new String[] {"exe"},
            MessageText.getString( "MSG_DESP_EXE_FILES")));


        // A new Vector is built on each call, so the enumeration is never null but may be empty.
        return v.elements();
    }


        /**
         * True when any bit of type is set in the selection. For example, with a selection of 10,
         * hasFileType(2) gives 10 & 2 = 2, which is true, and hasFileType(4) gives 0, which is
         * false.
         */
        boolean hasFileType(int type)
    {
        boolean rval;

        if ( ( _sel_types & type ) == 0 )
            rval = false;
        else
            rval = true;

        return rval;
    }


}
