/*
 * Backs a category list screen: the parent name and section list come from the SavedStateHandle,
 * sections become CategoryViewObject items in State, and each intent type is routed in setup to
 * either a state update or a navigation Effect. Every flow added to snapshots handles one concern.
 */
package ru.garrorel.cc3.presentation.catalog.categories

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.navigation.SectionArgument

@KoinViewModel
internal class CategoriesViewModel(
    handle: SavedStateHandle
) : MviViewModel<Intent, Effect, State>() {

    /**
     * requireNotNull throws during construction if either argument is missing, so the screen
     * cannot start without both keys.
     */
    private val _parentName: String = requireNotNull(handle.get<String>(ARGUMENT_PARENT_NAME))
    private val _sections: List<SectionArgument> = requireNotNull(handle.get<List<SectionArgument>>(ARGUMENT_SECTIONS))

    private fun SectionArgument.toObject(): State.CategoryViewObject {
        return State.CategoryViewObject(code, name)
    }

    init {
        setup {
            initialState = State()

            // Categories are filled once on start and again on every first bind
            snapshots.add(
                flowOf(Unit)
                    .map {
                        val categories = _sections.map { it.toObject() }
                        // copy takes its arguments by position, so this relies on State listing
                        // the parent name before the categories.
                        state { copy(_parentName, categories) }
                    }
            )

            snapshots.add(
                intents
                    .filter { it is Intent.FirstBindIntent }
                    .map { }
                    .map {
                        val categories = _sections.map { it.toObject() }
                        state { copy(_parentName, categories) }
                    }
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickBackAppBarIntent>()
                    .map { effect { Effect.NavigateBackEffect } }
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickItemCategoryIntent>()
                    .map { effect { Effect.NavigateToProductListEffect(it.sectionCode) } }
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickAppBarSearchIntent>()
                    .map { effect { Effect.NavigateToSearchEffect } }
            )
        }
    }

    companion object {
        /**
         * Callers must store the arguments under these exact keys.
         */
        const val ARGUMENT_PARENT_NAME = "parent_name"
        const val ARGUMENT_SECTIONS = "sections"
    }
}
