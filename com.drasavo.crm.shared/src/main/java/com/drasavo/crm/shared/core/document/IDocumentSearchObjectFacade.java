/*
 * Exposes two string properties of document search data: a name and keywords.
 */
package com.drasavo.crm.shared.core.document;

public interface IDocumentSearchObjectFacade {
  String getName();

  String getKeywords();
}
