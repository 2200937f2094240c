/*
 * Handles the messengers toggle. It builds the new privacy object from the current state and
 * passes it to the update use case. It then streams the resulting state changes, wrapped with
 * loading indication, into the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Обработка [Intent.ChangeCheckedMessengersIntent]: сохраняет настройку приватности
 * и отдаёт изменения состояния с индикацией загрузки.
 */
class MessengersLatestTransform(
    private val model: PrivacyViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        it: Intent.ChangeCheckedMessengersIntent,
    ) {
        // copy keeps every other privacy field at its current value; only hideMessengers takes the
        // intent's flag.
        val privacy = model.currentState.privacy.copy(hideMessengers = it.isActive)
        val sourceFlow = model.updatePrivacyUseCase(model.toObject(privacy))
        // emitAll suspends until the wrapped flow completes, so invoke returns only after the
        // whole update stream has been forwarded.
        collector.emitAll(
            MessengersStateFlow(sourceFlow, model, privacy, it)
                .indicateLoading(MessengersIndicateLoading(model, it)),
        )
    }
}
