package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import androidx.compose.runtime.Composable

/** Экран с состоянием по умолчанию и пустым обработчиком событий */
internal val ComposableSingletonsCodePasswordConfirmScreen: @Composable () -> Unit = {
    val state = State()
    Root(state) { }
}
