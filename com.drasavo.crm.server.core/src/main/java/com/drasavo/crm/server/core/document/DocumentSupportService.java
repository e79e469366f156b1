/*
 * Guards document operations with permission checks and then hands each one to the
 * IDocumentBaseService looked up through SERVICES. Each of load, create, store and
 * getDbLastModified checks one permission, built from the document key or, for create, from the
 * item key. A denied check throws a VetoException with a translated text, so the base service runs
 * only after the check passes. load, create and store return the same DocumentData instance they
 * were given, after the base service call. remove checks keys one by one instead of failing on the
 * first denied key.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.document.CreateDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.document.DeleteDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.document.IDocumentSupportService;
import com.drasavo.crm.shared.core.document.ReadDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.document.UpdateDocumentAdministrationPermission;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DocumentSupportService extends AbstractService implements IDocumentSupportService {

  @Override
  public DocumentData load(DocumentData document, boolean onlyPreview) throws ProcessingException {
    // Existence is only checked for a non-null key. With a null key the call goes straight to the
    // read permission check, which is then built with null.
    if (document.getDocumentKey() != null && !JPA.exists(BsiDocument.class, document.getDocumentKey())) {
      throw new VetoException(TEXTS.get("DocumentNotInDatabase"));
    }
    if (!CoreAccess.check(new ReadDocumentAdministrationPermission(document.getDocumentKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    SERVICES.getService(IDocumentBaseService.class).load(document, onlyPreview);
    return document;
  }

  @Override
  public DocumentData create(DocumentData document, boolean onlyPreview) throws ProcessingException {
    // The create permission is keyed by the item the document belongs to, not by the document key
    // as in load and store.
    if (!CoreAccess.check(new CreateDocumentAdministrationPermission(document.getItemKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IDocumentBaseService.class).create(document, onlyPreview);

    return document;
  }

  @Override
  public DocumentData store(DocumentData document, boolean onlyPreview) throws ProcessingException {
    if (!CoreAccess.check(new UpdateDocumentAdministrationPermission(document.getDocumentKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IDocumentBaseService.class).store(document, onlyPreview);

    return document;
  }

  @Override
  public int remove(DocumentKey... documentKeys) throws ProcessingException {
    // Null or empty input returns 0 without any permission check or base service call.
    if (documentKeys == null || documentKeys.length == 0) {
      return 0;
    }

    List<DocumentKey> documentKeysToDelete = new ArrayList<DocumentKey>();
    // Example: for keys A, B and C where only B passes the delete check, the base service gets the
    // one-element array [B], and A and C are dropped without an error.
    for (DocumentKey key : documentKeys) {
      if (CoreAccess.check(new DeleteDocumentAdministrationPermission(key))) {
        documentKeysToDelete.add(key);
      }
    }

    // A veto is raised only when every key was denied.
    if (documentKeysToDelete.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    // removeFromTarget is always passed as false here, and the returned count is whatever the base
    // service reports.
    return SERVICES.getService(IDocumentBaseService.class).remove(false, documentKeysToDelete.toArray(new DocumentKey[documentKeysToDelete.size()]));
  }

  @Override
  public void touch(DocumentKey documentKey) throws ProcessingException {
    SERVICES.getService(IDocumentBaseService.class).touchDocument(documentKey);
  }

  @Override
  public long getDbLastModified(DocumentKey documentKey) throws ProcessingException {
    // Same read permission as load, but without the existence check.
    if (!CoreAccess.check(new ReadDocumentAdministrationPermission(documentKey))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return SERVICES.getService(IDocumentBaseService.class).getDbLastModified(documentKey);
  }

}
