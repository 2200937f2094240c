package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDialogAnimatedVisibility
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Stateless screen body: it only renders State, and every user action is sent back through emitter
 * as an Intent. Dialog visibility and the remove target also come from State, so this function
 * keeps no UI state of its own.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Bottom padding is smaller than the other sides, which tightens the gap to the title row
        // below.
        Card(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m,
                )
                .fillMaxWidth(),
            shape = CoralTheme.shapes.roundedMd,
            elevation = CardDefaults.cardElevation(defaultElevation = CoralTheme.dimens.xxs),
            border = BorderStroke(
                width = CoralTheme.dimens.line,
                color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
            ),
        ) {
            // The background is set on the inner column rather than the card, so it is clipped by
            // the card shape and sits inside the border.
            Column(
                modifier = Modifier.background(color = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
            ) {
                // Header.
                Text(
                    text = stringResource(id = R.string.transfer_account_card_title),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelMd,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimens.xl,
                            top = CoralTheme.dimens.xl,
                            bottom = CoralTheme.dimens.xl,
                        ),
                )

                // Points.
                Row(
                    modifier = Modifier.padding(start = CoralTheme.dimens.xl),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Icon.
                    Card(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(vertical = CoralTheme.dimens.xs),
                        shape = CoralTheme.shapes.roundedSm,
                        colors = CardDefaults.cardColors(
                            containerColor = CoralTheme.colors.asemanticBackgroundColorPistachioMute,
                        ),
                    ) {
                        // Decorative icon with no content description; the point amount is
                        // announced by the text next to it.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_app_transfer_points),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                        )
                    }

                    // Points text.
                    Text(
                        text = "${state.availableBonuses}",
                        style = CoralTheme.typography.headingXs,
                        color = CoralTheme.colors.asemanticForegroundColorPistachioSecondary,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = CoralTheme.dimens.s,
                                top = CoralTheme.dimens.xs,
                                bottom = CoralTheme.dimens.xs
                            )
                    )
                }

                // Reserved points.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.transfer_account_reserved_points,
                        count = state.reservedBonuses,
                        state.reservedBonuses,
                    ),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodyXs,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimens.xl,
                            bottom = CoralTheme.dimens.xl,
                        ),
                )
            }
        }

        // The title takes weight(1f), so it fills the free width and pushes the help icon to the
        // end edge.
        Row(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.s,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Transfer name.
            Text(
                text = stringResource(id = R.string.transfer_account_transfer_points),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.headingXxs,
                modifier = Modifier
                    .padding(
                        top = CoralTheme.dimens.l,
                        bottom = CoralTheme.dimens.l,
                    )
                    .weight(1f)
            )

            // Help button.
            CoralIcon(
                icon = R.drawable.ic_app_help,
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                onClick = { emitter(Intent.ClickButtonHelpIntent) },
            )
        }

        // Content.
        LazyColumn(
            modifier = Modifier,
        ) {

            // Empty state.
            if (!state.recipientsIsNotEmpty) {
                // Shown only when there are no recipients, so the add button keeps a gap below the
                // header row when no balance rows sit above it.
                item {
                    // Height l matches the vertical padding used around the title row.
                    Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
                }
            }

            // Items.
            itemsIndexed(
                items = state.balances,
            ) { index, _ ->
                balanceItem(state.balances, state, emitter, index)
            }

            // Add button.
            item {
                // Always present, even with no recipients, so the user can add the first one.
                CoralButton(
                    appearance = ButtonAppearance.SecondaryDefault,
                    text = stringResource(id = R.string.transfer_account_add_recipient_button),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_app_add),
                            contentDescription = null,
                        )
                    },
                    onClick = { emitter(Intent.ClickButtonAddRecipientIntent) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimens.l,
                            top = CoralTheme.dimens.xxl,
                            end = CoralTheme.dimens.l,
                        )
                )
            }

            // Confirm button.
            if (state.confirmButtonIsVisible) {
                // The confirm label formats state.totalPoints into its string, so it must match
                // the sum shown in the success dialog, which receives the same value.
                item {
                    CoralButton(
                        text = stringResource(
                            id = R.string.transfer_account_confirm_button,
                            state.totalPoints,
                        ),
                        onClick = { emitter(Intent.ClickButtonConfirmIntent) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = CoralTheme.dimens.l)
                    )
                }
            }
        }
    }

    // Dialogs.
    CoralDialogAnimatedVisibility(visible = state.helpDialogIsVisible) {
        // Stays composed while the visibility animation plays out, so closing it animates instead
        // of cutting off.
        HelpScreen(
            onClickClose = { emitter(Intent.ClickActionCloseHelpIntent) },
        )
    }
    // Unlike the help dialog, this and the remove dialog appear and vanish without animation,
    // because they are plain conditionals.
    if (state.successDialogIsVisible) {
        SuccessScreen(
            totalPoints = state.totalPoints,
            emitter = emitter,
        )
    }
    // recipientIndex tells the dialog which recipient the removal applies to, so State must keep
    // it in step with the row that opened the dialog.
    if (state.removeDialogIsVisible) {
        RemoveRecipientDialog(
            recipientIndex = state.recipientIndex,
            emitter = emitter,
        )
    }
}
