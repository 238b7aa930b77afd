// Stands in for the platform: marks an element as internal to the SDK.
package kd.sdk.annotation;

public @interface SdkInternal {
}
