package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBSpaceVSO;

/**
 * General property page for a dbspace, showing its name, type and file name. Editing the file and
 * adding pages are offered only on non-IQ connections.
 */
class DbSpacePropBOPage1 extends ASBOPageBase implements ActionListener, DocumentListener
{
  public DbSpacePropBOPage1(BOTabDialogBase parentDialog, String dbsName, String fileName) throws Exception
  {
    // Call the base class constructor.
    super(parentDialog, "prop.DBSpacePropGOPage1", "IMG_DBSPACE_LARGE", MessageText.getString("MSG_GENERAL"));

    // Get the DBSpace VSO
    VSOBase vso = this.parentDialog.getVSO();
    // Rejecting any other VSO type here keeps the later casts to DBSpaceVSO from failing.
    if (!(vso instanceof sybase.scp.sa.so.DBSpaceVSO)) 
      throw new SCInternalException();

    // Set the dbspace name
    ((JTextField)getField(_jlayout, "textField1")).setText(dbsName);

    // Get the type of dbspace to display, if an IQ connection then it will show the IQ DBSpace type
    // otherwise it will show SASTORE as the dbspace type.
    JTextField textField2 = (JTextField)getField(_jlayout, "textf_2");

    // get the connection of the dbspace vso so we can get the type of database file
    ASConnection conn = (ASConnection)this.parentDialog.getVSO().getConnection();	
    
    // Filename field
    _filename = (JTextField)getField(_jlayout, "textFieldFname");
    _filename.setText(((DBSpaceVSO)vso).getFilename());
    // The listener is attached after the initial setText, so loading the current name does not
    // mark the page modified.
    _filename.getDocument().addDocumentListener(this);
    _btnBrowse = (JButton)getField(_jlayout, "btnBrowse");
    _btnBrowse.addActionListener(this);
    
    // If connected to a IQ database then the buttons will be disabled and the
    // IQ dbspace type shown. Otherwise the add button will be enabled.
    if (conn.isConnectionIQ())
    {
        // Set the buttons as disabled
        _btnAdd = (JButton)getField(_jlayout, "btnAdd");
        // On IQ the add button gets no listener, so it can never open the add-pages dialog.
        _btnAdd.disable();
        _filename.disable();
        _btnBrowse.disable();
        
        // Set the dbspace type
        textField2.setText(((DBSpaceVSO)vso).getIQDBSpaceType());
    }
    else
    {    
        // Add button
        _btnAdd = (JButton)getField(_jlayout, "btnAdd");
        _btnAdd.addActionListener(this);

        // Set the dbspace type
        textField2.setText(MessageText.getString("MSG_SASTORE"));
    }


  }


  // Process the button clicks.
  //
  public void actionPerformed(ActionEvent e)
  {
      // If the add button is clicked upon, the add DBSpace pages dialog must
      // be invoked.
      //
      if (e.getSource() == _btnAdd) 
      {    
          // The dialog's window is disposed as soon as init returns.
          DBSpaceAddPagesDlg dlg = new DBSpaceAddPagesDlg(parentDialog.getFrame());
          dlg.init((DBSpaceVSO)parentDialog.getVSO());
	
         // Dispose of dialog after invocation
         ((Window)dlg.getGO()).dispose();
         
     }
     // If the browse button is selected then we need to get the path name
     // for a file that will be used for the add 
     else if (e.getSource() == _btnBrowse)
     {
         // Create the file chooser with the generic file types and title
         Frame frame = getFrame();
         String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
         // The first filter added becomes the selected one.
         Enumeration fileTypes = new FileType(FileType.DATABASE_FILE).getFileTypes();
         String fileName = new String("");
         JFileChooser chooser = new JFileChooser();
         if (fileTypes != null)
         {
             // Add a filter per file type; the first one is the default
             int count = 0;
             chooser.resetChoosableFileFilters();
             while (fileTypes.hasMoreElements())
             {
                 FileTypeObject typeObject = (FileTypeObject)fileTypes.nextElement();
                 ExtensionFileFilter filter = new ExtensionFileFilter();
                 filter.addExtension(typeObject.getExtensions());
                 filter.setDescription(typeObject.getDescription());
                 chooser.addChoosableFileFilter(filter);
                 if (count == 0)
                     chooser.setFileFilter(filter);
                 count++;
             }
         }
         chooser.setDialogTitle(title);
         // 0 is JFileChooser.FILES_ONLY. showOpenDialog returns 0 (APPROVE_OPTION) only when a
         // file is approved; a cancel leaves fileName empty and the field untouched.
         chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
         if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
             fileName = chooser.getSelectedFile().getAbsolutePath();
         if (fileName.length() > 0)
         {
             // Display the selected name in the textField
             _filename.setText(fileName);   
            
             // Select the entire string so the user can see the whole name in
             // the text field.
             _filename.setSelectionStart(0);
             // setText fires the document listener, so a browsed name marks the page modified and
             // enables Apply.
             _filename.setSelectionEnd(fileName.length());
            
             // Set focus to the text field
             _filename.requestFocus();
         }
     }    
  }


  // Notification that the user has modified the file name.  We need to invoke
  // the setModified and the enableApplyButton methods.
  //
  public void insertUpdate(DocumentEvent e)
  {
    // Any edit counts, even one that restores the old name; onOk compares against the VSO's name
    // before writing.
    setModified(true);
    enableApplyButton(true);
  }


  // Notification that the user has removed some text.  We can simply invoke
  // the insertUpdate method since the same action needs to be performed.
  //
  public void removeUpdate(DocumentEvent e)
  {
    insertUpdate(e);
  }


  // Notification that the user has changed text.  There is no such
  // notification on a JTextField, so this is a no-op.
  //
  public void changedUpdate(DocumentEvent e)
  {
  }


  // Notification from OK that it has been pressed.  If the file name has
  // changed, verify that the new file does not exist yet and store the
  // new name in the vso.
  //
  public boolean onOk()
  {
    // If the page is unmodified, OK succeeds without touching the VSO.
    if (isModified()) 
    {
      // Determine the current name
      DBSpaceVSO vso = (DBSpaceVSO)parentDialog.getVSO();
      String newFileName = _filename.getText();
      if (!vso.getFilename().equals(newFileName))
      {
        // Verify that the file does not exist
        File file = new File(newFileName);
        // The existence check runs only when the name differs from the current one, so keeping the
        // existing file never trips it.
        if (file.exists())
        {
          String msg = new MessageText(MessageText.getString("ERR_DBS_FILE_EXISTS"),newFileName).toString();
          Frame frame = parentDialog.getFrame();
          LogFile.println(msg,2);
          if (frame != null) MessageBox.showError(frame,msg);

          // Set the focus to the filename
          _filename.requestFocus();

          // Returning false stops the OK from completing and leaves focus on the field, with the
          // VSO unchanged.
          return false;
        }

        // Set the new filename
        vso.setFilename(newFileName);
      }
    }

    // Done.
    return true;
  }

  private JTextField _filename;
  private JButton _btnBrowse;
  private JButton _btnAdd;
}
