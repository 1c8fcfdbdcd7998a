/*
 * Tests getCCMSysParam against the H2 table t_ccm_sysparam and the in-memory app-parameter store.
 * Both are reset before each test so that a value cached by one test cannot answer another. The
 * cases fix the lookup order: first the row's app-parameter JSON object, then its custom
 * parmname/parmvalue list, and, when no usable row exists, the current org's saved app parameters.
 * Once read, values are served from the ccm cache.
 */
package kd.scmc.ccm.common.helper;

import static kd.scmc.ccm.common.helper.SysParamHelper.getCCMSysParam;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.entity.cache.BusinessAppCache;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

class SysParamHelperTest {
	private static final String URL = "jdbc:h2:mem:ccm_test;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/t_ccm_sysparam.sql'";

	private static void execute(String sql, Object... params) throws Exception {
		try (Connection conn = DriverManager.getConnection(URL); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			ps.executeUpdate();
		}
	}

	@BeforeEach
	void emptyTableAndCache() throws Exception {
		System.setProperty("db.url.scm", URL);
		execute("delete from t_ccm_sysparam");
		// 空的缓存视同未缓存
		BusinessAppCache.get("ccm").put("ccm_param", new HashMap<>());
	}

	@Test
	void readsAppParametersBeforeCustomOnesAndCachesThem() throws Exception {
		execute("insert into t_ccm_sysparam values (0, ?, ?)", "{\"grade\":\"app\"}",
				"[{\"parmname\":\"grade\",\"parmvalue\":\"custom\"},{\"parmname\":\"days\",\"parmvalue\":\"30\"}]");
		// grade appears in both the object and the list, and the object's "app" wins.
		assertEquals("app", getCCMSysParam("grade"));
		assertEquals("30", getCCMSysParam("days"));
		assertNull(getCCMSysParam("missing"));
		// An empty key matches nothing and gives null.
		assertNull(getCCMSysParam(""));
		execute("delete from t_ccm_sysparam");
		// The row is gone, yet days is still "30", which shows that the earlier reads filled the
		// cache.
		assertEquals("30", getCCMSysParam("days"));
	}

	@Test
	void withoutTheRowTheOrgsAppParametersAnswer() throws Exception {
		// This row has id 1, and the expected "org" below shows that its grade is never read.
		execute("insert into t_ccm_sysparam values (1, ?, null)", "{\"grade\":\"other row\"}");
		RequestContext.get().setOrgId(9L);
		SystemParamServiceHelper.saveAppParameter(new AppParam("0N6JIY2ETSPF", "15", 9L, 0L), Map.of("grade", "org"));
		assertEquals("org", getCCMSysParam("grade"));
		RequestContext.get().setOrgId(0L);
		// Org 0 has no saved parameters, so the lookup finds nothing.
		assertNull(getCCMSysParam("grade"));
	}
}
