package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a uc country name rule (fromCountryUid, toCountryUid).
 */
public final class UcCountryNameRuleKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcCountryNameRuleKey.class, 369398416L, "Uc Country Name Rule", "Uc Country Name Rules");

  /**
   * Values are kept in the order fromCountryUid, toCountryUid; the getters read them by these
   * indexes.
   */
  private UcCountryNameRuleKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcCountryNameRuleKey create(Long fromCountryUid, Long toCountryUid) {
    // Only both parts null gives null; one null part still yields a key.
    if (fromCountryUid == null && toCountryUid == null) {
      return null;
    }
    return new UcCountryNameRuleKey(fromCountryUid, toCountryUid);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcCountryNameRuleKey createEx(Uid fromCountryUid, Uid toCountryUid) {
    if (fromCountryUid == null && toCountryUid == null) {
      return null;
    }
    // Uids are reduced to raw values, so create and createEx build equal keys.
    return create(rawOf(fromCountryUid), rawOf(toCountryUid));
  }

  public Uid getFromCountryUid() {
    // The stored raw Long is wrapped back into a Uid, with null as the second argument.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Uid getToCountryUid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
