/*
 * Builds the Columns page of the view property dialog entirely in its constructor. It shows a
 * single-column JMultiList headed by the display-name text, with one row per name that the view's
 * listColumns returns. Each row is a JLabel carrying the registered IMG_COLUMN icon, and with no
 * handlers attached the page only displays.
 */
package sybase.scp.sa.bo;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ViewVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * <p>Description: Columns of the view</p>
 */
class ViewPropBOPage3 extends ASBOPageBase {
    
    public ViewPropBOPage3(BOTabDialogBase parent) throws Exception {
        super(parent, "prop.ViewPropGOPg3", MessageText.getString("MSG_COLUMNS"));
        JMultiList multiList = new JMultiList();
        JPanel panel = (JPanel)getField(_jlayout, "panel");
        panel.add(multiList);
        multiList.setColumnHeadings(MessageText.getString("DISP_NAME_TEXT"));
        multiList.setFirstColumnHasImage();
        
        
       // Column list
		ImageIcon headingIcon =
			new ImageIcon(((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage( "IMG_COLUMN" ));
        Object[] row;

        // A view returning no column names leaves the list with only its heading.
        String[] columns = ((ViewVSO)(parentDialog.getVSO())).listColumns();
        for (int i = 0; i < columns.length; i++) {
	        JLabel label1 = new JLabel();
	        label1.setText(columns[i]);
	        label1.setIcon(headingIcon);
            row = new Object[1];
            row[0] = label1;
	        multiList.addRow( row );

        }
    }
}
