// Stand-in for the server's Java VM debug agent: the debug server on local port 3563 that the
// debugger's TCPConnection talks to (its requests 1 and 3-10), answering the VM requests of
// sybase.vm.debugapi.DebugAPI that request 10 carries. It hands every request on to the JDK's own
// debugger interface (JDI), attached to the Java VM of the stand-in database server, where the
// server's Java methods run; that VM is started with the JDK's debug agent (-agentlib:jdwp).
// Classes, methods, fields, locals, frames and threads are named by int ids, values by long
// "addresses" (a static field, a field of an object, an array element, a local of a frame).
// A stop suspends only the thread that stops.
// Start: java --add-opens jdk.jdi/com.sun.tools.jdi=ALL-UNNAMED -Dstandin.jdwp=HOST:PORT
//        -cp "target/classes:target/lib/*" standin.JavaDebugAgent
// Settings (system properties): standin.jdwp, the address of the debugged VM's JDWP agent (no
// default); standin.agent.port, default 3563. The --add-opens lets the agent read a local
// variable's code range, which JDI keeps but does not publish.
package standin;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.Bootstrap;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventSet;
import com.sun.jdi.event.ExceptionEvent;
import com.sun.jdi.event.MethodEntryEvent;
import com.sun.jdi.event.ModificationWatchpointEvent;
import com.sun.jdi.event.StepEvent;
import com.sun.jdi.event.VMDeathEvent;
import com.sun.jdi.event.VMDisconnectEvent;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.ExceptionRequest;
import com.sun.jdi.request.MethodEntryRequest;
import com.sun.jdi.request.ModificationWatchpointRequest;
import com.sun.jdi.request.StepRequest;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import static sybase.vm.debugapi.IDebugConstants.*;
import static sybase.vm.debugapi.IDebugTCPConnectionConstants.*;

/**
 * Serves one debugger at a time over loopback, attaching to the debugged VM through JDI's socket
 * connector the first time a VM is asked for, then reading its event sets on a daemon thread. That
 * thread turns each set into at most one queued event, a breakpoint outranking the others, and
 * resumes the set at once while no debugger is connected. Requests run on the socket thread and
 * map 1-based ids and addresses back to JDI objects through lists that only grow, 0 meaning none.
 * The debugger must connect before events queue, then polls for a pending event, inspects it, and
 * removes it, which resumes the stopped thread.
 */
public class JavaDebugAgent
{
  // The one VM this agent offers (TCPConnection's VM list).
  private static final int VM_ID = 1;

  // Packages left out when an interrupt waits for the next method called: the JDK's own.
  private static final String[] JDK_PACKAGES = { "java.*", "javax.*", "jdk.*", "sun.*", "com.sun.*" };

  private final String _jdwpHost;
  private final String _jdwpPort;
  private final int _port;
  private ServerSocket _listener;

  private VirtualMachine _vm;
  private boolean _attached;

  // ids: classes (types), methods, fields, locals, threads and frames share one numbering
  private final Map<Object, Integer> _ids = new HashMap<>();
  private final List<Object> _objects = new ArrayList<>();
  // addresses: places that hold a value
  private final Map<Object, Long> _addrIds = new HashMap<>();
  private final List<Object> _addrs = new ArrayList<>();

  // events, the first one is the pending one
  private final LinkedList<Pending> _events = new LinkedList<>();
  private final Set<ReferenceType> _reported = new HashSet<>();
  private final Map<String, BreakpointRequest> _breaks = new HashMap<>();
  private final Map<Long, ModificationWatchpointRequest> _watches = new HashMap<>();
  private ClassPrepareRequest _prepareRequest;
  private ExceptionRequest _uncaughtRequest;
  private ExceptionRequest _caughtRequest;
  private MethodEntryRequest _interruptRequest;
  private ThreadReference _currThread;
  private List<ThreadReference> _threadList = new ArrayList<>();

  // Places of values: a static field, a field of an object, an array element, a local of a
  // frame (frame id), a value held as it is.
  private record StaticPlace(ReferenceType type, Field field) {}
  private record FieldPlace(ObjectReference object, Field field) {}
  private record ElementPlace(ArrayReference array, int index) {}
  private record LocalPlace(int frame, LocalVariable local) {}
  private record ThisPlace(int frame) {}
  private record ValuePlace(Value value) {}
  // a frame: the thread and the depth from its top
  private record Frame(ThreadReference thread, int depth) {}
  // a local of a method; "this" of an instance method, which JDI keeps apart from the locals
  private record Local(Method method, LocalVariable local) {}
  private record This(Method method) {}

