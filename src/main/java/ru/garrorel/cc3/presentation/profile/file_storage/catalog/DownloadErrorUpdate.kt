package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.base.extensions.getData

/**
 * Обновление при возникшей ошибке загрузки.
 *
 * @property throwable [Throwable] ошибки.
 * @property intent Намерение для повторной загрузки.
 */
class DownloadErrorUpdate(
    private val throwable: Throwable,
    private val intent: Intent.ClickButtonDownloadIntent
) : (State) -> State {
    override fun invoke(state: State): State {
        // The intent kept in the Error cover is the same download click. Other state fields stay
        // untouched.
        return state.copy(
            coverState = State.CoverState.Error(
                throwable.getData(),
                intent
            )
        )
    }
}
