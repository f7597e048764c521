// Stand-in for the console host's remote-object interface (objects run by a remote agent).
package sybase.scf.ri;

public interface IROBase
{
}
