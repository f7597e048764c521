package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ProcedureVSO;

/**
 *  ProcedureWizBOPage3: Create Procedure dialog wizard page.
 *	Specify the procedure/function dialect source and type.
 */
class ProcedureWizBOPage3 extends ASBOPageBase implements ItemListener {
    private JRadioButton _TSQLBox;
    private JRadioButton _WSQLBox;

    private JCheckBox _rsetBox;

    private boolean _isWatcomSQL;
    private boolean _doResultSet;

// this is a resizable text object
    private JTextArea _rsetLabel;

    public ProcedureWizBOPage3( BOTabDialogBase dialog, Image imageIcon )
            throws Exception {

        // load the interface & initialize
                    super( dialog, "wiz.ProcedureWizGOPage3", imageIcon, 
                        MessageText.getString( "MSG_PROC_WIZ_PAGE3" ) );

	    	//default to WatcomSQL with a result set
                    _TSQLBox = (JRadioButton) getField( _jlayout, "radiobtn1" );
                    _WSQLBox = (JRadioButton) getField( _jlayout, "radiobtn2" );
                    // The defaults are WatcomSQL with a result set; the fields set at the end of
                    // the constructor must match these initial selections.
                    _WSQLBox.setSelected( true );

                    _rsetBox = (JCheckBox) getField( _jlayout, "checkbox1" );
                    _rsetBox.setSelected( true );
                    _rsetLabel = (JTextArea) getField( _jlayout, "rsetLabel" );

// set ItemListener() so we know when a dialect button has been changed;
// the "return results" options are hidden for Transact-SQL procedures.
		_TSQLBox.addItemListener( this );
		// The listeners are attached after the default selections, so those selections do not fire
		// itemStateChanged().
		_WSQLBox.addItemListener( this );

    	    	_isWatcomSQL = true;
	    	_doResultSet = true;

                    _rsetLabel.setDisabledTextColor( SystemColor.windowText );
    }

    /**
     * Returns false for functions so this page does not apply; this relies on page 1's value
     * captured at its Next.
     */
    public boolean onSetActive() {
    // determine whether the user selected procedures or functions
            boolean page1Selection =
                ( (ProcedureWizBOPage1) parentDialog.getPage( 1 ) ).
                    isFunction();

     // this page does not apply to functions
            if ( page1Selection ) {
                return false;
            } else {
                return true;
            }
    }

    /**
     * Under Transact-SQL the result-set flag is forced to false, whatever the hidden checkbox
     * still holds.
     */
    public boolean onWizardNext() {
        _isWatcomSQL = _WSQLBox.isSelected();

        if ( _isWatcomSQL )
            _doResultSet = _rsetBox.isSelected();
        else
		_doResultSet = false;

	try {
	    // The dialect is stored before the result-set flag, so if the second setter throws, the
	    // dialect may already be saved.
	    ProcedureVSO vso = ( (ProcedureVSO) parentDialog.getVSO() );

	    // 1 = WatcomSQL, 2 = Transact-SQL
	    vso.setDialect( ( _isWatcomSQL ? 1 : 2 ) );

	    vso.setDoResultSet( _doResultSet );
	    return true;
	} catch (Exception e) {
            Frame frame = getFrame();
            String msg = MessageText.toString( e );
            LogFile.println( msg, 2 );

            if ( frame != null )
                MessageBox.showError( frame, msg );
            return false;
	}
    }

    /**
     * Returns the value captured at the last Next; it is true until then.
     */
    public boolean isWatcomSQL() {
    	return _isWatcomSQL;
    }

    public boolean doResultSet() {
	return _doResultSet;
    }

    /**
     * Only visibility changes here; the checkbox keeps its selection, and onWizardNext() ignores
     * it for Transact-SQL.
     */
    public void itemStateChanged(ItemEvent evt) {
	// if the Transact button is selected the return results option is
	// hidden since this option only works with WatcomSQL
	// procedures/functions.
            if ( evt.getSource() == _TSQLBox ) {
		_rsetBox.setVisible( false );
		_rsetLabel.setVisible( false );
            } else if ( evt.getSource() == _WSQLBox ) {
                _rsetBox.setVisible( true );
                _rsetLabel.setVisible( true );
            }
    }
}