  private static class Pending
  {
    int kind;
    ReferenceType type;
    ThreadReference thread;
    EventSet set;

    Pending(int kind, ReferenceType type, ThreadReference thread, EventSet set)
    {
      this.kind = kind;
      this.type = type;
      this.thread = thread;
      this.set = set;
    }
  }

  public JavaDebugAgent(String jdwp, int port)
  {
    int colon = jdwp.lastIndexOf(':');
    _jdwpHost = colon <= 0 ? "localhost" : jdwp.substring(0, colon);
    _jdwpPort = jdwp.substring(colon + 1);
    _port = port;
  }

  public static void main(String[] args) throws Exception
  {
    String jdwp = System.getProperty("standin.jdwp");
    if (jdwp == null) {
      System.err.println("Set -Dstandin.jdwp=HOST:PORT, the JDWP address of the server's Java VM");
      System.exit(1);
    }
    JavaDebugAgent agent = new JavaDebugAgent(jdwp, Integer.getInteger("standin.agent.port", 3563));
    agent.open();
    System.out.println("Java VM debug agent on port " + agent._port + " for the VM at " + jdwp);
    agent.serve();
  }

  // Listens on this machine's loopback address.
  public void open() throws IOException
  {
    _listener = new ServerSocket(_port, 5, InetAddress.getLoopbackAddress());
  }

  public void close() throws IOException
  {
    _listener.close();
  }

  // Serves one debugger at a time until the listener is closed.
  public void serve()
  {
    while (!_listener.isClosed()) {
      try (Socket socket = _listener.accept()) {
        socket.setTcpNoDelay(true);
        session(new DataInputStream(socket.getInputStream()),
          new DataOutputStream(new java.io.BufferedOutputStream(socket.getOutputStream())));
      } catch (IOException x) {
        // the debugger went away, or the listener was closed
      }
      detach();
    }
  }

  // TCPConnection's framing: an op byte, an int length and the payload.
  private void session(DataInputStream in, DataOutputStream out) throws IOException
  {
    for (;;) {
      int op;
      try {
        op = in.readUnsignedByte();
      } catch (EOFException x) {
        return;
      }
      byte[] payload = new byte[in.readInt()];
      in.readFully(payload);
      DataInputStream args = new DataInputStream(new ByteArrayInputStream(payload));
      switch (op) {
        case ReqTCPDisconnect:
          return;
        case ReqTCPGetExistingVMs: {
          boolean have = connectVM();
          out.writeInt(have ? 4 : 0);
          if (have)
            out.writeInt(VM_ID);
          break;
        }
        case ReqTCPFreeExistingVMs:
        case ReqTCPReleaseVM: // it runs on as it is
          break;
        case ReqTCPWaitForDebuggableVM:
          out.writeInt(4);
          out.writeInt(connectVM() ? VM_ID : 0);
          break;
        case ReqTCPGetVMName: {
          String name = args.readInt() == VM_ID && connectVM()
            ? _vm.name() + " " + _vm.version() + " at " + _jdwpHost + ":" + _jdwpPort : "";
          out.writeInt(name.length());
          out.writeBytes(name);
          break;
        }
        case ReqTCPAttachToVM:
          out.writeInt(1);
          out.writeByte(args.readInt() == VM_ID && connectVM() ? 1 : 0);
          break;
        case ReqTCPDetachFromVM:
          detach();
          break;
        case ReqTCPCommand: { // one VM request
          byte[] reply;
          try {
            reply = request(args);
          } catch (Exception x) {
            // the VM could not answer (it runs on, it went away): an empty reply
            reply = new byte[0];
          }
          out.writeInt(reply.length);
          out.write(reply);
          break;
        }
        default:
          break;
      }
      out.flush();
    }
  }

  private boolean connectVM()
  {
    if (_vm != null)
      return true;
    try {
      AttachingConnector connector = null;
      for (AttachingConnector c : Bootstrap.virtualMachineManager().attachingConnectors())
        if (c.name().equals("com.sun.jdi.SocketAttach"))
          connector = c;
      Map<String, Connector.Argument> arguments = connector.defaultArguments();
      arguments.get("hostname").setValue(_jdwpHost);
      arguments.get("port").setValue(_jdwpPort);
      _vm = connector.attach(arguments);
      Thread reader = new Thread(() -> readEvents(_vm), "JDI events");
      reader.setDaemon(true);
      reader.start();
      return true;
    } catch (Exception x) {
      System.err.println("No Java VM at " + _jdwpHost + ":" + _jdwpPort + ": " + x);
      return false;
    }
  }

  //////////////////////////////////////////////////
  // Events
  //////////////////////////////////////////////////

