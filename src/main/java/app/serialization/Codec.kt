/*
 * Combines the serializer and deserializer contracts into one type with a single shared
 * descriptor.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

public interface Codec<T> : Serializer<T>, Deserializer<T> {

  public override val descriptor: SerialDescriptor
}
