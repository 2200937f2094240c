/*
 * Wraps CoverLoadingState for the balance load: true at start shows the cover, and completion
 * removes it.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class CoverLoadingEffect(
    private val model: BonusTransferViewModel,
) : (Boolean) -> Pair<
        ((State) -> State),
        List<(State) -> Effect>>
{
    override fun invoke(isLoading: Boolean) = model.state(CoverLoadingState(isLoading))
}
