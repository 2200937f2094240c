/*
 * Gives an untyped flow a typed view: each collect re-collects upstream through IntentCollector9,
 * so only go-to-catalog click intents come out.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlow9(private val flow: Flow<Any>) : Flow<Intent.ClickButtonGoToCatalogIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonGoToCatalogIntent>) {
        flow.collect(IntentCollector9(collector))
    }
}
