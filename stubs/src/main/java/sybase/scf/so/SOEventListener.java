// Stand-in for the console host's server-object event listener interface.
package sybase.scf.so;

public interface SOEventListener extends java.util.EventListener
{
    public void onNotifySOEvent(SOEvent event);
}
