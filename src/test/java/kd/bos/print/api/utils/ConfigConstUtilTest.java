/*
 * Checks ConfigConstUtil, which reads print settings from layered sources: values on a PrintWork,
 * system properties (some with a tenant or bos_ prefix), cached public parameters, local services
 * and built-in defaults. setUp sets tenant t1 and session s1 because tenant-prefixed keys and
 * session lookups depend on them. tearDown clears every property the checks touch and the cached
 * public parameters, so no layer carries into the next check.
 */
package kd.bos.print.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.login.service.ILoginUserService;
import kd.bos.login.service.LocalLoginUserService;
import kd.bos.login.service.dto.AppType;
import kd.bos.param.ParameterReader;
import kd.bos.portal.service.InitailVersionService;
import kd.bos.portal.service.LocalInitailVersionService;
import kd.bos.print.api.PrintWork;
import kd.bos.service.ServiceFactory;

public class ConfigConstUtilTest {

    /**
     * Each system property any check sets; tearDown clears them all.
     */
    private static final String[] PROPERTIES = {"REF_QUERY_COUNT", "exception_showstacktrace", "bos_PRINT_PAGE_LIMIT",
            "PRINT_PAGE_LIMIT", "t1_CLOSE_OLDPRINT_CREATETPL"};

    @Before
    public void setUp() {
        RequestContext.get().setTenantId("t1");
        RequestContext.get().setGlobalSessionId("s1");
    }

    @After
    public void tearDown() {
        for (String property : PROPERTIES) {
            System.clearProperty(property);
        }
        ParameterReader.loadPublicParameterFromCache().clear();
    }

    @Test
    public void refQueryCountComesFromTheWorkOrTheTenant() {
        PrintWork work = new PrintWork();
        // With nothing set, the default is 2000.
        assertEquals(2000, ConfigConstUtil.getRefQueryCount(work));
        System.setProperty("REF_QUERY_COUNT", "150");
        assertEquals(150, ConfigConstUtil.getRefQueryCount(work));
        work.getExtParam().put("REF_QUERY_COUNT", 300);
        // A number in the work's extra parameters wins over the property.
        assertEquals(300, ConfigConstUtil.getRefQueryCount(work));
        work.getExtParam().put("REF_QUERY_COUNT", "many");
        // A non-numeric value there is ignored and the property's 150 is used.
        assertEquals(150, ConfigConstUtil.getRefQueryCount(work));
        System.setProperty("REF_QUERY_COUNT", "lots");
        // A non-numeric or blank property gives 2000 in the no-argument form.
        assertEquals(2000, ConfigConstUtil.getRefQueryCount());
        System.setProperty("REF_QUERY_COUNT", " ");
        assertEquals(2000, ConfigConstUtil.getRefQueryCount());
    }

    @Test
    public void stackTraceFromPropertyOrPublicParameter() {
        assertFalse(ConfigConstUtil.isShowStackTrace());
        ParameterReader.loadPublicParameterFromCache().put("showstacktrace", true);
        System.setProperty("exception_showstacktrace", "false");
        // A true public parameter wins even when the property says false.
        assertTrue(ConfigConstUtil.isShowStackTrace());
        ParameterReader.loadPublicParameterFromCache().clear();
        System.setProperty("exception_showstacktrace", "true");
        // Without the parameter, the property alone can turn it on.
        assertTrue(ConfigConstUtil.isShowStackTrace());
    }

    @Test
    public void pageLimitFromCustomParameterThenTenantThenDefault() {
        // With nothing set, the default is 5000.
        assertEquals(5000, ConfigConstUtil.getPageLimit());
        System.setProperty("PRINT_PAGE_LIMIT", "200");
        assertEquals(200, ConfigConstUtil.getPageLimit());
        System.setProperty("bos_PRINT_PAGE_LIMIT", "100");
        // The bos_ key wins over PRINT_PAGE_LIMIT.
        assertEquals(100, ConfigConstUtil.getPageLimit());
        System.setProperty("bos_PRINT_PAGE_LIMIT", "all");
        // An unparsable bos_ value gives 5000 rather than PRINT_PAGE_LIMIT's 200, which is still
        // set here.
        assertEquals(5000, ConfigConstUtil.getPageLimit());
        System.clearProperty("bos_PRINT_PAGE_LIMIT");
        System.setProperty("PRINT_PAGE_LIMIT", "all");
        assertEquals(5000, ConfigConstUtil.getPageLimit());
    }

    @Test
    public void oldPrintAndTenantVersion() {
        // With no property set, the old print is treated as closed.
        assertTrue(ConfigConstUtil.isOldPrintClose());
        // The key starts with tenant id t1, and setting it to "no" reverses the result.
        System.setProperty("t1_CLOSE_OLDPRINT_CREATETPL", "no");
        assertFalse(ConfigConstUtil.isOldPrintClose());
        ((LocalInitailVersionService) ServiceFactory.getService(InitailVersionService.class)).setInitialVersion(5);
        // The local version service reports initial version 5, so version 5 matches and 6 does
        // not.
        assertTrue(ConfigConstUtil.isNewTenantOfVersion(5));
        assertFalse(ConfigConstUtil.isNewTenantOfVersion(6));
    }

    @Test
    public void dingTalkNeedsTheAppTypeAndTheUserAgent() {
        LocalLoginUserService loginService = (LocalLoginUserService) ServiceFactory.getService(ILoginUserService.class);
        // The app type is stored per session under s1 from setUp.
        loginService.setAppType("s1", AppType.DingTalk);
        RequestContext.get().setUserAgent("Mozilla/5.0 DingTalk/7.0");
        assertTrue(ConfigConstUtil.printWithDingTalk());
        RequestContext.get().setUserAgent(null);
        // The result needs both the app type and a matching user agent: clearing the agent, or
        // changing the app type to Web, gives false.
        assertFalse(ConfigConstUtil.printWithDingTalk());
        RequestContext.get().setUserAgent("Mozilla/5.0 DingTalk/7.0");
        loginService.setAppType("s1", AppType.Web);
        assertFalse(ConfigConstUtil.printWithDingTalk());
    }
}
