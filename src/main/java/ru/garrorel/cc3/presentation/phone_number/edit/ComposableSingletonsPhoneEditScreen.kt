package ru.garrorel.cc3.presentation.phone_number.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * The lambda is built once with this object, and every caller shares that same instance.
 */
internal object ComposableSingletonsPhoneEditScreenKt {
  // Screen content with a sample number and a no-op intent handler.
  internal val `lambda$1011885079`: @Composable () -> Unit = {
    val state = State("+70000000000")
    val focusRequester = remember { FocusRequester() }
    val onIntent : (Intent) -> Unit = remember { {} }
    Root(state, focusRequester, onIntent)
  }
}
