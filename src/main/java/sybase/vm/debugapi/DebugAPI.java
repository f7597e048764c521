/*
 * Talks to a remote VM debugger over a byte-level request/reply protocol. Each synchronized query
 * writes a request code and its arguments into outBuffer through outStream. The matching Receive
 * helper then calls TurnAround, which sends the buffer through the IDebugConnection and reads the
 * typed result from the reply. Non-zero ids in replies are wrapped in DebugClass, DebugMethod,
 * DebugFrame, DebugThread or DebugAddress objects that call back into the same instance. Connect
 * or SetConnection must run before any request, and AttachToVM sets the attached flag that gates
 * event polling and the flushing of queued reference frees. I/O failures while writing or reading
 * go to the subclass's FatalError, after which the helpers return 0, false or null.
 */
package sybase.vm.debugapi;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import sybase.asa.procdebug.DebugError;
import sybase.asa.procdebug.Util;

public abstract class DebugAPI implements IDebugConstants {
    /**
     * Set by Connect or SetConnection; every round trip in TurnAround and every VM listing or
     * attach call goes through it.
     */
    private IDebugConnection connection;
    /**
     * True from a successful connection.AttachToVM until DetachFromVM. While false, EventPending
     * returns EV_NONE and FreePendingRefs sends nothing, leaving queued frees in place.
     */
    private boolean attached;
    /**
     * Holds exactly one request at a time; Request(int) resets it before writing a new code.
     */
    private DebugByteArrayOutputStream outBuffer;
    private DataOutputStream outStream;
    /**
     * Replaced on each TurnAround, so it only ever holds the reply to the most recent request.
     */
    private ByteArrayInputStream inBufferStream;
    private DataInputStream inStream;
    /**
     * Integer entries are global ref ids and Long entries are global addresses, both waiting to be
     * freed on the next FreePendingRefs.
     */
    private Vector pendingFrees;
    /**
     * True when the caller is ready for a new event. EventPending clears it once an event is
     * reported, and EventNext sets it again.
     */
    private boolean needNewEvent;
    /**
     * Receives every IOException raised while building a request or reading a reply. If it
     * returns, the Receive helpers fall back to 0, false or null.
     */
    abstract public void FatalError(Throwable error);
    abstract public InputStream OpenSourceFile(String className, String fileName);

    synchronized int
    ClassClassify(int cls)
    {
	// Each query follows this pattern. Request only fills the buffer and nothing is sent until the
	// Receive call runs TurnAround, so a Request with no following Receive never reaches the VM.
	Request(ReqRemoteClassClassify, cls);
	return ReceiveInt();
    }

    synchronized int
    ClassSize(int cls)
    {
        Request(ReqRemoteClassSize, cls);
        return ReceiveInt();
    }

    synchronized DebugField [] 
    ClassFields(int cls)
    {
        Request(ReqRemoteClassFields, cls);
	// The reply is an unsigned 16-bit count followed by that many int ids, so it holds 0 to 65535
	// entries. Each id becomes a DebugField bound to this API.
	int ifields[] = ReceiveIntArray();
	DebugField fields[] = new DebugField [ifields.length];
	for (int i = 0; i < ifields.length; i++)
	    fields[i] = new DebugField(this, ifields[i]);
	return fields;
    }

    synchronized DebugClass
    ClassSuper(int cls)
    {
        Request(ReqRemoteClassSuper, cls);
	int sup =  ReceiveInt();
	// A 0 reply means there is no superclass, and it is returned as null instead of being wrapped.
	if (sup == 0)
	    return null;
	return new DebugClass(this, sup);
    }

    synchronized String
    ClassFile(int cls)
    {
        Request(ReqRemoteClassFile, cls);
        return ReceiveString();
    }

    public synchronized DebugClass
    ClassLoad(String name)
    {
        Request(ReqRemoteClassLoad, name);
	int id = ReceiveInt();
	// A 0 id is returned as null, so callers must check the result before use.
	if (id == 0)
	    return null;
	return new DebugClass(this, id);
    }

    synchronized DebugMethod [] 
    ClassMethods(int cls)
    {
        Request(ReqRemoteClassMethods, cls);
	int imethods[] = ReceiveIntArray();
	DebugMethod methods[] = new DebugMethod [imethods.length];
	for (int i = 0; i < imethods.length; i++)
	    methods[i] = new DebugMethod(this, imethods[i]);
	return methods;
    }

