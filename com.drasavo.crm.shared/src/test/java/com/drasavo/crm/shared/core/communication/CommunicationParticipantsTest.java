/*
 * Tests of the participants facade of a communication, which DomainRegistry creates over a fresh
 * CommunicationFormData. They check that the facade's changes land in the form data: one test
 * replaces the contact person, and the other keeps the form's person and responsible fields in
 * step with the participants.
 */
package com.drasavo.crm.shared.core.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.junit.Test;

public class CommunicationParticipantsTest {

  @Test
  public void testContactPersonIsReplaced() {
    CommunicationFormData formData = new CommunicationFormData();
    ICommunicationParticipantsObjectFacade participants = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData).getParticipants();
    PersonKey first = PersonKey.create(1L);
    PersonKey second = PersonKey.create(2L);
    participants.setPerson(first);
    // This second call sets another contact person; the assertions below expect it to replace the
    // first one rather than add a second contact.
    participants.setPerson(second);
    // The replaced person is no longer found as a participant, while the contact person role now
    // resolves to the second person.
    assertNull(participants.getParticipantForPersonKey(first));
    assertEquals(second, ((CommunicationFormData.ParticipantTable.ParticipantTableRowData) participants.getParticipantForRoleUid(CommunicationRoleCodeType.ContactPersonCode.UID)).getPerson());
    assertEquals(2, formData.getParticipantTable().getRowCount());
  }

  /** The contact person and the responsible user given through the facade are also the form's person and responsible. */
  @Test
  public void testPersonAndResponsibleFollowTheParticipants() {
    CommunicationFormData formData = new CommunicationFormData();
    ICommunicationParticipantsObjectFacade participants = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData).getParticipants();
    PersonKey contact = PersonKey.create(1L);
    UserKey responsible = UserKey.create(2L);
    participants.addParticipant(contact, CommunicationRoleCodeType.ContactPersonCode.UID, false);
    participants.setResponsibleUser(responsible);
    assertEquals(contact, formData.getPerson().getValue());
    assertEquals(responsible, formData.getResponsible().getValue());
    // Removing the contact participant also clears the form's person, and setting a null
    // responsible user clears the responsible field.
    participants.removeParticipant(contact);
    assertNull(formData.getPerson().getValue());
    participants.setResponsibleUser(null);
    assertNull(formData.getResponsible().getValue());
  }
}
