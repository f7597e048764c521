/*
 * Base page for tab dialogs that loads its layout object by class name and attaches it, handling
 * both a GOPage and a Swing-based GOJPage. The loaded object's type decides which of _layout and
 * _jlayout is filled, and the rest of the class branches on _layout being null. The three
 * constructors differ only in the header icon, which is given as an Image, given as a message key
 * that is resolved to a path and loaded, or left out. A null title falls back to the layout's
 * title and then to a single space. Small helpers forward frame lookup and Apply-button state to
 * the parent dialog.
 */
package sybase.scp.sa.bo;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.TextComponent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import powersoft.powerj.ui.PictureBox;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.go.GOJPage;
import sybase.scf.go.GOPage;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;

public class ASBOPageBase extends BOPageBase {

	/**
	 * Set only when the loaded layout is a GOPage; every branch below tests this field for null.
	 */
	protected GOPage _layout = null;
	/**
	 * Holds the layout whenever it is not a GOPage; any other object type fails the cast in the
	 * constructor.
	 */
	protected GOJPage _jlayout = null;

	/**
	 * Not assigned in this class, so getWizardButtonLayout returns 0 unless a subclass sets it.
	 */
	protected int _btnLayoutBitMask;

	public ASBOPageBase(BOTabDialogBase parent, String layout, Image iconImage, String title) throws Exception {
		super(parent);
		Object go = MessageText.getBundleMgr().loadClass( this.getClass().getClassLoader(), layout );
		if(go instanceof GOPage)
			_layout = (GOPage)go;
		else
			_jlayout = (GOJPage)go;
		// The icon goes into the field "pictureBox1" on a GOPage layout, or into "jlabel1" on a
		// GOJPage layout. Either way the layout must define a field of that name and type for the
		// cast to succeed.
		if (_layout != null)
			((PictureBox) getField(_layout, "pictureBox1")).setImage(iconImage);
		else
			((JLabel) getField(_jlayout, "jlabel1")).setIcon(new ImageIcon(iconImage));

		name = title;
		// An explicit title wins. Otherwise the layout's own title is used, and if that is also
		// null a single space is used, so name is never null once construction finishes.
		if (name == null) {
			if (_layout != null)
				name = _layout.getTitle();
			else
				name = _jlayout.getTitle();
			if (name == null)
				name = new String(" ");
		}
		if (_layout != null)
			setGO(_layout);
		else
			setGOJPage(_jlayout);
	}

	/**
	 * Constructs a new page with an image loaded from the given resource key.
	 *
	 * @param parent ref to the parent dialog
	 * @param layout name of the layout class to load
	 * @param imgLocation message key of the image to load
	 * @param title Title to display on the property sheet / page tabs
	 *
	 */
	public ASBOPageBase(BOTabDialogBase parent, String layout, String imgLocation, String title) throws Exception {
		super(parent);
		Object go = MessageText.getBundleMgr().loadClass( this.getClass().getClassLoader(), layout );
		if(go instanceof GOPage)
			_layout = (GOPage)go;
		else
			_jlayout = (GOJPage)go;

		Image img = null;
		Frame tmp = getFrame();
		// The path is the text of IMG_PATH_LOADING followed by the text stored under imgLocation,
		// and the image is loaded relative to the MessageText class.
		String pathName = new String(MessageText.getString("IMG_PATH_LOADING") +
						MessageText.getString(imgLocation));
		try {
			img = SCToolkit.loadImage(tmp, Class.forName("sybase.scp.sa.MessageText"), pathName);
		} catch (ClassNotFoundException exp) {
			// A ClassNotFoundException is only logged, so img stays null and construction
			// continues with a null icon.
			LogFile.println(MessageText.toString(exp), 2);
		}
		if (_layout != null)
			((PictureBox) getField(_layout, "pictureBox1")).setImage(img);
		else
			((JLabel) getField(_jlayout, "jlabel1")).setIcon(new ImageIcon(img));

		name = title;
		if (name == null) {
			if (_layout != null)
				name = _layout.getTitle();
			else
				name = _jlayout.getTitle();
			if (name == null)
				name = new String(" ");
		}
		if (_layout != null)
			setGO(_layout);
		else
			setGOJPage(_jlayout);
	}

	/**
	 * Constructor without an icon: the layout's picture control is left as the layout defines it.
	 */
	public ASBOPageBase(BOTabDialogBase parent, String layout, String title) throws Exception {
		super(parent);
		Object go = MessageText.getBundleMgr().loadClass( this.getClass().getClassLoader(), layout );
		if(go instanceof GOPage)
			_layout = (GOPage)go;
		else
			_jlayout = (GOJPage)go;

		name = title;
		if (name == null) {
			if (_layout != null)
				name = _layout.getTitle();
			else
				name = _jlayout.getTitle();
			if (name == null)
				name = new String(" ");
		}
		if (_layout != null)
			setGO(_layout);
		else
			setGOJPage(_jlayout);
	}

	public int getWizardButtonLayout() {
		return _btnLayoutBitMask;
	}

	public Frame getFrame() {
		return parentDialog.getFrame();
	}

	/**
	 * Goes through the parent dialog, so it changes the Apply button of the whole dialog, not just
	 * this page.
	 */
	public void enableApplyButton(boolean enabled) {
		// 256 is the Apply button
		parentDialog.setDialogButtonState(256, enabled);
	}

	/**
	 * AWT text components are made read-only as well as disabled. Other components, including
	 * Swing text fields (which are not java.awt.TextComponent), are only enabled or disabled.
	 */
	public void enableControl(Component cntrl, boolean enabled) {
		if (cntrl instanceof TextComponent) {
			((TextComponent)cntrl).setEditable(enabled);
			cntrl.setEnabled(enabled);
		} else cntrl.setEnabled(enabled);
	}
}
