package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.EventObject;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.editor.EditorComponent;
import sybase.scf.editor.EditorListener;
import sybase.scf.editor.EditorViewer;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.SQLLanguage;
import sybase.scp.sa.so.ViewVSO;

/**
 * Wizard that builds a view through a ViewVSO. With a null title it skips the pages and opens an
 * SQL editor on the VSO text. Otherwise it shows four pages, and finishing opens an editor on the
 * generated text. The view reaches the server only when that editor's script is executed.
 */
public class ViewWizard extends ASBOTabDialogBase implements EditorListener
  {
    /**
     * Shared by all wizard instances. It numbers the placeholder view names.
     */
    private static int _numViewsCreated = 0;
    private EditorViewer _editor;
    private sctBaseContainer _parentCtr;

// ****************************************
// Constructor
// ****************************************

    public ViewWizard(Frame p_frame, boolean p_modal,
                        sctBaseContainer p_parentCtr)
      {
        super(p_frame, p_modal, 1);
        _parentCtr = p_parentCtr;
      }

    /**
     * Initializes all of the pages of the wizard and renders the dialog.
     * If no title is given, an SQL editor is opened instead.
     *
     * @param p_title String.  Title text for the dialog.
     */
    public void init(String p_title)
      {
        // try/catch statement for exceptions
        try
          {
            // Post-increment, so the first wizard gets "0" and the counter becomes 1. The number
            // is used up even if the wizard later fails.
            String numViews = String.valueOf(_numViewsCreated++);

            // For counter 0 this builds "tempViewOwner"."0", with the owner and name each in
            // double quotes.
            String viewName = new StringBuffer("\"").append("tempViewOwner".trim()).append("\"").append(".").append("\"").append(numViews.trim()).append("\"").toString();

            ViewVSO vso = new ViewVSO(viewName,
                                      ((sctBaseItem) _parentCtr).getVSO());

            setVSO(vso);

            // No title means no pages and no render. The editor is opened with the VSO's text, and
            // the return skips the page setup below.
            if (p_title == null)
                {
                  String sqlString = vso.getText();

                  String label = new StringBuffer(String.valueOf(MessageText.getString("MSG_VIEW_WIZ_PAGE1"))).append(" - ").append(MessageText.getString("MSG_SYBASE_CENTRAL_TITLE")).toString();

                  // Assumes the parent container is a ViewsCtrBO whose provider is an ASAProvider.
                  // Any other type throws ClassCastException, which the outer catch reports.
                  Image viewImg = ((ASAProvider)((ViewsCtrBO) getParentCtr()).getProvider()).getRegisteredImage("IMG_VIEW");
                  _editor = new EditorViewer(null, label, viewImg, sqlString, new EditorComponent(SQLLanguage.getName()), true);

                  _editor.addEditorListener(this);
                  return;
                }

            Frame frame = getFrame();

            Image image = null;

            String fileName = new String(new StringBuffer(String.valueOf(MessageText.getString("IMG_PATH_LOADING"))).append(MessageText.getString("IMG_NEW_VIEW_WIZ")).toString());

            try
              {
                // If the class lookup fails, the error is logged and the pages get a null icon.
                image = SCToolkit.loadImage(frame, Class.forName("sybase.scp.sa.MessageText"), fileName);
              }
            catch (ClassNotFoundException cnfe)
              {
                LogFile.println(MessageText.toString(cnfe), 2);
              }


            ViewWizBOPage1 p1 = new ViewWizBOPage1(this, image);
            ViewWizBOPage2 p2 = new ViewWizBOPage2(this, image);
            ViewWizBOPage3 p3 = new ViewWizBOPage3(this, image);
            ViewWizBOPage4 p4 = new ViewWizBOPage4(this, image);

            // The title is set before the pages are added, and render runs only after all four are
            // added.
            initialize(p_title);

            addBOPage(p1);
            addBOPage(p2);
            addBOPage(p3);
            addBOPage(p4);
            render();
          }
        catch (Exception e)
          {
            // Get the parent frame
            LogFile.println(e.getLocalizedMessage());
            Frame f = getFrame();

            // Get the error message & display it in
            // an error message box if there is a frame.
            String sError = MessageText.toString(e);
            LogFile.println(sError, 2);
            // Without a frame the error is only logged and no dialog is shown.
            if (f != null)
              {
                MessageBox.showError(f, sError);
                return;
              }
          }
      }

    /**
     * Handles operations needed if the wizard is successfully finished.
     *
     * @return Boolean.  Returns true if the wizard was successful. Returns
     *    false if not.
     */
    public boolean onWizardFinish()
      {
        // do nothing if this call was unsuccessful
        boolean ret = super.onWizardFinish();

        if (!ret)
            return false;

        try
          {
            // get the VSO
            ViewVSO vso = (ViewVSO) getVSO();

            // Relies on getPage(3) returning the ViewWizBOPage3. Any other page type throws, and
            // the catch returns false.
            ViewWizBOPage3 page3 = (ViewWizBOPage3) getPage(3);

            // stuff VSO with tables & selected columns
            vso.setSelectedColumns(page3.getSelectedColumns());
            // Columns and tables must be in the VSO before getText, so the generated statement
            // includes them.
            vso.setSelectedTables(page3.getSelectedTables());

            // get creation string
            String createString = vso.getText();

            // display interactive editor with creation string
            String label = new StringBuffer(String.valueOf(MessageText.getString("MSG_VIEW_TYPE"))).append(" '").append(((VSOBase) vso).getDisplayName()).append("' - ").append(MessageText.getString("MSG_SYBASE_CENTRAL_TITLE")).toString();

            Image viewImg = ((ASAProvider)((ViewsCtrBO) getParentCtr()).getProvider()).getRegisteredImage("IMG_VIEW");
            _editor = new EditorViewer(null, label, viewImg, createString, new EditorComponent(SQLLanguage.getName()), true);
            _editor.addEditorListener(this);
          }
        catch (Exception e)
          {
            // get the parent frame
            Frame f = getFrame();

            // Get the error message & display it in
            // an error message box.
            String sError = MessageText.toString(e);
            LogFile.println(sError, 2);
            if (f != null)
              {
                MessageBox.showError(f, sError);
              }
            // cancel the wizard
            return false;
          }
        // True only means the editor is open. Nothing has been created on the server yet.
        return true;
      }

    // ****************************************
    // EditorListener implementation
    // ****************************************

    /**
     * Called when the user clicks the execute button.
     *
     * @param evt EventObject.  The event that was generated.
     */
    public void executeScript(EventObject evt) throws Exception
      {
        // The event source must be the EditorViewer that this wizard listens to.
        EditorViewer eview = (EditorViewer) evt.getSource();
        String sql = eview.getText();

        // is this a CREATE VIEW or ALTER VIEW? If not, we cannot handle it
        String isql = sql.trim().toUpperCase();

        // The text is trimmed and upper-cased first, so "  create view v" is accepted. substring
        // runs only after startsWith succeeds, so short or empty text cannot go out of range.
        boolean create = isql.startsWith("CREATE") && isql.substring(6).trim().startsWith("VIEW");

        boolean alter = isql.startsWith("ALTER") && isql.substring(5).trim().startsWith("VIEW");

        if (!create && !alter)
            throw new ASAException("ERR_BAD_CREATE_STATEMENT",
                                     MessageText.getString("MSG_VIEW_TYPE").toUpperCase());


        // set the modified creation string into the VSO
        ViewVSO vso = (ViewVSO) getVSO();
        // The user's edited text replaces the generated one before it is sent, so the server gets
        // exactly what the editor shows.
        vso.setText(sql);

        // deploy the creation string to the server
        if (alter)
            ((VSOBase) vso).deploy();
        else
            ((VSOBase) vso).create();
        // Runs only after a successful create or deploy. On failure the exception goes to the
        // caller and the editor keeps the user's text.
        eview.setText(vso.getText());
      }


    /**
     * Handles cancel operations.
     *
     * @return Boolean.  Returns true if cancel operation was successful. Returns
     *    false if not successful.
     */
    public boolean onCancel()
      {
        // If the base class refuses the cancel, the VSO stays registered.
        if (!super.onCancel()) // Verify cancellation
            return false;

    // Remove the VSO from the instance manager
        VSOBase vso = getVSO();

        // Drops the unsaved view object so it does not stay registered after the wizard closes.
        vso.removeFromInstanceMgr();

        return true;
      }


    /**
     * Handles help requests.
     *
     */
    public void onHelp()
      {
        super.onHelp();
      }


    /**
     *  Return the parent container object.
     *
     * @return sctBaseContainer.  Returns the parent container of this object.
     */
    public sctBaseContainer getParentCtr()
      {
        return _parentCtr;
      }
  }