  private void readEvents(VirtualMachine vm)
  {
    try {
      for (;;) {
        EventSet set = vm.eventQueue().remove();
        Pending pending = null;
        for (Event e : set) {
          Pending p = null;
          if (e instanceof ClassPrepareEvent)
            p = new Pending(EV_CLASS_LOAD, ((ClassPrepareEvent) e).referenceType(), null, null);
          else if (e instanceof BreakpointEvent)
            p = new Pending(EV_BREAKPOINT, null, ((BreakpointEvent) e).thread(), set);
          else if (e instanceof StepEvent)
            p = new Pending(EV_TRACE, null, ((StepEvent) e).thread(), set);
          else if (e instanceof ExceptionEvent) {
            ExceptionEvent x = (ExceptionEvent) e;
            p = new Pending(x.catchLocation() == null ? EV_EXCEPTION : EV_CATCH,
              x.exception().referenceType(), x.thread(), set);
          } else if (e instanceof ModificationWatchpointEvent)
            p = new Pending(EV_BREAK_WRITE, null, ((ModificationWatchpointEvent) e).thread(), set);
          else if (e instanceof MethodEntryEvent) {
            e.request().disable();
            p = new Pending(EV_INTERRUPT, null, ((MethodEntryEvent) e).thread(), set);
          } else if (e instanceof VMDeathEvent || e instanceof VMDisconnectEvent)
            p = new Pending(EV_TERMINATE, null, null, null);
          // a step ends with any stop of its thread; a breakpoint outranks the step
          if (p != null && p.thread != null)
            deleteSteps(p.thread);
          if (p != null && (pending == null || p.kind == EV_BREAKPOINT))
            pending = p;
          if (e instanceof VMDisconnectEvent) {
            post(pending);
            return;
          }
        }
        if (pending != null)
          post(pending);
        else
          set.resume();
      }
    } catch (Exception x) {
      post(new Pending(EV_TERMINATE, null, null, null));
    }
  }

  private synchronized void post(Pending p)
  {
    if (p.kind == EV_CLASS_LOAD) {
      if (!_reported.add(p.type))
        return;
    } else if (p.kind == EV_TERMINATE) {
      _vm = null;
    }
    if (!_attached) {
      if (p.set != null)
        p.set.resume();
      return;
    }
    _events.addLast(p);
    notifyAll();
  }

  private synchronized void deleteSteps(ThreadReference thread)
  {
    if (_vm == null)
      return;
    EventRequestManager erm = _vm.eventRequestManager();
    for (StepRequest s : new ArrayList<>(erm.stepRequests()))
      if (s.thread().equals(thread))
        erm.deleteEventRequest(s);
  }

  // Connect (ReqRemoteDebuggerConnect): the classes already loaded become class-load events, later loads
  // follow as they come.
  private synchronized void attach()
  {
    detach();
    _attached = true;
    EventRequestManager erm = _vm.eventRequestManager();
    _prepareRequest = erm.createClassPrepareRequest();
    _prepareRequest.setSuspendPolicy(EventRequest.SUSPEND_NONE);
    _prepareRequest.enable();
    _uncaughtRequest = erm.createExceptionRequest(null, false, true);
    _uncaughtRequest.setSuspendPolicy(EventRequest.SUSPEND_EVENT_THREAD);
    _uncaughtRequest.enable();
    _caughtRequest = erm.createExceptionRequest(null, true, false);
    _caughtRequest.setSuspendPolicy(EventRequest.SUSPEND_EVENT_THREAD);
    _interruptRequest = erm.createMethodEntryRequest();
    for (String p : JDK_PACKAGES)
      _interruptRequest.addClassExclusionFilter(p);
    _interruptRequest.setSuspendPolicy(EventRequest.SUSPEND_EVENT_THREAD);
    // array classes are made, not loaded: they have no class-load events
    for (ReferenceType t : _vm.allClasses())
      if (t.isPrepared() && !(t instanceof ArrayType))
        post(new Pending(EV_CLASS_LOAD, t, null, null));
  }

  // Disconnect, detach: no more requests, every stopped thread runs on.
  private synchronized void detach()
  {
    _attached = false;
    for (Pending p : _events)
      if (p.set != null)
        p.set.resume();
    _events.clear();
    _reported.clear();
    _breaks.clear();
    _watches.clear();
    _currThread = null;
    try {
      if (_vm != null)
        _vm.eventRequestManager().deleteAllBreakpoints();
      if (_vm != null)
        for (EventRequest r : new ArrayList<EventRequest>(requests()))
          _vm.eventRequestManager().deleteEventRequest(r);
    } catch (Exception x) {
      // the VM went away
    }
    _prepareRequest = null;
    _uncaughtRequest = null;
    _caughtRequest = null;
    _interruptRequest = null;
  }

