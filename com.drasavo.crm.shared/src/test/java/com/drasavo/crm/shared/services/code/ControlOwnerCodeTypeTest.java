package com.drasavo.crm.shared.services.code;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.TestServices;

import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;
import org.eclipse.scout.service.SERVICES;
import org.junit.Test;

public class ControlOwnerCodeTypeTest {

  /**
   * The codes of a user code type come from the user code table: the row's text and external key stand for
   * the built-in code of the same id.
   */
  @Test
  public void loadsCodesFromUserCodeTable() throws Exception {
    // uid, text, 5 unused columns, active, parent, ext key, value, sort code
    Object sql = TestServices.register(ISqlService.class, (proxy, method, args) -> method.getName().equals("select")
        ? new Object[][]{
            {ControlOwnerCodeType.Authority.ID, "Authority", null, null, null, null, null, 1L, null, "AUTH", null, 2L},
            {ControlOwnerCodeType.ListedCompany.ID, "Listed company", null, null, null, null, null, 1L, null, "LISTED", null, 1L}}
        : null);
    try {
      // The codes are loaded from the fake select, so the type is only made after that service is
      // registered.
      ControlOwnerCodeType type = new ControlOwnerCodeType();
      // The text comes from the table row, not from the built-in code with the same id.
      assertEquals("Listed company", type.getCode(ControlOwnerCodeType.ListedCompany.ID).getText());
      // The ext key column ("AUTH") finds the code, and its id is the built-in one.
      assertEquals(Long.valueOf(ControlOwnerCodeType.Authority.ID), type.getCodeByExtKey("AUTH").getId());
    }
    finally {
      // Unregistered in finally so that the fake SQL service never outlives the test, even when an
      // assertion fails.
      SERVICES.unregister(sql);
    }
  }
}
