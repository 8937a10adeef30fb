/*
 * Runs IpInfoRequest on the IO dispatcher and routes the outcome to the two callbacks: a thrown
 * error or an unsuccessful response reaches onError as text, and a non-null body reaches
 * onSuccess.
 */
package com.sytedor.phonecontactscall

import com.sytedor.phonecontactscall.api.IPInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the IP information (country) for the splash screen.
 */
class CodecHelper(
    val kind: Int
) {

    suspend fun fetchIpInfo(
        onError: AddDataResultCallback,
        onSuccess: AddDataResultCallback
    ) {
        val result: Any? = try {
            // A null baseUrl makes the request use DialerGlobConstants.ipInfoUrl.
            withContext(Dispatchers.IO, IpInfoRequest(2, null))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller is not reported through onError.
            throw e
        } catch (e: Exception) {
            onError.invoke(e.message.toString())
            return
        }

        try {
            val response = result as Response<*>
            if (response.isSuccessful) {
                // A successful response with no body calls neither callback.
                val ipInfo = response.body() as IPInfo?
                if (ipInfo != null) {
                    onSuccess.invoke(ipInfo)
                }
            } else {
                onError.invoke(response.message())
            }
        } catch (e: Exception) {
            onError.invoke(e.message.toString())
        }
    }
}
