/*
 * Builds a wizard that erases a database. init creates a DatabaseVSO under the parent item's VSO,
 * loads the logo, constructs a connection page and three erase pages, adds them and renders the
 * dialog. getPage remaps requested indices around _connPageIndex before delegating to the base
 * class. onWizardFinish runs the base checks, gives the VSO the connection from getPage(0), drops
 * the database named on getPage(3) and removes the VSO. onCancel removes the VSO from the instance
 * manager once the base cancel succeeds.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

public class EraseDBWizard extends ASBOTabDialogBase
{
    /**
     * Static, so the count is shared by every wizard and each new VSO gets a distinct name.
     */
    private static int _numEraseDBCreated = 0;
    /**
     * Static and shared by all instances: it is 100 until an init reaches its assignment to 2.
     */
    private static int _connPageIndex = 100;

    private sctBaseContainer _parentCtr;

    public EraseDBWizard(Frame parent, boolean modal, sctBaseContainer parentCtr)
    {
        super( parent, modal, 1);
	_parentCtr = parentCtr;
    }
    
    public void init(String dlgTitle)
    {
        try {
            // Post-increment, so the first wizard's VSO is named "0" and the next one "1".
            String name = String.valueOf(_numEraseDBCreated++);
	    // The parent container must also be an sctBaseItem, or the cast throws and the catch below
	    // reports it.
	    DatabaseVSO dbVSO = new DatabaseVSO(name, ((sctBaseItem)_parentCtr).getVSO());
            
            setVSO(dbVSO);

            Frame baseFrame = getFrame();
            Image logo = null;
      
            // add image path to the location string
            String loc = new String(MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_ERASE_WIZ"));
      
            try {
                // A ClassNotFoundException is only logged, so the logo stays null and the pages
                // are built without it.
                logo = SCToolkit.loadImage( baseFrame,
                    Class.forName("sybase.scp.sa.MessageText"), loc);
            } catch (ClassNotFoundException exig) {
                LogFile.println(MessageText.toString(exig), 2);
            }
            
            WizConnBOPage wizConnBOPage = new WizConnBOPage( this, logo, false );
            EraseDBWizBOPage1 _erasePage1 = new EraseDBWizBOPage1(this, logo);
            EraseDBWizBOPage2 _erasePage2 = new EraseDBWizBOPage2(this, logo);
            EraseDBWizBOPage3 _erasePage3 = new EraseDBWizBOPage3(this, logo);
            
            // Init the dialog
            initialize( dlgTitle );
            
            // The order of adding fixes the base indices: 0 is the first erase page, 1 the
            // connection page, 2 the second erase page, 3 the third.
            addBOPage(_erasePage1);
            addBOPage(wizConnBOPage);
            addBOPage(_erasePage2);
            addBOPage(_erasePage3);
            
            _connPageIndex = 2;

            // Render the dialog
            render();

        } catch (Exception e) {
            LogFile.println(e.getLocalizedMessage());
        
            Frame baseFrame = getFrame();
            String msg = MessageText.toString( e );
            LogFile.println( msg, 2 );
            if( baseFrame != null )
                MessageBox.showError( baseFrame, msg );
        }
    }
    
    
    public boolean onWizardFinish()
    {
        boolean rval = false;
        
        // Returns false without touching the VSO if the base class rejects finishing.
        if( super.onWizardFinish() == false )
            return rval;
        
        // Extract wizard data
        // Get connection info
	    WizConnBOPage wizConnPage = (WizConnBOPage)getPage( 0 ) ;
	    // ditto, get db name
	    EraseDBWizBOPage3 _erasePage3 = (EraseDBWizBOPage3)getPage( 3 );
	    DatabaseVSO verase = (DatabaseVSO)getVSO();
            String dbname;

        // extract data from EraseDBWiz
        try {
            verase.setConnection(wizConnPage.getConnection());
            
            dbname = _erasePage3.getDBName();

	        verase.dropDatabase(dbname,"","");
	
            // Runs only after dropDatabase returns, because an exception jumps to the catch with
            // rval still false.
            verase.remove();

	        rval = true;

        } catch (Exception e) {
		    Frame frame = getFrame();
            String msg = MessageText.toString( e );
            LogFile.println( msg, 2 );
            if( frame != null )
                MessageBox.showError( frame, msg );

        }
        
        return rval;
        
    }
    

    /**
     * With _connPageIndex at 2, requests map as 0 to 2, 1 to 1, 2 to 3 and 3 to 4 before the base
     * lookup.
     */
    public BOPageBase getPage(int idx)
    {
        if( idx >= _connPageIndex )
        idx = idx + 1;
        else
        if( idx == 0 )
        idx = _connPageIndex;

        return super.getPage(idx);
    }

    public boolean onCancel() {
        if (super.onCancel() == false) {
            return false;
        }
        // Reached only when the base cancel succeeds.
        getVSO().removeFromInstanceMgr();
        return true;
    }

    public sctBaseContainer getParentCtr()
    {
        return _parentCtr;
    }
}
