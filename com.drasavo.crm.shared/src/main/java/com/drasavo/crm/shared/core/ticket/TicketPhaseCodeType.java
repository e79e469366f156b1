/*
 * Code type based on AbstractSqlCodeType for ticket phases. It declares two codes in code, each
 * returning as its id a Uid built from its own ID and this code type class.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class TicketPhaseCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 71088L;

  @Order(10)
  public static class ScrumPhaseSchemaCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 101247L;
    public static final Uid UID = Uid.create(ID, TicketPhaseCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }

  public static class DBMOSPhasenCode extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 204864499L;
    public static final Uid UID = Uid.create(ID, TicketPhaseCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
