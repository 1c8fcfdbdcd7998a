/*
 * Wraps platform distributed locks for credit operations and records every lock this instance
 * acquires, so close(), and therefore try-with-resources, releases them together. lock blocks
 * until the lock is acquired, while tryLock waits for a bounded time read from the credit app
 * parameter locktime and returns false on timeout. Only acquired locks are recorded, so a failed
 * tryLock leaves nothing to release.
 */
package kd.scmc.ccm.common.util;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dlock.DLock;
import kd.bos.entity.param.AppParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

public class Lock implements AutoCloseable {
	private static final Log logger = LogFactory.getLog(Lock.class);

	private static final String LOCKTIMEPARAMKEY = "locktime";

	private static final String CCM_APPID = "0N6JIY2ETSPF";

	/**
	 * Holds the locks in acquisition order; unlockAll walks this list and then clears it, so a
	 * second close releases nothing more.
	 */
	private List<DLock> successfulDLocks = new LinkedList<>();

	// 信用分布式锁，阻塞直到获取到锁
	public void lock(String lockKey) {
		DLock reentrantLock = DLock.createReentrant(lockKey);
		reentrantLock.fastMode();
		reentrantLock.lock();
		this.successfulDLocks.add(reentrantLock);
	}

	// 信用分布式锁，获取锁失败不抛出异常，参数:锁键名
	public boolean tryLock(String lockKey) {

		// 获取锁创建开始时间
		long creatReeLockStartTime = System.currentTimeMillis();
		// Timings are logged in milliseconds from this start, covering handle creation, the
		// parameter lookup and the wait.
		logger.info("信用分布式锁DLock.createReentrant Start：" + creatReeLockStartTime + "({})",
				new Date(creatReeLockStartTime));

		DLock reentrantLock = DLock.createReentrant(lockKey);
		reentrantLock.fastMode();
		logger.info("信用分布式锁DLock.createReentrant(lockKey)：{} ", lockKey);

		// 获取锁创建完成时间
		long creatReeLockEndTime = System.currentTimeMillis();
		logger.info("信用分布式锁DLock.createReentrant End：" + creatReeLockEndTime + "({})",
				new Date(creatReeLockEndTime));

		logger.info("信用分布式锁DLock.createReentrant 耗时： {}  ms", (creatReeLockEndTime - creatReeLockStartTime));

		logger.info("信用分布式锁（尝试获取锁）reentrantLock.tryLock Start!");

		boolean getLockSuccess = false;

		// 锁等待时间取自信用系统参数locktime，取不到时使用默认值
		int lockTime = getLockTimeAPPParam();
		// Waits up to lockTime ms. On failure the lock is not recorded, and no exception is
		// thrown.
		getLockSuccess = reentrantLock.tryLock(lockTime);
		// Recording only on success keeps unlockAll from releasing a lock this instance never
		// held.
		if (getLockSuccess) {
			this.successfulDLocks.add(reentrantLock);
			logger.info("信用分布式锁（尝试获取锁） reentrantLock.tryLock 成功，锁等待时间参数：" + lockTime + " ms");
			logger.info("信用分布式锁（尝试获取锁） reentrantLock.tryLock 成功，lockKey：{} ", lockKey);
		} else {
			logger.info("信用分布式锁（尝试获取锁） reentrantLock.tryLock 失败，锁等待时间参数：" + lockTime + " ms");

		}

		// 获取锁获取结束时间
		long tryLockEndTime = System.currentTimeMillis();
		logger.info("信用分布式锁reentrantLock.tryLock End：" + tryLockEndTime + "({})", new Date(tryLockEndTime));
		logger.info("信用分布式锁reentrantLock.tryLock 整体耗时： {}  ms", (tryLockEndTime - creatReeLockStartTime));

		return getLockSuccess;
	}

	public void unlockAll() {
		if (CommonUtils.isNull(this.successfulDLocks))
			return;
		for (DLock dLock : this.successfulDLocks) {
			dLock.unlock();
		}
		this.successfulDLocks.clear();
	}

	/**
	 * Releases through a fresh handle for the key and leaves the recorded list unchanged, so a
	 * later close still unlocks whatever was recorded.
	 */
	public void unLock(String key) {
		DLock reentrantLock = DLock.createReentrant(key);
		reentrantLock.unlock();
	}

	@Override
	public void close() {
		// Release happens before the timestamp is taken, so the logged time marks the end of
		// release.
		unlockAll();
		// 获取锁释放结束时间
		long closeTime = System.currentTimeMillis();
		logger.info("信用分布式（锁释放）closeTime End：" + closeTime + "{}", new Date(closeTime));

	}

	// 获得系统参数locktime，若系统参数没配置，则返回默认参数600000；参数过小时返回180000
	private int getLockTimeAPPParam() {
		long getParamBeginTime = System.currentTimeMillis();

		logger.info("信用分布式（获取系统参数）1 开始：" + new Date(getParamBeginTime));
		// The default of 600000 ms (ten minutes) is kept when the org id is not positive or the
		// parameter is unset.
		int lockTime = 600000;
		// 取当前用户组织
		Long orgID = RequestContext.get().getOrgId();
		logger.info("信用分布式（获取系统参数）2 组织ID：" + orgID);
		// 登录组织或单组织
		if (orgID > 0) {
			AppParam appParam = new AppParam(CCM_APPID, "15", orgID, 0L);
			logger.info("信用分布式（获取系统参数）3 APPID：" + CCM_APPID);
			logger.info("信用分布式（获取系统参数）4 LOCKTIMEPARAMKEY：" + LOCKTIMEPARAMKEY);
			Object lockTimeValue = SystemParamServiceHelper.loadAppParameterFromCache(appParam, LOCKTIMEPARAMKEY);
			// The value is cast to Integer below; for example, 30000 becomes 180000, while 120000
			// is used unchanged.
			if (lockTimeValue != null) {
				logger.info("信用分布式（获取系统参数）5 ParamValue：" + lockTimeValue + " ms");
				// 参数过小时，则reset为3分钟，否则取库中数字，否则过小，信用的业务容易超时
				if ((Integer) lockTimeValue < 60000) {
					lockTime = 180000;
					logger.info("信用分布式（获取系统参数）5_1 ParamValueReset：" + lockTime + " ms");
				} else
					lockTime = (Integer) lockTimeValue;
			}
		} else {
			// 未获取到当前用户组织的状况下，直接取默认600000
			logger.info("信用分布式（获取系统参数）3~5 省略（因orgid = 0）");
		}
		logger.info("信用分布式（获取系统参数）6 Lock_Time：" + lockTime + " ms");
		long getParamEndTime = System.currentTimeMillis();
		logger.info("信用分布式（获取系统参数）7 结束： " + new Date(getParamEndTime) + "耗时：" + (getParamEndTime - getParamBeginTime)
				+ " ms");
		return lockTime;
	}

}
