package ru.garrorel.cc3.presentation.webview

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

// Screen content in the loading state with a no-op intent handler.
internal val webviewScreenContent: @Composable () -> Unit = {
  Root(
    state = State(
      isBackButtonVisible = true,
      title = UiText(R.string.webview_order_checkout_title),
    ),
    emitter = { }
  )
}
