/*
 * Row-level permission on a single document. The base gets the fixed permission name and a null
 * partition, while the DocumentKey is held final and exposed through getDocumentKey for the row
 * check.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class DeleteDocumentAdministrationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final DocumentKey m_documentKey;

  public DeleteDocumentAdministrationPermission(DocumentKey documentKey) {
    super("DeleteDocumentAdministrationPermission", null);
    m_documentKey = documentKey;
  }

  public DocumentKey getDocumentKey() {
    return m_documentKey;
  }
}
