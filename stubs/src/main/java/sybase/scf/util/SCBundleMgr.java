// Stand-in for the console host's resource manager of a plug-in: the bundle
// "<package>.lang.<language>.<name>" and the layout classes beside it, for the default locale's
// language with English as the fallback.
package sybase.scf.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SCBundleMgr
{
    private String _package;
    private ResourceBundle _bundle;

    public SCBundleMgr(String packageName, String bundleName) throws SCException
    {
        _package = packageName;
        try
        {
            _bundle = ResourceBundle.getBundle(qualify(getLanguage(), bundleName));
        }
        catch (MissingResourceException e)
        {
            try
            {
                _bundle = ResourceBundle.getBundle(qualify("en", bundleName));
            }
            catch (MissingResourceException e2)
            {
                SCException ex = new SCException();
                ex.setLocalizedMessage("Resource bundle " + qualify("en", bundleName) + " not found");
                ex.chainException(e2);
                throw ex;
            }
        }
    }

    private static String getLanguage()
    {
        return Locale.getDefault().getLanguage();
    }

    private String qualify(String language, String name)
    {
        return _package + ".lang." + language + "." + name;
    }

    public String getString(String key)
    {
        return _bundle.getString(key);
    }

    // Loads the layout class "<package>.lang.<language>.<relativeName>" and returns a new instance.
    public Object loadClass(ClassLoader loader, String relativeName) throws Exception
    {
        Class c;
        try
        {
            c = Class.forName(qualify(getLanguage(), relativeName), true, loader);
        }
        catch (ClassNotFoundException e)
        {
            c = Class.forName(qualify("en", relativeName), true, loader);
        }
        return c.getDeclaredConstructor().newInstance();
    }
}
