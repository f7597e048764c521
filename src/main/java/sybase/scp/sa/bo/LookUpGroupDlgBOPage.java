package sybase.scp.sa.bo;

import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;

/**
 * This class is a BOPage which helps the LookUpGroupDialog.
 *
 */
class LookUpGroupDlgBOPage extends ASBOPageBase implements ListSelectionListener
{
    /**
     * isASAGroup matches by this prefix with a case-sensitive startsWith, so "ASANY_X" goes to the
     * ASA list and "asany_x" goes to the other list.
     */
    public final String ASAString = new String("ASANY");      //The name prefix

    //The the name of the selected group or the typed group.
    private String _groupName;

    //To flag that one list is in the process of clearing any previous selection
    private boolean _isClearing;

    //The ASA group list box field
    private JList _asaGroupList;

    //The other group list box field
    private JList _otherGroupList;

    //The group name
    private JTextField _groupField;

    //The vector of system asa group
    private Vector _asaGroups;

    //The vector of system other group than asa group
    private Vector _otherGroups;

    //The vector of all groups
    private Vector _allGroups;

    /**
     * The constructor
     *
     * @param parentDlg the parent dialog of this page.
     * @param groupName the name of the selected group or the typed group.
     * @param allGroups the vector of all the groups in the system.
     * @param pageTitle, the page title.
     * @exception Exception, if fail to construct.
     */
    public LookUpGroupDlgBOPage(BOTabDialogBase parentDlg, String groupName, Vector allGroups, String pageTitle) throws Exception
    {
        super(parentDlg, "dlg.LookUpGroupDlg", pageTitle);
        // The copy throws NullPointerException on a null groupName, so callers must always pass a
        // name, even an empty one.
        _groupName = new String(groupName);
        _allGroups = allGroups;

        //Get the member variables
        _asaGroupList = (JList) getField(_jlayout, "jlist_1");
        _otherGroupList = (JList) getField(_jlayout, "jlist_2");
        _groupField = (JTextField) getField(_jlayout, "jtextf_1");

        ((JTextArea) getField(_jlayout, "jtexta_1")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea) getField(_jlayout, "jtexta_2")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea) getField(_jlayout, "jtexta_3")).setDisabledTextColor(SystemColor.windowText);
        ((JTextArea) getField(_jlayout, "jtexta_4")).setDisabledTextColor(SystemColor.windowText);
        _asaGroupList.addListSelectionListener(this);
        _otherGroupList.addListSelectionListener(this);
    }
    /**
     * This method is called when the dialog is intializing. So that this page can
     * intialize and establish itself before presenting itself to the user.
     */
    public void onInitDialog()
    {
        _asaGroups = new Vector();
        _otherGroups = new Vector();

        String        name = new String();

        // Every element of _allGroups must be a String or the cast throws. Each list keeps the
        // order of _allGroups.
        for(int i=0;i<_allGroups.size();i++)
        {
            name = (String)_allGroups.elementAt(i);
            if(isASAGroup(name))
            {
                _asaGroups.addElement(name);
            }
            else
            {
                _otherGroups.addElement(name);
            }
        }
        _asaGroupList.setListData(_asaGroups);
        _otherGroupList.setListData(_otherGroups);

        // The field is filled first so a typed name that is in neither list still shows. Selecting
        // a listed name fires valueChanged, which writes the same name back.
        _groupField.setText(_groupName);
        if(isASAGroup(_groupName))
            _asaGroupList.setSelectedValue(_groupName,true);
        else
            _otherGroupList.setSelectedValue(_groupName,true);
    }
    /**
     * Determines whether or not the group is an ASA group.
     * @return  TRUE if the name starts with the ASA prefix; FALSE otherwise.
     */
    public boolean  isASAGroup(String newName)
    {
        return(newName.startsWith(ASAString));
    }

    /**
     * This method is inherited by the ListSelectionListener interface.
     * It is called when an item is selected from/unselected from a list box.
     *
     * @param e the ListSelectionEvent event object.
     */
    public void valueChanged(ListSelectionEvent e)
    {

        // Clearing the other list fires a nested valueChanged. _isClearing stops that nested call
        // from clearing this list in turn. The nested call sets the field from the emptied list,
        // so the setText after the clear must come last for this list's value to win.
        if(e.getSource() == _asaGroupList)
        {
            if(!_isClearing)
            {
                _isClearing = true;
                _otherGroupList.clearSelection();
                _isClearing = false;
            }
            _groupField.setText((String)_asaGroupList.getSelectedValue());
        }
        else if(e.getSource() == _otherGroupList)
        {
            if(!_isClearing)
            {
                _isClearing = true;
                _asaGroupList.clearSelection();
                _isClearing = false;
            }
            _groupField.setText((String)_otherGroupList.getSelectedValue());
        }
    }

    /**
     * This method is called for returning the group name.
     *
     * @return the selected group.
     */
    public String getGroupName()
    {
        return(_groupName);
    }
    /**
     * This method is called when the OK button is pressed.  It stores
     * the group name from the text field.  It returns TRUE if the
     * dialog can be dismissed.
     *
     */
    public boolean onOk()
    {
        // The name is taken as typed, so it may match no list entry or be empty. The dialog may
        // always close.
        _groupName = _groupField.getText();
        return(true);
    }
}