    synchronized String
    ClassName(int cls)
    {
        Request(ReqRemoteClassName, cls);
        return ReceiveString();
    }

    synchronized short [] 
    MethodLines(int method)
    {
        Request(ReqRemoteMethodLines, method);
	// Same framing as the int arrays: an unsigned 16-bit count followed by that many 16-bit
	// values.
	return ReceiveShortArray();
    }

    synchronized DebugClass
    FieldClass(int field)
    {
        Request(ReqRemoteFieldClass, field);
	int cls = ReceiveInt();
	if (cls == 0)
	    return null;
	return new DebugClass(this, cls);
    }
        
    synchronized DebugClass
    FieldDynamicClass(long addr, int field)
    {
        // Uses the (long, int) overload, which writes the 8-byte address and then the 4-byte field
        // id.
        Request(ReqRemoteFieldDynamicClass, addr, field);
	int cls = ReceiveInt();
	if (cls == 0)
	    return null;
	return new DebugClass(this, cls);
    }

    synchronized int
    FieldAttributes(int field)
    {
        Request(ReqRemoteFieldAttributes, field);
        return ReceiveInt();
    }

    synchronized String
    FieldName(int field)
    {
        Request(ReqRemoteFieldName, field);
        return ReceiveString();
    }

    synchronized String
    MethodName(int field)
    {
        Request(ReqRemoteMethodName, field);
        return ReceiveString();
    }

    synchronized DebugLocalScope
    FieldScope(int field)
    {
        Request(ReqRemoteFieldScope, field);
	int packed = ReceiveInt();
        // The scope comes back packed in one int: the high 16 bits are the first value and the low
        // 16 bits the second. For example, 0x00030007 gives (3, 7).
        return new DebugLocalScope((short)(packed >> 16), (short) packed);
    }

    synchronized DebugAddress 
    FieldFieldAddress(int field, long address)
    {
        Request(ReqRemoteFieldAddress, field, address);
	return new DebugAddress(this, ReceiveLong());
    }

    synchronized DebugAddress
    FieldLocalAddress(int field, DebugFrame frame)
    {
        Request(ReqRemoteLocalAddress, field, frame.getID());
	return new DebugAddress(this, ReceiveLong());
    }

    synchronized void
    MethodBreakClear(int field, int pc)
    {
        // The method id and pc go out as two ints. The reply carries no data and only completes
        // the round trip.
        Request(ReqRemoteBreakClear, field, pc);
        ReceiveVoid();
    }

    synchronized void
    MethodBreakSet(int field, int pc)
    {
        Request(ReqRemoteBreakSet, field, pc);
        ReceiveVoid();
    }

    synchronized void
    AddressBreakClear(long addr)
    {
        // The address goes out as 8 bytes. The clear takes no size, unlike AddressBreakSet, which
        // sends address then size.
        Request(ReqRemoteBreakClearWrite, addr);
        ReceiveVoid();
    }

    synchronized void
    AddressBreakSet(long addr, int size)
    {
        Request(ReqRemoteBreakSetWrite, addr, size);
        ReceiveVoid();
    }

    synchronized int
    MethodCode(int field, int pc, byte [] buff, int len)
    {
	return 0;      // not implemented
    }

    synchronized int
    MethodLineNumber(int field)
    {
        Request(ReqRemoteMethodLineNumber, field);
	return ReceiveInt();
    }

    synchronized DebugLocal[]
    MethodLocals(int field)
    {
        Request(ReqRemoteMethodLocals, field);
	int ilocals[] = ReceiveIntArray();
	DebugLocal locals[] = new DebugLocal [ilocals.length];
	for (int i = 0; i < ilocals.length; i++)
	    locals[i] = new DebugLocal(this,ilocals[i]);
	return locals;
    }
        
    synchronized DebugFrame []
    FrameCallStack(int frame)
    {
	Request(ReqRemoteFrameCallerCount, frame);
	int count = ReceiveInt() + 1; // slot 0 is left unfilled
	// For a caller count of 2 the array has length 3: slots 1 and 2 hold frames and slot 0 stays
	// null.
	DebugFrame stack[] = new DebugFrame [ count ];
	for (int i = 1; i < count; i++){
	    // Each ReqRemoteFrameCaller sends the previous reply back, walking the chain one frame at a
	    // time, so slots 1..count-1 are filled in call order.
	    Request(ReqRemoteFrameCaller, frame);
	    frame = ReceiveInt();
	    stack[i] = new DebugFrame(this, frame);
	}
	return stack;
    }

