/*
 * Holds one option's default in one of three forms, string, long or boolean, chosen by which
 * constructor runs, together with its display text, public-only and DBA-only flags, and a category
 * bitmask tested by isOptionInCategory.
 */
package sybase.scp.sa.so;

// ---------------------------------------------------------------------------
// DefaultOption
// default value and access conditions of a single database option
// ---------------------------------------------------------------------------
public class DefaultOption
{
    // types of categories to which the option may be applied
  public final static int DB_OP=1;
  public final static int COMP_OP=2;
  public final static int REP_OP=4;
  public final static int IQ_OP=8;
  
  private int _flags;
  private String _name = new String();
  private Object _value;
  private String _valueStr = new String();
  /**
   * Type code set by the constructors: 1 numeric, 2 string, 3 boolean; the isType methods compare
   * against these values.
   */
  private int _type;
  private boolean _publicOnly;
  private boolean _dbaOnly;
  
  public DefaultOption(String name, String value, 
                       boolean publicOnly, boolean dbaOnly,  int flags)
  {
    _name = name;
    // new String(value) throws NullPointerException when value is null.
    _value = new String(value);
    _publicOnly = publicOnly;
    _dbaOnly = dbaOnly;
    _flags = flags;
    _type = 2;
    _valueStr = value;
  }
  
  public DefaultOption(String name, long value, 
                       boolean publicOnly, boolean dbaOnly,  int flags)
  {
    _name = name;
    _value = new Long(value);
    _publicOnly = publicOnly;
    _dbaOnly = dbaOnly;
    _flags = flags;
    _type = 1;
    _valueStr = ((Long)_value).toString();
  }
  
  public DefaultOption(String name, boolean value, 
                       boolean publicOnly, boolean dbaOnly,  int flags)
  {
    _name = name;
    _value = new Boolean(value);
    _publicOnly = publicOnly;
    _dbaOnly = dbaOnly;
    _flags = flags;
    _type = 3;
    // Booleans display as "On" or "Off", numbers via Long.toString, and strings as given.
    _valueStr = value?"On":"Off";
  }
  
  public String getName()
  {
    return _name;
  }
  
  public boolean isTypeStr()
  {
    if(_type != 2)
      return false;
    return true;
  }
  
  public boolean isTypeNumeric()
  {
    if(_type != 1)
      return false;
    return true;
  }
 
  public boolean isTypeBool()
  {
    if(_type != 3)
      return false;
    return true;
  }
 
  public boolean isPublicOnly()
  {
    return _publicOnly;
  }
  
  public boolean isDbaOnly()
  {
    return _dbaOnly;
  }
  
  public String getDefaultStr()
  {
    return _valueStr;
  }
  
  /**
   * Valid only for numeric options: any other type fails the cast with ClassCastException, and
   * intValue keeps only the low 32 bits, so 5000000000 would not come back intact.
   */
  public int getDefaultInt()
  {
    // numeric defaults are stored as Long
    return ((Long)_value).intValue();
  }
  
  public boolean getDefaultBool()
  {
    return ((Boolean)_value).booleanValue();    
  }
  
  public boolean isOptionInCategory(int category)
  {
    // Bitwise test: flags COMP_OP (2) against category DB_OP|COMP_OP (3) gives 2, so true; against
    // DB_OP (1) it gives 0, so false.
    if((category & _flags) == 0)
      return false;
    return true;
  }
  
  
}
