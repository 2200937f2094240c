/*
 * Stories screen state; defaults describe an unpaused viewer with no topic or story loaded.
 */
package ru.garrorel.cc3.presentation.main.stories

data class State(
    val isPaused: Boolean = false,
    val topicName: String = "",
    val topicImageUrl: String = "",
    val storyCount: Int = 0,
    val storyImageUrl: String = "",
    val storyIndex: Int = 0,
)
