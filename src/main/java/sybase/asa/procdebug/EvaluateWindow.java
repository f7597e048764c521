/*
 * Provides the Evaluate window: an editable combo box of expressions, a result text area, and a
 * list of output lines captured while an expression runs. Evaluating installs this window as the
 * debugger's output listener, so AddOutputLine collects lines into _output, and EvalLines serves
 * them to the list. Expression history is loaded from the "SettingsOldExpressions" property at
 * startup and saved as a ';'-joined string on close. Button and combo actions go through
 * EvalAction, which reports DebugError through the debugger's Error method.
 */
package sybase.asa.procdebug;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

class EvaluateWindow extends WindowWithList implements IOutputListener {
	
	EvaluateWindow(Debug debug) {
		super(debug);
		_output = new Vector();
		Init();
		_expr = new JComboBox();
		_expr.setEditable(true);
		// At most the first 50 saved expressions are restored, and empty entries are skipped.
		Vector exprs = Util.StringToVector(_debug.LoadProperty("SettingsOldExpressions"), ";");
		int num = exprs.size();
		if (num > 50)
			num = 50;
		for (int i = 0; i < num; i++) {
			String s = exprs.elementAt(i).toString();
			if (!s.equals(""))
				_expr.addItem(s);
		}

		_value = new JTextArea(" ", 4, 0);
		_value.setBackground(Color.lightGray);
		_value.setLineWrap(true);
		JButton evaluate = new JButton(Util.rs("EvalButtonEval"));
		evaluate.addActionListener(new EvalAction() {

			public final void doit() throws DebugError {
				Update();
			}

		});
		JButton inspect = new JButton(Util.rs("EvalButtonInspect"));
		inspect.addActionListener(new EvalAction() {

			public final void doit() throws DebugError {
				_debug.AddInspectItem(_expr.getEditor().getItem().toString());
			}

		});
		Box vBox = Box.createVerticalBox();
		Box hBox = Box.createHorizontalBox();
		hBox.add(_expr);
		vBox.add(hBox);
		hBox = Box.createHorizontalBox();
		hBox.add(evaluate);
		hBox.add(inspect);
		vBox.add(hBox);
		JPanel border1 = new JPanel();
		border1.setLayout(new BorderLayout());
		border1.setBorder(BorderFactory.createTitledBorder(Util.rs("EvalBorderExpression")));
		border1.add("Center", vBox);
		JPanel border2 = new JPanel();
		border2.setLayout(new BorderLayout());
		border2.setBorder(BorderFactory.createTitledBorder(Util.rs("EvalBorderResult")));
		border2.add("Center", _value);
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add("North", border1);
		panel.add("South", border2);
		_frame.getContentPane().add("North", panel);
		// The frame is shown only when the debugger is already initialized.
		if (_debug.IsInitialized())
			_frame.show();
		// Pressing Enter in the combo first moves the text into the history, if it is new, then
		// evaluates it.
		_expr.addActionListener(new EvalAction() {

			public final void doit() throws DebugError {
				addUniqueItem(_expr.getEditor().getItem().toString());
				Update();
			}

		});
	}

	int Index() {
		return Debug.EVALUATE;
	}

	DebugListModel Model() {
		return new EvalLines(this);
	}

	/**
	 * Output is captured only while this window is the output listener. An empty expression, or any
	 * with no connection, clears the result without calling the API. The listener is reset even if ExprEval throws.
	 */
	void Eval(String expr) throws DebugError {
		if (!_debug.IsInitialized())
			return;
		// A fresh vector for each evaluation, so the list shows only the output of the latest
		// expression.
		_output = new Vector();
		_debug.SetOutputListener(this);
		String value;
		try {
			if (expr == null || expr.equals("") || _debug.BasicAPI() == null)
				value = "";
			else
				value = _debug.BasicAPI().ExprEval(expr);
		} finally {
			_debug.SetOutputListener(null);
		}
		_value.setText(value);
		// Refreshes the output list after the result text is set.
		ListChanged();
	}

	public void AddContents(JComponent toAdd) {
		JPanel border = new JPanel();
		border.setBorder(BorderFactory.createTitledBorder(Util.rs("EvalBorderOutput")));
		border.setLayout(new BorderLayout());
		border.add("Center", toAdd);
		JComponent panel = (JComponent) _frame.getContentPane();
		panel.add("Center", border);
	}

	void OnClose() {
		String exprs = "";
		super.OnClose();
		for (int i = 0; i < _expr.getItemCount(); i++)
			exprs = (new StringBuffer(String.valueOf(exprs))).append(";").append(_expr.getItemAt(i).toString()).toString();

		_debug.SaveProperty("SettingsOldExpressions", exprs);
	}

	/**
	 * Any exception here goes to FatalError, unlike the EvalAction path, which reports DebugError
	 * through Error.
	 */
	public void Update() {
		try {
			Eval(_expr.getEditor().getItem().toString());
			_expr.getEditor().selectAll();
		} catch (Exception exception) {
			_debug.FatalError(exception);
		}
	}

	public void RequestFocus() {
		_expr.requestFocus();
		_expr.getEditor().selectAll();
	}

	public boolean AddOutputLine(String line) {
		_output.addElement(line);
		return true;
	}

	/**
	 * Empty text and text already in the list are ignored; new items go to the top, so the saved
	 * history runs from newest to oldest.
	 */
	final void addUniqueItem(String item) {
		if (item.equals(""))
			return;
		int i = 0;
		do {
			if (i >= _expr.getItemCount())
				break;
			if (_expr.getItemAt(i).toString().equals(item))
				return;
			i++;
		} while (true);
		_expr.insertItemAt(item, 0);
	}

	private int _rows;
	Vector _output;
	JComboBox _expr;
	private JTextArea _value;
	static final int ROWS_AT_A_TIME = 20;

	/**
	 * Static nested class with an explicit window reference; it reads _output each time it is
	 * asked, so the list reflects the latest vector after ListChanged.
	 */
	static class EvalLines extends DebugListModel {

		public int getSize() {
			return outer._output.size();
		}

		public Object getElementAt(int index) {
			return outer._output.elementAt(index);
		}

		EvalLines(EvaluateWindow window) {
			outer = window;
		}

		private final EvaluateWindow outer;
	}

	abstract class EvalAction implements ActionListener {

		abstract void doit() throws DebugError;

		/**
		 * DebugError from the action is shown through the debugger's Error method; other
		 * exceptions are not caught here.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				doit();
			} catch (DebugError x) {
				_debug.Error(x);
			}
		}

	}

}
