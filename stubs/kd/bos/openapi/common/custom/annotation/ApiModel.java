// Stands in for the platform: marks a class as an open API model.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiModel {
}
