/*
 * Service contract for loading, creating, storing, removing and touching documents and for reading
 * their database modification time; every call can fail with ProcessingException.
 */
package com.drasavo.crm.shared.core.document;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDocumentSupportService extends IService {
  DocumentData load(DocumentData document, boolean onlyPreview) throws ProcessingException;

  DocumentData create(DocumentData document, boolean onlyPreview) throws ProcessingException;

  DocumentData store(DocumentData document, boolean onlyPreview) throws ProcessingException;

  /**
   * Takes any number of keys in one call and returns an int result.
   */
  int remove(DocumentKey... documentKeys) throws ProcessingException;

  void touch(DocumentKey documentKey) throws ProcessingException;

  long getDbLastModified(DocumentKey documentKey) throws ProcessingException;
}
