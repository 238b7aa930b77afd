/*
 * Checks PrtFacadeFactory, a static registry of facade class names, keyed by FacadeClassType, that
 * builds facade instances from those names when asked. Registering one name twice yields a single
 * facade, but it takes two unregister calls to remove it. Names that cannot be instantiated stay
 * in the registry and are skipped when facades are built. Registering a formula facade makes its
 * user functions appear in the PrintFormulaManager singleton, next to the built-in function names.
 */
package kd.bos.print.api.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import kd.bos.print.api.facade.param.FunctionType;
import kd.bos.print.api.facade.param.IPrintUDFunction;
import kd.bos.print.business.formula.PrintFormulaManager;

public class PrtFacadeFactoryTest {

    /**
     * Has a no-argument constructor, so the factory can build it from its class name.
     */
    public static class ServiceFacade implements IPrintServiceFacade {
    }

    /**
     * Has only a one-argument constructor; its name is kept as registered, but no facade is built
     * from it.
     */
    public static class NoDefaultConstructorFacade implements IPrintServiceFacade {
        public NoDefaultConstructorFacade(String name) {
        }
    }

    /**
     * Supplies one aggregate user function named TaxRound for the formula check.
     */
    public static class FormulaFacade implements IPrintFormulaFacade {
        @Override
        public List<IPrintUDFunction> registerUDFunction() {
            return Collections.singletonList(new IPrintUDFunction() {
                public String getName() {
                    return "TaxRound";
                }

                public FunctionType getFunctionType() {
                    return FunctionType.AGGREGATE;
                }
            });
        }
    }

    @After
    public void tearDown() {
        // The registry is static, so registrations left over would change the counts that later
        // tests see.
        PrtFacadeFactory.getRegisterClass(FacadeClassType.PRINT_SERVICE).clear();
    }

    @Test
    public void facadesAreMadeAnewByClassName() {
        PrtFacadeFactory.register(FacadeClassType.PRINT_SERVICE, ServiceFacade.class.getName());
        PrtFacadeFactory.register(FacadeClassType.PRINT_SERVICE, ServiceFacade.class.getName());
        List<IPrintServiceFacade> facades = PrtFacadeFactory.getAllPrtServiceFacades();
        assertEquals(1, facades.size());
        assertTrue(facades.get(0) instanceof ServiceFacade);
        // Each call builds new instances instead of handing back cached ones.
        assertNotSame(facades.get(0), PrtFacadeFactory.getAllPrtServiceFacades().get(0));
        PrtFacadeFactory.unRegister(FacadeClassType.PRINT_SERVICE, ServiceFacade.class.getName());
        assertEquals(1, PrtFacadeFactory.getAllPrtServiceFacades().size());
        PrtFacadeFactory.unRegister(FacadeClassType.PRINT_SERVICE, ServiceFacade.class.getName());
        assertTrue(PrtFacadeFactory.getAllPrtServiceFacades().isEmpty());
        // Names registered under the print service type do not appear among data source facades.
        assertTrue(PrtFacadeFactory.getAllPrtDataSourceFacades().isEmpty());
    }

    @Test
    public void emptyNamesAreIgnoredAndUnmadeClassesLeftOut() {
        PrtFacadeFactory.register(FacadeClassType.PRINT_SERVICE, "");
        // An empty class name is not stored.
        assertTrue(PrtFacadeFactory.getRegisterClass(FacadeClassType.PRINT_SERVICE).isEmpty());
        PrtFacadeFactory.register(FacadeClassType.PRINT_SERVICE, "kd.bos.print.NoSuchFacade");
        PrtFacadeFactory.register(FacadeClassType.PRINT_SERVICE, NoDefaultConstructorFacade.class.getName());
        PrtFacadeFactory.register(FacadeClassType.PRINT_SERVICE, ServiceFacade.class.getName());
        // A missing class, a class with no default constructor and a valid class are all kept as
        // names, but only the valid one becomes a facade.
        assertEquals(3, PrtFacadeFactory.getRegisterClass(FacadeClassType.PRINT_SERVICE).size());
        assertEquals(1, PrtFacadeFactory.getAllPrtServiceFacades().size());
    }

    @Test
    public void formulaFacadeRegistersUserFunctionsBesideTheBuiltIns() {
        PrtFacadeFactory.register(FacadeClassType.PRINT_FORMULA, FormulaFacade.class.getName());
        PrintFormulaManager manager = PrintFormulaManager.getInstance();
        // The registered function is the first user function the manager returns.
        assertEquals("TaxRound", manager.getUdFunctions().iterator().next().getName());
        // charToIndex picks a group of function names stored as char arrays, and names turns each
        // one into a string.
        List<String> group = names(manager.getRevFun(manager.charToIndex('d')));
        assertTrue(group.contains("dnuorxat1"));
        assertTrue(group.contains("dnuor0"));
        group = names(manager.getRevFun(manager.charToIndex('r')));
        // Entries within a group keep a fixed order, checked here for two of them.
        assertTrue(group.indexOf("reppurebmun0") < group.indexOf("reppu0"));
        // A character outside the indexed set maps to -1.
        assertEquals(-1, manager.charToIndex('#'));
    }

    /**
     * Turns the char-array rows from getRevFun into a fixed-size string list, so contains and
     * indexOf can be used.
     */
    private static List<String> names(char[][] funs) {
        String[] names = new String[funs.length];
        for (int i = 0; i < funs.length; i++) {
            names[i] = new String(funs[i]);
        }
        return Arrays.asList(names);
    }
}
