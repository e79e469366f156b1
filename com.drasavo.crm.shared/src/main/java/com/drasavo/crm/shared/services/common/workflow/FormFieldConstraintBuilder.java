package com.drasavo.crm.shared.services.common.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects field constraints keyed by the field class's simple name. The map passed in is used
 * directly, not copied.
 */
public class FormFieldConstraintBuilder {

  private static final IScoutLogger logger = ScoutLogManager.getLogger(FormFieldConstraintBuilder.class);

  private Map<String, FormFieldConstraint> m_constraints;

  public FormFieldConstraintBuilder() {
    this(new HashMap<String, FormFieldConstraint>());
  }

  public FormFieldConstraintBuilder(Map<String, FormFieldConstraint> initialConstraints) {
    m_constraints = initialConstraints;
  }

  public Map<String, FormFieldConstraint> getConstraints() {
    return m_constraints;
  }

  public FormFieldConstraint getOrCreateConstraint(Class clazz) {
    return getOrCreateConstraint(clazz.getSimpleName());
  }

  public FormFieldConstraint getOrCreateConstraint(String name) {
    if (!m_constraints.containsKey(name)) {
      m_constraints.put(name, new FormFieldConstraint());
    }
    return m_constraints.get(name);
  }

  /**
   * Adjusts the form field constraint for the given value field: a mandatory constraint whose field has no valid value
   * is enabled and made visible, any other constraint is disabled.
   *
   * @throws ProcessingException
   */
  public void ensureValidConstraint(Class clazz, AbstractValueFieldData<?> valueField, Class<? extends ICodeType<?>> codeClazz) throws ProcessingException {
    // An unregistered class gives a null constraint and is silently skipped.
    ensureValidConstraint(m_constraints.get(clazz.getSimpleName()), valueField, codeClazz);
  }

  /**
   * Adjusts the form field constraint for the given value field: a mandatory constraint whose field has no valid value
   * is enabled and made visible, any other constraint is disabled.
   */
  public void ensureValidConstraint(String className, AbstractValueFieldData<?> valueField, Class<? extends ICodeType<?>> codeClazz) throws ProcessingException {
    ensureValidConstraint(m_constraints.get(className), valueField, codeClazz);
  }

  private void ensureValidConstraint(FormFieldConstraint constraint, AbstractValueFieldData<?> valueField, Class<? extends ICodeType<?>> codeClazz) throws ProcessingException {
    // if no constraint set, there is nothing to be checked
    if (constraint == null) {
      return;
    }

    // if a constraint is specified but no valueField, we have to stop it
    if (valueField == null) {
      // A constraint without a field to check is a caller error.
      throw new IllegalStateException();
    }

    // get value of valueField for checking below; a value without a matching code counts as empty
    Object value = valueField.getValue();
    // A value that does not resolve to a code of codeClazz counts as empty. If the code type
    // itself is not found, the value is kept.
    if (codeClazz != null && value != null) {
      ICodeType<?> ct = CODES.getCodeType(codeClazz);
      if (ct != null) {
        ICode code = ((ICodeType) ct).getCode(value);
        if (code == null) {
          value = null;
        }
      }
    }

    // force enabling mandatory fields without a value
    if (constraint.isMandatory() && value == null) {
      logger.warn("Constraint is disabled and mandatory but field is empty. Auto-enabling field with id: " + valueField.getFieldId());
      constraint.setEnabled(true);
      constraint.setVisible(true);
    }
    else {
      // Every constraint that is not mandatory-and-empty ends up disabled, including fields that
      // were enabled before.
      constraint.setEnabled(false);
    }
  }
}
