// Stand-in for the bank-gateway framework: holds the settings that the plug-in reads.
package kd.ebg.egf.common.context;

import java.util.Properties;

public class EBContext {
    private static final EBContext CONTEXT = new EBContext();
    private final Properties settings = new Properties();

    public static EBContext getContext() {
        return CONTEXT;
    }

    public Properties getSettings() {
        return settings;
    }

    public String getCharsetName() {
        return settings.getProperty("charsetName");
    }
}
