package sybase.vm.debugapi;

public interface IDebugConstants
{
	/** No event to be return **/
	static final int EV_NONE         = 0;
	/** Break point hits  **/
	static final int EV_BREAKPOINT   = 1;
	/** An exception occurs  **/
	static final int EV_EXCEPTION    = 2;
	/** Catch event  **/
	static final int EV_CATCH        = 3;
	/** User interrupt happens  **/
	static final int EV_INTERRUPT    = 4;
	/** Termination event  **/
	static final int EV_TERMINATE    = 5;
	/** single step a single event   **/
	static final int EV_TRACE        = 6;
	/** Load a class event  **/
	static final int EV_CLASS_LOAD   = 7;
	/** Break on write event  **/
	static final int EV_BREAK_WRITE  = 8;
		
	// classification of "classes"
	/** Basic Type : Boolean **/
	static final int TC_BOOLEAN = 0;
	/** Basic Type : byte **/
	static final int TC_BYTE    = 1;
	/** Basic Type : char **/
	static final int TC_CHAR    = 2;
	/** Basic Type : short **/
	static final int TC_SHORT   = 3;
	/** Basic Type : int **/
	static final int TC_INT     = 4;
	/** Basic Type : long **/
	static final int TC_LONG    = 5;
	/** Basic Type : float **/
	static final int TC_FLOAT   = 6;
	/** Basic Type : double **/
	static final int TC_DOUBLE  = 7;
	/** Basic Type : array **/
	static final int TC_ARRAY   = 8;
	/** Basic Type : class **/
	static final int TC_CLASS   = 9;
	/** Basic Type : a String Object **/
	static final int TC_STRING  = 10;
	/** Basic Type : error **/
	static final int TC_ERROR   = 11;	
	/** Basic Type : void **/
	static final int TC_VOID    = 12;
	
	// field types
	/** Field Type : public **/
	static final int FT_PUBLIC        = 0x0001;
	/** Field Type : private **/
	static final int FT_PRIVATE       = 0x0002;
	/** Field Type : protected **/
	static final int FT_PROTECTED     = 0x0004;
	/** Field Type : static **/
	static final int FT_STATIC        = 0x0008;
	/** Field Type : final **/
	static final int FT_FINAL         = 0x0010;
	/** Field Type : synchronized method syn_method **/
	static final int FT_SYNCHRONIZED  = 0x0020;
	/** Field Type : class syn_super **/
	static final int FT_SUPER         = 0x0020;
	/** Field Type : volatile **/
	static final int FT_VOLATILE      = 0x0040;
	/** Field Type : transient **/
	static final int FT_TRANSIENT     = 0x0080;
	/** Field Type : native **/
	static final int FT_NATIVE        = 0x0100;
	/** Field Type : an interface **/
	static final int FT_INTERFACE     = 0x0200;
	/** Field Type : abstract **/
	static final int FT_ABSTRACT      = 0x0400;
		
	// Frame flags
	/** Frame Flag : Frame called by native code **/
	static final int FF_CALLED_BY_NATIVE = 0x01;
	
	// trace types
	/** Trace Type : trace into a method **/
	static final int TT_INTO   = 0;
	/** Trace Type : trace over a method **/
	static final int TT_OVER   = 1;
	/** Trace Type : trace to return a function **/
	static final int TT_RETURN = 2;
	