    synchronized DebugClass
    FrameClass(int frame)
    {
	Request(ReqRemoteFrameClass, frame);
	int cls = ReceiveInt();
	if (cls == 0)
	    return null;
	return new DebugClass(this, cls);
    }

    synchronized int
    FrameFlags(int frame)
    {
	Request(ReqRemoteFrameFlags, frame);
	return ReceiveInt();
    }

    synchronized int
    ClassId(int cls)
    {
	Request(ReqRemoteClassId, cls);
	return ReceiveInt();
    }

    synchronized DebugMethod
    FrameMethod(int frame)
    {
        Request(ReqRemoteFrameMethod, frame);
	int meth = ReceiveInt();
	if (meth == 0)
	    return null;
	return new DebugMethod(this, meth);
    }

    synchronized int
    FrameMethodIndex(int frame)
    {
        Request(ReqRemoteFrameMethodIndex, frame);
        return ReceiveInt();
    }

    synchronized short
    FramePC(int frame)
    {
        Request(ReqRemoteFramePC, frame);
        // The int reply is narrowed to short, so values above 32767 wrap. For example, 40000
        // becomes -25536.
        return (short) ReceiveInt();
    }

    synchronized boolean
    AddressGetBoolean(long addr)
    {
        Request(ReqRemoteGetBoolean, addr);
        // The reply is a single byte, and any non-zero value reads as true.
        return ReceiveByte() != 0;
    }
    
    synchronized byte
    AddressGetByte(long addr)
    {
        Request(ReqRemoteGetByte, addr);
        return ReceiveByte();
    }

    synchronized char
    AddressGetChar(long addr)
    {
        Request(ReqRemoteGetChar, addr);
        return ReceiveChar();
    }

    synchronized double 
    AddressGetDouble(long addr)
    {
        Request(ReqRemoteGetDouble, addr);
        return ReceiveDouble();
    }

    synchronized float
    AddressGetFloat(long addr)
    {
        Request(ReqRemoteGetFloat, addr);
	return ReceiveFloat();
    }

    synchronized int
    AddressGetInt(long addr)
    {
        Request(ReqRemoteGetInt, addr);
        return ReceiveInt();
    }

    synchronized long
    AddressGetLong(long addr)
    {
        Request(ReqRemoteGetLong, addr);
        return ReceiveLong();
    }

    synchronized short
    AddressGetShort(long addr)
    {
        Request(ReqRemoteGetShort, addr);
        return ReceiveShort();
    }

    synchronized int 
    AddressGetIdentityHashCode(long addr)
    {
        Request(ReqRemoteGetIdentityHashCode, addr);
        return ReceiveInt();
    }
    
    synchronized String
    AddressGetString(long addr)
    {
        Request(ReqRemoteGetString, addr);
	// ReceiveVoid performs the round trip, and the string is then read from that reply as a 2-byte
	// length followed by modified UTF-8.
	ReceiveVoid();
	try {
	    return inStream.readUTF();
	} catch (IOException x) { FatalError(x); }
	return null;
    }
        
    synchronized int
    AddressGetArraySize(long addr)
    {
        Request(ReqRemoteGetArraySize, addr);
        return ReceiveInt();
    }

    synchronized DebugAddress
    AddressGetArrayElement(long addr, int i)
    {
        Request(ReqRemoteGetArrayElement, addr, i);
	return new DebugAddress(this, ReceiveLong());
    }

    synchronized DebugClass
    AddressGetElementClass(long addr)
    {
        Request(ReqRemoteGetElementClass, addr);
	// Unlike FieldClass or FrameClass, a 0 reply is wrapped as it stands and not mapped to null.
	return new DebugClass(this, ReceiveInt());
    }

    synchronized void
    AddressSetBoolean(long addr, boolean value)
    {
        // The value must be appended after Request and before ReceiveVoid, because the whole
        // buffer (code, address, value) is sent in one round trip.
        Request(ReqRemoteSetBoolean, addr);
        SendBoolean(value);
        ReceiveVoid();
    }

