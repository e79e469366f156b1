/*
 * Combines the shared CSV import domain and the server domain contract without adding members.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.csvimport.ICsvImportDomain;

public interface ICsvImportServerDomain extends ICsvImportDomain, IServerDomain {
}
