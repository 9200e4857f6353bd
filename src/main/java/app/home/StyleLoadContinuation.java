package app.home;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Keeps the locals of HairstyleScreens.loadStyles between suspensions so that the call can resume
 * with them.
 */
public final class StyleLoadContinuation extends h9.c_2 {
    public Context context;
    public ha.a_2 collector;
    public LinkedHashMap cache;
    public Iterator iterator;
    public StyleEntry entry;
    public Object result;
    public int label;

    public StyleLoadContinuation(f9.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before loadStyles is re-entered with this object and null as
        // its first argument.
        this.label |= Integer.MIN_VALUE;
        return HairstyleScreens.loadStyles(null, this);
    }
}
