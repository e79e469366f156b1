/*
 * Marker type for the document domain; DocumentDomainSupport implements it.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IDocumentDomain extends IDomain {
}
