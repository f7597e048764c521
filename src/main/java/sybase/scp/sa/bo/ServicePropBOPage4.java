package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.JNIBridge;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * Dependencies page. It edits the services and groups this service depends on and its load order
 * group, and writes them to the VSO only in onOk.
 */
class ServicePropBOPage4 extends ASBOPageBase implements ActionListener, DocumentListener
{
	private ServiceVSO		_vso;

	// dialog controls.
	private	JTextArea		_message1 = (JTextArea) getField( super._jlayout, "jtexta_1" );
	private JTextArea		_message2 = (JTextArea) getField( super._jlayout, "jtexta_2" );
	private	JTextField		_groupName = (JTextField) getField( super._jlayout, "jtextf_1" );

	private JMultiList		_groupList;					// list showing group name and type
	private JPanel			_groupPanel = (JPanel) getField( super._jlayout, "jpanel_1" );
	private JButton			_lookUpButton = (JButton) getField( super._jlayout, "jcb_1" );
	private JButton			_addGroupButton = (JButton) getField( super._jlayout, "jcb_3" );
	private JButton			_addServiceButton = (JButton) getField( super._jlayout, "jcb_2" );
	private JButton			_removeButton = (JButton) getField( super._jlayout, "jcb_4" );

	private Vector			_allGroups;
	private Vector			_allServices;
	private Vector			_selectedServices;			// service names that we depend on.
	private Vector			_selectedGroups;			// group names that we depend on.

	/**
	 * The control fields above read super._jlayout. This works because field initializers run
	 * after the super constructor returns and before this body.
	 */
	public ServicePropBOPage4( BOTabDialogBase Parent ) throws Exception
	{
		super( Parent, "prop.ServicesPropGOPage4", MessageText.getString( "MSG_DEPENDENCIES" )  );

		_lookUpButton.addActionListener( this );
		_addGroupButton.addActionListener( this );
		_addServiceButton.addActionListener( this );
		_removeButton.addActionListener( this );

		_vso = ( ServiceVSO ) parentDialog.getVSO();

		// the textAreas are displayed in a color justlike the main background color. This
		// code makes sure that the windows text color is used when not enabled.
		((JTextArea) getField( super._jlayout, "jtexta_1") ).setDisabledTextColor( SystemColor.windowText );
		((JTextArea) getField( super._jlayout, "jtexta_2") ).setDisabledTextColor( SystemColor.windowText );

		// post the appropriate message text, substituting the display name.
		MessageText messageText;
		messageText = new MessageText( MessageText.getString( "MSG_CURRENT_GROUP_EXPLAIN" ), ((VSOBase)_vso).getDisplayName() );
		_message1.setText( messageText.toString() );
		messageText = new MessageText( MessageText.getString( "MSG_DEPENDENCIES_EXPLAIN" ), ((VSOBase)_vso).getDisplayName() );
		_message2.setText( messageText.toString() );

	}

	public void onInitDialog()
	{
		String[]		datum = new String[2];

		// create the multilist object and add it to the display.
		_groupList = new JMultiList();
		_groupPanel.add( _groupList );
		String		nameType = new StringBuffer( String.valueOf( MessageText.getString( "DISP_NAME_TEXT" ) ) ).append( "," ).append( MessageText.getString( "DISP_TYPE_TEXT" ) ).toString();

		_groupList.setColumnHeadings( nameType );
		// Column order is fixed so the name column stays first, where the remove action reads it.
		_groupList.getComponent().getTableHeader().setReorderingAllowed( false );
		_groupList.getComponent().setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		_groupList.setColumnWidths( "175, 80" );
		_groupList.setFirstColumnHasImage();
		_groupList.allowMultipleSelections( false );


		// _allGroups holds plain name strings, while _allServices holds String[] entries with the
		// name at index 0. The two getSelected methods depend on this difference.
		_allGroups = JNIBridge.getAllGroups();			// get all possible groups.
		_allServices = JNIBridge.getAllServices();		// get all possible services.
		_selectedServices = new Vector();
		_selectedGroups = new Vector();

		// now get the dependencies for this service. These are parsed and their icons are displayed.
		Vector groups = _vso.getDepGroups();
		// Each dependency entry is a String[] whose element 0 is the name; only the names are kept
		// while editing.
		for (int i = 0; i < groups.size(); i++ )
		{
			datum = (String[]) groups.elementAt( i );
			_selectedGroups.addElement( datum[ 0 ] );
		}

		Vector services = _vso.getDepServices();
		for (int i = 0; i < services.size(); i++ )
		{
			datum = (String[]) services.elementAt( i );
			_selectedServices.addElement( datum[ 0 ] );
		}

		fillGroupList();

		// set the group name.
		_groupName.setText( _vso.getLoadOrderGroup() );
		// The listener is attached after the initial setText, so loading the saved group name does
		// not mark the page modified.
		_groupName.getDocument().addDocumentListener( this );

	}	

