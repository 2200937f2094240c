/*
 * Snapshot recipe for a failure. It clears the cover state, then adds a cart-adding-failed toast
 * and then a navigate-to-cart effect, in that order.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal object FailureSnapshotFunction :
    (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(
        snapshot: MviViewModel.SnapshotBuilder<State, Effect>
    ) {
        snapshot.state(ClearCoverStateFunction)
        snapshot.effect(ShowCartFailureToastFunction)
        snapshot.effect(NavigateToCartAfterErrorFunction)
    }
}
