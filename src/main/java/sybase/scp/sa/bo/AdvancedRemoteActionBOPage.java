/*
 * Shows one subscription, given as a string array, with buttons that start, stop and synchronize
 * it through the edited VSO. The constructor keeps the VSO and the array, binds and titles the
 * controls in initFields, then fills the name from entry 0, the status from entry 1, and the three
 * icons. actionPerformed sends each button to the matching method of PublicationVSO or UserVSO. It
 * then updates entry 1 of the shared array and redraws the status label. Close goes through the
 * parent dialog's onCancel.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.so.UserVSO;

class AdvancedRemoteActionBOPage extends ASBOPageBase implements  
                                            ActionListener
{

    private VSOBase     _thisVSO = null;
    /**
     * The constructor replaces this five-element array with the caller's array. The page reads
     * only entries 0 and 1 and passes the whole array to the VSO calls.
     */
    private String[]    _subscription = new String[5];
    private JLabel      _nameLbl;
    private JLabel      _statusLbl;
    private JLabel      _startPic;
    private JButton     _startNowBtn;
    private JLabel      _stopPic;
    private JButton     _stopNowBtn;
    private JLabel      _synchPic;
    private JButton     _synchNowBtn;
    private JButton     _closeBtn;

    /**
      *
      * @param parentDialog: which contains the BI
      * @param tbName  : The tab name, if one exists.
      */
    public AdvancedRemoteActionBOPage(BOTabDialogBase parentDialog, 
                                VSOBase thisVSO, 
                                String[] subscription,
                                String tbName
                                )  throws Exception {

        super(parentDialog, "dlg.AdvancedRemoteActionDlgGOPage", tbName);

        _thisVSO = thisVSO;
        // The reference is kept, not copied, so the "Y"/"N" written to entry 1 in actionPerformed
        // is visible to the caller's array.
        _subscription = subscription;

        // This must run before the labels are used below, since it is what binds them.
        initFields();

        // prepare initial data

        String title = _subscription[0];
        // The status stays empty when entry 1 is neither "Y" nor "N". A null entry 1 throws
        // NullPointerException out of the constructor.
        String status = new String();
        ImageIcon startPic;
        ImageIcon stopPic;
        ImageIcon synchPic;

        // prepare status text

        if( _subscription[1].equals("Y") )
            status = MessageText.getString("MSG_STARTED");
        else if( _subscription[1].equals("N") )
            status = MessageText.getString("MSG_NOT_STARTED");

        // prepare pictures for start, stop, synchronize

        Image startImg = MessageText.getImage( this.getFrame(), "IMG_START", "IMG_PATH_LOADING" );
        // Each icon is wrapped from the image that MessageText.getImage returns for its key.
        startPic = new ImageIcon( startImg );

        Image stopImg = MessageText.getImage( this.getFrame(), "IMG_STOP", "IMG_PATH_LOADING" );
        stopPic = new ImageIcon( stopImg );

        Image synchImg = MessageText.getImage( this.getFrame(), "IMG_SYNCHRONIZE", "IMG_PATH_LOADING" );
        synchPic = new ImageIcon( synchImg );

        // initialization

        _nameLbl.setText( title );
        _statusLbl.setText( status );
        _startPic.setIcon( startPic );
        _stopPic.setIcon( stopPic );
        _synchPic.setIcon( synchPic );

    }


    // ActionListener

    public void actionPerformed(java.awt.event.ActionEvent e) {

        Object o = e.getSource();
        String status;

        try {

            // Buttons are matched by identity against the fields bound in initFields.
            if( o == _startNowBtn ) {

                // If the VSO is neither a PublicationVSO nor a UserVSO, no call is made, yet entry
                // 1 is still set below.
                if( _thisVSO instanceof PublicationVSO )
                    ((PublicationVSO)_thisVSO).startSubscription( _subscription );
                else if( _thisVSO instanceof UserVSO )
                    ((UserVSO)_thisVSO).startSubscription( _subscription );

                // This runs only after the start call returns. If the call throws, the catch skips
                // the update and the label keeps its old status.
                _subscription[1] = new String("Y");

            }
            else if( o == _stopNowBtn ) {

                if( _thisVSO instanceof PublicationVSO )
                    ((PublicationVSO)_thisVSO).stopSubscription( _subscription );
                else if( _thisVSO instanceof UserVSO )
                    ((UserVSO)_thisVSO).stopSubscription( _subscription );

                _subscription[1] = new String("N");
            }
            else if( o == _synchNowBtn ) {

                // Synchronizing leaves entry 1 as it is, so the status label shows the same text
                // again.
                if( _thisVSO instanceof PublicationVSO )
                    ((PublicationVSO)_thisVSO).synchronizeSubscription( _subscription );
                else if( _thisVSO instanceof UserVSO )
                    ((UserVSO)_thisVSO).synchronizeSubscription( _subscription );

            }
            else if( o == _closeBtn ) {
                // After onCancel, control still falls through to the status refresh below.
                this.parentDialog.onCancel();
            }

            // This is the same "Y"/"N" mapping as in the constructor, so the label follows entry 1
            // after every button press.
            status = new String();
            if( _subscription[1].equals("Y") )
                status = MessageText.getString("MSG_STARTED");
            else if( _subscription[1].equals("N") )
                status = MessageText.getString("MSG_NOT_STARTED");

            _statusLbl.setText( status );

         } catch (Exception ex) {

            // A failure is logged at level 2 and shown when a frame exists. Entry 1 and the label
            // then keep their previous values.
            java.awt.Frame frame = this.getFrame();
            String message = MessageText.toString(ex);
            LogFile.println(message, 2);

            if ( frame != null )
                MessageBox.showError(frame, message);
        }

    }


    private void initFields() throws Exception {

        _nameLbl = (JLabel)getField(_jlayout, "label_Name");
        _statusLbl = (JLabel)getField(_jlayout, "label_Status");

        _startPic = (JLabel)getField(_jlayout, "pictb_Start");
        _startNowBtn = (JButton)getField(_jlayout, "cb_StartNow");
        _startNowBtn.addActionListener(this);

        _stopPic = (JLabel)getField(_jlayout, "pictb_Stop");
        _stopNowBtn = (JButton)getField(_jlayout, "cb_StopNow");
        _stopNowBtn.addActionListener(this);

        _synchPic = (JLabel)getField(_jlayout, "pictb_Synchronize");
        _synchNowBtn = (JButton)getField(_jlayout, "cb_SynchronizeNow");
        _synchNowBtn.addActionListener(this);

        _closeBtn = (JButton)getField(_jlayout, "cb_Close");
        _closeBtn.addActionListener(this);

        // set titles for the panels;

        JPanel pnl;
        // Each panel gets its own etched titled border in _nameLbl's font and colour. _nameLbl
        // must therefore be bound before this point, which it is at the top of initFields.
        Border border = BorderFactory.createEtchedBorder();
        border = javax.swing.BorderFactory.createTitledBorder(
                                                              border,
                                                              MessageText.getString("MSG_SUBSCRIPTION_START"),
                                                              TitledBorder.LEFT,
                                                              TitledBorder.TOP,
                                                              _nameLbl.getFont(), 
                                                              _nameLbl.getForeground() );
        pnl = (JPanel)getField( _jlayout, "panel_start");
        pnl.setBorder( border );

        border = BorderFactory.createEtchedBorder();
        border = javax.swing.BorderFactory.createTitledBorder( 
                                                              border,
                                                              MessageText.getString("MSG_SUBSCRIPTION_STOP"),
                                                              TitledBorder.LEFT,
                                                              TitledBorder.TOP,
                                                              _nameLbl.getFont(), 
                                                              _nameLbl.getForeground() );
        pnl = (JPanel)getField( _jlayout, "panel_stop");
        pnl.setBorder( border );

        border = BorderFactory.createEtchedBorder();
        border = javax.swing.BorderFactory.createTitledBorder( 
                                                              border,
                                                              MessageText.getString("MSG_SUBSCRIPTION_SYNC"),
                                                              TitledBorder.LEFT,
                                                              TitledBorder.TOP,
                                                              _nameLbl.getFont(), 
                                                              _nameLbl.getForeground() );

        pnl = (JPanel)getField( _jlayout, "panel_sync");
        pnl.setBorder( border );

    }

}
