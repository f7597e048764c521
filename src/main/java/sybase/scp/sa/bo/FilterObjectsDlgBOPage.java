/*
 * Builds a dialog page that lists every user and group of a database with a check mark and turns
 * the user's choices into the connection's user filter. The constructor wires the OK and Cancel
 * buttons to the parent dialog, puts a JSelectionList in the scroll pane and fills its model
 * through fillUserList. A row starts selected unless the connection already filters that name.
 * onOk reads the list back and passes the unselected names to the same connection.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;
import sybase.scp.sa.util.JSelectionList;
import sybase.scp.sa.util.JSelectionListModel;

/**
 * Page of the FilterObjectsDlgGO dialog.  It lists the users and groups of a database
 * with a selection mark each; the users left unselected are added to the connection's
 * user filter when the dialog is confirmed.
 */

class FilterObjectsDlgBOPage extends ASBOPageBase implements ActionListener
{

   // the UI fields of the select-user dialog
    private JButton _okBtn, _cancelBtn;
    private JScrollPane _scrollPane;
    private JSelectionList _userList;
    private JSelectionListModel _userModel;
    /**
     * Source of the user and group objects that fillUserList enumerates.
     */
    private DatabaseVSO _dbVSO;
    /**
     * Taken from _dbVSO, so the filter state read in fillUserList and the names written in onOk go
     * to the same connection.
     */
    private ASConnection _conn;
    
    private final int COL_COMMENT = 1;
   
    public FilterObjectsDlgBOPage( BOTabDialogBase parent, 
                                   DatabaseVSO dbVSO, String name ) throws Exception
    {
	super(parent, "dlg.FilterObjectsDlgGO", name);
      	
	_dbVSO = dbVSO;
	_conn = (ASConnection)((VSOBase) _dbVSO).getConnection();
	
        // get the GO fields
        _okBtn = (JButton)getField(_jlayout, "btnOK");
        // The page itself handles both buttons in actionPerformed.
        _okBtn.addActionListener(this);

        _cancelBtn = (JButton)getField(_jlayout, "btnCancel");
        _cancelBtn.addActionListener(this);

        _scrollPane = (JScrollPane)getField(_jlayout, "scr_pane");
        
        JTextArea jtext = (JTextArea)getField(_jlayout, "jtexta_1");
        // When the text area is disabled, its text is drawn in the normal window text colour
        // rather than the look-and-feel's greyed colour.
        jtext.setDisabledTextColor(SystemColor.windowText);

        // create/display our multiple selection list
        _userList = new JSelectionList();
        _userModel = new JSelectionListModel();

        _scrollPane.getViewport().setView( _userList );

        // fill list with user and group objects
        fillUserList();
        // The model is attached only after fillUserList has added every row.
        _userList.setModel(_userModel);
    }
    
    public void actionPerformed( ActionEvent actevt ) 
    {
        Object src = actevt.getSource();
        // The source is compared by identity, so events from any other component are ignored.
        if( actevt.getSource() == _okBtn ) {
            parentDialog.onOk();
        } 
        else if( actevt.getSource() == _cancelBtn ) {
            parentDialog.onCancel();
        }
        return;
    }
    
    /**
     * Collects the indices of unselected rows, maps each to its row text and hands the names to
     * addFilteredUsers. For rows alice (selected), bob and staff (both unselected), it passes
     * ["bob", "staff"]. If every row is selected, it passes an empty array. It always returns
     * true.
     */
    public boolean onOk(){
	
	Vector userOrderVec = new Vector();
	String selectedUsers[] = null;
	
	// get all items not selected - these will be the items being filtered
        for( int index=0; index < _userList.getNumRows(); index++ ){
            // A selected row means the name stays visible, so only unselected rows are filtered.
            if (!_userList.isRowSelected( index ))
               userOrderVec.addElement(new Integer(index));
        }
	
	// The array is sized to the number of unselected rows, in list order.
	selectedUsers = new String[userOrderVec.size()];
        for( int i=0;i < userOrderVec.size(); i++ ){
            // The row text is the name given to addRow in fillUserList.
            selectedUsers[i] = _userList.getTextValue((Integer)userOrderVec.elementAt(i));
	}
	
	//now set the filter
        _conn.addFilteredUsers(selectedUsers);
		
	return true;	
    }
    
