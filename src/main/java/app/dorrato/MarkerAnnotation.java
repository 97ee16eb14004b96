/*
 * Empty annotation with default class retention, so runtime reflection cannot see it.
 */
package app.dorrato;

public @interface MarkerAnnotation {

}
