package com.drasavo.crm.shared.core.ticket;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.junit.Test;

public class TicketSearchFormDataTest {

  /**
   * The search person that the own (business) ticket lists set through the facade is the one the "my role" search
   * reads.
   */
  @Test
  public void testFacadeSearchPersonIsTheSearchUserKeyProperty() {
    TicketSearchFormData formData = DomainRegistry.newFormData(TicketSearchFormData.class);
    DomainRegistry.newObjectFacade(ITicketSearchObjectFacade.class, formData).setSearchPersonKey(PersonKey.create(7L));

    assertEquals(PersonKey.create(7L), formData.getSearchUserKeyProperty().getValue());
  }
}
