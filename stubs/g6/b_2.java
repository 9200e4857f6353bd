package g6;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for data transport's PersistedEvent as R8 merged it with its AutoValue class (public
 * id, context and event fields, a public constructor), which transport-runtime does not offer.
 * The event is reduced to its metadata, the only part app.billing.ProductQueryTask touches.
 */
public final class b_2 {
    public final long a;
    public final z5.i_2 b;
    public final Event c;

    public b_2(long id, z5.i_2 context, Event event) {
        this.a = id;
        this.b = context;
        this.c = event;
    }

    /** The stored event: its metadata; c() gives a builder that copies it. */
    public static final class Event {
        public final Map<String, String> metadata;

        public Event(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public Builder c() {
            Builder builder = new Builder();
            builder.metadata.putAll(metadata);
            return builder;
        }

        public static final class Builder {
            final Map<String, String> metadata = new LinkedHashMap<>();

            /** Adds one metadata pair. */
            public Builder b(String name, String value) {
                metadata.put(name, value);
                return this;
            }

            public Event e() {
                return new Event(new LinkedHashMap<>(metadata));
            }
        }
    }
}
