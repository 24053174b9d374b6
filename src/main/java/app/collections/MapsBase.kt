package app.collections

/**
 * Base of the map helpers.
 */
open class MapsBase