  private List<EventRequest> requests()
  {
    EventRequestManager erm = _vm.eventRequestManager();
    List<EventRequest> all = new ArrayList<>();
    all.addAll(erm.classPrepareRequests());
    all.addAll(erm.exceptionRequests());
    all.addAll(erm.methodEntryRequests());
    all.addAll(erm.stepRequests());
    all.addAll(erm.modificationWatchpointRequests());
    return all;
  }

  private synchronized int pendingEvent(boolean wait) throws InterruptedException
  {
    while (wait && _events.isEmpty())
      wait();
    return _events.isEmpty() ? 0 : _events.getFirst().kind;
  }

  private synchronized void removeEvent()
  {
    if (_events.isEmpty())
      return;
    Pending p = _events.removeFirst();
    if (p.thread != null && p.thread.equals(_currThread))
      _currThread = null;
    if (p.set != null)
      p.set.resume();
  }

  //////////////////////////////////////////////////
  // Ids
  //////////////////////////////////////////////////

  private synchronized int id(Object o)
  {
    if (o == null)
      return 0;
    Integer id = _ids.get(o);
    if (id == null) {
      _objects.add(o);
      id = _objects.size();
      _ids.put(o, id);
    }
    return id;
  }

  private synchronized Object object(int id)
  {
    return id <= 0 || id > _objects.size() ? null : _objects.get(id - 1);
  }

  private synchronized long addr(Object place)
  {
    if (place == null)
      return 0;
    Long id = _addrIds.get(place);
    if (id == null) {
      _addrs.add(place);
      id = (long) _addrs.size();
      _addrIds.put(place, id);
    }
    return id;
  }

  private synchronized Object place(long id)
  {
    return id <= 0 || id > _addrs.size() ? null : _addrs.get((int) id - 1);
  }

  private Type type(int id)
  {
    return (Type) object(id);
  }

  private StackFrame frame(int id) throws Exception
  {
    Frame f = (Frame) object(id);
    return f.thread().frame(f.depth());
  }

  // The type named by a declared type's name, loaded or not.
  private Type typeNamed(String name)
  {
    for (ReferenceType t : _vm.classesByName(name))
      return t;
    return null;
  }

  private Type declaredType(Object member)
  {
    try {
      if (member instanceof Field)
        return ((Field) member).type();
      if (member instanceof This)
        return ((This) member).method().declaringType();
      return ((Local) member).local().type();
    } catch (ClassNotLoadedException x) {
      return typeNamed(member instanceof Field ? ((Field) member).typeName()
        : ((Local) member).local().typeName());
    }
  }

  //////////////////////////////////////////////////
  // Values at addresses
  //////////////////////////////////////////////////

  private Value read(long addr) throws Exception
  {
    Object p = place(addr);
    if (p instanceof StaticPlace)
      return ((StaticPlace) p).type().getValue(((StaticPlace) p).field());
    if (p instanceof FieldPlace)
      return ((FieldPlace) p).object().getValue(((FieldPlace) p).field());
    if (p instanceof ElementPlace)
      return ((ElementPlace) p).array().getValue(((ElementPlace) p).index());
    if (p instanceof LocalPlace)
      return frame(((LocalPlace) p).frame()).getValue(((LocalPlace) p).local());
    if (p instanceof ThisPlace)
      return frame(((ThisPlace) p).frame()).thisObject();
    if (p instanceof ValuePlace)
      return ((ValuePlace) p).value();
    return null;
  }

  private void write(long addr, Value v) throws Exception
  {
    Object p = place(addr);
    if (p instanceof StaticPlace)
      ((ClassType) ((StaticPlace) p).type()).setValue(((StaticPlace) p).field(), v);
    else if (p instanceof FieldPlace)
      ((FieldPlace) p).object().setValue(((FieldPlace) p).field(), v);
    else if (p instanceof ElementPlace)
      ((ElementPlace) p).array().setValue(((ElementPlace) p).index(), v);
    else if (p instanceof LocalPlace)
      frame(((LocalPlace) p).frame()).setValue(((LocalPlace) p).local(), v);
  }

  private PrimitiveValue primitive(long addr) throws Exception
  {
    return (PrimitiveValue) read(addr);
  }

