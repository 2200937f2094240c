/*
 * Names a pair of two non-null Long values, unlike Progress.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

typealias ProgressData = Pair<Long, Long>
