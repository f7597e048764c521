/*
 * Declares the native entry points that both converter wrappers forward to. None of these methods
 * has a Java body, so conversion, the position queries, reset and finalization all run in native
 * code.
 */
package sybase.io.ASA;

import sun.io.ConversionBufferFullException;
import sun.io.MalformedInputException;
import sun.io.UnknownCharacterException;

/**
 * Native methods backing the ASA byte/char converters.
 */
public class
ASANativeConverter
	extends	ASANative
{
	/**
	 * Neither wrapper calls this. Its int code page is the only setup parameter declared here.
	 */
	public native void	__init(int codePage) ;
	public native int	getMaxBytesPerChar();
	public native int	nextCharIndex();
	public native int	nextByteIndex();
	public native int	byteToChar
				(byte[] input, int in_start, int in_end,
				char[] output, int out_start, int out_end)
				throws	MalformedInputException,
					UnknownCharacterException,
					ConversionBufferFullException;
	public native int	charToByte
				(char[] input, int in_start, int in_end,
				byte[] output, int out_start, int out_end)
				throws	MalformedInputException,
					UnknownCharacterException,
					ConversionBufferFullException;
	public native void	reset();
	protected native void
	finalize() ;
} // ASANativeConverter
