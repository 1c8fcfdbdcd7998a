/*
 * A runnable walk-through that sets up the in-memory host state and then calls the library's
 * metadata, locking, data set, parameter and enum helpers in numbered steps. Each result is
 * printed through show. The H2 URL is published as system property db.url.scm so that queries on
 * the scm route reach the same in-memory database. DB_CLOSE_DELAY=-1 keeps that database alive
 * after the setup connection closes, so the row inserted here is still there when step 10 reads
 * it.
 */
package kd.scmc.ccm.common;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.scmc.ccm.common.consts.ArchiveChangeConst;
import kd.scmc.ccm.common.consts.ArchiveChangeEntryConst;
import kd.scmc.ccm.common.enums.EnableStatusEnum;
import kd.scmc.ccm.common.enums.ExchangeTypeEnum;
import kd.scmc.ccm.common.enums.StatusEnum;
import kd.scmc.ccm.common.helper.SysParamHelper;
import kd.scmc.ccm.common.util.DataSetUtils;
import kd.scmc.ccm.common.util.Lock;
import kd.scmc.ccm.common.util.MetadataUtils;

/**
 * 示例：先做宿主平台的部分（数据库路由、系统参数表、登录组织与应用参数、查询结果），再逐个调用本库的功能并打印结果。
 */
public class CcmCommonExample {
	private static void show(String job, Object result) {
		System.out.println(job + " -> " + result);
	}

	public static void main(String[] args) throws Exception {
		String url = "jdbc:h2:mem:ccm;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/t_ccm_sysparam.sql'";
		System.setProperty("db.url.scm", url);
		try (Connection conn = DriverManager.getConnection(url);
				PreparedStatement ps = conn.prepareStatement("insert into t_ccm_sysparam values (0, ?, ?)")) {
			// The first column value is the app-parameter JSON object, which step 10 reads first,
			// so currencycheck prints "true".
			ps.setString(1, "{\"currencycheck\":\"true\"}");
			// Custom parameters are a JSON list of parmname/parmvalue pairs, and warndays is found
			// only here, so step 10 prints "15" for it.
			ps.setString(2, "[{\"parmname\":\"warndays\",\"parmvalue\":\"15\"}]");
			ps.executeUpdate();
		}
		// The org is set on the current thread's context first, because the app parameters below
		// are saved for that org and are later looked up for the current org.
		RequestContext.get().setOrgId(100000L);
		// Saving locktime here gives step 7's tryLock its wait time; LockTest shows that a value
		// as small as 1 makes the wait 180000 ms instead.
		SystemParamServiceHelper.saveAppParameter(new AppParam("0N6JIY2ETSPF", "15", 100000L, 0L), Map.of("locktime", 90000));
		// Step 9 prints the title, then the aliases, then one line per row, with each value
		// followed by a tab, as DataSetUtilsTest pins down.
		DataSet ds = new DataSet(new String[] { "billno", "billstatus" }, new Object[] { "CC-0001", "C" },
				new Object[] { "CC-0002", "A" });

		String form = ArchiveChangeConst.ENTRY_ARCHIVE_CHANGE;
		MainEntityType dt = MetadataServiceHelper.getDataEntityType(form);
		// quota_amount is an entry field (step 12 prints its entry), so this shows that
		// getProperty searches entries as well as the header.
		show("1 getProperty(quota_amount)", MetadataUtils.getProperty(form, ArchiveChangeEntryConst.QUOTA_AMOUNT).getName());
		show("1 containsProperty(billno)", MetadataUtils.containsProperty(dt, ArchiveChangeConst.BILLNO));
		// As MetadataUtilsTest shows with unknown.name, a dotted key counts as an entry field even
		// when its prefix names no entry, so this does not prove schemeentry exists.
		show("2 isEntryField(schemeentry.quota)", MetadataUtils.isEntryField(dt, "schemeentry.quota"));
		// The result is true as soon as any one key in the list is an entry field.
		show("2 containsEntryField([org, grade])", MetadataUtils.containsEntryField(List.of("org", "grade"), dt));
		show("2 getEntryKey(grade)", MetadataUtils.getEntryKey(dt, ArchiveChangeEntryConst.GRADE));
		// Link entries are left out of this count.
		show("2 getEntryProps", MetadataUtils.getEntryProps(dt).size() + " entry");
		DynamicObject bill = new DynamicObject(dt);
		// Each entry's fields are listed before the entry's own name, and the link entry is
		// included.
		show("3 getProperties", MetadataUtils.getProperties(bill));
		// Only header fields count here; in MetadataUtilsTest, the entry-only field price gives
		// false.
		show("3 isExistProperty(changedate)", MetadataUtils.isExistProperty(bill, ArchiveChangeConst.CHANGEDATE));
		// getMainOrgProp gives null for a form without a main org field, so this chain needs the
		// change form to have one.
		show("4 getMainOrgProp", MetadataUtils.getMainOrgProp(form).getName());
		// When no caption is found, the operation key itself comes back, as MetadataUtilsTest
		// expects for unaudit.
		show("5 getOpDisplayName(submit)", MetadataUtils.getOpDisplayName(form, "submit"));
		// Closing the Lock releases every key it obtained, so the try block frees ccm_example_lock
		// even if a step throws.
		try (Lock lock = new Lock()) {
			lock.lock("ccm_example_lock");
			show("6 lock(ccm_example_lock)", "held");
			show("7 tryLock(ccm_example_trylock)", lock.tryLock("ccm_example_trylock"));
			lock.unlockAll();
			show("8 unlockAll", "released");
		}
		// This Lock is not closed: unLock releases just the one key it names.
		Lock lock = new Lock();
		lock.lock("ccm_example_unlock");
		lock.unLock("ccm_example_unlock");
		show("8 unLock(ccm_example_unlock)", "released");
		show("9 formatDataSet", "\n" + DataSetUtils.formatDataSet("资信变更记录", ds));
		show("10 getCCMSysParam(currencycheck)", SysParamHelper.getCCMSysParam("currencycheck"));
		show("10 getCCMSysParam(warndays)", SysParamHelper.getCCMSysParam("warndays"));
		show("11 StatusEnum.getName(C)", StatusEnum.getName(StatusEnum.AUDIT.getValue()));
		show("11 EnableStatusEnum.getName(1)", EnableStatusEnum.getName("1"));
		// Only the string "1" is an indirect rate; EnumsTest shows that the Integer 1 gives false.
		show("11 ExchangeTypeEnum.isIndirectRate(1)", ExchangeTypeEnum.isIndirectRate("1") + " " + ExchangeTypeEnum.INDIRECT.getName());
		show("12 quota_amount lies in", MetadataUtils.getEntryKey(dt, ArchiveChangeEntryConst.QUOTA_AMOUNT));
		// The negation means that true is printed when the key is a header field.
		show("12 " + ArchiveChangeConst.DIMENSIONID + " is a header field", !MetadataUtils.isEntryField(dt, ArchiveChangeConst.DIMENSIONID));
		show("12 CheckTypeNumberConst.CHECKTYPE_AMOUNT", CheckTypeNumberConst.CHECKTYPE_AMOUNT);
	}
}
