/*
 * Adapts the flow of avatar upload results into a flow of state-and-effect pairs for the
 * profile-edit model.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.profile.edit.CheckAndUploadAvatarUseCase

internal class AvatarPickFlow(
    private val upstream: Flow<CheckAndUploadAvatarUseCase.Result>,
    private val model: ProfileEditViewModel,
    private val image: Intent.PickImageIntent,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Nothing runs until this flow is collected; each upstream result then yields exactly one
        // downstream emission through AvatarPickCollector.
        upstream.collect(AvatarPickCollector(collector, model, image))
    }
}
