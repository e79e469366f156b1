/*
 * Builds a code type whose codes are read from the database at load time rather than declared as
 * inner classes. execLoadCodes groups ORS_EDIT_RULES by STRATEGY_ID and turns each distinct
 * strategy into one code row through the inherited createCodeRowArray.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class EditRulesStrategyCodeType extends AbstractCodeType<String> {
  private static final long serialVersionUID = 1L;

  public EditRulesStrategyCodeType() throws ProcessingException {
  }

  @Override
  public String getId() {
    // The identifier is the class's simple name, "EditRulesStrategyCodeType", so renaming the
    // class changes it.
    return EditRulesStrategyCodeType.class.getSimpleName();
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("EditRulesStrategy");
  }

  @Override
  @SuppressWarnings("serial")
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // GROUP BY collapses duplicate rules so each strategy yields one row; in CodeRow column order
    // the same STRATEGY_ID fills the key, text and external-key positions, and the literal 1 marks
    // the row active.
    String sql = "SELECT  " +
        "STRATEGY_ID, " +
        "        STRATEGY_ID, " +
        "        NULL, " +
        "        NULL, " +
        "        NULL, " +
        "        NULL, " +
        "        NULL, " +
        "        1, " +
        "        NULL, " +
        "        STRATEGY_ID, " +
        "        NULL " +
        "FROM    ORS_EDIT_RULES " +
        "GROUP BY STRATEGY_ID ";
    Object[][] data = SERVICES.getService(ISqlService.class).select(sql,
        new Object[]{
            new NVPair("codeTypeId", getId())
        });
    // 9 is passed as the highest column index to map into each CodeRow.
    return createCodeRowArray(data, 9);
  }

}
