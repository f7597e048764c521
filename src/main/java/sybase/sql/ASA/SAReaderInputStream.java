package sybase.sql.ASA;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Gives the characters of a Reader as big-endian UTF-16 bytes, two bytes a character; the
 * inverse of SAUnicodeStreamReader.
 */
public class SAReaderInputStream extends InputStream
{
    Reader m_reader;
    int m_low = -1;

    public SAReaderInputStream(Reader reader)
    {
        m_reader = reader;
    }

    public int read() throws IOException
    {
        if(m_low >= 0)
        {
            int b = m_low;
            m_low = -1;
            return b;
        }
        int c = m_reader.read();
        if(c < 0)
            return -1;
        m_low = c & 0xff;
        return (c >> 8) & 0xff;
    }

    public void close() throws IOException
    {
        m_reader.close();
    }
}
