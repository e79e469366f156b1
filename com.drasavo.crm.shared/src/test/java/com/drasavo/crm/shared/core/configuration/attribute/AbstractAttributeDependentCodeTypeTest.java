package com.drasavo.crm.shared.core.configuration.attribute;

import static org.junit.Assert.assertSame;

import com.drasavo.crm.shared.TestServices;
import com.drasavo.crm.shared.core.business.BusinessAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;

import org.eclipse.scout.service.SERVICES;
import org.junit.Test;

public class AbstractAttributeDependentCodeTypeTest {

  /**
   * The attribute definitions of the loaded codes know their code type, as those of the other attribute code types do.
   */
  @Test
  public void linksTheLoadedDefinitionsToTheirCodeType() throws Exception {
    AttributeCodeRow row = new AttributeCodeRow();
    row.setKey(Uid.create(7001L, BusinessAttributeCodeType.class));
    row.setText("Contract number");
    row.setActive(true);
    row.setAttributeDefinition(new AttributeDefinition());
    // The registered service answers loadAttributeDependentCodeRows with the single row and every
    // other call with null.
    Object svc = TestServices.register(IAttributeDependentCodeProcessService.class, (proxy, method, args) -> method.getName().equals("loadAttributeDependentCodeRows")
        ? Collections.singletonList(row)
        : null);
    // The finally block unregisters the service even when the assertion fails, so later tests
    // never see it.
    try {
      BusinessAttributeCodeType type = new BusinessAttributeCodeType();
      // assertSame checks identity, so the definition has to point to this very instance.
      assertSame(type, type.getCode(row.getKey()).getAttributeDefinition().getCodeType());
    }
    finally {
      SERVICES.unregister(svc);
    }
  }
}
