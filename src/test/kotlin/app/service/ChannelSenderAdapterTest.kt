/*
 * Checks that ChannelSenderAdapter, used as a flow collector, sends every value, null included,
 * into the producer's channel in order.
 */
package app.service

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ChannelSenderAdapterTest {

    @Test
    fun emitsEachValueIntoItsChannel() = runBlocking {
        // Unlimited capacity means sends never suspend, and toList reads until the producer
        // finishes.
        val received = produce<String?>(capacity = Channel.UNLIMITED) {
            flowOf("a", null, "b").collect(ChannelSenderAdapter(this, 0))
        }.toList()

        assertEquals(listOf("a", null, "b"), received)
    }
}
