// Stand-in for the visual toolkit's image list box (symantec.itools.awt.ImageListBox), which is not
// available. The plug-in only declares a field of this type (lang/en/wiz/TriggerWizGOPage2).
package symantec.itools.awt;

import javax.swing.JList;

/**
 * A list whose entries may be images (ImageIcon) or text.
 */
public class ImageListBox extends JList
{
}
