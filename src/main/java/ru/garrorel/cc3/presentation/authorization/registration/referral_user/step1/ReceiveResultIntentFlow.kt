/*
 * Narrows an intent flow to result-receiving intents, keeping their order and discarding every
 * other intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun Flow<Intent>.receiveResult(): Flow<Intent.ReceiveResultIntent> =
    transform {
        if (it is Intent.ReceiveResultIntent) {
            emit(it)
        }
    }
