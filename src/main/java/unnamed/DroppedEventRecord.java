/*
 * Pairs a count of dropped events with the LogEventDropped reason for the drop; both fields are
 * final and set once.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventRecord {
    public final long eventsDroppedCount;
    public final LogEventDropped.Reason reason;

    public DroppedEventRecord(long eventsDroppedCount, LogEventDropped.Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
