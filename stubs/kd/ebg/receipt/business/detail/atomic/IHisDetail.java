// Stand-in for the bank-gateway framework: a detail query over past dates.
package kd.ebg.receipt.business.detail.atomic;

public interface IHisDetail extends IDetail {
}
