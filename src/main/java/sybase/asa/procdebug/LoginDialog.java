/*
 * Asks for the four login values in a modal dialog, with user, channel and encryption prefilled
 * from the constructor and the password always starting empty. Run shows the dialog and blocks
 * until it is hidden again. OK sets a flag before hiding it, so Run returns true only when OK was
 * pressed. Cancel, or closing the window, hides it without the flag. The getters read the fields
 * as they stand and can be called after Run, whatever it returned.
 */
package sybase.asa.procdebug;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The modal dialog that asks for the user, password, channel (host:port of the database server)
 * and encryption of a login. Run returns false when it is cancelled.
 */
class LoginDialog extends JDialog
{
	JTextField _user = new JTextField(20);
	JPasswordField _password = new JPasswordField(20);
	JTextField _channel = new JTextField(20);
	JTextField _encryption = new JTextField(20);
	private boolean _ok;

	LoginDialog(JFrame owner, String user, String channel, String encryption)
	{
		// The true makes the dialog modal, which is what lets Run wait inside setVisible.
		super(owner, Util.rs("LoginTitle"), true);
		_user.setText(user);
		_channel.setText(channel);
		_encryption.setText(encryption);

		// Four rows of two cells, each a label followed by its field.
		JPanel fields = new JPanel(new GridLayout(4, 2, 4, 4));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		fields.add(new JLabel(Util.rs("LoginUser")));
		fields.add(_user);
		fields.add(new JLabel(Util.rs("LoginPassword")));
		fields.add(_password);
		fields.add(new JLabel(Util.rs("LoginChannel")));
		fields.add(_channel);
		fields.add(new JLabel(Util.rs("LoginEncryption")));
		fields.add(_encryption);

		JPanel buttons = new JPanel(new FlowLayout());
		JButton ok = new JButton(Util.rs("ButtonOK"));
		ok.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				// The flag must be set before hiding, because hiding releases the setVisible call
				// in Run.
				_ok = true;
				setVisible(false);
			}
		});
		JButton cancel = new JButton(Util.rs("ButtonCancel"));
		cancel.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		buttons.add(ok);
		buttons.add(cancel);
		// Enter in any field presses OK.
		getRootPane().setDefaultButton(ok);

		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	boolean Run()
	{
		// Cleared first so that a reused dialog does not report an OK from an earlier Run.
		_ok = false;
		setVisible(true);
		return _ok;
	}

	String GetUser()		{ return _user.getText(); }
	/**
	 * getPassword returns a char array, so a new String is built from it.
	 */
	String GetPassword()	{ return new String(_password.getPassword()); }
	String GetChannel()		{ return _channel.getText(); }
	String GetEncryption()	{ return _encryption.getText(); }
}
