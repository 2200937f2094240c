package ru.garrorel.cc3.presentation.group_receivers.edit

// Only the seventh field changes.
fun FlagOnState(): State.() -> State =
    { copy(component1(), component2(), component3(), component4(), component5(), component6(), true) }
