/*
 * Shows a two-column list of the database's users, each row holding a name label with a type icon
 * and a comment, and returns the names the user picks. The constructor stores the database object
 * and display mode, then initFields wires the layout controls and calls fillUsersList, so both
 * values must be set before it runs. OK and Cancel clicks are handed to the parent dialog. onOk
 * copies the selected names into _selectedUsers, which the two getters then return.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.util.JMultiList;

//
// Business object for UserListDialog
//
class UserListDialogBOPage extends ASBOPageBase implements ActionListener
{
   /**
    * Source of the user entries that fillUsersList enumerates.
    */
   private DatabaseVSO _dbVSO;

   private JPanel _panel;
   private JLabel _usersListLbl;
   private JButton _okBtn;
   private JButton _cancelBtn;
   private JMultiList _userList;
   /**
    * Stays null until onOk runs, then holds one name per selected row, in row order.
    */
   private String[] _selectedUsers = null;   
   private boolean _multiSelect;
   /**
    * Mode 0 or 3 lists every entry with an icon for its type, and mode 1 or 2 lists only entries
    * that are not remote. Modes 0 and 1 show the owner label, 2 the publisher label and 3 the user
    * label. Any other value leaves the label unchanged and adds no rows.
    */
   private int _displayMode  = -1;

   private final int COL_COMMENT	= 1;

   // constructor

   public UserListDialogBOPage(BOTabDialogBase parentDialog, boolean isMulti, int displayMode, DatabaseVSO dbVSO, String type) throws Exception
   {
      super(parentDialog, "dlg.UserListDialogGOPage",type);

      _dbVSO = dbVSO;
      _multiSelect = isMulti;
      _displayMode = displayMode;

      // Runs last, because the label text and the row filter both read _displayMode and the list
      // reads _dbVSO.
      initFields();
   }

   /**
    * Only the two buttons register this listener, so any other source is ignored.
    */
   public void actionPerformed(ActionEvent e)
   {
      Object o = e.getSource();

      // For ok, set return value and close dialog
      if (e.getSource() == _okBtn)
         parentDialog.onOk();

      // For cancel, close dialog
      else if (e.getSource() == _cancelBtn)
         parentDialog.onCancel();
   }

   /**
    * Column 0 of each row holds the JLabel built in fillUsersList, so its text is the user name.
    * For example, if rows 2 and 5 are selected, the result is a two-element array. With nothing
    * selected the array is empty, and the method still returns true.
    */
   public boolean onOk()
   {
      int [] ixs = _userList.getSelectedRows();
      _selectedUsers = new String[ixs.length];
      for (int i = 0; i < ixs.length; i++)
      {
         JLabel lbl = (JLabel)_userList.getValueAt(ixs[i], 0);
         _selectedUsers[i] = lbl.getText();
      }

      return true;
   }

   /**
    * Needs onOk to have run with at least one row selected. Otherwise the field is null or empty
    * and indexing it fails.
    */
   public String getSelectedUser()
   {
         return _selectedUsers[0];
   }
   public String[] getSelectedUsers()
   {
         return _selectedUsers;
   }

   //
   // Private methods
   //

   //
   // Initialize field variables
   //
   private void initFields() throws Exception
   {
      _panel = (JPanel)getField(_jlayout, "panel");
      _usersListLbl = (JLabel)getField(_jlayout, "Label_UsersList");
      _okBtn = (JButton)getField(_jlayout, "cb_OK");
      _okBtn.addActionListener(this);
      _cancelBtn = (JButton)getField(_jlayout, "cb_Cancel");
      _cancelBtn.addActionListener(this);

      // The list is built in code, not read from the layout, and is added to the layout's panel.
      _userList = new JMultiList();
      _panel.add(_userList);

      String title = new String("");
      // The two localized headings are joined by a comma, one for the name column and one for the
      // comment column.
      title = MessageText.getString("DISP_NAME_TEXT") +
         "," + MessageText.getString("DISP_COMMENT_TEXT") ;

      _userList.setColumnHeadings(title);
      _userList.setFirstColumnHasImage();


      // Label text depends on the display mode
      if (_displayMode == 0 ||
          _displayMode == 1)
         _usersListLbl.setText(MessageText.getString("MSG_CHOOSE_OWNER_LABEL"));

      else  if (_displayMode == 2)
      {
         _usersListLbl.setText(MessageText.getString("MSG_CHOOSE_PUBLISHER_LABEL"));
      }

      else if (_displayMode == 3)
      {
         _usersListLbl.setText(MessageText.getString("MSG_CHOOSE_USER_LABEL"));
      }


      // Filled last, so the headings and image column are already set when rows are added.
      fillUsersList();
   }

   // Fill in the users list
   private void fillUsersList()
   {
      // Load images for the user types
      Frame frame = getFrame();
      // Each icon is loaded once and shared by every row of that type.
      ImageIcon userImg = new ImageIcon(MessageText.getImage(frame, "IMG_USER", "IMG_PATH_LOADING"));
      ImageIcon groupImg = new ImageIcon(MessageText.getImage(frame, "IMG_GROUP", "IMG_PATH_LOADING"));
      ImageIcon remoteUserImg = new ImageIcon(MessageText.getImage(frame, "IMG_REMOTE_USER", "IMG_PATH_LOADING"));
      ImageIcon publisherImg = new ImageIcon(MessageText.getImage(frame, "IMG_PUBLISHER", "IMG_PATH_LOADING"));

      try
      {
         Enumeration e = ((VSOBaseContainer)_dbVSO.getUsers()).open(1);
         // A null enumeration leaves the list empty without showing an error.
         if(e == null)
            return;

         while (e.hasMoreElements())
         {
            UserVSO uvso = (UserVSO)e.nextElement();
            JLabel nameLbl = new JLabel();

            nameLbl.setText(uvso.getName());
            boolean fillTable = false;
            // Modes 0 and 3: every entry, image according to type of user/group/remote/publisher
            if (_displayMode == 0 || _displayMode == 3)
            {
            	// The checks run in order, so an entry that is both a group and remote gets the
            	// group icon.
            	if( uvso.isGroup() )
            	{
                	nameLbl.setIcon(groupImg);
                }
            	else if( uvso.isPublisher() )
            	{
                	nameLbl.setIcon(publisherImg);
                }
            	else if( uvso.isRemote() )
            	{
                	nameLbl.setIcon(remoteUserImg);
                }
                else
                {
					nameLbl.setIcon(userImg);
				}
            	fillTable = true;
           	}
            // Modes 1 and 2: only entries that are not remote
            else if (_displayMode == 1 || _displayMode == 2)
            {
            	// Publishers are not checked here, so a non-remote publisher shows the plain user
            	// icon.
            	if( uvso.isRemote() == false )
            	{
                   	if (uvso.isGroup())
                 	{
              			nameLbl.setIcon(groupImg);
              		}
					else 
					{
						nameLbl.setIcon(userImg);
					}
					fillTable = true;
             	}
            }
            if (fillTable)
            {
	            // The cell order must match the headings: name label first, then the comment.
	            _userList.addRow(new Object [] {nameLbl, uvso.getComment()});
	        }
         }
      }
      catch (Exception e)
      {
         // Rows added before the failure stay in the list. The error is logged and shown only when
         // a frame exists.
         Frame f = getFrame();
         String msg = MessageText.toString(e);

         LogFile.println(msg, 2);
         if (f != null)
            MessageBox.showError(f, msg);
      }
   }
}
