/*
 * Accessor contract for a phase definition: a phase Uid, follow-up phase Uids, a definition text,
 * and assignable and responsible Uid arrays, each paired with its own BusinessPhaseGroupKey. The
 * phase Uid has only a setter here, while the other properties have getters and setters.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IPhaseDefinitionObjectFacade {
  void setPhaseUid(Uid uid);

  void setFollowupPhaseUids(Uid[] followupPhaseUids);

  BusinessPhaseGroupKey getAssignableBusinessPhaseGroupKey();

  BusinessPhaseGroupKey getResponsibleBusinessPhaseGroupKey();

  Uid[] getAssignableUids();

  Uid[] getResponsibleUids();

  Uid[] getFollowupPhaseUids();

  String getDefinitionText();

  void setAssignableBusinessPhaseGroupKey(BusinessPhaseGroupKey assignableBusinessPhaseGroupKey);

  void setResponsibleBusinessPhaseGroupKey(BusinessPhaseGroupKey responsibleBusinessPhaseGroupKey);

  void setAssignableUids(Uid[] assignableUids);

  void setResponsibleUids(Uid[] responsibleUids);

  void setDefinitionText(String arg);
}
