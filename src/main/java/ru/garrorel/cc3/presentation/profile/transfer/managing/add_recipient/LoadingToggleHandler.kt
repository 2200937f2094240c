/*
 * Builds, through model.state, the reducer pair for a loading flag by wrapping it in
 * CoverLoadingState.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

internal data class LoadingToggleHandler(
    private val model: TransferAddRecipientViewModel
) : (Boolean) -> Pair<((State) -> State), List<((State) -> Effect)>> {

    override fun invoke(loading: Boolean) = model.state(CoverLoadingState(loading))
}
