/*
 * Writes print-related operation logs through the platform log service, each built as an
 * OpLogAppInfo stamped with the current request's user, organization, login IP and time. The
 * addLog overloads accept explicit ids, a form view or a PrintOpLogMsgEnum, and all of them pass
 * through the private buildLogInfo methods. Those methods resolve the business application id
 * through getAppId. Exceptions are caught and only logged as warnings, so a logging failure does
 * not reach the caller. addOpLog first asks every print service facade whether logging is
 * cancelled, and when a description is missing it builds one from bill numbers joined by
 * buildBillNo.
 */
package kd.bos.print.business.utils;

import java.util.Date;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.devportal.api.BizAppService;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IFormView;
import kd.bos.list.IListView;
import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.log.api.OpLogAppInfo;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.print.api.facade.IPrintServiceFacade;
import kd.bos.print.api.facade.PrtFacadeFactory;
import kd.bos.print.api.facade.param.PrintLogParam;
import kd.bos.service.ServiceFactory;

public class PrintOpLogUtils {

	/**
	 * Looked up once when the class loads and shared by every logging call.
	 */
	private static ILogService logService = (ILogService) ServiceFactory
			.getService(ILogService.class);
	private static Log log = LogFactory.getLog(PrintOpLogUtils.class);

	/**
	 * Logs with a plain-text operation name and no description, using the caller's client type.
	 */
	public static void addLog(String appId, String entityId, String clientType, String opKey,
			String opName, String keyWord) {
		try {
			logService.addLog(buildLogInfo(appId, entityId, clientType, opKey, opName, keyWord,
					null));
		} catch (Exception e) {
			log.warn(e);
		}
	}

	public static void addLog(String appId, String entityId, String clientType, String opKey,
			String keyWord) {
		// Delegates with an empty operation name.
		addLog(appId, entityId, clientType, opKey, "", keyWord);
	}

	public static void addLog(String appId, String entityId, String clientType, String keyWord,
			PrintOpLogMsgEnum printOpLogMsgEnum) {
		try {
			logService.addLog(buildLogInfo(appId, entityId, clientType, printOpLogMsgEnum.getOpKey(),
					printOpLogMsgEnum.getOpNameM(), keyWord, printOpLogMsgEnum.getDescriptionM()));
		} catch (Exception e) {
			log.warn(e);
		}
	}

	public static void addLog(String appId, String entityId, String keyWord,
			PrintOpLogMsgEnum printOpLogMsgEnum) {
		try {
			// The client type comes from the current request context instead of a parameter.
			logService.addLog(buildLogInfo(appId, entityId, RequestContext.get().getClient(),
					printOpLogMsgEnum.getOpKey(), printOpLogMsgEnum.getOpNameM(), keyWord,
					printOpLogMsgEnum.getDescriptionM()));
		} catch (Exception e) {
			log.warn(e);
		}
	}

	public static void addLog(IFormView view, String keyWord,
							  PrintOpLogMsgEnum printOpLogMsgEnum) {
		try {
			String appId = view.getFormShowParameter().getAppId();
			String entityId = view.getEntityId();
			// List views are logged against the bill form they list, not the list's own entity id.
			if (view instanceof IListView) {
				entityId = ((IListView)view).getBillFormId();
			}
			logService.addLog(buildLogInfo(appId, entityId, RequestContext.get().getClient(),
					printOpLogMsgEnum.getOpKey(), printOpLogMsgEnum.getOpNameM(), keyWord,
					printOpLogMsgEnum.getDescriptionM()));
		} catch (Exception e) {
			log.warn(e);
		}
	}

	public static void addLog(IFormView view, ListSelectedRowCollection listSelectedRows,
							  PrintOpLogMsgEnum printOpLogMsgEnum) {
		// Writes one log per selected row, with the row's number as the keyword. Each call catches
		// its own exception, so one failed row does not stop the rest.
		for (ListSelectedRow listSelectedRow : listSelectedRows) {
			addLog(view, listSelectedRow.getNumber(), printOpLogMsgEnum);
		}
	}

	public static void addOpLog(PrintLogParam logParam, AppLogInfo appLogInfo) {
		try {
			// Nothing to log or hand to facades.
			if (logParam == null && appLogInfo == null) {
				return;
			}

			// If any facade cancels logging, appLogInfo is never written. Facades only get
			// beforeDoOperationLog, and only when logParam is present.
			if (cancelOpLog()) {
				if (logParam == null) {
					return;
				}
				for (IPrintServiceFacade facade : PrtFacadeFactory.getAllPrtServiceFacades()) {
					facade.beforeDoOperationLog(logParam);
				}
				return;
			}

			if (appLogInfo != null) {
				// 补齐日志描述信息。
				if (logParam != null && appLogInfo instanceof OpLogAppInfo && appLogInfo.getOpDescription() == null) {
					String billNo = buildBillNo(logParam, appLogInfo.getOpName());
					if (StringUtils.isBlank(billNo)) {
						((OpLogAppInfo)appLogInfo).setOpDesc(new MultiLangEnumBridge("操作成功。",
								"AbstractPrint_51", "bos-noteprint"));
					} else {
						((OpLogAppInfo)appLogInfo).setOpDesc(new MultiLangEnumBridge("编号%s，操作成功。",
								"AbstractPrint_50", "bos-noteprint"), billNo);
					}
				}
				logService.addLog(appLogInfo);
			}
		} catch (Exception e) {
			log.warn(e);
		}
	}

