/*
 * Builds a cold Flow of surname text-change intents on top of the upstream Intent flow, using
 * ChangeTextSurnameCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Intent>.changeTextSurnames() =
    object : Flow<Intent.ChangeTextSurnameIntent> {
        override suspend fun collect(collector: FlowCollector<Intent.ChangeTextSurnameIntent>) {
            // Each collect starts a fresh collection of the upstream flow, and nothing is shared
            // between collectors.
            this@changeTextSurnames.collect(ChangeTextSurnameCollector(collector))
        }
    }
