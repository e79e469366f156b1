/*
 * Shows a customer category code as its text by looking up the current line's value in the
 * customer category code type, with no lookup call and no other summary rows.
 */
package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.code.CustomerCategoryIssuingCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class CustomerCategoryStepFieldFormatter implements IStepFieldFormatter {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CustomerCategoryStepFieldFormatter.class);

  @Override
  public String formatLine(Object[][] summary, int currentLine) throws ProcessingException {
    String value = (String) summary[currentLine][IStepFieldFormatter.VALUE_STRING_INDEX];

    ICode code = CODES.getCodeType(CustomerCategoryIssuingCodeType.class).getCode(value);
    // A value with no matching code is logged and gives null, not an empty string, so callers must
    // handle a null text.
    if (code == null) {
      logger.warn("Failed to resolve customer category " + value);
      return null;
    }
    else {
      return code.getText();
    }
  }
}
