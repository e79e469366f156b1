/*
 * Composite key of an action and a language uid. It is built from raw longs or from typed parts,
 * and its equality, hash and text all come from the unwrapped parts.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of actionKey, languageUid.
 */
public final class ActionLanguageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ActionLanguageKey.class, 17646913L, "ActionLanguage", "ActionLanguages");

  private final ActionKey m_actionKey;
  private final Uid m_languageUid;

  private ActionLanguageKey(ActionKey actionKey, Uid languageUid) {
    m_actionKey = actionKey;
    m_languageUid = languageUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ActionLanguageKey create(Long actionKey, Long languageUid) {
    // Converts each raw long into its typed part first; ActionKey.create turns both 0 and null
    // into null before createEx checks them.
    return createEx(ActionKey.create(actionKey), Uid.create(languageUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ActionLanguageKey createEx(ActionKey actionKey, Uid languageUid) {
    // A key with only one part set is still built; only the case where both parts are null gives
    // null.
    if (actionKey == null && languageUid == null) {
      return null;
    }
    return new ActionLanguageKey(actionKey, languageUid);
  }

  public ActionKey getActionKey() {
    return m_actionKey;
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
    // A null part stays null in the array, so keys that lack the same part still compare equal.
    return new Object[]{m_actionKey != null ? m_actionKey.unwrap() : null, m_languageUid != null ? m_languageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Hash and equals both go through unwrap, so two keys with equal parts are equal and have the
    // same hash.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Keys of any other class are never equal to this one, even when their parts are equal.
    return obj instanceof ActionLanguageKey && Arrays.equals(unwrap(), ((ActionLanguageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ActionLanguageKey" + Arrays.toString(unwrap());
  }
}
