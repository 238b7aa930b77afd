/*
 * Collects print-module constants and static lookups that resolve runtime settings, each with a
 * fixed fallback. The reference query count and the page limit each try a request-level or
 * customer-level source first, then a tenant-scoped system property. If a value is blank or not an
 * integer, they use the built-in default. Other lookups read JVM system properties, cached public
 * parameters, platform services or the current session. Several call RequestContext.get(), so they
 * need a request context on the calling thread.
 */
package kd.bos.print.api.utils;

import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.param.CustomParam;
import kd.bos.login.service.ILoginUserService;
import kd.bos.login.service.dto.AppType;
import kd.bos.param.ParameterReader;
import kd.bos.portal.service.InitailVersionService;
import kd.bos.print.api.PrintWork;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.session.SystemPropertyUtils;

/**
 * 配置常量工具
 */
public class ConfigConstUtil {

    /** 系统默认打印页数限制 */
    public static final int PAGE_LIMIT = 5000;

    /** 帮助链接 */
    @Deprecated
    public static final String HELP_URL = "";
    /** 打印默认字体文件 */
    public static final String DEFAULT_FONT = "source han serif cn.ttf";

    /** 默认打印字体名称 */
    public static final String DEFAULT_FONTNAME = "思源宋体 CN";

    /** 默认打印字体名称 */
    public static final String DEFAULT_FONTNUM = "Source Han Serif CN";

    /**
     * 是否显示 ex 的域
     **/
    public static final boolean IS_SHOWEX = false;

    /** 查询数据源上限 */
    public static final int MAX_QUERY_COUNT = 500;
    /** 数据源缓存REGION */
    public static final String DS_CACHE_REGION = "PrtDsRegion";
    /** 数据源缓存GROUP */
    public static final String DS_CACHE_GROUP = "PrtDsGroup";
    /** 打印缓存REGION */
    public static final String CACHE_PRT_REGION = "CachePrtRegion";
    /** 数据源缓存时间（秒） */
    public static final int DS_CACHE_TIMEOUT = 432000;
    /** 字体缓存GROUP */
    public static final String FONT_CACHE_GROUP = "FontCacheGroup";
    /** 字体缓存时间（秒） */
    public static final int FONT_CACHE_TIMEOUT = 1800;
    /** 模板缓存时间（秒） */
    public static final int MODEL_CACHE_TIMEOUT = 432000;

    /** 打印元数据 key前缀*/
    public static final String PRINT_OP_PREFIX = "PT_";

    /** 超过这个值会截断引用数据 */
    private static final int REF_QUERY_COUNT = 2000;
    /** 引用数据截断条数的参数名 */
    private static final String REF_QUERY_COUNT_KEY = "REF_QUERY_COUNT";

    /**
     * 范围动态查询中每次循环查询的条数<br>
     */
    public static int getRefQueryCount(PrintWork printWork) {
        // Any exception inside the try, such as a null extension map or a value like "abc", drops
        // to the tenant-level lookup. A value that parses, even 0 or a negative number, is
        // returned as is.
        try {
            Map<String, Object> extParam = printWork.getExtParam();
            if (extParam.containsKey(REF_QUERY_COUNT_KEY)) {
                Object refLimit = extParam.get(REF_QUERY_COUNT_KEY);
                // String.valueOf lets both an Integer 300 and a String "300" parse to 300. A null
                // entry becomes "null", fails to parse and falls back.
                return Integer.parseInt(String.valueOf(refLimit));
            }
        } catch (Exception e) {
            return getRefQueryCount();
        }
        return getRefQueryCount();
    }

    /**
     * 范围动态查询中每次循环查询的条数<br>
     */
    public static int getRefQueryCount() {
        String refLimit =
                SystemPropertyUtils.getProptyByTenant(REF_QUERY_COUNT_KEY, RequestContext.get().getTenantId());
        // A blank or missing property gives the default of 2000, and a non-numeric one also gives
        // 2000 through the catch below.
        if (StringUtils.isBlank(refLimit)) {
            return REF_QUERY_COUNT;
        }
        int refQueryCount = 0;
        try {
            refQueryCount = Integer.parseInt(refLimit);
        } catch (Exception ignore) {
            refQueryCount = REF_QUERY_COUNT;
        }
        return refQueryCount;
    }

