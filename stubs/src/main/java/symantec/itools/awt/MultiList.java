// Stand-in for the visual toolkit's multi-column list (symantec.itools.awt.MultiList), which is not
// available. The plug-in only imports it (bo/JoinIndexColBOPage); the list it uses is the host's
// GOMultiList.
package symantec.itools.awt;

import javax.swing.JTable;

/**
 * A multi-column list.
 */
public class MultiList extends JTable
{
}
