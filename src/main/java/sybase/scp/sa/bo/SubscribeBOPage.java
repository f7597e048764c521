/*
 * Shows a SQL Remote subscription page that works in two directions. Given a publication, it lists
 * the database's remote users and groups. Given a user, it lists the database's publications. The
 * list rows and _subscribeVector are filled in the same order, so a selected row index picks the
 * matching object. Selecting a row enables the buttons and, in the user direction, refreshes the
 * subscribe-by fields for that publication. Subscribe checks the input, rejects an existing
 * subscription, records the new one, deploys it unless the page came from properties, and then
 * hands control back to the parent dialog.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.so.PublicationsCtrVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.util.JMultiList;

class SubscribeBOPage extends ASBOPageBase implements ActionListener, ListSelectionListener {
  private VSOBase _thisVSO   = null;
  private sctBaseItem _thisBO = null;

  private JTextField _nameTxf;
  private JLabel     _listLabelLbl;
  private JMultiList _subList;
  private JPanel     _panel;

  private JLabel     _subscribeByLbl;
  private JTextField _subscribeByTxf;
  private JLabel     _subscribeByValueLbl;
  private JTextField _subscribeByValueTxf;

  private JButton _subscribeBtn;
  private JButton _cancelBtn;
  private JButton _propertiesBtn;

  /**
   * Holds the UserVSO or PublicationVSO behind each list row, at the same index; an entry is
   * appended only where a row is added, so the two stay aligned.
   */
  private Vector  _subscribeVector = new Vector();
  /**
   * When true, Subscribe records the subscription but skips deploy().
   */
  private boolean _invokedByProp;

  /**
   * -1 means no row is selected; valueChanged keeps this current, and the Subscribe and Properties
   * buttons are enabled only while it is 0 or more.
   */
  private int _selectedRow       = -1;
  private final int COL_COMMENT  = 1;


  //****************************************************************************

  public SubscribeBOPage(BOTabDialogBase bo, VSOBase vso, sctBaseItem bobj, boolean invokedByProp,
      String title) throws Exception {
    super(bo, "dlg.SubscribeDialogGOPage", title);

    _thisVSO      = vso;
    _thisBO       = bobj;
    _invokedByProp = invokedByProp;
    // initFields must come first, because populateControls writes into the text fields, list and
    // label that initFields looks up from the layout.
    initFields();
    populateControls();

  } // end SubscribeBOPage


  //****************************************************************************

  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();

    if (src == _subscribeBtn) {
      try {
        // A value is required only while the field is enabled, which displaySubscribeByText does
        // when the publication has subscribe-by articles; returning here skips onOk, so the dialog
        // stays open.
        if (_subscribeByValueTxf.isEnabled() && _subscribeByValueTxf.getText().equals("")) {
          String localmsg = MessageText.getString("ERR_NEED_SUBSCRIBE_BY_VALUE");
          MessageBox.showError(getFrame(), localmsg);

          _subscribeByValueTxf.requestFocus();
          return;
        }

        if (_thisVSO instanceof PublicationVSO) {
          // _selectedRow is 0 or more here, because Subscribe is enabled only while valueChanged
          // sees a selected row.
          UserVSO selectedUser = (UserVSO) _subscribeVector.elementAt(_selectedRow);

          // Slots 1 and 3 stay null; the same array is used for both the duplicate check and the
          // grant.
          String subscription[] = new String[4];   // keys: 0=User, 2=SubscribeByValue
          subscription[0] = selectedUser.getName();
          subscription[2] = _subscribeByValueTxf.getText();

          // Both branches reject an existing subscription; they differ only in whether the message
          // names a remote group or a remote user, taken from the selected row.
          if (selectedUser.isGroup() &&
             ((PublicationVSO)_thisVSO).hasSubscription(subscription)) {
            MessageText localmsg = new MessageText(MessageText.getString("ERR_ALREADY_SUBSCRIBED"),
              MessageText.getString("MSG_REMOTE_GROUP"));
            MessageBox.showError(getFrame(), localmsg.toString());
            return;
          }
          else if (!selectedUser.isGroup() &&
                   ((PublicationVSO)_thisVSO).hasSubscription(subscription)) {
            MessageText localmsg = new MessageText(MessageText.getString("ERR_ALREADY_SUBSCRIBED"),
              MessageText.getString("MSG_REMOTE_USER"));
            MessageBox.showError(getFrame(), localmsg.toString());
            return;
          }

          ((PublicationVSO)_thisVSO).grantSubscription(subscription);
          // Deploy happens here only for a standalone dialog; opened from properties, the grant is
          // recorded without deploying.
          if (!_invokedByProp)
            _thisVSO.deploy();
        }
        else if (_thisVSO instanceof UserVSO) {
          PublicationVSO selectedPub = (PublicationVSO) _subscribeVector.elementAt(_selectedRow);

          // Slots 1 and 4 stay null.
          String subscription[] = new String[5];    // keys: 0=Publication, 2=SubscribeByValue, 3=creator
          subscription[0] = selectedPub.getDisplayName();
          subscription[2] = _subscribeByValueTxf.getText();
          subscription[3] = selectedPub.getCreator();

          // In this direction the group test is made on the page's own user, not on the selected
          // publication.
          if (((UserVSO)_thisVSO).isGroup() &&
              ((UserVSO)_thisVSO).isSubscribedTo(subscription)) {
            MessageText localmsg = new MessageText(MessageText.getString("ERR_ALREADY_SUBSCRIBED"),
                                                   MessageText.getString("MSG_REMOTE_GROUP"));
            MessageBox.showError(getFrame(), localmsg.toString());
            return;
          }
          else if (!((UserVSO)_thisVSO).isGroup() &&
                   ((UserVSO)_thisVSO).isSubscribedTo(subscription)) {
            MessageText localmsg = new MessageText(MessageText.getString("ERR_ALREADY_SUBSCRIBED"),
                                                   MessageText.getString("MSG_REMOTE_USER"));
            MessageBox.showError(getFrame(), localmsg.toString());
            return;
          }

          ((UserVSO)_thisVSO).subscribeToPublication(subscription);
          if (!_invokedByProp)
            _thisVSO.deploy();
        }
      }
      catch(Exception er) {
        Frame frm = getFrame();

        String msg = MessageText.toString(er);
        LogFile.println(msg, 2);
        if (frm != null)
          MessageBox.showError(frm,msg);
      }

      // Runs after a success and after a caught error alike; only the value and duplicate checks
      // above return without reaching it.
      parentDialog.onOk();
      return;
    }
    else if (src == _cancelBtn) {
      parentDialog.onCancel();
    }
    else if (src == _propertiesBtn) {
      // The page's own BO supplies the provider for a new BO wrapped around the selected row,
      // placed in a new empty container just for this properties dialog.
      ASAProvider asaProv = (ASAProvider) _thisBO.getProvider();
      sctBaseContainer container = new sctBaseContainer();

      if (_thisVSO instanceof PublicationVSO) {
        UserVSO selectedUser = (UserVSO) _subscribeVector.elementAt(_selectedRow);

        RemoteUserBO remoteUserBO = new RemoteUserBO(asaProv, container, selectedUser);
        UserGroupProperties dialog =
          new UserGroupProperties(getFrame(), true, remoteUserBO);

        // The selected entry's display name serves as both the title subject and the creator
        // argument; the type text depends on whether it is a group.
        String creator = selectedUser.getDisplayName();
        String type    = new String("");
        if (selectedUser.isGroup())
          type = MessageText.getString("MSG_REMOTE_GROUP_TYPE");
        else
          type = MessageText.getString("MSG_REMOTE_USER_TYPE");

        MessageText localmsg = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), type, creator);
        dialog.init(localmsg.toString(), creator, type, true);
      }
      else if (_thisVSO instanceof UserVSO) {
        PublicationVSO selectedPublication = (PublicationVSO) _subscribeVector.elementAt(_selectedRow);

        PublicationBO publicationBO = new PublicationBO(asaProv, container, selectedPublication);
        PublicationProperties dialog =
          new PublicationProperties(getFrame(), true, publicationBO);

        String creator = selectedPublication.getDisplayName();
        String type    = MessageText.getString("MSG_PUBLICATION_TYPE");

        MessageText localmsg = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), type, creator);
        dialog.init(localmsg.toString(), true);
      }
    }
  } // end actionPerformed


  //****************************************************************************

  public void valueChanged(ListSelectionEvent e) {
    // Only events from the list's own selection model are handled.
    if (e.getSource() == _subList.getSelectionModel()) {
      _selectedRow = _subList.getSelectedRow();
      boolean hasRow = _selectedRow >= 0;
      _subscribeBtn.setEnabled(hasRow);
      _propertiesBtn.setEnabled(hasRow);
      if (!hasRow)
        return;

      // In the publication direction the subscribe-by text belongs to the page's publication and
      // was set once in populateControls, so only the user direction refreshes it for each row.
      if (_thisVSO instanceof UserVSO) {
        PublicationVSO selectedPublication = (PublicationVSO) _subscribeVector.elementAt(_selectedRow);
        displaySubscribeByText(selectedPublication);
      }

      // Focus moves to the value field only when the selected publication needs a subscribe-by
      // value.
      if (_subscribeByValueTxf.isEnabled())
        _subscribeByValueTxf.requestFocus();
    }
  } // end valueChanged


  //****************************************************************************

  private void displaySubscribeByText(PublicationVSO pub) {
    try {
      // Each article of the publication adds its subscribe-by column if it has one; null or empty
      // entries are skipped and are not counted.
      Enumeration aictr = ((VSOBaseContainer) pub).open(1);
      int cnt = 0;
      while (aictr.hasMoreElements()) {
        ArticleVSO art         = (ArticleVSO) aictr.nextElement();
        String     subscribeBy = art.getSubscribeBy(false);

        if (subscribeBy != null && !subscribeBy.equals("")) {
          // Builds "a" for one value, "a ( b )" for two and "a ( b | c )" for three: the second
          // value opens the bracket, later ones are joined with " | ", and the closing bracket
          // below is added only when cnt > 1.
          if (cnt == 0)
            _subscribeByTxf.setText(subscribeBy);
          else if (cnt == 1) {
            String name = _subscribeByTxf.getText();
            _subscribeByTxf.setText(name + " ( " + subscribeBy);
          }
          else if (cnt > 1) {
            String name = _subscribeByTxf.getText();
            _subscribeByTxf.setText(name + " | " + subscribeBy);
          }
          cnt++;
        }
      }

      if (cnt > 0) {
        if (cnt > 1) {
          String name = _subscribeByTxf.getText();
          _subscribeByTxf.setText(name + " )");
        }
        // Any earlier value is cleared whenever the shown publication changes, and the fields are
        // enabled so that Subscribe will insist on a value.
        _subscribeByValueTxf.setText("");

        _subscribeByLbl.setEnabled(true);
        _subscribeByTxf.setEnabled(true);
        _subscribeByValueLbl.setEnabled(true);
        _subscribeByValueTxf.setEnabled(true);
      }
      else if (cnt == 0) {
          _subscribeByTxf.setText("");
          _subscribeByValueTxf.setText("");

          _subscribeByLbl.setEnabled(false);
          _subscribeByTxf.setEnabled(false);
          _subscribeByValueLbl.setEnabled(false);
          _subscribeByValueTxf.setEnabled(false);
        }
    }
    catch(Exception e) {
        Frame frm = getFrame();

        String msg = MessageText.toString(e);
        LogFile.println(msg, 2);
        if (frm != null)
          MessageBox.showError(frm,msg);
    }
  } // end displaySubscribeByText


  //****************************************************************************

  private void initFields() throws Exception {
    // Widgets are fetched by name from the page's layout; exceptions raised here propagate out of
    // the constructor.
    _nameTxf             = (JTextField) getField(_jlayout,"textf_Name");
    _listLabelLbl        = (JLabel)     getField(_jlayout,"label_ListLabel");
    _panel               = (JPanel)     getField(_jlayout, "panel");

    _subscribeByLbl      = (JLabel)     getField(_jlayout,"label_SubscribeBy");
    _subscribeByTxf      = (JTextField) getField(_jlayout,"textf_SubscribeBy");
    _subscribeByValueLbl = (JLabel)     getField(_jlayout,"label_SubscribeByValue");
    _subscribeByValueTxf = (JTextField) getField(_jlayout,"textf_SubscribeByValue");

    _subscribeBtn        = (JButton)    getField(_jlayout,"cb_Subscribe");
    _subscribeBtn.addActionListener(this);
    _cancelBtn           = (JButton)    getField(_jlayout,"cb_Cancel");
    _cancelBtn.addActionListener(this);
    _propertiesBtn       = (JButton)    getField(_jlayout,"cb_Properties");
    _propertiesBtn.addActionListener(this);

    // The two-column list (name with icon, then comment) is created here and placed in the layout
    // panel; the headings are joined with a comma into one string, one entry per column.
    _subList = new JMultiList();
    _panel.add(_subList);
    String colName = new String();
    colName = MessageText.getString("DISP_NAME_TEXT") + ",";
    colName += MessageText.getString("DISP_COMMENT_TEXT");
    _subList.setColumnHeadings(colName);
    _subList.setFirstColumnHasImage();
    _subList.addListSelectionListener(this);
  } // end initFields


  //****************************************************************************

  private void populateControls() {
    // The name field always shows the object the page was opened for.
    _nameTxf.setText(_thisVSO.getDisplayName());
    String baseDesc = new String("");

    // Publication direction: list the remote users and groups, and show the publication's own
    // subscribe-by columns once.
    if (_thisVSO instanceof PublicationVSO) {
      fillRemoteUsersList();
      baseDesc = MessageText.getString("MSG_REMOTE_USER_GROUP");

      displaySubscribeByText((PublicationVSO)_thisVSO);
    }
    else if (_thisVSO instanceof UserVSO) {
      try {
        Enumeration pub = null;
        // A user sits two levels below the database, so two getVSOforParent calls reach it; from
        // there the SQL Remote node's "Publications" item is opened.
        DatabaseVSO dbVso = (DatabaseVSO) _thisVSO.getVSOforParent().getVSOforParent();
        // get SQLRemote node
        VSOBaseContainer sqlRemoteCtr = (VSOBaseContainer) dbVso.getSQLRemote();
        // get Publications node
        PublicationsCtrVSO pubs = (PublicationsCtrVSO) sqlRemoteCtr.getItem("Publications");
        pub = pubs.open(1);

        // The list is cleared and refilled only when the enumeration exists; each publication gets
        // one vector entry and one row, in the same order.
        if (pub != null) {
          // add into list
          int cnt;
          cnt = 0;
          _subList.clear();
          ImageIcon img  = new ImageIcon(((ASAProvider)_thisBO.getProvider()).getRegisteredImage("IMG_PUBLICATION"));
          while (pub.hasMoreElements()) {
            PublicationVSO ins = (PublicationVSO) pub.nextElement();
            _subscribeVector.addElement(ins);
            JLabel lbl = new JLabel();
            lbl.setText(ins.getDisplayName());
            lbl.setIcon(img);
            _subList.addRow(new Object [] {lbl, ins.getComment()});
            cnt++;
          }
        }
      }
      catch(Exception e) {
        Frame frm = getFrame();

        String msg = MessageText.toString(e);
        LogFile.println(msg, 2);
        if (frm != null)
          MessageBox.showError(frm,msg);
      }

      baseDesc = MessageText.getString("MSG_PUBLICATIONS");
    }

    // The label combines a formatted message with the kind of object listed; if _thisVSO is
    // neither type, baseDesc stays empty.
    MessageText localmsg = new MessageText(MessageText.getString("MSG_SUBSCRIBE_FOR_LIST_LABEL"),baseDesc);
    _listLabelLbl.setText(localmsg.toString());
    // Both buttons start disabled until valueChanged sees a selected row.
    _subscribeBtn.setEnabled(false);
    _propertiesBtn.setEnabled(false);
  } // end populateControls


  //****************************************************************************

  private void fillRemoteUsersList() {
    try {
      Enumeration users = null;
      // starting from the publication, go up three levels to the database, then down to "Users"
      DatabaseVSO dbVso = (DatabaseVSO) (_thisVSO.getVSOforParent().getVSOforParent()).getVSOforParent();
      VSOBaseContainer usrsCtrObj = (VSOBaseContainer) dbVso.getUsers();

      // get list of users and add into list
      users = usrsCtrObj.open(1);
      if (users != null) {
        int cnt = 0;
        _subList.clear();
        ImageIcon userImg  = new ImageIcon(((ASAProvider)_thisBO.getProvider()).getRegisteredImage("IMG_REMOTE_USER"));
        ImageIcon groupImg = new ImageIcon(((ASAProvider)_thisBO.getProvider()).getRegisteredImage("IMG_GROUP"));
        while (users.hasMoreElements()) {
          UserVSO ins = (UserVSO) users.nextElement();
          // Non-remote users are skipped before anything is added, so vector indices still match
          // list rows.
          if (!ins.isRemote())
            continue;
          _subscribeVector.addElement(ins);
          JLabel lbl = new JLabel();
          lbl.setText(ins.getName());

          // Groups and single users get different icons, since both appear in the same list.
          if (ins.isGroup())
            lbl.setIcon(groupImg);
          else
            lbl.setIcon(userImg);
          _subList.addRow(new Object [] {lbl, ins.getComment()});
          cnt++;
        }
      }
    }
    catch(Exception e) {
      Frame frm = getFrame();

      String msg = MessageText.toString(e);
      LogFile.println(msg, 2);
      if (frm != null)
        MessageBox.showError(frm,msg);
    }
  } // end fillRemoteUsersList

} // end class SubscribeBOPage
