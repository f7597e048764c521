// Stand-in for the console host's exception (unchecked, as its callers treat it): a message (the host message key, as callers
// test it), a localized message (the key's text formatted with its arguments, or a text set by the caller) and a chained cause.
package sybase.scf.util;

import java.text.MessageFormat;
import java.util.Hashtable;

public class SCException extends RuntimeException
{
    // The host's texts for the keys its callers pass.
    static final Hashtable HOST_TEXTS = new Hashtable();
    static
    {
        HOST_TEXTS.put("MSG_OPEN_ERROR", "The object could not be opened.");
        HOST_TEXTS.put("MSG_CREATE_ERROR", "The object could not be created.");
        HOST_TEXTS.put("MSG_DEPLOY_ERROR", "The changes could not be saved.");
        HOST_TEXTS.put("MSG_DELETE_ERROR", "The object could not be deleted.");
        HOST_TEXTS.put("MSG_DUPLICATE_NAME", "An object with this name already exists.");
        HOST_TEXTS.put("MSG_NAME_IN_USE", "Cannot rename {0} to {1}: the name is in use.");
        HOST_TEXTS.put("MSG_NO_SUCH_OBJECT", "The object {0} does not exist.");
    }

    private String _key;
    private Object[] _args;
    private String _text;
    private Throwable _chained;

    public SCException()
    {
    }

    public SCException(String msgKey)
    {
        _key = msgKey;
    }

    public void setArguments(String a0)
    {
        _args = new Object[] {a0};
    }

    public void setArguments(String a0, String a1)
    {
        _args = new Object[] {a0, a1};
    }

    public void setArguments(String a0, String a1, String a2)
    {
        _args = new Object[] {a0, a1, a2};
    }

    public void setLocalizedMessage(String text)
    {
        _text = text;
    }

    public String getLocalizedMessage()
    {
        if (_text != null)
            return _text;
        if (_key == null)
            return super.getLocalizedMessage();
        String pattern = (String)HOST_TEXTS.get(_key);
        if (pattern == null)
            pattern = _key;
        return _args == null ? pattern : MessageFormat.format(pattern, _args);
    }

    public String getMessage()
    {
        return _key != null ? _key : getLocalizedMessage();
    }

    public void chainException(Throwable t)
    {
        _chained = t;
    }

    public Throwable getChainedException()
    {
        return _chained;
    }
}
