/*
 * Identifies a reaction of a communication by the communication key and a reaction attribute code.
 * Instances come from createEx with typed parts or from create with raw longs, and equality,
 * hashing and toString all use the raw values from unwrap. CommunicationReactionListKey nests this
 * key as its item and copies its two raw values into its own.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of communicationKey, reactionAttributeUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class CommunicationReactionKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CommunicationReactionKey.class, 776826298L, "CommunicationReaction", "CommunicationReactions");

  private final CommunicationKey m_communicationKey;
  private final Uid m_reactionAttributeUid;

  private CommunicationReactionKey(CommunicationKey communicationKey, Uid reactionAttributeUid) {
    m_communicationKey = communicationKey;
    m_reactionAttributeUid = reactionAttributeUid;
  }

  public static CommunicationReactionKey createEx(CommunicationKey communicationKey, Uid reactionAttributeUid) {
    return new CommunicationReactionKey(communicationKey, reactionAttributeUid);
  }

  public static CommunicationReactionKey create(long communicationKey, long reactionAttributeUid) {
    // The (Long) cast is needed because Uid.create is also called with a Class as its second
    // argument, so a bare null would not select one overload; a communicationKey of 0 yields a
    // null communication key.
    return new CommunicationReactionKey(CommunicationKey.create(communicationKey), Uid.create(reactionAttributeUid, (Long) null));
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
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
    // A missing part stays as null in its slot, so the array always has two entries;
    // CommunicationReactionListKey relies on that length when it copies slots 0 and 1.
    return new Object[]{m_communicationKey != null ? m_communicationKey.unwrap() : null, m_reactionAttributeUid != null ? m_reactionAttributeUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Only another CommunicationReactionKey can be equal; deepEquals then compares the raw arrays
    // slot by slot, so keys built by create and by createEx from equal parts are equal.
    return obj instanceof CommunicationReactionKey && Arrays.deepEquals(unwrap(), ((CommunicationReactionKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
