package z5;

import com.google.android.datatransport.Priority;

/**
 * Stand-in for data transport's TransportContext as R8 merged it with its AutoValue class and
 * builder (public fields, a() for the builder), which transport-runtime does not offer.
 * a = backend name, b = extras, c = priority.
 */
public final class i_2 {
    public final String a;
    public final byte[] b;
    public final Priority c;

    public i_2(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public String a;
        public byte[] a_5;
        public Priority c;

        /** Sets the backend name. */
        public Builder v(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.a = backendName;
            return this;
        }

        public i_2 i() {
            return new i_2(a, a_5, c);
        }
    }
}
