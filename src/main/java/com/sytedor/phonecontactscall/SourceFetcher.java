/*
 * Contract with fetch, which returns an object or throws IOException, and release.
 */
package com.sytedor.phonecontactscall;

import java.io.IOException;

public interface SourceFetcher {

    void release();

    Object fetch() throws IOException;
}
