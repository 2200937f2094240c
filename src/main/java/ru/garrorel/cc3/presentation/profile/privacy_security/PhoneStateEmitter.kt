/*
 * Collector adapter. For each Unit from the update source, it emits downstream the model's state
 * change built from SetPhoneChecked with the stored privacy and intent.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

/**
 * Превращает каждое значение источника в изменение состояния
 * для [Intent.ChangeCheckedPhoneIntent].
 */
class PhoneStateEmitter(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: PrivacyViewModel,
    private val privacy: State.PrivacyViewObject,
    private val intent: Intent.ChangeCheckedPhoneIntent,
) : FlowCollector<Unit> {
    /**
     * The Unit carries no data; each call yields exactly one downstream emission.
     */
    override suspend fun emit(value: Unit) {
        downstream.emit(model.state(SetPhoneChecked(privacy, intent)))
    }
}
