/*
 * Fixed code type with two codes, each returning as its id a Uid built once from its own numeric
 * ID and this code type class.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class TicketMainPhasesCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 159282681L;

  /**
   * Order 10 places this code before OpenAtCustomerTestCode at 20 when the type's codes are
   * sorted.
   */
  @Order(10)
  public static class DoneCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 104053L;
    /**
     * Built once when the class loads and returned unchanged by getId, so every call for this code
     * yields the same Uid instance.
     */
    public static final Uid UID = Uid.create(ID, TicketMainPhasesCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  @Order(20)
  public static class OpenAtCustomerTestCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 104052L;
    public static final Uid UID = Uid.create(ID, TicketMainPhasesCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
