/*
 * Stand-in for the framework's input validator of service arguments, written from the project's callers: every
 * argument is visited with its annotations (e.g. @LookupValue), then its contents (array / collection / map elements,
 * form data fields and properties, field values, table rows); the default checks apply to every visited value and a
 * "subtree" check to everything below the annotated value. Nothing is checked under IValidationStrategy.NO_CHECK.
 * The field data here carry no validation rules, so addCheckFromValidationRule is a hook for subclasses only.
 */
package org.eclipse.scout.rt.shared.validate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.validate.annotations.LookupValue;
import org.eclipse.scout.rt.shared.validate.checks.CodeValueCheck;
import org.eclipse.scout.rt.shared.validate.checks.LookupValueCheck;

public class DefaultValidator {

  /**
   * Where a validation rule of a form field was found: the form data, the field, the rule and its value.
   */
  public static class FormDataCheckContext {
    public AbstractFormData formData;
    public String fieldName;
    public String ruleName;
    public Object ruleValue;
  }

  private final IValidationStrategy m_validationStrategy;
  private final ValidateCheckSet m_defaultChecks = new ValidateCheckSet();
  private final Deque<ValidateCheckSet> m_subtreeChecks = new ArrayDeque<ValidateCheckSet>();
  private final Map<Object, Boolean> m_visited = new IdentityHashMap<Object, Boolean>();

  public DefaultValidator(IValidationStrategy validationStrategy) {
    m_validationStrategy = validationStrategy;
    initDefaultChecks(m_defaultChecks);
  }

  /**
   * Adds the checks that apply to every visited value; none by default.
   */
  protected void initDefaultChecks(ValidateCheckSet checkSet) {
  }

  public void validateMethodCall(Method op, Object[] args) throws Exception {
    if (args == null || m_validationStrategy == null || m_validationStrategy instanceof IValidationStrategy.NO_CHECK) {
      return;
    }
    Annotation[][] paramAnnotations = op.getParameterAnnotations();
    for (int i = 0; i < args.length; i++) {
      List<Annotation> list = i < paramAnnotations.length ? Arrays.asList(paramAnnotations[i]) : Collections.<Annotation> emptyList();
      visitObject(args[i], list);
    }
  }

  /**
   * Validates one value and its contents as if it were a service argument with the given annotations (null for
   * none).
   */
  public void validateParameter(Object parameter, Collection<Annotation> annotationList) throws Exception {
    if (m_validationStrategy == null || m_validationStrategy instanceof IValidationStrategy.NO_CHECK) {
      return;
    }
    visitObject(parameter, annotationList != null ? annotationList : Collections.<Annotation> emptyList());
  }

  protected void addCheckFromAnnotation(ValidateCheckSet localSet, ValidateCheckSet subtreeSet, Annotation annotation, Object value) throws Exception {
    if (annotation.annotationType() == LookupValue.class) {
      LookupValue lookupValue = (LookupValue) annotation;
      (lookupValue.subtree() ? subtreeSet : localSet).addCheck(new LookupValueCheck(lookupValue.value().newInstance()));
    }
  }

  protected void addCheckFromValidationRule(ValidateCheckSet set, FormDataCheckContext ctx, Object value) throws Exception {
    if ("lookupCall".equals(ctx.ruleName)) {
      set.addCheck(new LookupValueCheck(createLookupCallByValidationRules(ctx)));
    }
    else if ("codeType".equals(ctx.ruleName)) {
      set.addCheck(new CodeValueCheck(createCodeTypeByValidationRules(ctx)));
    }
  }

  @SuppressWarnings("unchecked")
  protected LookupCall createLookupCallByValidationRules(FormDataCheckContext ctx) throws Exception {
    return ((Class<? extends LookupCall>) ctx.ruleValue).newInstance();
  }

  @SuppressWarnings("unchecked")
  protected ICodeType createCodeTypeByValidationRules(FormDataCheckContext ctx) throws Exception {
    return CODES.getCodeType((Class<? extends ICodeType>) ctx.ruleValue);
  }

  protected void visitObject(Object obj, Collection<Annotation> annotationList) throws Exception {
    if (obj == null || m_visited.containsKey(obj)) {
      return;
    }
    m_visited.put(obj, Boolean.TRUE);
    ValidateCheckSet localSet = new ValidateCheckSet();
    ValidateCheckSet subtreeSet = new ValidateCheckSet();
    if (annotationList != null) {
      for (Annotation a : annotationList) {
        addCheckFromAnnotation(localSet, subtreeSet, a, obj);
      }
    }
    localSet.applyChecks(obj);
    m_defaultChecks.applyChecks(obj);
    for (ValidateCheckSet s : m_subtreeChecks) {
      s.applyChecks(obj);
    }
    List<Object> children = childrenOf(obj);
    if (children.isEmpty()) {
      return;
    }
    m_subtreeChecks.push(subtreeSet);
    try {
      for (Object child : children) {
        visitObject(child, Collections.<Annotation> emptyList());
      }
    }
    finally {
      m_subtreeChecks.pop();
    }
  }

  private static List<Object> childrenOf(Object obj) {
    List<Object> children = new ArrayList<Object>();
    if (obj instanceof Object[]) {
      children.addAll(Arrays.asList((Object[]) obj));
    }
    else if (obj.getClass().isArray() && !obj.getClass().getComponentType().isPrimitive()) {
      for (int i = 0; i < Array.getLength(obj); i++) {
        children.add(Array.get(obj, i));
      }
    }
    else if (obj instanceof Collection) {
      children.addAll((Collection<?>) obj);
    }
    else if (obj instanceof Map) {
      children.addAll(((Map<?, ?>) obj).keySet());
      children.addAll(((Map<?, ?>) obj).values());
    }
    else if (obj instanceof AbstractFormData) {
      children.addAll(Arrays.asList(((AbstractFormData) obj).getFields()));
      children.addAll(Arrays.asList(((AbstractFormData) obj).getAllProperties()));
    }
    else if (obj instanceof AbstractFormFieldData) {
      if (obj instanceof AbstractValueFieldData) {
        children.add(((AbstractValueFieldData<?>) obj).getValue());
      }
      if (obj instanceof AbstractTableFieldBeanData) {
        for (AbstractTableRowData row : ((AbstractTableFieldBeanData) obj).getRows()) {
          children.add(row);
        }
      }
      children.addAll(Arrays.asList(((AbstractFormFieldData) obj).getFields()));
    }
    else if (obj instanceof AbstractPropertyData) {
      children.add(((AbstractPropertyData<?>) obj).getValue());
    }
    return children;
  }
}
