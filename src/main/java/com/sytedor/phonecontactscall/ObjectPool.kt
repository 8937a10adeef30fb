/*
 * Keeps pooled objects in a fixed-size array used as a stack: size counts filled slots from index
 * 0, release and add push, acquire pops the top.
 */
package com.sytedor.phonecontactscall

import androidx.core.util.Pools.Pool

open class ObjectPool : Pool<Any> {

    val pool: Array<Any?>
    var size = 0

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.pool = arrayOfNulls(maxPoolSize)
    }

    constructor() {
        this.pool = arrayOfNulls(256)
    }

    /**
     * Unlike release, skips the duplicate check and silently drops the instance when the pool is
     * full.
     */
    open fun add(instance: Any?) {
        if (size < pool.size) {
            pool[size++] = instance
        }
    }

    override fun release(instance: Any): Boolean {
        for (i in 0 until this.size) {
            if (this.pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        var instance: Any? = null
        if (size > 0) {
            val lastPooledIndex = size - 1
            instance = pool[lastPooledIndex] as Any
            // Clearing the slot keeps the pool from holding the handed-out object.
            pool[lastPooledIndex] = null
            size--
        }
        return instance
    }
}
