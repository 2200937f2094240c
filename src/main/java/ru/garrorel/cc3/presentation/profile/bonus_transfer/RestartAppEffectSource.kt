/*
 * Builds the restart effect that the balance load emits from its catch block when loading fails.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class RestartAppEffectSource(
    private val model: BonusTransferViewModel,
) : () -> Pair<
        ((State) -> State),
        List<(State) -> Effect>>
{
    override fun invoke() = model.effect(RestartAppStateToEffect)
}
