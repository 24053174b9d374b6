package app.types

import java.io.Serializable

/**
 * Encapsulates an outcome that is either a value of type [T] or a [Failure] holding a [Throwable].
 */
class Result<T> : Serializable {
  /**
   * Two failures are equal when their exceptions are equal by the exception's own equals.
   */
  class Failure(
      val exception: Throwable
  ) : Serializable {
      override fun equals(other: Any?): Boolean =
          other is Failure && exception == other.exception
      override fun hashCode(): Int = exception.hashCode()
      override fun toString(): String = "Failure($exception)"
  }

  companion object {
    /** Returns the exception of [value] if it is a [Failure], or `null` otherwise. */
    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception
  }
}
