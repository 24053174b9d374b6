/*
 * Holds a list of items, a session state, a count and a timestamp in final fields set once at
 * construction. Static accessors read each field from a given batch.
 */
package ads;

import java.util.List;

public final class QueryBatch {

    public final List items;
    public final AdSessionState session;
    /**
     * Stored as given and not checked against the size of items.
     */
    public final int count;
    public final long timestamp;

    public QueryBatch(List items, AdSessionState session, int count, long timestamp) {
        this.items = items;
        this.session = session;
        this.count = count;
        this.timestamp = timestamp;
    }

    public static int getCount(QueryBatch batch) {
        return batch.count;
    }

    public static long getTimestamp(QueryBatch batch) {
        return batch.timestamp;
    }

    public static List getItems(QueryBatch batch) {
        return batch.items;
    }

    public static AdSessionState getSession(QueryBatch batch) {
        return batch.session;
    }
}
