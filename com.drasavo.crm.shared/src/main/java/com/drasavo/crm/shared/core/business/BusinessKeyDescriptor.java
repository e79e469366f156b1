/*
 * Singleton descriptor for BusinessKey; it passes the key class, a fixed numeric id and the
 * singular and plural display names to DomainKeyDescriptor.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

public final class BusinessKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final BusinessKeyDescriptor INSTANCE = new BusinessKeyDescriptor();

  private BusinessKeyDescriptor() {
    super(BusinessKey.class, 318595L, "Business", "Businesses");
  }
}
