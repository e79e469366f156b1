package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.services.code.CustomerCategoryIssuingCodeType;
import com.drasavo.scout.shared.services.common.code.CODES;
import com.drasavo.scout.shared.services.common.code.ICode;

/**
 * Resolves customer category codes through the code type instead of a lookup call, so it needs no
 * other summary rows.
 */
public class CustomerCategoryStepFieldFormatter implements IStepFieldFormatter {
  private static IBsiLogger logger = BsiLogManager.getLogger(CustomerCategoryStepFieldFormatter.class);

  @Override
  public String formatLine(Object[][] summary, int currentLine) throws ProcessingException {
    String value = (String) summary[currentLine][IStepFieldFormatter.VALUE_STRING_INDEX];

    ICode code = CODES.getCodeType(CustomerCategoryIssuingCodeType.class).getCode(value);
    // Unlike the lookup based formatters, an unknown code yields null instead of an empty string.
    if (code == null) {
      logger.warn("Failed to resolve customer category " + value);
      return null;
    }
    else {
      return code.getText();
    }
  }
}
