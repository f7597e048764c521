/*
 * Typed read and write access to one debugged value: a getter and a setter for each of boolean,
 * byte, char, short, int, long, float, double and String, each of which can fail with DebugError.
 */
package sybase.asa.procdebug;

public interface IDebugAddress {

    boolean       GetBoolean()       throws DebugError;
    byte          GetByte   ()       throws DebugError;
    char          GetChar   ()       throws DebugError;
    short         GetShort  ()       throws DebugError;
    int           GetInt    ()       throws DebugError;
    long          GetLong   ()       throws DebugError;
    float         GetFloat  ()       throws DebugError;
    double        GetDouble ()       throws DebugError;
    String        GetString ()       throws DebugError;

    /**
     * The setters match the getters one for one, in the same type order.
     */
    void           SetBoolean(boolean v) throws DebugError;
    void           SetByte   (byte    v) throws DebugError;
    void           SetChar   (char    v) throws DebugError;
    void           SetShort  (short   v) throws DebugError;
    void           SetInt    (int     v) throws DebugError;
    void           SetLong   (long    v) throws DebugError;
    void           SetFloat  (float   v) throws DebugError;
    void           SetDouble (double  v) throws DebugError;
    void           SetString (String  v) throws DebugError;

	
}
