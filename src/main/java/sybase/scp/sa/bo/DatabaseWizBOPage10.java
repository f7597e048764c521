/*
 * Lets the user pick a database collation either from a single-selection list of known collations
 * or by typing a name, and hands the result to the dialog's DatabaseVSO on Finish. Two radio
 * buttons drive _systemCollation, which decides whether the list or the text field is the source
 * and which of the two controls is enabled. The list is filled lazily on the first onSetActive,
 * with a row preselected from the default locale's language. Each listener recomputes two bits of
 * _btnLayoutBitMask from the current mode and the field text, then passes the mask to
 * setWizardButtonLayout. An empty _collation stands for the default collation, and getCollation
 * exposes it to the summary page.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * The tenth page of the WizardDialog contains controls to set
 * Database Collation.
 */
class DatabaseWizBOPage10 extends ASBOPageBase 
	implements ItemListener, DocumentListener 
{
	private JRadioButton	_btnUseList;
	private JRadioButton	_btnUserDef;
	/**
	 * Last collation resolved by onWizardNext or onWizardFinish; it stays empty until then and
	 * whenever no name was chosen.
	 */
	private String			_collation;
	private JMultiList		_collationList;
	private JTextField		_collationField;
	private JPanel			_collationPanel;
	/**
	 * Set only by fillCollationList. It keeps the rows from being added twice, and if the list was
	 * never filled, Next and Finish fall back to an empty collation.
	 */
	private boolean			_collationListFilled;
	/**
	 * True while the list button is selected. It starts true, so the list is the source until
	 * itemStateChanged reads the buttons.
	 */
	private boolean			_systemCollation = true;

	/**
	 * Constructor of DatabaseWizBOPage10, a <CODE>WizardDialog</CODE> page extension.
	 * @param parentDialog parent wizard dialog
	 * @param largeIcon	page image
     * @throws Exception if the page cannot be built
	 */
	public DatabaseWizBOPage10( BOTabDialogBase parentDialog, 
		 					    Image largeIcon ) throws Exception
	{
		super( parentDialog, "wiz.DatabaseWizGOPage10", largeIcon,
			   MessageText.getString("MSG_DB_IQ_WIZ_PAGE10") );
		
		_btnUseList = (JRadioButton)getField(_jlayout, "listBtn");
		_btnUseList.addItemListener(this);
		
		_btnUserDef = (JRadioButton)getField(_jlayout, "userDefBtn");
		_btnUserDef.addItemListener(this);
		
		_collationField = (JTextField)getField(_jlayout, "collationField");
		// Every edit of the field goes through the three DocumentListener methods below, so the
		// button layout tracks whether the typed text is empty.
		_collationField.getDocument().addDocumentListener(this);
		_collationPanel = (JPanel)getField(_jlayout, "collationPanel");
		_collationList = new JMultiList();
		_collationList.allowMultipleSelections(false);
		_collationList.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The heading string is the two heading texts joined by ", ", which matches the two widths
		// set next.
		_collationList.setColumnHeadings(new StringBuffer().append(MessageText.getString("DISP_COLLA_TEXT"))
					 											   .append(new String(", "))
					 											   .append(MessageText.getString("DISP_DESC_TEXT"))
					 											   .toString());
		_collationList.setColumnWidths("200, 350");
		_collationList.setFirstColumnHasImage();
		_collationList.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		_collationPanel.add(_collationList);
		_collation = new String("");
		_collationField.setText(_collation);
		// Starts disabled because list mode is the initial state; itemStateChanged toggles it
		// afterwards.
		enableControl(_collationField, false);
		
		// set up the button bit mask		
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10; 
		_btnLayoutBitMask |= 1;
	}
	
	/**
	 * Called when page is selected.
	 * @return <CODE>true</CODE> when the page is set active, <CODE>false</CODE> to prevent this
	 */
	public boolean onSetActive()
	{
		// Restores the radio selection from the saved mode when the user returns to the page. If
		// this changes the selection, itemStateChanged runs as well.
		_btnUseList.setSelected(_systemCollation);
		
		if ( !_collationListFilled )
			fillCollationList();
		
		// Both bits are set in list mode, or in typed mode with non-empty text. They are cleared
		// only when typed mode has an empty field; for example, switching to the user-defined
		// button with an empty field clears both.
		if (_systemCollation)
		{
			_btnLayoutBitMask |= 0x100;
			_btnLayoutBitMask |= 0x1000;
		}
		else
		{
			if ( _collationField.getText().length() > 0 )
			{
				_btnLayoutBitMask |= 0x100;
				_btnLayoutBitMask |= 0x1000;
			}
			else
			{
				_btnLayoutBitMask &= ~0x100;
				_btnLayoutBitMask &= ~0x1000;
			}
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		return true;
	}

	/**
	 * Called when Next button is pressed.
	 * @return <CODE>true</CODE> when the page is to be changed, <CODE>false</CODE> otherwise
	 */
	public boolean onWizardNext()
	{
		// In list mode with a filled list, the result is column 0 of the selected row, or empty if
		// no row is selected. Typed mode takes the field text as is, and list mode with an
		// unfilled list yields empty.
		if ( _systemCollation && _collationListFilled )
		{
			int row = _collationList.getSelectedRow();
			if ( row >= 0 )
				_collation = new String( _collationList.getStringAt(row, 0) );
			else
				_collation = new String("");
		}
		else if ( !_systemCollation )
			_collation = new String( _collationField.getText() );
		else
			_collation = new String("");

		return true;
	}
	
	/**
	 * Called when Finish button is pressed.
	 * @return <CODE>true</CODE> when the collation was stored, <CODE>false</CODE> otherwise
	 */
	public boolean onWizardFinish()
	{
		// Repeats onWizardNext's resolution, so pressing Finish without Next still stores the
		// current choice.
		if ( _systemCollation && _collationListFilled )
		{
			int row = _collationList.getSelectedRow();
			if ( row >= 0 )
				_collation = new String( _collationList.getStringAt(row, 0) );
			else
				_collation = new String("");
		}
		else if ( !_systemCollation )
			_collation = new String( _collationField.getText() );
		else
			_collation = new String("");

		boolean ok = true;
		if ( ok )
		{
			try
			{
				((DatabaseVSO)parentDialog.getVSO()).setCollation(_collation);
				return true;
			}
			catch( Exception e )
			{
				// On failure the error is logged at level 2 and is shown in a message box only
				// when a parent frame exists. The method then returns false.
				Frame parent = getFrame();
				String errmsg = MessageText.toString(e);
				LogFile.println(errmsg, 2);
				if ( parent != null )
					MessageBox.showError(parent, errmsg);
			}
		}
		
		return false;
	}

	/**
	 * Implement ItemListener interface method.
	 * @param e item state change event
	 */
	public void itemStateChanged(ItemEvent e)
	{
		// Both radio buttons report here, so the mode is read from the list button rather than
		// from the event, which gives the same result whichever button fired.
		_systemCollation = _btnUseList.isSelected();
		_collationList.setEnabled(_systemCollation);
		_collationField.setEnabled(!_systemCollation);
		
		if (_systemCollation)
		{
			_btnLayoutBitMask |= 0x100;
			_btnLayoutBitMask |= 0x1000;
		}
		else
		{
			if ( _collationField.getText().length() > 0 )
			{
				_btnLayoutBitMask |= 0x100;
				_btnLayoutBitMask |= 0x1000;
			}
			else
			{
				_btnLayoutBitMask &= ~0x100;
				_btnLayoutBitMask &= ~0x1000;
			}
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);		
	}

	/**
	 * Implement DocumentListener interface method.
	 * @param e changed update event
	 */
	public void changedUpdate(DocumentEvent e)
	{
		// Uses the same mask rule as onSetActive. The three document callbacks share it, so
		// inserts, removals and attribute changes all refresh the buttons.
		if (_systemCollation)
		{
			_btnLayoutBitMask |= 0x100;
			_btnLayoutBitMask |= 0x1000;
		}
		else
		{
			if ( _collationField.getText().length() > 0 )
			{
				_btnLayoutBitMask |= 0x100;
				_btnLayoutBitMask |= 0x1000;
			}
			else
			{
				_btnLayoutBitMask &= ~0x100;
				_btnLayoutBitMask &= ~0x1000;
			}
		}
		
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);		
	}

	/**
	 * Implement DocumentListener interface method.
	 * @param e insert update event
	 */
	public void insertUpdate(DocumentEvent e)
	{
		// In typed mode, typing the first character into an empty field sets both bits again.
		if (_systemCollation)
		{
			_btnLayoutBitMask |= 0x100;
			_btnLayoutBitMask |= 0x1000;
		}
		else
		{
			if ( _collationField.getText().length() > 0 )
			{
				_btnLayoutBitMask |= 0x100;
				_btnLayoutBitMask |= 0x1000;
			}
			else
			{
				_btnLayoutBitMask &= ~0x100;
				_btnLayoutBitMask &= ~0x1000;
			}
		}
		
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);		
	}

	/**
	 * Implement DocumentListener interface method.
	 * @param e remove update event
	 */
	public void removeUpdate(DocumentEvent e)
	{
		// In typed mode, deleting the last character leaves length 0, which clears both bits.
		if (_systemCollation)
		{
			_btnLayoutBitMask |= 0x100;
			_btnLayoutBitMask |= 0x1000;
		}
		else
		{
			if ( _collationField.getText().length() > 0 )
			{
				_btnLayoutBitMask |= 0x100;
				_btnLayoutBitMask |= 0x1000;
			}
			else
			{
				_btnLayoutBitMask &= ~0x100;
				_btnLayoutBitMask &= ~0x1000;
			}
		}
		
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);		
	}

	/**
	 * Returns the chosen collation.
	 * @return collation name, or an empty string for the default collation
	 */	
	public String getCollation()
	{
		// Holds the value from the last Next or Finish, not the live selection.
		return _collation;
	}
	
	private void fillCollationList()
	{
		Frame frame = getFrame();
		Image flagImage = null;
		// Loads one image that serves as the icon of every row.
		String prefix = new String( new StringBuffer().append(MessageText.getString("IMG_PATH_LOADING"))
													  .append(MessageText.getString("IMG_PUB")).toString() );
		try
		{
			flagImage = SCToolkit.loadImage( frame, Class.forName("sybase.scp.sa.MessageText"), prefix );			
		}
		catch( ClassNotFoundException cnf )
		{
			LogFile.println(MessageText.toString(cnf), 2);
		}

		// Only Japanese and Korean get a specific collation; any other language looks for
		// "internal".
		String lang = Locale.getDefault().getLanguage();
		String lang_coll = new String("internal");
		if( lang.equals("ja") )
			lang_coll = new String("SJIS2");
		else if ( lang.equals("ko") )
			lang_coll = new String("EUC_KOREA");
		
		String colla[][] = ASACollations.contents;
		int colla_list_select = 0;
		for( int j=0; j<colla.length; j++ )
		{
			JLabel aLabel = new JLabel();
			aLabel.setText(colla[j][0]);
			aLabel.setIcon(new ImageIcon(flagImage));
			_collationList.addRow( new Object[]{ aLabel, colla[j][1] } );
			// Matching ignores case. If no row matches, row 0 is selected, and if several match,
			// the last one wins; for example, with language "ko" the row named EUC_KOREA is
			// selected.
			if ( colla[j][0].equalsIgnoreCase(lang_coll) )
				colla_list_select = j;
		}
		_collationList.selectRow(colla_list_select);
		_collationListFilled = true;
	}
}
