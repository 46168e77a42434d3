// Stand-in for the bank-gateway framework.
package kd.ebg.egf.common.constant;

public enum ConfigInputType {
    TEXTAREA;

    public String getInputType() {
        return name().toLowerCase();
    }
}
