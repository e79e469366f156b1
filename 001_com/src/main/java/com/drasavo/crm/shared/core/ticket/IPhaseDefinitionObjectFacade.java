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

  void setAssignableBusinessPhaseGroupKey(Object arg);

  void setResponsibleBusinessPhaseGroupKey(Object arg);

  void setAssignableUids(Object arg);

  void setResponsibleUids(Object arg);

  Object setDefinitionText(String arg);
}
