/*
 * Passes on to the wrapped collector only values that are Intent.ClickPhoneNumberCodeIntent and
 * silently drops the rest.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

/**
 * Перехватчик значений для определения нажатия на код телефона.
 */
class PhoneNumberCodeClickFlowCollector<T>(private val collector: FlowCollector<T>):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Matching values are passed on unchanged and in upstream order.
        if (value is Intent.ClickPhoneNumberCodeIntent) {
            collector.emit(value)
        }
    }
}
