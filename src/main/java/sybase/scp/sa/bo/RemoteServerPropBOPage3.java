package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.RemoteServerVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * Page listing the parent database's proxy tables whose remote location starts with this server's
 * name. Add runs the proxy table wizard and Remove drops the selected table.
 */
class RemoteServerPropBOPage3 extends ASBOPageBase implements ActionListener, 
	ListSelectionListener
{
	private RemoteServerVSO _remoteServerVSO;
	private JMultiList _proxyTablesLst;
	private JButton _addBtn;
	private JButton _removeBtn;
	private JPanel _panel;
	/**
	 * The list is filled only on the first activation. After that, only the Add button refills it.
	 */
	private boolean _firstTime = true;

	/**
	 * Column indexes into each list row. They must match the order of addRow in
	 * fillProxyTablesList, which is name first and owner second.
	 */
	static final int COL_NAME = 0;
	static final int COL_OWNER = 1;

	// ------------------------------------------------------------------------
	public RemoteServerPropBOPage3(BOTabDialogBase bodialog) throws Exception
	{
		super(	bodialog, 
				"prop.RemoteServerPropGOPage3",
				MessageText.getString("MSG_PROXY_TABLES"));

		VSOBase vsobase = parentDialog.getVSO();

		// This page only works for a remote server VSO. Any other VSO throws before any control is
		// wired.
		if (!(vsobase instanceof RemoteServerVSO))
		{
			throw new SCInternalException();
		}

		_remoteServerVSO = (RemoteServerVSO)vsobase;

		// set text color for disabled textAreas 
		JTextArea txta;
		txta = (JTextArea)getField(_jlayout, "jtexta_1");
		txta.setDisabledTextColor(SystemColor.windowText);

		// Retrieve controls
		_panel = (JPanel)getField(_jlayout, "panel");
		_addBtn = (JButton)getField(_jlayout, "cb_Add");
		_removeBtn = (JButton)getField(_jlayout, "cb_Remove");
		// Remove starts disabled. Only a selection event in valueChanged enables it.
		_removeBtn.setEnabled(false);
		// assign listener for UI event 
		_addBtn.addActionListener(this);
		_removeBtn.addActionListener(this);

		// create JList
		_proxyTablesLst = new JMultiList();
		_proxyTablesLst.addListSelectionListener(this);
		_panel.add(_proxyTablesLst);
		// set Tables JList heading
		String t1 = MessageText.getString("DISP_NAME_TEXT");
		String t2 = MessageText.getString("DISP_CREATOR_TEXT");
		// The headings go in as one comma-separated string, in the same order as COL_NAME and
		// COL_OWNER.
		String colheading = t1+","+t2;
		_proxyTablesLst.setColumnHeadings(colheading);
		_proxyTablesLst.setFirstColumnHasImage();
	}

	// ------------------------------------------------------------------------
	public void actionPerformed(ActionEvent event)
	{
		// called  when any button on page 3 is clicked
		//
		Object o = event.getSource();

		if (o == _addBtn)
		{
			//called when Add push button is clicked
			ProxyTableWizard ptWizard = new ProxyTableWizard(
				getFrame(),
				true, 
				((RemoteServerBO)(parentDialog.getBOItem())).getParentContainer(),
				(((RemoteServerBO)(parentDialog.getBOItem())).getName()));
			// The list is refilled after init returns, whether or not a table was added.
			ptWizard.init();
			// Refresh the ProxyTables list
			fillProxyTablesList();
		}
		else if (o == _removeBtn)
		{ 
			//called when Remove push button is clicked
			try
			{
				// get parentOfParent (DatabaseBO)
				DatabaseBO dBO=
					(DatabaseBO)((RemoteServersCtrBO)
					((RemoteServerBO)parentDialog.getBOItem()).getParentContainer()).
					getParentContainer();
					DatabaseVSO dVSO = (DatabaseVSO)dBO.getVSO();
				// retrieve the tables container vso.  
				VSOBaseContainer tablesCtr = dVSO.getTables();
				Enumeration enumeration = tablesCtr.open(0);

				while(enumeration.hasMoreElements())
				{
					TableVSO tableVSO = (TableVSO) enumeration.nextElement();

					int curRowIndex = _proxyTablesLst.getSelectedRow();

					String name = _proxyTablesLst.getStringAt(curRowIndex, COL_NAME);
					String owner = _proxyTablesLst.getStringAt(curRowIndex, COL_OWNER);

					// Display name and owner must both match the selected row.
					if(tableVSO.getDisplayName().equals(name) && tableVSO.getOwner().equals(owner))
					{
						// Display deletion confirmation message
						MessageText deleteQuestion = new MessageText(MessageText.getString("MSG_DELETE_OBJECT_QUESTION"),
						MessageText.getString("MSG_TABLE_TYPE").toLowerCase());

						// Only a reply of 2 deletes. Any other reply leaves both the table and the
						// row.
						if(MessageBox.showQuestion(getFrame(), deleteQuestion.toString()) == 2)
						{
							// remove table
							tableVSO.remove();
							// Update panel 
							_proxyTablesLst.removeRow(curRowIndex);
						}
						// The first match ends the search whether or not the user confirmed.
						break;
					}
				}// end while
			}
			catch (Exception ex) 
			{
				Frame frame = getFrame();
				String msg = MessageText.toString(ex);
				LogFile.println(msg,2);
				if(frame != null) MessageBox.showError(frame, msg);
			}

			// Remove is disabled after every attempt, whether it deleted, was declined or failed,
			// so the user must select again.
			_removeBtn.setEnabled(false);
		}
	}
	// -------------------------------------------------------------------------
	public void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent)
	{
		Object o = listSelectionEvent.getSource();
		if (o == _proxyTablesLst.getSelectionModel())
		{
			_removeBtn.setEnabled(_proxyTablesLst.getSelectedRow() >= 0);
		}
	}

	public boolean onSetActive() 
	{
		// called when page is to become active
		if(_firstTime)
		{
			fillProxyTablesList();
			_firstTime = false;
		}
		return true;
	}
	// --------------------------------------------------------------
	private void fillProxyTablesList()
	{
		// retrieves Proxy Tables from database and display them in a JList
		//
		int nbrRows = 0;
		String remoteLocation;

		ASAProvider prov;
		prov = (ASAProvider)parentDialog.getBOItem().getProvider();
		//get Table registered image 
		Image tableimg = prov.getRegisteredImage("IMG_PROXY_TABLE");
		ImageIcon tableIcon = new ImageIcon (tableimg);

		// The list is cleared before loading. If an error occurs partway, only the rows added so
		// far remain.
		_proxyTablesLst.clear();//empty current list display
		// The tables container is reached through the grandparent VSO, going from the remote
		// server to its container and then to the database.
		try
		{
			// retrieve Tables container VSO of parent Database
			VSOBaseContainer TtblCtr =
			(VSOBaseContainer)((DatabaseVSO)(((VSOBase) _remoteServerVSO).getVSOforParent().
									getVSOforParent())).getTables();

			// open the container
			Enumeration enumeration = TtblCtr.open(1);
			while(enumeration.hasMoreElements())
			{
				TableVSO tblVSO = (TableVSO) enumeration.nextElement();
				// filter the tables: select only Proxy Tables and on the same server the one of the remoteServer object
				if(!tblVSO.isProxyTable())
					continue;

				JLabel objDisplayLabel = new JLabel();

				//Only take those on the same server. Get server name
				String servName = ((RemoteServerBO)(parentDialog.getBOItem())).getName();

				// remote location starts with the server name, followed by ';' or '.'
				remoteLocation = tblVSO.getRemoteLocation();
				// The server name is the text before the first ';', or before the first '.' when
				// there is no ';'. For example, "srv1;db;t" and "srv1.db.t" both give "srv1".
				int semiColonIndex = remoteLocation.indexOf(";");
				String tmpSrvrName ;
				if(semiColonIndex == -1)
					tmpSrvrName = remoteLocation.substring(0,remoteLocation.indexOf("."));
				else tmpSrvrName = remoteLocation.substring(0,semiColonIndex);
				// Exact, case-sensitive comparison with the remote server's name.
				if(tmpSrvrName.equals(servName))
				{
					// set label display name
					objDisplayLabel.setText(((VSOBase)tblVSO).getDisplayName());
					objDisplayLabel.setIcon(tableIcon);
					_proxyTablesLst.addRow(new Object[] { objDisplayLabel, tblVSO.getOwner() });
					nbrRows++;
				}// end IF
			}//end While
		}
		catch (Exception ex)
		{
			Frame frame = getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg,2);
			if(frame != null) MessageBox.showError(frame, msg);
			return;
		}
	}

}
