/*
 * Drives the developer menu screen: it loads the cached notification token into state, shows a
 * loading or error cover while loading, and turns back and copy clicks into effects. Each
 * behaviour is a flow added to snapshots inside setup after initialState is set. The error cover
 * carries FirstBindIntent, so sending that intent re-runs the load through the second flow.
 */
package ru.garrorel.cc3.dev_menu.presentation

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.dev_menu.domain.GetCachedNotificationTokenUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class DevMenuViewModel(
    getNotificationTokenUseCase: GetCachedNotificationTokenUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()

            // flowOf(Unit) emits once, so the token is fetched a single time when this flow is
            // collected, without waiting for any intent.
            snapshots.add(
                flowOf(Unit)
                    .flatMapMerge {
                        getNotificationTokenUseCase()
                    }
                    .map {
                        // A successful value clears coverState, removing any loading or error
                        // cover.
                        state { copy(notificationToken = it, coverState = null) }
                    }
                    .indicateLoading {
                        loading { state { copy(coverState = State.CoverState.Loading) } }
                        error { state { copy(coverState = State.CoverState.Error(it.data, Intent.FirstBindIntent)) } }
                    }
            )

            // Retry path: the same load, triggered by each FirstBindIntent; flatMapMerge lets
            // overlapping retries run concurrently.
            snapshots.add(
                intents
                    .filterIsInstance<Intent.FirstBindIntent>()
                    .map { Unit }
                    .flatMapMerge {
                        getNotificationTokenUseCase()
                    }
                    .map {
                        state { copy(notificationToken = it, coverState = null) }
                    }
                    .indicateLoading {
                        loading { state { copy(coverState = State.CoverState.Loading) } }
                        error { state { copy(coverState = State.CoverState.Error(it.data, Intent.FirstBindIntent)) } }
                    }
            )

            snapshots.add(
                intents
                    .filterIsInstance<Intent.ClickBackAppBarIntent>()
                    .map { effect { Effect.NavigateBackEffect } }
            )

            snapshots.add(
                intents
                    .filterIsInstance<Intent.ClickButtonCopyIntent>()
                    .map { effect { Effect.CopyToClipboardEffect(notificationToken) } }
            )
        }
    }

}
