package ru.garrorel.cc3.presentation.catalog.sections

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.domain.catalog.sections.GetSectionsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.catalog.sections.viewobjects.SectionViewObject

/**
 * ViewModel раздела "Секции каталога"
 */
@KoinViewModel
class SectionsViewModel(
    handle: SavedStateHandle,
    getSectionsUseCase: GetSectionsUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Внутренние свойства
     */

    /**
     * Список секций для использования в процессах (публичные методы, узлы потока и т.п.)
     */
    internal var _sections: List<Section> = mutableListOf()

    /**
     * Необходимость возврата назад
     */
    private val _canBack: Boolean = handle[ARGUMENT_CAN_BACK] ?: false

    /**
     * Внутренние методы
     */

    private fun Section.toObject(): SectionViewObject {
        // Only id, name and image reach the view. The children are read from _sections when a
        // section is clicked.
        return SectionViewObject(
            id = id,
            name = name,
            image = image,
        )
    }

    /**
     * Единый поток выполнения эффектов, изменяющих состояние и генерирующих одноразовые события
     */

    init {
        // Sections are loaded in two places. The flowOf(Unit) pipeline runs once when setup
        // collects it. The intent pipeline runs again for every FirstBindIntent, including
        // retries.
        setup {
            /* Начальное значение */
            initialState = State(
                isBackButtonVisible = _canBack,
            )

            /* Получение списка секций каталога с сервера */
            snapshots.add(
                flowOf(Unit)
                    .flatMapConcat {
                        getSectionsUseCase()
                            // Сохранение полученных данных во внутреннем поле _sections
                            .onEach {
                                // _sections is set before the state is updated, so by the time the
                                // list is shown, the click handler searches the same data. A later
                                // successful load replaces it completely.
                                _sections = it
                            }
                            // Сохранение полученных данных в состоянии (state)
                            .map {
                                state {
                                    copy(
                                        sections = it.map { section -> section.toObject() },
                                    )
                                }
                            }
                            // Обработка возможной ошибки запроса (переход к "холодному" старту приложения)
                            .handleUnauthorizedError {
                                // An unauthorized failure leads to an app restart effect instead
                                // of the error cover.
                                effect { Effect.RestartAppEffect }
                            }
                            // Индикация загрузки списка
                            .indicateLoading {
                                toggle {
                                    state {
                                        copy(
                                            coverState = if (it) State.CoverState.Loading else null
                                        )
                                    }
                                }
                                error {
                                    state {
                                        copy(
                                            coverState = State.CoverState.Error(
                                                errorData = it.data,
                                                retryIntent = Intent.FirstBindIntent,
                                            )
                                        )
                                    }
                                }
                            }
                    }
            )

            /* Первичное отображение фрагмента и обновление */
            snapshots.add(
                intents
                    // Фильтрация только первичного намерения
                    .filterIsInstance<Intent.FirstBindIntent>()
                    // Замена намерения на пустой объект
                    .map { Unit }
                    // Получение списка секций каталога с сервера
                    .flatMapConcat {
                        // flatMapConcat handles intents one at a time, so a new FirstBindIntent
                        // starts its request only after the previous load flow completes.
                        getSectionsUseCase()
                            // Сохранение полученных данных во внутреннем поле _sections
                            .onEach {
                                // Same as the initial load: the internal list is replaced before
                                // the state, so clicks always resolve against the latest loaded
                                // sections.
                                _sections = it
                            }
                            // Сохранение полученных данных в состоянии (state)
                            .map {
                                state {
                                    copy(
                                        sections = it.map { section -> section.toObject() },
                                    )
                                }
                            }
                            // Обработка возможной ошибки запроса (переход к "холодному" старту приложения)
                            .handleUnauthorizedError {
                                effect { Effect.RestartAppEffect }
                            }
                            // Индикация загрузки списка
                            .indicateLoading {
                                toggle {
                                    state {
                                        copy(
                                            coverState = if (it) State.CoverState.Loading else null
                                        )
                                    }
                                }
                                error {
                                    state {
                                        copy(
                                            coverState = State.CoverState.Error(
                                                errorData = it.data,
                                                retryIntent = Intent.FirstBindIntent,
                                            )
                                        )
                                    }
                                }
                            }
                    }
            )

            /* Обработка нажатия на кнопку назад (при наличии) */
            snapshots.add(
                intents
                    // Фильтрация только намерения нажатия на кнопку назад
                    .filterIsInstance<Intent.ClickBackAppBarIntent>()
                    // Выброс эффекта возврата назад
                    .map {
                        effect { Effect.NavigateBackEffect }
                    }
            )

            /* Обработка нажатия на кнопку поиска */
            snapshots.add(
                intents
                    // Фильтрация только намерения нажатия на кнопку поиска
                    .filterIsInstance<Intent.ClickBlockSearchIntent>()
                    // Выброс эффекта перехода на фрагмент поиска
                    .map {
                        effect { Effect.NavigateToSearchEffect }
                    }
            )

            /* Обработка нажатия на элемент секций */
            snapshots.add(
                intents
                    // Фильтрация только намерения нажатия на элемент секции
                    .filterIsInstance<Intent.ClickItemSectionIntent>()
                    .map { intent ->
                        // Получение списка категорий текущей секции
                        val categories = _sections.find { it.id == intent.id }?.children ?: listOf()
                        // Выброс эффекта перехода на фрагмент категорий
                        effect {
                            // The categories come from _sections, not from state. An unknown id,
                            // or a click before any load has finished, gives an empty category
                            // list rather than an error. The section name is taken from the intent
                            // as is.
                            Effect.NavigateToCategoriesEffect(
                                name = intent.name,
                                sections = categories,
                            )
                        }
                    }
            )
        }
    }

    /**
     * This key must match the argument name the fragment puts in its arguments. If it is missing,
     * the view model treats back as unavailable, because the default is false.
     */
    companion object {
        /** Аргументы фрагмента */
        const val ARGUMENT_CAN_BACK = "can_back"
    }
}
