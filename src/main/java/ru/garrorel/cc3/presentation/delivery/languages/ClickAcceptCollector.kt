/*
 * Turns accept-button clicks into a navigation effect. The effect is built from the view model's
 * delivery id and the first checked language.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

internal class ClickAcceptCollector(
    val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    val model: LanguagesViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value throws ClassCastException, so upstream must pass only accept clicks.
        value as Intent.ClickButtonAcceptIntent
        val deliveryId = model._deliveryId
        if (deliveryId != null) {
            // The language to accept is the first checked one
            val languageId = model.currentState.languages.firstOrNull { it.isChecked }?.id
            // If there is no delivery id or no checked language, the click emits nothing.
            if (languageId != null) {
                collector.emit(
                    model.effect(
                        NavigateToSplashLambda(deliveryId, languageId)
                    )
                )
            }
        }
    }
}
