/*
 * Wraps an upstream flow and, when collected, collects it through a FlowOperator whose mode and
 * extra value depend on the tag fixed at construction.
 */
package app.network;

import fc.e_2;

import app.flow.FlowOperator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TaggedCollector implements fc.d_2 {
    public final int tag;
    public final fc.d_2 delegate;
    public final Object value;

    public TaggedCollector(fc.d_2 upstream, Object obj, int i) {
        this.tag = i;
        this.delegate = upstream;
        this.value = obj;
    }

    @Override // fc.d_2
    public final Object b(e_2 collector, lb.c_2 continuation) {
        int i = this.tag;
        Object unit = hb.e_2.a;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        fc.d_2 upstream = this.delegate;
        Object obj = this.value;
        // Tag 0 needs a String value and builds mode 1; any other tag needs a b_2 value and builds
        // mode 2, otherwise the cast throws ClassCastException.
        switch (i) {
            case 0:
                Object result = upstream.b(new FlowOperator(collector, 1, (String) obj), continuation);
                // A suspension marker is passed back unchanged so the coroutine can resume later;
                // any finished result is replaced by hb.e_2.a.
                if (result != suspended) {
                    result = unit;
                }
                return result;
            default:
                Object result2 = upstream.b(new FlowOperator(collector, 2, (com.google.firebase.sessions.b_2) obj), continuation);
                if (result2 != suspended) {
                    result2 = unit;
                }
                return result2;
        }
    }
}
