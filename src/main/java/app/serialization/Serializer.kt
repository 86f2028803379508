package app.serialization

import serial.descriptors.SerialDescriptor
import serial.encoding.Encoder

public interface Serializer<T> {

  public val descriptor: SerialDescriptor
  /**
   * Writes value into the encoder; descriptor describes the written shape.
   */
  public fun serialize(encoder: Encoder, value: T)
}
