/*
 * Declares the print SDK module and lists the print packages it includes.
 */
package kd.bos.svc.print;

import kd.sdk.annotation.SdkModule;
import kd.sdk.module.Module;

@SdkModule(name = "kd.bos.svc.print", desc = "打印模块",
		includePackages = {"kd.bos.print.core", "kd.bos.print.service", "kd.bos.print.api", "kd.bos.print.matchtpl"})
public class PrintModule implements Module {
}
