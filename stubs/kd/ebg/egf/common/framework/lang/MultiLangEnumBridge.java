// Stand-in for the bank-gateway framework: a text in several languages.
package kd.ebg.egf.common.framework.lang;

public class MultiLangEnumBridge {

    public MultiLangEnumBridge(String description, String key, String project) {
    }
}
