package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;

/**
 * Single-page dialog; its result goes back to the caller through the allColNames vector passed to
 * init().
 */
public class JoinIndexCol extends ASBOTabDialogBase implements SOEventListener
{

    private VSOBase _parentVSO;

    private boolean _deployOnExit;

    private JoinIndexColBOPage page;

    private Vector _allColNames;

    private Vector _leftTableGridList;

    private Vector _rightTableGridList;

    private Vector _vGridList;

    private String _joinIndexOwner;

    public int _joinIndexType;

    public JoinIndexCol( Frame parent, boolean modal, VSOBase parentVSO, Vector leftTableGridList,
            Vector rightTableGridList, boolean deployOnExit, int joinIndexType )
    {
        super( parent, modal, 2 );

        _parentVSO = parentVSO;
        _deployOnExit = deployOnExit;
        _joinIndexType = joinIndexType;

        _leftTableGridList = leftTableGridList;
        _rightTableGridList = rightTableGridList;

        setVSO( parentVSO );
        // From here on, events from the parent VSO arrive in onNotifySOEvent.
        parentVSO.addSOEventListener( this );

        setExtensionRegister( ExtensionInfo.AdvColumnPR );
    }

    public void init( String helpFileName, Vector allColNames, String joinIndexOwner, Vector vGridList )
    {
        // References are kept, not copied; onOk writes into the caller's allColNames.
        _allColNames = allColNames;
        _joinIndexOwner = joinIndexOwner;
        _vGridList = vGridList;

        try
        {
            // Hide the standard buttons on the dialog.
            setActionButtons( false );

            // Pass all the grid values from the table grid (Index Columns).
            page = new JoinIndexColBOPage( this, _parentVSO, _leftTableGridList, _rightTableGridList, _allColNames,
                    _joinIndexOwner, _joinIndexType, _vGridList );
            initialize( helpFileName );
            addBOPage( page );
            render();
        }
        catch ( Exception exc )
        {
            Frame frame = getFrame();
            String text = MessageText.toString( exc );
            LogFile.println( text, 2 );
            if ( frame != null )
                MessageBox.showError( frame, text );

            return;
        }
    }

    // The user has pushed the OK or Apply buttons on the specified dialog page.
    public boolean onOk()
    {
        // Get user set values from page
        if ( super.onOk() )
        {
            try
            {
                // Cleared first, so if getName() throws, the caller's vector is left empty.
                _allColNames.removeAllElements();
                Vector name = page.getName();

                // The caller receives a one-element vector whose only element is the Vector
                // returned by page.getName().
                _allColNames.addElement( name );

                // With deployOnExit set, the VSO given to the constructor must be a ColumnVSO.
                if ( _deployOnExit )
                {
                    ( (ColumnVSO) getVSO() ).deploy();
                }

                // Typically opened as a modal dialog. MUST call closeDialog()
                // in order to return control back to the originating calling function.
                _parentVSO.removeSOEventListener( this );
                super.closeDialog();
                // Closed only on success; after an exception the dialog is not closed and false is
                // returned.
                return true;
            }
            catch ( Exception exc )
            {
                // Show the message in a message box.
                Frame frame = getFrame();
                String text = MessageText.toString( exc );
                LogFile.println( text, 2 );
                if ( frame != null )
                    MessageBox.showError( frame, text );
            }
        }

        return false;
    }

    public boolean onCancel()
    {
        if ( super.onCancel() )
        {
            // Operation complete. Typically opened as a modal dialog.
            // MUST call closeDialog() in order for the opening function to
            // return back to normal execution.
            _parentVSO.removeSOEventListener( this );
            super.closeDialog();
            return true;
        }
        return false;
    }

    public void onNotifySOEvent( SOEvent event )
    {
        // Only IDs 2 and 3 are logged; other events are ignored.
        if ( event.getEventID() == 2 )
            LogFile.println( "Properties sheet: SO removed!" );

        else if ( event.getEventID() == 3 )
            LogFile.println( "Properties sheet: SO Modified!" );
    }
}
