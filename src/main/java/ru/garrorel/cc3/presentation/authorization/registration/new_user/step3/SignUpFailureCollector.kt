package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Сборщик значений потока логирования неудачной регистрации,
 * повторно выбрасывающий исходную ошибку
 * @param downstream Последующий сборщик значений
 * @param throwable Исходная ошибка регистрации
 */
internal class SignUpFailureCollector(
    private val downstream: FlowCollector<Nothing>,
    private val throwable: Throwable
) : FlowCollector<Unit> {

    /**
     * Метод, повторно выбрасывающий исходную ошибку после логирования
     * @param value Результат логирования
     */
    override suspend fun emit(value: Unit) {
        // Nothing is ever emitted downstream. The first value from logging rethrows the original
        // error, so the chain still ends with the sign-up failure.
        downstream
        throw throwable
    }
}
