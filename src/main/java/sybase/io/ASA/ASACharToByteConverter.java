/*
 * Does the same as the byte-to-char wrapper, in the encoding direction. Each char-to-byte
 * conversion, index query, max-bytes query and reset goes to an ASANativeConverter created along
 * with this object. The sun.io substitution setters and the bad-input query throw InternalError.
 */
package sybase.io.ASA;

import sun.io.CharToByteConverter;
import sun.io.ConversionBufferFullException;
import sun.io.MalformedInputException;
import sun.io.UnknownCharacterException;

public
abstract class
ASACharToByteConverter
	extends	CharToByteConverter
{
/*
 * The following is what is required from this class to be able to work with
 * Sun's class library.
 */
	protected transient ASANativeConverter	_converter = new ASANativeConverter();

	public String
	toString
		()
	{
		// The encoding name is appended with no separator, so the string is the prefix followed
		// directly by that name.
		return "sybase.io.CharToByte" + getCharacterEncoding();
	}

	public int getMaxBytesPerChar() {
		return _converter.getMaxBytesPerChar();
	}
	public int nextCharIndex() {
		return _converter.nextCharIndex();
	}
	public int nextByteIndex() {
		return _converter.nextByteIndex();
	}
	public int convert(char[] input, int in_start, int in_end,
			   byte[] output, int out_start, int out_end)
			throws	MalformedInputException,
				UnknownCharacterException,
				ConversionBufferFullException
	{
		// Unlike the byte-to-char wrapper, this class creates its native converter when the field
		// is initialized, so the call works on a freshly built instance.
		return _converter.charToByte
			(input, in_start, in_end,
			 output, out_start, out_end);
	}
	public void reset() {
		_converter.reset();
	}
	public void finalize() {
		_converter = null;
	}

	// Unsupported functions from JDK CharToByteConverter
	public int getBadInputLength() {
		throw new InternalError("Unsupported function.");
	}
	public void setSubstitutionMode(boolean doSubstitution) {
		throw new InternalError("Unsupported function.");
	}
	public void setSubstitutionChars(char subChars[]) {
		throw new InternalError("Unsupported function.");
	}
	public void setSubstitutionBytes(byte subBytes[]) {
		throw new InternalError("Unsupported function.");
	}
	/**
	 * Always reports zero bytes written and leaves the output buffer untouched.
	 */
	public int flush(byte [] output, int out_start, int out_end) {
		return 0;
	}

} // ASACharToByteConverter
