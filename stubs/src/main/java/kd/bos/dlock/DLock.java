package kd.bos.dlock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the host platform's distributed lock: one reentrant lock per key for the whole JVM,
 * so every handle of a key is the same lock.
 */
public class DLock {
	private static final Map<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

	private final ReentrantLock lock;

	private DLock(ReentrantLock lock) {
		this.lock = lock;
	}

	public static DLock createReentrant(String key) {
		return new DLock(LOCKS.computeIfAbsent(key, k -> new ReentrantLock()));
	}

	// Only one JVM here: there is no slower mode to leave.
	public void fastMode() {
	}

	public void lock() {
		lock.lock();
	}

	// An interrupted wait gives false, as a lock that was not obtained.
	public boolean tryLock(long ms) {
		try {
			return lock.tryLock(ms, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}
	}

	public void unlock() {
		lock.unlock();
	}
}
