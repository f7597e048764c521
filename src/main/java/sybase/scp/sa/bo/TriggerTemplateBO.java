package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

/**
 *  This class is the BO for the generic Trigger Template.
 */
class TriggerTemplateBO extends BaseWizTemplateBO {

    // CONSTRUCTOR

    public TriggerTemplateBO(sctBaseProvider provider, sctBaseContainer parentContainer) {
	// The same image key serves as both icons.
	super(provider, parentContainer, "MSG_ADD_TRIGGER", "IMG_ADD_TRIGGER", "IMG_ADD_TRIGGER");
    }


    // OVERRIDES

    /**
     *  Opens the item by starting the trigger wizard.
     *
     *  @param parentContainer parent container
     */
    public void OpenItem(sctBaseContainer parentContainer) {
	// Start the Wizard
	TriggerWizard wiz = new TriggerWizard(getViewerFrame(), false, getParentContainer());
	// The wizard is modal and uses this item's own parent container, not the parentContainer
	// argument.
	wiz.init(MessageText.getString("MSG_ADD_TRIGGER_WIZ_TITLE"));
    }

}
