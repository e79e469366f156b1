package com.drasavo.crm.shared.core.marketing.action;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.AbstractReviewStatusTablePageData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.CurrentReviewStatusTablePageData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusTablePageData;

import org.junit.Test;

public class ActionTablePageDataTest {

  /**
   * The action lists and the recipient lists are read back through their shared base pages, which
   * give each row its output type and format the recipient's address; the review status lists
   * likewise, whose rows carry the address key the address usages are joined on.
   */
  @Test
  public void testActionAndRecipientListsAreReadThroughTheirBase() {
    for (Class<?> c : new Class<?>[]{CampaignActionTablePageData.class, ActionChooseTablePageData.class, CommercialActionTablePageData.class}) {
      // The cast fails for any listed page data that does not extend the shared action base.
      AbstractActionTablePageData pageData = (AbstractActionTablePageData) DomainRegistry.newPageData(c);
      pageData.addRow();
      // A fresh page data holds no rows, so one addRow gives exactly one.
      assertEquals(c.getSimpleName(), 1, pageData.getRows().length);
    }
    for (Class<?> c : new Class<?>[]{CompanyActionRecipientTablePageData.class, PersonActionRecipientTablePageData.class, PersonRelationActionRecipientTablePageData.class}) {
      AbstractActionRecipientTablePageData pageData = (AbstractActionRecipientTablePageData) DomainRegistry.newPageData(c);
      // The address is set and read through the base row type, so every subclass's rows must be
      // base rows.
      pageData.addRow().setAddress("Main Street 1");
      assertEquals(c.getSimpleName(), "Main Street 1", pageData.getRows()[0].getAddress());
    }
    for (Class<?> c : new Class<?>[]{ReviewStatusTablePageData.class, CurrentReviewStatusTablePageData.class}) {
      AbstractReviewStatusTablePageData pageData = (AbstractReviewStatusTablePageData) DomainRegistry.newPageData(c);
      pageData.addRow().setAddressKey(AddressKey.create(7L));
      // A fresh key is created for the check, so AddressKey must compare by value.
      assertEquals(c.getSimpleName(), AddressKey.create(7L), pageData.getRows()[0].getAddressKey());
    }
  }
}
