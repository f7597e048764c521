package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;

/**
 * This class implements the business object representing a template that is put 
 * under the parent container of the function.  When it is opened by the user
 * the procedure wizard is started for a function.
 * 
 **/ 
class FuncTemplateBO extends BaseWizTemplateBO
{
	/*--------------------------------------------------------
	 * Function : public FuncTemplateBO 
	 * 				(sctBaseProvider prov, sctBaseContainer parentCont)
	 * Purpose  : The constructor. 
	 * Input    : prov - provider where the business object resides.
	 * 			  parentCont - business object container where the business
	 * 	  							 object resides.
	 * Output   : None.
	 * Return   : None. 
	 */
	public FuncTemplateBO(sctBaseProvider prov, sctBaseContainer parentCont)
	{
		// Keys are passed rather than resolved text, and both image arguments name the same image.
		// OpenItem ignores the selection and always starts the procedure wizard in function mode
		// for the parent container.
		super(prov, parentCont, "MSG_ADD_FUNC_TEMP", 
				"IMG_ADD_FUNC", "IMG_ADD_FUNC");
	}// constructor

	/*--------------------------------------------------------
	 * Function : public void OpenItem (sctBaseContainer sels)
	 * Purpose  : Allows the user to open the item.
	 * Input    : sels - Container that contains all the selected objects.
	 * Output   : None.
	 * Return   : None. 
	 */
	public void OpenItem (sctBaseContainer sels)
	{
		// Open function wizard
		ProcedureWizard fwiz = 
			new ProcedureWizard(getViewerFrame(), false, getParentContainer());
		// Initialize the wizard
		fwiz.init("MSG_FUNC_TYPE", null);
	}// OpenItem()
	
}// class
