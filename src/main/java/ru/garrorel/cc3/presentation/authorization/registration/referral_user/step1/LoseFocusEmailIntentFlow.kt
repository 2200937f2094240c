/*
 * Narrows an intent flow to email lose-focus intents, in their original order, discarding other
 * kinds.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun Flow<Intent>.loseFocusEmail(): Flow<Intent.LoseFocusEmailIntent> =
    transform {
        if (it is Intent.LoseFocusEmailIntent) {
            emit(it)
        }
    }
