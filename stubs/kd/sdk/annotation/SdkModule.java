// Stands in for the platform: marks a class as an SDK module and names the packages it covers.
package kd.sdk.annotation;

public @interface SdkModule {

    String name();

    String desc();

    String[] includePackages();
}
