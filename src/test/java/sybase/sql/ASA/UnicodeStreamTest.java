/*
 * Round-trips text through SAReaderInputStream, which turns characters into bytes, and
 * SAUnicodeStreamReader, which reads them back given a byte length of twice the character count.
 * The texts mix ASCII, accented Latin, CJK and a surrogate pair, which counts as two chars.
 */
package sybase.sql.ASA;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.time.Duration;
import org.junit.jupiter.api.Test;

class UnicodeStreamTest
{
    @Test
    void textSentAsUnicodeStreamComesBackWholeAndEnds()
    {
        String text = "first line\nzweite Zeile \u00e9\u00e8\n\u65e5\u672c \ud83d\ude00";
        // As SAPreparedStatement.setCharacterStream passes it: length * 2 bytes.
        SAReaderInputStream bytes = new SAReaderInputStream(new StringReader(text));
        BufferedReader lines = new BufferedReader(new SAUnicodeStreamReader(bytes, text.length() * 2));
        // A preemptive timeout makes a reader that never reports end of stream fail the test
        // instead of hanging it.
        String got = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            StringBuilder sb = new StringBuilder();
            for (String line; (line = lines.readLine()) != null; )
                sb.append(sb.length() > 0 ? "\n" : "").append(line);
            return sb.toString();
        });
        assertEquals(text, got);
    }

    @Test
    void partialReadsOfOddLengthLoseNoCharacters() throws IOException
    {
        // Seven chars make 14 bytes. Reads of three bytes end after bytes 3, 9 and so on, in the
        // middle of a character whose other half arrives with the next read.
        String text = "abc\u00e9\u65e5 d";
        // A stream may give fewer bytes than asked for; this one gives at most three a call.
        InputStream bytes = new FilterInputStream(new SAReaderInputStream(new StringReader(text)))
        {
            public int read(byte[] b, int off, int len) throws IOException
            {
                return super.read(b, off, Math.min(len, 3));
            }
        };
        BufferedReader lines = new BufferedReader(new SAUnicodeStreamReader(bytes, text.length() * 2));
        assertEquals(text, lines.readLine());
    }
}
