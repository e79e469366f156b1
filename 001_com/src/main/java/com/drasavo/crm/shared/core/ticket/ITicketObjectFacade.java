package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.math.BigDecimal;
public interface ITicketObjectFacade {
  PersonKey getReportedByPersonKey();

  void setEffortEstimation(BigDecimal bigDecimal);

  void setCostEstimation(BigDecimal bigDecimal);

  Uid getPhaseUid();

  Uid getClassificationUid();

  Uid getPriority();

  PersonKey getInChargeOfPersonKey();

  Object getSprint();

  Uid getStoryPointsUid();

  Long getTicketNo();

  BusinessKey getBusinessKey();

  Uid getPhaseSchemaUid();

  Uid getClassificationSchemaUid();

  Object getEffortEstimation();

  Object getCostEstimation();

  void setBusinessKey(Object arg);

  void setInChargeOfPersonKey(Object arg);

  void setPhaseUid(Object arg);

  void setComment(Object arg);

  void setChangeResourceActivity(Object arg);

  void setClassificationUid(Object arg);

  void setPriority(Object arg);
}
