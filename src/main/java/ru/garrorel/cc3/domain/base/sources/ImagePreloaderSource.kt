/*
 * Declares one call that takes image URLs to preload and reports completion as a Flow<Unit>.
 */
package ru.garrorel.cc3.domain.base.sources

import kotlinx.coroutines.flow.Flow

interface ImagePreloaderSource {
    fun preload(urls: List<String>): Flow<Unit>
}
