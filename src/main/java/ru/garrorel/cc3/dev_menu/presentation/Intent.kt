package ru.garrorel.cc3.dev_menu.presentation

/**
 * User and lifecycle actions the screen sends through emitter.
 */
sealed class Intent {

    data object FirstBindIntent : Intent()

    data object ClickButtonCopyIntent : Intent()

    data object ClickBackAppBarIntent : Intent()
}
