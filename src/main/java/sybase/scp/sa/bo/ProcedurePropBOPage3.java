package sybase.scp.sa.bo;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ProcedureParameter;
import sybase.scp.sa.so.ProcedureVSO;
import sybase.scp.sa.util.JMultiList;

/**
 *  ProcedurePropBOPage3: Stored Procedure &amp; Function Property page <br>
 *      Listing of the Procedure/Function's parameters
 */
class ProcedurePropBOPage3 extends ASBOPageBase {
    /**
     * Builds the read-only "Parameters" tab: one row per procedure parameter, showing its name
     * with the parameter icon and its domain string.
     */
    public ProcedurePropBOPage3( BOTabDialogBase dialog ) throws Exception {

        // load the interface & initialize
        super( dialog, "prop.ProcedurePropGOPage3",
            MessageText.getString( "MSG_PARAMETERS" ) );

            JPanel panel = (JPanel) getField( _jlayout, "panel" );

        // create a JMultiList and add it to the panel
            JMultiList list = new JMultiList();
            panel.add( list );

        // set up table headers & look
            list.setColumnHeadings( MessageText.getString( "DISP_NAME_TEXT" )
            + "," + MessageText.getString( "DISP_BASE_TYPE" ) );
            // The first cell of each row is a JLabel carrying both the icon and the name, so this
            // must stay in step with the rows built below.
            list.setFirstColumnHasImage();
            list.getComponent().setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );

        // create the parameter image
        ImageIcon paramImage = new ImageIcon( MessageText.getImage(
            getFrame(), "IMG_PARAM", "IMG_PATH_LOADING" ) );

        // get the parameters and populate the table with them
        ProcedureVSO vso = (ProcedureVSO) parentDialog.getVSO();

            Enumeration parameters = vso.listParameters();
            // A null enumeration leaves the table with headings but no rows.
            if ( parameters != null ) {
            int row = 0;
                for ( ; parameters.hasMoreElements(); row++ ) {
                    ProcedureParameter param = (ProcedureParameter)
                        parameters.nextElement();

                // create an icon label for the parameter name/image
                    JLabel iconNameLabel = new JLabel();
                    iconNameLabel.setText( param.getParameterName() );
                    // One ImageIcon instance is shared by every row's label.
                    iconNameLabel.setIcon( paramImage );

                        // Rows follow the enumeration's order, and the two cells match the two
                        // column headings.
                        list.addRow( new Object[]{ iconNameLabel,
                            param.getDomainString() } );
                }
            }
    }
}
