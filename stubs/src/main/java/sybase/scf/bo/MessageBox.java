// Stand-in for the console host's message boxes. Answers: 2 yes, 4 no, 8 cancel.
package sybase.scf.bo;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageBox
{
    public static void showError(Component parent, String text)
    {
        JOptionPane.showMessageDialog(parent, text, "Error", JOptionPane.ERROR_MESSAGE);
    }

    public static void showInfo(Component parent, String text)
    {
        JOptionPane.showMessageDialog(parent, text, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    public static int showQuestion(Component parent, String text)
    {
        int answer = JOptionPane.showConfirmDialog(parent, text, "Question", JOptionPane.YES_NO_OPTION);
        return answer == JOptionPane.YES_OPTION ? 2 : 4;
    }

    public static int showQuestionYesNOCancel(Component parent, String text)
    {
        int answer = JOptionPane.showConfirmDialog(parent, text, "Question", JOptionPane.YES_NO_CANCEL_OPTION);
        return answer == JOptionPane.YES_OPTION ? 2 : answer == JOptionPane.NO_OPTION ? 4 : 8;
    }
}
