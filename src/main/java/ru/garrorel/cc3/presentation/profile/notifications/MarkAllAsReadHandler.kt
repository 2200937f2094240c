/*
 * Handles the dialog's confirm button by running the mark-all-read use case and turning its output
 * into state and effect pairs. The order of the chain matters. StateMappingFlow maps each use case
 * emission to MarkAllReadStateMapper. The unauthorized handler supplies the restart effect.
 * indicateLoading applies IndicateLoadingConfig. onStart emits the dialog reset before the use
 * case flow is collected.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

import ru.garrorel.cc3.domain.profile.notifications.MarkAllNotificationsAsReadUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class MarkAllAsReadHandler(
    private val markAllNotificationsAsReadUseCase: MarkAllNotificationsAsReadUseCase,
    private val model: NotificationsViewModel
) : suspend (Intent.ClickDialogButtonConfirmIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    // Marks all notifications as read; unauthorized errors restart the app, loading and errors cover the screen.
    override suspend fun invoke(intent: Intent.ClickDialogButtonConfirmIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        StateMappingFlow(markAllNotificationsAsReadUseCase(), model)
            .handleUnauthorizedError(RestartAppEffectProvider(model))
            .indicateLoading(IndicateLoadingConfig(model))
            .onStart(ResetStateOnStart(model))
}
