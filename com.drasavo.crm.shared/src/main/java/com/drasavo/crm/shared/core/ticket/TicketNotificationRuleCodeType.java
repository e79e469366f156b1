/*
 * Code type with a single ordered code, DisableNotificationCode, whose getId returns a Uid built
 * from its own ID and this code type class.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class TicketNotificationRuleCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 69000L;

  @Order(10)
  public static class DisableNotificationCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 699001L;
    /**
     * Built when the class loads and then shared, so getId gives the same Uid instance on every
     * call.
     */
    public static final Uid UID = Uid.create(ID, TicketNotificationRuleCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
