// Stand-in for the old JDK converter API (package sun.io), gone from today's JDKs: the exception
// a converter throws, as the character converters of sybase.io.ASA declare it.
package sun.io;

public class ConversionBufferFullException extends java.io.CharConversionException
{
	public ConversionBufferFullException() {
	}
	public ConversionBufferFullException(String message) {
		super(message);
	}
}
