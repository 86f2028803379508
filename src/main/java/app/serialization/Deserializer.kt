package app.serialization

import serial.descriptors.SerialDescriptor
import serial.encoding.Decoder

/**
 * Builds one T from a decoder; descriptor describes the shape it expects.
 */
public interface Deserializer<T> {

  public val descriptor: SerialDescriptor
  public fun deserialize(decoder: Decoder): T
}
