/*
 * Third backup wizard page, used only for archive backups. Its target is either a file, typed or
 * picked with a save chooser, or a tape name with an attended checkbox. The two radio buttons
 * decide which of these field groups is enabled. Every button press, and every edit of either name
 * field, recomputes two bits of the button mask from the name that belongs to the current choice.
 * getToArchiveRoot and getAttendOption return SQL clause fragments that start with a space.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class BackupWizBOPage3 extends ASBOPageBase implements ActionListener, DocumentListener 
{
    private JRadioButton   _fileBtn;
    private JTextField     _dirName;
    private JButton        _btnBrowse;
    private JRadioButton   _tapeBtn;
    private JTextField     _tapeName;
    private JCheckBox      _attenBtn;

//----------------------------------------
    public BackupWizBOPage3(BOTabDialogBase parent, Image icon) throws Exception
    {
        super(parent, "wiz.BackupWizGOPage3", icon, MessageText.getString("MSG_BACKUP_WIZ_PAGE3") );

		_fileBtn     = (JRadioButton) getField(_jlayout, "jradiob_File");
        // The radio buttons share actionPerformed with Browse and land in its else branch.
        _fileBtn.addActionListener(this);
		_dirName     = (JTextField) getField(_jlayout, "jtextf_dir");
        _dirName.getDocument().addDocumentListener(this);
		_btnBrowse   = (JButton) getField(_jlayout, "buttonBrowse");
        _btnBrowse.addActionListener(this);
		_tapeBtn     = (JRadioButton) getField(_jlayout, "jradiob_Tape");
        _tapeBtn.addActionListener(this);
		_tapeName    = (JTextField) getField(_jlayout, "jtextf_tape");
        _tapeName.getDocument().addDocumentListener(this);
		_attenBtn    = (JCheckBox) getField(_jlayout, "checkboxAttend");

        // A file on disk is the default; the tape fields wait for the tape choice.
        _fileBtn.setSelected(true);
        _attenBtn.setSelected(true);
        // Called once here so that the enabled state matches the default file choice before any
        // click.
        enableFields();

		//setLayoutBits; Next and Finish follow the chosen name field
		super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10000 );
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10 );
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 1 );
    }

//----------------------------------------
    public boolean onSetActive()
	{
		BackupWizBOPage1 page1 = (BackupWizBOPage1 ) parentDialog.getPage(1);

		// This page applies only to archive backups.
		return( !page1.isImageBackup() );
	}

//----------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == _btnBrowse)
        {
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle(MessageText.getString("MSG_GENERIC_FILE_TITLE"));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            // A save dialog lets the user name a file that does not exist yet.
            if (chooser.showSaveDialog(getFrame()) == JFileChooser.APPROVE_OPTION)
            {
                String file = chooser.getSelectedFile().getAbsolutePath();
                _dirName.setText(file);
                _dirName.setCaretPosition(file.length());
            }
        }
        else
        {
            // Any source other than Browse is one of the radio buttons, so the enabled groups are
            // swapped.
            enableFields();
        }
        // Runs after both branches, because either one can change which name is current or what it
        // holds.
        updateButtons();
    }

//----------------------------------------
    public void insertUpdate(DocumentEvent e)
    {
        updateButtons();
    }

    public void removeUpdate(DocumentEvent e)
    {
        updateButtons();
    }

    public void changedUpdate(DocumentEvent e)
    {
        updateButtons();
    }

//----------------------------------------
    private void enableFields()
    {
        boolean toFile = _fileBtn.isSelected();
        _dirName.setEnabled(toFile);
        _btnBrowse.setEnabled(toFile);
        // The file pair and the tape pair are always enabled oppositely.
        _tapeName.setEnabled(!toFile);
        _attenBtn.setEnabled(!toFile);
    }

//----------------------------------------
    private void updateButtons()
    {
		// Tests the name for the current choice only, so choosing tape with an empty tape name
		// clears the bits even if a file name is filled in.
		if( getArchiveRoot().length() > 0 )
		{
        	_btnLayoutBitMask = (_btnLayoutBitMask | 0x1000);
        	_btnLayoutBitMask = (_btnLayoutBitMask | 0x100 );
		}
		else
		{
			_btnLayoutBitMask = (_btnLayoutBitMask & ~0x1000);
			_btnLayoutBitMask = (_btnLayoutBitMask & ~0x100 );
		}
        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }

//----------------------------------------
    public String getArchiveRoot( )
    {
        // The unselected field's text is ignored but kept, so switching back restores it.
        if( _fileBtn.isSelected() == true )
            return( _dirName.getText() );
        return( _tapeName.getText() );
    }

//----------------------------------------
    public String getToArchiveRoot( )
    {
		// Backslashes and single quotes are doubled inside the quoted name.
        String root = getArchiveRoot().replace("\\", "\\\\").replace("'", "''");
        // For example a tape name of \\.\tape0 becomes " TO '\\\\.\\tape0'".
        return( new String( " TO '" + root + "'" ) );
    }

//----------------------------------------
    public String getAttendOption()
    {
		String retStr = new String("");
		// The checkbox is read even while it is disabled for a file target, and it starts
		// selected, so a file target gives " ATTENDED ON" unless changed earlier.
		if ( _attenBtn.isSelected() == true )
			retStr  = " ATTENDED ON";	
		else
			retStr  = " ATTENDED OFF";	
        return( retStr );
    }

} //end of class
