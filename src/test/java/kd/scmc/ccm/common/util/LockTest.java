/*
 * Tests Lock by probing keys from other threads. freeElsewhere tries a key from a pool thread
 * without waiting. holdElsewhere keeps a key held by a started thread until a latch opens. The
 * probes must run on other threads because the locks are reentrant, so the owning thread would
 * always succeed. The cases cover release on close, a tryLock that waits out a holder, an
 * interrupted tryLock that records nothing, and unLock and unlockAll releasing without close.
 */
package kd.scmc.ccm.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dlock.DLock;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

class LockTest {
	// 另一线程能否立即取得该锁
	private static boolean freeElsewhere(String key) {
		return CompletableFuture.supplyAsync(() -> {
			DLock dLock = DLock.createReentrant(key);
			// A wait of 0 returns at once, and a successful probe unlocks straight away so that it
			// leaves the key as it found it.
			boolean free = dLock.tryLock(0);
			if (free)
				dLock.unlock();
			return free;
		}).join();
	}

	// 另一线程持有该锁，直到 release 计数归零
	private static void holdElsewhere(String key, CountDownLatch release) throws InterruptedException {
		CountDownLatch held = new CountDownLatch(1);
		new Thread(() -> {
			try (Lock lock = new Lock()) {
				lock.lock(key);
				held.countDown();
				release.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}).start();
		// Waiting here ensures the other thread owns the key before the caller goes on.
		held.await();
	}

	@Test
	void closeReleasesEveryLockObtained() {
		try (Lock lock = new Lock()) {
			lock.lock("close.a");
			lock.lock("close.b");
			assertFalse(freeElsewhere("close.a"));
		}
		assertTrue(freeElsewhere("close.a"));
		assertTrue(freeElsewhere("close.b"));
	}

	@Test
	void tryLockWaitsForTheHolderAndRecordsNothingWhenNotObtained() throws Exception {
		// 参数过小（1 ms）时按 180000 ms 等待，所以能等到持有者在 300 ms 后释放
		RequestContext.get().setOrgId(7L);
		SystemParamServiceHelper.saveAppParameter(new AppParam("0N6JIY2ETSPF", "15", 7L, 0L), Map.of("locktime", 1));
		CountDownLatch release = new CountDownLatch(1);
		holdElsewhere("try.a", release);
		// The holder is released 300 ms later from another executor, while this thread is blocked
		// inside tryLock.
		CompletableFuture.runAsync(release::countDown, CompletableFuture.delayedExecutor(300, TimeUnit.MILLISECONDS));
		try (Lock lock = new Lock()) {
			assertTrue(lock.tryLock("try.a"));
			assertFalse(freeElsewhere("try.a"));
		}
		assertTrue(freeElsewhere("try.a"));

		CountDownLatch held = new CountDownLatch(1);
		holdElsewhere("try.b", held);
		Lock lock = new Lock();
		// With the interrupt flag already set, the wait ends at once with false, so the key is not
		// obtained.
		Thread.currentThread().interrupt();
		assertFalse(lock.tryLock("try.b"));
		// Clears the interrupt flag so that the later steps on this thread are not cut short.
		Thread.interrupted();
		// close does not throw, which shows that the failed tryLock recorded no key to unlock.
		assertDoesNotThrow(lock::close);
		held.countDown();
		// The context is thread-local, so this resets the org for later tests run on this thread.
		RequestContext.get().setOrgId(0L);
	}

	@Test
	void unlockAllAndUnLockReleaseWithoutClosing() {
		Lock lock = new Lock();
		lock.lock("unlock.a");
		Lock other = new Lock();
		other.lock("unlock.b");
		other.unLock("unlock.b");
		// unLock frees only its own key; unlock.a is still held by the other Lock until unlockAll.
		assertTrue(freeElsewhere("unlock.b"));
		lock.unlockAll();
		assertTrue(freeElsewhere("unlock.a"));
		// close after unlockAll does not throw, so keys that were already released are not
		// unlocked a second time.
		assertDoesNotThrow(lock::close);
	}
}
