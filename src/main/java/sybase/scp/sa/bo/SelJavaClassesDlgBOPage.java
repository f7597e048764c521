/*
 * Opens a JAR archive, lists each class entry in it as an icon-labelled row of a multi-select
 * list, and writes the chosen class names back into a text buffer supplied by the parent dialog.
 * The constructor reads the archive name and that buffer from the parent, links four layout
 * buttons to this listener, sets up the list, then scans the archive's entries. OK joins the
 * selected names into the shared buffer and closes the dialog, while Cancel closes it without
 * touching the buffer. Select-all and clear-all only change which rows are selected.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JMultiList;

/**
 * Page listing the classes of a JAR file for selection.
 */
class SelJavaClassesDlgBOPage extends ASBOPageBase implements ActionListener
{
    private JButton              _cb_ok;
    private JButton              _cb_cancel;    
    private JButton              _cb_selectAll;    
    private JButton              _cb_clearAll;
    private JPanel               _panel;
    
    /**
     * Created at field initialisation, so it already exists when the constructor configures it;
     * each row holds a single JLabel in column 0.
     */
    private JMultiList           _MultiList_classes = new JMultiList();
    private String               _JARFileName;
    /**
     * onOk clears and refills this buffer rather than assigning a new object, so changes land in
     * the buffer the parent handed over.
     */
    private StringBuffer         _javaClasses;
    
    /**
     * An unreadable or malformed JAR is reported and leaves the list empty; it does not fail
     * construction.
     */
    public SelJavaClassesDlgBOPage(BOTabDialogBase parent) throws Exception
    {
        super(parent, "dlg.SelJavaClassesDialog", null);
        Frame frame = null;
        
        frame = parentDialog.getFrame();
        Image classImage = null;
        // The image path is formed by joining two message-text entries, a folder prefix and an
        // image name.
        String classImgName = new String(MessageText.getString("IMG_PATH_LOADING") + 
                MessageText.getString("IMG_JAVA_CLASS"));
        try 
        {
            // A ClassNotFoundException here is only logged, and classImage stays null.
            classImage = SCToolkit.loadImage(frame, 
                                    Class.forName("sybase.scp.sa.MessageText"), 
                                    classImgName);
        }
        catch ( ClassNotFoundException ex)
        {
            LogFile.println(MessageText.toString(ex), 2);          
        }   
        
        // The parent dialog must be a SelJavaClassesDlg, or these casts throw.
        _JARFileName = ((SelJavaClassesDlg)this.parentDialog).getJARFileName();
        _javaClasses = ((SelJavaClassesDlg)this.parentDialog).getJavaClasses();
        
        // Every button is looked up by name in the layout and registered with this object, so
        // actionPerformed must tell them apart by event source.
        this._cb_ok         = (JButton)getField(_jlayout, "cb_OK");
        this._cb_ok.addActionListener(this);        
        this._cb_cancel     = (JButton)getField(_jlayout, "cb_Cancel");
        this._cb_cancel.addActionListener(this);  
        this._cb_selectAll  = (JButton)getField(_jlayout, "cb_selectAll");
        this._cb_selectAll.addActionListener(this);     
        this._cb_clearAll   = (JButton)getField(_jlayout, "cb_clearAll");
        this._cb_clearAll.addActionListener(this);    
        this._panel         = (JPanel) getField(_jlayout, "panel_list");
    
        this._MultiList_classes.allowMultipleSelections(true);
        this._MultiList_classes.setColumnHeadings(MessageText.getString("DISP_JAVA_CLASSES"));
        this._MultiList_classes.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The list takes the placeholder panel's bounds before being added to it, so it fills that
        // area.
        this._MultiList_classes.setBounds(_panel.getBounds());
        this._MultiList_classes.setFirstColumnHasImage();
        
        // left-align header title
        DefaultTableCellRenderer hrRenderer = (DefaultTableCellRenderer)_MultiList_classes.getComponent().getColumnModel().getColumn(0).getHeaderRenderer();
        hrRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        
        this._panel.add(_MultiList_classes);
        
        ZipFile zipfile = null;
        try
        {
            // A missing or malformed archive raises IOException (ZipException is a subclass),
            // which the catch below turns into a logged and displayed error.
            zipfile = new ZipFile(_JARFileName);
            Enumeration entries = (Enumeration)zipfile.entries(); 
            int classCount = 0;
            
            while (entries.hasMoreElements())
            {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                
                // Only file entries ending in ".class", in any case, are listed. Trimming six
                // characters and swapping slashes turns "com/x/Foo.class" into "com.x.Foo".
                if (!entry.isDirectory() && entry.getName().toLowerCase().endsWith(".class")) 
                {
                    JLabel jlClasses = new JLabel();
                    String tmpname = entry.getName();             
                    String className = (tmpname.substring(0, tmpname.length()-6)).replace('/','.');
            
                    // Each row gets its own label and icon instance built from the shared class
                    // image.
                    jlClasses.setIcon(new ImageIcon(classImage));  
                    jlClasses.setText(className);        
                                        
                    // Rows appear in the order the archive's entries are enumerated, not sorted.
                    this._MultiList_classes.addRow(new Object[] {jlClasses});    
                    classCount++;
                }
            }
        }
        catch (IOException ex) // invalid jar file
        {
            MessageText error = new MessageText(MessageText.getString("ERR_INVALID_JAR_FILE"), _JARFileName);
            // The error is always logged at level 2, but the message box appears only when the
            // parent supplies a frame.
            frame = parentDialog.getFrame();
 
            LogFile.println(error.toString(), 2);            
            if (frame != null)
            {   
                MessageBox.showError(frame, error.toString());                
            }           
        }
        finally
        {
            // Runs on success and failure alike, so the archive is closed even after a read error;
            // a failure while closing is only logged.
            if (zipfile != null)
            {
                try
                {
                    zipfile.close();
                }
                catch (IOException ex)
                {
                    LogFile.println(MessageText.toString(ex), 2);
                }
            }
        }
    }

