package ru.garrorel.cc3.presentation.authorization.login

// The keyboard "enter" key acts like the login button.
internal class ClickKeyboardEnterHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(intent: Intent.ClickKeyboardEnterIntent) {
        // The intent's contents are unused and a login button click is emitted instead.
        viewModel.emitter(Intent.ClickButtonLoginIntent)
    }
}
