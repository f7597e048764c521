package sybase.scp.sa.so;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

// **********************************************************************
//        This is the RSO class. There is one of these
//        created automatically for every VSO.
// **********************************************************************
class ChangeLogRSO extends ASAToolRSO {

    // ******************************************************************
    //        Constructors
    // ******************************************************************

    ChangeLogRSO(SORef ref) {
		super(ref);
    }

    // ******************************************************************
    //        Methods that must be overridden in RSOBase subclasses
    // ******************************************************************

    /**
	 * Construct a VSO for us.
	 */

    protected VSOBase getNewVSO() {
	return new ChangeLogVSO(
		    getName(),
		    getParentRef());
    }

    /**
	 * Run the dblog utility and return whatever it writes to its output.
     * @param command command line switches to send to the dblog process
     * @exception Throws an exception and aborts if anything happens.  
     * @return A string containing whatever the dblog utility wants to say.  
     */
    
    String getLogInfo(String command) throws Exception {  
    	
    	String cmdLine = new String ( "dblog " + command );
    	
    	String output = new String ("");
    	
    	byte[] buf;
    	
        Process p = Runtime.getRuntime().exec(cmdLine);
        InputStream s = p.getInputStream();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            buf = new byte[4096];
            int avlb = s.read(buf);
        
            while ( avlb != -1 )
            {
            	bytes.write(buf, 0, avlb);
            	avlb = s.read(buf);
            }
            p.waitFor();
            output += new String(bytes.toByteArray());
        } finally {
            s.close();
            p.getOutputStream().close();
            p.getErrorStream().close();
        }
        
        return (output);
 
    }
	    
	protected final void setCommandLine()
	{
		super._commandLine = new String ( "dblog " + getSwitches() + "\"" + getDBName() + "\"" );
	}

	protected String getDBName ()
	{
		return ( getProperty ("dbf") );
	}
    
	protected String getSwitches ()
	{
		String ret = new String ("");

		String newp = new String ("");

        String val = getProperty (ChangeLogVSO.HAVE_LOG);
		if (val != null)
		{
			if ( val.equals(String.valueOf(ChangeLogVSO.RENAME) ))
			{
				newp = getProperty (ChangeLogVSO.LOG_FILE);
				if (newp != null && !newp.equals(""))
					ret += (new String ( "-t \"" + newp + "\" "));
			}
			else if (val.equals(String.valueOf(ChangeLogVSO.REMOVE)))
				ret += "-n ";
		}

		// start of mirror log
		val = getProperty (ChangeLogVSO.HAVE_MIR);
		if (val != null)
		{
			if ( val.equals(String.valueOf(ChangeLogVSO.RENAME)))
			{
				newp = getProperty (ChangeLogVSO.MIR_FILE);
				if (newp != null && !newp.equals(""))
					ret += (new String ( "-m \"" + newp + "\" "));
			}
			else if (val.equals(String.valueOf(ChangeLogVSO.REMOVE)))
				ret += "-r ";
		}

		newp = getProperty (ChangeLogVSO.STA_OFFSET);
		if (newp != null)
			ret += (new String ("-z " + newp + " "));

		newp = getProperty (ChangeLogVSO.CRT_OFFSET);
		if (newp != null)
			ret += (new String ("-x " + newp + " "));

		newp = getProperty (ChangeLogVSO.GEN_NUM);
		if (newp != null)
			ret += (new String ("-g " + newp + " ") );

		newp = getProperty (ChangeLogVSO.LTM_OFFSET);
		if (newp != null && newp.toUpperCase().equals("TRUE"))
			ret += (new String ("-il "));

		newp = getProperty (ChangeLogVSO.REM_OFFSET);
		if (newp != null && newp.toUpperCase().equals("TRUE"))
			ret += (new String ("-ir "));

        return (ret);
	}

};
