/*
 * Builds the first, read-only page of the uncompress wizard from its layout. The constructor
 * recolours three disabled text areas so that their text uses the window text colour.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

//- A wizard page for uncompress wizard.
class UncompWizBOPage1 extends ASBOPageBase
{
    //- Constructor.
    public UncompWizBOPage1( BOTabDialogBase i_parentDialog,
                             Image    i_icon )
                             throws Exception
    {
        super( i_parentDialog,
               "wiz.UncompressWizGOPage1",
               i_icon,
               MessageText.getString( "MSG_UNCOMP_WIZ_PAGE1" ) );
        JTextArea field;

        //- Change any disabled fields so the text uses the window text color.
        field = (JTextArea) getField( _jlayout, "jtexta_welcome" );
        field.setDisabledTextColor( SystemColor.windowText );
        field = (JTextArea) getField( _jlayout, "jtexta_1" );
        field.setDisabledTextColor( SystemColor.windowText );
        field = (JTextArea) getField( _jlayout, "jtexta_2" );
        field.setDisabledTextColor( SystemColor.windowText );
    }
}
