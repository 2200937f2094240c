/*
 * Produces the restart-app effect through the view model's effect helper, and the favorite loader
 * passes it to handleUnauthorizedError. The fully qualified types name the same State and Effect
 * as this package.
 */
package ru.garrorel.cc3.presentation.favorite

internal class RestartAppAction(
    private val viewModel: FavoriteViewModel,
) : () -> Pair<(ru.garrorel.cc3.presentation.favorite.State) -> ru.garrorel.cc3.presentation.favorite.State, List<((ru.garrorel.cc3.presentation.favorite.State) -> ru.garrorel.cc3.presentation.favorite.Effect)>> {
    override fun invoke(): Pair<(ru.garrorel.cc3.presentation.favorite.State) -> ru.garrorel.cc3.presentation.favorite.State, List<((ru.garrorel.cc3.presentation.favorite.State) -> ru.garrorel.cc3.presentation.favorite.Effect)>> {
        return viewModel.effect { Effect.RestartAppEffect }
    }
}
