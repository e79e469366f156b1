package com.drasavo.crm.server.core.groupware.pim;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.pim.AbstractPIMParticipant;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Server helpers that map PIM participants and addresses onto CRM persons.
 */
public interface IPIMAdapterBaseService extends IServerService {

  /**
   * Sorts the participants: organizers first, then required, optional,
   * resource and all other recipients.
   *
   * @param recipients
   *          all recipients
   */
  AbstractPIMParticipant[] getSortedRecipients(AbstractPIMParticipant[] recipients);

  /**
   * @param emailAddress
   * @param personName
   * @return null if not found
   * @throws ProcessingException
   */
  PersonKey findPersonKey(String emailAddress, String personName) throws ProcessingException;

}
