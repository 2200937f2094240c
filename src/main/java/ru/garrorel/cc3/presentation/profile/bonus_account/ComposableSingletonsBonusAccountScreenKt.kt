/*
 * Keeps two composable lambdas in one object so each is created once and reused: an icon block
 * placed in a column and a caution block placed as a lazy list item.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

object ComposableSingletonsBonusAccountScreenKt {
    /**
     * A null content description marks the icon as decorative; padding comes before size, so the
     * drawn icon stays at the xl size and the padding adds to its outer bounds.
     */
    internal val iconLambda: @Composable ColumnScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_app_bonus),
            null,
            Modifier
                .padding(horizontal = CoralTheme.dimens.s, vertical = CoralTheme.dimens.xxs)
                .size(CoralTheme.dimens.xl),
            CoralTheme.colors.asemanticForegroundColorIndigoSecondary
        )
    }

    internal val cautionLambda: @Composable LazyItemScope.() -> Unit = {
        Caution()
    }
}
