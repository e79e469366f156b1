/*
 * The single descriptor shared by every CompanyKey: the private constructor leaves INSTANCE as the
 * only instance, and CompanyKey exposes it as its DESCRIPTOR.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

public final class CompanyKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final CompanyKeyDescriptor INSTANCE = new CompanyKeyDescriptor();

  private CompanyKeyDescriptor() {
    super(CompanyKey.class, 318594L, "Company", "Companys");
  }
}
