package sybase.scp.sa.bo;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

/**
 * A convenience implementation of FileFilter that filters out
 * all files except for those type extensions that it knows about.
 *
 * Extensions are of the type ".foo", which is typically found on
 * Windows and Unix boxes, but not on Macinthosh. Case is ignored.
 *
 * Example - create a new filter that filters out all files
 * but gif and jpg image files:
 *
 *     JFileChooser chooser = new JFileChooser();
 *     ExtensionFileFilter filter = new ExtensionFileFilter(
 *                   new String{"gif", "jpg"}, "JPEG & GIF Images")
 *     chooser.addChoosableFileFilter(filter);
 *     chooser.showOpenDialog(this);
 */
class ExtensionFileFilter extends FileFilter {
  /**
   * Keys are lower-cased extensions; the value is only a non-null marker for get().
   */
  private Hashtable _filters = null;
  private String _description = new String("");

  /**
   * Creates a file filter. If no filters are added, then all
   * files are accepted.
   *
   * <pre>
   * ExtensionFileFilter filter = new ExtensionFileFilter();
   * filter.addExtension("jpg");
   * filter.addExtension("gif");
   * filter.setDescription("JPEG & GIF Images");
   * </pre>
   * 
   * @see #addExtension
   */
  public ExtensionFileFilter() {
    this._filters = new Hashtable();
  }

  /**
   * Creates a file filter that accepts files with the given
   * extension. Example:
   *
   * <pre>
   * filter = new ExtensionFileFilter("jpg");
   * </pre>
   *
   * @param extension File type extension.
   */
  public ExtensionFileFilter(String extension) {
    this(extension, null);
  }

  /**
   * Creates a file filter that accepts the given file type.
   * Example:
   *
   * <pre>
   * filter = new ExtensionFileFilter("jpg", "JPG Images");
   * </pre>
   *
   * @param extension File type extension.
   * @param description Textual description for the type of files accepted.
   */
  public ExtensionFileFilter(String extension, String description) {
    addExtension(extension);
    setDescription(description);
  }

  /**
   * Creates a file filter from the given string array.
   * Example:
   * <pre>
   * String[] ext = {"html","htm"};
   * filter = new ExtensionFileFilter(ext);
   * </pre>
   * <p>
   * Note that the filter is case insensitive.
   *
   * @param filters Array of possible file extensions.
   *
   * @see #addExtension
   */
  public ExtensionFileFilter(String[] filters) {
    this(filters, null);
  }

  /**
   * Creates a file filter from the given string array and
   * description.
   * Example:
   * <pre>
   * String[] ext = {"html","htm"};
   * String desc = ".htm and .html";
   * filter = new ExtensionFileFilter(ext,desc);
   * </pre>
   * <p>
   * Note that the filter is case insensitive.
   *
   * @param filters Array of possible file extensions.
   * @param description Textual description for the type of files accepted.
   */
  public ExtensionFileFilter(String[] filters, String description) {
    for (int i = 0; i < filters.length; i++) {
      // add filters
      addExtension(filters[i]);
    }
    setDescription(description);
  }

  /**
   * Add a file type extension to the filter. Note that the
   * extension is case insensitive.
   *
   * @param extension Possible file extension.
   */
  public void addExtension(String extension) {
    if (extension != null) {
        if ( this._filters == null) {
            this._filters = new Hashtable(5);
        }
        // Case is folded before storing, so "JPG" and "jpg" make one entry, and duplicates
        // collapse.
        this._filters.put(extension.toLowerCase(), this);
    }
  }

  /**
   * Add multiple file type extension column to the filter. 
   *
   * Note that the extension are case insensitive.
   *
   * @param extensionList Possible file extensions.
   */
  public void addExtension(String[] extensionList) {
    if (extensionList != null) {
	for(int i=0;i<extensionList.length;i++)
          this.addExtension(extensionList[i]);
    }
  }

  /**
   * A null description keeps the previous one, which starts as "".
   */
  public void setDescription(String description) {
    if( description != null ) {
      _description = description;
    }
  }

  /**
   * Builds "desc (*.a, *.b)". The extension order follows Hashtable iteration, not the order they
   * were added. Example: "DB Files" with "db" gives "DB Files (*.db)".
   */
  public String getDescription() {
      String fullDescription = new String("");
      fullDescription += _description;
      fullDescription += " (";
      Enumeration filterList = _filters.keys();

      if ( filterList.hasMoreElements() ) {
          String s = (String) filterList.nextElement();

      fullDescription += "*." + s;

          while ( filterList.hasMoreElements() ) {
            s = (String) filterList.nextElement();

        fullDescription += ", *." + s;
          }
      }
      fullDescription += ")";
    return fullDescription;
  }

  /**
   * Return true if this file should be shown in the directory pane,
   * false if it shouldn't.
   *
   * Files that begin with "." are ignored.
   *
   * @see FileFilter#accept
   */
  public boolean accept(File f) {
        // With no extensions, every file passes, including files that have no extension.
        if(_filters.isEmpty()) {
            return true;
        } 

        if(f != null) {
            // Directories always pass so the user can move between folders.
            if(f.isDirectory())
                return true;

            String extension = null;

            if(f != null) {
                String filename = f.getName();
                // i > 0 rejects a leading dot and i < length-1 rejects a trailing dot. Example:
                // "a.DB" gives "db", while ".db" and "data." have no extension and are rejected.
                int i = filename.lastIndexOf('.');
                if(i>0 && i<filename.length()-1) {
                    extension = filename.substring(i+1).toLowerCase();
                };
            }

            if(extension != null) {
                if(_filters.get(extension) != null) 
                    return true;
	    }
        }
        return false;
  }
}
