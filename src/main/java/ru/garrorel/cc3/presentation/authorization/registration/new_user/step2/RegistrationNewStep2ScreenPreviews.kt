/*
 * Builds Compose previews of the second registration step and supplies a subtitle text meant for a
 * column. Each preview builds one State by hand and passes it to Root with an emitter lambda that
 * ignores every event, so each preview is a single fixed screen configuration with no logic behind
 * it. Every preview is declared twice: once in a 360 by 800 dp frame, and once in the same frame
 * with font scale 1.5, so each state is also drawn with text half again larger.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.authorization.registration.new_user.step2.State.CommunicationLanguageViewObject
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step2.State.ConsultantViewObject
import ru.garrorel.cc3.presentation.authorization.registration.new_user.step2.State.CoverState
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Being an extension on ColumnScope, this can only be called inside a Column or another
 * ColumnScope receiver. Its text comes from the string resource, and its type style and secondary
 * neutral colour come from CoralTheme, so it follows whichever theme is active.
 */
@Composable
internal fun ColumnScope.ConsultantPhoneSubtitle() {
    Text(
        text = stringResource(R.string.registration_step2_consultant_phone_subtitle),
        style = CoralTheme.typography.bodySm,
        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
    )
}

/**
 * Shows hasConsultant set while the consultant's avatar, id and name are all blank. coverState is
 * left to its parameter default here, unlike the other previews. The unused suppression covers
 * these private functions, which nothing in this file calls.
 */
@Suppress("unused")
@Preview(widthDp = 360, heightDp = 800)
@Preview(widthDp = 360, heightDp = 800, fontScale = 1.5f)
@Composable
private fun RootEmptyConsultant() {
    // given
    val state = State(
        hasConsultant = true,
        countryState = TextErrorState(
            text = UiText("Россия"),
        ),
        cityState = TextErrorState(
            text = UiText("Анапа"),
        ),
        consultant = ConsultantViewObject(
            avatar = "",
            id = "",
            name = "",
        ),
        // fifth and sixth state flags, both off
        false,
        false,
    )

    // when
    Root(state = state, emitter = {})
}

/**
 * Uses the same country and city as the empty case but fills in the consultant id and name.
 * coverState is passed as null explicitly rather than left to the default.
 */
@Suppress("unused")
@Preview(widthDp = 360, heightDp = 800)
@Preview(widthDp = 360, heightDp = 800, fontScale = 1.5f)
@Composable
private fun RootWithConsultant() {
    // given
    val state = State(
        hasConsultant = true,
        countryState = TextErrorState(
            text = UiText("Россия"),
        ),
        cityState = TextErrorState(
            text = UiText("Анапа"),
        ),
        consultant = ConsultantViewObject(
            avatar = "",
            id = "1234567",
            name = "Jane D.",
        ),
        // fifth and sixth state flags, both off
        false,
        false,
        coverState = null,
    )

    // when
    Root(state = state, emitter = {})
}

/**
 * Turns hasConsultant off and lists two languages, with only the first checked. It also sets the
 * Search cover, and both text fields pass isError = false outright instead of relying on the
 * default.
 */
@Suppress("unused")
@Preview(widthDp = 360, heightDp = 800)
@Preview(widthDp = 360, heightDp = 800, fontScale = 1.5f)
@Composable
private fun RootWithLanguagesAndSearch() {
    // given
    val languages = listOf(
        CommunicationLanguageViewObject(
            id = "ru",
            name = "Русский",
            isChecked = true,
        ),
        CommunicationLanguageViewObject(
            id = "en",
            name = "Английский",
            isChecked = false,
        ),
    )
    // The two bare false values are positional. Kotlin allows them after named arguments only
    // while every earlier argument sits at its declared position, so hasConsultant through
    // consultant must stay the first four parameters in that order or the call stops
    // compiling.
    val state = State(
        hasConsultant = false,
        countryState = TextErrorState(
            text = UiText("Россия"),
            isError = false,
        ),
        cityState = TextErrorState(
            text = UiText("Анапа"),
            isError = false,
        ),
        consultant = ConsultantViewObject(
            avatar = "",
            id = "1234567",
            name = "Jane D.",
        ),
        // fifth and sixth state flags, both off
        false,
        false,
        languages = languages,
        coverState = CoverState.Search,
    )

    // when
    Root(state = state, emitter = {})
}

/**
 * Uses the same languages, flags and Search cover as the preview above. Comparing the two
 * therefore isolates the effect of the blank consultant and the search error flag.
 */
@Suppress("unused")
@Preview(widthDp = 360, heightDp = 800)
@Preview(widthDp = 360, heightDp = 800, fontScale = 1.5f)
@Composable
private fun RootWithLanguagesAndSearchError() {
    // given
    val languages = listOf(
        CommunicationLanguageViewObject(
            id = "ru",
            name = "Русский",
            isChecked = true,
        ),
        CommunicationLanguageViewObject(
            id = "en",
            name = "Английский",
            isChecked = false,
        ),
    )
    // The consultant fields are blank while isSearchErrorVisible is set, so this shows
    // the not-found error under the search cover.
    val state = State(
        hasConsultant = false,
        countryState = TextErrorState(
            text = UiText("Россия"),
            isError = false,
        ),
        cityState = TextErrorState(
            text = UiText("Анапа"),
            isError = false,
        ),
        consultant = ConsultantViewObject(
            avatar = "",
            id = "",
            name = "",
        ),
        // fifth and sixth state flags, both off
        false,
        false,
        isSearchErrorVisible = true,
        languages = languages,
        coverState = CoverState.Search,
    )

    // when
    Root(state = state, emitter = {})
}

/**
 * Pairs the Loading cover with a city field that is UiText.EMPTY and marked isError, so one frame
 * holds a loading cover and a city error at once. The country keeps its text and default error
 * flag.
 */
@Suppress("unused")
@Preview(widthDp = 360, heightDp = 800)
@Preview(widthDp = 360, heightDp = 800, fontScale = 1.5f)
@Composable
private fun RootLoading() {
    // given
    val state = State(
        hasConsultant = true,
        countryState = TextErrorState(
            text = UiText("Россия"),
        ),
        cityState = TextErrorState(
            text = UiText.EMPTY,
            isError = true,
        ),
        consultant = ConsultantViewObject(
            avatar = "",
            id = "",
            name = "",
        ),
        // fifth and sixth state flags, both off
        false,
        false,
        coverState = CoverState.Loading,
    )

    // when
    Root(state = state, emitter = {})
}
