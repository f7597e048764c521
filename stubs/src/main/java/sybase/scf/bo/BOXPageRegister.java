// Stand-in for the console host's extension register (BOXPageRegister): where other providers could add to this
// provider's objects. No other provider does here, so it holds nothing.
package sybase.scf.bo;

public class BOXPageRegister
{
    public BOXPageRegister()
    {
    }
}
