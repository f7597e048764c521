/*
 * Builds a four-page upgrade wizard and a DBUpgradeVSO, named from a counter, to carry the work.
 * On finish, with no connection, it copies the page values into that VSO as properties and runs
 * its command. With a connection it calls upgradeDatabase on the DatabaseVSO of the parent
 * container instead. Cancel and the connected finish path remove this wizard's VSO from the
 * instance manager.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBUpgradeVSO;
import sybase.scp.sa.so.DatabaseVSO;

public class UpgradeWizard extends ASBOTabDialogBase
{
	private sctBaseContainer _parentCtr;
	/**
	 * The counter is shared by every wizard. init names the VSO with its current value and then
	 * increments it, so the first wizard uses "0" and the next uses "1".
	 */
	private static int _numUpgradedDB = 0;
	private ASConnection _conn;
	
	public UpgradeWizard(Frame parentFrame, boolean isModal, sctBaseContainer parent, ASConnection conn)
	{
		super(parentFrame, isModal, 1);
		_parentCtr = parent;
		_conn = conn;
	}
	
	public void init(String serverInstName)
	{		
		Exception err = null;

		try
		{
			/*
			 * create handle to VSO
			 */
			String vsoName = String.valueOf(_numUpgradedDB++);
			// _parentCtr must be an sctBaseItem. Otherwise the cast throws, and the error is
			// reported by the catch below.
			this.setVSO(new DBUpgradeVSO(vsoName, ((sctBaseItem)_parentCtr).getVSO()));
			
			// If the class lookup fails, img stays null and the pages are still built, without an
			// image.
			Image img = null;
			{
				Frame frame = this.getFrame();
				String resourceName = new String(MessageText.getString("IMG_PATH_LOADING")
													+ MessageText.getString("IMG_UPGRADE_WIZ"));
				try
				{
					img = SCToolkit.loadImage(frame, Class.forName("sybase.scp.sa.MessageText"),
								resourceName);
				}
				catch(ClassNotFoundException cnfe)
				{
					LogFile.println(MessageText.toString(cnfe), 2);
				}
			}
			 
			// The pages are created before initialize and added after it. The order of addBOPage
			// gives the indices that getPage(1) to getPage(3) in onWizardFinish and page 4 rely
			// on.
			UpgradeWizBOPage1 page1 = new UpgradeWizBOPage1(this, img, _conn);
			UpgradeWizBOPage2 page2 = new UpgradeWizBOPage2(this, img, _conn);
			UpgradeWizBOPage3 page3 = new UpgradeWizBOPage3(this, img);
			UpgradeWizBOPage4 page4 = new UpgradeWizBOPage4(this, img, _conn);

			this.initialize(serverInstName);
		
			this.addBOPage(page1);
			this.addBOPage(page2);
			this.addBOPage(page3);
			this.addBOPage(page4);
			this.render();
		}
		catch(Exception ex)
		{
			err = ex;
		}

		// Any exception from the try, including one from a page constructor, lands here and may
		// leave the dialog partly built.
		if (err != null)
		{
			LogFile.println(err.getLocalizedMessage());//put details in log only

			String errMsg = MessageText.toString(err); //notify user
			Frame frame = this.getFrame();
			LogFile.println(errMsg, 2);
			if (frame != null)
				MessageBox.showError(frame, errMsg);
		}
	}

	public boolean onWizardFinish()
	{
		UpgradeWizBOPage1 page1 = (UpgradeWizBOPage1)this.getPage(1);
		UpgradeWizBOPage2 page2 = (UpgradeWizBOPage2)this.getPage(2);
		UpgradeWizBOPage3 page3 = (UpgradeWizBOPage3)this.getPage(3);

		boolean java, jconnect;
		java = page3.isUsingJava();
		jconnect = page3.isUsingJConnect();
		
		if (_conn == null)
		{
			/*
			 * no open connection: upgrade the database file named on page 1
			 */
			String dbFile, uid, pwd;
			dbFile = page1.getDBFileName();
			uid = page2.getUserID();
			pwd = page2.getPassword();
			
			DBUpgradeVSO inst = (DBUpgradeVSO)this.getVSO();
			try
			{
				inst.setProperty("dbf", dbFile);
				inst.setProperty("uid", uid);
				inst.setProperty("pwd", pwd);
				inst.setProperty("JAVA", String.valueOf(java));
				inst.setProperty("JCONNECT", String.valueOf(jconnect));
				// remove runs only after runCommand succeeds. If runCommand throws, the VSO is not
				// removed and false is returned.
				inst.runCommand();
				inst.remove();
			}
			catch (Exception err)
			{
				Frame frame = this.getFrame();
				String errMsg = MessageText.toString(err);
				LogFile.println(errMsg, 2);
				if (frame != null)
					MessageBox.showError(frame, errMsg);

				return false;
			}
		}
		else
		{
			// The parent container's VSO does the upgrade here, so this wizard's own DBUpgradeVSO
			// is only taken out of the instance manager.
			DatabaseVSO inst = (DatabaseVSO)((sctBaseItem)this.getParentCtr()).getVSO();
			try
			{
				inst.setJavaInstalled(java);
				inst.setJConnectInstalled(jconnect);
				inst.upgradeDatabase();
				this.getVSO().removeFromInstanceMgr();
			}
			catch (Exception err)
			{
				Frame frame = this.getFrame();
				String errMsg = MessageText.toString(err);
				LogFile.println(errMsg, 2);
				if (frame != null)
					MessageBox.showError(frame, errMsg);

				return false;
			}
		}

		return true;
	}

	public boolean onCancel()
	{
		// The VSO is removed only when the base class allows the cancel.
		if (!super.onCancel())
			return false;
		this.getVSO().removeFromInstanceMgr();
		return true;
	}
	
	public sctBaseContainer getParentCtr()
	{
		return _parentCtr;
	}
}