    synchronized void
    AddressSetByte(long addr, byte value)
    {
        Request(ReqRemoteSetByte, addr);
        SendByte(value);
        ReceiveVoid();
    }

    synchronized void
    AddressSetChar(long addr, char value)
    {
        Request(ReqRemoteSetChar, addr);
        SendChar(value);
        ReceiveVoid();
    }

    synchronized void
    AddressSetDouble(long addr, double value)
    {
        Request(ReqRemoteSetDouble, addr);
        SendDouble(value);
        ReceiveVoid();
    }

    synchronized void
    AddressSetFloat(long addr, float value)
    {
        Request(ReqRemoteSetFloat, addr);
        SendFloat(value);
        ReceiveVoid();
    }

    synchronized void
    AddressSetInt(long addr, int value)
    {
        Request(ReqRemoteSetInt, addr);
        SendInt(value);
        ReceiveVoid();
    }
    
    synchronized void
    AddressSetLong(long addr, long value)
    {
        Request(ReqRemoteSetLong, addr);
        SendLong(value);
        ReceiveVoid();
    }

    synchronized void
    AddressSetShort(long addr, short value)
    {
        Request(ReqRemoteSetShort, addr);
        SendShort(value);
        ReceiveVoid();
    }

    synchronized void
    AddressSetString(long addr, String value)
    {
        Request(ReqRemoteSetString, addr);
        // writeUTF needs the encoded string to fit in 65535 bytes. A longer value raises an
        // IOException that goes to FatalError.
        SendString(value);
        ReceiveVoid();
    }

    synchronized DebugFrame
    ThreadFrame(int thread)
    {
        Request(ReqRemoteThreadFrame, thread);
	int frame = ReceiveInt();
	// A 0 reply means the thread has no frame to show (it runs).
	if (frame == 0)
	    return null;
	return new DebugFrame(this, frame);
    }

    synchronized String
    ThreadName(int thread)
    {
        Request(ReqRemoteThreadName, thread);
        return ReceiveString();
    }

    synchronized void 
    ThreadResume(int thread)
    {
        Request(ReqRemoteThreadResume, thread);
        ReceiveVoid();
    }

    synchronized void 
    ThreadSet(int thread)
    {
        Request(ReqRemoteThreadSet, thread);
        ReceiveVoid();
    }

    synchronized void 
    ThreadStop(int thread)
    {
        Request(ReqRemoteThreadStop, thread);
        ReceiveVoid();
    }

    synchronized void 
    ThreadSuspend(int thread)
    {
        Request(ReqRemoteThreadSuspend, thread);
        ReceiveVoid();
    }

    synchronized boolean 
    ThreadSuspended(int thread)
    {
        Request(ReqRemoteThreadSuspended, thread);
        return ReceiveBoolean();
    }

    synchronized void 
    ThreadTrace(int thread, boolean source, byte traceType)
    {
        // Request layout: code byte, 4-byte thread id, 1-byte source flag, 1-byte trace type.
        Request(ReqRemoteThreadTrace, thread);
        SendBoolean(source);
	SendByte(traceType);
	ReceiveVoid();
    }
    
    //
    // Global references for objects with identity
    //

    synchronized long 
    AddrNewGlobal(long addr)
    {
	// Queued frees go out first. Each is its own round trip that resets outBuffer, so running them
	// after Request(ReqRemoteAddrNewGlobal) would wipe this request.
	FreePendingRefs();
        Request(ReqRemoteAddrNewGlobal, addr);
        return ReceiveLong();
    }

    void
    AddrFreeGlobal(long addr)
    {
	// Only queues the free, with no round trip. This is reached from DebugAddress.finalize on the
	// finalizer thread, and the Vector's own locking covers the queue. A Long marks an address
	// reference, sent later as ReqRemoteAddrFreeGlobal.
	pendingFrees.addElement(new Long(addr));
    }

