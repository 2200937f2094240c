/*
 * Renders a product-details cart control that switches on a CartButtonState: a full-width add or
 * register button, or a quantity stepper beside a go-to-cart button. The caller owns the state and
 * passes it in. Taps leave through onClickCounter with a QuantityAction, or through onClickButton.
 * Each click lambda drops the tap while the current state reports loading. The private Button
 * helper draws the single-button forms and shows a spinner in place of icon and label while
 * loading. A preview wires the control to a MutableState through two coroutine handlers that set a
 * loading state, wait a random delay, then write the next state.
 */
package ru.garrorel.cc3.presentation.catalog.product_details.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Duration in milliseconds given to tween for the stepper's crossfade between the quantity text
 * and the spinner.
 */
private const val CART_BUTTON_FADE_DURATION = 100

/**
 * The with(CoralTheme) receiver is what lets the body use dimens, shapes, colors and typography
 * unqualified.
 */
@Composable
fun CoralCartButton(
    modifier: Modifier,
    state: CartButtonState,
    onClickCounter: (QuantityAction) -> Unit,
    onClickButton: () -> Unit,
)
    = with (CoralTheme) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // AddButton and RegisterButton both go through the Button helper and both report taps via
        // onClickButton, differing only in icon and label. Counter builds the stepper row plus a
        // go-to-cart button, which also reports through onClickButton.
        when (state) {
            is CartButtonState.AddButton -> Button(
                icon = R.drawable.ic_app_cart,
                text = R.string.product_details_button_add_to_cart,
                isLoading = state.isLoading,
                onClick = onClickButton
            )

            is CartButtonState.RegisterButton -> Button(
                icon = R.drawable.ic_app_edit,
                text = R.string.product_details_button_register,
                isLoading = state.isLoading,
                onClick = onClickButton
            )

            is CartButtonState.Counter -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimens.l),
                verticalAlignment = Alignment.Top
            ) {
                // At quantity 1 a decrease leaves the counter; the preview handler below turns
                // Counter(1) into AddButton. So the minus slot shows a delete icon: quantity 1
                // shows delete, quantity 2 shows minus.
                val minusIcon = if (state.quantity == 1)
                    R.drawable.ic_app_delete else R.drawable.ic_app_minus

                // Keyed on state so the lambda is rebuilt with each new state; otherwise it would
                // keep checking the isLoading of the state it first captured and could block or
                // allow taps wrongly.
                val minusClick: () -> Unit = remember(state, onClickCounter) {
                    { if  (!state.isLoading) onClickCounter(QuantityAction.DECREASE) }
                }

                val plusClick: () -> Unit = remember(state, onClickCounter) {
                    { if (!state.isLoading) onClickCounter(QuantityAction.INCREASE) }
                }

                // The shadow modifier comes before background, so the shadow is drawn beneath the
                // filled circle. The fill blends the subtle neutral colour over the solid default
                // background, giving a colour that does not depend on whatever lies behind the
                // control.
                Row(
                    modifier = Modifier
                        .dropShadow(
                            shape = shapes.circle,
                            shadow = Shadow(
                                radius = dimens.line,
                                color = colors.actionBorderColorNeutralSubtleNormal,
                                offset = DpOffset(0.dp, dimens.line)
                            )
                        )
                        .background(
                            color = colors.contentBackgroundColorNeutralSubtle
                                .compositeOver(colors.contentBackgroundColorDefaultSolidNormal),
                            shape = shapes.circle
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // rippleClickable is applied before padding, so the tap area and ripple cover
                    // the padded box around the icon, not just the icon itself.
                    Box(
                        modifier = Modifier
                            .rippleClickable(
                                shape = shapes.circle,
                                onClick = minusClick
                            )
                            .padding(dimens.l)
                    ) {
                        Icon(
                            modifier = Modifier.size(dimens.xxl),
                            painter = painterResource(minusIcon),
                            tint = colors.actionForegroundColorNeutralNormal,
                            contentDescription = null
                        )
                    }

                    // Switches between spinner and number on isLoading. The fixed 32dp width keeps
                    // the stepper from changing size between the two contents, or as the number
                    // gains digits.
                    Crossfade(
                        targetState = state.isLoading,
                        modifier = Modifier.width(32.dp),
                        animationSpec = tween(CART_BUTTON_FADE_DURATION),
                        label = ""
                    ) { isLoading ->
                        if (isLoading) {
                            // Same height as the text branch below and as the icons, so the row
                            // height does not jump when the crossfade swaps content.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimens.xxl),
                                contentAlignment = Alignment.Center
                            ) {
                                // Sized dimens.xl, smaller than the dimens.xxl box, and centred by
                                // the box's contentAlignment.
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(dimens.xl)
                                        .fillMaxWidth(),
                                    color = colors.actionForegroundColorNeutralNormal,
                                    strokeWidth = dimens.xxs,
                                    strokeCap = StrokeCap.Butt
                                )
                            }
                        } else {
                            // Mirrors the spinner box's size so both crossfade states occupy
                            // identical space.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimens.xxl),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = state.quantity.toString(),
                                    color = colors.actionForegroundColorNeutralNormal,
                                    style = typography.labelSm
                                )
                            }
                        }
                    }

                    // Same click and padding setup as the minus box, so both stepper ends have
                    // matching tap areas.
                    Box(
                        modifier = Modifier
                            .rippleClickable(
                                shape = shapes.circle,
                                onClick = plusClick
                            )
                            .padding(dimens.l)
                    ) {
                        Icon(
                            modifier = Modifier.size(dimens.xxl),
                            painter = painterResource(id = R.drawable.ic_app_plus),
                            tint = colors.actionForegroundColorNeutralNormal,
                            contentDescription = null
                        )
                    }
                }

                // Go-to-cart taps are also ignored while the counter is loading, matching the
                // stepper guards.
                val goToCartClick: () -> Unit = remember(state, onClickButton) {
                    { if (!state.isLoading) onClickButton() }
                }

                // weight(1f) gives this button all the row width left after the stepper and the
                // dimens.l spacing.
                CoralButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.product_details_button_go_to_cart),
                    size = ButtonSize.Xl,
                    appearance = ButtonAppearance.PrimaryPillPositive,
                    leadingIcon = {
                        Icon(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(R.drawable.ic_app_cart),
                            tint = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
                            contentDescription = null
                        )
                    },
                    onClick = goToCartClick
                )
            }
        }
    }
}

