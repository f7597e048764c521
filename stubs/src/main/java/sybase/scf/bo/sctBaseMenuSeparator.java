// Stand-in for the console host's context-menu separator line.
package sybase.scf.bo;

public class sctBaseMenuSeparator extends sctBaseMenuItem
{
    public sctBaseMenuSeparator()
    {
        super(0, "", "");
    }
}
