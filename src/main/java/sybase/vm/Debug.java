/*
 * Shows a small dialog whose title, message and button labels come from Util.rs keys, then ends
 * the process on whichever way the user leaves it. The dialog's OK and Launch buttons both route
 * to actionPerformed, which calls System.exit; Launch first tries to start procdebug through
 * cmd.exe, but only on a Windows host. Closing the dialog window also exits.
 */
package sybase.vm;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import sybase.asa.procdebug.Util;

public class Debug implements WindowListener,
                               ActionListener
{
    /**
     * Kept as fields so actionPerformed can tell the buttons apart by reference.
     */
    Button      ok;
    Button      launch;

    public void windowClosed( WindowEvent     event ) {}
    public void windowOpened( WindowEvent     event ) {}
    public void windowClosing( WindowEvent    event )
    {
        // Closing the dialog window ends the whole JVM.
        System.exit( 0 );
    }
    public void windowIconified( WindowEvent  event ) {}
    public void windowActivated( WindowEvent  event ) {}
    public void windowDeiconified( WindowEvent event ) {}
    public void windowDeactivated( WindowEvent event ) {}

    public void actionPerformed(ActionEvent   event )
    {
        Object  eventTarget = event.getSource();

        // Any other source, meaning OK, skips straight to the exit below.
        if( eventTarget == launch )
        {
            try
            {
                // A ";" path separator means a Windows host
                if( System.getProperty( "path.separator" ).equals( ";" ) )
                {
                    // cmd.exe expands %asany% from the environment; exec starts the command
                    // without waiting for it to finish.
                    Runtime.getRuntime().exec( "cmd.exe /c %asany%\\win32\\procdebug" );
                }
            }
            catch( Exception x )
            {
                // A failed launch is only printed; the exit below still runs.
                x.printStackTrace();
            }
        }
        System.exit( 0 );
    }

    public void doit()
    {
        // Must run before the Util.rs lookups below.
        Util.InitResources( "" );

        // The owner frame is never shown; it only parents the dialog.
        Frame           owner = new Frame();
        Dimension       size  = Toolkit.getDefaultToolkit().getScreenSize();

        // Integer division, e.g. a 1920x1080 screen gives a 640x360 dialog.
        size.height/=3;
        size.width/=3;
        Dialog          dialog = new Dialog( owner, Util.rs("ErrorOldTitle") );
        Panel           buttons = new Panel();

        buttons.setLayout( new FlowLayout() );
        ok = new Button( Util.rs("ButtonOK") );
        launch = new Button( Util.rs("ButtonLaunch") );
        ok.addActionListener( this );
        launch.addActionListener( this );
        buttons.add( ok );
        buttons.add( launch );
        dialog.add( "South", buttons );
        dialog.add( "Center", new TextArea( Util.rs("ErrorOldContents") ) );
        dialog.setSize( size );
        // This Dialog is non-modal, so show returns at once and the listener is attached after it.
        dialog.show();
        dialog.addWindowListener( this );
    }


    public static void main( String[] args )
    {
        new Debug().doit();
    }
}
