/*
 * Holds the credit-limit type codes, one string per limit kind (amount, days, quantity, overdue
 * amount, privilege amount and privilege days), used to compare against stored check-type numbers.
 */
package kd.scmc.ccm.common;

public class CheckTypeNumberConst {
	/**资信额度类型：金额（币）*/
	public final static String CHECKTYPE_AMOUNT = "KZFW001";
	/**资信额度类型：账期（天）*/
	public final static String CHECKTYPE_DAY = "KZFW002";
	/**资信额度类型：数量（数量）*/
	public final static String CHECKTYPE_QTY = "KZFW003";
	/**资信额度类型：逾期金额*/
	public final static String CHECKTYPE_OVERDUEAMT = "KZFW006";
	/**资信额度类型：优惠金额*/
	public final static String CHECKTYPE_PRIVILEGEAMT = "KZFW010";
	/**资信额度类型：优惠账期*/
	public final static String CHECKTYPE_PRIVILEGEDAY = "KZFW011";
}
