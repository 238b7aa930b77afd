// Stands in for the platform: describes a parameter of an open API model.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiParam {

    String value();

    boolean required() default false;
}
