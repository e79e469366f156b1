/*
 * Identifies a company import by pairing a company key with an import meta key. Equality, hash
 * code and text form are all computed from the raw values unwrap returns, so two keys with equal
 * parts compare equal whichever factory built them.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of companyKey, importMetaKey; its raw values (see {@link #create}) are those of its parts.
 */
public final class CompanyImportKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanyImportKey.class, 410122422L, "CompanyImport", "CompanyImports");

  private final CompanyKey m_companyKey;
  private final ImportMetaKey m_importMetaKey;

  private CompanyImportKey(CompanyKey companyKey, ImportMetaKey importMetaKey) {
    m_companyKey = companyKey;
    m_importMetaKey = importMetaKey;
  }

  public static CompanyImportKey createEx(CompanyKey companyKey, ImportMetaKey importMetaKey) {
    return new CompanyImportKey(companyKey, importMetaKey);
  }

  /**
   * Both raw values pass through the create methods of their key types; CompanyKey.create maps 0
   * to null, so create(0, 7) keeps a null company key, and unwrap puts null first.
   */
  public static CompanyImportKey create(long companyKey, long importMetaKey) {
    return new CompanyImportKey(CompanyKey.create(companyKey), ImportMetaKey.create(importMetaKey));
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public ImportMetaKey getImportMetaKey() {
    return m_importMetaKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  /**
   * Null parts unwrap to null rather than failing, so keys built by createEx with missing parts
   * can still hash, compare and print, e.g. CompanyImportKey[null, null].
   */
  @Override
  public Object[] unwrap() {
    return new Object[]{m_companyKey != null ? m_companyKey.unwrap() : null, m_importMetaKey != null ? m_importMetaKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof CompanyImportKey && Arrays.deepEquals(unwrap(), ((CompanyImportKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
