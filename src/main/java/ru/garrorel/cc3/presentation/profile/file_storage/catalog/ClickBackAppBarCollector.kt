/*
 * Passes through only ClickBackAppBarIntent values from an Intent stream to a wrapped collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

/**
 * An Flow collector for [Intent.ClickBackAppBarIntent].
 */
internal class ClickBackAppBarCollector(
	private val collector: FlowCollector<Intent.ClickBackAppBarIntent>
) : FlowCollector<Intent> {

	/**
	 * Non-matching intents are skipped, and emit returns without calling the wrapped collector.
	 */
	override suspend fun emit(value: Intent) {

		(value as? Intent.ClickBackAppBarIntent)?.let { intent ->
			collector.emit(intent)
		}
	}
}
