/*
 * Typed read and write access to a ticket's fields: keys for reporter, person in charge and
 * business, phase and classification Uids with their schemas, sprint, priority, story points,
 * estimates, deliveries, dates, topic and comment.
 */
package com.drasavo.crm.shared.core.ticket;

import java.util.Date;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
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

  Long getPriority();

  PersonKey getInChargeOfPersonKey();

  Long getSprint();

  Uid getStoryPointsUid();

  /**
   * The ticket number can be read but not set through this interface.
   */
  Long getTicketNo();

  BusinessKey getBusinessKey();

  /**
   * Phase and classification schemas are read-only here; no setters for them are declared.
   */
  Uid getPhaseSchemaUid();

  Uid getClassificationSchemaUid();

  BigDecimal getEffortEstimation();

  BigDecimal getCostEstimation();

  void setBusinessKey(BusinessKey businessKey);

  void setInChargeOfPersonKey(PersonKey inChargeOfPersonKey);

  void setPhaseUid(Uid phaseUid);

  void setComment(String comment);

  void setChangeResourceActivity(Boolean changeResourceActivity);

  void setClassificationUid(Uid classificationUid);

  void setPriority(Long priority);

  void setProjectActivityKey(ProjectActivityKey projectActivityKey);

  void setSolvedInDeliveryKey(DeliveryKey deliveryKey);

  void setReportedInDeliveryKey(DeliveryKey deliveryKey);

  /**
   * Business priority is a free String, separate from the Long priority above.
   */
  void setBusinessPriority(String arg);

  void setClosedOn(Date date);

  void setDueDate(Date date);

  void setSprint(Long arg);

  void setTopic(String arg);
}
