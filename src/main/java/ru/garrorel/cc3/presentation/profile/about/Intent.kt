/*
 * Actions the About screen sends: first bind, back tap, logo long-press, open support.
 */
package ru.garrorel.cc3.presentation.profile.about

internal sealed class Intent {

    data object FirstBindIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data object LongClickLogoIntent : Intent()

    data object ClickButtonOpenSupportIntent : Intent()
}
