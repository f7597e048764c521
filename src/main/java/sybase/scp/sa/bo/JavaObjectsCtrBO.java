/*
 * Acts as the container node for Java objects: it supplies its icons, attributes, one display-name
 * column and an empty context menu, and fills its children on the first Open. Open asks the
 * JavaObjectsCtrVSO for its child VSOs, adds a JavaObjectTemplateBO first, then wraps each child
 * in the business object that matches its type. Three child types are accepted, and any other type
 * raises an error that is logged and shown to the user.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JavaObjectsCtrVSO;

public class JavaObjectsCtrBO extends sctBaseContainer
{

	private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
	private static String _largeIcon = new String(
			new StringBuffer().append(_imagePath).append(MessageText.getString("IMG_FOLDER_SMALL")).toString());
	private static String _smallIcon = new String(
			new StringBuffer().append(_imagePath).append(MessageText.getString("IMG_FOLDER_SMALL")).toString());
	private static String _selectedIcon = new String(
			new StringBuffer().append(_imagePath).append(MessageText.getString("IMG_FOLDER_SELECTED")).toString());


	public JavaObjectsCtrBO(sctBaseProvider provider, sctBaseContainer parent, VSOBase vso)
	{
		super(provider, parent, vso);

		InitializeHeadingInfo();
		setContextMenuExtRegister(ExtensionInfo.JavaObjectsCtrMR);
		setContainerExtRegister(ExtensionInfo.JavaObjectsCtrCR);
	}


	public String getName()
	{
		return _thisVSO.getName();
	}


	public String getDisplayName()
	{
		return _thisVSO.getDisplayName();
	}


	// Items Attribute Functions
	public void GetImageName(String[] bstrLarge, String[] bstrSmall, String[] bstrSelected)
	{
		// Callers pass one-element arrays as out-parameters, and each path is written into index
		// 0.
		bstrLarge   [0] = _largeIcon;
		bstrSmall   [0] = _smallIcon;
		bstrSelected[0] = _selectedIcon;
	}


	public void GetAttributes(int[] pulAttrib)
	{
		pulAttrib[0] = 2;
	}


	public void GetDisplayName(int iCol, String[] bstrText, int ulMaxLength)
	{
		// Only column 0 is filled, so for any other index bstrText is left untouched, and
		// ulMaxLength is not applied to the text.
		switch (iCol)
		{
			case 0: bstrText[0] = new String(getDisplayName()); break;
		}
	}

	// Item Context menu
	public sctBaseMenu GetContextMenu()
 	{
		// The menu is built on the first call and the same instance is returned afterwards.
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu = new sctBaseMenu(3003);
		return _contextMenu;
	}


	public void OnCommand(int nMenuId, sctBaseContainer containingCtr)
	{
	}


	public void InitializeHeadingInfo()
	{
		int attr	   = 0;

		int cyp     = 180;

		String headingName  = MessageText.getString("DISP_NAME_TEXT");
		sctBaseDbxHeading nameHeading =
			new sctBaseDbxHeading(0,cyp,attr,headingName);

		// This single heading is the one column that GetDisplayName fills, as column 0.
		addHeading(nameHeading);
	}


	public void Open(int flags)
	{
		Enumeration enum_Children = null;

		// Once items exist, Open returns without reading the VSO again, so children are loaded
		// only once while the list is non-empty.
		if (getNumItems() > 0)
			return;

		try
		{
			enum_Children = ((JavaObjectsCtrVSO) _thisVSO).open(0);

			Close();
			// The template item always comes first, ahead of any child from the VSO.
			AddItem(
				new JavaObjectTemplateBO(
					getProvider(), this));

			while (enum_Children.hasMoreElements())
			{
				VSOBase childVSO = (VSOBase) enum_Children.nextElement();

				// Child types are matched against fully qualified class-name strings, so renaming
				// one of those classes would send its children to the error branch.
				if (childVSO.getType().equals("sybase.scp.sa.so.PackagesCtrVSO"))
				{
					AddItem(
						new PackagesCtrBO(
							getProvider(), this, childVSO));
				}
				else if (childVSO.getType().equals("sybase.scp.sa.so.AllJavaClassesCtrVSO"))
				{
					AddItem(
						new AllJavaClassesCtrBO(
							getProvider(), this, childVSO));
				}
				else if (childVSO.getType().equals("sybase.scp.sa.so.JARFilesCtrVSO"))
				{
					AddItem(
						new JARFilesCtrBO(
							getProvider(), this, childVSO));
				}
				else
				{
					// An unknown child ends the loop, and items added before it stay in the list.
					throw new SCInternalException();
				}
			}
		}
		catch (Exception exc)
		{
			Frame frame  = getViewerFrame();
			String text = MessageText.toString(exc);
			LogFile.println(text, 2);
			if (frame != null)
				MessageBox.showError(frame, text);
		}

		// The node is marked opened even after a failure, so a partial list is kept.
		setOpened(true);

		return;
	}

}
