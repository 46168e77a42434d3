// Stand-in for the bank-gateway framework: writes errors to standard error.
package kd.ebg.receipt.common.framework.frame;

public class EBGLogger {
    private static final EBGLogger INSTANCE = new EBGLogger();

    public static EBGLogger getInstance() {
        return INSTANCE;
    }

    public EBGLogger getLogger(Class<?> clazz) {
        return INSTANCE;
    }

    public void error(String msg) {
        System.err.println("ERROR " + msg);
    }

    public void error(String msg, Throwable t) {
        error(msg + " (" + t + ")");
    }
}
