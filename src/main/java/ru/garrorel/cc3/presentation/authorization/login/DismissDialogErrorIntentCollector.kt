package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор-фильтр. Пропускает дальше только значения [Intent.DismissDialogErrorIntent]
 *
 * @param collector коллектор, получающий отфильтрованные значения
 */
internal class DismissDialogErrorIntentCollector(
    private val collector: FlowCollector<Intent.DismissDialogErrorIntent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Other Intent subtypes are dropped silently; the smart cast lets value be emitted as the
        // narrower type.
        if (value is Intent.DismissDialogErrorIntent) {
            collector.emit(value)
        }
    }
}
