/*
 * Pulls the text out of each patronymic change intent and emits it downstream, and any other
 * intent type fails the cast.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class PatronymicTextCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            value = (value as Intent.ChangeTextPatronymicIntent).text
        )
    }
}