	/**
	 * 构造单据编号。
	 */
	public static String buildBillNo(PrintLogParam logParam, String opName) {
		Map<Object, String> pkBillNoMap = logParam.getPkBillNoMap();
		StringBuilder billNoBuilder = new StringBuilder();
		// The joined numbers plus the operation name are kept under 230 characters. For an opName
		// of length 10, the limit is 220.
		int limitLength = 230 - opName.length();
		for (Map.Entry<Object, String> entry : pkBillNoMap.entrySet()) {
			String billNoStr = entry.getValue();
			// Blank bill numbers are skipped and add no separator.
			if (StringUtils.isBlank(billNoStr)) {
				continue;
			}
			// The first non-blank number is always appended, even if it alone exceeds the limit.
			if (billNoBuilder.length() == 0) {
				billNoBuilder.append(billNoStr);
			} else {
				// Adding the next number and its separator would reach the limit, so "..." is
				// appended and the remaining entries are dropped. With a limit of 220, a builder
				// of length 210 and a 9-character number give 210+9+1=220, which triggers
				// truncation.
				if (billNoBuilder.length() + billNoStr.length() + 1 >= limitLength) {
					billNoBuilder.append("...");
					break;
				}
				billNoBuilder.append("，").append(billNoStr);
			}
		}
		return billNoBuilder.toString();
	}

	public static boolean cancelOpLog() {
		// Stops at the first facade that returns true. It returns false if no facades are
		// registered.
		for (IPrintServiceFacade facade : PrtFacadeFactory.getAllPrtServiceFacades()) {
			if (facade.cancelOpLog()) {
				return true;
			}
		}
		return false;
	}

	public static AppLogInfo buildLogInfo(IFormView view, String opKey,
										  String opName, String keyword) {
		String appId = view.getFormShowParameter().getAppId();
		String entityId = view.getEntityId();
		if (view instanceof IListView) {
			entityId = ((IListView)view).getBillFormId();
		}
		return buildLogInfo(appId, entityId, RequestContext.get().getClient(),
				opKey, opName, keyword, null);
	}

	/**
	 * Uses the operation name as the operation key as well.
	 */
	public static AppLogInfo buildLogInfo(IFormView view, String opName, String keyword) {
		return buildLogInfo(view, opName, opName, keyword);
	}

	private static String getAppId(String appNumber, String entityId) {
		// A non-empty app number is looked up in the metadata cache, and its id is returned if
		// found.
		if (StringUtils.isNotEmpty(appNumber)) {
			AppInfo appInfo = AppMetadataCache.getAppInfo(appNumber);
			if (null != appInfo) {
				return appInfo.getId();
			}
		}
		// Only when no app number was given is the app id derived from the entity's form number.
		if (StringUtils.isBlank(appNumber)) {
			BizAppService bizAppService = (BizAppService) ServiceFactory.getService(BizAppService.class);
			if (StringUtils.isNotBlank(entityId)) {
				return bizAppService.getAppIdByFormNum(entityId);
			}

		}
		// Returned when the app number is not in the cache, or when both the app number and the
		// entity id are blank.
		return "";
	}

	private static AppLogInfo buildLogInfo(String appId, String entityId, String clientType,
			String opKey, String opName, String keyWord, MultiLangEnumBridge description) {
		OpLogAppInfo logInfo = new OpLogAppInfo();
		// Assumes the request context carries a numeric user id. A parse failure propagates to the
		// caller's catch.
		logInfo.setUserID(Long.valueOf(RequestContext.get().getUserId()));
		String bizAppid = getAppId(appId, entityId);
		logInfo.setBizAppID(bizAppid);
		logInfo.setBizObjID(entityId);
		logInfo.setOrgID(RequestContext.get().getOrgId());
		logInfo.setOpTime(new Date());
		logInfo.setClientType(clientType);
		logInfo.setClientIP(RequestContext.get().getLoginIP());
		logInfo.setKeyWord(keyWord);
		logInfo.setOpName(opKey, opName);
		if (description != null) {
			logInfo.setOpDesc(description);
		}
		logInfo.setKeyWord(keyWord);
		return logInfo;
	}

	/**
	 * Same as the plain-text builder, but the operation name is multilingual. The enum-based
	 * overloads use this one.
	 */
	private static AppLogInfo buildLogInfo(String appId, String entityId, String clientType,
			String opKey, MultiLangEnumBridge opName, String keyWord, MultiLangEnumBridge description) {
		OpLogAppInfo logInfo = new OpLogAppInfo();
		logInfo.setUserID(Long.valueOf(RequestContext.get().getUserId()));
		String bizAppid = getAppId(appId, entityId);
		logInfo.setBizAppID(bizAppid);
		logInfo.setBizObjID(entityId);
		logInfo.setOrgID(RequestContext.get().getOrgId());
		logInfo.setOpTime(new Date());
		logInfo.setClientType(clientType);
		logInfo.setClientIP(RequestContext.get().getLoginIP());
		logInfo.setKeyWord(keyWord);
		logInfo.setOpName(opKey, opName);
		if (description != null) {
			logInfo.setOpDesc(description);
		}
		logInfo.setKeyWord(keyWord);
		return logInfo;
	}

}
