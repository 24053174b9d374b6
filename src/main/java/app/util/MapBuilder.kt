package app.util

import app.collections.MapsBase
import app.types.Pair

open class MapBuilder : MapsBase() {

  companion object {
    /** Puts each pair's [Pair.first] as key and [Pair.second] as value into [map] and returns [map]. */
    @JvmStatic
    public fun <K, V> putAllPairs(pairs: Iterable<Pair<K, V>>, map: MutableMap<K, V>): MutableMap<K, V> =
            map.apply {
              // Pairs are put in order, so a later pair with a duplicate key replaces the earlier
              // value. The same map is returned.
              for (pair in pairs) {
                put(pair.first, pair.second)
              }
            }
  }
}
