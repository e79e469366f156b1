/*
 * Code type of payment terms, labelled "Payment Term" by getConfiguredText, whose three dunning
 * codes are exposed as constant holders. Each holder pairs a fixed ID with a UID built from that
 * ID and this class, and its private constructor keeps it from being instantiated.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Payment Term codes (maintained in the code table).
 */
public class PaymentTermCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 84019L;

  @Override
  public String getConfiguredText() {
    return "Payment Term";
  }

  /**
   * Dunning1.
   */
  public static final class Dunning1Code {
    public static final long ID = 84032L;
    /**
     * Built from both ID and PaymentTermCodeType.class, so the UID carries its code type along
     * with the number.
     */
    public static final Uid UID = Uid.create(ID, PaymentTermCodeType.class);

    private Dunning1Code() {
    }
  }

  /**
   * Dunning2.
   */
  public static final class Dunning2Code {
    public static final long ID = 84033L;
    public static final Uid UID = Uid.create(ID, PaymentTermCodeType.class);

    private Dunning2Code() {
    }
  }

  /**
   * Dunning3.
   */
  public static final class Dunning3Code {
    public static final long ID = 84034L;
    public static final Uid UID = Uid.create(ID, PaymentTermCodeType.class);

    private Dunning3Code() {
    }
  }
}
