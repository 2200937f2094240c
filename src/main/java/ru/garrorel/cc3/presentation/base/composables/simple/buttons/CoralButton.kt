/*
 * Draws a themed button as two layers stacked in one Box: a border layer (an offset shadow under a
 * solid background) and a content layer that holds the click handling, the container colour, the
 * padding and a centred row of optional leading icon, label and optional trailing icon. The
 * ButtonSize sets the shape, paddings, content height, icon gap and text style. The
 * ButtonAppearance sets the colours, whether the border layer is drawn and whether the label gets
 * a dashed underline. A disabled button has no click handler and no shadow, and its content layer
 * is drawn at half opacity. Private previews show every appearance at each size.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.GhostDefault
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.GhostNeutral
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.GhostPositive
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.LinkNeutral
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.PrimaryAiry
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.PrimaryDefault
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.PrimaryPillAiry
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.PrimaryPillPositive
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.PrimaryPositive
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.SecondaryDefault
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance.SecondaryNeutral
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize.Lg
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize.Md
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize.Sm
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize.Xl
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize.Xs
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize.Xxs
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralDashedHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.thenIf
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The caller must pass onClick; it is only wired when enabled is true. With the default empty text
 * and only a leading icon, the result is an icon-only button with equal padding on all four sides.
 */
@Composable
fun CoralButton(
  modifier: Modifier = Modifier,
  size: ButtonSize = Lg,
  appearance: ButtonAppearance = PrimaryDefault,
  text: String = "",
  enabled: Boolean = true,
  leadingIcon: @Composable (() -> Unit)? = null,
  trailingIcon: @Composable (() -> Unit)? = null,
  onClick: () -> Unit,
) {
  // Only the two pill appearances get the theme's circle shape, whatever the size. All other
  // appearances take the shape from ButtonSize.shape().
  val isPill = appearance is PrimaryPillAiry || appearance is PrimaryPillPositive
  val colors = CoralTheme.colors
  val backgroundColor = colors.contentBackgroundColorDefaultSolidNormal
  val shape = if (isPill) {
    CoralTheme.shapes.circle
  } else {
    size.shape()
  }
  // Horizontal padding gains additionalPadding only when there is a label. For example, padding
  // 8.dp with additionalPadding 4.dp gives 12.dp sides for a labelled button and 8.dp sides for an
  // icon-only one.
  val hp = if (text.isNotEmpty()) size.padding + size.additionalPadding else size.padding
  // Sizing to the children's max intrinsic width and height lets the border layer's fillMaxSize
  // match the content layer exactly. Both children sit at TopStart and overlap.
  Box(
    modifier = modifier
      .height(IntrinsicSize.Max)
      .width(IntrinsicSize.Max),
    contentAlignment = Alignment.TopStart,
  ) {
    // Border layer: shadow shifted down by one line, under the solid background
    Box(
      modifier = Modifier
        .thenIf(!appearance.borderless && enabled) {
          // The shadow's radius and downward offset are both one line, so only a thin edge shows
          // below the background. It is dropped when the button is disabled, but the solid
          // background below still draws.
          dropShadow(
            shape = shape,
            shadow = Shadow(
              radius = CoralTheme.dimens.line,
              color = CoralTheme.colors.actionBorderColorNeutralSubtleNormal,
              offset = DpOffset(x = 0.dp, y = CoralTheme.dimens.line),
            ),
          )
        }
        .thenIf(!appearance.borderless) {
          // This background comes after the shadow in the chain, so it covers the shadow except
          // for the offset edge. Borderless appearances draw neither the shadow nor this
          // background.
          background(
            color = backgroundColor,
            shape = shape,
          )
        }
        .fillMaxSize(),
    )
    // The content layer is composed second, so it is drawn over the border layer. rippleClickable
    // and background come before padding in the chain, so both the click area and the fill cover
    // the padded region. The total height is contentSize plus twice size.padding.
    Box(
      modifier = Modifier
        .thenIf(enabled) {
          // Uses the same shape as the background, so the ripple follows the button outline.
          rippleClickable(
            shape = shape,
            onClick = { onClick() },
          )
        }
        .thenIf(!enabled) { alpha(ALPHA_DISABLE) }
        .background(
          color = appearance.containerColor(),
          shape = shape,
        )
        .padding(horizontal = hp, vertical = size.padding)
        .height(size.contentSize())
        .fillMaxSize(),
    ) {
      // wrapContentSize with centre alignment keeps the icons and label grouped in the middle when
      // the layer is wider than they need.
      Row(
        modifier = Modifier
          .wrapContentSize()
          .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Provides the appearance's content colour to the icon slots, so a Material Icon that uses
        // its default tint picks up this colour.
        CompositionLocalProvider(LocalContentColor provides appearance.contentColor()) {
          if (leadingIcon != null) {
            // Each icon slot is a square whose side equals the content height set on the layer
            // above.
            Box(modifier = Modifier.size(size.contentSize())) {
              leadingIcon()
            }
          }
          // The gap is added only between two items that are both present, so an icon-only button
          // has no stray spacing.
          if (text.isNotEmpty() && leadingIcon != null) {
            Spacer(Modifier.width(size.spaceBetween))
          }
          // Max intrinsic width makes the column as wide as the text, so the divider's
          // fillMaxWidth underlines the label rather than stretching to the row.
          Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            // The Text is composed even when the string is empty. It is limited to one line and is
            // cut with an ellipsis when space runs short.
            Text(
              text = text,
              color = appearance.contentColor(),
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = size.textStyle(),
            )
            // The dashed underline is drawn in the same content colour as the label.
            if (appearance.underlined) {
              CoralDashedHorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = appearance.contentColor(),
              )
            }
          }
          // This mirrors the leading gap: it appears only when both the label and the trailing
          // icon are present.
          if (text.isNotEmpty() && trailingIcon != null) {
            Spacer(Modifier.width(size.spaceBetween))
          }
          if (trailingIcon != null) {
            Box(modifier = Modifier.size(size.contentSize())) {
              trailingIcon()
            }
          }
        }
      }
    }
  }
}

