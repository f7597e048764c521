/*
 * Runs a six-page wizard that defines a new trigger under a parent container, then opens the
 * generated SQL in an editor where it can be executed. init builds a TriggerVSO with a generated
 * name, loads the wizard bitmap, creates the pages, initializes the dialog, adds the pages and
 * renders it. onWizardFinish copies each page's choices into that VSO and opens an EditorViewer on
 * the VSO's SQL text, with this wizard as its listener. executeScript then writes the edited text
 * back to the same VSO and creates or deploys it. onCancel removes the VSO from the instance
 * manager.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.EventObject;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.editor.EditorComponent;
import sybase.scf.editor.EditorListener;
import sybase.scf.editor.EditorViewer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.SQLLanguage;
import sybase.scp.sa.so.TriggerVSO;

public class TriggerWizard extends ASBOTabDialogBase implements EditorListener
{
    /**
     * Static, so one counter is shared by every wizard in the JVM and is never reset: the first
     * name is newTrigger0, the next newTrigger1.
     */
    private static int _numTriggersCreated = 0;
    private EditorViewer _editor;
    private sctBaseContainer _parentCtr;

    public TriggerWizard( Frame frame,
                          boolean modalFlag,
                          sctBaseContainer i_parentCtr )
    {
        super( frame, modalFlag, 1 );
        _parentCtr = i_parentCtr;
    }

    public void init( String i_title )
    {
        try
        {
            //- Generate a new VSO
            String name = "newTrigger"+_numTriggersCreated++;
            // The parent container must also be an sctBaseItem; if it is not, the
            // ClassCastException goes to the outer catch and nothing is rendered.
            setVSO( new TriggerVSO( name, (((sctBaseItem)_parentCtr).getVSO()) ) );

            //- Instantiate all pages.
            Frame frame = getFrame();
            Image image = null;

            //- Build the path of the wizard bitmap.
            String imgPath = new String(  MessageText.getString( "IMG_PATH_LOADING" ) +
                                          MessageText.getString( "IMG_NEW_TRIGGER_WIZ" ) );

            // A missing MessageText class is only logged, so the pages below are built with a null
            // image.
            try
            {
               //- Load the image using an SCToolkit API.
               image = SCToolkit.loadImage( frame, Class.forName( "sybase.scp.sa.MessageText" ), imgPath );
            }
            catch( ClassNotFoundException e)
            {
               LogFile.println( MessageText.toString( (Exception)e ), 2 );
            }

            // The pages are constructed before initialize, but they are added only after it, in
            // display order.
            TriggerWizBOPage1 page1 = new TriggerWizBOPage1( this, image );
            TriggerWizBOPage2 page2 = new TriggerWizBOPage2( this, image );
            TriggerWizBOPage3 page3 = new TriggerWizBOPage3( this, image );
            TriggerWizBOPage4 page4 = new TriggerWizBOPage4( this, image );
            TriggerWizBOPage5 page5 = new TriggerWizBOPage5( this, image );
            TriggerWizBOPage6 page6 = new TriggerWizBOPage6( this, image );

            //- Initialize dialog.
            initialize( i_title );

            //- Add all pages.
            addBOPage( page1 );
            addBOPage( page2 );
            addBOPage( page3 );
            addBOPage( page4 );
            addBOPage( page5 );
            addBOPage( page6 );

            //- Render the display.
            render();
        }
        catch( Exception e )
        {
            // Any failure in init is logged and, when a frame exists, shown in an error box, and
            // render is skipped.
            LogFile.println( e.getLocalizedMessage() );
            String msg;
            Frame frame = getFrame();

            msg = MessageText.toString( e );
            LogFile.println( msg, 2 );
            if( frame != null)
            MessageBox.showError( frame, msg );
        }
    }

    //- Override finish method.
    public boolean onWizardFinish()
    {
        // This stays false unless the editor is fully built, so any exception below makes the
        // finish report failure.
        boolean isOK = false;
        try
        {
            // Each index must hold the matching page class; otherwise the cast throws and the
            // error is reported by the catch below.
            TriggerWizBOPage2 p2 =
                (TriggerWizBOPage2) getPage( 2 );
            TriggerWizBOPage3 p3 =
                (TriggerWizBOPage3) getPage( 3 );
            TriggerWizBOPage4 p4 =
                (TriggerWizBOPage4) getPage( 4 );
            TriggerWizBOPage5 p5 =
                (TriggerWizBOPage5) getPage( 5 );
            TriggerWizBOPage6 p6 =
                (TriggerWizBOPage6) getPage( 6 );
            TriggerVSO vso = (TriggerVSO)getVSO();
            String text;

            // All page values are copied into the VSO before getText, so the generated SQL
            // reflects them.
            vso.setTriggerType( p2.getTriggerType() );
            vso.setTiming( p4.getTiming() );
            vso.setConflictTemplate( p5.getTemplate() );
            vso.setColumns( p2.getColumnList() );
            vso.setOrder( p4.getOrder() );
            vso.setStatementLevel( p3.isStatementLevel() );
            vso.setComment( p6.getComment() );

            text = vso.getText();
            String title = MessageText.getString( "MSG_TRIGGER_TYPE" ) +
                " '" +  vso.getDisplayName() + "' - " +
                MessageText.getString( "MSG_SYBASE_CENTRAL_TITLE" );
            // This assumes the parent container is a TriggersCtrBO whose provider is an
            // ASAProvider.
            ASAProvider provider =
                (ASAProvider)(((TriggersCtrBO)getParentCtr()).getProvider());
            Image img = provider.getRegisteredImage( "IMG_TRIGGER");

            //- Configure the SQLEditor.
            _editor = new EditorViewer( null, title, img, text,
                                             new EditorComponent( SQLLanguage.getName() ), true );
            // The wizard itself is registered, and executeScript below takes the event's source as
            // an EditorViewer.
            _editor.addEditorListener( this );
            isOK = true;
        }
        catch( Exception e )
        {
            Frame frame;
            String msg;

            frame = getFrame();
            msg = MessageText.toString( e );
            LogFile.println( msg, 2 );
            if( frame != null)
                MessageBox.showError( frame, msg );
        }

        return isOK;
    }

    //- EditorListener interface implementation.
    public void executeScript( EventObject event ) throws Exception
    {
        EditorViewer evw = (EditorViewer)event.getSource();
        String text = evw.getText();

        //- Make sure the View|Execute Create/Alter the right type of object.
        String type = text.trim().length() < 5 ? "" : text.trim().substring( 0, 5 );
        // The check uses the first five trimmed characters, case-insensitive. For example, "
        // create trigger t1" gives "creat" and passes, "drop trigger t1" gives "drop " and throws,
        // and text under five characters gives "" and throws.
        if( !type.equalsIgnoreCase( "CREAT" ) && !type.equalsIgnoreCase( "ALTER" ) )
        {
            throw new ASAException( "ERR_BAD_CREATE_STATEMENT",
                                    MessageText.getString( "MSG_TRIGGER_TYPE" ).toUpperCase() );
        }

        //- Execute it.
        TriggerVSO trigVSO = (TriggerVSO)getVSO();
        // Both branches store the edited text first; an already loaded VSO is deployed, and any
        // other one is created.
        if( trigVSO.isLoaded() )
        {
            trigVSO.setText( text );
            trigVSO.deploy();
        }
        else
        {
            trigVSO.setText( text );
            trigVSO.create();
        }
        // The editor is refreshed with the VSO's text after execution.
        evw.setText(trigVSO.getText());
    }

    //- Retrieve the parent container.
    public sctBaseContainer getParentCtr()
    {
        return _parentCtr;
    }

    //- Override onCancel to perform proper cleanup.
    public boolean onCancel()
    {
        // If the base class vetoes the cancel, the VSO is kept and false is returned.
        if( !super.onCancel() )
            return false;

        getVSO().removeFromInstanceMgr();
        return true;
    }

}
