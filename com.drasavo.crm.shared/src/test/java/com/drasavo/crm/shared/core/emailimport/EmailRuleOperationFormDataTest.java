package com.drasavo.crm.shared.core.emailimport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.junit.Test;

public class EmailRuleOperationFormDataTest {

  /**
   * The rule operation facade (as the rule code service stores and loads operations) and the form fields (as a single
   * operation is run) reach the same values.
   */
  @Test
  public void testFacadeAndFormFieldsShareValues() {
    EmailRuleOperationFormData formData = DomainRegistry.newFormData(EmailRuleOperationFormData.class);
    IEmailRuleOperationObjectFacade facade = DomainRegistry.newObjectFacade(IEmailRuleOperationObjectFacade.class, formData);
    Uid operationUid = Uid.create(11L, null);
    Uid[] processUids = new Uid[]{Uid.create(12L, null)};
    // Uid and process uids go in through the facade and are read from the fields; the team goes
    // the other way.
    facade.setOperationUid(operationUid);
    facade.setProcessUids(processUids);
    formData.getTeam().setValue(Uid.create(13L, null));

    assertEquals(operationUid, formData.getOperation().getValue());
    // The process uids sit in the process field nested inside the process box.
    assertArrayEquals(processUids, formData.getProcessBox().getProcess().getValue());
    // A fresh Uid is created for the check, so Uid must compare by value.
    assertEquals(Uid.create(13L, null), facade.getTeamUid());
  }
}
