/*
 * Declares how a value of T is read from a kotlinx Decoder, described by a descriptor.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

public interface Deserializer<T> {

  public val descriptor: SerialDescriptor
  public fun deserialize(decoder: Decoder): T
}
