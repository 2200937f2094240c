package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector закрытия диалога операции.
 * Фильтрует всё что не является Intent.DismissDialogOperationIntent.
 */
class DismissDialogCollector<T : Any?>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only DismissDialogOperationIntent passes; an empty upstream yields an empty flow.
        if (value is Intent.DismissDialogOperationIntent) {
            collector.emit(value)
        }
    }
}
