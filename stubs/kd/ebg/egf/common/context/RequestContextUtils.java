// Stand-in for the bank-gateway framework: reads the context settings.
package kd.ebg.egf.common.context;

public class RequestContextUtils {

    public static String getBankParameterValue(String name) {
        return EBContext.getContext().getSettings().getProperty(name);
    }
}
