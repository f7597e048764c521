package sybase.scp.sa.bo;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.IndexVSO;

/**
 * IndexPropBOPage1 displays properties of an index and
 * allows a user to modify its comment.
 */
class IndexPropBOPage1 extends ASBOPageBase implements DocumentListener {
    private JTextArea _comment;
    
    public IndexPropBOPage1(BOTabDialogBase dlg)
	throws Exception {
	
	super(dlg, "prop.IndexPropGOPage1", 
	      "IMG_INDEX_LARGE", 
	      MessageText.getString("MSG_GENERAL"));
	
	VSOBase vso = parentDialog.getVSO();
	// The page works only on an index VSO; any other VSO aborts construction.
	if( !(vso instanceof IndexVSO) )
	    throw new SCInternalException();
	ASConnection asconnect = (ASConnection)vso.getConnection();
	
	// prepare some common constants
	String strYes = new String (MessageText.getString("MSG_YES"));
	String strNo  = new String (MessageText.getString("MSG_NO"));

    // get name
	String strName = ((VSOBase)((IndexVSO)vso).getParent()).getName();
	((JLabel)getField( _jlayout, "nameLabel" )).setText( ((IndexVSO)vso).getDisplayName() );
	((JLabel)getField( _jlayout, "label2" )).setText( ((IndexVSO)vso).getIndexTypeString() );
	
	// get table name label
	JLabel label4 = (JLabel)getField( _jlayout, "tableNameLabel" );
	// take table name in between OWNER."TABLE"
	// the label shows <TABLE_NAME>(<OWNER>)
	if(asconnect.isConnectionIQ()) {
	    // Owner "IQ" marks a system index. Its label takes the owner from the index owner, not
	    // from the quoted name.
	    String strOwner = ((IndexVSO)vso).getIndexOwner();
            if ( strOwner.equals("IQ") ) { // for system index
        	    // the owner shown is the index owner
        	    int nStart = strName.indexOf("\"" + "." + "\"", 2);
        	    // For "DBA"."T1": the search from position 2 finds the quote-dot-quote at 4, so
        	    // nStart is 7 and nEnd is 9. That gives T1, and the label reads T1(DBA).
        	    if(nStart < 0)
        	      throw new SCInternalException();	// this should not happen
        	    nStart += 3;	// get index at tableName
        	    int nEnd = strName.indexOf('\"', nStart + 1);
        	    if(nEnd < 0)
        	      throw new SCInternalException();	// this should not happen
        	    label4.setText(strName.substring(nStart, nEnd) + "(" + strOwner + ")");
            }	
            else {
            	// the name's format will be 
        	    // "OWNER"."TABLE_NAME"
        	    int nStart = strName.indexOf("\"" + "." + "\"", 2);
        	    if(nStart < 0)
        	      throw new SCInternalException();	// this should not happen
        	    nStart += 3;	// get index at tableName
        	    int nEnd = strName.indexOf('\"', nStart + 1);
        	    if(nEnd < 0)
        	      throw new SCInternalException();	// this should not happen
        	    StringBuffer strTable = new StringBuffer(strName.substring(nStart, nEnd));
        	    // append owner
        	    strTable.append("(");
        	    int nOwnerStart = 0, nOwnerEnd = -1;
        	    // The name must begin with a quote; otherwise the owner cannot be found and
        	    // construction fails.
        	    if((nOwnerStart = strName.indexOf('\"')) == 0)
        	      nOwnerEnd = strName.indexOf('\"', nOwnerStart + 1);
        	    else
        	      throw new SCInternalException();	// this should not happen
        	    // An empty owner ("") is rejected as well as a missing closing quote.
        	    if(nOwnerEnd <= nOwnerStart + 1)
        	      throw new SCInternalException(); // this should not happen
        	    strTable.append(strName.substring(nOwnerStart + 1, nOwnerEnd));
        	    strTable.append(")");
            	label4.setText(strTable.toString());
            }
	}
	else {
    	    // the name's format will be 
    	    // "OWNER"."TABLE_NAME"
    	    int nStart = strName.indexOf("\"" + "." + "\"", 2);
    	    if(nStart < 0)
    	      throw new SCInternalException();	// this should not happen
    	    nStart += 3;	// get index at tableName
    	    int nEnd = strName.indexOf('\"', nStart + 1);
    	    if(nEnd < 0)
    	      throw new SCInternalException();	// this should not happen
    	    StringBuffer strTable = new StringBuffer(strName.substring(nStart, nEnd));
    	    // append owner
    	    strTable.append("(");
    	    int nOwnerStart = 0, nOwnerEnd = -1;
    	    if((nOwnerStart = strName.indexOf('\"')) == 0)
    	      nOwnerEnd = strName.indexOf('\"', nOwnerStart + 1);
    	    else
    	      throw new SCInternalException();	// this should not happen
    	    if(nOwnerEnd <= nOwnerStart + 1)
    	      throw new SCInternalException(); // this should not happen
    	    strTable.append(strName.substring(nOwnerStart + 1, nOwnerEnd));
    	    strTable.append(")");
	    label4.setText(strTable.toString());
	}

	// insert dbspace name
	( (JLabel)getField( _jlayout, "dbSpaceLabel" ) ).setText(((IndexVSO)vso).getDBSpace());
	JLabel isUniqueLabel = ((JLabel)getField( _jlayout, "isUniqueLabel" ));
	if(asconnect.isConnectionIQ()){
	    // On IQ, a multi-column key shows fixed text instead of Yes or No.
	    if( ((IndexVSO)vso).getMultiIQColKey()){
		isUniqueLabel.setText("Multi-column unenforced");
	    }
	    else {
		isUniqueLabel.setText( ((IndexVSO)vso).isUnique()?strYes :strNo );
	    }
	}
	else{
        isUniqueLabel.setText(((IndexVSO)vso).isUnique() ? strYes :strNo );
	}
	
	_comment = (JTextArea)getField( _jlayout, "commentText" );
	_comment.setText( ((IndexVSO)vso).getComment() );
	// The listener is attached after the text is loaded, so the initial value does not mark the
	// page modified.
	_comment.getDocument().addDocumentListener( this );
    }
    
    public void changedUpdate(DocumentEvent e0) {
	IndexVSO index = (IndexVSO)parentDialog.getVSO();
	// The page stays modified only while the text differs from the stored comment; typing the
	// original back clears the flag.
	if( _comment.getText().equals( index.getComment() ) ) {
	    setModified(false);
	    enableApplyButton(false);
	}
	else {
	    setModified(true);
	    enableApplyButton(true);
	}
    }
    
    public void insertUpdate(DocumentEvent e0) {
	changedUpdate(e0);
    }

    public void removeUpdate(DocumentEvent e0) {
	changedUpdate(e0);
    }
    
    public boolean onOk() {
	// An unmodified page writes nothing. A failed write returns false so the dialog can stay open.
	if( isModified() ) {
	    IndexVSO index = (IndexVSO)parentDialog.getVSO();
	    try {
		index.setComment( _comment.getText() );
	    }
	    catch( Exception e ) {
		Frame frame = getFrame();
		String info = MessageText.toString(e);
		LogFile.println(info, 2);
		if( frame!=null )
		    MessageBox.showError(frame,info);
		return false;
	    }
	}
	return true;
    }
    
}