/**
 * There is one preview per ButtonSize, and each one delegates to the shared grid below.
 */
@Preview
@Composable
private fun XlPreview() {
  ButtonsPreview(Xl)
}

@Preview
@Composable
private fun LgPreview() {
  ButtonsPreview(Lg)
}

@Preview
@Composable
private fun MdPreview() {
  ButtonsPreview(Md)
}

@Preview
@Composable
private fun SmPreview() {
  ButtonsPreview(Sm)
}

@Preview
@Composable
private fun XsSmPreview() {
  ButtonsPreview(Xs)
}

@Preview
@Composable
private fun XxsSmPreview() {
  ButtonsPreview(Xxs)
}

/**
 * Each row shows one appearance in three forms: icon-only, labelled and enabled, and labelled and
 * disabled. The theme background and vertical scroll let the full grid be viewed in one preview.
 */
@Composable
private fun ButtonsPreview(size: ButtonSize) {
  CoralTheme {
    Column(
      modifier = Modifier
        .background(CoralTheme.colors.contentBorderColorNeutralOnsubtle)
        .verticalScroll(rememberScrollState())
        .padding(CoralTheme.dimens.l),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, PrimaryPillPositive)
        ButtonPreview(size, PrimaryPillPositive, true)
        ButtonPreview(size, PrimaryPillPositive, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, PrimaryPillAiry)
        ButtonPreview(size, PrimaryPillAiry, true)
        ButtonPreview(size, PrimaryPillAiry, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, PrimaryDefault)
        ButtonPreview(size, PrimaryDefault, true)
        ButtonPreview(size, PrimaryDefault, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, PrimaryPositive)
        ButtonPreview(size, PrimaryPositive, true)
        ButtonPreview(size, PrimaryPositive, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, PrimaryAiry)
        ButtonPreview(size, PrimaryAiry, true)
        ButtonPreview(size, PrimaryAiry, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, SecondaryDefault)
        ButtonPreview(size, SecondaryDefault, true)
        ButtonPreview(size, SecondaryDefault, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, SecondaryNeutral)
        ButtonPreview(size, SecondaryNeutral, true)
        ButtonPreview(size, SecondaryNeutral, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, GhostDefault)
        ButtonPreview(size, GhostDefault, true)
        ButtonPreview(size, GhostDefault, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, GhostPositive)
        ButtonPreview(size, GhostPositive, true)
        ButtonPreview(size, GhostPositive, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, GhostNeutral)
        ButtonPreview(size, GhostNeutral, true)
        ButtonPreview(size, GhostNeutral, false)
      }
      Row(verticalAlignment = Alignment.Top) {
        IconButtonPreview(size, LinkNeutral)
        ButtonPreview(size, LinkNeutral, true)
        ButtonPreview(size, LinkNeutral, false)
      }
    }
  }
}

/**
 * Shows both icon slots and a label, so both spacers are exercised. The isEnable flag switches
 * between the normal and the half-opacity look.
 */
@Composable
private fun ButtonPreview(
  size: ButtonSize,
  appearance: ButtonAppearance,
  isEnable: Boolean,
) {
  CoralButton(
    modifier = Modifier.padding(10.dp),
    size = size,
    appearance = appearance,
    text = "Button",
    enabled = isEnable,
    leadingIcon = {
      Icon(painterResource(R.drawable.ic_app_add), null)
    },
    trailingIcon = {
      Icon(painterResource(R.drawable.ic_app_add), null)
    },
    onClick = { },
  )
}

/**
 * Passes an empty label and only a leading icon, so the button uses the narrower horizontal
 * padding and no gaps. enabled keeps its default of true.
 */
@Composable
private fun IconButtonPreview(
  size: ButtonSize,
  appearance: ButtonAppearance,
) {
  CoralButton(
    modifier = Modifier
      .wrapContentSize()
      .padding(10.dp),
    size = size,
    appearance = appearance,
    text = "",
    leadingIcon = {
      Icon(painterResource(R.drawable.ic_app_add), null)
    },
    trailingIcon = null,
    onClick = { },
  )
}

/**
 * This is the opacity applied to the whole content layer of a disabled button, including its fill,
 * icons and label.
 */
private const val ALPHA_DISABLE = 0.5f
