/*
 * Adapts the legacy sun.io byte-to-char converter API to an ASANativeConverter. Conversion,
 * position queries and reset are forwarded to it unchanged. The substitution setters and the
 * bad-input query throw InternalError, and flush writes nothing.
 */
package sybase.io.ASA;

import sun.io.ByteToCharConverter;
import sun.io.ConversionBufferFullException;
import sun.io.MalformedInputException;
import sun.io.UnknownCharacterException;

public
abstract class
ASAByteToCharConverter
	extends	ByteToCharConverter
{
/*
 * The following is what is required from this class to be able to work with
 * Sun's class library.
 */
	protected transient ASANativeConverter	_converter;

	public String toString() {
		return "sybase.io.ByteToChar" + getCharacterEncoding();
	}
	public int nextCharIndex() {
		return _converter.nextCharIndex();
	}
	public int nextByteIndex() {
		return _converter.nextByteIndex();
	}
	public int convert(byte [] input, int in_start, int in_end,
			   char [] output, int out_start, int out_end)
			throws	MalformedInputException,
				UnknownCharacterException,
				ConversionBufferFullException
	{
		// Returns whatever count byteToChar gives and lets its sun.io exceptions propagate.
		// _converter has no initializer in this class, so it must be assigned before this or any
		// other forwarding call.
		return _converter.byteToChar
			(input, in_start, in_end,
			 output, out_start, out_end);
	}
	public void reset() {
		_converter.reset();
	}
	public void finalize() {
		// Only drops the reference; any native cleanup is left to the native converter's own
		// finalize.
		_converter = null;
	}

	// Unsupported functions from JDK ByteToCharConverter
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
	public int flush(char [] output, int out_start, int out_end) {
		return 0;
	}
} // ASAByteToCharConverter