  // TC_* of DebugAPI.ClassClassify
  private static int classify(Type t)
  {
    if (t instanceof PrimitiveType) {
      switch (t.name()) {
        case "boolean": return TC_BOOLEAN;
        case "byte": return TC_BYTE;
        case "char": return TC_CHAR;
        case "short": return TC_SHORT;
        case "int": return TC_INT;
        case "long": return TC_LONG;
        case "float": return TC_FLOAT;
        case "double": return TC_DOUBLE;
        default: return TC_VOID;
      }
    }
    if (t instanceof ArrayType)
      return TC_ARRAY;
    if (t != null && t.name().equals("java.lang.String"))
      return TC_STRING;
    return t == null ? TC_ERROR : TC_CLASS;
  }

  // The bytes a value of the type takes; a reference takes 4.
  private static int size(Type t)
  {
    switch (classify(t)) {
      case TC_BOOLEAN: case TC_BYTE: return 1;
      case TC_CHAR: case TC_SHORT: return 2;
      case TC_LONG: case TC_DOUBLE: return 8;
      case TC_ERROR: case TC_VOID: return 0;
      default: return 4;
    }
  }

  // A local's range of code indexes, kept by JDI's own mirror of the method's variable table.
  private static int scope(Local l, Method m)
  {
    try {
      java.lang.reflect.Field start = l.local().getClass().getDeclaredField("scopeStart");
      java.lang.reflect.Field end = l.local().getClass().getDeclaredField("scopeEnd");
      start.setAccessible(true);
      end.setAccessible(true);
      int s = (int) ((Location) start.get(l.local())).codeIndex();
      int e = (int) ((Location) end.get(l.local())).codeIndex();
      return (s << 16) | ((e - s + 1) & 0xffff);
    } catch (ReflectiveOperationException | RuntimeException x) {
      // without access: the whole method
      return m.bytecodes().length & 0xffff;
    }
  }

  //////////////////////////////////////////////////
  // VM requests (DebugAPI)
  //////////////////////////////////////////////////

