/*
 * Tree node contract that supplies an icon and a full display name.
 */
package sybase.asa.procdebug;

import javax.swing.ImageIcon;

public interface ITreeNode {
    public ImageIcon GetIcon();
    public String FullName();
}
