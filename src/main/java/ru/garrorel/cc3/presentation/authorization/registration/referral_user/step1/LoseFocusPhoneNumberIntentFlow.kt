/*
 * Narrows an intent flow to phone-number lose-focus intents; the type check smart-casts each one
 * it emits.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun Flow<Intent>.loseFocusPhoneNumber(): Flow<Intent.LoseFocusPhoneNumberIntent> =
    transform {
        if (it is Intent.LoseFocusPhoneNumberIntent) {
            emit(it)
        }
    }
