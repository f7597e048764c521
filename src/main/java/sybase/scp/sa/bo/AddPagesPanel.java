/*
 * Shows a spin box for a number of pages, with OK and Cancel buttons that pass control to the
 * parent dialog's own onOk and onCancel. This page's onOk reads the count and asks the dbspace
 * object given to the constructor to add that many pages. It returns false when the count is below
 * 1 or the call throws.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBSpaceVSO;
import sybase.scp.sa.util.JSpinBox;

class  AddPagesPanel
                      extends ASBOPageBase 
                      implements ActionListener
{
    
    private DBSpaceVSO   _dbSpaceVSO                    ;
    private JButton   _okBtn                           ;
    private JButton   _cancelBtn                       ;
    private JPanel    _panel                           ;
    private JSpinBox 	_amountField                   ;

    public AddPagesPanel(BOTabDialogBase parent, 
                          DBSpaceVSO vso)  throws Exception  
    {
        super(parent, "dlg.DBSpaceDlgGOAddPgs",
              MessageText.getString("MSG_DBS_ADDPAGES_TITLE"));

        _dbSpaceVSO = vso;

        _okBtn = (JButton)getField(_jlayout, "btnOK");
        _okBtn.addActionListener(this);

        _cancelBtn = (JButton)getField(_jlayout, "btnCancel");
		_cancelBtn.addActionListener(this);

        JTextArea  text = (JTextArea)getField(_jlayout, "jtexta_1"   );
        text.setDisabledTextColor(SystemColor.windowText) ;


		_panel = (JPanel)getField(_jlayout, "panel");
				
		_amountField = new JSpinBox();

		// The spin box takes the panel's colours and font so it matches the layout around it.
		_amountField.setBackground(_panel.getBackground());
		_amountField.setForeground(_panel.getForeground());
		_amountField.setFont(_panel.getFont());

		// Starts at 1 with a minimum of 1, the same lower bound that onOk checks.
		_amountField.setValue(1);
		_amountField.setMin(1);

		_panel.add(_amountField);
    }


    public void actionPerformed(ActionEvent ae) { 

        Object  button   = ae.getSource();
        
		if(ae.getSource() == _okBtn)
            {
			 parentDialog.onOk();
            }
        else if(ae.getSource() == _cancelBtn)
			{
			 parentDialog.onCancel();
			}
	}

	public boolean onOk()
	{

		int pages = _amountField.getValue();

		// A count below 1 returns false without a message, and nothing is added.
		if(pages < 1)
		{
			return false;
		}

		try {
				_dbSpaceVSO.addPages(pages);
			}
		catch(Exception ex)
		   {
			  Frame frame = parentDialog.getFrame();
		      String text = MessageText.toString(ex);
		      LogFile.println(text, 2);
		      if ((frame != null)) 
				  MessageBox.showError(frame, text);
		   
		      // After the error is logged, and shown when a frame exists, false reports the
		      // failure to the caller.
		      return false;
		    }
		return true;
	}

}
