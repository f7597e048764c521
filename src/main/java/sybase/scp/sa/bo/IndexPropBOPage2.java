package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.IndexVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * IndexPropBOPage2 displays an index's columns and allows the user to
 * display details about individual columns.
 */
class IndexPropBOPage2 extends ASBOPageBase implements ActionListener,ListSelectionListener {
    //This button allows users to open up column details
    private JButton _detailsBtn;
    // This list control contains indexed columns
    private JMultiList _columnList;
    
    //panel
    private JPanel _panel;
    
    public IndexPropBOPage2(BOTabDialogBase dlg)
	throws Exception {
	
	super(dlg, "prop.IndexPropGOPage2", MessageText.getString("MSG_COLUMNS"));
	
	ASAProvider asprov = (ASAProvider)parentDialog.getBOItem().getProvider();
	ImageIcon icon = new ImageIcon(asprov.getRegisteredImage("IMG_COLUMN"));
	
	String strAscending  = new String( MessageText.getString("MSG_ASCENDING") );
	String strDescending = new String( MessageText.getString("MSG_DESCENDING")    );

	// get columns
	IndexVSO index = (IndexVSO)parentDialog.getVSO();
	// One row is added per indexed column, in the order returned here.
	String[] cols = index.listIndexedColumns();
	
	
	_panel = ( (JPanel)getField( _jlayout, "panel" ) );
	
	_columnList = new JMultiList();
	
	//add the mutllist to this panel
	_panel.add(_columnList);
	
	
	// Prepare cloumn banners
	StringBuffer strBanner = new StringBuffer();
	strBanner.append(MessageText.getString("DISP_NAME_TEXT"));
	strBanner.append(",");
	strBanner.append(MessageText.getString("DISP_ORDER_TEXT"));
	
	//set the heading columns based on the String passed
	_columnList.setColumnHeadings(strBanner.toString());
	_columnList.setFirstColumnHasImage();
	//Allow several columns to be selected at a time
	_columnList.getComponent().setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
	
	_columnList.addListSelectionListener(this);
	
	
	JLabel label;
	for( int i=0; i<cols.length; i++ ) {
	    label = new JLabel();
	    label.setText(cols[i] );
	    //Set icon for label
	    label.setIcon(icon);
	    
	    // Order 1 shows as ascending; any other value shows as descending.
	    String order = index.getColumnOrder( cols[i] )==1?strAscending:strDescending;
	    
	    _columnList.addRow( new Object[]{ label, order } );
	}	
	
	_detailsBtn = (JButton)getField( _jlayout, "detailsButton" );
	_detailsBtn.addActionListener( this );
	
	// Only enable details button if something is selected
	{
	    // This is the same rule as valueChanged, applied once for the initial state.
	    int[] selRows = _columnList.getSelectedRows();
	    if(selRows.length == 0 )
		_detailsBtn.setEnabled(false);
	    else
		_detailsBtn.setEnabled(true);
	}
    }
    
    public void actionPerformed(ActionEvent e0) {
	if( e0.getSource()==_detailsBtn ) {
	    try {
		IndexVSO index = (IndexVSO)parentDialog.getVSO();
		VSOBaseContainer columns = index.getParent().getColumns();
		
		// get selected cells and go through each selected cell
		String strColumnName;
		
			    ColumnVSO col;
			    int[] selRows = _columnList.getSelectedRows();
			    // Each selected row opens its own details dialog in turn, and that dialog is
			    // disposed after init returns.
			    for( int i=0; i<selRows.length; i++ ) {
				//Get the index of the selected row
				int row = selRows[i];
				//Get the column name
				JLabel labelObj = (JLabel)_columnList.getValueAt( row, 0 );
				// Column 0 holds a JLabel, so the column name is its text, which is then looked up
				// by name among the table's columns.
				strColumnName = new String( labelObj.getText() );
			    
				// get selected column
				col = (ColumnVSO)columns.getItem(strColumnName);
				ColumnDetails dtlg = new ColumnDetails(getFrame(),true,col);
			    
				// render column detail page dialog
				dtlg.init( MessageText.getString("MSG_COL_DTL").toString() );
	    			//Dispose the dialog box
				((Window)dtlg.getGO()).dispose();
			    }
	    }
	    catch( Exception e ) {
		// The first failure ends the loop, so later selected rows get no dialog.
		Frame frame = getFrame();
		String info = MessageText.toString(e);
		LogFile.println(info, 2);
		if( frame!=null )
		    MessageBox.showError(frame,info);
	    }
	}
    }
    
    /** 
     * This function enables or disabled the details button depending on
     * whether or not a row is selected
     */
    public void valueChanged(ListSelectionEvent e0) {
	int[] selRows = _columnList.getSelectedRows();
	if(selRows.length == 0 )
	    _detailsBtn.setEnabled(false);
	else
	    _detailsBtn.setEnabled(true);
    }
}
