package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор-фильтр. Пропускает дальше только значения [Intent.ChangeTextLoginIntent]
 *
 * @param collector коллектор, получающий отфильтрованные значения
 */
internal class ChangeTextLoginIntentCollector(
    private val collector: FlowCollector<Intent.ChangeTextLoginIntent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // The is-check smart-casts value, so the downstream collector receives the subtype;
        // anything else is skipped.
        if (value is Intent.ChangeTextLoginIntent) {
            collector.emit(value)
        }
    }
}
