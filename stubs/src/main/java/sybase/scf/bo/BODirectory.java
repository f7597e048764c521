// Stand-in for the console host's directory interface: an object with a name (the provider is one).
package sybase.scf.bo;

public interface BODirectory
{
    public String getName();
}
