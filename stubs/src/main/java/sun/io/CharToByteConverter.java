// Stand-in for the old JDK converter API (package sun.io), gone from today's JDKs: the base of a
// characters-to-bytes converter, with the members the converters of 004_ASA override or call.
package sun.io;

public abstract class CharToByteConverter
{
	protected int charOff;
	protected int byteOff;
	protected int badInputLength;
	protected boolean subMode = true;
	protected byte[] subBytes = { (byte)'?' };

	public abstract String getCharacterEncoding();

	public abstract int convert(char[] input, int in_start, int in_end,
				    byte[] output, int out_start, int out_end)
		throws MalformedInputException, UnknownCharacterException,
		       ConversionBufferFullException;

	public abstract int flush(byte[] output, int out_start, int out_end)
		throws MalformedInputException, ConversionBufferFullException;

	public abstract void reset();

	public abstract int getMaxBytesPerChar();

	public int nextCharIndex() {
		return charOff;
	}
	public int nextByteIndex() {
		return byteOff;
	}
	public int getBadInputLength() {
		return badInputLength;
	}
	public void setSubstitutionMode(boolean doSubstitution) {
		subMode = doSubstitution;
	}
	public void setSubstitutionBytes(byte[] b) {
		subBytes = b;
	}
}
