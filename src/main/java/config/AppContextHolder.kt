package config

/**
 * Receiver of the app-wide accessors, such as tracking.AnalyticsHolder.getAnalytics.
 */
object AppContextHolder