    synchronized void
    FreePendingRefs()
    {
	// When detached, the queue is left untouched and is flushed after a later attach.
	if (!attached) return;
	Vector frees;
	synchronized (pendingFrees) {
	    // Copying and clearing under the Vector's lock means a free queued concurrently lands
	    // either in this snapshot or in the queue for the next flush, so none is lost.
	    frees = (Vector) pendingFrees.clone();
	    pendingFrees.removeAllElements();
	}
	Enumeration e = frees.elements();
	while (e.hasMoreElements()) {
	    Object o = e.nextElement();
	    // Integer entries come from GlobalFree (ReqRemoteRefGlobalFree) and Long entries from
	    // AddrFreeGlobal (ReqRemoteAddrFreeGlobal). Anything else is dropped.
	    if (o instanceof Integer) {
		Request(ReqRemoteRefGlobalFree, ((Integer) o).intValue());
		ReceiveVoid();
	    } else if (o instanceof Long) {
		Request(ReqRemoteAddrFreeGlobal, ((Long) o).longValue());
		ReceiveVoid();
	    }
	}
    }

    // JNI calls

    public synchronized DebugClass
    JNIClass(int h)
    {
	// A 0 id is mapped to null, as in ClassLoad.
	Request(ReqRemoteJNIClass, h);
	int id = ReceiveInt();
	if (id == 0)
	    return null;
	return new DebugClass(this,id);
    }

    public synchronized DebugAddress
    JNIAddress(int h)
    {
	Request(ReqRemoteJNIAddress, h);
	return new DebugAddress(this, ReceiveLong());
    }
    
    //
    // Private methods
    //

    // The following are private methods used to send VM Requests 
    // and  to Receive VM responses.  Requests methods are overloaded so 
    // that each method sends the correct parameter type to the VM to 
    // mirror the VM directive.

    //
    // Requests
    //

    // Starts a new request: clears the buffer and writes the request code.
    private void
    Request(int req)
    {
	// Discards whatever the previous request wrote, so the buffer always starts with this
	// request's code.
	outBuffer.reset();
	try {
	    // writeByte keeps only the low 8 bits of req, so request codes travel as one byte.
	    outStream.writeByte(req);
	} catch (IOException x) { FatalError(x); }
    }

    private void 
    Request(int req, int p)
    {
	// The overloads write the code byte and then each argument big-endian in parameter order.
	Request(req);
	SendInt(p);
    }

    private void
    Request(int req, long p)
    {
	Request(req);
	SendLong(p);
    }
    
    private void
    Request(int req, boolean p)
    {
	Request(req);
	SendBoolean(p);
    }
    
    private void
    Request(int req, String p)
    {
	Request(req);
	SendString(p);
    }

    private void 
    Request(int req, int p1, int p2)
    {
	Request(req, p1);
	SendInt(p2);
    }

    private void
    Request(int req, int p1, long p2)
    {
	Request(req, p1);
	SendLong(p2);
    }

    private void
    Request(int req, long p1, int p2)
    {
	// For example, Request(code, addr, size) produces 1 + 8 + 4 = 13 bytes.
	Request(req, p1);
	SendInt(p2);
    }

    //
    // Send calls
    //

    private void SendBoolean(boolean z)
    {
        try {
            // Booleans travel as a single byte, 1 or 0, matching how ReceiveBoolean reads them.
            outStream.writeByte(z ? 1 : 0);
        } catch (IOException x) { FatalError(x); }
    }

    private void SendByte(byte value)
    {
        try {
            outStream.writeByte(value);
        } catch (IOException x) { FatalError(x); }
    }

    private void SendChar(char value)
    {
        try {
            // writeChar sends the char as 2 bytes, high byte first.
            outStream.writeChar(value);
        } catch (IOException x) { FatalError(x); }
    }

    private void SendDouble(double value)
    {
        try {
            outStream.writeDouble(value);
        } catch (IOException x) { FatalError(x); }
    }

    private void SendFloat(float value)
    {
        try {
            outStream.writeFloat(value);
        } catch (IOException x) { FatalError(x); }
    }

    private void SendShort(short value)
    {
        try {
            outStream.writeShort(value);
        } catch (IOException x) { FatalError(x); }
    }

    private void
    SendInt(int i)
    {
	try {
	    outStream.writeInt(i);
	} catch (IOException x) { FatalError(x); }
    }

    private void
    SendLong(long l)
    {
	try {
	    outStream.writeLong(l);
	} catch (IOException x) { FatalError(x); }

    }

    private void
    SendString(String s)
    {
	try {
	    // writeUTF writes a 2-byte length and then the modified UTF-8 bytes.
	    outStream.writeUTF(s);
	} catch (IOException x) { FatalError(x); }
    }

    //
    // Receive Calls
    //

