/*
 * Supplies type id 603060 and six two-letter category keys as String constants for callers to
 * compare against; it declares no inner code classes.
 */
package com.drasavo.crm.shared.services.code;

public class CardCategoryCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final long ID = 603060L;

  public static final String DOUBLE_CARD = "DC";
  public static final String PARTNER_ZUSATZKARTE = "PZ";
  public static final String MAIN_CARD = "HK";
  public static final String ECR = "ER";
  public static final String FAMILIENZUSATZKARTE = "FZ";
  public static final String ZUSATZKARTE = "ZK";

  @Override
  public Long getId() {
    return ID;
  }

}
