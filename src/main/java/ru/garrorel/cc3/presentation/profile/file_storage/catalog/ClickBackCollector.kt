/*
 * Lets only ClickBackIntent values through to a wrapped collector, discarding all other intents.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

/**
 * An Flow collector for [Intent.ClickBackIntent].
 */
internal class ClickBackCollector(
	private val collector: FlowCollector<Intent.ClickBackIntent>
) : FlowCollector<Intent> {

	/**
	 * The as? cast yields null for other types, so let skips the emit.
	 */
	override suspend fun emit(value: Intent) {

		(value as? Intent.ClickBackIntent)?.let { intent ->
			collector.emit(intent)
		}
	}
}
