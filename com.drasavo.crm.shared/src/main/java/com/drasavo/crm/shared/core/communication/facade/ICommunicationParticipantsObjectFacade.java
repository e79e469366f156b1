package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The participants of a communication.
 */
public interface ICommunicationParticipantsObjectFacade {

  /**
   * Takes any IConvertibleToPersonKey, so callers need not convert to a PersonKey first.
   */
  void addParticipant(IConvertibleToPersonKey personKey, Uid roleUid, boolean toBeInformed);

  /**
   * @return the first participant in this role, null if none
   */
  ICommunicationParticipantItemFacade getParticipantForRoleUid(Uid roleUid);

  /**
   * Takes a UserKey, while getResponsibleUser returns a PersonKey, so a value set here does not
   * read back as the same type.
   */
  void setResponsibleUser(UserKey responsibleUser);

  /**
   * @return the participant of this person, null if none
   */
  ICommunicationParticipantItemFacade getParticipantForPersonKey(PersonKey personKey);

  void removeParticipant(IConvertibleToPersonKey personKey);

  /**
   * @return the contact person, null if none
   */
  PersonKey getPerson();

  /**
   * sets the contact person
   */
  void setPerson(PersonKey personKey);

  /**
   * @return the person of the responsible participant, null if none
   */
  PersonKey getResponsibleUser();
}
