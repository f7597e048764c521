package sybase.scp.sa.bo;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;

import javax.swing.JFileChooser;

import sybase.scf.bo.MessageBox;
import sybase.scf.ri.IROBase;
import sybase.scf.ro.AgentID;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
* Collection of most used utilities.
* Utils class contains globals, and methods for finding the system type.
* It also provides convenience methods for file path/name manipulation.
*
*
*/
public class Utils { 
    
	/**
    *	flag to indicate if we are running in microsoft visual machine
    */
	public static boolean MSVM            = System.getProperty( "java.vendor" ).equals( "Microsoft Corp." );

	/**
    *	flag to indicate that the operating system is windows
    */
	public static boolean OS_WINDOWS    = System.getProperty("os.name").indexOf( "Windows" ) != -1 ;

	/**
    *	flag to indicate that the operating system is windows 95
    */
	public static boolean OS_WINDOWS9X  = System.getProperty("os.name").indexOf( "Windows 95" ) != -1 ;

	/**
    *	flag to indicate that the operating system is windows nt
    */
	public static boolean OS_WINDOWSNT  = System.getProperty("os.name").indexOf( "Windows NT" ) != -1 ;

	/**
    *	flag to indicate that the operating system is windows ce
    */
	public static boolean OS_WINDOWSCE  = System.getProperty("os.name").indexOf( "Windows CE" ) != -1 ;

	/**
    *	flag to indicate that the operating system is Unix
    */
	public static boolean OS_UNIX       = ( System.getProperty("os.name").indexOf( "Solaris" ) != -1 ) || 
	                                      ( System.getProperty("os.name").indexOf( "Linux" ) != -1 ) || 
	                                      ( System.getProperty("os.name").indexOf( "MEP/iX" ) != -1 ) || 
	                                      ( System.getProperty("os.name").indexOf( "HP-UX" ) != -1 ) || 
	                                      ( System.getProperty("os.name").indexOf( "AIX" ) != -1 ) || 
	                                      ( System.getProperty("os.name").indexOf( "FreeBSD" ) != -1 ) || 
	                                      ( System.getProperty("os.name").indexOf( "Irix" ) != -1 ) || 
	                                      ( System.getProperty("os.name").indexOf( "Digital Unix" ) != -1 ) ;

	/**
    *	flag to indicate that the operating system is Solaris
    */
	public static boolean OS_SOLARIS    = System.getProperty("os.name").indexOf( "Solaris" ) != -1 ;

	/**
    *	flag to indicate that the operating system is Linux
    */
	public static boolean OS_LINUX      = System.getProperty("os.name").indexOf( "Linux" ) != -1 ;

	/**
    *	flag to indicate that the operating system is OS/2
    */
	public static boolean OS_OS2        = System.getProperty("os.name").indexOf( "OS/2" ) != -1 ;

	/**
    *	flag to indicate that the operating system is Mac
    */
	public static boolean OS_MAC        = System.getProperty("os.name").indexOf( "Mac OS" ) != -1 ;

	/**
    *	flag to indicate that the operating system is Netware
    */
	public static boolean OS_NETWARE    = System.getProperty("os.name").indexOf( "NetWare" ) != -1 ;


	/**
	 * Displays the information in the exception in a message box and to the log file
	 *
	 * @param		Excpt		the Exception which is to be displayed
	 * @param		frame		the window (or frame) to whom the output to be sent
	 */		
	public static void displayExceptions( Throwable Excpt, Frame frame )
    {	
		// The message is always written to the log. A message box is shown only when frame is
		// non-null, so a null frame gives log-only reporting.
		String ExceptionMsg = MessageText.toString( Excpt );
		LogFile.println( ExceptionMsg , 2 );
		if ( frame != null )
        {
			MessageBox.showError( frame, ExceptionMsg );
		}
    }
	/**
	 * Displays exception strings
	 *
	 * @param		excpStr		the Exception string which is to be displayed
     * @param		frame		the window (or frame) to whom the output to be sent
	 */
	public static void displayExceptions( String excpStr, Frame frame )
    {	
		// Same rule as above: always logged, shown only when frame is non-null.
		LogFile.println( excpStr, 2  );
		if ( frame != null )
        {
			MessageBox.showError( frame, excpStr );
		}
    }
    
