/*
 * Edits the debugger's source path as text with one entry per line. Update turns the platform path
 * separator into newlines for the text area, and SaveSourcePath turns newlines back before
 * storing. Saving happens on Apply, on OK, on close and in run.
 */
package sybase.asa.procdebug;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

class SourcePathWindow extends Window
{

	private JTextArea _path;

	/**
	 * Newline is the only separator used inside the text area, while the stored path uses the
	 * system path separator.
	 */
	private String _lineSeparator = "\n";
	private String _pathSeparator = System.getProperty("path.separator");

	private String replace(String with, String from, String to)
	{
		// Rescans from the start after each substitution until from no longer occurs; e.g. with
		// ":" as separator, "a:b:c" becomes "a\nb:c" and then "a\nb\nc".
		for(;;)
		{
			int pos = with.indexOf(from);
			if(pos == -1)
				return with;
			with =  with.substring(0, pos) + to + with.substring(pos+from.length());
		}
	}

	int Index()
	{
		return Debug.SOURCEPATH;
	}

	void OnClose()
	{
		SaveSourcePath();
		super.OnClose();
	}

	public void run()
	{
		SaveSourcePath();
	}

	void SaveSourcePath()
	{
		_debug.SetSourcePath(replace(_path.getText(), _lineSeparator, _pathSeparator));
	}

	SourcePathWindow(Debug debug)
	{
		super(debug);
		_path = new JTextArea();
		Init(_path);
		
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());

		JButton apply = new JButton(Util.rs("ButtonApply"));
		apply.addActionListener(new ActionListener(){public final void actionPerformed(ActionEvent e){SaveSourcePath();}});
		panel.add(apply);

		JButton ok = new JButton(Util.rs("ButtonOK"));
		ok.addActionListener(
			new ActionListener()
			{
				public final void actionPerformed(ActionEvent e)
				{
					SaveSourcePath();
					_frame.dispose();
				}
			}
		);
		panel.add(ok);

		((JComponent)_frame.getContentPane()).add("South", panel);

		_frame.show();
		Update();

		_path.setEditable(true);
	}

	void Update()
	{
		// assumption, our path separater and the file path should be platform and out path separator should be
		// "\n" (that's all the Java TextArea can handle)
		_path.setText(replace(_debug.GetSourcePath(), _pathSeparator, _lineSeparator));
	}
}
