/*
 * A view object for a single JAR that creates a JARFileRSO for its reference and forwards every
 * property getter and setter to that object through thisRSO. The JAR's loading, comment and file
 * changes all take place in JARFileRSO.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class JARFileVSO extends VSOBaseContainer {
	public JARFileVSO(String name, VSOBase parent) {
		super(name, parent);
	}

	public JARFileVSO(String name, SORef parentRef) {
		super(name, parentRef);
	}

	public JARFileVSO(String name) throws Exception {
		super(name);
	}

	public RSOBase createInstance(SORef ref) {
		return(new JARFileRSO(ref));
	}

	public int getTypeOf(VSOBase vso) {
		// Returns 0 for every view object passed in.
		return(0);
	}

	//---------------------------------------------
	//	property methods
	//
	public long getID() throws Exception {
		return(((JARFileRSO) thisRSO()).getID());
	}

	public String getCreator() throws Exception {
		return(((JARFileRSO) thisRSO()).getCreator());
	}

	public String getComment() throws Exception {
		return(((JARFileRSO) thisRSO()).getComment());
	}

	public void setComment(String comment) throws Exception {
		((JARFileRSO) thisRSO()).setComment(comment);
	}

	public String getCreateTime() throws Exception {
		return(((JARFileRSO) thisRSO()).getCreateTime());
	}

	public String getUpdateTime() throws Exception {
		return(((JARFileRSO) thisRSO()).getUpdateTime());
	}

	public void setJARFile(String jarFile) throws Exception {
		((JARFileRSO) thisRSO()).setJARFile(jarFile);
	}

	public void setJARFileClasses(String javaClasses) throws Exception {
		((JARFileRSO) thisRSO()).setJARFileClasses(javaClasses);
	}

}
