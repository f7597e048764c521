/*
 * Builds a selection list with one row per entry in the all-services vector and marks the rows
 * whose name is in the initially selected vector. onOk then replaces the page's selection with the
 * names of the rows left selected. Each entry of the all-services vector is a String array whose
 * first element is the service name. That name is shown in the row and matched against the
 * selection, which is a vector of name strings.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JSelectionList;
import sybase.scp.sa.util.JSelectionListModel;

//-----------------------------------------------------------------------
//  AddServiceDlgBOPage 
//
//  Requirements:
//     - BOPage for service dialog.
//
//-----------------------------------------------------------------------

class   AddServiceDlgBOPage      extends ASBOPageBase 
                                 implements ActionListener        {
    
    /**
     * Copy of the caller's vector, so the clear-and-refill in onOk never touches the caller's
     * vector; getSelectedServices hands out this copy.
     */
    private  Vector             _selectedServices;
    private  JScrollPane        _scrollPane     ;
	private  JSelectionList     _serviceList    ;
	private  JSelectionListModel  _serviceModel ;
	private  Vector               _allServices  ;

    public AddServiceDlgBOPage( BOTabDialogBase parent,
                                Vector           serviceList,
                                Vector           allServices,
                                String           title       ) 
             throws Exception {
                            
        super(parent, "dlg.AddServiceDlg", title);

		_selectedServices = (Vector)serviceList.clone();

		_allServices = allServices;

        JTextArea  text = (JTextArea)getField(_jlayout, "jtexta_1"  );

        text.setDisabledTextColor(SystemColor.windowText) ;

		_scrollPane = (JScrollPane)getField(_jlayout, "jscrollp_1");

        _serviceList = new JSelectionList();
		_serviceModel = new JSelectionListModel();

		_scrollPane.getViewport().setView(_serviceList);

		String imagePath = null;
		Image png = null;
		Frame frame = null;
		
		frame = getFrame();

		imagePath = new String(MessageText.getString("IMG_PATH_LOADING") + 
                               MessageText.getString("IMG_SERVICES"));

		// If the class lookup fails, the error is only logged, png stays null and every row
		// receives that null.
		try {
            png = SCToolkit.loadImage(frame, 
                           Class.forName("sybase.scp.sa.MessageText"), 
								imagePath);
		} catch (ClassNotFoundException ex) {
			LogFile.println(MessageText.toString(ex), 2);
		}

		String row[] = new String[2];
		boolean selected;

		for(int i = 0; i < _allServices.size(); i++)
		{

			// Each element is cast to a String array, so an element of any other type throws
			// ClassCastException out of the constructor.
			row = (String [])_allServices.elementAt(i);

			selected = false;

			// Example: entries named db1 and db2 with db2 preselected give db1 unmarked and db2
			// marked; a preselected name with no entry gets no row and is dropped by the next
			// onOk.
			if(_selectedServices.contains(row[0]))
			{
				selected = true;
			}
	
			_serviceModel.addRow(row[0], png, selected);

		}

		_serviceList.setModel(_serviceModel);

	}

	
	public void actionPerformed(ActionEvent ae) {
	}

	public Vector getSelectedServices()
	{
		return _selectedServices;
	}

	public boolean onOk() 
	{

		_selectedServices.removeAllElements();

		for(int i = 0; i < _serviceList.getNumRows(); i++)
		{
			if(_serviceList.isRowSelected(i))
			{
				_selectedServices.addElement(_serviceList.getTextValue(i));
			}
		}

		return true;
	}
}
