/*
 * Narrows an upstream Intent flow to a Flow of only ChangeTextEmailIntent values, re-emitting each
 * match in order and dropping every other intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextEmailIntentFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.ChangeTextEmailIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextEmailIntent>) {
        flow.collect {
            if (it is Intent.ChangeTextEmailIntent) {
                collector.emit(it)
            }
        }
    }
}
