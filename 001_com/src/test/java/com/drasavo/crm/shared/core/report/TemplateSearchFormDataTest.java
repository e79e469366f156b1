package com.drasavo.crm.shared.core.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.junit.Test;

public class TemplateSearchFormDataTest {

  /**
   * The contributed templates are filtered by the facade's type (the form's type field) and, as the template list,
   * not by an unset active state.
   */
  @Test
  public void testFacadeFiltersAreTheFormFields() {
    TemplateSearchFormData formData = DomainRegistry.newFormData(TemplateSearchFormData.class);
    ITemplateSearchObjectFacade facade = DomainRegistry.newObjectFacade(ITemplateSearchObjectFacade.class, formData);
    assertNull(facade.isActive());
    assertNull(facade.getKeyDescriptor());

    formData.getType().setValue(Uid.create(5L, null));
    assertEquals(Uid.create(5L, null), facade.getTemplateTypeUid());
  }
}
