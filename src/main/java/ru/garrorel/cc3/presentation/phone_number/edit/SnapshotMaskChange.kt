/*
 * Describes the snapshot for a newly received mask: the state reducer applies the mask and the
 * phone-field focus effect is queued after it.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal class SnapshotMaskChange(
    private val viewModel: PhoneEditViewModel,
    private val mask: PhoneNumberMask

) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {

    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        snapshot.state(UpdateMaskState(viewModel, mask))
        snapshot.effect(ToFocusPhoneTextFieldEffect)
    }
}
