package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JavaClassVSO;

/**
 * Description page of the class properties dialog, showing the class description read from the
 * VSO.
 */
class JavaClassPropBOPage2
	extends ASBOPageBase
{
	// this instance variable holds a reference to VSO instance used by this
	// General Object.
	private JavaClassVSO _javaClassVSO;

	// the following instance variables hold references to various fields displayed in this page
	private JTextArea _editor_classDescription;
	private boolean _firstTime = true;

	public JavaClassPropBOPage2(BOTabDialogBase dialog) throws Exception
	{
		super(dialog, "prop.JavaClassPropGOPage2", MessageText.getString("DISP_DESC_TEXT"));

		{
			VSOBase vso = parentDialog.getVSO();
			if(!(vso instanceof JavaClassVSO))
				throw new SCInternalException();

			_javaClassVSO = (JavaClassVSO)vso;
		}
		JPanel innerPanel = (JPanel)getField(_jlayout, "jpanel_1");
		_editor_classDescription = (JTextArea)getField(_jlayout, "editor_classDescription");
		// Keeps the description in the normal window text colour even when the area is disabled.
		_editor_classDescription.setDisabledTextColor(SystemColor.windowText);
		// Assumes the layout gives jpanel_1 a TitledBorder. Only its inner border is replaced, so
		// the title stays.
		TitledBorder tb = (TitledBorder)innerPanel.getBorder();
		tb.setBorder(new EtchedBorder());
	}

	public boolean onSetActive()
	{
		// The description is read from the VSO when the page becomes active, not at construction.
		// The area is hidden while its text is replaced and shown again afterwards.
		if(_firstTime)
		{
			try
			{
				_editor_classDescription.setVisible(false);
				_editor_classDescription.setText(_javaClassVSO.getClassDescription());
				_editor_classDescription.setVisible(true);
			}
			catch(Exception e)
			{
				Frame frame = getFrame();
				String errorMsg = MessageText.toString(e);
				LogFile.println(errorMsg, 2);

				if(frame != null)
					MessageBox.showError(frame, errorMsg);
			}
		}
		return true;
	}

	//
	// Nothing on this page can be edited, so there is nothing to validate.
	//
	public boolean onOk()
	{
		return true;
	} // end onOk()
}
