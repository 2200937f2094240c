/*
 * Turns the main-information use case's flow into view-model state. Each emitted result first has
 * its cart quantities and blocks stored on the view model, then becomes a state copy holding the
 * flag, notification badge, converted blocks and group receiver. Unauthorized errors emit a
 * restart-app effect, and loading and failure show up through the cover state.
 */
package ru.garrorel.cc3.presentation.main

import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.main.GetMainInformationUseCase
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toBadgeText

private class MainInformationLoader(
    private val getMainInformationUseCase: GetMainInformationUseCase,
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(param: Unit) =
        getMainInformationUseCase()
            .onEach { result ->
                // Cache cart quantities and blocks on the view model
                viewModel._cartQuantities = result.cartQuantities
                // These raw values are stored in onEach, before map builds the state from the same
                // result.
                viewModel._blocks = result.mainBlocks
            }
            .map { result ->
                val flag = Flags.getOrNull(result.locale.country)
                // The badge is counted only for authorized users; otherwise it is null, and
                // orEmpty below turns it into an empty string.
                val badgeText = if (result.isAuthorized) result.notificationsCount.toBadgeText() else null
                viewModel.state {
                    copy(
                        flag = flag,
                        notificationsBadge = badgeText.orEmpty(),
                        blocks = with(viewModel) { result.mainBlocks.toObjects(result.isAuthorized) },
                        groupReceiver = result.groupReceiver?.let { with(viewModel) { it.toObject() } }
                    )
                }
            }
            .handleUnauthorizedError {
                viewModel.effect { Effect.RestartAppEffect }
            }
            .indicateLoading {
                // The cover becomes Loading while loading is on and is cleared to null when it
                // ends.
                toggle { loading -> viewModel.state { copy(coverState = if (loading) State.CoverState.Loading else null) } }
                error { cause -> viewModel.state { copy(coverState = State.CoverState.Error(cause.getData(), Intent.FirstBindIntent)) } }
            }
}