    /**
     * 是否需要获取堆栈信息<br>
     * 是否输出全栈
     *
     * @return boolean [true=获取|false=不获取]
     **/
    public static boolean isShowStackTrace() {
        // Only the exact lowercase string "true" returns early. "TRUE" or "false" do not force
        // false; they fall through to the cached public parameter.
        String showStackTrace = System.getProperty("exception_showstacktrace");
        if (showStackTrace != null) {
            if ("true".equals(showStackTrace)) {
                return true;
            }
        }

        // A null or empty cache, or no showstacktrace entry, ends in false.
        Map<String, Object> cache = ParameterReader.loadPublicParameterFromCache();
        if (cache != null && cache.size() > 0) {
            Object isShowStackTrace = cache.get("showstacktrace");
            if (isShowStackTrace != null) {
                return (boolean)isShowStackTrace;
            }
        }

        return false;
    }

    /**
     * 获取打印页数限制，先取客户参数，再取租户系统属性
     */
    public static int getPageLimit() {
        CustomParam customParam = new CustomParam();
        customParam.getSearchKeySet().add("bos_PRINT_PAGE_LIMIT");
        Map<String, String> resultMap = SystemParamServiceHelper.loadCustomParameterFromCache(customParam);
        String paramValue = resultMap.get("bos_PRINT_PAGE_LIMIT");
        // A non-blank customer value decides the result alone: a non-numeric one returns 5000 at
        // once, without consulting the tenant property.
        if (StringUtils.isNotBlank(paramValue)) {
            try {
                return Integer.parseInt(paramValue);
            } catch (Exception ex) {
                return PAGE_LIMIT;
            }
        }
        // Reached only when the customer parameter is blank; a blank or unparsable tenant value
        // also yields 5000.
        String pageLimit =
                SystemPropertyUtils.getProptyByTenant("PRINT_PAGE_LIMIT", RequestContext.get().getTenantId());
        if (StringUtils.isBlank(pageLimit)) {
            return PAGE_LIMIT;
        }
        try {
            return Integer.parseInt(pageLimit);
        } catch (Exception ignore) {
            return PAGE_LIMIT;
        }
    }

    /**
     * Hard-wired to true; no parameter or property is read.
     */
    public static boolean isUseSimpleDs() {
        return true;
    }

    /**
     * 是否关闭旧版本创建方案入口，默认关闭
     */
    public static boolean isOldPrintClose() {
        // The property name is the tenant id followed by _CLOSE_OLDPRINT_CREATETPL. When it is
        // unset the default "true" applies, and Boolean.parseBoolean turns any value other than a
        // case-insensitive "true" into false.
        return Boolean.parseBoolean(
                System.getProperty(RequestContext.get().getTenantId() + "_CLOSE_OLDPRINT_CREATETPL", "true"));
    }

    public static boolean isNewTenantOfVersion(int version) {
        InitailVersionService service = (InitailVersionService) ServiceFactory.getService(InitailVersionService.class);
        // Delegates entirely to InitailVersionService, looked up from ServiceFactory on every
        // call.
        return service.isInitailVersion(version);
    }

    /** 钉钉 **/
    private static final String DING_TALK = "dingtalk";

    /**
     * True only when both checks pass: the session app type is AppType.DingTalk and the user agent
     * contains DING_TALK in any letter case.
     */
    public static boolean printWithDingTalk() {
        ILoginUserService loginUserService = (ILoginUserService) ServiceFactory.getService(ILoginUserService.class);
        AppType appType = loginUserService.getAppTypeFromSession(RequestContext.get().getGlobalSessionId());
        if (appType != AppType.DingTalk) {
            return false;
        }
        // The user agent is read only after the app type matches, and a null agent gives false
        // instead of an exception.
        String userAgent = RequestContext.get().getUserAgent();
        return userAgent != null && userAgent.toLowerCase().contains(DING_TALK);
    }

}
