/*
 * Screen inputs: first bind, back-bar click, tab choice by index, and search text.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

sealed class Intent {

    data object FirstBindIntent: Intent()
    data object ClickBackAppBarIntent: Intent()
    data class ClickTabIntent(val index: Int): Intent()
    data class ChangeTextSearchIntent(val query: String): Intent()
}
