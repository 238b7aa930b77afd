// Stands in for the platform: marks an element as not meant for scripts.
package kd.sdk.annotation;

public @interface ScriptDeprecated {
}
