/*
 * Immutable composite domain key that pairs a product uid with a language uid. Instances come only
 * from the static factories, which return null when both parts are null. Equality, hash code and
 * text all derive from unwrap(), so two keys match exactly when their unwrapped part values match.
 */
package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of productUid, languageUid.
 */
public final class UcProductLanguageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Descriptor shared by every instance and returned by getDescriptor(); it carries this key
   * type's numeric id and its singular and plural names.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcProductLanguageKey.class, 106450L, "UcProductLanguage", "UcProductLanguages");

  private final Uid m_productUid;
  private final Uid m_languageUid;

  private UcProductLanguageKey(Uid productUid, Uid languageUid) {
    m_productUid = productUid;
    m_languageUid = languageUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcProductLanguageKey create(Long productUid, Long languageUid) {
    // Each raw Long is wrapped with Uid.create and a null second argument, then the all-null rule
    // of createEx applies.
    return createEx(Uid.create(productUid, (Long) null), Uid.create(languageUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcProductLanguageKey createEx(Uid productUid, Uid languageUid) {
    // A key with only one part null is still built; null comes back only when both parts are
    // absent.
    if (productUid == null && languageUid == null) {
      return null;
    }
    return new UcProductLanguageKey(productUid, languageUid);
  }

  public Uid getProductUid() {
    return m_productUid;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Parts are unwrapped in the fixed order product, then language, and an absent part stays
    // null; hashCode, equals and toString all use this array, so reordering it changes all three.
    return new Object[]{m_productUid != null ? m_productUid.unwrap() : null, m_languageUid != null ? m_languageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcProductLanguageKey && Arrays.equals(unwrap(), ((UcProductLanguageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcProductLanguageKey" + Arrays.toString(unwrap());
  }
}