  private byte[] request(DataInputStream in) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    int op = in.readUnsignedByte();
    switch (op) {
      case ReqRemoteBreakClear: // method, pc
      case ReqRemoteBreakSet: {
        Method m = (Method) object(in.readInt());
        int pc = in.readInt();
        String key = id(m) + ":" + pc;
        BreakpointRequest b = _breaks.remove(key);
        if (b != null)
          _vm.eventRequestManager().deleteEventRequest(b);
        if (op == ReqRemoteBreakSet) {
          b = _vm.eventRequestManager().createBreakpointRequest(m.locationOfCodeIndex(pc));
          b.setSuspendPolicy(EventRequest.SUSPEND_EVENT_THREAD);
          b.enable();
          _breaks.put(key, b);
        }
        break;
      }
      case ReqRemoteBreakClearWrite: // addr
      case ReqRemoteBreakSetWrite: { // addr, size
        long a = in.readLong();
        ModificationWatchpointRequest w = _watches.remove(a);
        if (w != null)
          _vm.eventRequestManager().deleteEventRequest(w);
        if (op == ReqRemoteBreakSetWrite) {
          Object p = place(a);
          if (p instanceof StaticPlace)
            w = _vm.eventRequestManager().createModificationWatchpointRequest(((StaticPlace) p).field());
          else if (p instanceof FieldPlace) {
            w = _vm.eventRequestManager().createModificationWatchpointRequest(((FieldPlace) p).field());
            w.addInstanceFilter(((FieldPlace) p).object());
          }
          if (w != null) {
            w.setSuspendPolicy(EventRequest.SUSPEND_EVENT_THREAD);
            w.enable();
            _watches.put(a, w);
          }
        }
        break;
      }
      case ReqRemoteClassClassify:
        out.writeInt(classify(type(in.readInt())));
        break;
      case ReqRemoteClassFields: {
        Type t = type(in.readInt());
        List<Field> fields = t instanceof ReferenceType ? ((ReferenceType) t).fields() : List.of();
        out.writeShort(fields.size());
        for (Field f : fields)
          out.writeInt(id(f));
        break;
      }
      case ReqRemoteClassFile: { // the source file
        Type t = type(in.readInt());
        String file = "";
        try {
          if (t instanceof ReferenceType)
            file = ((ReferenceType) t).sourceName();
        } catch (AbsentInformationException x) {
          // no source file name
        }
        out.writeUTF(file);
        break;
      }
      case ReqRemoteClassLoad: { // by name
        String name = in.readUTF();
        ReferenceType t = null;
        for (ReferenceType c : _vm.classesByName(name))
          if (c.isPrepared())
            t = c;
        if (t != null)
          reportFirst(t);
        out.writeInt(id(t));
        break;
      }
      case ReqRemoteClassMethods: {
        Type t = type(in.readInt());
        List<Method> methods = t instanceof ReferenceType ? ((ReferenceType) t).methods() : List.of();
        out.writeShort(methods.size());
        for (Method m : methods)
          out.writeInt(id(m));
        break;
      }
      case ReqRemoteClassName: { // an array is named by its signature, as "[I"
        Type t = type(in.readInt());
        out.writeUTF(t == null ? "" : t instanceof ArrayType ? t.signature() : t.name());
        break;
      }
      case ReqRemoteClassSuper: {
        Type t = type(in.readInt());
        out.writeInt(t instanceof ClassType ? id(((ClassType) t).superclass()) : 0);
        break;
      }
      case ReqRemoteClassId: // one id per class here
        out.writeInt(in.readInt());
        break;
      case ReqRemoteClassSize:
        out.writeInt(size(type(in.readInt())));
        break;
      case ReqRemoteDebuggerConnect:
        attach();
        out.writeByte(1);
        break;
      case ReqRemoteDebuggerDisconnect:
        detach();
        break;
      case ReqRemoteEventGet: { // the class of the event
        synchronized (this) {
          out.writeInt(_events.isEmpty() ? 0 : id(_events.getFirst().type));
        }
        break;
      }
      case ReqRemoteEventPending: // wait
        out.writeInt(pendingEvent(in.readByte() != 0));
        break;
      case ReqRemoteEventRemove:
        removeEvent();
        break;
      case ReqRemoteEventReportCatch:
        _caughtRequest.setEnabled(in.readByte() != 0);
        break;
      case ReqRemoteFieldAttributes: {
        Object o = object(in.readInt());
        out.writeInt(o instanceof TypeComponent ? ((TypeComponent) o).modifiers() & 0x07ff : 0);
        break;
      }
      case ReqRemoteFieldClass: // the declared class
        out.writeInt(id(declaredType(object(in.readInt()))));
        break;
      case ReqRemoteFieldAddress: { // field, instance
        Field f = (Field) object(in.readInt());
        long instance = in.readLong();
        if (f.isStatic())
          out.writeLong(addr(new StaticPlace(f.declaringType(), f)));
        else {
          Value o = instance == 0 ? null : read(instance);
          out.writeLong(o instanceof ObjectReference ? addr(new FieldPlace((ObjectReference) o, f)) : 0);
        }
        break;
      }
      case ReqRemoteFieldName: { // field or local name
        Object o = object(in.readInt());
        out.writeUTF(o instanceof Local ? ((Local) o).local().name()
          : o instanceof This ? "this" : ((TypeComponent) o).name());
        break;
      }
      case ReqRemoteMethodName:
        out.writeUTF(((Method) object(in.readInt())).name());
        break;
      case ReqRemoteFieldScope: { // local scope: start and length packed in two halves
        Object l = object(in.readInt());
        out.writeInt(l instanceof This ? ((This) l).method().bytecodes().length & 0xffff
          : scope((Local) l, ((Local) l).method()));
        break;
      }
      case ReqRemoteFrameCaller: {
        Frame f = (Frame) object(in.readInt());
        out.writeInt(f.depth() + 1 < f.thread().frameCount() ? id(new Frame(f.thread(), f.depth() + 1)) : 0);
        break;
      }
      case ReqRemoteFrameCallerCount: {
        Frame f = (Frame) object(in.readInt());
        out.writeInt(f == null ? 0 : Math.max(0, f.thread().frameCount() - f.depth() - 1));
        break;
      }
      case ReqRemoteFrameClass: {
        int f = in.readInt();
        out.writeInt(f == 0 ? 0 : id(frame(f).location().declaringType()));
        break;
      }
      case ReqRemoteFrameMethod: {
        int f = in.readInt();
        out.writeInt(f == 0 ? 0 : id(frame(f).location().method()));
        break;
      }
      case ReqRemoteFrameMethodIndex: { // in the methods of its class
        Location l = frame(in.readInt()).location();
        out.writeInt(l.declaringType().methods().indexOf(l.method()));
        break;
      }
      case ReqRemoteFramePC:
        out.writeInt((int) frame(in.readInt()).location().codeIndex());
        break;
      case ReqRemoteGetBoolean:
        out.writeByte(primitive(in.readLong()).booleanValue() ? 1 : 0);
        break;
      case ReqRemoteGetByte:
        out.writeByte(primitive(in.readLong()).byteValue());
        break;
      case ReqRemoteGetChar:
        out.writeChar(primitive(in.readLong()).charValue());
        break;
      case ReqRemoteGetDouble:
        out.writeDouble(primitive(in.readLong()).doubleValue());
        break;
      case ReqRemoteGetFloat:
        out.writeFloat(primitive(in.readLong()).floatValue());
        break;
      case ReqRemoteGetInt:
        out.writeInt(primitive(in.readLong()).intValue());
        break;
      case ReqRemoteGetLong:
        out.writeLong(primitive(in.readLong()).longValue());
        break;
      case ReqRemoteGetShort:
        out.writeShort(primitive(in.readLong()).shortValue());
        break;
      case ReqRemoteGetString: {
        Value v = read(in.readLong());
        out.writeUTF(v instanceof StringReference ? ((StringReference) v).value() : String.valueOf(v));
        break;
      }
      case ReqRemoteGetArraySize: {
        Value v = read(in.readLong());
        out.writeInt(v instanceof ArrayReference ? ((ArrayReference) v).length() : 0);
        break;
      }
      case ReqRemoteGetArrayElement: { // addr, index
        Value v = read(in.readLong());
        int i = in.readInt();
        out.writeLong(v instanceof ArrayReference ? addr(new ElementPlace((ArrayReference) v, i)) : 0);
        break;
      }
      case ReqRemoteGetElementClass: {
        Value v = read(in.readLong());
        Type t = null;
        if (v instanceof ArrayReference) {
          ArrayType a = (ArrayType) v.type();
          try {
            t = a.componentType();
          } catch (ClassNotLoadedException x) {
            t = typeNamed(a.componentTypeName());
          }
        }
        out.writeInt(id(t));
        break;
      }
      case ReqRemoteGetIdentityHashCode: { // 0 for null
        Value v = read(in.readLong());
        out.writeInt(v instanceof ObjectReference ? (int) ((ObjectReference) v).uniqueID() : 0);
        break;
      }
      case ReqRemoteInterrupt: // the next method called outside the JDK stops
        _interruptRequest.setEnabled(in.readByte() != 0);
        break;
      case ReqRemoteLocalAddress: { // local, frame
        Object l = object(in.readInt());
        int f = in.readInt();
        out.writeLong(addr(l instanceof This ? new ThisPlace(f) : new LocalPlace(f, ((Local) l).local())));
        break;
      }
      case ReqRemoteMethodLineNumber: {
        Location l = ((Method) object(in.readInt())).location();
        out.writeInt(l == null ? 0 : l.lineNumber());
        break;
      }
      case ReqRemoteMethodLines: { // pc, line pairs
        List<Location> lines;
        try {
          lines = ((Method) object(in.readInt())).allLineLocations();
        } catch (AbsentInformationException x) {
          lines = List.of();
        }
        out.writeShort(lines.size() * 2);
        for (Location l : lines) {
          out.writeShort((int) l.codeIndex());
          out.writeShort(l.lineNumber());
        }
        break;
      }
      case ReqRemoteMethodLocals: {
        Method m = (Method) object(in.readInt());
        List<LocalVariable> locals;
        try {
          locals = m.variables();
        } catch (AbsentInformationException x) {
          locals = List.of();
        }
        boolean instance = !m.isStatic() && !m.isNative() && !m.isAbstract();
        out.writeShort(locals.size() + (instance ? 1 : 0));
        if (instance)
          out.writeInt(id(new This(m)));
        for (LocalVariable v : locals)
          out.writeInt(id(new Local(m, v)));
        break;
      }
      case ReqRemoteRefGlobalFree: // ids stay for the session
        in.readInt();
        break;
      case ReqRemoteRefNewGlobal: // ids are global already
        out.writeInt(in.readInt());
        break;
      case ReqRemoteSetBoolean:
      case ReqRemoteSetByte:
      case ReqRemoteSetChar:
      case ReqRemoteSetDouble:
      case ReqRemoteSetFloat:
      case ReqRemoteSetInt:
      case ReqRemoteSetLong:
      case ReqRemoteSetShort:
      case ReqRemoteSetString: {
        long a = in.readLong();
        Value v;
        switch (op) {
          case ReqRemoteSetBoolean: v = _vm.mirrorOf(in.readByte() != 0); break;
          case ReqRemoteSetByte: v = _vm.mirrorOf(in.readByte()); break;
          case ReqRemoteSetChar: v = _vm.mirrorOf(in.readChar()); break;
          case ReqRemoteSetDouble: v = _vm.mirrorOf(in.readDouble()); break;
          case ReqRemoteSetFloat: v = _vm.mirrorOf(in.readFloat()); break;
          case ReqRemoteSetInt: v = _vm.mirrorOf(in.readInt()); break;
          case ReqRemoteSetLong: v = _vm.mirrorOf(in.readLong()); break;
          case ReqRemoteSetShort: v = _vm.mirrorOf(in.readShort()); break;
          default: v = _vm.mirrorOf(in.readUTF()); break;
        }
        write(a, v);
        break;
      }
      case ReqRemoteThreadCount: // ReqRemoteThreadNext walks this list
        _threadList = _vm.allThreads();
        out.writeInt(_threadList.size());
        break;
      case ReqRemoteThreadCurrent: { // the one stopped by the pending event, or the one set
        synchronized (this) {
          ThreadReference t = _currThread;
          if (t == null && !_events.isEmpty())
            t = _events.getFirst().thread;
          out.writeInt(id(t));
        }
        break;
      }
      case ReqRemoteThreadFrame: { // its top frame
        ThreadReference t = (ThreadReference) object(in.readInt());
        out.writeInt(t.isSuspended() && t.frameCount() > 0 ? id(new Frame(t, 0)) : 0);
        break;
      }
      case ReqRemoteThreadName:
        out.writeUTF(((ThreadReference) object(in.readInt())).name());
        break;
      case ReqRemoteThreadNext: { // 0 gives the first
        Object prev = object(in.readInt());
        int i = prev == null ? 0 : _threadList.indexOf(prev) + 1;
        out.writeInt(i < _threadList.size() ? id(_threadList.get(i)) : 0);
        break;
      }
      case ReqRemoteThreadResume:
        ((ThreadReference) object(in.readInt())).resume();
        break;
      case ReqRemoteThreadSet: // the thread to work on
        _currThread = (ThreadReference) object(in.readInt());
        break;
      case ReqRemoteThreadStop:
        ((ThreadReference) object(in.readInt())).interrupt();
        break;
      case ReqRemoteThreadSuspend:
        ((ThreadReference) object(in.readInt())).suspend();
        break;
      case ReqRemoteThreadSuspended:
        out.writeByte(((ThreadReference) object(in.readInt())).isSuspended() ? 1 : 0);
        break;
      case ReqRemoteThreadTrace: { // thread, by source line, TT_INTO / TT_OVER / TT_RETURN
        ThreadReference t = (ThreadReference) object(in.readInt());
        boolean source = in.readByte() != 0;
        int type = in.readByte();
        deleteSteps(t);
        StepRequest s = _vm.eventRequestManager().createStepRequest(t,
          source ? StepRequest.STEP_LINE : StepRequest.STEP_MIN,
          type == TT_INTO ? StepRequest.STEP_INTO : type == TT_OVER ? StepRequest.STEP_OVER : StepRequest.STEP_OUT);
        for (String p : JDK_PACKAGES)
          s.addClassExclusionFilter(p);
        s.setSuspendPolicy(EventRequest.SUSPEND_EVENT_THREAD);
        s.addCountFilter(1);
        s.enable();
        break;
      }
      case ReqRemoteAddrNewGlobal: { // one that outlives the stop (not a local's)
        long a = in.readLong();
        out.writeLong(place(a) instanceof LocalPlace || place(a) instanceof ThisPlace ? 0 : a);
        break;
      }
      case ReqRemoteAddrFreeGlobal:
        in.readLong();
        break;
      case ReqRemoteFieldDynamicClass: { // the class of the value at an address: addr, field or local
        Value v = read(in.readLong());
        Object member = object(in.readInt());
        out.writeInt(id(v instanceof ObjectReference || v instanceof PrimitiveValue
          ? v.type() : declaredType(member)));
        break;
      }
      case ReqRemoteJNIClass: // no handles come over TCP
        in.readInt();
        out.writeInt(0);
        break;
      case ReqRemoteJNIAddress:
        in.readInt();
        out.writeLong(0);
        break;
      case ReqRemoteFrameFlags: {
        Frame f = (Frame) object(in.readInt());
        int flags = 0;
        if (f != null && f.depth() + 1 < f.thread().frameCount()
            && f.thread().frame(f.depth() + 1).location().method().isNative())
          flags = FF_CALLED_BY_NATIVE;
        out.writeInt(flags);
        break;
      }
      default:
        break;
    }
    out.flush();
    return bytes.toByteArray();
  }

  // A class looked up by name is reported before anything else pending, as its load would be.
  private synchronized void reportFirst(ReferenceType t)
  {
    if (!_attached)
      return;
    for (Pending p : _events)
      if (p.kind == EV_CLASS_LOAD && p.type.equals(t)) {
        _events.remove(p);
        _events.addFirst(p);
        return;
      }
    if (_reported.add(t))
      _events.addFirst(new Pending(EV_CLASS_LOAD, t, null, null));
  }
}
