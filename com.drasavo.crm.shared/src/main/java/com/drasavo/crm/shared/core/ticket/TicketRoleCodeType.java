/*
 * Code type with two ordered role codes, InChargeOfCode then ReportedByCode. Each returns as its
 * id a Uid built once from its own ID and this code type class.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class TicketRoleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 201109430L;

  /**
   * Order 10 sorts this code before ReportedByCode at 20; a new code needs its own order value to
   * take a set place among them.
   */
  @Order(10)
  public static class InChargeOfCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 3574015L;
    public static final Uid UID = Uid.create(ID, TicketRoleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class ReportedByCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 17210767L;
    public static final Uid UID = Uid.create(ID, TicketRoleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
