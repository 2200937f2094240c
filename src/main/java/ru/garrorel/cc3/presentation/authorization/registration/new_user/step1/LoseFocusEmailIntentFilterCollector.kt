package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector], который данные Intent'ы фильтрует данные по нужному типу.
 * */
internal class LoseFocusEmailIntentFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        // Other intents are dropped; matching ones pass unchanged and in upstream order.
        if (value is Intent.LoseFocusEmailIntent) downstream.emit(value)
    }
}
