/*
 * Provides the one shared descriptor for CommunicationKey, built once from the key class, a
 * numeric id and singular and plural names; the private constructor allows no other instance.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

public final class CommunicationKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final CommunicationKeyDescriptor INSTANCE = new CommunicationKeyDescriptor();

  private CommunicationKeyDescriptor() {
    super(CommunicationKey.class, 318597L, "Communication", "Communications");
  }
}