    /**
     * Loads one icon per object kind, then adds one row per enumerated user, with a name, an icon
     * and an initial selection state.
     */
    private void fillUserList()
    {
        // preload images to fill the rows
        java.awt.Image user_img = null;

        java.awt.Frame frame = getFrame();
        java.lang.String resourcePath = new String(
                MessageText.getString( "IMG_PATH_LOADING" )+ 
                MessageText.getString( "IMG_USER" )); 
        try{
            // Each icon is loaded as a resource relative to MessageText. If that class cannot be
            // found, the error is logged and the image stays null, so rows of that kind get no
            // icon.
            Class classObj = Class.forName("sybase.scp.sa.MessageText");
            user_img = sybase.scf.util.SCToolkit.loadImage( frame, classObj, resourcePath );
        }
        catch(ClassNotFoundException cnf) {
            LogFile.println( MessageText.toString( cnf ), 2);
        }

        java.awt.Image group_img = null;
        java.awt.Frame frame1 = getFrame();
        java.lang.String resourcePath1 = new String(
                MessageText.getString( "IMG_PATH_LOADING" )+ 
                MessageText.getString( "IMG_GROUP" )); 
        try{
            Class classObj = Class.forName("sybase.scp.sa.MessageText");
            group_img = sybase.scf.util.SCToolkit.loadImage( frame1, classObj, resourcePath1 );
        }
        catch(ClassNotFoundException cnf) {
            LogFile.println( MessageText.toString( cnf ), 2);
        }

        java.awt.Image remote_user_img = null;
        java.awt.Frame frame2 = getFrame();
        java.lang.String resourcePath2 = new String(
                MessageText.getString( "IMG_PATH_LOADING" )+ 
                MessageText.getString( "IMG_REMOTE_USER" )); 
        try{
            Class classObj = Class.forName("sybase.scp.sa.MessageText");
            remote_user_img = sybase.scf.util.SCToolkit.loadImage( frame2, classObj, resourcePath2 );
        }
        catch(ClassNotFoundException cnf) {
            LogFile.println( MessageText.toString( cnf ), 2);
        }

        java.awt.Image pub_img = null;
        java.awt.Frame frame3 = getFrame();
        java.lang.String resourcePath3 = new String(
                MessageText.getString( "IMG_PATH_LOADING" )+ 
                MessageText.getString( "IMG_PUBLISHER" )); 
        try{
            Class classObj = Class.forName("sybase.scp.sa.MessageText");
            pub_img = sybase.scf.util.SCToolkit.loadImage( frame3, classObj, resourcePath3 );
        }
        catch(ClassNotFoundException cnf) {
            LogFile.println( MessageText.toString( cnf ), 2);
        }

        try
        {  
	    UserVSO userVSO = null;
	    UsersCtrVSO users = _dbVSO.getUsers();
	    // The all-users flag is set only around open(1) and reset to false right after it.
	    users.setAllUsers(true);
	    Enumeration userEnum = users.open(1);
	    users.setAllUsers(false);
	    
	    // A null enumeration leaves the model empty, and the list shows no rows.
	    if (userEnum == null)
		return;
		
	    while(userEnum.hasMoreElements())
	    {
		userVSO = (UserVSO) userEnum.nextElement();    
        
		// Rows default to selected. Only names the connection already filters start unselected, so
		// reopening the dialog shows the current filter.
		boolean itemSelected = true;
		
		//a user is shown selected unless it is being filtered
		if (_conn.isBeingFiltered(((VSOBase) userVSO).getName()))
		    itemSelected = false;
		
		// The checks run in a fixed order: group, publisher, remote, then plain user. An object
		// that is both a publisher and remote gets the publisher icon.
		if (userVSO.isGroup())
		     _userModel.addRow( ((VSOBase) userVSO).getName(), group_img, itemSelected );
		else if (userVSO.isPublisher()) 
		     _userModel.addRow( ((VSOBase) userVSO).getName(), pub_img, itemSelected );
		else if (userVSO.isRemote())
		     _userModel.addRow( ((VSOBase) userVSO).getName(),remote_user_img, itemSelected );
		else
		     _userModel.addRow( ((VSOBase) userVSO).getName(), user_img, itemSelected );
	    }
        }
        catch(Exception e)
        {
            // Any failure during enumeration is logged at level 2 and shown in a box only when a
            // frame exists. Rows added before the failure stay in the model.
            Frame frame4 = getFrame();
            String message = MessageText.toString( e );
            LogFile.println( message, 2 );
            if(frame4 != null)
                MessageBox.showError(frame4,  message);	
        }
    }
    
}
