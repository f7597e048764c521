/*
 * Lists open connections as rows that pair the database name (with user) and the server name (with
 * host), each with a database icon. Several rows can be selected. The OK button is enabled only
 * while at least one row is selected. OK and Cancel are handed to the parent dialog, and the
 * owning dialog reads the selection through the two getters.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.util.JMultiList;

class DisconnectDialogBOPage extends ASBOPageBase implements
													ActionListener, ListSelectionListener
{
	private JButton             _cancelBtn;
	private JButton             _okBtn;
	private JMultiList		    _databases;
	private JPanel			    _panel;
	/**
	 * initFields reads this enumeration to the end, so it supplies rows only once.
	 */
	private Enumeration		    _conns;
	

    public DisconnectDialogBOPage (BOTabDialogBase dlg, Enumeration conns, String	title) throws Exception
    {
        super (dlg, "dlg.DisconnectDialogGOPage",title);
        
        _conns                = conns;

        initFields ();
	}

	/**
	 * OK is enabled exactly when at least one row is selected.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
	    if (_databases.getSelectedRows().length == 0) 
	    {
			_okBtn.				setEnabled(false);
	    }
	    else 
	    {
	        _okBtn.				setEnabled(true);	
	    }
	}

	public void actionPerformed(ActionEvent e)
	{
		Object        src   = e.getSource ();

       	if (e.getSource() == _okBtn) 
       	{
       		parentDialog.onOk();
       	}
       	else if (e.getSource() == _cancelBtn) 
       	{
       		parentDialog.onCancel();
       	}
	}
	
	public int[] getSelectedRows ()
	{
		return _databases.getSelectedRows ();
	}

	/**
	 * i is a row index such as one returned by getSelectedRows; the row comes back as string data.
	 */
	public Vector getSelectedRowData (int i)
	{
		return _databases.getRowAsStringData (i);
	}

	/**
	 * If the icon class lookup fails, the error is logged and dbImage stays null, and the label is
	 * still given an icon built from it.
	 */
	private void initFields () throws Exception
	{
		Frame 	        	           f   			 = getFrame ();
        ASConnection                   con         = null;
	    String					       imgPath;
		Image  					       dbImage		= null;

		//connect icon image
		imgPath		= new String (MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_CONNECT"));
		try {
			dbImage = SCToolkit.loadImage (f, Class.forName ("sybase.scp.sa.MessageText"), imgPath);
		}
		catch ( ClassNotFoundException ex )
		{
			String msg  = MessageText.toString(ex);
			LogFile.println (msg, 2);
		}
		((JLabel) getField (_jlayout, "icon")).setIcon (new ImageIcon (dbImage));
				
		_panel                 = (JPanel) 	 getField (_jlayout, "panel");
		_okBtn                 = (JButton)      getField (_jlayout, "cb_OK");
		_okBtn.				   addActionListener(this);
		_cancelBtn             = (JButton)      getField (_jlayout, "cb_Cancel");
		_cancelBtn.			   addActionListener(this);


        // Two comma-separated headings; they match the two elements added to each row below.
        String headings = new String (MessageText.getString("DISP_DATABASE_TEXT")+","+MessageText.getString("DISP_SERVER_TEXT"));
		_databases      = new JMultiList(headings);
		_panel.                add                    (_databases);
		_databases.            addListSelectionListener(this);
		_databases.         	setFirstColumnHasImage ();
		_databases.         	allowMultipleSelections(true);

		if (_conns != null)
		{
    		try
    		{
    			//database icon image
    			dbImage     = null;
    			imgPath		= new String (MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_DATABASE"));
    			try {
    				dbImage = SCToolkit.loadImage (f, Class.forName ("sybase.scp.sa.MessageText"), imgPath);
    			}
    			catch ( ClassNotFoundException e )
    			{
    				String msg  = MessageText.toString(e);
    				LogFile.println (msg, 2);
    			}


                // One Vector is reused for every row and emptied before each connection's values
                // are added.
                Vector vObjects = new Vector();

    			_databases.	clear ();

                while (_conns.hasMoreElements ()) 
                {
        			// Each element must be an ASConnection. A failure here lands in the catch
        			// below, which logs and shows the error; rows added before the failure remain
        			// in the list.
        			con = (ASConnection)_conns.nextElement ();
    			    vObjects.removeAllElements ();
					vObjects.addElement(con.getDatabaseNameWithUser());
					vObjects.addElement(con.getServerNameWithHost());

    			    _databases.addRowWithIcon(dbImage, vObjects);
    			    
    			}
    		}
    		catch (Exception ex)
    		{
    			Frame  fr        =  getFrame ();
    			String msg       =  MessageText.toString(ex);

    			LogFile.println(msg, 2);

    			if (fr != null)
    			{
    				MessageBox.showError(fr, msg);
    			}
    		}
		}
		
		// Sets the starting OK state by the same rule as valueChanged.
		if (_databases.getSelectedRows().length == 0)
		{
			_okBtn.				setEnabled(false);
   	    }
	    else 
	    {
	        _okBtn.				setEnabled(true);	
	    }
	}
}
