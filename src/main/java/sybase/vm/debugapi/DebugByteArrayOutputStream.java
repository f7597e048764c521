/*
 * Gives direct access to the stream's bytes and how many have been written.
 */
package sybase.vm.debugapi;

import java.io.ByteArrayOutputStream;

// Overcome protection of buffer
//
public class DebugByteArrayOutputStream extends ByteArrayOutputStream {
	/**
	 * Only this many bytes at the start of GetBuff's array are written data.
	 */
	public int GetCount() { return count; }
	/**
	 * The array may be longer than GetCount, and a later write can replace it with a larger one.
	 */
	public byte[] GetBuff() { return buf; }
}
