/*
 * Supplies a fixed table of option defaults held in a static array, built once when the class
 * loads, which every DefaultOptions instance hands out through getDefaultOptions. Each entry pairs
 * a name with a default whose type follows the literal given, plus public-only and DBA-only flags
 * and one category bit. Every entry uses DB_OP, COMP_OP or REP_OP and none carries IQ_OP, so
 * filtering this table by IQ_OP yields no entries.
 */
package sybase.scp.sa.so;

// ---------------------------------------------------------------------------
// DefaultOptions
// table of database option defaults
// ---------------------------------------------------------------------------
public class DefaultOptions
{
  
   /**
    * The literal picks the constructor and so the entry's type: true or false selects the boolean
    * form and a quoted literal the String form. Both int literals such as 256 and long literals
    * such as 0L select the long form, because there is no int constructor and an int widens to
    * long. Blob_threshold therefore becomes numeric with display text "256", and Blocking boolean
    * with display text "On". The next two arguments are publicOnly and dbaOnly: Checkpoint_time
    * (60, true, true, DB_OP) is numeric, public-only and DBA-only, while Fire_triggers is DBA-only
    * but not public-only.
    */
   private static DefaultOption[] _dbOption =
     {
        new DefaultOption("Allow_nulls_by_default", true, false, false, DefaultOption.COMP_OP),
        new DefaultOption("Ansinull", true, false, false, DefaultOption.COMP_OP),
        new DefaultOption("Ansi_blanks", false, false, false, DefaultOption.COMP_OP),
        new DefaultOption("Ansi_close_cursors_on_rollback", false, false, false, DefaultOption.COMP_OP),
        new DefaultOption("Ansi_integer_overflow", false, false, false, DefaultOption.COMP_OP),
        new DefaultOption("Ansi_permissions", true, true, true, DefaultOption.COMP_OP),
        new DefaultOption("Automatic_timestamp", false, false, false, DefaultOption.COMP_OP),
        new DefaultOption("Background_priority", false, false, false, DefaultOption.DB_OP),
        new DefaultOption("Blob_threshold", 256, false, false, DefaultOption.REP_OP),
        new DefaultOption("Blocking", true, false, false, DefaultOption.DB_OP),
        new DefaultOption("Chained", true, false, false, DefaultOption.COMP_OP),
        new DefaultOption("Checkpoint_time", 60, true,true, DefaultOption.DB_OP),
        new DefaultOption("Cis_option", 0L, false,false,DefaultOption.DB_OP),
        new DefaultOption("Close_on_endtrans", true, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Compression", 6, false,false,DefaultOption.REP_OP),
        new DefaultOption("Continue_after_raiserror", true, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Conversion_error", true, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Cooperative_commits", true, false,false,DefaultOption.DB_OP),
        new DefaultOption("Cooperative_commit_timeout", 250, false,false,DefaultOption.DB_OP),
        new DefaultOption("Date_format", "YYYY-MM-DD", false,false,DefaultOption.DB_OP),
        new DefaultOption("Date_order", "YMD", false,false,DefaultOption.DB_OP),
        new DefaultOption("Default_timestamp_increment", 1L, false,false,DefaultOption.DB_OP),
        new DefaultOption("Delayed_commits", false, false,false,DefaultOption.DB_OP),
        new DefaultOption("Delayed_commit_timeout", 500, false,false,DefaultOption.DB_OP),
        new DefaultOption("Delete_old_logs", false, false,false,DefaultOption.REP_OP),
        new DefaultOption("Divide_by_zero_error", true, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Escape_character", true, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Fire_triggers", true, false,true,DefaultOption.COMP_OP),
        new DefaultOption("Float_as_double", false, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Isolation_level", 0L, false,false,DefaultOption.DB_OP),
        new DefaultOption("Java_heap_size", 1000000L, false,true,DefaultOption.DB_OP),
        new DefaultOption("Java_namespace_size", 4000000L, true,true,DefaultOption.DB_OP),
        new DefaultOption("Java_page_buffer_size", 50, true,true,DefaultOption.DB_OP),
        new DefaultOption("Lock_rejected_rows", false, false,false,DefaultOption.DB_OP),
        new DefaultOption("Login_mode", "Standard", true,true,DefaultOption.DB_OP),
        new DefaultOption("Nearest_century", 50, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Non_keywords", "", false,false,DefaultOption.COMP_OP),
        new DefaultOption("Precision", 30, false,false,DefaultOption.DB_OP),
        new DefaultOption("Prefetch", true, false,false,DefaultOption.DB_OP),
        new DefaultOption("Qualify_owners", true, false,false,DefaultOption.REP_OP),
        new DefaultOption("Query_plan_on_open", false, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Quoted_identifier", true, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Quote_all_identifiers", false, false,false,DefaultOption.REP_OP),
        new DefaultOption("Recovery_time", 2, false,false,DefaultOption.DB_OP),
        new DefaultOption("Replicate_all", false, false,false,DefaultOption.DB_OP),
        new DefaultOption("Replication_error", "", false,false,DefaultOption.REP_OP),
        new DefaultOption("RI_Trigger_time", "After", true,true,DefaultOption.COMP_OP),
        new DefaultOption("Row_counts", false, false,false,DefaultOption.DB_OP),
        new DefaultOption("Scale", 6, false,false,DefaultOption.DB_OP),
        new DefaultOption("SQL_flagger_error_level", "W", false,false,DefaultOption.COMP_OP),
        new DefaultOption("SQL_flagger_warning_level", "W", false,false,DefaultOption.COMP_OP),
        new DefaultOption("String_rtruncation", false, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Subscribe_by_remote", true, false,false,DefaultOption.REP_OP),
        new DefaultOption("Thread_count", 0L, true,true, DefaultOption.DB_OP),
        new DefaultOption("Thread_stack", 750, false,false,DefaultOption.DB_OP),
        new DefaultOption("Thread_swaps", 18, false,false,DefaultOption.DB_OP),
        new DefaultOption("Timestamp_format", "YYYY-MM-DD HH:NN:SS.SSS", false,false,DefaultOption.DB_OP),
        new DefaultOption("Time_format", "HH:NN:SS.SSS", false,false,DefaultOption.DB_OP),
        new DefaultOption("Tsql_hex_constant", true, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Tsql_variables", false, false,false,DefaultOption.COMP_OP),
        new DefaultOption("Verify_all_columns", false, false,false,DefaultOption.REP_OP),
        new DefaultOption("Verify_threshold", 1000, false,false,DefaultOption.REP_OP),
        new DefaultOption("Wait_for_commit", false, false,false,DefaultOption.DB_OP)
     };
  
     /**
      * Empty, since instances carry no state: however many are created, they all expose the same
      * static table.
      */
     public DefaultOptions(){  }
     
     /**
      * No setup call is needed first, because static initialization has already filled the array.
      */
     public DefaultOption[] getDefaultOptions()
     {
       
       // Returns the shared array itself rather than a copy, so assigning an element through the
       // result changes the table for every caller and every later call; DefaultOption has no
       // setters, but the array slots can still be replaced.
       return _dbOption;
     }
}
