/*
 * Shows the last page of an unload wizard, which summarizes the unload settings. When the page is
 * activated, it copies three values into labels: the database name from the connection on wizard
 * page 2, the reload file from page 4, and the data directory from page 9. The constructor binds
 * those labels from the layout and adds flags to the inherited button layout mask.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class UnloadExtractWizUnloadPageLast extends ASBOPageBase
{
    private JLabel _unloadDB;
    private JLabel _sqlFile;
    private JLabel _dataDirectory;

    /** constructor.
    *
    * @param parent       the parent dialog that owns this page
    * @param image        the image shown on this page
    **/
    public UnloadExtractWizUnloadPageLast(BOTabDialogBase parent,Image   image) throws Exception
    {
        super(parent,"wiz.UnloadExtractWizGOPageULast",image,MessageText.getString("MSG_UNL_EXT_WIZ_PAGEULAST"));
        _unloadDB = (JLabel)getField(_jlayout,"unloadDB");
        _sqlFile  = (JLabel)getField(_jlayout,"sqlFile");
        _dataDirectory = (JLabel)getField(_jlayout,"dataDirectory");
        //  set the buttons
        _btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;

        _btnLayoutBitMask |= 1;
        JTextArea mtext = (JTextArea)getField(_jlayout, "mlabel_1");
        // A disabled text area keeps this colour, so its message stays readable as normal text.
        mtext.setDisabledTextColor(SystemColor.windowText);
    }

    /** notification that focus is set to this page.
    *
    */
    public boolean onSetActive()
    {
        // The page positions are fixed. If the page at any of these positions has another type,
        // the cast throws. These casts run before the mode check.
        WizConnBOPage connectT = (WizConnBOPage)parentDialog.getPage(2);
        UnloadExtractWizCommonPage2 pageb = (UnloadExtractWizCommonPage2)parentDialog.getPage(4);
        UnloadExtractWizCommonPage4 pageg = (UnloadExtractWizCommonPage4)parentDialog.getPage(9);

        UnloadExtractDBWizard wiz = (UnloadExtractDBWizard)parentDialog;
        int mode = wiz.getWizardMode();
        // In mode 1 the method returns false and leaves the labels unchanged.
        if(mode == 1)
            return false;

        // The labels are refilled on each activation, so edits made on earlier pages show up when
        // the user comes back.
        _unloadDB.setText(connectT.getConnection().getDatabaseName());
        _sqlFile.setText(pageb.getReloadFile());
        _dataDirectory.setText(pageg.getDataDirectory());
        return true;
    }
}
