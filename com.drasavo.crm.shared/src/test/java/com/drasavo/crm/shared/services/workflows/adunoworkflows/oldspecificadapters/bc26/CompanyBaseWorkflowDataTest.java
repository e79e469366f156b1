/*
 * Checks CompanyBaseWorkflowData for the company card application. The global limit is the smaller
 * of the issuer and customer limits. The delegation agreement comes from the distribution partner
 * when a DIP is chosen and from the client otherwise. The risk flag is read from the catalog
 * client. The catalog proxy answers only getPartner for 77 and getClient for 12, so the IDs in the
 * client form decide which object the data sees.
 */
package com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.bc26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.TestServices;
import com.drasavo.crm.shared.services.workflow.stepData.commons.specifics.ChooseClientStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.specifics.EditCompanyBaseStepData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChooseClientProductStepFormData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics.EditCompanyBaseWizardFormData;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;

import java.util.Arrays;

import org.eclipse.scout.service.SERVICES;
import org.junit.Test;

public class CompanyBaseWorkflowDataTest {

  /**
   * The company card application takes the smaller of issuer and customer limit; the distribution partner of
   * the chosen client decides on the delegation agreement, the client on the risk.
   */
  @Test
  public void computesLimitDelegationAndRisk() throws Exception {
    ChooseClientProductStepFormData clientForm = new ChooseClientProductStepFormData();
    // The client and DIP IDs match the ones the catalog proxy answers for.
    clientForm.getClientID().setValue("12");
    clientForm.getDIP().setValue("77");
    ChooseClientStepData clientStep = new ChooseClientStepData();
    clientStep.setFormData(clientForm);
    EditCompanyBaseWizardFormData baseForm = new EditCompanyBaseWizardFormData();
    baseForm.getGlobalLimitIssuer().setValue(30000d);
    // Issuer 30000 and customer 20000 give a global limit of 20000, the smaller one.
    baseForm.getGlobalLimitCustomer().setValue(20000d);
    EditCompanyBaseStepData baseStep = new EditCompanyBaseStepData();
    baseStep.setFormData(baseForm);
    CompanyBaseWorkflowData data = new CompanyBaseWorkflowData();
    data.setStepDataList(Arrays.<AbstractWorkflowStepData> asList(clientStep, baseStep));

    VisecaPartner partner = new VisecaPartner();
    // The partner and the client hold opposite delegation flags, so the assertions show which one
    // is used.
    partner.setDelegationAgr(false);
    VisecaClient client = new VisecaClient();
    client.setDelegationAgr(true);
    // The client's delcredere flag is true, yet isRiskZalvovio is expected false below.
    client.setDelcredere(true);
    // Any other method or ID gets null from the proxy.
    Object catalog = TestServices.register(ICatalog2Service.class, (proxy, method, args) -> method.getName().equals("getPartner") && "77".equals(args[0]) ? partner
        : method.getName().equals("getClient") && "12".equals(args[0]) ? client : null);
    try {
      assertEquals(Double.valueOf(20000d), data.getGlobalLimit());
      // With DIP 77 set, the partner's false decides.
      assertFalse(data.hasDelegationAgreement());
      assertFalse(data.isRiskZalvovio());
      clientForm.getDIP().setValue(null);
      // With no DIP, the client's true decides.
      assertTrue(data.hasDelegationAgreement());
    }
    finally {
      SERVICES.unregister(catalog);
    }
  }
}