/**
 * icon and text are resource ids, resolved through painterResource and stringResource.
 */
@Composable
private fun Button(
    icon: Int,
    text: Int,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // Keyed on isLoading so the guard always reflects the current flag; a tap during loading does
    // nothing, preventing repeated requests.
    val clickCallback: () -> Unit = remember(isLoading, onClick) {
        { if (!isLoading) onClick() }
    }

    // While loading the label becomes an empty string and the leading slot holds a spinner, so the
    // button shows only progress until the state changes.
    CoralButton(
        modifier = Modifier.fillMaxWidth(),
        size = ButtonSize.Xl,
        appearance = ButtonAppearance.PrimaryPillPositive,
        text = if (isLoading) "" else stringResource(text),
        leadingIcon = {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    color = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
                    strokeWidth = CoralTheme.dimens.xxs,
                    strokeCap = StrokeCap.Butt
                )
            } else {
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(icon),
                    tint = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
                    contentDescription = null
                )
            }
        },
        onClick = clickCallback
    )
}

/**
 * Preview lets the control be exercised interactively: add, then step the quantity up and down,
 * with simulated latency.
 */
@Preview
@Composable
private fun ButtonBlockPreview() {
    // Starts in AddButton, not loading, so the first increase produces Counter(1).
    val buttonState = remember { mutableStateOf<CartButtonState>(
        CartButtonState.AddButton(false)
    ) }
    // Handlers launch their simulated requests in this composition-bound scope, so they are
    // cancelled if the preview leaves composition.
    val scope = rememberCoroutineScope()

    CoralTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Maps each QuantityAction to its handler; remembered on scope so the same lambda is
            // passed across recompositions.
            val handleCountChange = remember(scope) {
                { action: QuantityAction ->
                    when (action) {
                        QuantityAction.DECREASE ->
                            handleDecrease(scope, buttonState)

                        QuantityAction.INCREASE ->
                            handleIncrease(scope, buttonState)
                    }
                }
            }
            // Add, register and go-to-cart taps are no-ops in the preview.
            val handleActionClick = remember { { } }

            CoralCartButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                state = buttonState.value,
                onClickCounter = handleCountChange,
                onClickButton = handleActionClick
            )
        }
    }
}

/**
 * Simulates an increase: writes oldState.loading(), waits, then writes the next state computed
 * from the pre-loading value. Example: Counter(2,false) becomes loading, then Counter(3,false).
 */
private fun handleIncrease(
    scope: CoroutineScope,
    state: MutableState<CartButtonState>
) {
    scope.launch {
        // Captured before the loading write, so the result is derived from the real quantity and
        // the loading flag is cleared by replacement.
        val oldState = state.value
        state.value = oldState.loading()
        // Fake request latency for the preview
        delay((600L..1200L).random())
        // AddButton becomes Counter(1,false). Counter increments and clears loading. Any other
        // state, such as RegisterButton, is restored unchanged.
        val newValue = when (oldState) {
            is CartButtonState.AddButton -> CartButtonState.Counter(1, false)
            is CartButtonState.Counter ->
                oldState.copy(quantity = oldState.quantity + 1, isLoading = false)
            else -> oldState
        }
        state.value = newValue
    }
}

/**
 * Simulates a decrease; only a Counter is affected. Counter(3) goes to Counter(2), while
 * Counter(1) returns to AddButton(false).
 */
private fun handleDecrease(
    scope: CoroutineScope,
    state: MutableState<CartButtonState>
) {
    scope.launch {
        val oldState = state.value
        // return@launch ends just this coroutine, so a decrease on a non-counter state leaves the
        // state untouched.
        if (oldState !is CartButtonState.Counter) return@launch
        // Loading is set via copy so the displayed quantity stays visible-equal while the spinner
        // shows.
        state.value = oldState.copy(isLoading = true)
        // Fake request latency for the preview
        delay((600L..1200L).random())
        // Above 1 the quantity drops by one; at exactly 1 the counter is replaced by the add
        // button instead of showing 0.
        val newValue = if (oldState.quantity > 1)
            oldState.copy(quantity = oldState.quantity - 1, isLoading = false)
        else
            CartButtonState.AddButton(false)
        state.value = newValue
    }
}
