/*
 * Handles the remove-avatar button by running the removal use case and turning each of its
 * emissions into a state change that clears the avatar.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.profile.edit.RemoveAvatarUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class RemoveAvatarIntentHandler(
    private val removeAvatarUseCase: RemoveAvatarUseCase,
    private val model: ProfileEditViewModel,
) {
    /**
     * Unauthorized errors go to RestartAppAction, and the loading wrapper is applied last, so it
     * covers the whole chain, error handling included.
     */
    suspend operator fun invoke(
        intent: Intent.ClickButtonRemoveAvatarIntent,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        removeAvatarUseCase()
            .map { model.state(ProfileEditClearAvatar) }
            .handleUnauthorizedError(RestartAppAction(model))
            .indicateLoading(ProfileEditRefreshLoadingBlock(model))
}
