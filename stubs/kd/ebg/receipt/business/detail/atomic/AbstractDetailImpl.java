// Stand-in for the bank-gateway framework: the base of a bank's detail query.
package kd.ebg.receipt.business.detail.atomic;

public abstract class AbstractDetailImpl implements IDetail {
}
