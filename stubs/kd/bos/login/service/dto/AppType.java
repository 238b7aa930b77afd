// Stands in for the platform: the kind of app a session comes from.
package kd.bos.login.service.dto;

public enum AppType {
    DingTalk,
    Web
}
