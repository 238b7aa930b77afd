/*
 * Checks PrintOpLogUtils, which builds operation-log entries for print actions and hands them to
 * the log service. The local log service appends entries to a list that the checks read back.
 * setUp clears that list, sets user 7 and the web client, and registers the app number app_no and
 * an app id for form bill, so that each path of app lookup has data. Entry descriptions are built
 * from bill numbers, and a registered print service facade sees the log parameters first and can
 * cancel the entry.
 */
package kd.bos.print.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.devportal.api.BizAppService;
import kd.bos.devportal.api.LocalBizAppService;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.FormShowParameter;
import kd.bos.list.IListView;
import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.log.api.LocalLogService;
import kd.bos.log.api.OpLogAppInfo;
import kd.bos.print.api.facade.FacadeClassType;
import kd.bos.print.api.facade.IPrintServiceFacade;
import kd.bos.print.api.facade.PrtFacadeFactory;
import kd.bos.print.api.facade.param.PrintLogParam;
import kd.bos.service.ServiceFactory;

public class PrintOpLogUtilsTest {

    /**
     * The list the local log service appends to; it is cleared before each check.
     */
    private final List<AppLogInfo> logs = ((LocalLogService) ServiceFactory.getService(ILogService.class)).getLogs();

    /**
     * Records the parameter it receives and cancels each log entry.
     */
    public static class CancelFacade implements IPrintServiceFacade {
        /**
         * Static, because the factory builds the instance and the check has no other way to reach
         * it.
         */
        static PrintLogParam received;

        @Override
        public void beforeDoOperationLog(PrintLogParam logParam) {
            received = logParam;
        }

        @Override
        public boolean cancelOpLog() {
            return true;
        }
    }

    @Before
    public void setUp() {
        logs.clear();
        RequestContext.get().setUserId("7");
        RequestContext.get().setClient("web");
        AppInfo app = new AppInfo();
        app.setId("app_id");
        // Lets app number app_no resolve to app id app_id.
        AppMetadataCache.put("app_no", app);
        ((LocalBizAppService) ServiceFactory.getService(BizAppService.class)).putAppId("bill", "bill_app");
    }

    @After
    public void tearDown() {
        // Removes the cancelling facade so that later checks log normally.
        PrtFacadeFactory.getRegisterClass(FacadeClassType.PRINT_SERVICE).clear();
    }

    /**
     * Builds a log parameter whose bill-number map keeps the given order, keyed 0, 1, 2 and so on.
     */
    private static PrintLogParam billNos(String... numbers) {
        Map<Object, String> map = new LinkedHashMap<>();
        for (int i = 0; i < numbers.length; i++) {
            map.put(i, numbers[i]);
        }
        PrintLogParam param = new PrintLogParam();
        param.setPkBillNoMap(map);
        return param;
    }

    @Test
    public void addLogFormsResolveTheAppAndFillTheEntry() {
        // Four addLog forms: app number with op key and name, without op name, with a message
        // enum, and without client type.
        PrintOpLogUtils.addLog("app_no", "bill", "mobile", "print", "打印", "NO-1");
        PrintOpLogUtils.addLog("", "bill", "mobile", "print", "NO-2");
        PrintOpLogUtils.addLog("unknown", "bill", "mobile", "NO-3", PrintOpLogMsgEnum.EXPORT);
        PrintOpLogUtils.addLog("", "bill", "NO-4", PrintOpLogMsgEnum.PREVIEW);
        assertEquals(4, logs.size());
        OpLogAppInfo first = (OpLogAppInfo) logs.get(0);
        // app_no resolves through the app cache, and user id "7" is stored as a Long.
        assertEquals("app_id", first.getBizAppID());
        assertEquals(Long.valueOf(7), first.getUserID());
        assertEquals("print", first.getOpKey());
        assertEquals("mobile", first.getClientType());
        // When no op name is passed, the name is an empty string.
        assertEquals("", logs.get(1).getOpName());
        // An empty app number falls back to the app id registered for form bill.
        assertEquals("bill_app", logs.get(1).getBizAppID());
        // An unknown app number gives an empty app id instead of that fallback.
        assertEquals("", logs.get(2).getBizAppID());
        assertEquals("引出", logs.get(2).getOpName());
        // The enum forms take name and description from the enum, and the form without a client
        // type uses web from the request context.
        assertEquals("预览成功。", logs.get(3).getOpDescription());
        assertEquals("web", logs.get(3).getClientType());
    }

    @Test
    public void listViewLogsEachSelectedRowUnderTheBillForm() {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setAppId("app_no");
        IListView view = new IListView() {
            public String getBillFormId() {
                return "bill";
            }

            public FormShowParameter getFormShowParameter() {
                return parameter;
            }

            public String getEntityId() {
                return "bill_list";
            }
        };
        ListSelectedRowCollection rows = new ListSelectedRowCollection();
        rows.add(new ListSelectedRow("NO-1"));
        rows.add(new ListSelectedRow("NO-2"));
        PrintOpLogUtils.addLog(view, rows, PrintOpLogMsgEnum.PRINT);
        // One entry per selected row, with the list's bill form id rather than its entity id as
        // the business object.
        assertEquals(2, logs.size());
        assertEquals("bill", logs.get(1).getBizObjID());
        assertEquals("NO-2", logs.get(1).getKeyWord());
        // buildLogInfo on its own also uses the bill form id.
        assertEquals("bill", PrintOpLogUtils.buildLogInfo(view, "print", "NO-1").getBizObjID());
    }

    @Test
    public void addOpLogFillsTheDescriptionFromBillNumbers() {
        OpLogAppInfo info = new OpLogAppInfo();
        info.setOpName("print", "打印");
        PrintOpLogUtils.addOpLog(billNos("A-1", " ", "A-2"), info);
        // The blank number is skipped, and the others are joined with a full-width comma ahead of
        // the success text.
        assertEquals("编号A-1，A-2，操作成功。", logs.get(0).getOpDescription());
        OpLogAppInfo blank = new OpLogAppInfo();
        blank.setOpName("print", "打印");
        PrintOpLogUtils.addOpLog(billNos(" "), blank);
        // With no usable number, the description is only the success text.
        assertEquals("操作成功。", logs.get(1).getOpDescription());
    }

    @Test
    public void cancellingFacadeStopsTheEntry() {
        PrtFacadeFactory.register(FacadeClassType.PRINT_SERVICE, CancelFacade.class.getName());
        PrintLogParam param = billNos("A-1");
        PrintOpLogUtils.addOpLog(param, new OpLogAppInfo());
        // With the facade registered, it receives the very same parameter object and no entry is
        // written.
        assertTrue(logs.isEmpty());
        assertSame(param, CancelFacade.received);
    }

    @Test
    public void billNumbersAreCappedWithEllipsis() {
        StringBuilder opName = new StringBuilder();
        for (int i = 0; i < 218; i++) {
            opName.append('x');
        }
        // With a 218-character op name, only the first two numbers fit and the list ends with
        // "...".
        assertEquals("A-001，A-002...", PrintOpLogUtils.buildBillNo(billNos("A-001", "A-002", "A-003"), opName.toString()));
    }
}
