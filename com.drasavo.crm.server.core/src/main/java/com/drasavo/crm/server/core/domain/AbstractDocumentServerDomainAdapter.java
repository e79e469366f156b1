/*
 * Abstract base for server-side document domain adapters over key type K; its only constructor
 * passes 0 to the generic domain-key adapter superclass.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyAdapterWithGenerics;
import com.drasavo.crm.shared.core.domain.IDomainKey;

public abstract class AbstractDocumentServerDomainAdapter<K extends IDomainKey> extends AbstractDomainKeyAdapterWithGenerics<K>
    implements IDocumentServerDomainAdapter<K> {

  protected AbstractDocumentServerDomainAdapter() {
    super(0);
  }
}
