/*
 * Handles the phone toggle. It derives the new privacy object from the current state and passes it
 * to the update use case. It then streams the resulting state changes, with loading indication,
 * into the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Обработка [Intent.ChangeCheckedPhoneIntent]: сохраняет настройку приватности
 * и отдаёт изменения состояния с индикацией загрузки.
 */
class PhoneLatestTransform(
    private val model: PrivacyViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        it: Intent.ChangeCheckedPhoneIntent,
    ) {
        // Only hidePhone changes; the other privacy fields keep their current values.
        val privacy = model.currentState.privacy.copy(hidePhone = it.isActive)
        val sourceFlow = model.updatePrivacyUseCase(model.toObject(privacy))
        // Suspends until the wrapped flow completes.
        collector.emitAll(
            PhoneStateFlow(sourceFlow, model, privacy, it)
                .indicateLoading(PhoneIndicateLoading(model, it)),
        )
    }
}