	/**
	 * Picks up the String form the Resource file  and displays using displayException
	 * This is useful only if the string is an Exception Thrown from some module
	 *	
	 * @param		excpStrId	The resourcebundle ID of the Exception string to be displayed
     * @param		frame		the window (or frame) to whom the output to be sent
	 */
	public static void displayExceptionId(String excpStrId, Frame frame )
    {
		// The id is resolved through MessageText first, so the log and the box carry the resolved
		// text, not the id.
		String msg = MessageText.getString( excpStrId );
        LogFile.println( msg, 2 );
        if ( frame != null )
        {
            MessageBox.showError( frame, msg );
        }
    }
    
   /**
    * This routine displays a standard file name dialog box. If the user chooses a file, 
    * it's full pathname is returned; otherwise an empty string is returned.
    *
    * @param	TitleId			The title string resource ID to be used for the file dialog box caption
    * @param	HostFrame		The frame which owns the file dialog box
    * @param	FileExtn		The file filter to be used
    * @param	Filepath		The file path to use for first time
    *
    * @return	The full pathname of the chosen file on return, or an empty string.
    */
    
    public static String displayFileDialog ( String titleId, Frame HostFrame, String[] FileExtn, String Filepath )
    {
        String CurTitle = new String(MessageText.getString(titleId));
        FileDialog FileChoosen = new FileDialog(HostFrame,CurTitle);
        String Filename  = new String("");
        FileChoosen.setFile(Filepath);
        FileChoosen.setFilenameFilter (new ExtensionFilter (FileExtn) );
        // FileDialog is modal by default, so show() blocks until the user closes it and the reads
        // below see the final choice.
        FileChoosen.show();
        // Directory and file name are joined with no separator added, so the directory string must
        // already end in one. For example, "C:\data\" and "sales.db" give "C:\data\sales.db". The
        // result is empty only when both parts are null.
        if ((FileChoosen.getDirectory() != null))
            Filename = FileChoosen.getDirectory();
        if ( FileChoosen.getFile() != null)
            Filename += FileChoosen.getFile();
        return ( Filename );
    }


    /**
     * Show the file name dialog without the filter.
     * @param	titleId	id of the file dailog
     * @param	HostFrame	host frame
     * @return	the selected file name
     */
    public static String displayFileDialog(String titleId, Frame HostFrame )
    {
        String CurTitle = new String(MessageText.getString(titleId));
        FileDialog FileChoosen = new FileDialog(HostFrame,CurTitle);
        String Filename  = new String("");
        // An empty file name opens the dialog with nothing pre-filled.
        FileChoosen.setFile("");
        FileChoosen.setFilenameFilter (new ExtensionFilter ( null ));
        FileChoosen.show();
        // Joined the same way as in the filtered version, with no separator inserted.
        if ((FileChoosen.getDirectory() != null))
            Filename = FileChoosen.getDirectory();
        if ( FileChoosen.getFile() != null)
            Filename += FileChoosen.getFile();
        return ( Filename );
    }
    
   /**
    * This routine displays a standard file name dialog box using the JFileChooser 
    * control. If the user chooses a file/directory, its full pathname is returned; 
    * otherwise an empty string is returned.
    *
    * @param	HostFrame		The frame which owns the file dialog box
    * @param	diagTitle		The dialog box title to be used for the file dialog box caption
    * @param	fileFilters		The Enumeration of file filters to be used
    * @param	fileSelMode		the type of the JFileChooser to be used
    *
    * @return	The full pathname of the chosen file/directory on return, or an empty string.
    */
   public static String displayJFileChooser( Frame HostFrame, String diagTitle, Enumeration fileFilters, int fileSelMode)
   {
        String Filename  = new String("");
		FileTypeObject fileTypeObj;

		JFileChooser chooser = new JFileChooser();
		
		// Create the filters and add them
		if ( fileFilters != null )
		{
			// index only marks the first filter taken from the enumeration.
			// resetChoosableFileFilters drops earlier filters but keeps the chooser's accept-all
			// filter, so that stays on offer. With a null enumeration the chooser's default
			// filters are left as they are.
			int index = 0;

			// Remove all file filters
			chooser.resetChoosableFileFilters();

			// add the file types
			while ( fileFilters.hasMoreElements() == true )
			{
				// Get the next element
				fileTypeObj = (FileTypeObject) fileFilters.nextElement();
		
				// Create the filter object
				ExtensionFileFilter filter = new ExtensionFileFilter();
				// The cast above throws ClassCastException for any element that is not a
				// FileTypeObject.
				filter.addExtension( fileTypeObj.getExtensions() );
	
				// Set the description
				filter.setDescription( fileTypeObj.getDescription() );
 
				// Add the filter
				chooser.addChoosableFileFilter(filter);
				if ( index == 0 )
					chooser.setFileFilter( filter );

				// Increment the index
				index++;
			}
		}

		// Set the title
		chooser.setDialogTitle( diagTitle );
		// JFileChooser accepts only FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES here and
		// throws IllegalArgumentException for any other value.
		chooser.setFileSelectionMode( fileSelMode );

        // show the dialog and get the selected file
        if ( chooser.showOpenDialog( HostFrame ) == JFileChooser.APPROVE_OPTION )
        {
            // Only an approved choice yields a path; cancel or an error leaves the empty string.
            // getAbsolutePath resolves a relative selection against user.dir.
            Filename = chooser.getSelectedFile().getAbsolutePath();
        }
		
		// return the selected file
        return ( Filename );
   }

