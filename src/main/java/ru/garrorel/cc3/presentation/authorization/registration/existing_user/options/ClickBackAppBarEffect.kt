package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

/**
 * Ignores the state; a back click always leaves the screen.
 */
internal val clickBackAppBarEffect: (State) -> Effect = { Effect.NavigateBackEffect }
