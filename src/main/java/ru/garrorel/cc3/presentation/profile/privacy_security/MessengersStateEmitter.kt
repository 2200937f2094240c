/*
 * Collector adapter. For each Unit from the update source, it asks the model for a state change
 * built from MessengersPrivacyUpdate and forwards the result downstream.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

/**
 * Превращает каждое значение источника в изменение состояния
 * для [Intent.ChangeCheckedMessengersIntent].
 */
class MessengersStateEmitter(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: PrivacyViewModel,
    private val privacy: State.PrivacyViewObject,
    private val intent: Intent.ChangeCheckedMessengersIntent,
) : FlowCollector<Unit> {
    /**
     * The Unit value is ignored; only its arrival matters, and each arrival yields one downstream
     * emission.
     */
    override suspend fun emit(value: Unit) {
        downstream.emit(model.state(MessengersPrivacyUpdate(privacy, intent)))
    }
}
