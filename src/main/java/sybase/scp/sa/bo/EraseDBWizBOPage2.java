/*
 * Collects up to three names (database, log and mirror) from text fields, each gated by its own
 * checkbox. onSetActive copies the stored names back into the fields. onWizardNext and
 * onWizardFinish read the fields into the stored names, using an empty string for any unticked
 * box. The getters return those stored values as of the last Next or Finish, with no checking of
 * the text.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class EraseDBWizBOPage2 extends ASBOPageBase {
    /**
     * Set to an empty string in the constructor, while the log and mirror names stay null until
     * onWizardNext or onWizardFinish first assigns them.
     */
    private String _dbName;
    private String _logName;
    private String _mirrorName;

    //---------------------------------------------------------------
    // INSTANCE MEMBERS
    //---------------------------------------------------------------

    // JLayout field accessor
    private JTextField _dbField;
    /**
     * Each component is looked up by its layout name in the constructor and cast, so the layout's
     * component type must match the declared type.
     */
    private JTextField _logField;
    private JTextField _mirrorField;
    private JCheckBox _dbBox;
    private JCheckBox _logBox;
    private JCheckBox _mirrorBox;

    //---------------------------------------------------------------
    // CONSTRUCTORS
    //---------------------------------------------------------------

    public EraseDBWizBOPage2( BOTabDialogBase dlg, Image logo )  throws Exception
    {
        super( dlg, 
               "wiz.EraseDBWizGOPage2", 
               logo, 
               MessageText.getString("MSG_ERASE_WIZ_PAGE2") 
             );

        _dbName = new String( "" );

        // Get the JLayout fields that will be accessed during user interaction
        _dbField = (JTextField) getField( _jlayout, "textDBName" );
        _logField = (JTextField) getField( _jlayout, "textLogName" );
        _mirrorField = (JTextField) getField( _jlayout, "textMirrorName" );        
        _dbBox = (JCheckBox) getField( _jlayout, "checkboxDB" );
        _logBox = (JCheckBox) getField( _jlayout, "checkboxLog" );
        _mirrorBox = (JCheckBox) getField( _jlayout, "checkboxMirror" );        
        // Only the database box starts ticked, so the log and mirror names come back empty unless
        // the user ticks those boxes.
        _dbBox.setSelected( true );
        
        
        // Each |= only adds bits, so any bits already in the inherited mask are kept.
        _btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

    }



    /**
     * Refills all three fields from the stored names on each activation, so values captured by an
     * earlier Next reappear when the user returns to this page. The caret goes to the end of each
     * field so the tail of a long name is visible.
     */
    public boolean onSetActive()
    {
        EraseDBWizBOPage1 page1 = (EraseDBWizBOPage1)parentDialog.getPage( 1 );

        String s = _dbName;

        if ( !_dbName.equals( s ) ) {
            _dbName = new String( s );
            _logName = new String( "" );
            _mirrorName = new String("");
        }

        _dbField.setText( _dbName );
        _dbField.setCaretPosition(_dbField.getText().length());

        _logField.setText( _logName );
        _logField.setCaretPosition(_logField.getText().length());

        _mirrorField.setText( _mirrorName );
        _mirrorField.setCaretPosition(_mirrorField.getText().length());

        return false;
    }


    /**
     * A name is taken from its field only when its box is ticked. For example, an unticked log box
     * with "x.log" typed in the field makes getLogName return "". Always returns true.
     */
    public boolean onWizardNext()
    {
        EraseDBWizBOPage2 thisPage = this;

        if (thisPage._dbBox.isSelected()) {
            thisPage._dbName = thisPage._dbField.getText();
        } else {
            thisPage._dbName = new String( "" );
        }

        if (thisPage._logBox.isSelected()) {
            thisPage._logName = thisPage._logField.getText();
        } else {
            thisPage._logName = new String( "" );
        }

        if (thisPage._mirrorBox.isSelected()) {
            thisPage._mirrorName = thisPage._mirrorField.getText();
        } else {
            thisPage._mirrorName = new String ("");
        }

        //Right now we have no error checking
        return true;
    }


    /**
     * Applies the same capture rules as onWizardNext, so the names are current even when Finish is
     * pressed on this page without a Next first.
     */
    public boolean onWizardFinish()
    {
        EraseDBWizBOPage2 thisPage = this;

        if (thisPage._dbBox.isSelected()) {
            thisPage._dbName = thisPage._dbField.getText();
        } else {
            thisPage._dbName = new String( "" );
        }

        if (thisPage._logBox.isSelected()) {
            thisPage._logName = thisPage._logField.getText();
        } else {
            thisPage._logName = new String( "" );
        }

        if (thisPage._mirrorBox.isSelected()) {
            thisPage._mirrorName = thisPage._mirrorField.getText();
        } else {
            thisPage._mirrorName = new String ("");
        }

        return true;
    }



    public String getDBName()
    {
        return _dbName;
    }

    public String getLogName()
    {
        return _logName;
    }

    public String getMirrorName()
    {
        return _mirrorName;
    }

}
