/*
 * Onboarding screen state: the page list, the selected page index, the main button label and
 * guest-button visibility; by default there are no pages and the button shows the next label.
 */
package ru.garrorel.cc3.presentation.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.style.TextAlign
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

data class State(
    val pages: List<PageViewObject> = emptyList(),
    val currentPage: Int = 0,

    val buttonText: UiText = UiText(R.string.onboarding_next_button),

    val isGuestButtonVisible: Boolean = false,
) {
    /**
     * One onboarding page: a drawable resource id, title and body text, and how the body is
     * aligned.
     */
    data class PageViewObject(
        @DrawableRes val image: Int,
        val title: UiText,
        val text: UiText,
        val textAlign: TextAlign,
    )
}
