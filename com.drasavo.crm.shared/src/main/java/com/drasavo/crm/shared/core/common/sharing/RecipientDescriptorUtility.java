package com.drasavo.crm.shared.core.common.sharing;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import org.eclipse.scout.rt.shared.TEXTS;

/**
 * Helpers on sharing recipients.
 */
public final class RecipientDescriptorUtility {

  private RecipientDescriptorUtility() {
  }

  /**
   * @return the text of the kind of recipient (user, team or partition), null for null
   */
  public static String getRecipientTypeDisplayText(IDomainRootKey recipientKey) {
    if (recipientKey == null) {
      return null;
    }
    // Reuses the descriptor's classification so both always agree.
    RecipientDescriptor d = new RecipientDescriptor(recipientKey);
    if (d.isUser()) {
      return TEXTS.get("User");
    }
    if (d.isPartition()) {
      return TEXTS.get("Partition");
    }
    // Keys that are neither a user nor a Uid fall back to their descriptor's name.
    return d.isTeam() ? TEXTS.get("Team") : recipientKey.getDescriptor().getName();
  }
}
