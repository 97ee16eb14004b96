/*
 * Holds one empty static method, annotated as available since Kotlin 1.6.
 */
package app.marker;

import kotlin.SinceKotlin;

public final class Marker {
    @SinceKotlin(version = "1.6")
    public static void placeholder() {}
}
