/*
 * Hosts a single AdvTablePropBOPage in a tab dialog and listens for events from the edited VSO
 * while the dialog is open. The constructor registers the VSO and this listener. init then builds
 * the page, lays out the dialog, adds the page and renders. onOk and onCancel close the dialog
 * only when the base class accepts, and onWindowDestroy gives one more exit. Every one of these
 * exits removes the listener.
 */
package sybase.scp.sa.bo;

import java.awt.event.WindowEvent;

import sybase.scf.bo.MessageBox;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

public class AdvTableProperties extends ASBOTabDialogBase implements
    SOEventListener
{
        private VSOBase _parentVSO;

        /**
            * AdvTableProperties
        
            * @param   <parent>        parent frame
                        <modal>        model / non-model
                        <parentVSO>    VSO edited by this dialog
            */
        public AdvTableProperties(java.awt.Frame parent, 
                                        boolean modal, VSOBase parentVSO)
        {
            super(parent, modal, 2);
    
            _parentVSO = parentVSO;
    
            // Register with SO object
    
            super.setVSO(parentVSO);

            // The listener added here is removed in onOk, onCancel and onWindowDestroy.
            parentVSO.addSOEventListener(this);
    
            // AdvJoinIndexProperties registers this same extension.
            super.setExtensionRegister(ExtensionInfo.AdvTablePR);
            
        }

        public void init(String layoutName, int tableEditType)
        {
            try
            {
                super.setActionButtons(false);

                // create all BOPages first, then call initialize().

                // Table type page (General property)

                AdvTablePropBOPage gpr = new AdvTablePropBOPage(this, tableEditType);

                // layout all enclosed pages. 
            
                super.initialize(layoutName);

                // The page must exist before initialize(layoutName) and is added afterwards. A
                // constructor failure, such as a non-TableVSO, is caught below, and rendering is
                // then skipped.
                super.addBOPage(gpr);

                // Render the dialog to prepare for display

                super.render();
            }
            catch(Exception e)
            {
                // The error is logged at level 2 and shown only when a frame exists. The dialog
                // stays unrendered.
                java.awt.Frame frame = super.getFrame();
                String message = MessageText.toString(e);
                LogFile.println(message, 2);
                if(frame != null)
                    MessageBox.showError(frame, message);
            }
        }

        public boolean onOk() {
            
            // closeDialog runs only when the base onOk returns true.
            if (super.onOk())
            {
                closeDialog();

                _parentVSO.removeSOEventListener(this);

                return true;
            } 
            else 
            {
                // Even when OK is refused and the dialog stays open, the listener is removed, so
                // further VSO events are not logged.
                _parentVSO.removeSOEventListener(this);
                   
                return false;
            }

        }

        public boolean onCancel() {

            if (super.onCancel()) 
            {
                closeDialog();

                _parentVSO.removeSOEventListener(this);

                return true;
            } 
            else 
            {
                _parentVSO.removeSOEventListener(this);

                return false;
            }
        }

        // override this method to react to SO event
        public void onNotifySOEvent(SOEvent event) 
        {
            // Only event IDs 2 and 3 are logged. Other events are ignored, and the page is never
            // refreshed.
            if(event.getEventID() == 2)
            {
                LogFile.println("Properties sheet: SO removed!");
            }
            else if(event.getEventID() == 3)
            {
                LogFile.println("Properties sheet: SO Modified!");
            }
        }
        
        /**
         * Destroying the window detaches the listener without going through onOk or onCancel.
         */
        public boolean onWindowDestroy(WindowEvent e) 
        {
            _parentVSO.removeSOEventListener(this);

            return true;
        }


}
