/*
 * Empty class whose only role is to carry the AppConfig annotation.
 */
package app.config4;

import app.config.AppConfig;

@AppConfig
public class ConfigMarker {
}
