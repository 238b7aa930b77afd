// Stands in for the platform: the type every SDK module class implements.
package kd.sdk.module;

public interface Module {
}