    /**
     * The list starts with one space. With rows A and B selected it builds " A, B, ", and the
     * trailing ", " is then cut to give " A, B". With nothing selected the buffer becomes " ". The
     * buffer is replaced in every case, and this always returns true.
     */
    public boolean onOk()
    {
        int[] rows = this._MultiList_classes.getSelectedRows();
        JLabel jlabel;
        String classList = " ";
        
        if (rows.length > 0)
        {
            for (int i=0; i<rows.length; i++)
            {
                int j = rows[i];           
                // Selected row indices map straight to list rows, and column 0 holds the JLabel
                // added in the constructor, so its text is the dotted class name.
                jlabel = (JLabel)this._MultiList_classes.getValueAt(j, 0);
                classList += jlabel.getText() + ", ";
            }
            // Removing two characters strips the final ", " separator; this runs only when at
            // least one row was selected.
            classList = classList.substring(0, classList.length()-2);
        }
        
        // set text
        this._javaClasses.setLength(0);
        this._javaClasses.append(classList);
        return true;
    }
    
    /**
     * Each button is tested separately; only the one matching the event source acts.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object obj = e.getSource();
        
        if (obj.equals(this._cb_ok))
        {
            // closeDialog is reached only when onOk returns true, which the current onOk always
            // does.
            if (onOk())
                ((ASBOTabDialogBase)parentDialog).closeDialog();
        }
        
        if (obj.equals(this._cb_cancel))
        {
            ((ASBOTabDialogBase)parentDialog).closeDialog();
        }        

        if (obj.equals(this._cb_selectAll))
        {
            // Acts on the underlying JTable, selecting every row; the buffer changes only later,
            // if OK is pressed.
            this._MultiList_classes.getComponent().selectAll();
        }   
        
        if (obj.equals(this._cb_clearAll))
        {
            // Empties the selection, so an OK pressed right after this leaves the buffer holding a
            // single space.
            this._MultiList_classes.getComponent().clearSelection();
        }         
    }
}
