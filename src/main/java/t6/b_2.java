package t6;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function1;

/** Resource, text-unit and lazy-list statics under one shortened holder. */
public final class b_2 {
    private b_2() {}

    /** stringResource(id). */
    public static String O(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String P(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** value.sp, packed. */
    public static long x(int value) {
        return TextUnitKt.getSp(value);
    }

    /** LazyColumn, its arguments in the order compiled callers give them; the mask is LazyColumn's own. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(int changed, int mask, Arrangement.Vertical verticalArrangement, PaddingValues contentPadding,
            LazyListState state, Modifier modifier, Alignment.Horizontal horizontalAlignment, Composer composer,
            Function1 content, FlingBehavior flingBehavior, boolean reverseLayout) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, true, content, composer, changed, mask);
    }

    /** The trace frames of a group (see SlotTrace); the two unused arguments are kept in their places. */
    public static java.util.List<Object> l(Object reader, Object sourceInformation, int group, Object extra) {
        return SlotTrace.traceFrames((androidx.compose.runtime.SlotReader) reader, group);
    }
}
