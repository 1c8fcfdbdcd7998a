package kd.bos.entity.param;

/**
 * Stand-in for the host platform's AppParam: names the parameters of an app, view type, org and
 * org function.
 */
public record AppParam(String appId, String viewType, Long orgId, Long orgFuncId) {
}
