/*
 * Form data for target plan code settings. It has four Integer frequency fields, one each for
 * star, cash cow, question mark and poor dog, and three fields that each hold a whole array of
 * uids for missing analyses, attributes and roles.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TargetPlanCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Integer value, so it can be null when nothing is set; code that unboxes it to int must handle
   * that case.
   */
  public CashCowFrequency getCashCowFrequency() {
    return getFieldByClass(CashCowFrequency.class);
  }

  public class CashCowFrequency extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public MissingAnalysis getMissingAnalysis() {
    return getFieldByClass(MissingAnalysis.class);
  }

  /**
   * Holds a whole uid array as one value. Changing entries means setting a new array, and a null
   * array and an empty array are distinct values.
   */
  public class MissingAnalysis extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public MissingAttribute getMissingAttribute() {
    return getFieldByClass(MissingAttribute.class);
  }

  public class MissingAttribute extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public MissingRole getMissingRole() {
    return getFieldByClass(MissingRole.class);
  }

  public class MissingRole extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public PoorDogFrequency getPoorDogFrequency() {
    return getFieldByClass(PoorDogFrequency.class);
  }

  public class PoorDogFrequency extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public QuestionMarkFrequency getQuestionMarkFrequency() {
    return getFieldByClass(QuestionMarkFrequency.class);
  }

  public class QuestionMarkFrequency extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public StarFrequency getStarFrequency() {
    return getFieldByClass(StarFrequency.class);
  }

  public class StarFrequency extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }
}
