/*
 * Marker interface for the knowledge domain that adds no members to IDomain.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IKnowledgeDomain extends IDomain {
}
