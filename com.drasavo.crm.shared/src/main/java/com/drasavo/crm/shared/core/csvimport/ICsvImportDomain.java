package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Csv Import domain.
 */
public interface ICsvImportDomain extends IDomain {
}
