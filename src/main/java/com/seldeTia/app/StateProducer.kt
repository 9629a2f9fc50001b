package com.seldeTia.app

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Publishes every value received from [source] as the produced state, without cancelling the channel.
 */
suspend fun <T> ProduceStateScope<T>.StateProducer(source: ReceiveChannel<T>) {
    // Runs until the channel closes; each received value replaces the state, so only the latest is
    // shown.
    source.receiveAsFlow().collect { value = it }
}
