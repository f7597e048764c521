package sybase.scp.sa;

/**
 * Names of the help jar, and of the index files and pages inside it. IQEN_JOIN_INDEX_PROP and
 * IQEN_CR_JINDEX_WIZ hold the same page name, so changing one leaves the other pointing at the old
 * page.
 */
public abstract interface ASIQENHelpConstants 
{
	//  general 
	public static final String	IQEN_JAR						= "doc/asiqpluginhelp.jar";
	public static final String	IQEN_INDEX						= "sciqen.idx";
	public static final String IQEN_WHAT_IS						= "SciqenWhat_is_the_Adaptive_Server_IQ_p.htm";

	//	search in index
	public static final String	IQEN_WDX						= "sciqen.wdx";

	//  contents
	public static final String	IQEN_CONTENTS					= "test_toc.htm";

	//  database properties
	public static final String	IQEN_DB_PROP					= "Sciqendatabase_properties.htm";

	//  table properties
	public static final String	IQEN_TABLE_PROP					= "Sciqentable_properties.htm";

	//  dbspaces  properties
	public static final String	IQEN_DBS_PROP					= "Sciqendbspace_properties.htm";

	//  column properties
	public static final String	IQEN_COL_PROP					= "Sciqencolumn_properties.htm";

	//  index properties
	public static final String	IQEN_INDEX_PROP					= "SciqenEditing_index_properties.htm";
	
	//  join index properties
	public static final String	IQEN_JOIN_INDEX_PROP					= "SciqenCreating_join_indexes.htm";

	//  view properties
	public static final String	IQEN_VIEW_PROP					= "SciqenEditing_view_properties.htm";
	
	// user properties
	public static final String	IQEN_USER_PROP					= "SciqenEditing_user_and_group_propertie.htm";

	//  procedure properties
	public static final String	IQEN_PROCEDURE_PROP				= "SciqenEditing_procedure_properties.htm";

	//  create database wizard help
	public static final String	IQEN_CR_DB_WIZ					= "SciqenInput_to_the_Create_Database_wiz.htm";

	//  create index wizard help
	public static final String	IQEN_CR_INDEX_WIZ				= "SciqenInput_to_the_Add_Index_wizard.htm";

	//  create dbspace wizard help
	public static final String	IQEN_CR_DBS_WIZ					= "SciqenInput_to_the_Add_Dbspace_wizard.htm";

	//  create join index wizard help
	public static final String	IQEN_CR_JINDEX_WIZ					= "SciqenCreating_join_indexes.htm";

	//  create user defined data type help
	public static final String	IQEN_CR_USER_DTYPE					= "SciqenCreating_a_new_userdefined_data_.htm";

	//  create procedure and function wizard help
	public static final String	IQEN_CR_PROC_WIZ					= "SciqenInput_to_the_Add_Procedure_and_F.htm";

	//  create view wizard help
	public static final String	IQEN_CR_VIEW_WIZ					= "SciqenInput_to_the_Add_View_wizard.htm";

	//  create user wizard help
	public static final String	IQEN_CR_USERGROUP_WIZ					= "SciqenInput_to_the_Add_User_wizard.htm";

}
