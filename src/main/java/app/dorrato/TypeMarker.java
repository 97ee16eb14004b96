/*
 * Empty annotation with no target restriction and default class retention.
 */
package app.dorrato;

public @interface TypeMarker {
}
