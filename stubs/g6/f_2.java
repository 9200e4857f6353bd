package g6;

/**
 * Stand-in for data transport's SQLiteEventStore.Function, which is package-private in
 * transport-runtime; only the member that app.billing.ProductQueryTask implements.
 */
public interface f_2 {
    Object apply(Object input);
}
