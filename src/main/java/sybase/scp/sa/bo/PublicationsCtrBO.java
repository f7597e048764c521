package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.so.PublicationsCtrVSO;

/**
 * PublicationsCtrBO is the PublicationsCtrBO container that
 * holds the PublicationBO objects.
 *
 * This class contains PublicationBO objects that represent
 * the PublicationVSO objects created in its corresponding
 * PublicationsCtrVSO object.
 *
 *
 */
public class PublicationsCtrBO extends sctBaseContainer
	implements SOEventListener
{
	/**
	 * These are evaluated once, when the class loads.
	 */
	private static String _imagePath	= new String( MessageText.getString("TOOLKIT_IMG_PATH") );
	private static String _largeIcon	= new String( _imagePath +
		MessageText.getString("IMG_FOLDER_LARGE"));

	private static String _smallIcon	= new String( _imagePath +
		MessageText.getString("IMG_FOLDER_SMALL"));

	private static String _selectedIcon	= new String( _imagePath +
		MessageText.getString("IMG_FOLDER_SELECTED"));


	/**
	 * Constructor with a provider BO, a parent container BO and a VSO.
	 *
	 * @param provider: B.O. provider
	 * @param parent: parent B.O. container
	 * @param vso: VSOBase object
	 */
	public PublicationsCtrBO(sctBaseProvider provider, sctBaseContainer parent,
		VSOBase vso)
	{
		super(provider, parent, vso);

		// The getters below read the VSO directly, so these copies serve only the base class.
		setName(_thisVSO.getName());
		setDisplayName(_thisVSO.getDisplayName());

		// Register as interested in SOEvents
		_thisVSO.addSOEventListener(this);

		InitializeHeadingInfo();

		// Tell the RR what ActionManager this container will be using
		setContextMenuExtRegister(ExtensionInfo.PublicationsCtrMR);

		// Tell the RR what ContainerManager this container will be using
		setContainerExtRegister(ExtensionInfo.PublicationsCtrCR);

	}

	/**
	 * Overridden from sctBaseContainer. Just call the VSO method.
	 */
	public String getName()
	{
		// Reading from the VSO each time keeps a renamed publication current without resetting the
		// name.
		return _thisVSO.getName();

	}

	/**
	 * Overridden from sctBaseContainer. Just call the VSO method.
	 */
	public String getDisplayName()
	{
		return _thisVSO.getDisplayName();

	}

	/*
	 *  Overridden from sctBaseContainer. Return folder image names.
	 */
	public void GetImageName(String [] largeIcon, String [] smallIcon,
		String [] selectedIcon)
	{
		// Each output array is allocated by the caller, and only element 0 is written.
		largeIcon[0] = _largeIcon;
		smallIcon[0] = _smallIcon;
		selectedIcon[0] = _selectedIcon;
	}


	/**
	 * Gets the attributes that this item supports.
	 */
	public void GetAttributes(int[] dwFlags)
	{
		dwFlags[0] = 2;
	}

	/**
	 * Return the Display Name of the Publication for the given column
	 *
	 * @param nCol: int representing the table column
	 * @param display_name (output): String holder for name
	 */
	public void GetDisplayName(int nCol, String [] display_name, int uFlags)
	{
		// Only column 0 is filled; for any other column display_name is left as the caller passed
		// it.
		switch (nCol) {
			// Display Name
			case 0:
				display_name[0] = new String( getDisplayName() );
				break;
			default:
				break;
		}

	}

	/**
	 * Initialize the headings of the container
	 *
	 */
	public void InitializeHeadingInfo() {

		// headings
		this.addHeading(new sctBaseDbxHeading(0, 128, 0,
			MessageText.getString("DISP_NAME_TEXT")));
		// Heading indices 0 to 2 give the name, creator and comment columns, each with its own
		// width.
		this.addHeading(new sctBaseDbxHeading(1, 90, 0,
			MessageText.getString("DISP_CREATOR_TEXT")));
		this.addHeading(new sctBaseDbxHeading(2, 180, 0,
			MessageText.getString("DISP_COMMENT_TEXT")));

	}

	/**
	 * Opens the items inside this container.
	 * The first item is the template publication needed to let the
	 * user create publications; the existing publications follow it.
	 */
	public void Open(int openType)
	{

		// The template item is always added first, so any earlier Open leaves at least one item
		// and returns here.
		if ( getNumItems() > 0 ) {
			return; // already opened
		}
		// This is reached only when the container is empty.
		Close(); // ensure nothing is there


		// The publications container always has this template publication
		// available
		AddItem( new PublicationTemplateBO( getProvider(), this ) );

		// Now add the rest of the publication objects in this container
		try {
			Enumeration publications = ((PublicationsCtrVSO)_thisVSO).open(1);

			// No publications, so just return
			if ( publications== null ) {
				// Returns without setOpened(true), but the template item already makes a later
				// Open return early.
				return;
			}

			// There are publications
			while ( publications.hasMoreElements() ) {
				VSOBase publication = (VSOBase)publications.nextElement();

				// Create the BO for the publication
				AddItem( new PublicationBO( getProvider(), this,
						publication ) );
	
			}
		} catch (Exception e) {
			// Items added before the failure are kept, and setOpened still runs.
			Frame frame = getViewerFrame();
			String strMsg = MessageText.toString(e);
			LogFile.println(strMsg, 2);
			if ( frame != null ) {
				sybase.scf.bo.MessageBox.showError(frame, strMsg);
			}
		}

		setOpened(true);

	}

	/**
	 * SOEventListener inplementation
	 *
	 * @param event (input) SOEvent object from SOEventSource
	 *
	 */
	public void onNotifySOEvent(SOEvent event)
	{

		Object source = ((SCEventObject)event).getSource();
		int eventID = event.getEventID();

		try {

			// Only events with ID 1 from a PublicationVSO add an item; all other events are
			// ignored.
			if ( (source instanceof PublicationVSO) &&
				 (eventID == 1) ) {

				// Add the new publication in the container.
				PublicationVSO pub = (PublicationVSO)source;
				// The new BO is appended after the template and the existing publications.
				PublicationBO pubBO= new PublicationBO(getProvider(), this,pub);
				AddItem( pubBO );
				
				// and let the browser know it
				OnNotify( 1, pubBO );
			} 
		} catch (Exception e) {
			Frame frame = getViewerFrame();
			String strMsg = MessageText.toString(e);
			LogFile.println(strMsg, 2);
			if ( frame != null ) {
				sybase.scf.bo.MessageBox.showError(frame, strMsg);
			}
		}

	}


}
