/*
 * Presents one communication record as getters and setters, so callers need not depend on a form
 * data class; participants and reaction items come back as their own facades. Reads and writes are
 * not symmetric: some values can only be read and others only written through this interface.
 */
package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import java.util.Date;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemsFacade;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

public interface ICommunicationObjectFacade {
  CaseFrameKey getCaseFrameKey();

  CaseStepKey getCaseStepKey();

  Uid getChannelUid();

  CommunicationKey getCommunicationKey();

  EmailMessageKey getEmailMessageKey();

  Uid getEmotionUid();

  String getLocation();

  String getNotes();

  ICommunicationParticipantsObjectFacade getParticipants();

  PersonKey getPersonKey();

  IReactionItemsFacade getReactionItems();

  UserKey getResponsibleUserKey();

  Date getStartDate();

  Uid getStatusUid();

  String getSubject();

  boolean isIncoming();

  /**
   * Write-only here; no getter for the company key is declared.
   */
  void setCompanyKey(CompanyKey companyKey);

  void setLocation(String location);

  void setPersonKey(PersonKey personKey);

  void setStatusUid(Uid statusUid);

  void setSubject(String subject);

  /**
   * Takes an array of case keys, while no case getter is declared and the step and frame keys are
   * single values.
   */
  void setCaseKeys(CaseKey[] caseKeys);

  void setCaseStepKey(CaseStepKey caseStepKey);

  void setCaseFrameKey(CaseFrameKey caseFrameKey);

  void setChannelUid(Uid channelUid);

  void setEmotionUid(Uid emotionUid);

  void setEndDate(Date endDate);

  void setNotes(String notes);

  /**
   * The parameters carry only their types: a String, a Uid and the raw bytes.
   */
  void addAttachment(String s, Uid uid, byte[] bytes);
}
