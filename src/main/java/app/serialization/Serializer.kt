/*
 * Declares how a value of T is written to a kotlinx Encoder, described by a descriptor.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

public interface Serializer<T> {

  public val descriptor: SerialDescriptor
  public fun serialize(encoder: Encoder, value: T)
}
