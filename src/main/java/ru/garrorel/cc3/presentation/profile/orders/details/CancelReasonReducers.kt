package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Selects the delivery reason only; the text input stays hidden and confirm is enabled.
 */
internal fun cancelDeliveryReducer(state: State): State = state.copy(
    cancelBottomSheetState = State.OrderDetailsCancelState(
        isBottomSheetVisible = true,
        isDelivery = true,
        isConfirmEnable = true,
    ),
)

/**
 * Selects the changed-mind reason only; the text input stays hidden and confirm is enabled.
 */
internal fun cancelChangeMindReducer(state: State): State = state.copy(
    cancelBottomSheetState = State.OrderDetailsCancelState(
        isBottomSheetVisible = true,
        isChangeMind = true,
        isConfirmEnable = true,
    ),
)

/**
 * Selects the other reason and shows the text input; confirm waits for a typed reason.
 */
internal fun cancelOtherReducer(state: State): State = state.copy(
    cancelBottomSheetState = State.OrderDetailsCancelState(
        isBottomSheetVisible = true,
        isOther = true,
        isInputVisible = true,
        isConfirmEnable = false,
    ),
)
