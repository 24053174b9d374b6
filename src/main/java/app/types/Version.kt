/*
 * Packs three 0–255 components into one Int so that equality, hashing and ordering all use a
 * single number.
 */
package app.types

/**
 * Defines a 24-bit version with up to 256 values per component.
 */
class Version(
  val major: Int,
  val minor: Int,
  val patch: Int,
) : Comparable<Version> {
  init {
    require(major in 0..255 && minor in 0..255 && patch in 0..255) {
      "Version components are out of range: $major.$minor.$patch"
    }
  }

  /**
   * Version 1.6.0 packs to 65536 + 1536 + 0 = 67072.
   */
  val packed = (major shl 16) + (minor shl 8) + patch

  override fun equals(other: Any?) = (other is Version) && packed == other.packed

  override fun hashCode() = packed

  override fun toString() = "$major.$minor.$patch"

  /**
   * packed never exceeds 16777215, so the subtraction cannot overflow.
   */
  override fun compareTo(other: Version) = packed - other.packed

  companion object {
    val CURRENT = Version(1, 6, 0)
  }
}
