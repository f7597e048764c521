// Stand-in for the old JDK converter API (package sun.io), gone from today's JDKs: the exception
// a converter throws, as the character converters of sybase.io.ASA declare it.
package sun.io;

public class MalformedInputException extends java.io.CharConversionException
{
	public MalformedInputException() {
	}
	public MalformedInputException(String message) {
		super(message);
	}
}
