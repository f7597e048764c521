/*
 * Property sheet for a connected user. init builds the general page, titles the sheet from the
 * type label and the VSO's display name, adds the page and renders it. Any error is logged and
 * shown.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ConnectedUserVSO;

public class ConnectedUserProperties extends ASPropertiesBase {

	public ConnectedUserProperties(Frame parent,
			sctBaseItem parentItem) {

		super(parent, false, parentItem);
		setExtensionRegister(ExtensionInfo.ConnUserPR);
	}

        public void init(){
                try{
                        ConnUserPropGOPage1 connUserPropPage1;
                        // A message key, not a file path; it is passed to the page as its image
                        // name.
                        String imagePath = new String("IMG_CONN_USER_LARGE");
                        // The page reads this dialog's VSO in its constructor, so the VSO must
                        // already be set when init runs.
                        connUserPropPage1 = new ConnUserPropGOPage1(this,imagePath);
                        String typeStr = MessageText.getString("MSG_CONNUSER_TYPE");
			VSOBase connectedUserVSO = (ConnectedUserVSO) getVSO();
                        initialize(new MessageText(
                                MessageText.getString(
                                        "MSG_PROPERTIES_OF"),
                                typeStr,
                                 connectedUserVSO.getDisplayName()).toString());
                        addBOPage(connUserPropPage1);
                        render();
                }
		catch (Exception ex) {
                        Frame frame = getFrame();
                        String msg = MessageText.toString(ex);
                        LogFile.println(msg, 2);
                        if (frame != null)
                                MessageBox.showError(frame, msg);
		}
	}

        public boolean onOk(){
            boolean ok = super.onOk();
            if (ok && isModified()){
            }
            // The SO event hook is released with the OK result, whatever isModified returns.
            releaseSOEventHook(ok);
            return ok;
        }
}
