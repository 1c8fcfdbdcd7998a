package kd.scmc.ccm.common.consts;

/**
 * 客户资信变更操作记录 - 客户资信额度分录
 */
public class ArchiveChangeEntryConst {
  // 客户资信变更操作记录 - 客户资信额度分录
  // 实体
  public final static String DT = "schemeentry";
  // 字段
  // 维度值
  public final static String DIMENSIONVALUE = "dimensionvalue";
  // 资信额度项
  public final static String QUOTA = "quota";
  // 变更前资信额度（分本位币）
  public final static String BEFORE_AMOUNT = "before_amount";
  // 变更后资信额度(分本位币)
  public final static String QUOTA_AMOUNT = "quota_amount";
  // 变更前资信额度(分天)
  public final static String BEFORE_DAYS = "before_days";
  // 变更后资信额度(分天)
  public final static String QUOTA_DAYS = "quota_days";
  // 变更前逾期额度(分本位币)
  public final static String BEFORE_OVERDUEAMT = "before_overdueamt";
  // 变更后逾期额度(分本位币)
  public final static String QUOTA_OVERDUEAMT = "quota_overdueamt";
  // 变更前优惠起算金额(分本位币)
  public final static String BEFORE_PRIVILEGEAMT = "before_privilegeamt";
  // 变更后优惠起算金额(分本位币)
  public final static String QUOTA_PRIVILEGEAMT = "quota_privilegeamt";
  // 变更前优惠起算天数(天)
  public final static String BEFORE_PRIVILEGEDAY = "before_privilegeday";
  // 变更后优惠起算天数(天)
  public final static String QUOTA_PRIVILEGEDAY = "quota_privilegeday";
  // 数量计量单位
  public final static String MEASUREUNIT_QTY = "measureunit_qty";
  // 变更前资信额度(分数量)
  public final static String BEFORE_QTY = "before_qty";
  // 变更后资信额度(分数量)
  public final static String QUOTA_QTY = "quota_qty";
  // 客户档案
  public final static String ARCHIVEID = "archiveid";
  // 【客户资信变更操作记录 - 客户资信额度分录 】-> 变更后资信有效期（起）
  public final static String BEGINDATE = "begindate";
  // 【客户资信变更操作记录 - 客户资信额度分录 】-> 变更后资信有效期（止）
  public final static String ENDDATE = "enddate";
  // 【客户资信变更操作记录 - 客户资信额度分录 】-> 变更前资信有效期（起）
  public final static String BEGINDATEBEFORE = "begindatebefore";
  // 【客户资信变更操作记录 - 客户资信额度分录 】-> 变更前资信有效期（止）
  public final static String ENDDATEBEFORE = "enddatebefore";
  // 【客户资信变更操作记录 - 客户资信额度分录 】-> 变更后资信等级
  public final static String GRADE = "grade";
  // 【客户资信变更操作记录 - 客户资信额度分录 】-> 变更前资信等级
  public final static String GRADEBEFORE = "gradebefore";
}
