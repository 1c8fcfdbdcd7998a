/*
 * Resolves a credit-system parameter by name from three sources in turn: the ccm application
 * cache, the t_ccm_sysparam row with fid 0, and, only when that row is missing, the platform app
 * parameter for the current org. The stored values are two JSON texts, an object of app parameters
 * and a list of custom name/value entries, and they are searched in that order.
 */
package kd.scmc.ccm.common.helper;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.entity.cache.BusinessAppCache;
import kd.bos.entity.cache.IBusinessAppCache;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

/**
 * 
 *  注释:参数服务
 *
 */
public class SysParamHelper{
	/**
	 * 获取信用系统参数（单据维护、系统参数等保存数据）
	 * 
	 * @param paramname 参数名称
	 * @return 参数值
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object getCCMSysParam(String paramname) {
		if (paramname == null || paramname.isEmpty()) {
			return null;
		}
		//首先从缓存中获取缓存数据，若不存在，则重新取数并存入缓存
		IBusinessAppCache cache = BusinessAppCache.get("ccm");
		Map<String, String> map = cache.get("ccm_param", Map.class);
		if(map == null || map.isEmpty()){
			String sql = "select fappparam,fcusparam from t_ccm_sysparam where fid = 0";
			// If several rows come back, later rows overwrite earlier ones. A row with both
			// columns null still yields a non-empty map of nulls, which gets cached and leads to a
			// null result.
			map = DB.query(new DBRoute("scm"), sql, null,new ResultSetHandler<Map<String, String>>() {
				@Override
				public Map<String, String> handle(ResultSet resultSet) throws Exception {
					Map<String,String> map = new HashMap<>(2);
					while (resultSet.next()) {
						map.put("appparam", resultSet.getString("fappparam"));
						map.put("cusparam", resultSet.getString("fcusparam"));
					}
					return map;
				}
			});
		}
		// This branch is reached only when no row exists. Its result is not cached, so each such
		// call repeats the cache check and the query.
		if(map == null || map.isEmpty()){
			AppParam appParam = new AppParam("0N6JIY2ETSPF","15", RequestContext.get().getOrgId(), 0L);
			Map<String,Object> ccmAppParameterMap = SystemParamServiceHelper.loadAppParameterFromCache(appParam);
			if(ccmAppParameterMap != null) {
				return ccmAppParameterMap.get(paramname);
			}
			return null;
		}
		cache.put("ccm_param", map);
		String appparam = map.get("appparam");
		if(appparam != null && !appparam.isEmpty()) {
			Map<String,String> appparamMap = SerializationUtils.fromJsonString(appparam, Map.class);
			// Because the test is containsKey, a key present with a null value returns null
			// without consulting the custom list.
			if(appparamMap.containsKey(paramname)) {
				return appparamMap.get(paramname);
			}
		}
		String cusparam = map.get("cusparam");
		if(cusparam != null && !cusparam.isEmpty()) {
			List<Map> customParameterList = SerializationUtils.fromJsonStringToList(cusparam, Map.class);
			for(Map customParameter : customParameterList) {
				if(paramname.equals(customParameter.get("parmname"))) {
					return customParameter.get("parmvalue");
				}
			}
		}
		return null;
	}

}
