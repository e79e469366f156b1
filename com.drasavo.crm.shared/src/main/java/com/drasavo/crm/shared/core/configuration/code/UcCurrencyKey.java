package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Date;

/**
 * Key of a uc currency (currencyUid, currencyDate).
 */
public final class UcCurrencyKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcCurrencyKey.class, 979312896L, "Uc Currency", "Uc Currencys");

  /**
   * Values are kept in the order currencyUid, currencyDate; the getters read them by these
   * indexes.
   */
  private UcCurrencyKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcCurrencyKey create(Long currencyUid, Date currencyDate) {
    // Only both parts null gives null; one null part still yields a key.
    if (currencyUid == null && currencyDate == null) {
      return null;
    }
    return new UcCurrencyKey(currencyUid, currencyDate);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcCurrencyKey createEx(Uid currencyUid, Date currencyDate) {
    if (currencyUid == null && currencyDate == null) {
      return null;
    }
    // Only currencyUid is reduced to its raw value; the date is stored as given.
    return create(rawOf(currencyUid), currencyDate);
  }

  public Uid getCurrencyUid() {
    // The stored raw Long is wrapped back into a Uid, with null as the second argument.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Date getCurrencyDate() {
    return (Date) getValue(1);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
