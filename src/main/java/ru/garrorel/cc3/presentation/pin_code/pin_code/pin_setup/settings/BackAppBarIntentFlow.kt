/*
 * Wraps an Intent flow so collectors see only back app bar clicks; the filtering runs lazily, on
 * each collect, through BackAppBarIntentCollector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackAppBarIntentFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) { upstream.collect(BackAppBarIntentCollector(collector)) }
}
