/*
 * Turns each avatar check-and-upload result into one state change and emits it to the wrapped
 * downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.profile.edit.CheckAndUploadAvatarUseCase

internal class AvatarPickCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ProfileEditViewModel,
    private val image: Intent.PickImageIntent,
) : FlowCollector<CheckAndUploadAvatarUseCase.Result> {
    override suspend fun emit(value: CheckAndUploadAvatarUseCase.Result) {
        collector.emit(
            model.state {
                copy(
                    isSizeDialogVisible = value is CheckAndUploadAvatarUseCase.Result.SizeError,
                    profile = profile.copy(avatar = image.uri.toString()),
                )
            })
    }
}
