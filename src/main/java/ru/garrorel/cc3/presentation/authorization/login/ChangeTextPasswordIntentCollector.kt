package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор-фильтр. Пропускает дальше только значения [Intent.ChangeTextPasswordIntent]
 *
 * @param collector коллектор, получающий отфильтрованные значения
 */
internal class ChangeTextPasswordIntentCollector(
    private val collector: FlowCollector<Intent.ChangeTextPasswordIntent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeTextPasswordIntent) {
            // Emission suspends until downstream finishes handling the value, so a slow consumer
            // also pauses the upstream producer.
            collector.emit(value)
        }
    }
}
