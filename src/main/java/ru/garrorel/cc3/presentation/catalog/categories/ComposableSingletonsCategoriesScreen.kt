package ru.garrorel.cc3.presentation.catalog.categories

import androidx.compose.runtime.Composable

/**
 * As an object, its lambda is built once and shared by every caller rather than recreated.
 */
object ComposableSingletonsCategoriesScreen {
    // Preview content with sample categories and an intent handler that ignores all intents.
    internal val lambda972574752: @Composable () -> Unit = {
        Content(
            State(
                "Title",
                listOf(
                    State.CategoryViewObject("1", "Категория1"),
                    State.CategoryViewObject("2", "Категория2"),
                    State.CategoryViewObject("3", "Категория3"),
                    State.CategoryViewObject("4", "Категория4"),
                ),
            ),
            { },
        )
    }
}