    private void
    TurnAround()
    {
	// Sends the buffered request with its byte count through the connection and gets the reply
	// bytes back. Every Receive helper starts here, which is why a query costs exactly one round
	// trip.
	byte inBuffer[] = connection.Command(outBuffer.GetBuff(),
					     outBuffer.GetCount());
	// A fresh stream over the new reply makes each Receive read from its first byte.
	inBufferStream = new ByteArrayInputStream(inBuffer);
	inStream = new DataInputStream(inBufferStream);
    }

    private void ReceiveVoid()
    {
	TurnAround();
    }


    private int
    ReceiveInt()
    {
	TurnAround();
	try {
	    return inStream.readInt();
	} catch (IOException x) { FatalError(x); }
        // Only reached after FatalError returns.
        return 0;
    }
    
    private long
    ReceiveLong()
    {
	TurnAround();
	try {
	    return inStream.readLong();
	} catch (IOException x) { FatalError(x); }
        return 0;
    }

    private int []
    ReceiveIntArray()
    {
	TurnAround();
	try {
	    // A count of 0 yields an empty array rather than null; null only comes after FatalError.
	    int len = inStream.readUnsignedShort(), rc[] = new int [len];
	    for (int i = 0; i < len; i++)
		rc[i] = inStream.readInt();
	    return rc;
	} catch (IOException x) { FatalError(x); }
	return null;
    }

    private short []
    ReceiveShortArray()
    {
	TurnAround();
	try {
	    int len = inStream.readUnsignedShort();
	    short rc[] = new short [len];
	    for (int i = 0; i < len; i++)
		rc[i] = inStream.readShort();
	    return rc;
	} catch (IOException x) { FatalError(x); }
	return null;
    }
    
    private String
    ReceiveString()
    {
	TurnAround();
	try {
	    return inStream.readUTF();
	} catch (IOException x) { FatalError(x); }
	return null;
    }
    
    private boolean 
    ReceiveBoolean()
    {
	TurnAround();
	try {
        // Any non-zero byte reads as true.
        return inStream.readByte() != 0;
	} catch (IOException x) { FatalError(x); }
	return false;
    }

    private byte 
    ReceiveByte()
    {
	TurnAround();
	try {
        return inStream.readByte();
	} catch (IOException x) { FatalError(x); }
	return 0;
    }

    private char 
    ReceiveChar()
    {
	TurnAround();
	try {
        return inStream.readChar();
	} catch (IOException x) { FatalError(x); }
	return 0;
    }

    private double 
    ReceiveDouble()
    {
	TurnAround();
	try {
        return inStream.readDouble();
	} catch (IOException x) { FatalError(x); }
	return 0;
    }

    private float 
    ReceiveFloat()
    {
	TurnAround();
	try {
        return inStream.readFloat();
	} catch (IOException x) { FatalError(x); }
	return 0;
    }

    private short 
    ReceiveShort()
    {
	TurnAround();
	try {
        return inStream.readShort();
	} catch (IOException x) { FatalError(x); }
	return 0;
    }

    synchronized int 
    GlobalRef(int id)
    {
	// Flushed before Request(ReqRemoteRefNewGlobal) for the same reason as in AddrNewGlobal.
	FreePendingRefs();
        Request(ReqRemoteRefNewGlobal, id);
        return ReceiveInt();
    }

    void
    GlobalFree(int id)
    {
	// Queued like AddrFreeGlobal; an Integer marks a global ref id, sent later as
	// ReqRemoteRefGlobalFree.
	pendingFrees.addElement(new Integer(id));
    }

    public static boolean
    Init()
    {
	// Always returns true and does nothing.
	return true;
    }

    public synchronized int[]
    GetExistingVMs()
    {
	return connection.GetExistingVMs();
    }

    public synchronized void
    FreeExistingVMs()
    {
	connection.FreeExistingVMs();
    }

    public synchronized int
    WaitForDebuggableVM()
    {
	return connection.WaitForDebuggableVM();
    }

    public synchronized String
    GetVMName(int vm)
    {
	return connection.GetVMName(vm);
    }

    public synchronized void
    ReleaseVM(int vm)
    {
	connection.ReleaseVM(vm);
    }

