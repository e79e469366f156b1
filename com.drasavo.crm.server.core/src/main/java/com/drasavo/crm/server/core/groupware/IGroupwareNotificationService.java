package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.service.IService;

/**
 * The groupware agent providing an update mechanism for UI
 *
 */
public interface IGroupwareNotificationService extends IService {

  /**
   * Notifies the UI for the given user that these items changed.
   */
  void notifyItemUpdated(UserKey userKey, GroupwareItemReference... itemRef);

}
