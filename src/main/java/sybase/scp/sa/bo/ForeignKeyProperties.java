package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * ForeignKeyProperties provides the property sheet style dialog that
 * hosts the pages representing a foreign key object.
 *
 */
public class ForeignKeyProperties extends ASPropertiesBase {
  
  public ForeignKeyProperties(Frame frame, boolean modal, sctBaseItem baseitem) {
    super(frame, modal, baseitem);
    setExtensionRegister( ExtensionInfo.ForeignKeyPR );
  }
  
  public void init( String info ) { 
    try {
      // The page is built before initialize; if its constructor throws, the dialog is never
      // rendered.
      ForeignKeyPropBOPage1 page1  = new ForeignKeyPropBOPage1 (this);
      super.initialize( info );
      addBOPage( page1 );
      render();
    }
    catch( Exception e ) { 
      Frame frame = getFrame();
      info = MessageText.toString(e);
      LogFile.println(info, 2);
      if( frame!=null )
        MessageBox.showError(frame,info);
    }
  }
  
  public boolean onOk() {
    // Deploy runs only when every page accepted OK and something changed. A deploy failure turns
    // the result into false.
    boolean rc = super.onOk();
    if( rc && isModified() ) {
      try {
        getVSO().deploy();
      }
      catch( Exception e ) {
        Frame frame = getFrame();
        String info = MessageText.toString(e);
        LogFile.println(info, 2);
        if( frame!=null )
          MessageBox.showError(frame,info);
        rc = false;
      }
    }
    // The hook is released with the final outcome on both success and failure.
    releaseSOEventHook( rc );
    return rc;
  }
  
  public void onHelp() {
    super.onHelp();
  }
  
}
