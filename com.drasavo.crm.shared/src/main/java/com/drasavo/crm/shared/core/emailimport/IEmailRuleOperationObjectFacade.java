package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.report.ITemplateSharingTemplateItemsFacade;

/**
 * Facade over the data of an email rule operation: its form data or a row of the operation table of
 * the rule (see DomainRegistry.newObjectFacade).
 */
public interface IEmailRuleOperationObjectFacade {

  /**
   * Setters write back into the form data or table row behind this facade.
   */
  Uid getChoosePersonUid();

  void setChoosePersonUid(Uid choosePersonUid);

  String getEmailAddress();

  void setEmailAddress(String emailAddress);

  Uid getEmailRuleUid();

  void setEmailRuleUid(Uid emailRuleUid);

  Uid getOperationUid();

  void setOperationUid(Uid operationUid);

  /**
   * An array, so one operation can refer to several processes.
   */
  Uid[] getProcessUids();

  void setProcessUids(Uid[] processUids);

  ServiceLineKey getServiceLineKey();

  void setServiceLineKey(ServiceLineKey serviceLineKey);

  String getSubject();

  void setSubject(String subject);

  Uid getTeamRoleUid();

  void setTeamRoleUid(Uid teamRoleUid);

  Uid getTeamUid();

  void setTeamUid(Uid teamUid);

  Uid getTemplateUid();

  void setTemplateUid(Uid templateUid);

  Uid getTypeUid();

  void setTypeUid(Uid typeUid);

  /**
   * Read only; the template items are changed through the returned facade.
   */
  ITemplateSharingTemplateItemsFacade getTemplateSharingTemplateItems();
}
