/*
 * Gives a cold Flow of registration click intents, and each collection of it collects the receiver
 * Intent flow once.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Intent>.clickButtonRegistrations() =
    object : Flow<Intent.ClickButtonRegistrationIntent> {
        override suspend fun collect(collector: FlowCollector<Intent.ClickButtonRegistrationIntent>) {
            // this@clickButtonRegistrations names the receiver flow, because a plain this would
            // refer to the anonymous Flow object itself.
            this@clickButtonRegistrations.collect(ClickButtonRegistrationCollector(collector))
        }
    }
