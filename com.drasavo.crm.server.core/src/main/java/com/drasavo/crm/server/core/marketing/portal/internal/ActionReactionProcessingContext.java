package com.drasavo.crm.server.core.marketing.portal.internal;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;

/**
 * The {@link ActionReactionProcessingContext} holds the processing information of an action reaction
 */

public class ActionReactionProcessingContext {

  /**
   * This is a plain mutable holder. All three fields start as null and nothing checks them, so
   * callers must set every value they later read.
   */
  private CommunicationKey m_communicationKey;
  private Uid m_reactionUid;
  /**
   * The preview data travels with the communication key, just as the utility service methods take
   * both.
   */
  private MailMergePreviewData m_mailMergePreviewData;

  /**
   * @return the communicationKey
   */
  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  /**
   * @param communicationKey
   *          the communicationKey to set
   */
  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  /**
   * @return the reactionUid
   */
  public Uid getReactionUid() {
    return m_reactionUid;
  }

  /**
   * @param reactionUid
   *          the reactionUid to set
   */
  public void setReactionUid(Uid reactionUid) {
    m_reactionUid = reactionUid;
  }

  /**
   * @return the mailMergePreviewData
   */
  public MailMergePreviewData getMailMergePreviewData() {
    return m_mailMergePreviewData;
  }

  /**
   * @param mailMergePreviewData
   *          the mailMergePreviewData to set
   */
  public void setMailMergePreviewData(MailMergePreviewData mailMergePreviewData) {
    this.m_mailMergePreviewData = mailMergePreviewData;
  }
}
