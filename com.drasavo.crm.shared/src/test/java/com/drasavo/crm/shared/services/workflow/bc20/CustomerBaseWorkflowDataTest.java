/*
 * Checks how CustomerBaseWorkflowData derives the global limit and the business case from its step
 * data, the BUSSINESS_PRODUCT context property and the catalog service. The catalog proxy answers
 * true for a DEBIT superproduct and throws ProcessingException for anything else, so one assertion
 * covers the failure path falling back to 20. The assertions change the shared product and search
 * step as they go, so their order matters.
 */
package com.drasavo.crm.shared.services.workflow.bc20;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.TestServices;
import com.drasavo.crm.shared.services.workflow.stepData.commons.EditCustomerBaseStepData;
import com.drasavo.crm.shared.services.workflow.stepData.commons.EmissionPersonSearchAndCheckStepData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.EditCustomerBaseStepFormData;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;

import java.util.Arrays;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import org.junit.Test;

public class CustomerBaseWorkflowDataTest {

  /**
   * The global limit falls back to the issuer's; the business case is 33 for a debit combo product, 20 when
   * the catalog cannot tell, and an explicit business case wins.
   */
  @Test
  public void computesLimitAndBusinessCase() throws Exception {
    EditCustomerBaseStepFormData form = new EditCustomerBaseStepFormData();
    // Only the issuer limit is set; the global limit must come back as this 5000.
    form.getGlobalLimitIssuer().setValue(5000d);
    EditCustomerBaseStepData baseStep = new EditCustomerBaseStepData();
    baseStep.setFormData(form);
    EmissionPersonSearchAndCheckStepData searchStep = new EmissionPersonSearchAndCheckStepData();
    CustomerBaseWorkflowData data = new CustomerBaseWorkflowData();
    // Both step data objects are put in the list, search step first, for the workflow data to
    // find.
    data.setStepDataList(Arrays.<AbstractWorkflowStepData> asList(searchStep, baseStep));
    Businessproduct product = new Businessproduct();
    product.setSuperproductID("DEBIT");
    // The property key is spelled as given here; the workflow data reads the product under this
    // key.
    data.getWorkflowContext().setPropertyValue("BUSSINESS_PRODUCT", product);

    Object catalog = TestServices.register(ICatalog2Service.class, (proxy, method, args) -> {
      if ("DEBIT".equals(((Businessproduct) args[0]).getSuperproductID())) {
        return Boolean.TRUE;
      }
      // Any superproduct other than DEBIT makes the catalog call fail instead of returning false.
      throw new ProcessingException("catalog not reachable");
    });
    try {
      assertEquals(Double.valueOf(5000d), data.getGlobalLimit());
      assertEquals("33", data.getBusinessCase());
      // With OTHER the catalog throws, and the business case falls back to 20.
      product.setSuperproductID("OTHER");
      assertEquals("20", data.getBusinessCase());
      // A business case set on the search step wins over the computed one: 21.
      searchStep.setBusinessCase("21");
      assertEquals("21", data.getBusinessCase());
    }
    finally {
      // Unregistered in finally so the throwing catalog does not outlive the test.
      SERVICES.unregister(catalog);
    }
  }
}
