/*
 * Fills a selection list with one row per name in the all-groups vector and marks the rows whose
 * name is in the initially selected vector. On OK it rebuilds the selection from the rows the user
 * left selected. The constructor does all the setup: it loads one icon that every row shares and
 * hands the finished model to the list. getSelectedGroups returns the page's own copy of the
 * selection, which holds the initial names until onOk replaces its contents.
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
//  AddGroupDlgBOPage 
//
//  Requirements:
//     - BOPage for group dialog.
//
//-----------------------------------------------------------------------

class   AddGroupDlgBOPage      extends ASBOPageBase 
                              implements ActionListener        {
    
    
    /**
     * Clone of the caller's vector, so clearing and refilling it in onOk leaves the caller's
     * vector as it was.
     */
    private  Vector                _selectedGroups;
    private  JScrollPane          _scrollPane     ;
	private  JSelectionList       _groupList       ;
	private  JSelectionListModel  _groupModel      ;
	private  Vector                _allGroups      ;
  


    public AddGroupDlgBOPage( BOTabDialogBase parent,
                              Vector           groupList,
							  Vector           allGroups,
                              String           title   ) 
                             throws Exception {
                            
        super(parent, "dlg.AddGroupDlg", title);

		_selectedGroups = (Vector)groupList.clone();

		_allGroups = allGroups;

        JTextArea  text = (JTextArea)getField(_jlayout, "jtexta_1"   );

        text.setDisabledTextColor(SystemColor.windowText) ;

		_scrollPane = (JScrollPane)getField(_jlayout, "jscrollp_1");

        _groupList = new JSelectionList();
		_groupModel = new JSelectionListModel();

		_scrollPane.getViewport().setView(_groupList);

		String imagePath = null;
		Image png = null;
		Frame frame = null;
		
		frame = getFrame();

		imagePath = new String(MessageText.getString("IMG_PATH_LOADING") + 
                               MessageText.getString("IMG_SERVICE_GROUP"));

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

		for(int i = 0; i < _allGroups.size(); i++)
		{

			row[0] = (String)_allGroups.elementAt(i);

			selected = false;

			// Membership uses equals, so a name listed twice in the all-groups vector gives two
			// marked rows; a preselected name that is absent from that vector gets no row and is
			// dropped by the next onOk.
			if(_selectedGroups.contains(row[0]))
			{
				selected = true;
			}
	
			_groupModel.addRow(row[0], png, selected);

		}

		_groupList.setModel(_groupModel);

        }

	
	public void actionPerformed(ActionEvent ae) { 
	}

	public Vector getSelectedGroups()
	{

		return _selectedGroups;

	}

	public boolean onOk() {

		// Example: groups A, B and C with B preselected; if the user leaves A and C selected, the
		// vector ends as A, C.
		_selectedGroups.removeAllElements();

		for(int i = 0; i < _groupList.getNumRows(); i++)
		{
			if(_groupList.isRowSelected(i))
			{
				_selectedGroups.addElement(_groupList.getTextValue(i));
			}
		}

		return true;
        }
}
