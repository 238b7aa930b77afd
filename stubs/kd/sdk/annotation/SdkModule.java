// Stands in for the platform: marks a class as an SDK module and names the packages it covers.
package kd.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SdkModule {

    String name();

    String desc();

    String[] includePackages();
}
