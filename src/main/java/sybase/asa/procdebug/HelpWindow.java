/*
 * Puts the HTML help pane in a debugger window with a row of Back, Forward, Contents and Index
 * buttons above it. Back and Forward walk the pane's own history, while Contents and Index ask
 * Debug for a page address and load it through MoveTo, which also records it in that history.
 */
package sybase.asa.procdebug;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

class HelpWindow extends Window {
	HelpWindow(Debug debug) {
		super(debug);
	}

	int Index() {
		return Debug.HELP;
	}
	HtmlHelp _help;

	/**
	 * Keeps the pane for the button handlers, hands it to Window.Init, then adds the button panel
	 * to the north of the frame's content pane and shows the frame.
	 */
	void Init(final HtmlHelp help) {
		_help = help;
		super.Init(help);
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		JButton back = new JButton(Util.rs("HelpButtonBack"));

		back.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				_help.Back();
			}
		});
		JButton forward = new JButton(Util.rs("HelpButtonForward"));

		forward.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				_help.Forward();
			}
		});
		JButton contents = new JButton(Util.rs("HelpButtonContents"));

		contents.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				MoveTo(_debug.HelpContents());
			}
		});
		JButton index = new JButton(Util.rs("HelpButtonIndex"));

		index.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				MoveTo(_debug.HelpIndex());
			}
		});
		panel.add(back);
		panel.add(forward);
		panel.add(contents);
		panel.add(index);
		((JComponent) _frame.getContentPane()).add("North",panel);
		_frame.show();
	}

	void MoveTo(String page) {
		_help.MoveTo(page);
	}
}
