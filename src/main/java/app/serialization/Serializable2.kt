/*
 * A marker annotation for classes, kept at runtime so it can be read by reflection.
 */
package app.serialization

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Serializable2()
