package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun AuthorizedContent(state: State.ContentState.Authorized, emitter: (Intent) -> Unit) {
    Box {
        // The bottom padding leaves room so the last menu rows can scroll out from under the
        // logout button that the Box draws over this column.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
        ) {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            ProfileInfo(state.profile, emitter)
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.l))
            // cards is a list of rows; each row is followed by a small spacer.
            state.profile.cards.forEach { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l),
                    horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
                ) {
                    // Each click lambda is remembered so CardButton gets the same instance across
                    // recompositions; keying on card gives a new lambda when its menuId changes.
                    row.forEach { card ->
                        val cardClick = remember(emitter, card) {
                            { emitter(Intent.ClickItemIntent(card.menuId)) }
                        }
                        // With weight(1f) every card in a row gets an equal share of the width
                        // left after the spacedBy gaps.
                        CardButton(
                            modifier = Modifier.weight(1f),
                            icon = card.iconId,
                            text = card.textId,
                            onClick = cardClick,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            }
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.l))
            state.menu.forEach { row ->
                when (row) {
                    is State.MenuViewObject.Header -> {
                        // Keyed only on emitter, because the row passes its own MenuId when
                        // clicked, so one lambda serves every header.
                        val headerClick = remember(emitter) {
                            { it: MenuId -> emitter(Intent.ClickItemIntent(it)) }
                        }
                        MenuHeader(row, headerClick)
                    }
                    is State.MenuViewObject.Item -> {
                        val itemClick = remember(emitter) {
                            { it: MenuId -> emitter(Intent.ClickItemIntent(it)) }
                        }
                        MenuItem(row, itemClick)
                    }
                }
            }
        }
        // Aligned to the Box bottom, the button stays fixed while the column scrolls beneath it.
        CoralButton(
            text = stringResource(id = R.string.profile_button_logout_text),
            onClick = remember(emitter) {
                { emitter(Intent.ClickButtonLogoutIntent) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(CoralTheme.dimens.l),
            buttonAppearance = ButtonAppearance.SecondaryNeutral,
        )

    }
}
