/*
 * Summary page of the services wizard that shows, read-only, the choices made on earlier pages.
 * The constructor caches eight text areas from the page layout, sets the disabled text colour on
 * all eighteen layout areas and adds its button flags. Each time the page becomes active,
 * onSetActive fetches pages 2 to 7 from the parent dialog and copies their current values into the
 * cached areas. Nothing is stored in this page itself, so the summary always mirrors what the
 * earlier pages hold at that moment.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class ServicesWizardBOPage8 extends ASBOPageBase
{
	private JTextArea		_nameField;
	private JTextArea		_typeField;
	private JTextArea		_pathField;
	private JTextArea		_parmField;
	private JTextArea		_startField;
	private JTextArea		_accountField;
	private JTextArea		_interactField;
	private JTextArea		_startNowField;
	
	public ServicesWizardBOPage8(BOTabDialogBase dlg, Image img)
		throws Exception
	{
		super(dlg, "wiz.ServicesWizGOPage8", img, MessageText.getString("MSG_SERVICE_WIZ_PAGE8"));

		//////////////////////////////////////////////////////////////////////
		//
		//	Cache some of the fields on this page.
		//
		//////////////////////////////////////////////////////////////////////
	
		_nameField = (JTextArea)getField(_jlayout, "jtexta_3");
		// Only the odd-numbered areas from jtexta_3 to jtexta_17 are cached, because they receive
		// values later; the other areas are looked up below only to set their colour.
		_typeField = (JTextArea)getField(_jlayout, "jtexta_5");
		_pathField = (JTextArea)getField(_jlayout, "jtexta_7");
		_parmField = (JTextArea)getField(_jlayout, "jtexta_9");
		_startField = (JTextArea)getField(_jlayout, "jtexta_11");
		_accountField = (JTextArea)getField(_jlayout, "jtexta_13");
		_interactField = (JTextArea)getField(_jlayout, "jtexta_15");
		_startNowField = (JTextArea)getField(_jlayout, "jtexta_17");

		//////////////////////////////////////////////////////////////////////
		//
		//	Set the disabled text color of the text on the page
		//
		//////////////////////////////////////////////////////////////////////

		JTextArea	jtext = (JTextArea)getField(_jlayout, "jtexta_1");
		// A disabled JTextArea paints its text in its disabled text colour, so setting it to
		// SystemColor.windowText keeps the text as readable as normal text rather than greyed out.
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_2");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_3");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_4");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_5");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_6");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_7");
		jtext.setDisabledTextColor(SystemColor.windowText);
	
		jtext = (JTextArea)getField(_jlayout, "jtexta_8");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_9");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_10");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_11");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_12");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_13");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_14");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_15");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_16");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_17");
		jtext.setDisabledTextColor(SystemColor.windowText);

		jtext = (JTextArea)getField(_jlayout, "jtexta_18");
		jtext.setDisabledTextColor(SystemColor.windowText);

		// Set the buttons to be used.
		_btnLayoutBitMask |= 0x10;
		// Each OR adds one flag to the inherited _btnLayoutBitMask; this class never clears any of
		// them, so the page's button set stays fixed.
		_btnLayoutBitMask |= 1;
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x100;
	}
	
	/**
	 * Returns true unconditionally, so activating the page never fails here.
	 */
	public boolean onSetActive()
	{
		//////////////////////////////////////////////////////////////////////
		//
		//	Get the pointers on the prior pages
		//
		//////////////////////////////////////////////////////////////////////

		ServicesWizardBOPage2	page2 = (ServicesWizardBOPage2)parentDialog.getPage(2);
		// Each index is cast to a fixed page class, so the parent dialog must hold
		// ServicesWizardBOPage2 to ServicesWizardBOPage7 at indices 2 to 7. Any other order throws
		// a ClassCastException in this method.
		ServicesWizardBOPage3	page3 = (ServicesWizardBOPage3)parentDialog.getPage(3);
		ServicesWizardBOPage4	page4 = (ServicesWizardBOPage4)parentDialog.getPage(4);
		ServicesWizardBOPage5	page5 = (ServicesWizardBOPage5)parentDialog.getPage(5);
		ServicesWizardBOPage6	page6 = (ServicesWizardBOPage6)parentDialog.getPage(6);
		ServicesWizardBOPage7	page7 = (ServicesWizardBOPage7)parentDialog.getPage(7);

		//////////////////////////////////////////////////////////////////////
		//
		//	Set the values of the fields to the selected values
		//
		//////////////////////////////////////////////////////////////////////
		
		_nameField.setText(page3.getName());
		// The text is copied again on every activation, so edits made on earlier pages before
		// returning here show up immediately.
		_typeField.setText(page2.getServiceTypeString());
		_pathField.setText(page4.getPath());
		_parmField.setText(page5.getParamText());
		_accountField.setText(page6.getAccount());
		// The startup text comes from page 3, the same page that supplies the name.
		_startField.setText(page3.getStartupText());
		
		// The boolean from page 7 is shown as the localized MSG_YES or MSG_NO string rather than
		// true or false.
		if (page7.getInteract())
		{
			_interactField.setText(MessageText.getString("MSG_YES"));
		}
		else
		{
			_interactField.setText(MessageText.getString("MSG_NO"));
		}
		// Same yes/no mapping for the start-on-create choice, also read from page 7.
		if (page7.getStartOnCreate())
		{
			_startNowField.setText(MessageText.getString("MSG_YES"));
		}
		else
		{
			_startNowField.setText(MessageText.getString("MSG_NO"));
		}
		return true;
	}
}
