/*
 * Exposes an Intent flow as a flow of ClickButtonChangeFavoriteProductIntent alone, with the
 * filtering delegated to the matching collector wrapper.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonChangeFavoriteProductIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickButtonChangeFavoriteProductIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonChangeFavoriteProductIntent>) {
        // A new wrapper is made for each collect call, so concurrent collectors share no state.
        upstream.collect(ClickButtonChangeFavoriteProductIntentCollector(collector))
    }
}
