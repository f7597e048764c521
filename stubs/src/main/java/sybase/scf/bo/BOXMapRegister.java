// Stand-in for the console host's pairing of an extension key with its register.
package sybase.scf.bo;

public class BOXMapRegister
{
    private String _key;
    private Object _register;

    public BOXMapRegister(String key, Object register)
    {
        _key = key;
        _register = register;
    }

    public String getKey()
    {
        return _key;
    }

    public Object getRegister()
    {
        return _register;
    }
}
