package sybase.sql.ASA;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class SAUnicodeStreamReader extends Reader
{
    InputStream m_uniStream;
    byte[] m_bbuff;

    public SAUnicodeStreamReader(InputStream uniStream, int bytesAvail)
    {
        // The stream becomes the lock object that read synchronizes on.
        super(uniStream);
        m_uniStream = uniStream;
        // round the byte buffer up to an even size
        if(bytesAvail % 2 != 0)
            bytesAvail ++;
        m_bbuff = new byte[bytesAvail];
    }

    public int read(char[] cbuff, int offset, int length) throws IOException
    {
        synchronized(lock)
        {
            int totalToRead = length;
            int totalRead = 0;

            while(totalRead < totalToRead)
            {
                // Math.min(actual number of bytes we want, max byte buffer size)
                int actualToRead = Math.min(2 * (totalToRead - totalRead), m_bbuff.length);

                int numActualRead = m_uniStream.read(m_bbuff, 0, actualToRead);

                // a partial read may split a code unit; fetch its second byte
                if(numActualRead > 0 && numActualRead % 2 != 0)
                {
                    int b = m_uniStream.read();
                    if(b >= 0)
                        m_bbuff[numActualRead++] = (byte)b;
                }

                // End of stream or an odd byte count stops the loop. The call then returns the
                // chars read so far, or -1 when there were none.
                if((numActualRead < 0) || (numActualRead % 2 != 0))
                {
                    // serious error
                    break;
                }

                int numToReturn = numActualRead / 2;
                int j = 0;
                for(int i = 0; i < numActualRead; i += 2)
                {
                    // big-endian UTF-16 code unit
                    int val = (int)m_bbuff[i];
                    val <<= 8;
                    val += m_bbuff[i + 1] & 0xff;

                    // Bytes 0xD8 0x3D give -40 << 8 plus 0x3D, which is 0xFFFFD83D. The char cast
                    // drops the sign bits, leaving 0xD83D.
                    cbuff[offset + j++] = (char)val;
                }

                offset += numToReturn;
                totalRead += numToReturn;
            }

            return (totalRead == 0 && length > 0) ? -1 : totalRead;
        }
    }

    public void close() throws IOException
    {
        // does nothing
    }
};
