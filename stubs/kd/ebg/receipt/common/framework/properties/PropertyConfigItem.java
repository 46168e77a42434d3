// Stand-in for the bank-gateway framework: an item whose values come from the context settings.
package kd.ebg.receipt.common.framework.properties;

import java.util.Arrays;
import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class PropertyConfigItem {
    private String key;
    private List<String> defaultValues;

    // The item is its own builder; what no caller reads is not kept.
    public static PropertyConfigItem builder() {
        return new PropertyConfigItem();
    }

    public PropertyConfigItem key(String key) {
        this.key = key;
        return this;
    }

    public PropertyConfigItem mlName(MultiLangEnumBridge mlName) {
        return this;
    }

    public PropertyConfigItem mlDesc(List<MultiLangEnumBridge> mlDesc) {
        return this;
    }

    public PropertyConfigItem inputType(String inputType) {
        return this;
    }

    public PropertyConfigItem sourceNames(List<String> sourceNames) {
        return this;
    }

    public PropertyConfigItem sourceValues(List<String> sourceValues) {
        return this;
    }

    public PropertyConfigItem defaultValues(List<String> defaultValues) {
        this.defaultValues = defaultValues;
        return this;
    }

    public PropertyConfigItem build() {
        return this;
    }

    public String getKey() {
        return key;
    }

    // Several configured values are separated by line breaks.
    public List<String> getCurrentValues() {
        String value = EBContext.getContext().getSettings().getProperty(key);
        return value == null ? defaultValues : Arrays.asList(value.trim().split("\\s*\\R\\s*"));
    }
}
