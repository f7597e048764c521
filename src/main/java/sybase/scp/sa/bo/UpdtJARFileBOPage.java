/*
 * Lets the user update a JAR file object. The user enters a JAR path, or browses for one on a
 * local connection, and picks either all classes or a typed or selected list of classes. OK stores
 * the path and class list on the JARFileVSO, calls deploy, and then calls the parent dialog's
 * onOk. The radio-button listener and the document listeners recompute whether Select and OK are
 * enabled from the same three inputs: the path text, the class text and the radio choice.
 * onInitDialog sets the local-connection flag, which hides Browse and turns the existence and
 * archive checks on or off. Failures are logged at level 2 and shown in a message box when a frame
 * is available.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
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
import sybase.scp.sa.so.JARFileVSO;

/** the configuration dialog for JAR files
*
*/
class UpdtJARFileBOPage extends ASBOPageBase
	implements ActionListener,ItemListener,DocumentListener
{
    JARFileVSO          _jarFileVSO;            // the JAR file object being updated

    private JTextField  _textf_JARName;
    private JTextField  _textf_JARFile;
    private JButton     _cb_browse;
    
    private JRadioButton    _checkbox_allClasses;
    private JRadioButton    _checkbox_selectedClasses;
    private JTextField      _textf_JARClasses;
    private JButton         _cb_select;
    private JButton         _cb_ok;
    private JButton         _cb_cancel;
    
    /**
     * This is false until onInitDialog runs. While it is false, OK does not check that the file
     * exists and Select does not open the file as an archive.
     */
    private boolean _isLocalConn;


	/** constructor
	*
	* @param   parent  the parent dialog that owns this page
	**/
	public UpdtJARFileBOPage(BOTabDialogBase parent) throws Exception
	{
		// The page works only on a JAR file object. Any other VSO on the parent dialog throws
		// SCInternalException, which the dialog's init catches and reports.
		super(parent, "dlg.UpdtJARFileDialog", "IMG_LARGE_JAR", null);
        VSOBase         vos    = (VSOBase)parentDialog.getVSO();        
        if(!(vos instanceof JARFileVSO))
        {
            throw new SCInternalException();
        }
        _jarFileVSO = (JARFileVSO)vos;
        _textf_JARName = (JTextField)getField(_jlayout,"textf_JARName");
        _textf_JARFile  = (JTextField)getField(_jlayout, "textf_JARFile");
        // Every edit of the path fires insertUpdate or removeUpdate, which recomputes whether
        // Select and OK are enabled.
        _textf_JARFile.getDocument().addDocumentListener(this);
        
        _cb_browse    = (JButton)getField(_jlayout, "cb_browse");
        _cb_browse.addActionListener(this);

		_checkbox_allClasses = (JRadioButton)getField(_jlayout, "checkbox_allClasses");
                // All classes starts selected, so the class field and Select start disabled. OK
                // also starts disabled and is enabled only once the path has non-blank text.
                _checkbox_allClasses.setSelected(true);
		_checkbox_allClasses.addItemListener(this);
		_checkbox_selectedClasses = (JRadioButton)getField(_jlayout, "checkbox_selectedClasses");                
		_checkbox_selectedClasses.addItemListener(this);
        _textf_JARClasses = (JTextField)getField(_jlayout,"textf_JARClasses");
                _textf_JARClasses.setEnabled(false);
                _textf_JARClasses.setEditable(false);
                // The class field also has the document listener, so typing a class list can
                // enable OK while selected classes is active.
                _textf_JARClasses.getDocument().addDocumentListener(this);

        _cb_select     = (JButton)getField(_jlayout, "cb_select");
        _cb_select.addActionListener(this);
                _cb_select.setEnabled(false);                
        _cb_ok         = (JButton)getField(_jlayout, "cb_ok");
        _cb_ok.addActionListener(this);        
                _cb_ok.setEnabled(false);                
        _cb_cancel     = (JButton)getField(_jlayout, "cb_cancel");
        _cb_cancel.addActionListener(this);

		JTextArea mtext  = (JTextArea)getField(_jlayout, "jtexta_1");
		mtext.setDisabledTextColor(SystemColor.windowText);


		// Only the name is prefilled. The path field starts empty, which keeps OK disabled until
		// the user supplies a path.
		_textf_JARName.setText(_jarFileVSO.getDisplayName());
	}

	public void onInitDialog()
	{
        // The parent's connection must be an ASConnection, or the cast throws.
        _isLocalConn = ((ASConnection)parentDialog.getVSO().getConnection()).isLocalConnection();
		_cb_browse.setVisible(_isLocalConn);
	}
       
	/**
	 * Both radio buttons report here, and each gets the same rule. A blank trimmed path disables
	 * both buttons. All classes enables OK and disables Select. Selected classes enables Select
	 * and enables OK only when the trimmed class text is non-empty. For example, path "lib.jar"
	 * with selected classes and a class field of "  " gives Select enabled and OK disabled.
	 */
	public void itemStateChanged(ItemEvent event)
	{
		Object src  = event.getSource();
		if(src.equals(_checkbox_allClasses))
		{
			// The class field can be edited exactly when all classes is not selected.
			_textf_JARClasses.setEnabled(!_checkbox_allClasses.isSelected());	
			_textf_JARClasses.setEditable(!_checkbox_allClasses.isSelected());
			if(!(_textf_JARFile.getText()).trim().equals(""))
			{
				if(_checkbox_allClasses.isSelected())
				{
					_cb_select.setEnabled(false);
					_cb_ok.setEnabled(true);
				}
				else			
				{
					_cb_select.setEnabled(true);
					if((_textf_JARClasses.getText()).trim().equals(""))
						_cb_ok.setEnabled(false);
					else
						_cb_ok.setEnabled(true);
				}
			}
			else
			{
				_cb_ok.setEnabled(false);
				_cb_select.setEnabled(false);
			}
		}
		else
		{
			if(src.equals(_checkbox_selectedClasses))
			{
				_textf_JARClasses.setEnabled(_checkbox_selectedClasses.isSelected());
				_textf_JARClasses.setEditable(_checkbox_selectedClasses.isSelected());			

				if(!(_textf_JARFile.getText()).trim().equals(""))
				{
					// This tests all classes even though the event came from the other radio
					// button. The result matches the first branch because the two buttons are used
					// as alternatives.
					if(_checkbox_allClasses.isSelected())
					{
						_cb_select.setEnabled(false);
						_cb_ok.setEnabled(true);
					}
					else			
					{
						_cb_select.setEnabled(true);
						if((_textf_JARClasses.getText()).trim().equals(""))
							_cb_ok.setEnabled(false);
						else
							_cb_ok.setEnabled(true);
					}
				}
				else
				{
					_cb_ok.setEnabled(false);
					_cb_select.setEnabled(false);
				}
			}
		}	
	}	
	
    public void actionPerformed(ActionEvent event)
    {
        Object object  = event.getSource();
        
        if(object.equals(_cb_ok))
        {
            // The trimmed path is written back before it is read, so the stored path has no
            // surrounding spaces. The setText also fires the document listeners.
            _textf_JARFile.setText (_textf_JARFile.getText().trim());            
            try 
            {                
                String absolutePathToFile = _textf_JARFile.getText();    
                // Only a local connection checks that the file exists. For a remote connection the
                // typed path goes through unchecked.
                if(_isLocalConn && !(new File(absolutePathToFile)).exists())
                {                        
                    MessageText mText = new MessageText(MessageText.getString("ERR_FILE_DNE"), absolutePathToFile);
                    String message = mText.toString();
                    Frame frame = getFrame();
                    LogFile.println(message, 2);
                    if(frame != null)
                        MessageBox.showError(frame, message);
                    // Returning here leaves the dialog open so the user can correct the path.
                    return;
                }                                
                // With all classes chosen, the class list sent to the object stays an empty
                // string.
                String jarclassnames = "";
                if(_checkbox_selectedClasses.isSelected())
                {
                    _textf_JARClasses.setText (_textf_JARClasses.getText().trim());                            
                    jarclassnames = _textf_JARClasses.getText();                    
                }
                // The path and classes are set before deploy. onOk runs only if deploy returns
                // normally; if it throws, the catch reports the error and the dialog stays open.
                _jarFileVSO.setJARFile(absolutePathToFile);
                _jarFileVSO.setJARFileClasses(jarclassnames);
                _jarFileVSO.deploy();
                parentDialog.onOk();
            }
            catch(Exception exception)
            {
                Frame frame = getFrame();
                String message = MessageText.toString(exception);
                LogFile.println(message, 2);
                if(frame != null)
                    MessageBox.showError(frame, message);
            }
        }
        
        // The sources are tested with separate ifs, but an event comes from a single button, so at
        // most one branch runs.
        if(object.equals(_cb_cancel))
        {
            parentDialog.onCancel();
        }
                
        if(object.equals(_cb_browse))
        {
        	Frame   owner         = getFrame();
            String  dlg_title     = MessageText.getString("MSG_GENERIC_FILE_TITLE");
            // The two file-type flags are OR-ed, so the chooser offers both JAR and ZIP filters.
            Enumeration list = (new FileType(FileType.JAR_FILE | FileType.ZIP_FILE)).getFileTypes();
            
            String  dir = new String("");

            JFileChooser filechooser  = new JFileChooser();
            // When there is no type list, the chooser keeps its default filters.
            if(list != null)
            {
                filechooser.resetChoosableFileFilters();
                int cnt=0;
                while(list.hasMoreElements())
                {
                    FileTypeObject fto       = (FileTypeObject)list.nextElement();
                    String[]       ext       = fto.getExtensions();
                    String         desc      = fto.getDescription();
                    ExtensionFileFilter eff  = new ExtensionFileFilter();

                    eff.addExtension(ext);
                    eff.setDescription(desc);
                    filechooser.addChoosableFileFilter(eff);
                    // The first filter added becomes the active one.
                    if(cnt == 0)
                        filechooser.setFileFilter(eff);
                    cnt++;
                }
            }
            filechooser.setDialogTitle(dlg_title);
            filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            
            if (filechooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
            {
                dir = filechooser.getSelectedFile().getAbsolutePath();
            }
            // If the chooser is cancelled, dir stays empty and the current path is kept.
            if(!dir.equals(""))
            {
                // Setting the path fires the document listener, which re-enables the buttons to
                // match the chosen file.
                _textf_JARFile.setText (dir);
            }
        }                
        
        if(object.equals(_cb_select))
        {            
            // Trims the path so that both the archive check and the class dialog get the same
            // string that OK would store.
            _textf_JARFile.setText(_textf_JARFile.getText().trim());
            try 
            {
            	// make sure a local file is a readable JAR archive
            	if (_isLocalConn)
            	{
                	// Opening the file as a ZipFile checks that it is an archive. A non-archive
                	// throws ZipException. The handle is closed at once because only the check is
                	// needed.
                	ZipFile tempFile = new ZipFile(_textf_JARFile.getText());
                	tempFile.close();
                	tempFile = null;
            	}
                
                boolean modal = true;                
                StringBuffer        buffer = new StringBuffer();                
                // The class-selection dialog gets the VSO and the path, and writes its result into
                // the shared buffer. The buffer is read after init returns and the window has been
                // disposed.
                SelJavaClassesDlg   dlg    = new SelJavaClassesDlg(getFrame(), modal, _jarFileVSO, _textf_JARFile.getText(), buffer);
                dlg.init(MessageText.getString("MSG_SELECT_JAR_CLASSES").toString());
                ((Window)dlg.getGO()).dispose();
                
                // An empty buffer leaves the current class list untouched.
                if(!buffer.toString().equals(""))                    
                {                                    
                    _textf_JARClasses.setText(buffer.toString());
                }                    
            } 
            catch(Exception exception) 
            {                                    
                // A ZipException is reported as an invalid JAR. Any other failure, including one
                // from the selection dialog, is reported with the file-does-not-exist message.
                if(exception instanceof ZipException)
                {
                    MessageText mText = new MessageText(MessageText.getString("ERR_INVALID_JAR_FILE"), _textf_JARFile.getText());
                    String message = mText.toString();
                    Frame frame = getFrame();
                    LogFile.println(message, 2);
                    if(frame != null)
                        MessageBox.showError(frame, message);
                }
                else
                {                    
                    MessageText mText = new MessageText(MessageText.getString("ERR_FILE_DNE"), _textf_JARFile.getText());
                    String message = mText.toString();
                    Frame frame = getFrame();
                    LogFile.println(message, 2);
                    if(frame != null)
                        MessageBox.showError(frame, message);
                }
            }                        
        }            
        return;
    }
    
    // DocumentListener methods
public void insertUpdate(DocumentEvent e)   
{   
    // Both watched documents use the same enablement rule as the radio-button handler. For
    // example, clearing the path disables both Select and OK whatever the class field holds.
    if(e.getDocument() == _textf_JARFile.getDocument() || e.getDocument() == _textf_JARClasses.getDocument())
    {
        if(!(_textf_JARFile.getText()).trim().equals(""))
         {
             if(_checkbox_allClasses.isSelected())
             {
                 _cb_select.setEnabled(false);
                 _cb_ok.setEnabled(true);
             }
             else
             {
                 _cb_select.setEnabled(true);
                 if((_textf_JARClasses.getText()).trim().equals(""))
                     _cb_ok.setEnabled(false);
                 else
                     _cb_ok.setEnabled(true);
             }
         }
         else
         {
             _cb_ok.setEnabled(false);
             _cb_select.setEnabled(false);
         }
     }
}

public void removeUpdate(DocumentEvent e)   
{   
    // Deletions follow the same rule as insertions, so clearing either field updates the buttons
    // at once.
    if(e.getDocument() == _textf_JARFile.getDocument() || e.getDocument() == _textf_JARClasses.getDocument())
    {
        if(!(_textf_JARFile.getText()).trim().equals(""))
        {
            if(_checkbox_allClasses.isSelected())
            {
                _cb_select.setEnabled(false);
                _cb_ok.setEnabled(true);
            }
            else
            {
                _cb_select.setEnabled(true);
                if((_textf_JARClasses.getText()).trim().equals(""))
                    _cb_ok.setEnabled(false);
                else
                    _cb_ok.setEnabled(true);
            }
        }
        else
        {
            _cb_ok.setEnabled(false);
            _cb_select.setEnabled(false);
        }
    }    
}   
/**
 * Attribute changes do not change the text, so the enablement rule has nothing to recompute.
 */
public void changedUpdate(DocumentEvent e){}   

}