	/**
	 * Rebuilds the list from scratch, with all services first and then all groups, each with its
	 * own icon and type text.
	 */
	public void fillGroupList()
	{
		Image		serviceImage = ( (ASAProvider ) parentDialog.getBOItem().getProvider() ).getRegisteredImage( "IMG_SERVICES" );
		Image		groupImage = ( (ASAProvider ) parentDialog.getBOItem().getProvider() ).getRegisteredImage( "IMG_SERVICE_GROUP" );
		_groupList.clear();

		for (int i = 0; i < _selectedServices.size(); i++ )
		{
			JLabel		nameCell = new JLabel();
			nameCell.setText( (String) _selectedServices.elementAt(i));
			nameCell.setIcon( new ImageIcon( serviceImage ) );
			_groupList.addRow( new Object[] { nameCell, MessageText.getString( "MSG_SERVICE_TYPE" ) } );
		}
		for (int i = 0; i < _selectedGroups.size(); i++ )
		{
			JLabel		nameCell = new JLabel();
			nameCell.setText( (String) _selectedGroups.elementAt(i));
			nameCell.setIcon( new ImageIcon( groupImage ) );
			_groupList.addRow( new Object[] { nameCell, MessageText.getString( "MSG_GROUP_TYPE" ) } );
		}

	}

	public void actionPerformed(ActionEvent e)
	{
		if ( e.getSource() == _addGroupButton )
		{
			// display the group name dialog and use it to get selected groups.
			AddGroupDialog		dialog = new AddGroupDialog( parentDialog.getFrame() );
			dialog.init( _selectedGroups, _allGroups );
			if ( dialog.okClicked() )
			{
				// The dialog's vector replaces the current selection rather than being merged into
				// it.
				_selectedGroups = dialog.getSelectedGroups();
				fillGroupList();
				setModified( true );
				enableApplyButton( true );
			}
		}

		else if ( e.getSource() == _addServiceButton )
		{
			// display the other dialog and use it to get selected services.
			AddServiceDialog		dialog = new AddServiceDialog( parentDialog.getFrame() );
			dialog.init( _selectedServices, _allServices );
			if ( dialog.okClicked() )
			{
				_selectedServices = dialog.getSelectedServices();
				fillGroupList();
				setModified( true );
				enableApplyButton( true );
			}
		}

		else if ( e.getSource() == _lookUpButton )
		{
			// display the lookup dialog to get the group name.
			LookUpGroupDialog		dialog = new LookUpGroupDialog( parentDialog.getFrame() );
			dialog.init( _groupName.getText(), _allGroups );
			if ( dialog.okClicked() )
			{
				_groupName.setText( dialog.getGroupName() );
				setModified( true );
				enableApplyButton( true );
			}
		}

		else if ( e.getSource() == _removeButton )
		{
			// remove the selected dependency from the list.
			int row = _groupList.getSelectedRow();
			String nameToFind = _groupList.getStringAt( row, 0 );

			// Services are searched first, so a name present in both lists is removed from the
			// services only. removeElement drops only its first occurrence.
			if ( _selectedServices.contains( nameToFind ) )
				_selectedServices.removeElement( nameToFind );
			else if ( _selectedGroups.contains( nameToFind ) )
				_selectedGroups.removeElement( nameToFind );

			fillGroupList();
			setModified( true );
			enableApplyButton( true );

		}

	}

	public void changedUpdate( DocumentEvent e )
	{
		setModified( true );
		enableApplyButton( true );
	}

	public void insertUpdate( DocumentEvent e )
	{
		changedUpdate( e );
	}

	public void removeUpdate( DocumentEvent e )
	{
		changedUpdate( e );
	}

	/**
	 * Maps selected group names back to the master list and drops names that are no longer in
	 * _allGroups. Each result is a new String[2] with only element 0 set. For example, selected
	 * {"A","X"} against master {"A","B"} gives one entry, {"A", null}.
	 */
	public Vector getSelectedGroups()
	{
		Vector		services = new Vector();
		String[]	service;
		int			indexFound;

		// for every selected group, find it in the master list.
		for ( int i = 0; i < _selectedGroups.size(); i++ )
		{
			indexFound = _allGroups.indexOf( (String) _selectedGroups.elementAt( i ) );
			if ( indexFound != -1 )
			{
				service = new String[2];
				service[ 0 ] = (String) _allGroups.elementAt( indexFound );
				services.addElement( service );
			}
		}

		return services;
	}

	/**
	 * Returns the master String[] entries themselves for the selected names, in selection order.
	 * Names not found in _allServices are dropped.
	 */
	public Vector getSelectedServices()
	{
		Vector		services = new Vector();
		String[]	service;
		Vector		allServiceNames = new Vector();
		int			indexFound;

		// create a list of just the service names.
		for ( int i = 0; i < _allServices.size(); i++ )
		{
			service = new String[2];
			allServiceNames.addElement( ( (String[]) _allServices.elementAt( i ) )[ 0 ] );
		}

		// for every selected service, find it in the service list and map it
		// back to the master.
		for ( int i = 0; i < _selectedServices.size(); i++ )
		{
			indexFound = allServiceNames.indexOf( (String) _selectedServices.elementAt( i ) );
			if ( indexFound != -1 )
			{
				service = new String[2];
				services.addElement( (String[]) _allServices.elementAt( indexFound ) );
			}
		}

		return services;
	}

	/**
	 * Writes to the VSO only when something on this page changed. It always returns true, so this
	 * page never vetoes OK.
	 */
	public boolean onOk()
	{
		if ( isModified() )
		{
			_vso.setDepGroups( getSelectedGroups() );
			_vso.setDepServices( getSelectedServices() );
			_vso.setLoadOrderGroup( _groupName.getText() );
		}

		return true;
	}


}
