/*
 * Bridges Android service-binding callbacks to one of two kinds of consumer, chosen by the integer
 * type fixed at construction. For types 0 to 4, connecting launches a coroutine in the producer
 * scope held in channel and stores its Job in the Ref held in state. Disconnecting cancels that
 * Job and clears the Ref, so the next connect starts a fresh job. For any other type, state is an
 * InstallReferrerReader whose service supplies a logger and a scheduler. On connect the binder is
 * turned into a referrer interface, which is then handed to a task posted on that scheduler.
 */
package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import app.measurement.InstallReferrerReader
import app.measurement.MeasurementService
import app.task.TaskRunnable
import com.github.solvania.noice.service.`SoundPlaybackService$Controller$getCurrentPreset$$inlined$bindServiceCallbackFlow$1$1$1`
import com.github.solvania.noice.service.`SoundPlaybackService$Controller$getSoundStates$$inlined$bindServiceCallbackFlow$1$1$1`
import com.github.solvania.noice.service.`SoundPlaybackService$Controller$getSoundVolumes$$inlined$bindServiceCallbackFlow$1$1$1`
import com.github.solvania.noice.service.`SoundPlaybackService$Controller$getState$$inlined$bindServiceCallbackFlow$1$1$1`
import com.github.solvania.noice.service.`SoundPlaybackService$Controller$getVolume$$inlined$bindServiceCallbackFlow$1$1$1`
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.j0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Service connection shared by several bindings: types 0 to 4 forward updates from the bound
 * sound playback service into a callback flow while connected, any other type handles the
 * Install Referrer service connection.
 */
class ServiceConnectionHandler(
    private val state: Any?,
    private val type: Int,
    private val channel: Any?
) : ServiceConnection {

    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Branches 0 to 4 differ only in which block class is launched; each block is built from
        // the raw binder and the same scope that will run it.
        when (type) {
            0 -> {
                val jobRef = state as Ref.ObjectRef<Job?>
                val scope = channel as ProducerScope<Any?>
                // Storing the launched Job in the shared Ref is what lets onServiceDisconnected
                // cancel it later; the Ref holds only the most recent launch for this connection.
                jobRef.element = scope.launch(
                    block = `SoundPlaybackService$Controller$getCurrentPreset$$inlined$bindServiceCallbackFlow$1$1$1`(
                        binder, scope, null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                val jobRef = state as Ref.ObjectRef<Job?>
                val scope = channel as ProducerScope<Any?>
                jobRef.element = scope.launch(
                    block = `SoundPlaybackService$Controller$getSoundStates$$inlined$bindServiceCallbackFlow$1$1$1`(
                        binder, scope, null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                val jobRef = state as Ref.ObjectRef<Job?>
                val scope = channel as ProducerScope<Any?>
                jobRef.element = scope.launch(
                    block = `SoundPlaybackService$Controller$getSoundVolumes$$inlined$bindServiceCallbackFlow$1$1$1`(
                        binder, scope, null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            3 -> {
                val jobRef = state as Ref.ObjectRef<Job?>
                val scope = channel as ProducerScope<Any?>
                jobRef.element = scope.launch(
                    block = `SoundPlaybackService$Controller$getState$$inlined$bindServiceCallbackFlow$1$1$1`(
                        binder, scope, null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                val jobRef = state as Ref.ObjectRef<Job?>
                val scope = channel as ProducerScope<Any?>
                jobRef.element = scope.launch(
                    block = `SoundPlaybackService$Controller$getVolume$$inlined$bindServiceCallbackFlow$1$1$1`(
                        binder, scope, null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // With a null binder there is nothing to query, so this path only logs an error
                // and posts no work.
                if (binder == null) {
                    val logger = (state as InstallReferrerReader).service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.error.log("Install Referrer connection returned with null binder")
                } else {
                    // Only RuntimeException is caught, so a failure while querying or wrapping the
                    // binder is logged instead of escaping from the framework callback.
                    try {
                        j0_2.d
                        // On Android, queryLocalInterface returns a local object only when the
                        // binder belongs to the same process; for a remote service it returns
                        // null.
                        val local: IInterface? = binder.queryLocalInterface(
                            "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"
                        )
                        // A local object is used directly only if it already has the expected
                        // type; a null result or any other type falls through to wrapping the raw
                        // binder with the same descriptor.
                        val referrerService: h0_2? = if (local is h0_2) {
                            local
                        } else {
                            i0_2(
                                binder,
                                "com.google.android.finsky.externalreferrer.IGetInstallReferrerService",
                                3
                            )
                        }
                        if (referrerService == null) {
                            val logger = (state as InstallReferrerReader).service.logger
                            MeasurementService.checkInitialized(logger)
                            logger.error.log("Install Referrer Service implementation was not found")
                        } else {
                            val logger = (state as InstallReferrerReader).service.logger
                            MeasurementService.checkInitialized(logger)
                            logger.verbose.log("Install Referrer Service connected")
                            val scheduler = (state as InstallReferrerReader).service.scheduler
                            MeasurementService.checkInitialized(scheduler)
                            // The connected interface and this handler are posted together as a
                            // task on the service's scheduler, and the callback returns right
                            // after posting.
                            scheduler.post(TaskRunnable(8, this, referrerService, this))
                        }
                    } catch (e: RuntimeException) {
                        val logger = (state as InstallReferrerReader).service.logger
                        MeasurementService.checkInitialized(logger)
                        logger.error.logWithValue("Exception occurred while calling Install Referrer API", e)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onServiceDisconnected(name: ComponentName?) {
        when (type) {
            // All five flow types share one teardown, because each stores its Job in the same kind
            // of Ref.
            0, 1, 2, 3, 4 -> {
                val jobRef = state as Ref.ObjectRef<Job?>
                // The safe call makes a disconnect harmless when no Job was ever stored or the Ref
                // was already cleared.
                jobRef.element?.cancel(null)
                // Clearing the Ref after cancelling means a repeated disconnect finds null and
                // does nothing.
                jobRef.element = null
            }
            else -> {
                // For the Install Referrer type, disconnect only logs; no state here is reset or
                // released.
                val logger = (state as InstallReferrerReader).service.logger
                MeasurementService.checkInitialized(logger)
                logger.verbose.log("Install Referrer Service disconnected")
            }
        }
    }
}
