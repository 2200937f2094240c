package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.base.extensions.getData

/**
 * Обновление [State.coverState], которое будет сигналить об ошибке загрузки списка файлов.
 *
 * @property throwable [Throwable] для передачи.
 */
class CoverErrorUpdate(
    private val throwable: Throwable
) : (State) -> State {
    override fun invoke(state: State): State {
        // A list-loading error stores FirstBindIntent. Download errors store their own
        // ClickButtonDownloadIntent instead.
        return state.copy(coverState = State.CoverState.Error(throwable.getData(), Intent.FirstBindIntent))
    }
}
