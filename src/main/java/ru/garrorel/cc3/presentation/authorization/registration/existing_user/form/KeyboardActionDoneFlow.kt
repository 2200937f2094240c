/*
 * Turns an Intent flow into a flow of keyboard done-action intents, filtering through
 * KeyboardActionDoneCollector on each collection.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Intent>.keyboardActionDones() =
    object : Flow<Intent.KeyboardActionDoneIntent> {
        override suspend fun collect(collector: FlowCollector<Intent.KeyboardActionDoneIntent>) {
            // Calling keyboardActionDones collects nothing by itself, and work starts only when
            // this collect runs.
            this@keyboardActionDones.collect(KeyboardActionDoneCollector(collector))
        }
    }
