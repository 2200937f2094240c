/*
 * Wraps an upstream flow so its collectors receive only Intent.FirstBindIntent values;
 * FirstBindIntentCollector drops every other value.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FirstBindIntentCollector<Any?>(collector))
    }
}
