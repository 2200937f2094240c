/*
 * Draws a PIN code entry screen and connects it to its view model. PinCodeAuthScreen gets state,
 * an intent emitter and effect handling from ViewModelScreen, then passes state and emitter down
 * to Root. Root puts an app bar above a crossfade between the code input (Content) and a cover
 * picked from state.coverState. User actions go back only as Intent values through emitter. The
 * effect handler shares the FocusRequester that the input field is bound to.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralInputCode
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.animateShake
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The three navigation callbacks are never called here. They reach PinCodeAuthEffectHandler, which
 * decides when each one runs.
 */
@Composable
fun PinCodeAuthScreen(
  navigateToMain: () -> Unit,
  navigateToLogin: () -> Unit,
  navigateToOnboarding: () -> Unit
) {

  // The lambda runs in a scope from ViewModelScreen that supplies context, state, emitter and
  // handleEffects used below.
  ViewModelScreen(PinCodeAuthViewModel::class) {

    // This is remembered once, so the effect handler and CoralInputCode keep pointing at the same
    // instance across recompositions.
    val focusRequester = remember { FocusRequester() }
    // This is null when the hosting context is not a FragmentActivity, and the handler then
    // receives null.
    val activity = context as? FragmentActivity
    val keyboardController = LocalSoftwareKeyboardController.current

    handleEffects(
      remember(navigateToMain, navigateToLogin, navigateToOnboarding, keyboardController, this, activity) {
        PinCodeAuthEffectHandler(
          navigateToMain = navigateToMain,
          navigateToLogin = navigateToLogin,
          navigateToOnboarding = navigateToOnboarding,
          keyboardController = keyboardController,
          builder = this,
          focusRequester = focusRequester,
          activity = activity
        )
      }
    )

    Root(
      state = state,
      focusRequester = focusRequester,
      emitter = emitter
    )
  }
}

/**
 * This is stateless apart from what it is given. It renders purely from state and reports every
 * interaction through emitter, which is why both previews can call it directly.
 */
@Composable
fun Root(
  state: State,
  focusRequester: FocusRequester,
  emitter: (Intent) -> Unit
) {

  Column(
    modifier = Modifier
      .fillMaxSize()
      .systemBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // The close icon sends the same ClickActionCloseIntent as the reset button on the
    // attempts-limit cover.
    CoralRegularAppBar(
      title = stringResource(id = R.string.pin_code_input_title),
      actions = {
        CoralIcon(
          modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
          icon = R.drawable.ic_app_close_sm,
          tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
          onClick = { emitter(Intent.ClickActionCloseIntent) }
        )
      }
    )

    // While coverState holds a cover, that cover replaces Content. The input field is then not
    // shown.
    CoralCoverCrossfade(
      coverState = state.coverState,
      content = {
        Content(
          state = state,
          focusRequester = focusRequester,
          emitter = emitter
        )
      },
      cover = { cover ->
        when (cover) {
          is State.CoverState.Loading -> CoralProgress()
          is State.CoverState.ErrorAttemptsLimit -> ErrorScreen(
            onClick = { emitter(Intent.ClickActionCloseIntent) }
          )
          is State.CoverState.ErrorDefault -> CoralError(
            errorData = cover.errorData,
            onRetry = { emitter(cover.retryIntent) }
          )
        }
      }
    )
  }
}

/**
 * The title and the shake animation both follow state.isCodeErrorVisible, while the digits come
 * from state.code.
 */
@Composable
fun Content(
  state: State,
  focusRequester: FocusRequester,
  emitter: (Intent) -> Unit
) {

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(color = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal)
      .padding(all = CoralTheme.dimens.l),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    // Заголовок
    Text(
      text = stringResource(
        id = if (state.isCodeErrorVisible) {
          // With the error flag set, the error string replaces the title and is drawn in the
          // action colour.
          R.string.pin_code_input_code_error
        } else {
          R.string.pin_code_input_code_title
        }
      ),
      color = if (state.isCodeErrorVisible) {
        CoralTheme.colors.actionBackgroundColorPrimarySolidNormal
      } else {
        CoralTheme.colors.contentForegroundColorNeutralPrimary
      },
      style = CoralTheme.typography.bodyLg
    )

    Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

    // The offset starts at 0f and survives recomposition. Reading offsetX.value in the input call
    // below recomposes Content on every animation frame.
    val offsetX = remember { Animatable(0f) }

    // The effect restarts only when the flag changes value. Going false→true shakes once, but a
    // second wrong code while the flag is still true shakes nothing until the flag has been
    // cleared.
    LaunchedEffect(state.isCodeErrorVisible) {
      if (state.isCodeErrorVisible) {
        offsetX.animateShake()
      }
    }

    // Поле ввода
    CoralInputCode(
      code = state.code,
      focusRequester = focusRequester,
      offsetX = offsetX.value.dp,
      onValueChange = { emitter(Intent.ChangeTextCodeIntent(text = it)) },
      onDone = { emitter(Intent.ClickButtonEnterCodeIntent) }
    )
  }
}

/**
 * The full-screen Box lets the centered message column and the bottom-aligned button overlap in
 * the same area.
 */
@Composable
fun ErrorScreen(onClick: () -> Unit) {

  Box(
    modifier = Modifier
      .fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = CoralTheme.dimens.xxl),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {

      // The image height is a fraction of the available space taken from theme dimensions, so it
      // scales with the screen.
      Image(
        painter = painterResource(id = R.drawable.img_app_failure),
        contentDescription = null,
        modifier = Modifier
          .fillMaxWidth()
          .fillMaxSize(fraction = CoralTheme.dimens.transferAccount.imageSizeFraction)
      )

      Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

      Text(
        text = stringResource(id = R.string.pin_code_input_code_error),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.bodyLg,
        textAlign = TextAlign.Center
      )

      Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

      Text(
        text = stringResource(id = R.string.pin_code_input_error_subtitle),
        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
        style = CoralTheme.typography.bodyMd,
        textAlign = TextAlign.Center
      )
    }

    // Full width makes the BottomEnd alignment act as a bottom-centered button.
    CoralButton(
      modifier = Modifier
        .fillMaxWidth()
        .padding(all = CoralTheme.dimens.l)
        .align(Alignment.BottomEnd),
      text = stringResource(id = R.string.pin_code_input_reset_button),
      onClick = { onClick() }
    )
  }
}

/**
 * This shows the input with four entered digits and no error, using the default coverState.
 */
@Composable
@Preview(showBackground = true)
private fun InputCodePreview() {
  val focusRequester = remember { FocusRequester() }
  CoralTheme {
    Root(
      state = State(
        code = "1234",
        isCodeErrorVisible = false
      ),
      focusRequester = focusRequester,
      emitter = {}
    )
  }
}

/**
 * This shows the attempts-limit cover, which hides the input even though a code is set.
 */
@Composable
@Preview(showBackground = true)
private fun ErrorAttemptsLimitPreview() {
  val focusRequester = remember { FocusRequester() }
  CoralTheme {
    Root(
      state = State(
        code = "1234",
        isCodeErrorVisible = false,
        coverState = State.CoverState.ErrorAttemptsLimit
      ),
      focusRequester = focusRequester,
      emitter = {}
    )
  }
}
