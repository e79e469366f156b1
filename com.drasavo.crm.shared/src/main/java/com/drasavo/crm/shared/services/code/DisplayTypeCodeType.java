/*
 * SQL-backed code type with ID 740170 and caption key "Display0", declaring two display codes,
 * individual and collective, ordered by @Order.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class DisplayTypeCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(DisplayTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 740170;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Display0");
  }

  @Order(10)
  public class IndividualDisplayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * 740001 + 170 = 740171. The collective code adds 1 to this, giving 740172, so changing this
     * sum moves both IDs.
     */
    public static final long ID = 740001 + 170;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class CollectivDisplayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Chained to IndividualDisplayCode.ID: 740171 + 1 = 740172.
     */
    public static final long ID = IndividualDisplayCode.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
