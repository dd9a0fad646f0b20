package app.service

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that forwards each emitted value to [channel] with `trySend`.
 * Adapters compare equal when they wrap the same `trySend` function reference.
 *
 * @param channel The producer scope that receives the emitted values.
 */
class ChannelSenderAdapter<in Result : Any>(
    private val channel: ProducerScope<Result?>,
    private val type: Int
) : FlowCollector<Result?>, FunctionAdapter {

    override suspend fun emit(value: Result?) {
        // trySend never suspends. If the channel is full or closed, the value is dropped and the
        // failed result is ignored.
        channel.trySend(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2, channel, ProducerScope::class.java, "trySend",
            "trySend-JP2dKIU(Ljava/lang/Object;)Ljava/lang/Object;", 12
        )

    /**
     * Equality follows the wrapped function reference, including its receiver, so adapters over
     * the same channel compare equal whatever their type.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Derived from the same delegate as equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
