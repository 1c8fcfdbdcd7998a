package kd.bos.context;

/**
 * Stand-in for the host platform's RequestContext: the context of the current thread's request,
 * whose org is 0 until a login sets it.
 */
public class RequestContext {
	private static final ThreadLocal<RequestContext> CURRENT = ThreadLocal.withInitial(RequestContext::new);

	private long orgId;

	public static RequestContext get() {
		return CURRENT.get();
	}

	public long getOrgId() {
		return orgId;
	}

	public void setOrgId(long orgId) {
		this.orgId = orgId;
	}
}
