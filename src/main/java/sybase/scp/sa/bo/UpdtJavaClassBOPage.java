/*
 * Lets the user update a Java class object. The path field is prefilled with the object's current
 * path-and-class value. On OK, a local connection first checks that the file exists. If the new
 * path ends with the current value, the page deploys at once. Otherwise it asks a question and
 * deploys only for answer code 2. After a deploy it calls the parent's onOk. OK is enabled from
 * the key listener on the path field, and Browse is shown only for local connections.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.JavaClassVSO;

/** the configuration dialog for updating a Java class.
*
*/
class UpdtJavaClassBOPage extends ASBOPageBase
 		implements ActionListener, KeyListener
{
    JavaClassVSO        _javaClassVSO;         // the object's java class

    private JTextField  _textf_className;
    private JTextField  _textf_javaClass;
    private JButton     _cb_browse;
    private JButton     _cb_ok;
    private JButton     _cb_cancel;
    
    /**
     * This is set in onInitDialog. While it is false, the file existence check is skipped.
     */
    private boolean _isLocalConn;

	/** constructor
	*
	* @param   parent  the parent dialog that owns this page
	**/
	public UpdtJavaClassBOPage(BOTabDialogBase parent) throws Exception
	{
		// Any VSO that is not a JavaClassVSO throws SCInternalException during construction.
		super(parent, "dlg.UpdtJavaClassDialog", "IMG_LARGE_JAVA", null);         
        VSOBase         vos    = (VSOBase)parentDialog.getVSO();        
        if(!(vos instanceof JavaClassVSO))
        {
            throw new SCInternalException();
        }
        _javaClassVSO = (JavaClassVSO)vos;

        _textf_className = (JTextField)getField(_jlayout,"textf_className");
        _textf_javaClass = (JTextField)getField(_jlayout, "textf_javaClass");
        _textf_javaClass.addKeyListener(this);
        
        _cb_browse    = (JButton)getField(_jlayout, "cb_browse");
        _cb_browse.addActionListener(this);
        _cb_ok         = (JButton)getField(_jlayout, "cb_ok");
        _cb_ok.addActionListener(this);        
        _cb_cancel     = (JButton)getField(_jlayout, "cb_cancel");
        _cb_cancel.addActionListener(this);

		JTextArea mtext  = (JTextArea)getField(_jlayout, "jtexta_1");
		mtext.setDisabledTextColor(SystemColor.windowText);


		_textf_className.setText(_javaClassVSO.getDisplayName());
		// Because the field starts with the current value, pressing OK without editing passes the
		// suffix test and deploys without a question.
		_textf_javaClass.setText(_javaClassVSO.getPathAndClass());
	}

	public void onInitDialog()
	{
        _isLocalConn = ((ASConnection)parentDialog.getVSO().getConnection()).isLocalConnection();
		_cb_browse.setVisible(_isLocalConn);
	}
       

    public void actionPerformed(ActionEvent event)
    {
        Object object  = event.getSource();
        
        if(object.equals(_cb_ok))
        {
            _textf_javaClass.setText (_textf_javaClass.getText().trim());                        
            try 
            {                
                String absolutePathToFile = _textf_javaClass.getText();    
                // Existence is checked only on a local connection. The failure message uses the
                // trimmed path, and the dialog stays open.
                if(_isLocalConn && !(new File(absolutePathToFile)).exists())
                {                        
                    MessageText mText = new MessageText(MessageText.getString("ERR_FILE_DNE"), _textf_javaClass.getText());
                    String message = mText.toString();
                    Frame frame = getFrame();
                    LogFile.println(message, 2);
                    if(frame != null)
                        MessageBox.showError(frame, message);
                    return;
                }                                
                // For example, if the current value is "pkg/A.class", then
                // "/work/classes/pkg/A.class" ends with it and deploys directly, while
                // "/tmp/B.class" leads to the question.
                if(absolutePathToFile.endsWith(_javaClassVSO.getPathAndClass()))
                {
                    _javaClassVSO.setJavaClassFile(absolutePathToFile);
                    _javaClassVSO.deploy();
                    parentDialog.onOk();
                }
                else
                {
                    // a different class file was chosen; ask before replacing
                    MessageText mText = new MessageText(MessageText.getString("MSG_ADD_NEW_JAVA_CLS_QUESTION"), absolutePathToFile);                    
                    // Any answer code other than 2 skips the deploy and leaves the dialog open.
                    if(MessageBox.showQuestionYesNOCancel(getFrame(), mText.toString()) == 2)
                    {
                        _javaClassVSO.setJavaClassFile(absolutePathToFile);
                        _javaClassVSO.deploy();
                        parentDialog.onOk();
                    }
                }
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
        
        if(object.equals(_cb_cancel))
        {
            parentDialog.onCancel();
        }
                
        if(object.equals(_cb_browse))
        {
        	Frame   owner         = getFrame();
            String  dlg_title     = MessageText.getString("MSG_GENERIC_FILE_TITLE");
            // The chooser offers only the Java class file type, and that first filter is made
            // active.
            Enumeration list = (new FileType(FileType.JAVA_CLASS_FILE)).getFileTypes();
            
            String  dir = new String("");

            JFileChooser filechooser  = new JFileChooser();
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
            // A cancelled chooser leaves dir empty, so the current path is kept. Text set here
            // does not pass through keyReleased.
            if(!dir.equals(""))
            {
                _textf_javaClass.setText (dir);
            }
        }                
        return;
    }
    
	/**
	 * OK is enabled exactly when the trimmed path is non-empty. For example, "   " disables it.
	 */
	public void keyReleased(KeyEvent event)
	{
		Object    src = event.getSource();
		if(src.equals(_textf_javaClass))
		{
			_cb_ok.setEnabled(!(_textf_javaClass.getText().trim().equals("")));
		}
	}
	
	/**
	 * Only key release matters, because by then the field's text includes the typed key.
	 */
	public void keyTyped(KeyEvent  event){}
	
	public void keyPressed(KeyEvent  event){}

    
}