	// debugger commands
	/** Debugger Command : clear a break point **/
	static final int ReqRemoteBreakClear                = 0;
	/** Debugger Command : set a break point **/
	static final int ReqRemoteBreakSet                  = 1;
	/** Debugger Command :  clear a break on write **/
	static final int ReqRemoteBreakClearWrite           = 2;
	/** Debugger Command : set a break on write **/
	static final int ReqRemoteBreakSetWrite             = 3;
	/** Debugger Command : class classify **/
	static final int ReqRemoteClassClassify    		    = 4;
	/** Debugger Command : class fields **/
	static final int ReqRemoteClassFields               = 5;
	/** Debugger Command : class file **/
	static final int ReqRemoteClassFile               	= 6;
	/** Debugger Command : load class **/
	static final int ReqRemoteClassLoad               	= 7;
	/** Debugger Command : retrieve class methods **/
	static final int ReqRemoteClassMethods              = 8;
	/** Debugger Command : retrieve the number of methods of a class **/
	static final int ReqRemoteClassNumMethods           = 9;
	/** Debugger Command : retrieve class name **/
	static final int ReqRemoteClassName                 = 10;
	/** Debugger Command : retrieve the super class of a class **/
	static final int ReqRemoteClassSuper                = 11;	
	/** Debugger Command : retrieve class id **/
	static final int ReqRemoteClassId                	= 12;
	/** Debugger Command : retrieve a class size **/
	static final int ReqRemoteClassSize                 = 13;
	/** Debugger Command : connect debugger **/
	static final int ReqRemoteDebuggerConnect           = 14;
	/** Debugger Command : disconnect  debugger**/
	static final int ReqRemoteDebuggerDisconnect        = 15;
	/** Debugger Command : abort debugger **/
	static final int ReqRemoteDebuggerAbort             = 16;
	/** Debugger Command : finalize debugger **/
	static final int ReqRemoteDebuggerFini              = 17;
	/** Debugger Command : initializer debugger **/
	static final int ReqRemoteDebuggerInit              = 18;
	/** Debugger Command : get a event **/
	static final int ReqRemoteEventGet                  = 19;
	/** Debugger Command : detect whether events are pending **/
	static final int ReqRemoteEventPending              = 20;
	/** Debugger Command : remove a event in the queue **/
	static final int ReqRemoteEventRemove               = 21;
	/** Debugger Command : report catch event **/
	static final int ReqRemoteEventReportCatch          = 22;
	/** Debugger Command : retrieve a field's attribute */
	static final int ReqRemoteFieldAttributes           = 23;
	/** Debugger Command : retrieve the class of a field **/
	static final int ReqRemoteFieldClass             	= 24;
	/** Debugger Command : retrieve the address of a field **/
	static final int ReqRemoteFieldAddress           	= 25;
	/** Debugger Command : retrieve the name of a field **/
	static final int ReqRemoteFieldName               	= 26;
	/** Debugger Command : retrieve the name of method **/
	static final int ReqRemoteMethodName                = 27;
	/** Debugger Command : retrieve the scope of a field **/
	static final int ReqRemoteFieldScope             	= 28;
	/** Debugger Command : retrieve the caller of a frame **/
	static final int ReqRemoteFrameCaller               = 29;
	/** Debugger Command : retrieve the number of callers of a frame **/
	static final int ReqRemoteFrameCallerCount          = 30;
	/** Debugger Command : retrieve the class of a frame **/
	static final int ReqRemoteFrameClass             	= 31;
	/** Debugger Command : retrieve the method of a frame **/
	static final int ReqRemoteFrameMethod            	= 32;
	/** Debugger Command : retrieve the method index of a frame **/
	static final int ReqRemoteFrameMethodIndex    	    = 33;
	/** Debugger Command : retrieve the PC of a frame **/
	static final int ReqRemoteFramePC                	= 34;
	/** Debugger Command : get a boolean value **/
	static final int ReqRemoteGetBoolean         		= 35;
	/** Debugger Command : get a byte value **/
	static final int ReqRemoteGetByte            		= 36;
	/** Debugger Command : get a char value **/
	static final int ReqRemoteGetChar            		= 37;
	/** Debugger Command : get a double value **/
	static final int ReqRemoteGetDouble          		= 38;
	/** Debugger Command : get a float value **/
	static final int ReqRemoteGetFloat           		= 39;
	/** Debugger Command : get a int value **/
	static final int ReqRemoteGetInt             		= 40;
	/** Debugger Command : get a long value **/
	static final int ReqRemoteGetLong            		= 41;
	/** Debugger Command : get a short value **/
	static final int ReqRemoteGetShort           		= 42;
	/** Debugger Command : get a String value **/
	static final int ReqRemoteGetString          		= 43;
	/** Debugger Command : get the length of a String **/
	static final int ReqRemoteGetStringLength    		= 44;
	/** Debugger Command : get the size of an array **/
	static final int ReqRemoteGetArraySize           	= 45;
	/** Debugger Command : get an element of an array **/
	static final int ReqRemoteGetArrayElement        	= 46;
	/** Debugger Command : get the class of an array element **/
	static final int ReqRemoteGetElementClass        	= 47;
	/** Debugger Command : get the identity hash code of an object **/
	static final int ReqRemoteGetIdentityHashCode    	= 48;
	/** Debugger Command : interrupt a VM **/
	static final int ReqRemoteInterrupt                 = 49;
	/** Debugger Command : retrieve a local's address **/
	static final int ReqRemoteLocalAddress           	= 50;
	/** Debugger Command : get the code of a method **/
	static final int ReqRemoteMethodCode             	= 51;
	/** Debugger Command : get the code size of a method **/
	static final int ReqRemoteMethodCodeSize         	= 52;
	/** Debugger Command : retrieve the line number of method **/
	static final int ReqRemoteMethodLineNumber       	= 53;
	/** Debugger Command : retrieve the line numbers of method **/
	static final int ReqRemoteMethodLines            	= 54;
	/** Debugger Command : retrieve the local variables of a method **/
	static final int ReqRemoteMethodLocals           	= 55;
	/** Debugger Command : free a global **/
	static final int ReqRemoteRefGlobalFree          	= 56;
	/** Debugger Command : create a new global **/
	static final int ReqRemoteRefNewGlobal            	= 57;
	/** Debugger Command : set a boolean value **/
	static final int ReqRemoteSetBoolean             	= 58;
	/** Debugger Command : set a byte value **/
	static final int ReqRemoteSetByte            		= 59;
	/** Debugger Command : set a character value **/
	static final int ReqRemoteSetChar            		= 60;
	/** Debugger Command : set a double value **/
	static final int ReqRemoteSetDouble          		= 61;
	/** Debugger Command : set a float value **/
	static final int ReqRemoteSetFloat           		= 62;
	/** Debugger Command : set a integer value **/
	static final int ReqRemoteSetInt             		= 63;
	/** Debugger Command : set a long value **/
	static final int ReqRemoteSetLong            		= 64;
	/** Debugger Command : set a short value **/
	static final int ReqRemoteSetShort           		= 65;
	/** Debugger Command : set a string value **/
	static final int ReqRemoteSetString          		= 66;
	/** Debugger Command : get the number of threads **/
	static final int ReqRemoteThreadCount                 = 67;
	/** Debugger Command : retrieve the current thread **/
	static final int ReqRemoteThreadCurrent               = 68;
	/** Debugger Command : retrieve the frame of a thread **/
	static final int ReqRemoteThreadFrame             	  = 69;
	/** Debugger Command : retrieve the name of a thread **/
	static final int ReqRemoteThreadName                  = 70;
	/** Debugger Command : retrieve the next thread **/
	static final int ReqRemoteThreadNext                  = 71;
	/** Debugger Command : resume a thread **/
	static final int ReqRemoteThreadResume                = 72;
	/** Debugger Command : set current thread **/
	static final int ReqRemoteThreadSet                   = 73;
	/** Debugger Command : stop a thread **/
	static final int ReqRemoteThreadStop                  = 74;
	/** Debugger Command : suspend a thread **/
	static final int ReqRemoteThreadSuspend               = 75;
	/** Debugger Command : detect whether a thread is suspended **/
	static final int ReqRemoteThreadSuspended         	  = 76;
	/** Debugger Command : trace a thread and set the trace mode **/
	static final int ReqRemoteThreadTrace                 = 77;
	/** Debugger Command : allocate a global address **/
	static final int ReqRemoteAddrNewGlobal        		  = 78;
	/** Debugger Command : free a global address **/
	static final int ReqRemoteAddrFreeGlobal       		  = 79;
	/** Debugger Command : retrieve a dynamic class **/
	static final int ReqRemoteFieldDynamicClass    		  = 80;
	/** Debugger Command : retrieve a JNI class **/
	static final int ReqRemoteJNIClass            		  = 81;
	/** Debugger Command : retrieve a JNI address **/
	static final int ReqRemoteJNIAddress          		  = 82;
	/** Debugger Command : retrieve the flags of a frame **/
	static final int ReqRemoteFrameFlags                  = 83;
}
