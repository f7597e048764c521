package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ProcedureVSO;

/**
 *  ProcedureWizBOPage1: Create Procedure dialog wizard page <br>
 *		Select Create Procedure or Create Function
 */
class ProcedureWizBOPage1 extends ASBOPageBase {
    private JRadioButton _procBox;
    private JRadioButton _funcBox;

    /**
     * Set only in onWizardNext(), so it stays false until Next is pressed, whatever the radio
     * buttons show.
     */
    private boolean _isFunction;

    private JTextArea _mlineLabel1;
    private JTextArea _mlineLabel2;

    public ProcedureWizBOPage1( BOTabDialogBase dialog, Image imageIcon )
            throws Exception {

        // load the interface & initialize
            super( dialog, "wiz.ProcedureWizGOPage1", imageIcon,
                MessageText.getString( "MSG_PROC_WIZ_IQ_PAGE1" ) );

		//default to procedure
            _procBox = (JRadioButton) getField( _jlayout, "procBox" );
            _funcBox = (JRadioButton) getField( _jlayout, "funcBox" );
            // Procedure is the default; on IQ the function button is hidden, which leaves
            // procedure as the only choice.
            _procBox.setSelected( true );

	// initialize the content depending on whether running against IQ or ASA
            _mlineLabel1 = (JTextArea) getField( _jlayout, "multiLineLabel1" );
            _mlineLabel2 = (JTextArea) getField( _jlayout, "multiLineLabel2" );

	// depending on whether we're working with an ASA or IQ db, we set the
	// window contents to general statements or procedure/function specifics
            if ( ( (ProcedureWizard) parentDialog ).isConnectionIQ() ) {
            // remove the "function" option
                _funcBox.setVisible( false );

            // set the label contents (procedure-specific)
                _mlineLabel1.setText(
                    MessageText.getString( "MSG_PROC_WIZ_PAGE1_LABEL1" ) );
                _mlineLabel2.setText(
                    MessageText.getString( "MSG_PROC_WIZ_PAGE1_LABEL2" ) );
            }

            // Keeps the multi-line text drawn in the normal window text color even when the text
            // area is disabled.
            _mlineLabel1.setDisabledTextColor( SystemColor.windowText );
            _mlineLabel2.setDisabledTextColor( SystemColor.windowText );
    } 

    /**
     * Returns the choice captured at the last Next, not the live radio state; the later pages read
     * it through getPage(1).
     */
    public boolean isFunction() {
	return _isFunction;
    }

    public boolean onWizardNext() {
            // Any state other than the procedure button being selected counts as a function.
            _isFunction = ( _procBox.isSelected() ? false : true );

            // On an exception the error is logged, shown when a frame exists, and false is
            // returned to the wizard.
            try {
                    ( (ProcedureVSO) parentDialog.getVSO() ).
                        setFunction( _isFunction );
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
}
