/*
 * Setters for one reaction item: its attribute bean, link type Uid, reaction flag, processing user
 * and registration date. markUnchanged and getAttributeBean are the only other members.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
public interface IReactionItemFacade {
  void setAttributeBean(AttributeBean attributeBean);

  void setLinkTypeUid(Uid uid);

  void markUnchanged();

  void setHasReaction(boolean arg);

  void setProcessedByUserKey(UserKey userKey);

  void setRegisteredOn(Date date);

  AttributeBean getAttributeBean();
}
