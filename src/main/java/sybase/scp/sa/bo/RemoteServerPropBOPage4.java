/*
 * Shows the remote procedures that belong to the remote server being edited and lets the user add,
 * remove or reload them. The list is loaded in two queries: the first reads the server's srvid
 * from SYS.SYSSERVERS by its display name, and the second lists the name and creator of each
 * procedure with that srvid. Each row is added to a JMultiList as an icon label plus a creator
 * string. onInitDialog and the Refresh button run the same load. Add opens the remote procedure
 * wizard. Remove looks up the selected row's ProcedureVSO in the parent database's procedures
 * container, asks for confirmation and deletes it. Selection events keep Remove enabled only while
 * a row is selected.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ASResultSet;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.ProcedureVSO;
import sybase.scp.sa.so.RemoteServerVSO;
import sybase.scp.sa.util.JMultiList;

class RemoteServerPropBOPage4 extends ASBOPageBase implements ActionListener, 
	javax.swing.event.ListSelectionListener
{
	// Lists the remote procedures of the remote server
	private RemoteServerVSO _vso;
	private JPanel _procsPanel;
	private JButton _addButton;
	private JButton _removeButton;
	private JButton _refreshButton;
	/**
	 * Each row holds a JLabel with the procedure name and icon in column 0 and the creator name
	 * string in column 1; Remove matches on both of these columns.
	 */
	private JMultiList _procsList;
	// following query retrieves the srvid of the remote server
	private String _getServID;

	// following query will retrieve all procedures related to the remote server 
	private String _getRemProcs;

	// --------------------------------------------------------------------------------
	public RemoteServerPropBOPage4(BOTabDialogBase parentdialog) throws Exception
	{
		super(	parentdialog, 
			"prop.RemoteServerPropGOPage4",
			MessageText.getString("MSG_REMOTE_PROCS"));

		// The {0} placeholders are filled later through MessageText: the server name goes inside a
		// quoted literal, while the srvid in the second query is inserted bare, exactly as the
		// first query returned it.
		_getServID = new String("SELECT srvid FROM SYS.SYSSERVERS where srvname = ''{0}''");
		_getRemProcs = new String("SELECT proc_name, user_name FROM SYS.SYSPROCEDURE JOIN SYS.SYSUSERPERM where creator = user_id AND srvid = {0}");

		_procsPanel = (JPanel)getField(_jlayout, "jpanel_1");
		_addButton = (JButton)getField(_jlayout, "jcb_1");
		_removeButton = (JButton)getField(_jlayout, "jcb_2");
		_refreshButton = (JButton)getField(_jlayout, "jcb_3");
		_procsList = new JMultiList();
		// add listeners
		_addButton.addActionListener(this);
		_removeButton.addActionListener(this);
		_refreshButton.addActionListener(this);
		_procsList.addListSelectionListener(this);

		_procsPanel.add(_procsList);
		// The cast expects the dialog to be built around a RemoteServerVSO; any other VSO makes
		// the constructor fail with a ClassCastException.
		_vso = (RemoteServerVSO)parentDialog.getVSO();
	}// end constractor
	//------------------------------------------------------------------------
	// doubles single quotes so the value can be embedded in a SQL string literal
	private static String quoteSqlLiteral(String value)
	{
		// A null value is returned as null, and every single quote is doubled, so O'Neil becomes
		// O''Neil and the quote does not end the literal in _getServID.
		return value == null ? null : value.replace("'", "''");
	}
	//------------------------------------------------------------------------
	public void onInitDialog()
	{
		String t1 = MessageText.getString("DISP_NAME_TEXT");
		String t2 = MessageText.getString("DISP_CREATOR_TEXT");
		String [] colHeadings = {t1 , t2 };
		_procsList.allowMultipleSelections(false);
		_procsList.setColumnHeadings(colHeadings);
		_procsList.getComponent().getTableHeader().setReorderingAllowed(false);
		_procsList.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The widths are given as a comma-separated string, in the same order as the headings: 200
		// for the name and 130 for the creator.
		_procsList.setColumnWidths("200, 130");
		_procsList.setFirstColumnHasImage();
		// retrieve procedures list
		ASResultSet rset = new ASResultSet((ASConnection)((VSOBase)_vso).getConnection());
		// The server is identified by its display name, after escaping it as a SQL literal.
		MessageText mt = new MessageText(_getServID, quoteSqlLiteral(((VSOBase)_vso).getDisplayName()));
		//empty current list display
		_procsList.clear();
		// get image for procedure
		ASAProvider prov = (ASAProvider)parentDialog.getBOItem().getProvider();
		Image imageobj = prov.getRegisteredImage("IMG_REMOTE_PROC");
		try
		{
			// If this query returns no row, the server is not found; the result set is closed and
			// the list stays empty.
			rset.open(mt.toString());
			// get returned values
			if(rset.getNextRow())
			{
				String [] tmpValues = rset.getColumnsAsArray();
				// close result set and execute new query
				rset.close();
				// tmpValues[0] is the srvid, the only column the first query selects.
				mt = new MessageText(_getRemProcs, tmpValues[0]);
				rset.open(mt.toString());
				while(rset.getNextRow())
				{
					String [] props = rset.getColumnsAsArray();
					JLabel objDisplayLabel = new JLabel();
					// fill it with props
					objDisplayLabel.setText(props[0]);
					// Each row gets its own ImageIcon, but all of them are built from the one
					// registered image fetched above.
					objDisplayLabel.setIcon(new ImageIcon(imageobj));
					// The object order must match the headings: the name label first, then the
					// creator.
					_procsList.addRow(new Object[] { objDisplayLabel, props[1] });
				}
				rset.close();
			}
			else // server not found
				rset.close();
		}// end try
		catch (Exception ex)
		{
			Frame frame = getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg,2);
			if(frame != null) MessageBox.showError(frame, msg);
			// The result set is closed again here so that a failure after open does not leave it
			// open; an error while closing is only logged.
			try { rset.close(); } catch (Exception closeEx) { LogFile.println(MessageText.toString(closeEx),2); }
		}
		// Remove starts out disabled after each load because clear() drops any selection.
		_removeButton.setEnabled(false);
	}
	// ------------------------------------------------------------------------
	public void actionPerformed(ActionEvent event)
	{
		Object o = event.getSource();
		if(o == _addButton)
		{
			//called when Add push button is clicked
			RemoteProcedureWizard procedWiz = new RemoteProcedureWizard(
				getFrame(),
				false, 
				((RemoteServerProperties)parentDialog).getParentCtr(),
				((VSOBase)_vso).getDisplayName());
			procedWiz.init(MessageText.getString("MSG_ADD_REMOTE_PROC"));
		}
		else if(o == _removeButton)
		{
			//called when Remove push button is clicked
			try
			{
				// get parentOfParent (DatabaseBO)
				DatabaseBO dBO=(DatabaseBO)((RemoteServersCtrBO)((RemoteServerBO)parentDialog.getBOItem()).getParentContainer()).getParentContainer();
					DatabaseVSO dVSO = (DatabaseVSO)dBO.getVSO();
				// retrieve the procedures container vso.  
				VSOBaseContainer procCtr = dVSO.getProcedures();
				Enumeration enumeration = procCtr.open(0);

				while(enumeration.hasMoreElements())
				{
					ProcedureVSO procVSO = (ProcedureVSO) enumeration.nextElement();

					// The selected row is read again on each pass, and every procedure in the
					// container is compared with it until one matches.
					int curRowIndex = _procsList.getSelectedRow();

					String name = _procsList.getStringAt(curRowIndex, 0);// column 0 is name
					String owner = _procsList.getStringAt(curRowIndex, 1);// column 1 is owner

					// Both the display name and the owner must match, so procedures with the same
					// name but different creators are told apart.
					if(procVSO.getDisplayName().equals(name) && procVSO.getOwner().equals(owner))
					{
						// Display deletion confirmation message
						MessageText deleteQuestion = new MessageText(MessageText.getString("MSG_DELETE_OBJECT_QUESTION"),
						MessageText.getString("MSG_REMOTE_PROC_TYPE").toLowerCase());

						// The procedure and its row are deleted only when showQuestion returns 2.
						// The break below stops the scan after the first match, whatever the
						// answer.
						if(MessageBox.showQuestion(getFrame(), deleteQuestion.toString()) == 2)
						{
							// remove procedure
							procVSO.remove();
							// Update panel 
							_procsList.removeRow(curRowIndex);
						}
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
			// so the user must select a row again.
			_removeButton.setEnabled(false);
		}
		else if(o == _refreshButton)
		{
			// retrieve procedures list
			ASResultSet rset = new ASResultSet((ASConnection)((VSOBase)_vso).getConnection());
			MessageText mt = new MessageText(_getServID, quoteSqlLiteral(((VSOBase)_vso).getDisplayName()));
			//empty current list display
			_procsList.clear();
			// get image for procedure
			ASAProvider prov = (ASAProvider)parentDialog.getBOItem().getProvider();
			Image imageobj = prov.getRegisteredImage("IMG_REMOTE_PROC");
			try
			{
				rset.open(mt.toString());
				// get returned values
				if(rset.getNextRow())
				{
					String [] tmpValues = rset.getColumnsAsArray();
					// close result set and execute new query
					rset.close();
					mt = new MessageText(_getRemProcs, tmpValues[0]);
					rset.open(mt.toString());
					while(rset.getNextRow())
					{
						String [] props = rset.getColumnsAsArray();
						JLabel objDisplayLabel = new JLabel();
						// fill it with props
						objDisplayLabel.setText(props[0]);
						objDisplayLabel.setIcon(new ImageIcon(imageobj));
						_procsList.addRow(new Object[] { objDisplayLabel, props[1] });
					}
					rset.close();
				}
				else // server not found
					rset.close();
			}// end try
			catch (Exception ex)
			{
				Frame frame = getFrame();
				String msg = MessageText.toString(ex);
				LogFile.println(msg,2);
				if(frame != null) MessageBox.showError(frame, msg);
				try { rset.close(); } catch (Exception closeEx) { LogFile.println(MessageText.toString(closeEx),2); }
				return;
			}
		}
	}//end actionperformed

	// ---------------------------------------------------------------------
	public void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent)
	{
		Object o = listSelectionEvent.getSource();
		if (o == _procsList.getSelectionModel())
		{
			// Any selected row enables Remove; an empty selection disables it.
			if (_procsList.getSelectedRowCount() > 0)
				_removeButton.setEnabled(true);
			else _removeButton.setEnabled(false);
		}
	}
}
