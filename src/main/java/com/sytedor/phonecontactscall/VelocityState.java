/*
 * Fixed storage for up to 20 paired timestamp and value samples, with a write index, a sample
 * count and the last velocity.
 */
package com.sytedor.phonecontactscall;

public final class VelocityState {
    public final long[] timestamps = new long[20];
    public final float[] values = new float[20];
    public float lastVelocity = 0.0f;
    public int index = 0;
    public int sampleCount = 0;
}
