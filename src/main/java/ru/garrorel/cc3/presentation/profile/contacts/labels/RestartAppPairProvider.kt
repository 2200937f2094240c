/*
 * Returns the view model's effect pair for a restart-app effect each time it is invoked.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

class RestartAppPairProvider(
    private val viewModel: ContactLabelsViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke() = viewModel.effect(RestartAppEffectMapper)
}
