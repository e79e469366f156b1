package com.drasavo.crm.shared.core.ticket;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.configuration.code.Uid;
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

  /**
   * The phase list reads the phases of the ticket management form through nested facades: its phase items are the
   * rows of its phase table.
   */
  @Test
  public void testFacadePhaseItemsAreThePhaseTableRows() {
    TicketManagementFormData formData = DomainRegistry.newFormData(TicketManagementFormData.class);
    formData.getTicketPhaseTable().addRow().setPhase(Uid.create(3L, null));
    ITicketManagementTicketPhaseItemFacade[] items = DomainRegistry.newObjectFacade(ITicketManagementObjectFacade.class, formData).getTicketPhaseItems().getItems();

    assertEquals(1, items.length);
    assertEquals(Uid.create(3L, null), items[0].getPhaseUid());
  }
}
