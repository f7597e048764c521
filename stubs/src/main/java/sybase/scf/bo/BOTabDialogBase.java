// Stand-in for the console host's dialog of browser-object pages. The third constructor argument
// says what it is: 0 a property sheet (tabs; OK, Cancel, Apply, Help), 1 a wizard (one page at a
// time; Back, Next, Finish, Cancel, Help, as each page's button layout says), 2 a dialog (OK,
// Cancel). Pages are added with addBOPage and numbered from 1; render() shows the window and, when
// modal, returns once it is closed. The host's buttons call onOk, onCancel, onApply, onHelp and
// onWizardFinish, which ask every page in turn.
package sybase.scf.bo;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

import sybase.scf.so.VSOBase;

public class BOTabDialogBase
{
    // Dialog buttons (getDialogButtonLayout, setDialogButtonState).
    static final int BTN_OK = 0x1, BTN_CANCEL = 0x10, BTN_APPLY = 0x100, BTN_HELP = 0x1000;
    // Wizard buttons (a page's getWizardButtonLayout, setWizardButtonLayout).
    static final int WIZ_CANCEL = 0x1, WIZ_HELP = 0x10, WIZ_FINISH = 0x100, WIZ_NEXT = 0x1000, WIZ_BACK = 0x10000;

    private Frame _frame;
    private int _kind;
    private JDialog _dialog;
    private Vector _pages = new Vector();
    private VSOBase _vso;
    private sctBaseItem _boItem;
    private boolean _actionButtons = true;
    private boolean _minHeightEnforced = false;
    private boolean _modified = false;
    private Rectangle _size;
    private BOXPageRegister _extensionRegister;

    private JTabbedPane _tabs;
    private JPanel _cards;
    private int _current = 0;
    private JButton _ok, _cancel, _apply, _help, _back, _next, _finish;

