/*
 * Checks a points entry against the view model's available points and the minimum. It returns
 * state with an error message and a disabled button on failure, or a clear, enabled state on
 * success. The typed text is kept in every branch.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class PointsValidationStateMapper(
    private val intent: Intent.ChangeTextPointsIntent,
    private val model: TransferAddRecipientViewModel,
) : (State) -> State {
    // Amount must lie between 50 and the points available to the user
    override
    /**
     * toBigInteger() and toInt() throw on empty or non-digit text, so callers must pass digits only.
     */
    operator fun invoke(state: State): State =
        if (intent.text.toBigInteger() > model._points.toBigInteger()) {
            // Checked first, with BigInteger, so a digit string too long for Int that exceeds the
            // available points gets the maximum error and never reaches toInt. For example, with
            // 300 available and text "500", this branch is taken.
            state.copy(
                transferPointsText = intent.text,
                transferPointsSupportingText = UiText(R.string.transfer_add_recipient_error_maximum_points),
                isTransferPointsError = true,
                isEnableButton = false
            )
        } else if (intent.text.toInt() < TransferAddRecipientViewModel.TRANSFER_MINIMUM_POINTS) {
            // Reached only when the amount does not exceed the available points. The comparison is
            // strict, so a value equal to TRANSFER_MINIMUM_POINTS passes.
            state.copy(
                transferPointsText = intent.text,
                transferPointsSupportingText = UiText(R.string.transfer_add_recipient_error_minimum_points),
                isTransferPointsError = true,
                isEnableButton = false
            )
        } else {
            // Both bounds are inclusive: with 300 available, "300" lands here and enables the
            // button.
            state.copy(
                transferPointsText = intent.text,
                transferPointsSupportingText = UiText.EMPTY,
                isTransferPointsError = false,
                isEnableButton = true
            )
        }
}
