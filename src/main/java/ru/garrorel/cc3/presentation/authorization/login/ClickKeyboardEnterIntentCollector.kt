package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор-фильтр. Пропускает дальше только значения [Intent.ClickKeyboardEnterIntent]
 *
 * @param collector коллектор, получающий отфильтрованные значения
 */
internal class ClickKeyboardEnterIntentCollector(
    private val collector: FlowCollector<Intent.ClickKeyboardEnterIntent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // A non-matching intent returns at once without emitting; matching ones are forwarded in
        // their upstream order.
        if (value is Intent.ClickKeyboardEnterIntent) {
            collector.emit(value)
        }
    }
}
