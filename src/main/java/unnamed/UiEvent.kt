package unnamed

/** An event that the virtual-card service or a screen's view model sends for the screen to show. */
abstract class UiEvent
