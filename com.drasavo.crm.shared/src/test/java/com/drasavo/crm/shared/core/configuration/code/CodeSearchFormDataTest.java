package com.drasavo.crm.shared.core.configuration.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.junit.Test;

public class CodeSearchFormDataTest {

  /**
   * The code search facade's state (as the template list and the process export set it, the warehouse index list reads
   * it) is the form's state box; an unset state is no filter (null), not "inactive".
   */
  @Test
  public void testFacadeStateIsTheStateBox() {
    CodeSearchFormData formData = DomainRegistry.newFormData(CodeSearchFormData.class);
    ICodeSearchObjectFacade facade = DomainRegistry.newObjectFacade(ICodeSearchObjectFacade.class, formData);
    // A fresh form gives null here, meaning no state filter rather than inactive.
    assertNull(facade.getState());
    facade.setState(true);

    assertEquals(Boolean.TRUE, formData.getStateBox().getValue());
    // assertTrue unboxes the returned Boolean, so a null here would throw instead of failing the
    // assertion.
    assertTrue(facade.getState());
  }
}
