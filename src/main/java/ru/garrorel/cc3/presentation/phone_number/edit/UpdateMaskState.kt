package ru.garrorel.cc3.presentation.phone_number.edit

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.presentation.base.utils.UiText

internal class UpdateMaskState(
    private val viewModel: PhoneEditViewModel,
    private val mask: PhoneNumberMask,
) : (State) -> State {

    /**
     * Mask and placeholder come from one mask, e.g. pattern "(###) ###" shows as "(___) ___".
     */
    override fun invoke(state: State): State = state.copy(
        phoneNumberMask = viewModel.toCompoundMask(mask),
        // Placeholder shows the mask pattern with "_" in place of each digit slot
        newPhoneNumberHint = UiText(mask.numberPattern.replace(oldValue = "#", newValue = "_", ignoreCase = false))
    )
}
