package f6;

/**
 * Stand-in for data transport's Uploader, whose event store (c) and client health metrics store
 * (i) fields that app.billing.ProductQueryTask reads are private in transport-runtime.
 */
public class i_2 {
    public final Object c;
    public final Object i;

    public i_2(Object eventStore, Object clientHealthMetricsStore) {
        this.c = eventStore;
        this.i = clientHealthMetricsStore;
    }
}
