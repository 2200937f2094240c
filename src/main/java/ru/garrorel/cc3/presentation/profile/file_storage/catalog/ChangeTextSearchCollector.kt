/*
 * Forwards only ChangeTextSearchIntent values from an Intent stream to a wrapped collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

/**
 * An Flow collector for [Intent.ChangeTextSearchIntent].
 */
internal class ChangeTextSearchCollector(
	private val collector: FlowCollector<Intent.ChangeTextSearchIntent>
) : FlowCollector<Intent> {

	/**
	 * Other intent types return without emitting, so the wrapped collector never sees them.
	 */
	override suspend fun emit(value: Intent) {

		(value as? Intent.ChangeTextSearchIntent)?.let { intent ->
			collector.emit(intent)
		}
	}
}