    public synchronized boolean
    AttachToVM(int vm)
    {
	// Only after the connection attaches is the protocol-level connect request sent. attached is
	// set before that request and stays set whatever the boolean reply is.
	if (connection.AttachToVM(vm)) {
	    // This lets the first EventPending after attaching query the VM.
	    needNewEvent = true;
	    attached = true;
	    Request(ReqRemoteDebuggerConnect);
	    return ReceiveBoolean();
	}
	return false;
    }

    public synchronized void
    DetachFromVM(int vm)
    {
	// The disconnect request goes out first, while the connection is still attached to the VM, and
	// only then is the connection detached.
	Request(ReqRemoteDebuggerDisconnect);
	ReceiveVoid();
	attached = false;
	connection.DetachFromVM(vm);
    }

    private synchronized void
    initConnection()
    {
      	// New buffers and an empty free queue, so any frees queued for an earlier connection are
      	// dropped.
      	outBuffer = new DebugByteArrayOutputStream();
        outStream = new DataOutputStream(outBuffer);
        pendingFrees = new Vector();
    }

    public synchronized void
    Connect(String connectClass, Object parm) throws DebugError
    {
	initConnection();

	try {
	    // The named class needs a public no-argument constructor and must implement
	    // IDebugConnection.
	    Class t = Class.forName(connectClass);
	    if (t == null) 
		throw new DebugError(Util.Subst1(Util.rs("ErrorClassNotFound"),
						 connectClass));
	    connection = (IDebugConnection) t.newInstance();
	} catch (Exception e) {
	    throw new DebugError(e.toString());
	}
	// Init runs before Connect(parm).
	connection.Init();
	connection.Connect(parm);
    }

    public synchronized void
    SetConnection(Object conn)
    {
	initConnection();
	// Unlike Connect, the caller's object is used as it stands, with no Init or Connect call.
	connection = (IDebugConnection) conn;
    }

    public synchronized void
    Disconnect()
    {
	// Does nothing if no connection was ever set.
	if (connection != null)
	    connection.Disconnect();
    }

    public synchronized DebugThread
    ThreadCurrent()
    {
	Request(ReqRemoteThreadCurrent);
	int thread = ReceiveInt();
	// A 0 reply means no current thread and is returned as null.
	if (thread == 0)
	    return null;
	return new DebugThread(this, thread);
    }

    public synchronized DebugThread[]
    Threads()
    {
	Request(ReqRemoteThreadCount);
	int count = ReceiveInt();
	// The array length comes from the count reply. If the chain yields fewer threads, the
	// remaining slots still get DebugThread objects for whatever ids come back.
	DebugThread threads[] = new DebugThread [count];
	// Thread ids form a chain: ReqRemoteThreadNext with 0 gives the first thread, then each reply is
	// sent back to get the next.
	int thread = 0;
	for (int i = 0; i < count; i++) {
	    Request(ReqRemoteThreadNext, thread);
	    thread = ReceiveInt();
	    threads[i] = new DebugThread(this, thread);
	}
	return threads;
    }

    public synchronized void
    Interrupt(boolean on)
    {
        // The flag goes out as one byte.
        Request(ReqRemoteInterrupt, on);
	ReceiveVoid();
    }

    public synchronized DebugClass
    EventClass()
    {
        Request(ReqRemoteEventGet);
        return new DebugClass(this, ReceiveInt());
    }

    public synchronized int
    EventPending(boolean wait)
    {
	// No round trip is made when detached, or when an event was already reported and EventNext or
	// EventRemove has not yet been called. For example: attach, then EventPending gets event E and
	// clears the flag, so later calls return EV_NONE until EventNext.
	if (!attached)
	    return EV_NONE;
	if (!needNewEvent)
	    return EV_NONE;
        // The wait flag goes out as one byte. The reply is the event code, and only a code other
        // than EV_NONE marks the event as taken.
        Request(ReqRemoteEventPending, wait);
	int event = ReceiveInt();
	if (event != EV_NONE)
	    needNewEvent = false;
	return event;
    }

    public synchronized void
    EventNext()
    {
	needNewEvent = true;
    }

    public synchronized void
    EventRemove()
    {
	// The flag is re-armed first so the next EventPending queries the VM after this event is
	// removed.
	EventNext();
        Request(ReqRemoteEventRemove);
        ReceiveVoid();
    }

    public synchronized void
    EventReportCatch(boolean on)
    {
        Request(ReqRemoteEventReportCatch, on);
        ReceiveVoid();
    }
}
