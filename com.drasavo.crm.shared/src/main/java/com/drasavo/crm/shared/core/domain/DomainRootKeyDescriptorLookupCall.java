/*
 * Turns a registry snapshot of all key descriptors into lookup rows, keeping the registry's order
 * and dropping every descriptor whose key class is not a root key.
 */
package com.drasavo.crm.shared.core.domain;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * The descriptors of the registered domain root keys (key: the descriptor, text: its name).
 */
public class DomainRootKeyDescriptorLookupCall extends LocalLookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (IDomainKeyDescriptor desc : DomainRegistry.getAllDomainKeyDescriptors()) {
      // Composite key types are left out.
      if (IDomainRootKey.class.isAssignableFrom(desc.getKeyClass())) {
        rows.add(new LookupRow(desc, desc.getName()));
      }
    }
    return rows;
  }
}
