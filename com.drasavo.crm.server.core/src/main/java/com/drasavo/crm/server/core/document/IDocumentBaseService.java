/*
 * Server-side document operations that DocumentSupportService delegates to after its permission
 * checks. create, load and store work on the passed DocumentData, while both remove methods return
 * a count.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IDocumentBaseService extends IServerService {

  void create(DocumentData document, boolean onlyPreview) throws ProcessingException;

  void load(DocumentData document, boolean onlyPreview) throws ProcessingException;

  void store(DocumentData document, boolean onlyPreview) throws ProcessingException;

  /**
   * DocumentSupportService always passes false for removeFromTarget.
   */
  int remove(boolean removeFromTarget, DocumentKey... documentKey) throws ProcessingException;

  /**
   * Removes documents by the item key they are linked to rather than by document key.
   */
  int removeJoinedDocuments(boolean removeFromTarget, IDomainKey key) throws ProcessingException;

  /**
   * Load all documents linked with the given key or keys.
   */
  DocumentData[] getDocuments(IDomainKey... key) throws ProcessingException;

  void touchDocument(DocumentKey domainKey) throws ProcessingException;

  long getDbLastModified(DocumentKey domainKey) throws ProcessingException;

}
