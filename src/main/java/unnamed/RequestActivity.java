package unnamed;

/**
 * The next-page builder type of the copied Graph page SyncRequestAdapter; it calls no member of it.
 */
public class RequestActivity {
}