    public BOTabDialogBase(Frame parent, boolean modal, int kind)
    {
        _frame = parent;
        _kind = kind;
        _dialog = new JDialog(parent, modal);
        _dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                if (onWindowDestroy(e) && onCancel())
                    closeWindow();
            }
        });
    }

    public void initialize(String title)
    {
        _dialog.setTitle(title);
    }

    public void setTitle(String title)
    {
        _dialog.setTitle(title);
    }

    public void requestFocus()
    {
        _dialog.requestFocus();
    }

    public Frame getFrame()
    {
        return _frame;
    }

    public Dialog getGO()
    {
        return _dialog;
    }

    public VSOBase getVSO()
    {
        return _vso;
    }

    public void setVSO(VSOBase vso)
    {
        _vso = vso;
    }

    public sctBaseItem getBOItem()
    {
        return _boItem;
    }

    public void setBOItem(sctBaseItem item)
    {
        _boItem = item;
    }

    public void setExtensionRegister(BOXPageRegister register)
    {
        _extensionRegister = register;
    }

    public void setActionButtons(boolean show)
    {
        _actionButtons = show;
    }

    public void setComponentMinHeightEnforced(boolean enforced)
    {
        _minHeightEnforced = enforced;
    }

    public void setResizable(boolean resizable)
    {
        _dialog.setResizable(resizable);
    }

    public void setDialogSize(Rectangle r)
    {
        _size = r;
        _dialog.setBounds(r);
    }

    public void addBOPage(BOPageBase page)
    {
        _pages.addElement(page);
    }

    // Pages are numbered from 1 in the order they were added.
    public BOPageBase getPage(int number)
    {
        return (BOPageBase)_pages.elementAt(number - 1);
    }

    public boolean isModified()
    {
        if (_modified)
            return true;
        for (int i = 0; i < _pages.size(); i++)
            if (((BOPageBase)_pages.elementAt(i)).isModified())
                return true;
        return false;
    }

    public void setModified(boolean modified)
    {
        _modified = modified;
        if (!modified)
            for (int i = 0; i < _pages.size(); i++)
                ((BOPageBase)_pages.elementAt(i)).setModified(false);
    }

    public int getDialogButtonLayout()
    {
        return _kind == 0 ? BTN_OK | BTN_CANCEL | BTN_APPLY | BTN_HELP : BTN_OK | BTN_CANCEL;
    }

    public void setDialogButtonState(int buttons, boolean enabled)
    {
        if ((buttons & BTN_OK) != 0 && _ok != null) _ok.setEnabled(enabled);
        if ((buttons & BTN_CANCEL) != 0 && _cancel != null) _cancel.setEnabled(enabled);
        if ((buttons & BTN_APPLY) != 0 && _apply != null) _apply.setEnabled(enabled);
        if ((buttons & BTN_HELP) != 0 && _help != null) _help.setEnabled(enabled);
    }

    public void setWizardButtonLayout(BOPageBase page, int layout)
    {
        if (_kind == 1 && _back != null && _pages.indexOf(page) == _current)
            showWizardButtons(layout);
    }

    // Builds the window from the pages, lets each page fill its fields (onInitDialog), activates
    // the first page and shows the window.
    public void render()
    {
        JPanel content = new JPanel(new BorderLayout());
        Dimension pageSize = new Dimension(0, 0);
        for (int i = 0; i < _pages.size(); i++)
        {
            Component go = ((BOPageBase)_pages.elementAt(i)).getGOComponent();
            if (go == null)
                continue;
            Dimension d = go.getSize();
            Dimension p = go.getPreferredSize();
            pageSize.width = Math.max(pageSize.width, Math.max(d.width, p.width));
            pageSize.height = Math.max(pageSize.height, Math.max(d.height, p.height));
        }
        for (int i = 0; i < _pages.size(); i++)
        {
            Component go = ((BOPageBase)_pages.elementAt(i)).getGOComponent();
            if (go != null)
                go.setPreferredSize(pageSize);
        }

        if (_kind == 1)
        {
            _cards = new JPanel(new CardLayout());
            for (int i = 0; i < _pages.size(); i++)
                _cards.add(pageComponent(i), String.valueOf(i));
            content.add(_cards, BorderLayout.CENTER);
        }
        else if (_pages.size() == 1)
            content.add(pageComponent(0), BorderLayout.CENTER);
        else
        {
            _tabs = new JTabbedPane();
            for (int i = 0; i < _pages.size(); i++)
                _tabs.addTab(((BOPageBase)_pages.elementAt(i)).name, pageComponent(i));
            _tabs.addChangeListener(e -> activate(_tabs.getSelectedIndex(), 0));
            content.add(_tabs, BorderLayout.CENTER);
        }
        if (_actionButtons)
            content.add(makeButtons(), BorderLayout.SOUTH);
        _dialog.setContentPane(content);

        for (int i = 0; i < _pages.size(); i++)
            ((BOPageBase)_pages.elementAt(i)).onInitDialog();
        if (_pages.size() > 0)
            activate(0, 1);

        if (_size == null)
        {
            _dialog.pack();
            _dialog.setLocationRelativeTo(_frame);
        }
        _dialog.setVisible(true);
    }

    private Component pageComponent(int i)
    {
        Component go = ((BOPageBase)_pages.elementAt(i)).getGOComponent();
        return go != null ? go : new JPanel();
    }

    // Shows the page at index. In a wizard, a page whose onSetActive() answers false is passed over
    // in the direction of travel (+1 Next, -1 Back).
    private void activate(int index, int direction)
    {
        while (true)
        {
            _current = index;
            BOPageBase page = (BOPageBase)_pages.elementAt(index);
            if (_kind == 1)
            {
                ((CardLayout)_cards.getLayout()).show(_cards, String.valueOf(index));
                showWizardButtons(page.getWizardButtonLayout());
            }
            if (page.onSetActive() || _kind != 1)
                return;
            if (index + direction < 0 || index + direction >= _pages.size())
                return;
            index += direction;
        }
    }

    private void showWizardButtons(int layout)
    {
        if (layout == 0)
        {
            layout = WIZ_CANCEL | WIZ_HELP;
            if (_current > 0)
                layout |= WIZ_BACK;
            layout |= _current < _pages.size() - 1 ? WIZ_NEXT : WIZ_FINISH;
        }
        _back.setEnabled((layout & WIZ_BACK) != 0 && _current > 0);
        _next.setEnabled((layout & WIZ_NEXT) != 0 && _current < _pages.size() - 1);
        _finish.setEnabled((layout & WIZ_FINISH) != 0);
        _cancel.setEnabled((layout & WIZ_CANCEL) != 0);
        _help.setEnabled((layout & WIZ_HELP) != 0);
    }

    private JPanel makeButtons()
    {
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if (_kind == 1)
        {
            _back = button(buttons, "< Back", () -> {
                if (((BOPageBase)_pages.elementAt(_current)).onWizardBack() && _current > 0)
                    activate(_current - 1, -1);
            });
            _next = button(buttons, "Next >", () -> {
                if (((BOPageBase)_pages.elementAt(_current)).onWizardNext() && _current < _pages.size() - 1)
                    activate(_current + 1, 1);
            });
            _finish = button(buttons, "Finish", () -> {
                if (onWizardFinish())
                    closeWindow();
            });
            _cancel = button(buttons, "Cancel", () -> {
                if (onCancel())
                    closeWindow();
            });
            _help = button(buttons, "Help", () -> onHelp());
            _dialog.getRootPane().setDefaultButton(_next);
            return buttons;
        }
        int layout = getDialogButtonLayout();
        if ((layout & BTN_OK) != 0)
        {
            _ok = button(buttons, "OK", () -> {
                if (onOk())
                    closeWindow();
            });
            _dialog.getRootPane().setDefaultButton(_ok);
        }
        if ((layout & BTN_CANCEL) != 0)
            _cancel = button(buttons, "Cancel", () -> {
                if (onCancel())
                    closeWindow();
            });
        if ((layout & BTN_APPLY) != 0)
        {
            _apply = button(buttons, "Apply", () -> onApply());
            _apply.setEnabled(false);
        }
        if ((layout & BTN_HELP) != 0)
            _help = button(buttons, "Help", () -> onHelp());
        return buttons;
    }

    private static JButton button(JPanel panel, String text, Runnable action)
    {
        JButton b = new JButton(text);
        b.addActionListener(e -> action.run());
        panel.add(b);
        return b;
    }

    private void closeWindow()
    {
        if (_dialog.isModal())
            _dialog.setVisible(false);
        else
            _dialog.dispose();
    }

    // Reloads every page from its object.
    public void refresh() throws Exception
    {
        for (int i = 0; i < _pages.size(); i++)
            ((BOPageBase)_pages.elementAt(i)).refresh();
        _dialog.repaint();
    }

    // Callbacks; the plug-in overrides them and calls these first.

    public boolean onOk()
    {
        for (int i = 0; i < _pages.size(); i++)
            if (!((BOPageBase)_pages.elementAt(i)).onOk())
                return false;
        return true;
    }

    public boolean onCancel()
    {
        for (int i = 0; i < _pages.size(); i++)
            if (!((BOPageBase)_pages.elementAt(i)).onCancel())
                return false;
        return true;
    }

    public boolean onApply()
    {
        if (!onOk())
            return false;
        setDialogButtonState(BTN_APPLY, false);
        return true;
    }

    public boolean onWizardFinish()
    {
        for (int i = 0; i < _pages.size(); i++)
            if (!((BOPageBase)_pages.elementAt(i)).onWizardFinish())
                return false;
        return true;
    }

    public void onHelp()
    {
    }

    public boolean onWindowDestroy(WindowEvent e)
    {
        return true;
    }
}
