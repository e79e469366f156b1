package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an operation of an email rule (emailOperationUid, emailRuleUid).
 */
public final class UcEmailRuleOperationKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcEmailRuleOperationKey.class, 297450813L, "Uc Email Rule Operation", "Uc Email Rule Operations");

  /**
   * The values are kept in order (operation, rule); getValue(0) and getValue(1) depend on that
   * order.
   */
  private UcEmailRuleOperationKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcEmailRuleOperationKey create(Long emailOperationUid, Long emailRuleUid) {
    // A key with one null part is still built; only both parts null give no key.
    if (emailOperationUid == null && emailRuleUid == null) {
      return null;
    }
    return new UcEmailRuleOperationKey(emailOperationUid, emailRuleUid);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcEmailRuleOperationKey createEx(Uid emailOperationUid, Uid emailRuleUid) {
    if (emailOperationUid == null && emailRuleUid == null) {
      return null;
    }
    // Converts both uids to raw values first, so create and createEx build the same key from the
    // same numbers.
    return create(rawOf(emailOperationUid), rawOf(emailRuleUid));
  }

  public Uid getEmailOperationUid() {
    // The cast picks the Uid.create overload with two Long arguments, passing null as the second.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Uid getEmailRuleUid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
