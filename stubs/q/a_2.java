package q;

/**
 * Stand-in for the functional interface of the AppLovin SDK's click lambda that R8 merged into
 * app.billing.ProductQueryTask (kind 1). AppLovin is not served here; only the member called.
 */
public interface a_2 {
    Object apply(Object input);
}
