-- 信用系统参数：fid = 0 的行保存应用参数（fappparam，JSON对象）和自定义参数（fcusparam，JSON数组）
CREATE TABLE IF NOT EXISTS t_ccm_sysparam (
	fid BIGINT NOT NULL PRIMARY KEY,
	fappparam CLOB,
	fcusparam CLOB
);
