/*
 * Composite domain key made of an action key, a reaction attribute Uid and a language Uid. It can
 * be built only through the static factories, and these never build a key whose three parts are
 * all null. Equality, hashing and text all go through unwrap, which flattens the parts to their
 * raw values in a fixed order.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of actionKey, reactionAttributeUid, languageUid.
 */
public final class ActionReactionLanguageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ActionReactionLanguageKey.class, 1022915306L, "ActionReactionLanguage", "ActionReactionLanguages");

  private final ActionKey m_actionKey;
  private final Uid m_reactionAttributeUid;
  private final Uid m_languageUid;

  private ActionReactionLanguageKey(ActionKey actionKey, Uid reactionAttributeUid, Uid languageUid) {
    m_actionKey = actionKey;
    m_reactionAttributeUid = reactionAttributeUid;
    m_languageUid = languageUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ActionReactionLanguageKey create(Long actionKey, Long reactionAttributeUid, Long languageUid) {
    // All three raw values are wrapped first, and createEx decides from the wrapped results.
    return createEx(ActionKey.create(actionKey), Uid.create(reactionAttributeUid, (Long) null), Uid.create(languageUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ActionReactionLanguageKey createEx(ActionKey actionKey, Uid reactionAttributeUid, Uid languageUid) {
    // A key is built if any one part is present. Example: action key and language set with no
    // reaction attribute still gives a key.
    if (actionKey == null && reactionAttributeUid == null && languageUid == null) {
      return null;
    }
    return new ActionReactionLanguageKey(actionKey, reactionAttributeUid, languageUid);
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public Uid getReactionAttributeUid() {
    return m_reactionAttributeUid;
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
    // Always three elements in the order action, reaction attribute, language, with null for each
    // missing part.
    return new Object[]{m_actionKey != null ? m_actionKey.unwrap() : null, m_reactionAttributeUid != null ? m_reactionAttributeUid.unwrap() : null, m_languageUid != null ? m_languageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Hash and equality come from the unwrapped array, so equal raw parts give equal keys.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test means an ActionReactionKey with the same first two values is never equal
    // to this key.
    return obj instanceof ActionReactionLanguageKey && Arrays.equals(unwrap(), ((ActionReactionLanguageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ActionReactionLanguageKey" + Arrays.toString(unwrap());
  }
}