   /**
    * This routine displays a standard file name dialog box using the JFileChooser control. 
    * If the user chooses a file, its full pathname is returned; 
    * otherwise an empty string is returned.
    *
    * @param	HostFrame		The frame which owns the file dialog box
    * @param	DialogTitle		The dialog box title to be used for the file dialog box caption
    * @param	FileTypes		The Enumeration of file types to be used as filters
    *
    * @return	The full pathname of the chosen file on return, or an empty string.
    */
   public static String browseForFile( Frame HostFrame, String DialogTitle, Enumeration FileTypes )
   {
        String Filename  = new String("");
		FileTypeObject fileTypeObj;

		JFileChooser chooser = new JFileChooser();
		
		// Remove all file filters
		if ( FileTypes != null )
		{
			int index = 0;

			// As in displayJFileChooser, the accept-all filter survives this reset.
			chooser.resetChoosableFileFilters();

			// add the file types
			while ( FileTypes.hasMoreElements() == true )
			{
				// Get the next element
				fileTypeObj = (FileTypeObject) FileTypes.nextElement();
		
				// Create the filter object
				ExtensionFileFilter filter = new ExtensionFileFilter();
				filter.addExtension( fileTypeObj.getExtensions() );
	
				// Set the description
				filter.setDescription( fileTypeObj.getDescription() );
 
				// Add the filter
				chooser.addChoosableFileFilter(filter);
				if ( index == 0 )
					chooser.setFileFilter( filter );

				// Increment the index
				index++;
			}
		}

		// set the properties
		chooser.setDialogTitle( DialogTitle );
		// Fixed to files, so this method never returns a directory.
		chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );

        // show the dialog and get the selected file
        if ( chooser.showOpenDialog( HostFrame ) == JFileChooser.APPROVE_OPTION )
        {
            Filename = chooser.getSelectedFile().getAbsolutePath();
        }
 
