/*
 * Client-side handle for one dbspace. Every accessor casts thisRSO() to DBSpaceRSO and forwards
 * the call, so the file name, IQ flags, sizes and cached object lists all live in the DBSpaceRSO
 * that createInstance makes.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class DBSpaceVSO extends VSOBase 
{  
//============================================================================
// Constructors
   
   /**
    * Creates a DBSpaceVSO.
    */
   public DBSpaceVSO ( String name, VSOBase parent ) {
      super(name,parent);
   }
   
   /**
    * Creates a DBSpaceVSO.
   */
   public DBSpaceVSO ( String name, SORef ref ) {
      super(name,ref);
   }
   
   /**
    * Creates a DBSpaceVSO.
    */
   public DBSpaceVSO ( String name ) throws Exception {
      super(name);
   }

//============================================================================
// Methods implementing the RemoteSO paradigm (besides doXXX interfaces)
   
   /**
    * Creates an instance of the remote SO and returns the reference for the
    * RSO.
    * 
    * @param   ref         SO reference to the RSO
    */
   public RSOBase createInstance(SORef ref) {
      // Each handle's remote side is a DBSpaceRSO, which all the casts below rely on.
      return(new DBSpaceRSO(ref));
   }
   

//============================================================================
// Public Information Methods

   public String getFilename
   ()
   {
       // Returns the file name as last loaded or set; a set name is written by deploy, or used by
       // create.
       return ((DBSpaceRSO)thisRSO()).getFilename();
   }

   public String getIQDBSpaceType
   ()
   {
       // Holds a value only after an IQ load or after setIQDBSpaceType.
       return ((DBSpaceRSO)thisRSO()).getIQDBSpaceType();
   }
   
//-------------------------------

   public void setFilename
   (
   String filename
   )
   {
       ((DBSpaceRSO)thisRSO()).setFilename(filename);
   }


//-------------------------------

   public String [] getTableList
   ()
   {
      // Names come back as quoted owner and table pairs; the first call runs the catalog query.
      return ((DBSpaceRSO)thisRSO()).getTableList();
   }

//-------------------------------

   public String [] getIndexList
   () 
   { 
      // Index entries pair the quoted index name with its quoted owner and table.
      return ((DBSpaceRSO)thisRSO()).getIndexList(); 
   }
//-------------------------------
   
   public boolean isDBIQStore
   () 
   {
      // Reflects the connection's IQ flag as of the last load or setDBIQStore call.
      return ((DBSpaceRSO)thisRSO()).isDBIQStore();
   }
   
//-------------------------------
   
      public void setDBIQStore
      () 
      {
         ((DBSpaceRSO)thisRSO()).setDBIQStore();
      }
   
//-------------------------------

   public boolean isIQStore
   () 
   {
      // Unlike isDBIQStore, this returns whatever setIQStore last stored.
      return ((DBSpaceRSO)thisRSO()).isIQStore();
   }
   
//-------------------------------
   
      public void setIQStore
      (
      boolean val
      ) 
      {
         ((DBSpaceRSO)thisRSO()).setIQStore(val);
      }
   
//-------------------------------

      public void setIQDBSpaceType
      (
         String val
      ) 
      {
         ((DBSpaceRSO)thisRSO()).setIQDBSpaceType(val);
      }
   
//-------------------------------

   public long getID()

      { return((DBSpaceRSO)thisRSO()).getID(); }


//-------------------------------

   public void addPages
   (
      long 	numOfPages
   ) throws Exception
   {
      ((DBSpaceRSO)thisRSO()).addPages(numOfPages); 
   }
//-------------------------------

   public long getBlockSize()
   throws Exception
	{
		// On IQ this is the loaded block count, not a byte size.
		return ((DBSpaceRSO)thisRSO()).getBlockSize();
	}

//-------------------------------

	public void setBlockSize
	(
	long num
	)
	throws Exception
	{
	    ((DBSpaceRSO)thisRSO()).setBlockSize(num);
	}

//-------------------------------

	public double getMegaSize()
	{
		// Decimal megabytes: block count times the database IQ block size, divided by 1,000,000.
		return ((DBSpaceRSO)thisRSO()).getMegaSize();
	}

//-------------------------------

	public void setMegaSize
	(
	long num
	)
	{
	    ((DBSpaceRSO)thisRSO()).setMegaSize(num);
	}

}
