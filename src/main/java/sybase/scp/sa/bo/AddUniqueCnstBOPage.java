/*
 * Lets the user pick columns of a table and adds a new unique constraint on them to a vector of
 * constraint entries shared with the parent dialog, unless an entry already has the same column
 * string. The constructor needs the parent's object to be a TableVSO and the parent itself to be
 * an AddUniqueConstraint, which supplies the shared vector. It lists only the table's columns that
 * disallow nulls and gives primary-key columns their own icon. OK runs onOk and closes the dialog
 * only when onOk returns true; Cancel closes the dialog without touching the vector.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.UniqueConstraintVSO;
import sybase.scp.sa.util.JMultiList;

class AddUniqueCnstBOPage extends ASBOPageBase
                          implements ActionListener
{

	  private JButton             _cb_ok                       ;
	  private JButton             _cb_cancel                   ;
	  private JPanel              _panel                       ;
	  private JMultiList          _multiL_columns              ;
      
    private TableVSO            _tableVSO                    ;

     /**
      * Entries are VSOListObject wrappers that hold a UniqueConstraintVSO and an integer flag. The
      * vector belongs to the parent dialog, so additions made here are seen by whoever passed it
      * in.
      */
     private Vector		          _uniqueConstraintVSOs        ;


		public AddUniqueCnstBOPage(BOTabDialogBase _parent) throws Exception {

		     super(_parent,"dlg.AddUniqueCnstDialog", null);

			 VSOBase vso            = null                ;
			 vso = parentDialog.getVSO();
	              
	        if (vso instanceof TableVSO) {
	            _tableVSO=(TableVSO)vso;
	        }
	        else
	        {
	            // Any other object type aborts construction; in AddUniqueConstraint.init the
	            // exception is caught, logged and shown.
	            throw new SCInternalException();
	        }

			// The cast requires the parent to be an AddUniqueConstraint, and the vector is shared
			// rather than copied.
			_uniqueConstraintVSOs = ((AddUniqueConstraint)
			                                  parentDialog).getConstraintVSOs();

             //Get the column icon
	         String  img_name                   = "IMG_COLUMN";
                 ASAProvider provider               = (ASAProvider)
                                        parentDialog.getBOItem().getProvider();

                 java.awt.Image image_path          = provider.getRegisteredImage(img_name);
	         ImageIcon tb_img = new ImageIcon(image_path);



	         String  img_name_pk                = "IMG_PKEY";

		 image_path			    = provider.getRegisteredImage(img_name_pk);
	         ImageIcon tb_img_pk = new ImageIcon(image_path);

            
            //Initalise the ok button
            String name = "cb_ok";
            _cb_ok = (JButton)getField(_jlayout, name);
            _cb_ok.addActionListener(this);
            
            //Initalise the cancel button
            name = "cb_cancel";
            _cb_cancel = (JButton)getField(_jlayout, name);
            _cb_cancel.addActionListener(this);
            
            //Initalise the panel in which to display the multi-list, Unique Constraint columns
            name = "panel";
            _panel = (JPanel)getField(_jlayout,name);

            //Add the multi-list, Unique Constraint columns to the panel
            _multiL_columns= new JMultiList();
            String columnHeading=MessageText.getString("DISP_COLUMN_TEXT");

            _multiL_columns.setColumnHeadings(columnHeading);

            _panel.add(_multiL_columns);


            //Set selection mode for multi list
            _multiL_columns.getComponent().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            _multiL_columns.setFirstColumnHasImage();
          
		    VSOBaseContainer cont= _tableVSO.getColumns();
            Enumeration listEnum=null;

		    listEnum= (Enumeration)cont.open(2);



		    int numRows = 0;

		    // Without an enumeration the constructor returns early and the list stays empty.
		    if (listEnum == null) {
			
			    return;
		    }
		    while (listEnum.hasMoreElements()){
			
			    ColumnVSO colVSO =(ColumnVSO)listEnum.nextElement();

			    //Only columns that do not allow nulls are added
                if (!(colVSO.isAllowNulls())) {
                
			        // Each row holds a single JLabel carrying the name and the icon; onOk reads
			        // column 0 back as a JLabel to get the name.
			        JLabel column   = new JLabel();
			        Object[] rowData = {column};

			        column.setText(colVSO.getName());

	                 if (colVSO.isInPrimaryKey()){
						   column.setIcon(tb_img_pk);
						   
					  }else{
						   column.setIcon(tb_img);
					  }
			        
			        _multiL_columns.addRow(rowData);

			        numRows++;
                }
		    }
		}

		public boolean onOk() {
		    
		
			 int[] selectedIndices = _multiL_columns.getSelectedRows();
			 String columns="";
			 String[] colArray = new String[selectedIndices.length];

			 for(int i=0;i<selectedIndices.length;i++){
			
				 int j = selectedIndices[i];
				 // Builds a comma-joined list with a trailing comma and, alongside it, an array of
				 // the same names for the new constraint.
				 columns +=(((JLabel)_multiL_columns.getValueAt(j,0)).getText() +",");
				 colArray[i]=((JLabel)_multiL_columns.getValueAt(j,0)).getText();
			 }

		// With nothing selected, true is returned and no constraint is added, so OK simply closes
		// the dialog.
		if (columns.equals("")){
			 return true;
		}
		else{
			int colLength = columns.length();
			
			// Drops the trailing comma: for selected rows id and code, columns is id,code, with a
			// trailing comma, and colString becomes id,code.
			String colString = columns.substring(0,(colLength-1));

			boolean columnsExist=false;

			
 			for(int i=0;i<_uniqueConstraintVSOs.size();i++){

                VSOListObject prevListObj = (VSOListObject)_uniqueConstraintVSOs.elementAt(i);

				// Entries flagged 3 are skipped; entries flagged 2 are compared through
				// getNewConstraintColumns and all others through getConstraintColumns.
				if(prevListObj.getFlags() != 3){

					UniqueConstraintVSO prevUKeyVSO = (UniqueConstraintVSO)
						prevListObj.getListObject();

					try {
					
						if(prevListObj.getFlags() == 2){
							//new constraint
							String  checkCols = prevUKeyVSO.getNewConstraintColumns();

							// Exact string equality, so a match depends on both the names and
							// their order in the joined string.
							if(checkCols.equals(colString)) {
								
								columnsExist = true;
								break;
							}
						}else{
							//Existing constraint

							String  checkCols = prevUKeyVSO.getConstraintColumns();
 		
							if(checkCols.equals(colString)) {
								
								columnsExist = true;
								break;
							}
						}
					}catch(Exception ex){
							// A failure while reading one entry is reported, and the loop goes on
							// to the next entry.
							String text = ex.toString();
							Frame frame = parentDialog.getFrame();
							LogFile.println(text, 2);
							if ((frame != null)) {
								MessageBox.showError(frame, text);
							}
					}
				}
			}
			if(!columnsExist){
				// No constraint exists on these columns, so the unique constraint can be created

				try{

					UniqueConstraintVSO uKeyVSO = new UniqueConstraintVSO( null,_tableVSO.getUniqueConstraints() );

					uKeyVSO.setColumnList(colArray);

					// The new entry is wrapped with flag 2, so a later onOk in the same dialog
					// compares against it through getNewConstraintColumns.
					_uniqueConstraintVSOs.addElement(new VSOListObject(uKeyVSO, 2));
				}
				catch(Exception ex)
				   {
					  Frame frame = parentDialog.getFrame();
					   String text = MessageText.toString(ex);
					   LogFile.println(text, 2);
					   // A creation failure is reported, but the method still returns true, so the
					   // dialog closes.
					   if ((frame != null)) MessageBox.showError(frame, text);
				   }
			}else{
					
				//A constraint already exists on these columns, so the user must re select columns to "unique constrain".
					
				MessageText msgText_error = new MessageText(MessageText.getString("ERR_EXISTING_CONSTRAINT"));
				String errMsg = msgText_error.toString();                    						
				Frame frame = parentDialog.getFrame();
				LogFile.println(errMsg, 2);
				if ((frame != null)){
				   	 MessageBox.showError(frame, errMsg);
				}
				// Returning false keeps the dialog open, because actionPerformed closes it only
				// when onOk returns true.
				return false;
			}
		}
		 return true;
	}


			public void actionPerformed(ActionEvent ae) {

				Object button = ae.getSource();

				if (button.equals(_cb_ok)) {
					if(onOk()){
					 ((ASBOTabDialogBase)parentDialog).closeDialog();
					}
				}
				if (button.equals(_cb_cancel)) {
					 ((ASBOTabDialogBase)parentDialog).closeDialog();
				}
				return;
			}
       }
