/*
 * Declares a code type with id 757030 that holds three nested codes with ids 757031 to 757033.
 * They use the card mailing, PIN mailing and statement address labels, ordered 10 to 30.
 * getAllCodesIds gathers the ids of the codes that CODES returns for this class into an array.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

import java.util.HashSet;
import java.util.Set;

public class BusinessPersonAddressTypeCodeTypeForFKE extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BusinessPersonAddressTypeCodeTypeForFKE.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 757030L;

  @Override
  public Long getId() {
    return ID;

  }

  @Override
  public String getConfiguredText() {
    return Texts.get("AddressType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Same approach as the other address types: it looks up this class's instance through CODES and
   * passes the ids through a HashSet. If the three codes here are returned, the result has at most
   * three ids, in no guaranteed order.
   */
  public static Long[] getAllCodesIds() {
    Set<Long> disabledAddressTypes = new HashSet<Long>();
    for (ICode<Long> code : CODES.getCodeType(BusinessPersonAddressTypeCodeTypeForFKE.class).getCodes()) {
      disabledAddressTypes.add(code.getId());
    }
    // Sized to the set, so the given array is filled and returned, or is empty when no codes come
    // back.
    return disabledAddressTypes.toArray(new Long[disabledAddressTypes.size()]);
  }

  @Order(10.0)
  public class CardMailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 757031L;

    public String getConfiguredText() {
      return Texts.get("CardMailingAddr");
    }

  }

  @Order(20.0)
  public class PinMailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 757032L;

    public String getConfiguredText() {
      return Texts.get("PinMailingAddr");
    }

  }

  @Order(30.0)
  public class StatementAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 757033L;

    public String getConfiguredText() {
      return Texts.get("StatementAddr");
    }

  }

}
