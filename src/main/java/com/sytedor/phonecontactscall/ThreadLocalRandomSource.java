/*
 * Supplies the calling thread's ThreadLocalRandom as the Random, giving each thread its own
 * generator without shared locking.
 */
package com.sytedor.phonecontactscall;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomProvider {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        AppUtils.checkNotNullWithMessage(current, "current(...)");
        return current;
    }
}
