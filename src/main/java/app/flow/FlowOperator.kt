package app.flow

import app.datastore.PreferenceSet
import app.receiver.EventReceiver
import app.sessiondata.SessionData
import app.sessiondata.SessionDataKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several flow operators, selected by [collectionExpr]:
 * 0 hands each event to [target], 1 forwards values equal to [arg] downstream,
 * any other value maps stored preferences to [SessionData] downstream.
 */
class FlowOperator(private val target: Any?, type: Int, private val arg: Any?) : FlowCollector<Any?> {
    private val collectionExpr = type

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (collectionExpr) {
            0 -> (target as EventDispatcher).dispatch(arg as EventReceiver?, value as FlowEvent?)
            1 -> {
                val downstream = target as FlowCollector<Any?>
                // Both sides are cast to String?, so a null value passes only when arg is also
                // null. A non-String value throws ClassCastException.
                if (value as String? == arg as String?) {
                    downstream.emit(value)
                }
            }
            else -> {
                val downstream = target as FlowCollector<Any?>
                val preferences = value as PreferenceSet
                // A null session id entry still emits SessionData with a null id. A non-String
                // entry throws ClassCastException.
                downstream.emit(SessionData(preferences.get(SessionDataKeys.sessionId) as String?))
            }
        }
    }
}
