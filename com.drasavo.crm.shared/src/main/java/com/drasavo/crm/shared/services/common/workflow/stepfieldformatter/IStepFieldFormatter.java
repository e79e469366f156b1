package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Formats one cell of the workflow overview summary. Each summary row is an Object array indexed
 * by the constants below.
 */
public interface IStepFieldFormatter<T> {

  /*
   * Array index for the information shown in the Overview Table
   */
  static final int STEP_TITLE_INDEX = 0;
  static final int FIELD_NAME_INDEX = 1;
  /**
   * Holds the raw String value that formatters translate. Formatters cast it directly to String.
   */
  static final int VALUE_STRING_INDEX = 2;
  static final int STATUS_INDEX = 3;
  static final int VALUE_NUMBER_INDEX = 4;
  static final int VALUE_DATE_INDEX = 5;
  static final int VALUE_TYPE_INDEX = 6;
  /**
   * Holds the field's simple class name, which formatters use to find related values in other
   * rows.
   */
  static final int FIELD_ID_INDEX = 7;
  static final int FIELD_ORDER_INDEX = 8;
  static final int ITEM_INDEX_INDEX = 9;
  static final int FORMATTER_TYPE_INDEX = 10;
  static final int FORMATTER_CLASSNAME_INDEX = 11;

  /*
   * Types of possible formatters for a step field
   */
  static final long STANDARD_TYPE = 0;
  static final long CODE_TYPE = 1;
  static final long LOOKUP_CALL_TYPE = 2;
  static final long FIELD_FORMATTER_TYPE = 3;

  /**
   * Formats the String value of a steps field. This is used to display a text for cryptic codes or lookup keys.
   *
   * @param summary
   *          The array of information gathered for the workflow. For details about the indices, see {@link IStepFieldFormatter}
   * @param currentLine
   *          The current line of the overview table whose entry should be formatted
   * @return
   *         The formatted String
   * @throws ProcessingException
   */
  public abstract String formatLine(Object[][] summary, int currentLine) throws ProcessingException;
}
