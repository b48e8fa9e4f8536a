package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Immutable record of how many events were dropped and for what reason.
 */
public final class DroppedEventRecord {
    public final long eventsDroppedCount;
    public final LogEventDropped.Reason reason;

    static {
        LogEventDropped.Reason logEventDropped$Reason = LogEventDropped.Reason.REASON_UNKNOWN;
    }

    public DroppedEventRecord(long j, LogEventDropped.Reason logEventDropped$Reason) {
        this.eventsDroppedCount = j;
        this.reason = logEventDropped$Reason;
    }
}
