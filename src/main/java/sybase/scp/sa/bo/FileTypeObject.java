/*
 * Pairs an extension array, stored as given, with a description, so a file chooser filter can be
 * built from one entry.
 */
package sybase.scp.sa.bo;

class FileTypeObject
{
    private String []_extensions;

    private String _description;

    public FileTypeObject(String ext[], String description)
    {
          _extensions = ext;
          _description = description;
    }

    public String[] getExtensions()
    {
        return _extensions;
    }

    public String getDescription()
    {
        return _description;
    }

}
