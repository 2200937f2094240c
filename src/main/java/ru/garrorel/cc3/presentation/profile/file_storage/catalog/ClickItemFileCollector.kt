/*
 * Forwards ClickItemFileIntent values from an Intent stream to a wrapped collector and ignores the
 * rest.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

/**
 * An Flow collector for [Intent.ClickItemFileIntent].
 */
internal class ClickItemFileCollector(
	private val collector: FlowCollector<Intent.ClickItemFileIntent>
) : FlowCollector<Intent> {

	/**
	 * The wrapped emit is awaited, so upstream waits until the downstream collector handles each
	 * file click.
	 */
	override suspend fun emit(value: Intent) {

		(value as? Intent.ClickItemFileIntent)?.let { intent ->
			collector.emit(intent)
		}
	}
}
