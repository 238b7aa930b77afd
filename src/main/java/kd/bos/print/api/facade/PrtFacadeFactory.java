/*
 * Process-wide registry of extension class names, kept by FacadeClassType in a static EnumMap,
 * that turns the names into instances on demand. register appends a name even if it is already
 * present, unRegister removes one occurrence, and getAllPrtFacades creates a new instance by
 * reflection for each distinct non-empty name on every call, logging and dropping any that fail.
 * The typed getters cast that result to the matching facade interface. The first registration of a
 * PRINT_FORMULA class gathers functions from all registered formula facades and hands them to
 * PrintFormulaManager.
 */
package kd.bos.print.api.facade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.print.api.facade.param.IPrintUDFunction;
import kd.bos.print.business.formula.PrintFormulaManager;

/**
 * 打印适配工厂类
 */
public class PrtFacadeFactory {
    /**
     * Per-type lists are created lazily by register; a type never registered has no entry, which
     * getRegisterClass turns into an empty list.
     */
    private static Map<FacadeClassType, List<String>> facadeImplClass = new EnumMap<>(FacadeClassType.class);
    private static final Log log = LogFactory.getLog(PrtFacadeFactory.class);

    /**
     * 注册适配类
     *
     * @param classType 类型
     * @param className 类名
     */
    public static void register(FacadeClassType classType, String className) {
        // Empty class names are ignored, so they never enter the registry.
        if (StringUtils.isEmpty(className)) {
            return;
        }
        List<String> facadeClassList = facadeImplClass.get(classType);
        if (facadeClassList == null) {
            facadeClassList = new ArrayList<>();
            facadeImplClass.put(classType, facadeClassList);
        }
        // Presence is checked before the add because duplicates are still appended: registering X
        // twice leaves [X, X], but the formula setup below runs only the first time.
        boolean contains = facadeClassList.contains(className);
        facadeClassList.add(className);

        //自定义公式注册处理，自定义公式只需要注册一次
        if (classType == FacadeClassType.PRINT_FORMULA && !contains) {
            // Instantiates every registered formula facade, including the one just added, so the
            // list passed on holds functions from all of them, not only the new class.
            List<IPrintFormulaFacade> allFormulaFacades = getAllFormulaFacades();
            if (allFormulaFacades != null) {
                List<IPrintUDFunction> allUdFunctions = new ArrayList<>(10);
                for (IPrintFormulaFacade formulaFacade : allFormulaFacades) {
                    List<IPrintUDFunction> udFunction = formulaFacade.registerUDFunction();
                    // A facade that keeps the interface's null default contributes nothing.
                    if (udFunction != null) {
                        allUdFunctions.addAll(udFunction);
                    }
                }
                //初始化公式函数
                if (allUdFunctions.size() > 0) {
                    PrintFormulaManager.getInstance().initPrintFormulaFunction(allUdFunctions);
                }
            }
        }
    }

    /**
     * 取消注册适配类
     *
     * @param classType 类型
     * @param className 类名
     */
    public static void unRegister(FacadeClassType classType, String className) {
        List<String> facadeClassList;
        // List.remove drops only the first occurrence, so a name registered twice stays registered
        // once; an unknown type or name is ignored.
        if ((facadeClassList = facadeImplClass.get(classType)) != null) {
            facadeClassList.remove(className);
        }
    }

    public static List<String> getRegisterClass(FacadeClassType classType) {
        List<String> facadeClassList = facadeImplClass.get(classType);
        if (facadeClassList != null) {
            // Returns the internal list itself, so changes made through it change the registry;
            // the fallback is the shared immutable empty list.
            return facadeClassList;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * 获取所有实现的类
     *
     * @param facadeClassType 类型
     */
    public static List<?> getAllPrtFacades(FacadeClassType facadeClassType) {
        // Empty names are filtered out and duplicates collapsed, so a name registered twice yields
        // one instance, and every call builds new objects.
        return getRegisterClass(facadeClassType).stream().filter(kd.bos.util.StringUtils::isNotEmpty).distinct()
                .map(facadeName -> {
            try {
                return TypesContainer.createInstance(facadeName);
            } catch (Exception e) {
                // A class that cannot be created is logged and mapped to null, which the nonNull
                // filter then drops, so one bad registration does not stop the others.
                log.error("反射创建类异常", e);
                return null;
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * 打印服务
     */
    public static List<IPrintServiceFacade> getAllPrtServiceFacades() {
        // This and the getters below cast without checking elements, so each list holds whatever
        // classes were registered under that type.
        return (List<IPrintServiceFacade>) getAllPrtFacades(FacadeClassType.PRINT_SERVICE);
    }

    /**
     * 数据源适配
     */
    public static List<IPrtDataSourceFacade> getAllPrtDataSourceFacades() {
        return (List<IPrtDataSourceFacade>) getAllPrtFacades(FacadeClassType.DATASOURCE);
    }

    /**
     * 模板升级
     */
    public static List<ITemplateUpgradeFacade> getAllTemplateUpgradeFacades() {
        return (List<ITemplateUpgradeFacade>) getAllPrtFacades(FacadeClassType.TEMPLATE_UPGRADE);
    }


    /**
     * 打印模板接口
     */
    public static List<IPrintTemplateFacade> getAllPrintTemplateFacades() {
        return (List<IPrintTemplateFacade>) getAllPrtFacades(FacadeClassType.PRINT_TEMPLATE);
    }

    /**
     * 控件处理
     */
    public static List<IPrintControlModelFacade> getControlModelFacades() {
        return (List<IPrintControlModelFacade>) getAllPrtFacades(FacadeClassType.PRINT_CONTROL);
    }

    /**
     * 打印模板公式处理
     */
    public static List<IPrintFormulaFacade> getAllFormulaFacades() {
        return (List<IPrintFormulaFacade>) getAllPrtFacades(FacadeClassType.PRINT_FORMULA);
    }

}
