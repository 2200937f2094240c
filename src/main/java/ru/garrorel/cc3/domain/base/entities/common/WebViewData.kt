/*
 * Pairs a web view URL with its token string.
 */
package ru.garrorel.cc3.domain.base.entities.common

data class WebViewData(
    val url: String,
    val token: String
)
