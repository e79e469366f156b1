/*
 * Domain key adapter that can also return a document name for a key of type K, possibly failing
 * with ProcessingException.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyAdapter;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IDocumentServerDomainAdapter<K extends IDomainKey> extends IDomainKeyAdapter {
  public String getDocumentName(K key) throws ProcessingException;

}
