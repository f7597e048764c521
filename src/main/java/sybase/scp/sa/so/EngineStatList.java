/*
 * Holds one fixed table of engine statistics, each entry pairing a statistic name with a kind code
 * and two message-key strings, and hands that table to callers through getItems. The table is
 * built once when the class loads and shared by every instance; the no-argument constructor sets
 * no state. Entries reach callers in array order.
 */
package sybase.scp.sa.so;

/**
 * This class is used to provide the list of statistic items to be displayed
 * on the monitoring engine pads.
 *
 * This list provides a simple way to get a canned list of names to display
 * and to provide the text descriptions that go with each statistic.
 */
public class EngineStatList
{
    /**
     * Kind codes passed as the second argument of each StatisticItem. STAT_ABSOLUTE goes to the
     * Curr and Max entries and to LockTablePages, MainHeapPages and UnschReq; STAT_RATIO goes to
     * all the others. This class stores the codes but never reads them.
     */
    public static final int STAT_RATIO		= 0;
    public static final int STAT_ABSOLUTE	= 1;

    /**
     * Each entry gives, in order, the statistic name, its kind code, then a STATN_ key and a
     * STATC_ key that share the same suffix. The order is close to alphabetical by name but not
     * strictly so: CacheRead follows CacheReadIndLeaf, and DiskReadTable follows DiskSyncWrite.
     * Any use that relies on position sees this exact sequence, so inserting an entry shifts every
     * later index.
     */
    private static StatisticItem [] _statItems =
    {
	new StatisticItem("AsyncRead", STAT_RATIO,
	    "STATN_ASYNC_READ",
	    "STATC_ASYNC_READ"),
	new StatisticItem("AsyncWrite", STAT_RATIO,
	    "STATN_ASYNC_WRITE",
	    "STATC_ASYNC_WRITE"),
	new StatisticItem("CacheHits", STAT_RATIO,
	    "STATN_CACHE_HITS",
	    "STATC_CACHE_HITS"),
	new StatisticItem("CacheReadIndInt", STAT_RATIO,
	    "STATN_CACHE_IIREAD",
	    "STATC_CACHE_IIREAD"),
	new StatisticItem("CacheReadIndLeaf", STAT_RATIO,
	    "STATN_CACHE_ILREAD",
	    "STATC_CACHE_ILREAD"),
	new StatisticItem("CacheRead", STAT_RATIO,
	    "STATN_CACHE",
	    "STATC_CACHE"),
	new StatisticItem("CacheReadTable", STAT_RATIO,
	    "STATN_CACHE_TREAD",
	    "STATC_CACHE_TREAD"),
	new StatisticItem("CacheWrite", STAT_RATIO,
	    "STATN_CACHE_WRITE",
	    "STATC_CACHE_WRITE"),
	new StatisticItem("Chkpt", STAT_RATIO,
	    "STATN_CHECK",
	    "STATC_CHECK"),
	new StatisticItem("ChkptFlush", STAT_RATIO,
	    "STATN_CHECK_FLUSH",
	    "STATC_CHECK_FLUSH"),
	new StatisticItem("CommitFile", STAT_RATIO,
	    "STATN_COMMIT_FILES",
	    "STATC_COMMIT_FILES"),
	new StatisticItem("ContReq", STAT_RATIO,
	    "STATN_CONT_REQUESTS",
	    "STATC_CONT_REQUESTS"),
	new StatisticItem("CurrIO", STAT_ABSOLUTE,
	    "STATN_CURRENT_IO",
	    "STATC_CURRENT_IO"),
	new StatisticItem("CurrRead", STAT_ABSOLUTE,
	    "STATN_CURRENT_READS",
	    "STATC_CURRENT_READS"),
	new StatisticItem("CurrWrite", STAT_ABSOLUTE,
	    "STATN_CURRENT_WRITES",
	    "STATC_CURRENT_WRITES"),
	new StatisticItem("DiskReadIndInt", STAT_RATIO,
	    "STATN_DISK_IIREADS",
	    "STATC_DISK_IIREADS"),
	new StatisticItem("DiskReadIndLeaf", STAT_RATIO,
	    "STATN_DISK_ILREADS",
	    "STATC_DISK_ILREADS"),
	new StatisticItem("DiskRead", STAT_RATIO,
	    "STATN_DISK_READS",
	    "STATC_DISK_READS"),
	new StatisticItem("DiskSyncRead", STAT_RATIO,
	    "STATN_DISK_SYNC_READS",
	    "STATC_DISK_SYNC_READS"),
	new StatisticItem("DiskSyncWrite", STAT_RATIO,
	    "STATN_DISK_SYNC_WRITES",
	    "STATC_DISK_SYNC_WRITES"),
	new StatisticItem("DiskReadTable", STAT_RATIO,
	    "STATN_DISK_TABLE_READS",
	    "STATC_DISK_TABLE_READS"),
	new StatisticItem("DiskWaitRead", STAT_RATIO,
	    "STATN_DISK_WAIT_READS",
	    "STATC_DISK_WAIT_READS"),
	new StatisticItem("DiskWaitWrite", STAT_RATIO,
	    "STATN_DISK_WAIT_WRITES",
	    "STATC_DISK_WAIT_WRITES"),
	new StatisticItem("DiskWrite", STAT_RATIO,
	    "STATN_DISK_WRITES",
	    "STATC_DISK_WRITES"),
	new StatisticItem("ExtendDBWrite", STAT_RATIO,
	    "STATN_EXTEND_DATABASE",
	    "STATC_EXTEND_DATABASE"),
	new StatisticItem("ExtendTempWrite", STAT_RATIO,
	    "STATN_EXTEND_TEMP",
	    "STATC_EXTEND_TEMP"),
	new StatisticItem("FreeWriteCurr", STAT_RATIO,
	    "STATN_FREELIST_WCUR",
	    "STATC_FREELIST_WCUR"),
	new StatisticItem("FreeWritePush", STAT_RATIO,
	    "STATN_FREELIST_WPUSH",
	    "STATC_FREELIST_WPUSH"),
	new StatisticItem("FullCompare", STAT_RATIO,
	    "STATN_FULL_COMPARES",
	    "STATC_FULL_COMPARES"),
	new StatisticItem("IdleCheck", STAT_RATIO,
	    "STATN_IDLE_CHECKS",
	    "STATC_IDLE_CHECKS"),
	new StatisticItem("IdleChkTime", STAT_RATIO,
	    "STATN_IDLE_WAITS",
	    "STATC_IDLE_WAITS"),
	new StatisticItem("IdleWrite", STAT_RATIO,
	    "STATN_IDLE_WRITES",
	    "STATC_IDLE_WRITES"),
	new StatisticItem("IndAdd", STAT_RATIO,
	    "STATN_INDEX_ADDS",
	    "STATC_INDEX_ADDS"),
	new StatisticItem("IndLookup", STAT_RATIO,
	    "STATN_INDEX_LOOKUPS",
	    "STATC_INDEX_LOOKUPS"),
	new StatisticItem("LockTablePages", STAT_ABSOLUTE,
	    "STATN_LOCK_TABLE_PAGES",
	    "STATC_LOCK_TABLE_PAGES"),
	new StatisticItem("MainHeapPages", STAT_ABSOLUTE,
	    "STATN_MAIN_HEAP_PAGES",
	    "STATC_MAIN_HEAP_PAGES"),
	new StatisticItem("MaxIO", STAT_ABSOLUTE,
	    "STATN_MAX_IO",
	    "STATC_MAX_IO"),
	new StatisticItem("MaxRead", STAT_ABSOLUTE,
	    "STATN_MAX_READS",
	    "STATC_MAX_READS"),
	new StatisticItem("MaxWrite", STAT_ABSOLUTE,
	    "STATN_MAX_WRITES",
	    "STATC_MAX_WRITES"),
	new StatisticItem("PendingReq", STAT_RATIO,
	    "STATN_PENDING_REQS",
	    "STATC_PENDING_REQS"),
	new StatisticItem("ReadHint", STAT_RATIO,
	    "STATN_READ_HINTS",
	    "STATC_READ_HINTS"),
	new StatisticItem("Req", STAT_RATIO,
	    "STATN_REQUESTS",
	    "STATC_REQUESTS"),
	new StatisticItem("UnschReq", STAT_ABSOLUTE,
	    "STATN_UNSCHED_REQUESTS",
	    "STATC_UNSCHED_REQUESTS"),
	new StatisticItem("VoluntaryBlock", STAT_RATIO,
	    "STATN_VOLUNTARY",
	    "STATC_VOLUNTARY"),
	new StatisticItem("WaitReadCmp", STAT_RATIO,
	    "STATN_WAITREAD_FCOMPARE",
	    "STATC_WAITREAD_FCOMPARE"),
	new StatisticItem("WaitReadOpt", STAT_RATIO,
	    "STATN_WAITREAD_OPTIMIZE",
	    "STATC_WAITREAD_OPTIMIZE"),
	new StatisticItem("WaitReadUnkn", STAT_RATIO,
	    "STATN_WAITREAD_OTHER",
	    "STATC_WAITREAD_OTHER")
    };

    /**
     * Needs no setup, because the table is static and ready once the class is loaded.
     */
    public EngineStatList()
    {
    }


    /**
     * Provide the array of items to be displayed on engine statistics pads.
     */
    public StatisticItem[] getItems()
    {
	// Returns the shared static array itself rather than a copy. Replacing an element through the
	// returned array therefore changes what every later caller and every instance sees.
	return EngineStatList._statItems;
    }
}
