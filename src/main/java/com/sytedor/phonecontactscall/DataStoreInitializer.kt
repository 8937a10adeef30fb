package com.sytedor.phonecontactscall

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreInitializer(
        val dataStore: Mutex,
        val initState: InitializationState,
        val dataHolder: NumberRef<Any?>,
        val updater: StateMachine
) {



    /**
     * Only allowed before initState is initialized. An equal result skips the save. If save
     * throws, dataHolder keeps its old value.
     */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        // Holding the lock through transform and save means the next caller's transform sees this
        // call's result.
        return dataStore.withLock {
            // Check if initialization is already complete and throw an exception if so.
            if (initState.initialized ) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            // Apply the transformation function to the current data.
            val newData = transform(dataHolder.value)

            // Check if the transformed data is different from the current data.
            if (newData != dataHolder.value) {
                // Save the transformed data using the updater.
                updater.save(newData)

                // Update the dataHolder with the transformed data.
                dataHolder.value = newData
            }

            // Return the updated data.
            dataHolder.value
        }
    }




}
