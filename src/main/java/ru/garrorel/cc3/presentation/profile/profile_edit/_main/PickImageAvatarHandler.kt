/*
 * Builds the flow of state reducers and effect builders for a picked avatar image: the intent's
 * URI, turned into a string, goes to CheckAndUploadAvatarUseCase, and its result is wrapped in
 * AvatarPickFlow with the view model and the intent.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.profile.edit.CheckAndUploadAvatarUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class PickImageAvatarHandler(
    private val checkAndUploadAvatarUseCase: CheckAndUploadAvatarUseCase,
    private val viewModel: ProfileEditViewModel
) {
    /**
     * Stage order matters: handleUnauthorizedError is applied to AvatarPickFlow first, then
     * indicateLoading is applied last, so it wraps the error-handling stage as well.
     */
    suspend operator fun invoke(
        intent: Intent.PickImageIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = checkAndUploadAvatarUseCase(
        intent.uri.toString()
    ).let { AvatarPickFlow(it, viewModel, intent) }
        .handleUnauthorizedError(RestartAppEffectAction(viewModel))
        .indicateLoading(AvatarLoadingIndicator(viewModel))
}
