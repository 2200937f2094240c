/*
 * Maps lose-focus intents to the current name text of the contact edit view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collection re-subscribes to the source and emits one name per intent.
 */
class LoseFocusNameTextFlow(
    private val flow: Flow<Intent.LoseFocusNameIntent>,
    private val model: ContactEditViewModel
) : Flow<String> {

    /**
     * Each intent gives exactly one string, and an empty name is passed on as well.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(LoseFocusNameTextCollector(collector, model))
    }
}
