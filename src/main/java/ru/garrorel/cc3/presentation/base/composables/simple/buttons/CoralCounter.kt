/*
 * Draws a quantity stepper: a minus or delete button, the current count in a fixed-width slot, and
 * a plus button, all on one rounded neutral background. It keeps no state of its own. The caller
 * owns the quantity and changes it from the two click callbacks, as the preview does with a local
 * counter held between 0 and 99.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Fixed width of the count slot, so both buttons keep their place as long as the number fits this
 * width.
 */
val TEXT_WIDTH = 32.dp

/**
 * Shows quantity exactly as passed, with no clamping, and only forwards clicks, so any limits or
 * removal logic belong to the caller.
 */
@Composable
fun CoralCounter(
    modifier: Modifier = Modifier,
    quantity: Int,
    onClickMinus: () -> Unit,
    onClickPlus: () -> Unit
) {
    Row(
        modifier = modifier
            .background(
                color = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
                shape = CoralTheme.shapes.roundedSm
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // At the last item the minus button turns into a delete button
        val minusIcon = if (quantity == 1) {
            // Only an exact 1 picks this icon, while 0 or negative values still show minus.
            // onClickMinus is called the same way either way, so the caller decides what pressing
            // delete does.
            R.drawable.ic_app_delete
        } else {
            R.drawable.ic_app_minus
        }
        // rippleClickable comes before padding, so the padding is part of the touch and ripple
        // area, not just the icon.
        Box(
            modifier = Modifier
                .rippleClickable(
                    shape = CoralTheme.shapes.roundedSm,
                    onClick = onClickMinus
                )
                .padding(CoralTheme.dimens.s)
        ) {
            Icon(
                painter = painterResource(minusIcon),
                contentDescription = null,
                modifier = Modifier.size(CoralTheme.dimens.xl),
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal
            )
        }
        // The text is centered inside the fixed width, so a short number sits in the middle of the
        // slot.
        Box(modifier = Modifier.width(TEXT_WIDTH)) {
            Text(
                text = quantity.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = CoralTheme.colors.actionForegroundColorNeutralNormal,
                style = CoralTheme.typography.bodySm
            )
        }
        Box(
            modifier = Modifier
                .rippleClickable(
                    shape = CoralTheme.shapes.roundedSm,
                    onClick = onClickPlus
                )
                .padding(CoralTheme.dimens.s)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_app_plus),
                contentDescription = null,
                modifier = Modifier.size(CoralTheme.dimens.xl),
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Preview-only state that starts at 0, so the first screen shows the minus icon.
    var quantity by remember { mutableIntStateOf(0) }
    CoralTheme {
        Column(
            modifier = Modifier.background(Color.Gray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Minus stops at 0 and plus stops at 99. For example, pressing plus at 99 leaves 99,
            // and pressing minus at 1, shown as delete, goes to 0.
            CoralCounter(
                modifier = Modifier.padding(10.dp),
                quantity = quantity.coerceAtLeast(0),
                onClickMinus = { quantity = (quantity - 1).coerceAtLeast(0) },
                onClickPlus = { quantity = (quantity + 1).coerceAtMost(99) }
            )
        }
    }
}
