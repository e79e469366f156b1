package com.drasavo.crm.shared.core.marketing.action;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.junit.Test;

public class ActionTablePageDataTest {

  /**
   * The action lists and the recipient lists are read back through their shared base pages, which
   * give each row its output type and format the recipient's address.
   */
  @Test
  public void testActionAndRecipientListsAreReadThroughTheirBase() {
    for (Class<?> c : new Class<?>[]{CampaignActionTablePageData.class, ActionChooseTablePageData.class, CommercialActionTablePageData.class}) {
      AbstractActionTablePageData pageData = (AbstractActionTablePageData) DomainRegistry.newPageData(c);
      pageData.addRow();
      assertEquals(c.getSimpleName(), 1, pageData.getRows().length);
    }
    for (Class<?> c : new Class<?>[]{CompanyActionRecipientTablePageData.class, PersonActionRecipientTablePageData.class, PersonRelationActionRecipientTablePageData.class}) {
      AbstractActionRecipientTablePageData pageData = (AbstractActionRecipientTablePageData) DomainRegistry.newPageData(c);
      pageData.addRow().setAddress("Main Street 1");
      assertEquals(c.getSimpleName(), "Main Street 1", pageData.getRows()[0].getAddress());
    }
  }
}
