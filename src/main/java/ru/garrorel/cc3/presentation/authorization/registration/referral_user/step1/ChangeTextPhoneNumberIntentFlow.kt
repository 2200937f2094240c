/*
 * Narrows an intent flow to phone-number text-change intents, keeping their order and discarding
 * every other intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun Flow<Intent>.changeTextPhoneNumber(): Flow<Intent.ChangeTextPhoneNumberIntent> =
    transform {
        if (it is Intent.ChangeTextPhoneNumberIntent) {
            emit(it)
        }
    }
