/*
 * Turns a save click into a profile update. It merges the loaded profile with the edited fields
 * from model.currentState and sends the result to UpdateProfileUseCase. Each Unit the use case
 * emits is mapped into a navigate-back effect pair. The flow is then wrapped by the
 * unauthorized-restart handler and the loading block that toggles the cover and shows error
 * toasts.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.garrorel.cc3.domain.profile.edit.UpdateProfileUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class ProfileEditSaveIntentHandler(
        private val model: ProfileEditViewModel,
        private val updateProfileUseCase: UpdateProfileUseCase
) : suspend (Intent.ClickButtonSaveIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun invoke(intent: Intent.ClickButtonSaveIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // Messengers that are switched off are sent as empty strings
        val updatedProfile = model._profile?.run {
            // Fields the screen does not edit come from the loaded profile, and edited ones come
            // from current state. A blank change reason becomes "address not changed". If _profile
            // is null, the handler returns an empty flow, so nothing is sent and no loading is
            // shown.
            this.copy(avatar = model.currentState.profile.avatar,
                    address = model.currentState.profile.address,
                    addressChangeReason = this.addressChangeReason.ifEmpty { "address not changed" },
                    email = model.currentState.profile.email,
                    phoneNumber = model.currentState.profile.phoneNumber,
                    telegram = if (model.currentState.profile.isTelegramActive) model.currentState.profile.telegram else "",
                    whatsapp = if (model.currentState.profile.isWhatsAppActive) model.currentState.profile.whatsapp else "",
                    viber = if (model.currentState.profile.isViberActive) model.currentState.profile.viber else "")
        } ?: return emptyFlow()
        // Mapping comes first, then handleUnauthorizedError, then indicateLoading, which leaves
        // the loading wrapper outermost.
        return updateProfileUseCase(updatedProfile)
            .let { ProfileEditMappedFlow(it, model) }
            .handleUnauthorizedError(ProfileEditRestartOnUnauthorized(model))
            .indicateLoading(ProfileEditLoadingBlock(model))
    }
}
