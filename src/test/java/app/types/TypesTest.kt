/*
 * Checks the value types in app.types and one map helper: Version's range check and ordering,
 * equality of Pair and Result.Failure, and MapBuilder.putAllPairs.
 */
package app.types

import app.util.MapBuilder
import org.junit.Assert.*
import org.junit.Test

class TypesTest {
    @Test
    fun versionComponentsMustEachFitInAByte() {
        Version(0, 0, 0); Version(255, 255, 255)
        // Each case puts exactly one component just outside 0..255.
        for (bad in listOf(listOf(256, 0, 0), listOf(0, -1, 0), listOf(0, 0, 256))) {
            assertThrows(IllegalArgumentException::class.java) { Version(bad[0], bad[1], bad[2]) }
        }
    }

    @Test
    fun versionsOrderByMajorThenMinorThenPatch() {
        // Each neighbour is higher in a more significant component, so 255 in a less significant
        // one never outweighs it.
        val ordered = listOf(Version(0, 255, 255), Version(1, 0, 255), Version(1, 1, 0), Version(1, 1, 1))
        assertEquals(ordered, ordered.reversed().sorted())
        assertEquals(0, Version(1, 2, 3).compareTo(Version(1, 2, 3)))
    }

    @Test
    fun pairsAndFailuresAreEqualByTheirContents() {
        assertEquals(Pair(1, null), Pair(1, null))
        assertEquals(Pair(1, "a").hashCode(), Pair(1, "a").hashCode())
        assertNotEquals(Pair(1, "a"), Pair(1, "b"))
        assertNotEquals(Pair(1, "a"), Pair(2, "a"))
        val e = IllegalStateException()
        assertEquals(Result.Failure(e), Result.Failure(e))
        // Failures compare by their exception: the same instance is equal, but a new one of the
        // same class is not.
        assertNotEquals(Result.Failure(e), Result.Failure(IllegalStateException()))
        assertSame(e, Result.exceptionOrNull(Result.Failure(e)))
        assertNull(Result.exceptionOrNull("value"))
    }

    @Test
    fun putAllPairsPutsThePairsInOrderIntoTheGivenMap() {
        val map = mutableMapOf("x" to 0)
        assertSame(map, MapBuilder.putAllPairs(listOf(Pair("a", 1), Pair("b", 2), Pair("a", 3)), map))
        // Pairs go in one by one in order, so the later "a" wins with 3, and the existing key x is
        // kept.
        assertEquals(mapOf("x" to 0, "a" to 3, "b" to 2), map)
    }
}
