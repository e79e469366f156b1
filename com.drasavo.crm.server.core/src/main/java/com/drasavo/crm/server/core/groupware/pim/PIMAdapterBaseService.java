/*
 * Resolves a person key from an email address or a person name, and orders meeting participants by
 * role. findPersonKey first tries an exact email channel match and accepts it only for an
 * existing, active person. Otherwise it falls back to a token search on the name that is
 * restricted to active persons. getSortedRecipients splits participants into five role lists and
 * joins them in a fixed order.
 */
package com.drasavo.crm.server.core.groupware.pim;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.pim.AbstractPIMParticipant;
import com.drasavo.crm.shared.core.pim.PIMRecipient;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PIMAdapterBaseService extends AbstractService implements IPIMAdapterBaseService {

  @Override
  public PersonKey findPersonKey(String emailAddress, String personName) throws ProcessingException {
    // The first lookup matches the address against persons' email channel values. Its hit counts
    // only if the person row exists and is active. Otherwise control falls through to the name
    // search.
    PersonKey personKey = SERVICES.getService(IPersonProcessService.class).getPersonKeyByChannelValue(emailAddress, AddressChannelCodeType.EmailCode.UID);
    if (personKey != null) {
      BsiPerson person = JPA.get(BsiPerson.class, personKey);
      if (person != null && person.isActive()) {
        return personKey;
      }
    }
    // find by personName
    if (!StringUtility.hasText(personName)) {
      return null;
    }
    // The binds object is filled by the token search below and applied to the final query. It must
    // exist before createTokenSearchQueryForPerson and be reused for the outer query.
    CoreBinds binds = new CoreBinds();
    CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, personName, null);
    // A null sub-select means no token query could be built for this name, so no person is
    // returned.
    if (inSelect == null) {
      return null;
    }
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    // Keeps only keys from the token sub-select whose active column equals 1, and returns the
    // query's unique result.
    personKey = binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, QL.select(p.key).from(p.TABLE).where(QL.in(p.key, inSelect), QL.eq(p.active, 1L)))).uniqueResult();
    return personKey;
  }

  @Override
  public AbstractPIMParticipant[] getSortedRecipients(AbstractPIMParticipant[] input) {
    // Each role gets its own list, so participants keep their input order within a role.
    List<AbstractPIMParticipant> organizers = new ArrayList<AbstractPIMParticipant>();
    List<AbstractPIMParticipant> requireds = new ArrayList<AbstractPIMParticipant>();
    List<AbstractPIMParticipant> optionals = new ArrayList<AbstractPIMParticipant>();
    List<AbstractPIMParticipant> resources = new ArrayList<AbstractPIMParticipant>();
    List<AbstractPIMParticipant> undefineds = new ArrayList<AbstractPIMParticipant>();
    // The input array must not be null, or the loop throws NullPointerException.
    for (AbstractPIMParticipant participant : input) {
      // Non-recipients are treated as organizers. When isRecipient() is true, the participant must
      // be a PIMRecipient, or the cast throws ClassCastException.
      if (participant.isRecipient()) {
        PIMRecipient recipient = (PIMRecipient) participant;
        // recipient types: 1 required, 2 optional, 3 resource
        switch (recipient.getType()) {
          case 1:
            requireds.add(recipient);
            break;
          case 2:
            optionals.add(recipient);
            break;
          case 3:
            resources.add(recipient);
            break;
          // Any other type value, such as 0, is put after the resources.
          default:
            undefineds.add(recipient);
            break;
        }
      }
      else {
        organizers.add(participant);
      }
    }
    // The lists are concatenated in order: organizers, required, optional, resources, others. For
    // example, [required A, organizer O, optional B, required C] becomes [O, A, C, B].
    return CollectionUtility.toArray(
        ListUtility.combine(organizers,
            requireds,
            optionals,
            resources,
            undefineds),
        AbstractPIMParticipant.class);
  }

}
