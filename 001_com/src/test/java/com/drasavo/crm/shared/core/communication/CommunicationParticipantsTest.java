package com.drasavo.crm.shared.core.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.junit.Test;

public class CommunicationParticipantsTest {

  @Test
  public void testContactPersonIsReplaced() {
    CommunicationFormData formData = new CommunicationFormData();
    ICommunicationParticipantsObjectFacade participants = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData).getParticipants();
    PersonKey first = PersonKey.create(1L);
    PersonKey second = PersonKey.create(2L);
    participants.setPerson(first);
    participants.setPerson(second);
    assertNull(participants.getParticipantForPersonKey(first));
    assertEquals(second, ((CommunicationFormData.ParticipantTable.ParticipantTableRowData) participants.getParticipantForRoleUid(CommunicationRoleCodeType.ContactPersonCode.UID)).getPerson());
    assertEquals(2, formData.getParticipantTable().getRowCount());
  }
}
