/*
 * Builds one fixed onboarding State and hands it to Root together with an emitter, so the screen
 * can be drawn from hard-coded content. Only the page list is set. Every other field keeps its
 * default: currentPage is 0, buttonText is the next-button string resource, and the guest button
 * is hidden. Titles and body texts are wrapped in UiText from raw strings rather than resource
 * ids, while both pages reuse the same drawable.
 */
package ru.garrorel.cc3.presentation.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsOnboardingScreenKt {
    /**
     * Renders Root with two identical hard-coded pages; emitter discards every intent, so taps
     * change nothing.
     */
    internal val `lambda$-571070665`: @Composable () -> Unit = {
        val state = State(
            pages = listOf(
                State.PageViewObject(
                    image = R.drawable.img_onboarding_jungle,
                    title = UiText("Comprehensive solutions for health and beauty"),
                    text = UiText("For over 25 years, we have been creating products inspired by nature and backed by science."),
                    textAlign = TextAlign.Center,
                ),
                State.PageViewObject(
                    image = R.drawable.img_onboarding_jungle,
                    title = UiText("Comprehensive solutions for health and beauty"),
                    text = UiText("For over 25 years, we have been creating products inspired by nature and backed by science."),
                    textAlign = TextAlign.Center,
                ),
            )
        )
        Root(
            state,
            emitter = {
                // ignore
            }
        )
    }
}
