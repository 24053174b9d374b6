package app.types

import java.io.Serializable

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 */
class Pair<A, B>(
  /** Returns the first value. */
  val first: A,

  /** Returns the second value. */
  val second: B,
): Serializable {

  /** Returns string representation of the [Pair] including its [first] and [second] values. */
  override fun toString(): String = "($first, $second)"

  /**
   * Two pairs are equal only when both components are equal; null components compare equal to each
   * other.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Pair<*, *>) return false
    if (first != other.first) return false
    if (second != other.second) return false
    return true
  }

  /**
   * Combines the component hashes the same way as equals, with null counting as 0, so equal pairs
   * get equal hashes.
   */
  override fun hashCode(): Int {
    var result = first?.hashCode() ?: 0
    result = 31 * result + (second?.hashCode() ?: 0)
    return result
  }
}
