/*
 * Wraps the given share intent in a start-activity effect; the state is ignored.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class ShareEffect(
    private val shareIntent: android.content.Intent
) : (State) -> Effect {
    override fun invoke(state: State) = Effect.StartActivityEffect(shareIntent)
}
