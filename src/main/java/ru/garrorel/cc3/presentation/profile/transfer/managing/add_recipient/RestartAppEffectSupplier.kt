/*
 * Builds, through model.effect, the state and effect pair that carries the restart effect from
 * RestartAppEffectFactory.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

internal data class RestartAppEffectSupplier(
    private val model: TransferAddRecipientViewModel
) :
    () -> Pair<((State) -> State), List<((State) -> Effect)>> {

    override fun invoke() = model.effect(RestartAppEffectFactory)
}
