// Stands in for the platform: marks an element as public SDK API.
package kd.sdk.annotation;

public @interface SdkPublic {
}
