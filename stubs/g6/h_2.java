package g6;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for data transport's SQLiteEventStore, whose members that app.billing.ProductQueryTask
 * calls (config, loadEvents, getDb, toIdList) are private in transport-runtime. The stand-in keeps
 * no events: loads come back empty and dropped-event counts are not kept.
 */
public class h_2 {
    /** The store's config: b is the load batch size. */
    public static final class Config {
        public final int b;

        public Config(int loadBatchSize) {
            this.b = loadBatchSize;
        }
    }

    public final Config d;
    private final SQLiteDatabase db;

    public h_2(SQLiteDatabase db, int loadBatchSize) {
        this.db = db;
        this.d = new Config(loadBatchSize);
    }

    /** Loads at most limit events of the context. */
    public List<b_2> d(SQLiteDatabase database, z5.i_2 context, int limit) {
        return new ArrayList<>();
    }

    public SQLiteDatabase a() {
        return db;
    }

    /** Records count events of logSource dropped for reason. */
    public void e(long count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason,
            String logSource) {
    }

    /** The ids of the events as an SQL list, e.g. "(3,7,9)". */
    public static String i(Iterable<?> events) {
        StringBuilder builder = new StringBuilder("(");
        for (Object event : events) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(((b_2) event).a);
        }
        return builder.append(')').toString();
    }
}
