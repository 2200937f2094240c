/*
 * Passes ClickButtonChangeFavoriteProductIntent values from an Intent stream on to the wrapped
 * collector, and all other intents are discarded without error.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonChangeFavoriteProductIntentCollector(private val collector: FlowCollector<Intent.ClickButtonChangeFavoriteProductIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonChangeFavoriteProductIntent)
            collector.emit(value)
    }
}
