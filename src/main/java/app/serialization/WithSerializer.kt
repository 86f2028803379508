/*
 * A runtime class annotation naming a Codec class; it defaults to the Codec interface itself.
 */
package app.serialization

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class WithSerializer(
  public val with: KClass<out Codec<*>> = Codec::class,
)
