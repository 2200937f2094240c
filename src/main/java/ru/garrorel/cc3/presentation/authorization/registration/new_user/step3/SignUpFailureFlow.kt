package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток, выбрасывающий исходную ошибку после логирования неудачной регистрации
 * @param flow Поток логирования события о неудачной регистрации
 */
internal class SignUpFailureFlow(
    private val flow: Flow<Unit>,
    private val throwable: Throwable
) : Flow<Nothing> {

    /**
     * Метод, собирающий поток логирования и повторно выбрасывающий исходную ошибку
     * @param collector Сборщик значений
     */
    override suspend fun collect(
        collector: FlowCollector<Nothing>
    ) = flow.collect(SignUpFailureCollector(collector, throwable))
}
