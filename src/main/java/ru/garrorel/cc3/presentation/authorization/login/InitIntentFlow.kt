/*
 * Routes the source's values through an InitIntentCollector wrapping the caller's collector; each
 * collect subscribes to the source anew.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitIntentFlow(
    private val source: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(InitIntentCollector(collector))
    }
}
