/*
 * Form data of one text substitution. The key is a plain property, while language, expression,
 * replacement, order and three boolean flags are value fields found by class through the base form
 * data.
 */
package com.drasavo.crm.shared.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Text substitution form data.
 */
public class TextSubstitutionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Expression getExpression() {
    return getFieldByClass(Expression.class);
  }

  public Replacement getReplacement() {
    return getFieldByClass(Replacement.class);
  }

  /**
   * Reads m_key, which is declared further down; Java allows a method to use a field declared
   * later in the class.
   */
  public GlobalTextSubstitutionKey getKey() {
    return m_key;
  }

  public PreserveCapitalization getPreserveCapitalization() {
    return getFieldByClass(PreserveCapitalization.class);
  }

  public Order getOrder() {
    return getFieldByClass(Order.class);
  }

  public StopRule getStopRule() {
    return getFieldByClass(StopRule.class);
  }

  public SubstituteWholeWord getSubstituteWholeWord() {
    return getFieldByClass(SubstituteWholeWord.class);
  }

  public class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class Expression extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Replacement extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Boolean, so the flag can be null here while SubstitutionRule and the table row use
   * primitive booleans; assigning a null Boolean to a boolean unboxes it and throws
   * NullPointerException.
   */
  public class PreserveCapitalization extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Order is a Long here and in the table row, while SubstitutionRule has no order field.
   */
  public class Order extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class StopRule extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class SubstituteWholeWord extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  private GlobalTextSubstitutionKey m_key;

  public void setKey(GlobalTextSubstitutionKey key) {
    m_key = key;
  }
}
