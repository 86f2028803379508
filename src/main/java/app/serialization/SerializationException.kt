/*
 * The base serialization error. Because it extends IllegalArgumentException, any caller catching
 * that type also catches it, and its constructors pass straight to the parent's.
 */
package app.serialization

public open class SerializationException : IllegalArgumentException {
  public constructor() : super()
  public constructor(message: String) : super(message)
  public constructor(message: String, cause: Throwable) : super(message, cause)
  public constructor(cause: Throwable) : super(cause)
}
