package ru.garrorel.cc3.presentation.catalog.search

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

/**
 * Sets the loading, content and error handlers of an indicateLoading call.
 */
typealias LoadingHandler<T> = (LoadingBuilder<T>) -> Unit
