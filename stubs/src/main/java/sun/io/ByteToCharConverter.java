// Stand-in for the old JDK converter API (package sun.io), gone from today's JDKs: the base of a
// bytes-to-characters converter, with the members the converters of sybase.io.ASA override or call.
package sun.io;

public abstract class ByteToCharConverter
{
	public abstract String getCharacterEncoding();

	public abstract int convert(byte[] input, int in_start, int in_end,
				    char[] output, int out_start, int out_end)
		throws MalformedInputException, UnknownCharacterException,
		       ConversionBufferFullException;

	public abstract int flush(char[] output, int out_start, int out_end)
		throws MalformedInputException, ConversionBufferFullException;

	public abstract void reset();

	public abstract int nextCharIndex();
	public abstract int nextByteIndex();
	public abstract int getBadInputLength();
	public abstract void setSubstitutionMode(boolean doSubstitution);
	public abstract void setSubstitutionChars(char[] c);
}
