/*
 * Shows the subscriptions of the publication held by the parent dialog's PublicationVSO as a
 * two-column list, and lets the user add, revoke or adjust them through child dialogs. The list
 * rows and the _displayedSubs vector are filled together by fillSubscriptionsList, so a selected
 * row index also picks the matching subscription array. The list is first filled when the page is
 * first activated, and again after each add or revoke. A change in the row count marks the page
 * modified, so onOk reports the change and onCancel asks the VSO to revert it.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.util.JMultiList;

class PublicationPropBOPage3 extends ASBOPageBase
                             implements ActionListener, ListSelectionListener {

    /**
     * Taken from the parent dialog in the constructor; every subscription read and change goes
     * through it.
     */
    private PublicationVSO _publicationVSO = null;
    private JPanel         _panel;
    private JMultiList     _subscriptionsLst;
    private JButton        _subscribeForBtn, _unsubscribeBtn, _advancedBtn;
    /**
     * Row index last reported by the list; it indexes both the list and _displayedSubs, and is
     * negative when nothing is selected.
     */
    private int            _selectedRow;
    /**
     * _firstTime stays true until the first fill in onSetActive. _isModified is set only by a
     * later fill that changes the row count. _invokedByDlg keeps the Unsubscribe button disabled.
     */
    private boolean        _firstTime = true, _isModified, _invokedByDlg;
    /**
     * One String[] per displayed row, in row order; index 0 holds the database name, 1 the "Y"/"N"
     * schedule flag, 2 an optional user name, and 4 a state such as "existing" or "remove".
     */
    private Vector         _displayedSubs = new Vector();

    public PublicationPropBOPage3(BOTabDialogBase container,
                                  boolean inv_by_dlg)
        throws Exception
    {
        super(container, "prop.PublicationPropGOPage3",
              MessageText.getString("MSG_SUBSCRIPTIONS"));

        VSOBase baseVSO = parentDialog.getVSO();
        // The page only works against a publication, so any other VSO type stops construction with
        // an internal exception.
        if(!(baseVSO instanceof PublicationVSO))
            throw new SCInternalException();

        _publicationVSO = (PublicationVSO)baseVSO;
        _invokedByDlg = inv_by_dlg;

        // Set up the Subscribe For button.
        _panel = (JPanel)getField(_jlayout, "panel");
        _subscribeForBtn = (JButton)getField(_jlayout, "cb_SubscribeFor");
        _subscribeForBtn.addActionListener(this);

        _unsubscribeBtn = (JButton)getField(_jlayout, "cb_Unsubscribe");
        _unsubscribeBtn.addActionListener(this);
        // Unsubscribe and Advanced stay disabled until valueChanged sees a selected row.
        _unsubscribeBtn.setEnabled(false);

        _advancedBtn = (JButton)getField(_jlayout, "cb_Advanced");
        _advancedBtn.addActionListener(this);
        _advancedBtn.setEnabled(false);

        // Set up the subscriptions list.
        _subscriptionsLst = new JMultiList();
        _subscriptionsLst.addListSelectionListener(this);
        _panel.add(_subscriptionsLst);
        // The headings are passed as one comma-separated string, name first and status second,
        // matching the two values each row gets in fillSubscriptionsList.
        String headers = new StringBuffer()
                            .append(MessageText.getString("DISP_NAME_TEXT"))
                            .append(",").append(MessageText.getString(
                                                    "DISP_STATUS_TEXT")).toString();
        _subscriptionsLst.setColumnHeadings(headers);
        _subscriptionsLst.setFirstColumnHasImage();
    }

    public void actionPerformed(ActionEvent e) {
        Object btn = e.getSource();
        try {
            if(btn == _subscribeForBtn) {
                SubscribeDlg dlg = new SubscribeDlg(getFrame());
                dlg.init(_publicationVSO,
                         parentDialog.getBOItem(),
                         true); // true - invoked by Publication Properties
                ((Window)dlg.getGO()).dispose();
                // Refilling after the dialog closes picks up any subscription it added and,
                // through the row-count check, marks the page modified.
                fillSubscriptionsList();
            }
            else if(btn == _unsubscribeBtn) {
                // Relies on _selectedRow being valid, which holds because this button is enabled
                // only while a row is selected.
                String[] sub = (String[])_displayedSubs.elementAt(_selectedRow);
                _publicationVSO.revokeSubscription(sub);
                fillSubscriptionsList();
                // The refill clears the list, so no row is selected afterward and both row buttons
                // are disabled again.
                _unsubscribeBtn.setEnabled(false);
                _advancedBtn.setEnabled(false);
            }
            else if(btn == _advancedBtn) {
                String[] sub = (String[])_displayedSubs.elementAt(_selectedRow);
                AdvancedRemoteActionDlg dlg =
                     new AdvancedRemoteActionDlg(getFrame());
                dlg.init(_publicationVSO, sub);
                ((Window)dlg.getGO()).dispose();
                // Update the status column.
                String statusString = new String("");
                // The status is recomputed from the same array that was passed to the dialog, and
                // only that row's second column is rewritten. A flag other than "Y" or "N" leaves
                // the cell empty.
                if(sub[1].equals("Y")) // scheduled
                    statusString = MessageText.getString("MSG_STARTED");
                else if(sub[1].equals("N")) //not scheduled
                    statusString = MessageText.getString("MSG_NOT_STARTED");
                _subscriptionsLst.setValueAt(statusString,
                                             _selectedRow, 1);
            }
        }
        catch (Exception ex) {
            // Errors from any branch are logged at level 2 and shown in a message box only when a
            // frame exists.
            Frame frame = getFrame();
            String msg  = MessageText.toString(ex);
            LogFile.println(msg, 2);
            if (frame != null) MessageBox.showError(frame, msg);
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        if(e.getSource() == _subscriptionsLst.getSelectionModel()) {
            // Enable the Unsubscribe button unless the page is invoked
            // by New Subscription Dialog.
            if(!_invokedByDlg)
                _unsubscribeBtn.setEnabled(true);
            // Enabling Unsubscribe comes before this check, so a cleared selection still ends with
            // both buttons disabled by the early return.
            _selectedRow = _subscriptionsLst.getSelectedRow();
            if(_selectedRow < 0) { // no row selected, as when the list is cleared
                _unsubscribeBtn.setEnabled(false);
                _advancedBtn.setEnabled(false);
                return;
            }
            String[] sub = (String[])_displayedSubs.elementAt(_selectedRow);
            // Advanced is offered only for subscriptions whose state is "existing".
            if(sub[4].equals("existing"))
                _advancedBtn.setEnabled(true);
            else
                _advancedBtn.setEnabled(false);
        }
    }

    public boolean onSetActive() {
        // Enable the SubscribeFor button for the first time we get into
        // Property Dialog page.
        if(_firstTime) {
            if(!_invokedByDlg)
                _subscribeForBtn.setEnabled(true);
            // Filling while _firstTime is still true makes this first fill pass true to
            // getSubscriptions, and it never marks the page modified.
            fillSubscriptionsList();
            _firstTime = false;
        }
        return true;
    }

    public boolean onOk() {
        // Reports to the dialog whether this page changed the subscription list.
        setModified(_isModified);
        return true;
    }

    public boolean onCancel() {
        try {
            // Reverting happens only after a fill has marked the page modified. A failure is
            // reported, but cancel still proceeds.
            if(_isModified)
                _publicationVSO.revertSubChanges();
        }
        catch (Exception e) { // revertSubChanges() failed
            Frame frame = getFrame();
            String msg  = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null) MessageBox.showError(frame, msg);
        }
        return true;
    }

    private void fillSubscriptionsList() {
        Vector subscriptions = null;
        int    size, rows;

        Vector virgin = new Vector();
        // The row count is captured before clearing, so the change check at the end compares the
        // old count with the new one.
        rows = _subscriptionsLst.getRowCount();

        ASAProvider provider =
            (ASAProvider)parentDialog.getBOItem().getProvider();
        ImageIcon pubIcon = new ImageIcon(provider.getRegisteredImage(
                                              "IMG_PUBLICATION"));

        _subscriptionsLst.clear();
        _displayedSubs.removeAllElements();
        try {
            if (_firstTime)
                subscriptions = _publicationVSO.getSubscriptions(true);
            else
                subscriptions = _publicationVSO.getSubscriptions(false);
            size = subscriptions.size();
            // An empty result leaves the list cleared and returns before the change check.
            if(size == 0)
                return;

            for(int i = 0; i < size; i++) {
                String[] sub = (String[])subscriptions.elementAt(i);
                // Don't display "remove" subscriptions.
                if(sub[4].equals("remove"))
                    continue;

                String dbfull = sub[0];
                // A non-empty sub[2] is appended in quotes, so "rem1" with "u1" displays as "rem1
                // ('u1')".
                if(sub[2] != null && !sub[2].equals("")) // virt user name exists
                    dbfull = new StringBuffer()
                                    .append(dbfull).append(" (")
                                    .append("'").append(sub[2]).append("')")
                                            .toString();
                JLabel label = new JLabel();
                label.setText(dbfull);
                label.setIcon(pubIcon);

                // Set the status of the scheduler (Started or not Started).
                String statusString = new String("");
                if(sub[1].equals("Y")) // scheduled
                    statusString = MessageText.getString("MSG_STARTED");
                else if(sub[1].equals("N")) //not scheduled
                    statusString = MessageText.getString("MSG_NOT_STARTED");

                _subscriptionsLst.addRow(new Object[] { label, statusString });
                _displayedSubs.addElement(sub);
            }
        }
        catch (Exception e) { // PublicationVSO.getSubscriptions() failed
            Frame frame = getFrame();
            String msg  = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null) MessageBox.showError(frame, msg);
        }
        // For example, 3 rows before adding and 4 after marks the page modified and enables Apply.
        if(rows != _subscriptionsLst.getRowCount() && !_firstTime) {
            _isModified = true;
            enableApplyButton(true);
        }
    }
}
