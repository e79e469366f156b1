/*
 * Empty marker interface, the common supertype of the downloader and loader listener interfaces.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic.file;

public interface ISicFileServiceListener {
}
