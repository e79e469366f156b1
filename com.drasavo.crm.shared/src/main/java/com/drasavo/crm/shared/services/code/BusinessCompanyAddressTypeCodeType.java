/*
 * Declares a code type with id 740130 that lists nine address types as nested codes. Each code's
 * id is the type id plus its position, from 740131 to 740139. Each code's label comes from Texts,
 * and @Order values 10 to 90 fix the order. The static getAllCodesIds looks up the registered
 * instance of this type through CODES and collects the ids of whatever codes it returns.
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

public class BusinessCompanyAddressTypeCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BusinessCompanyAddressTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Public, so callers can name the type's id as a constant. getId boxes it to Long.
   */
  public static final long ID = 740130L;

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
   * Static, so it needs no instance. It works on the shared instance that CODES hands back for
   * this class, not on any particular object. The ids go through a HashSet, so duplicates collapse
   * and the array does not keep declaration order. If getCodes yields the nine codes declared
   * here, the result has length 9 and holds 740131 to 740139 in some order.
   */
  public static Long[] getAllCodesIds() {
    Set<Long> disabledAddressTypes = new HashSet<Long>();
    for (ICode<Long> code : CODES.getCodeType(BusinessCompanyAddressTypeCodeType.class).getCodes()) {
      disabledAddressTypes.add(code.getId());
    }
    // The array is sized to the set, so toArray fills and returns that same array. An empty set
    // gives an empty array.
    return disabledAddressTypes.toArray(new Long[disabledAddressTypes.size()]);
  }

  @Order(10.0)
  public class FirstResidenceAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * Because this is a primitive compile-time constant, the static field is legal in this
     * non-static nested class.
     */
    public static final long ID = 740131L;

    public String getConfiguredText() {
      return Texts.get("FirstResidenceAddress");
    }

  }

  @Order(20.0)
  public class SecondResidenceAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740132L;

    public String getConfiguredText() {
      return Texts.get("SecondResidenceAddress");
    }

  }

  @Order(30.0)
  public class BankAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740133L;

    public String getConfiguredText() {
      return Texts.get("BankAddress");
    }

  }

  @Order(40.0)
  public class MailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740134L;

    public String getConfiguredText() {
      return Texts.get("MailingAddress");
    }

  }

  @Order(50.0)
  public class CardMailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740135L;

    public String getConfiguredText() {
      return Texts.get("CardMailingAddr");
    }

  }

  @Order(60.0)
  public class PinMailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740136L;

    public String getConfiguredText() {
      return Texts.get("PinMailingAddr");
    }

  }

  @Order(70.0)
  public class StatementAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740137L;

    public String getConfiguredText() {
      return Texts.get("StatementAddr");
    }

  }

  @Order(80.0)
  public class StatementCopyAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740138L;

    public String getConfiguredText() {
      return Texts.get("StatementCopyAddr");
    }

  }

  @Order(90.0)
  public class FormerAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * 740139 is the last id in the run that starts at 740131, matching the highest order value,
     * 90.
     */
    public static final long ID = 740139L;

    public String getConfiguredText() {
      return Texts.get("FormerAddress");
    }

  }

}
