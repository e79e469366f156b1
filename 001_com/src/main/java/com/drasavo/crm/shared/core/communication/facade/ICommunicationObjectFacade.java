package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import java.util.Date;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemFacade;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemsFacade;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

public interface ICommunicationObjectFacade {
  Object getCaseFrameKey();

  Object getCaseStepKey();

  Object getChannelUid();

  CommunicationKey getCommunicationKey();

  Object getEmailMessageKey();

  Uid getEmotionUid();

  String getLocation();

  String getNotes();

  ICommunicationParticipantsObjectFacade getParticipants();

  Object getPersonKey();

  IReactionItemsFacade getReactionItems();

  UserKey getResponsibleUserKey();

  Object getStartDate();

  Object getStatusUid();

  String getSubject();

  Object isIncoming();

  void setCompanyKey(Object arg0);

  void setLocation(String arg0);

  void setPersonKey(PersonKey arg0);

  void setStatusUid(Uid arg0);

  void setSubject(String arg0);

  public static class IReactionItemsFacade {
  
  private IReactionItemFacade[] m_items;

  public IReactionItemFacade[] getItems() {
    return m_items;
  }

  public void setItems(IReactionItemFacade[] items) {
    m_items = items;
  }
}

  void setCaseKeys(CaseKey[] caseKeys);

  void setCaseStepKey(CaseStepKey caseStepKey);

  void setCaseFrameKey(CaseFrameKey caseFrameKey);

  void setChannelUid(Uid uid);

  void setEmotionUid(Uid uid);

  void setEndDate(Date date);

  void setNotes(String s);

  void addAttachment(String s, Uid uid, byte[] bytes);
}
