package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector], который данные Intent'ы фильтрует данные по нужному типу.
 * */
internal class ReceiveResultIntentFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        // Non-matching values are dropped; matching ones pass unchanged and in upstream order.
        if (value is Intent.ReceiveResultIntent) downstream.emit(value)
    }
}
