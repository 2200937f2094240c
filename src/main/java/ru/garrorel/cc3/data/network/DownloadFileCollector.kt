/*
 * Wraps another collector of Long pairs and passes every emitted pair straight through to it.
 */
package ru.garrorel.cc3.data.network

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

private class DownloadFileCollector<T>(
    private val downstream: FlowCollector<Pair<Long, Long>>
) : FlowCollector<Pair<Long, Long>> {
    override suspend fun emit(value: Pair<Long, Long>) = downstream.emit(value)
}
