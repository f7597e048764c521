package sybase.scp.sa.bo;

import java.io.File;
import java.io.FilenameFilter;

class ExtensionFilter implements FilenameFilter {

    private String[] _extensions = null;

    public ExtensionFilter(String[] extensions)
    {
        _extensions = extensions;
    }

    /**
     * Case-insensitive suffix match after trimming blanks. A null array accepts every name; an
     * empty array accepts none. Example: "Foo.DB " matches ".db". "db" without a dot would also
     * match "xdb".
     */
    public boolean accept(File dir, String name)
    {
        if( _extensions == null )
            // If no extensions, then default accept behavior is correct
            return true;

        boolean result = false;

        // Compare file name and extensions case-insensitively, ignoring surrounding blanks
        String s = name.toLowerCase().trim();

        for( int i = 0; i < _extensions.length; i++ )
        {
            String e = (_extensions[i]).toLowerCase().trim();

            result |= s.endsWith( e );
        }

        return result;
    }
}
