// Stand-in for the console host's saved connection profile: a named profile kept as a properties
// file under the user's home (~/.scj/<folder>/<name>.properties). Encrypted strings are stored
// scrambled (Base64 of the bytes XOR-ed with a fixed key) so that they are not kept as plain text.
package sybase.scf.bo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import sybase.scf.util.LogFile;

public class sctBaseConnProfile implements IScjProfile
{
    private static final byte[] KEY = "scj-profile".getBytes(StandardCharsets.UTF_8);

    private String _name;
    private File _file;
    private Properties _props = new Properties();

    public sctBaseConnProfile(String folder, String name)
    {
        _name = name;
        _file = new File(getHome(), folder + File.separator + fileName(name) + ".properties");
        if (_file.isFile())
        {
            try (InputStream in = new FileInputStream(_file))
            {
                _props.load(in);
            }
            catch (IOException e)
            {
                LogFile.println("Cannot read profile " + _file + ": " + e, 2);
            }
        }
    }

    public static File getHome()
    {
        String home = System.getProperty("scj.home");
        if (home == null)
            home = System.getProperty("user.home") + File.separator + ".scj";
        return new File(home);
    }

    private static String fileName(String name)
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            b.append(Character.isLetterOrDigit(c) || c == '.' || c == '-' ? c : '_');
        }
        return b.toString();
    }

    public String getName()
    {
        return _name;
    }

    public String readString(String key)
    {
        return _props.getProperty(key);
    }

    public void writeString(String key, String value)
    {
        _props.setProperty(key, value);
        save();
    }

    public void deleteString(String key)
    {
        _props.remove(key);
        save();
    }

    public String readEncryptedString(String key)
    {
        String v = _props.getProperty(key);
        if (v == null)
            return null;
        return new String(scramble(Base64.getDecoder().decode(v)), StandardCharsets.UTF_8);
    }

    public void writeEncryptedString(String key, String value)
    {
        writeString(key, Base64.getEncoder().encodeToString(scramble(value.getBytes(StandardCharsets.UTF_8))));
    }

    private static byte[] scramble(byte[] b)
    {
        byte[] out = new byte[b.length];
        for (int i = 0; i < b.length; i++)
            out[i] = (byte)(b[i] ^ KEY[i % KEY.length]);
        return out;
    }

    public void delete()
    {
        _file.delete();
    }

    private void save()
    {
        _file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(_file))
        {
            _props.store(out, null);
        }
        catch (IOException e)
        {
            LogFile.println("Cannot write profile " + _file + ": " + e, 2);
        }
    }
}
