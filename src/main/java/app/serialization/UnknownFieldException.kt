/*
 * A serialization error for an unrecognized field; index 3 gives "An unknown field for index 3".
 */
package app.serialization

@PublishedApi
internal class UnknownFieldException : SerializationException {
  constructor(message: String) : super(message)
  constructor(index: Int) : this("An unknown field for index $index")
}
