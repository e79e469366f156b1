/*
 * Composite domain key made of an action key and a reaction attribute Uid. It can be built only
 * through the static factories, and these never build a key whose parts are both null. Equality,
 * hashing and text all go through unwrap, which flattens both parts to their raw values.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of actionKey, reactionAttributeUid.
 */
public final class ActionReactionKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ActionReactionKey.class, 46173892L, "ActionReaction", "ActionReactions");

  private final ActionKey m_actionKey;
  private final Uid m_reactionAttributeUid;

  private ActionReactionKey(ActionKey actionKey, Uid reactionAttributeUid) {
    m_actionKey = actionKey;
    m_reactionAttributeUid = reactionAttributeUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ActionReactionKey create(Long actionKey, Long reactionAttributeUid) {
    // Both raw values are wrapped first, and createEx then returns null only if both wrappers came
    // back null.
    return createEx(ActionKey.create(actionKey), Uid.create(reactionAttributeUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ActionReactionKey createEx(ActionKey actionKey, Uid reactionAttributeUid) {
    // A key with just one null part is still built.
    if (actionKey == null && reactionAttributeUid == null) {
      return null;
    }
    return new ActionReactionKey(actionKey, reactionAttributeUid);
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public Uid getReactionAttributeUid() {
    return m_reactionAttributeUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Each part becomes its unwrapped value or null, always giving two elements. Example: an
    // action key with no reaction attribute unwraps to {action value, null}.
    return new Object[]{m_actionKey != null ? m_actionKey.unwrap() : null, m_reactionAttributeUid != null ? m_reactionAttributeUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode and Arrays.equals work on the unwrapped values, so two keys with equal raw
    // parts match even when their wrapper objects differ.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ActionReactionKey && Arrays.equals(unwrap(), ((ActionReactionKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ActionReactionKey" + Arrays.toString(unwrap());
  }
}
