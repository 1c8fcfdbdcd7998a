/*
 * Gathers the entity keys and field names used to read or write the customer credit change record,
 * along with the scheme and archive entities it refers to. DIMENSIONID is a dotted path to the id
 * of the dimension reference rather than a plain field name, so it suits queries and property
 * paths, not direct header fields.
 */
package kd.scmc.ccm.common.consts;

/**
 * 客户资信变更操作记录
 */
public class ArchiveChangeConst {
  // 实体
  // 客户资信变更操作记录
  public final static String ENTRY_SCHEME = "ccm_scheme";
  public final static String ENTRY_ARCHIVE = "ccm_archive";
  /**
   * Entity key of the change record itself; the field constants below name its header fields.
   */
  public final static String ENTRY_ARCHIVE_CHANGE = "ccm_archive_change";
  // 字段
  // 组织
  public final static String ORG = "org";
  // 单据编号
  public final static String BILLNO = "billno";
  // 单据状态
  public final static String BILLSTATUS = "billstatus";
  // 资信方案
  public final static String SCHEME = "scheme";
  // 维度
  public final static String DIMENSIONID = "dimension.id";
  // 币别
  public final static String CURRENCY = "currency";
  // 资信类型
  public final static String CHECKTYPE = "checktype";
  // 创建人
  public final static String CREATOR = "creator";
  // 变更执行人
  public final static String CHANGEPERSON = "changeperson";
  // 修改人
  public final static String MODIFIER = "modifier";
  // 变更日期
  public final static String CHANGEDATE = "changedate";
  // 创建时间
  public final static String CREATETIME = "createtime";
  // 修改时间
  public final static String MODIFYTIME = "modifytime";
  // 档案类型
  public final static String ARCHIVETYPE = "archivetype";
}
