// Stand-in for the bank-gateway framework: a new serial on every call.
package kd.ebg.egf.common.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong COUNTER = new AtomicLong();

    public static String genSequence() {
        return System.currentTimeMillis() + "-" + COUNTER.incrementAndGet();
    }
}
