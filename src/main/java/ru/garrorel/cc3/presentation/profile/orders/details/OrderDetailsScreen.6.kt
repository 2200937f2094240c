package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Stateless sheet. The reason selection, the text and whether confirm is enabled all come from
 * state, and every user action is only sent as an Intent through emitter. This function never
 * changes state itself, so the selection is only as exclusive as the producer of state makes it.
 */
@Composable
fun CancelBottomSheet(
    state: State.OrderDetailsCancelState,
    emitter: (Intent) -> Unit,
) {
    // skipPartiallyExpanded = true removes the half-expanded stop. The sheet opens straight to
    // full height, so the text field and confirm button need no extra drag.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // remember(emitter) keeps one lambda instance across recompositions while emitter stays the
    // same, so children are not handed a new callback on each pass. A new emitter yields a new
    // lambda. Every onClick and onValueChange below follows the same pattern.
    val onDismiss = remember(emitter) { { emitter(Intent.DismissDialogCancelIntent) } }
    CoralBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.orders_details_cancel_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg,
                )
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.xxl,
                        end = CoralTheme.dimens.l,
                    ),
                colors = CardDefaults.cardColors(
                    containerColor = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal,
                ),
                border = BorderStroke(
                    width = CoralTheme.dimens.line,
                    color = CoralTheme.colors.contentBorderColorNeutralImplicit,
                ),
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_sale,
                                isSelected = state.isSale,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelSaleIntent) } },
                            )
                            CoralHorizontalDivider()
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_change_order,
                                isSelected = state.isChangeOrder,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelChangeOrderIntent) } },
                            )
                            CoralHorizontalDivider()
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_delivery,
                                isSelected = state.isDelivery,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelDeliveryIntent) } },
                            )
                            CoralHorizontalDivider()
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_change_mind,
                                isSelected = state.isChangeMind,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelChangeMindIntent) } },
                            )
                            CoralHorizontalDivider()
                            ReasonRow(
                                text = R.string.orders_details_cancel_reason_other,
                                isSelected = state.isOther,
                                onClick = remember(emitter) { { emitter(Intent.ClickItemCancelOtherIntent) } },
                            )
                        },
                    )
                },
            )
            if (state.isInputVisible) {
                // The field is controlled. It shows only while isInputVisible, and its value is
                // always state.reasonText. A keystroke appears only once
                // ChangeTextCancelReasonIntent has produced new state holding that text. If that
                // text is not stored, the field shows no typed characters.
                CoralTextField(
                    modifier = Modifier
                        .padding(
                            top = CoralTheme.dimens.xl,
                            bottom = CoralTheme.dimens.m,
                        )
                        .padding(horizontal = CoralTheme.dimens.l),
                    value = state.reasonText,
                    hint = UiText(R.string.orders_details_cancel_input_hint),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    onValueChange = remember(emitter) { { text: String -> emitter(Intent.ChangeTextCancelReasonIntent(text)) } },
                )
            }
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l),
                text = stringResource(R.string.orders_details_cancel_confirm),
                enable = state.isConfirmEnable,
                onClick = remember(emitter) { { emitter(Intent.ClickButtonConfirmCancelIntent) } },
            )
        },
    )
}