		// return the selected file
        return ( Filename );
   }

   /**
    * This routine displays a standard directory name dialog box using the JFileChooser control. 
    * If the user chooses a directory, its full pathname is returned; 
    * otherwise an empty string is returned.
    *
    * @param	HostFrame		The frame which owns the file dialog box
    * @param	DialogTitle		The dialog box title to be used for the file dialog box caption
    *
    * @return	The full pathname of the chosen directory on return, or an empty string.
    */
   public static String browseForDirectory( Frame HostFrame, String DialogTitle )
   {
        String Filename  = new String("");

		JFileChooser chooser = new JFileChooser();

		// set the properties
        chooser.setDialogTitle( DialogTitle );
        // Only directories can be chosen, so the result is a directory path or the empty string.
        chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );

        // show the dialog and get the selected file
        if ( chooser.showOpenDialog( HostFrame ) == JFileChooser.APPROVE_OPTION )
        {
            Filename = chooser.getSelectedFile().getAbsolutePath();
        }
		
		// return the selected file
        return ( Filename );
   }

    /**
    * Check for existence of the input File.
    *
    * @param Filename The Name of the File to be proved for existence.
    *
    * @return The return value should be treated as a boolean. boolean value
    */
    public static boolean fileExists ( String Filename )
    {
        // A null name throws NullPointerException from the File constructor. An empty name names
        // no file and gives false.
        return ( ( new File( Filename ) ).exists() );
    }
    
    /**
    * Check whether the input File can be written.
    *
    * @param Filename The Name of the File to be checked.
    *
    * @return True if the file is writable, false otherwise
    */
    public static boolean fileWritable ( String Filename )
    {
        // canWrite is false for a file that does not exist yet, even when its directory is
        // writable. This cannot test whether a new file may be created.
        return ( ( new File( Filename ) ).canWrite() );
    }
    
    /**
    * Check whether the input File can be read.
    *
    * @param Filename The Name of the File to be checked.
    *
    * @return True if the file is readable, false otherwise
    */
    public static boolean fileReadable ( String Filename )
    {
        // Also false for a missing file.
        return ( ( new File( Filename ) ).canRead() );
    }
    /**
     * Checks the existence of the directory part of the input (dir/fname). 
     * The check succeeds if 
     * <ul>
     *  <li> the input has no directory part at all.
     *  <li> the parent of the input is a valid directory. 
     * </ul>
     *
     * @param	FullPath	a filespec path that can be relative, or absolute
     *
     * @return	True if either condition is met, False otherwise.
     */
    public static boolean doesDirExist( String FullPath )
    {
        // Worked cases: "sales.db" has no directory part, so the result is true. "/data/sales.db"
        // tests whether "/data" is a directory. "/" and "logs/" have a separator but no parent,
        // because File drops the trailing separator and leaves "logs". For those the empty path is
        // tested, and the result is false.
        boolean IsValidDir = false;
        boolean TestForParentDir = true;
        
        // no directory part in the path
		if ( (( new File( FullPath ) ).getParent() == null) && 
		     (FullPath.indexOf( File.separatorChar ) == -1) )
			TestForParentDir = false;
		
		if ( TestForParentDir == false )
			IsValidDir = true;
		else
		{
			String ParentDir = ( new File( FullPath ) ).getParent();
			// new File("").isDirectory() is false, so a separator with no parent always gives
			// false.
			if ( ParentDir == null )
				ParentDir = new String( "" );
			IsValidDir = ( new File( ParentDir ) ).isDirectory();
		}
        return ( IsValidDir );
    }
    
    /**
    * Gets the directory with the separator appended from which the 
    * currently running JavaVM was started.
    *
    * @return The full path name with the trailing separator character
    */
    public static String getCurrentDir()
    {
        String ParentDir = "";
        try {
            // Example: user.dir "/home/app" gives "/home/app/". If reading the property is
            // refused, the empty string is returned, without a separator.
            ParentDir = System.getProperty( "user.dir" ) + 
                File.separator;
        } catch ( java.lang.SecurityException se ) { /* Nothing to do */ }
        return ( ParentDir );
    }
    
    /**
    * Checks to see if the input is a directory without any attached file name.
    *
    * @param Filename The Name of the File/Directory to be tested.
    *
    * @return The return value should be treated as a boolean. boolean value
    */
    public static boolean isJustDir( String Filename )
    {
        // getName is empty only for an empty path or a root such as "/". File drops a trailing
        // separator, so "logs/" gives "logs" and the result is false.
        return ( ( new File( Filename ) ).getName().equals( "" ) );
    }

    /**
    * Checks to see if the input is a file name without any directory part.
    *
    * @param Filename The Name of the File/Directory to be tested.
    *
    * @return The return value should be treated as a boolean. boolean value
    */
    public static boolean isJustFile( String Filename )
    {
        // no directory part in the path
		if ( (( new File( Filename ) ).getParent() == null) && 
		     (Filename.indexOf( File.separatorChar ) == -1) )
			return (true);
		else
        	return ( false );
    }
    
    /**
    * Generates the full path qualified full File Spec. 
	* If the input extension is null, or if the input full path and the
	* extension match, then the original full path is returned.
	*
	* Otherwise, since the extension differs on the input, we will create
	* a new file name in the input directory, such that the basename of 
	* file remains the same, but the extension is now changed to match the 
	* input.
    *
    * @param 	Filename 	a full path to a Filename 
    * @param	Extension	The expected extension of the output file
    *
    * @return 	The Fully qualified and/or typesafe file name on return.
    */
    public static String makeFullPath( String Filename, String Extension )
    {
		// The path is made absolute against user.dir in every case, including when the extension
		// already matches or is null. Extension is appended as given, so include the dot, and it
		// is compared case-sensitively. Example: run from "/home/app", "db/sales.log" with ".db"
		// gives "/home/app/db/sales.db", and "notes" with ".txt" gives "/home/app/notes.txt".
		String FileNameIn = new File( Filename ).getAbsolutePath();
		if ( (Extension != null) && !FileNameIn.endsWith(Extension) )
		{
			int DotPos = FileNameIn.lastIndexOf('.');
			if ( DotPos < FileNameIn.lastIndexOf( File.separatorChar ) )
				DotPos = -1;
			if ( DotPos == -1 ) 
				DotPos = FileNameIn.length();
			return ( new String( FileNameIn.substring( 0, DotPos) + Extension ) );
		}
		else
			return ( FileNameIn );
    }
	
    /**
    * Gets the file name from the input path, removing the dir 
    * (if there is one) and, unless requested otherwise, the ext 
    * (if there is one)
    *
    * @param 	Filename	a full path to a Filename, can be relative or not
    * @param	fullname	true to keep the ext in the returned name
    *
    * @return 	The file name on return.
    */
    public static String getFnameFromPath( String Filename, boolean fullname )
    {
        if ( fullname == true )
            return ( ( new File( Filename ) ).getName() );
        else
        {
            // strip off the extension
            String StrippedName = ( new File( Filename ) ).getName();
            // Cuts at the first dot, so "backup.tar.gz" gives "backup". replaceExtInPath and
            // getFileExtension use the last dot instead.
            int DotPos = StrippedName.indexOf('.');
            if ( DotPos == -1 ) 
                DotPos = StrippedName.length();
            return ( StrippedName.substring( 0, DotPos ) );
        }
    }
    
    /**
    * Gets the directory from the input File Path. 
    *
    * @param 	Filename	a full path to a Filename, can be relative or not
    *
    * @return 	The directory name on return. Empty string if no dir exists
    * in this string.
    */
    public static String getDirFromPath( String Filename )
    {
        // A bare name such as "sales.db" has no parent and gives the empty string.
        String ParentDir = ( new File( Filename ) ).getParent();
        if ( ParentDir == null )
            return ( new String( "" ) );
        return ( ParentDir );
    }
    
    /**
    * This routine replaces the file name in the input path with the 
    * input fname, keeping the directory of the input path. If the input 
    * path has no directory, the input fname alone is returned.
    *
    * @param 	Filename	a full path to a Filename, can be relative or not
    * @param 	FnameIn		A filename to be inserted into the output Path
    *
    * @return 	The 'fixed-up' File Path on return.
    */
    public static String replaceFnameInPath( String Filename , 
        String FnameIn )
    {
        // Example: "/data/old.db" with "new.db" gives "/data/new.db", while "old.db" with "new.db"
        // gives just "new.db".
        String ParentDir = ( new File( Filename ) ).getParent();
        if ( ParentDir == null )
            ParentDir = new String( "" );
        if ( ParentDir.equals( "" ) )
        {
            // no directory part, so the new name is all there is
            return ( new String( FnameIn  ) );
        }
        return ( new String( ParentDir + File.separator + 
            FnameIn ) );
    }
    
    /**
    * This routine replaces an old extension, with the new extension.
    *
    * @param 	Filename	The full path name to the file whose extension 
	*                       needs to be changed
    * @param 	ExtIn		The new extension(with the '.' if desired)
    *
    * @return 	The 'fixed-up' File Path on return.
    */
    public static String replaceExtInPath( String Filename , 
        String ExtIn )
    {
        String FileName = Filename;
        
        // remove the old 'ext' if it is there
        int DotPos = FileName.lastIndexOf( '.' );
        if ( DotPos < FileName.lastIndexOf( File.separatorChar ) ) DotPos = -1;
        // Everything from the last dot in the file name is replaced, and with no dot there ExtIn is simply appended.
        // Example: "/data/sales.db" with ".log" gives "/data/sales.log", and "README" with ".txt"
        // gives "README.txt". Unlike makeFullPath, the path is not made absolute.
        if ( DotPos == -1 ) DotPos = FileName.length();
        return new String(FileName.substring( 0, DotPos) + ExtIn );
    }
	
	/**
	 * Return the file extension of the input File.
	 * 
     * @param	f	The file to get the extension from.
     * @return	the extension without '.'
	 */
	static public String getFileExtension(File f) 
	{
		// Returns null for a null file, no dot, only a leading dot (".profile") or a trailing dot
		// ("a."). Otherwise it returns the part after the last dot in lower case, so "Sales.DB"
		// gives "db".
		if(f != null) 
        {
		    String filename = f.getName();
		    int i = filename.lastIndexOf('.');
		    if(i>0 && i<filename.length()-1)
				return filename.substring(i+1).toLowerCase();		
        }

       	return null;
   	}
    
    /**
    * This routine creates the Directory as well as the 
	* Parent Directories for the Input Directory Path
    *
    * @param 	DirPath 	a full path for the directory being created
    *
    * @return 	Success (true) Or Failure (false)
    */
    public static boolean createDir( String DirPath )
    {
		boolean InputCreated = false;
        File InputDir = new File( DirPath );
		// mkdirs returns false when the directory already exists, so an existing directory is
		// reported as failure. A failed call may still have created some of the parents.
		InputCreated = InputDir.mkdirs();
        return ( ( InputCreated ) ? (true) : (false) );
    }
    
    /**
     * Returns true if the input files are in same directory, false otherwise.
     * 
     * @param	FullpathA	first input file
     * @param	FullpathB	second input file
     */
    public static boolean areDirsEqual( String FullpathA, String FullpathB )
    {
       	// Parent strings are compared as text, ignoring case, with no resolving. "a/x.db" and
       	// "/home/app/a/y.db" differ even when they name the same directory. Two bare names both
       	// have the empty parent and compare equal.
       	String inputDirA = new File( FullpathA ).getParent();
		if( inputDirA == null )
			inputDirA = new String("");
       	String inputDirB = new File( FullpathB ).getParent();
		if( inputDirB == null )
			inputDirB = new String("");
		
		return inputDirA.equalsIgnoreCase(inputDirB);
    }
    
    /**
     * Reads an ASCII Text File from disk and returns a string of the 
     * file's contents.
     *
     * @param 	InputTextFile 	a full path name to a text file
     *
     * @return 	returns a String of the File's input on return.  If an error 
     * occurs, and exception is thrown out.
     */
    public static String readTextFile( String InputTextFile ) throws Exception
    {
        // Get the size of the file
        long len = new File( InputTextFile ).length();
        // The length is taken before opening, so a missing file fails here with
        // FileNotFoundException. An empty file gives an empty string (BufferedReader takes no
        // buffer size of 0).
        FileReader InFile = new FileReader( InputTextFile );
        try {
        if ( len == 0 ) return ( "" );
        // set aside a buffer big enough to read the whole file
        // in one fell swoop
        BufferedReader InFileColor = new BufferedReader( InFile, (int)len );
        
        char InBuf[] = new char[ (int)len ];
        
        while( InFileColor.ready() == false )
        {
            // Hang around at this point until the stream is ready for read
        }
        
        // do one big buffered read at this point.
        int InCount = InFileColor.read( InBuf );
        InFileColor.close();
		return ( String.valueOf( InBuf, 0, InCount ) );
        } finally {
            InFile.close();
        }
    }
	
	/**
	 * This routine helps get a remote object from a remote machine. If the agent
	 * on the remote machine answers, this method uses it to get a new 
	 * remote object corresponding to roName, which is the raw name of the remote 
	 * object
	 *
     * @param		host	 the host machine name
     * @param		port	 the port number of the agent on the host
     * @param		roName	 the name of the remote object to be found
	 *
     * @return		the remote object represented by the roName
	 */
	static public IROBase getRemoteObj( String host, int port, String roName ) throws Exception 
	{
		IROBase roBase = null;
		AgentID agent = null;
		String agentID = null;

		// A port of 0 selects the AgentID constructor that takes the host alone.
		if( port != 0 )
			agent = new AgentID( host, port );
		else
			agent = new AgentID( host );
			
		// now ping the agent
		agentID = agent.pingAgent();
		// When the ping returns null, no remote object is requested and null is returned, so
		// callers must check the result. The agent id is logged only after getNewRO returns.
		if( agentID != null )
		{
			roBase = agent.getNewRO( roName );
             LogFile.println ( agentID , 3 );
		}
		return roBase;
	}
}
