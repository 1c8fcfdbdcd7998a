/*
 * A null-tolerant emptiness check for collections, so callers need no separate null test.
 */
package kd.scmc.ccm.common.util;

import java.util.Collection;

public class CommonUtils {
	// 集合为null或为空时返回true
	public static boolean isNull(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
