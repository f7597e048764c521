/*
 * Drives the Authorities tab: three check boxes for DBA, resource and remote DBA authority, loaded
 * from the user object and greyed out unless the connection has DBA authority. Any toggle enables
 * Apply, and onOk writes back only the authorities whose box differs from the object's current
 * value. It returns false after a failure is logged and shown.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.UserVSO;

class UserPropBOPage2 extends ASBOPageBase
					  implements ItemListener
{
	private JCheckBox _dbaAuth;
	private JCheckBox _resourceAuth;
	private JCheckBox _remoteDBAAuth;
	private UserVSO _userVSO;
	
    public UserPropBOPage2( BOTabDialogBase parent)
        throws Exception
    {
        super(parent, "prop.UserPropGOPage2",
 		      MessageText.getString("MSG_AUTHORITIES"));
		VSOBase vso = (VSOBase)parentDialog.getVSO();
		if (!(vso instanceof UserVSO) && !(vso instanceof GroupVSO))
			throw new SCInternalException();

		_userVSO = (UserVSO)vso;
		
		_dbaAuth = (JCheckBox)getField(_jlayout, "btnDBA");
		_resourceAuth = (JCheckBox)getField(_jlayout, "btnResource");
        _remoteDBAAuth = (JCheckBox)getField(_jlayout, "btnRemoteDBA");

		_dbaAuth.setSelected(_userVSO.hasDBAAuthority());
		_resourceAuth.setSelected(_userVSO.hasResourceAuthority());
        _remoteDBAAuth.setSelected(_userVSO.hasRemoteDBAAuthority());

		// Non-DBA connections see the current authorities but cannot change them.
		if (!((UserGroupProperties)parentDialog).isConnectionDBA()) {
			enableControl(_dbaAuth, false);
			enableControl(_resourceAuth, false);
            enableControl(_remoteDBAAuth, false);
		}
        // Hide the remote DBA permission for ASIQ databases
        if( ((UserGroupProperties)parentDialog).isConnectionIQ() )
            _remoteDBAAuth.setVisible( false );
		// Listeners are added after the boxes are loaded, so the initial state does not enable
		// Apply.
		_dbaAuth.addItemListener(this);
		_resourceAuth.addItemListener(this);
        _remoteDBAAuth.addItemListener(this);
    }

    public void itemStateChanged(ItemEvent e)
	{
		enableApplyButton(true);
	}

    public boolean onOk()
    {
    	try  {
			// Comparing against the object first means an untouched box sends no change; e.g. DBA
			// already held and still ticked is skipped.
			if (_dbaAuth.isSelected() != _userVSO.hasDBAAuthority()) {
				_userVSO.setDBAAuthority(_dbaAuth.isSelected());
				setModified(true);				
			}
			if (_resourceAuth.isSelected() != _userVSO.hasResourceAuthority()) {
				_userVSO.setResourceAuthority(_resourceAuth.isSelected());
				setModified(true);				
			}
            if (_remoteDBAAuth.isSelected() != _userVSO.hasRemoteDBAAuthority()) {
                _userVSO.setRemoteDBAAuthority(_remoteDBAAuth.isSelected());
                setModified(true);              
            }
		}
		catch (Exception e)
		{
	        Frame frame = getFrame();
	    	String msg = MessageText.toString(e);
	    	
	    	LogFile.println(msg, 2);
	    	if (frame != null)
	    		MessageBox.showError(frame, msg);
			
			// Any failed write stops the remaining ones and keeps the dialog from accepting OK.
			return false;			
		}
		
    	return true;
    }
}
