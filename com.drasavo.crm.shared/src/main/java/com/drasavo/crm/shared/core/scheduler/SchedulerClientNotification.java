/*
 * Client notification carrying a translatable message and the key of the user it addresses; both
 * are set once in the constructor and cannot change.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.common.text.TranslatableText;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Message of the scheduler to a user (e.g. a job finished).
 */
public class SchedulerClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  private final TranslatableText m_message;
  private final UserKey m_userKey;

  /**
   * Neither argument is checked, so null values are stored as given.
   */
  public SchedulerClientNotification(TranslatableText message, UserKey userKey) {
    m_message = message;
    m_userKey = userKey;
  }

  public TranslatableText getMessage() {
    return m_message;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
