/*
 * Serializable holder that carries one document entity through configuration export and import,
 * fixed at construction.
 */
package com.drasavo.crm.server.core.document;

import java.io.Serializable;

public class DocumentTransferBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final BsiDocument m_document;

  public DocumentTransferBean(BsiDocument document) {
    m_document = document;
  }

  public BsiDocument getDocument() {
    return m_document;
  }
}
