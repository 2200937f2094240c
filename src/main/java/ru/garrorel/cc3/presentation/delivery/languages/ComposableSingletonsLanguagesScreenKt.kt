/*
 * Two composable lambdas for the languages screen are kept as top-level properties so the same
 * instances are reused on every composition. One is a lazy-list item and the other draws the whole
 * screen with fixed sample data.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.github.dorvoria.drawable.Flags

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

/**
 * A list item with no content whose height equals the navigation bar inset, so the last real row
 * can scroll above the system bar.
 */
@Suppress("PropertyName")
internal val `lambda-1440998125`: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(
            modifier =
                Modifier.navigationBarsPadding(),
        )
    }

/**
 * Draws Root with a hard-coded state: one country row, two languages with only the first one
 * checked, and no cover. The emitter discards every intent.
 */
@Suppress("PropertyName")
internal val `lambda1421554959`: @Composable () -> Unit =
    {
        Root(
            state =
                State(
                    delivery =
                        State.CountryViewObject(
                            id = DeliveryId.TUVALU,
                            name = "Россия",
                            flag = Flags.get("RU"),
                        ),
                    languages =
                        listOf(
                            State.LanguageViewObject(
                                id = "ru",
                                name = "Русский",
                                isChecked = true,
                            ),
                            State.LanguageViewObject(
                                id = "en",
                                name = "English",
                                isChecked = false,
                            ),
                        ),
                    coverState = null,
                ),
            emitter = {},
        )
    }
