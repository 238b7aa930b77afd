/*
 * Reads the SdkModule annotation on PrintModule by reflection and checks its name, its description
 * and, in order, the four packages it covers.
 */
package kd.bos.svc.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import kd.sdk.annotation.SdkModule;

public class PrintModuleTest {

    @Test
    public void hostReadsModuleDeclarationByReflection() {
        SdkModule module = PrintModule.class.getAnnotation(SdkModule.class);
        // getAnnotation returns null unless the annotation is kept at runtime, so this check
        // protects the ones that follow.
        assertNotNull(module);
        assertEquals("kd.bos.svc.print", module.name());
        assertEquals("打印模块", module.desc());
        assertArrayEquals(new String[] {"kd.bos.print.core", "kd.bos.print.service", "kd.bos.print.api",
                "kd.bos.print.matchtpl"}, module.includePackages());
    }
}
