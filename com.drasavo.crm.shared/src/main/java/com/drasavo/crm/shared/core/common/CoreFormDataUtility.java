package com.drasavo.crm.shared.core.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import com.drasavo.crm.shared.core.util.DiffMergeContentTypePropertyData;
import com.drasavo.crm.shared.core.util.DiffMergeContentTypePropertyData.DiffMergeContentType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Differences between two form data (the time machine's deltas), merging them back, and printing.
 */
public final class CoreFormDataUtility {

  private CoreFormDataUtility() {
  }

  /**
   * A copy of the second form data that keeps only its top level fields which differ from the first one's. Fields of a
   * class in (or below) the black list are dropped; fields of a class in (or below) the white list are kept even when
   * equal. Values are compared with the comparator registered for the field class, else with equals.
   *
   * @param replacements
   *          per field class the field classes that stand for the same value in the other form data
   */
  public static <T extends AbstractFormData> T computeDifferences(T oldFormData, T newFormData, Set<Class<?>> whiteList, Set<Class<?>> blackList, Map<Class<?>, Set<Class<?>>> replacements, Map<Class<?>, Comparator<Object>> comparators) throws ProcessingException {
    // Works on a serialized copy, so the caller's new form data is never changed.
    T diff = CoreUtility.createDeepCopyBySerializing(newFormData);
    if (diff == null) {
      return null;
    }
    // Only top-level fields are checked; a differing nested field keeps its whole top-level field.
    // The lists and maps are read without null checks, so pass empty ones instead of null.
    for (AbstractFormFieldData f : diff.getFields()) {
      Class<? extends AbstractFormFieldData> c = f.getClass();
      // The black list is checked first, so a class in both lists is dropped. A listed class also
      // covers its subclasses.
      if (isListed(c, blackList)) {
        diff.setFieldByClass(c, null);
        continue;
      }
      if (isListed(c, whiteList)) {
        continue;
      }
      // A field missing from the old form data, under its own class or any replacement, counts as
      // changed and is kept.
      AbstractFormFieldData old = oldFormData != null ? findField(oldFormData, c, replacements) : null;
      if (old != null && isEqual(old, f, comparators)) {
        diff.setFieldByClass(c, null);
      }
    }
    // Properties have no white or black list and no replacements; their comparator is looked up by
    // property class.
    for (AbstractPropertyData<?> p : diff.getAllProperties()) {
      AbstractPropertyData<?> old = oldFormData != null ? oldFormData.getPropertyByClass(p.getClass()) : null;
      // isValueSet must agree too, so an unset property and one set to null still differ.
      if (old != null && old.isValueSet() == p.isValueSet() && valueEquals(old.getValue(), p.getValue(), comparators.get(p.getClass()))) {
        diff.setPropertyByClass(p.getClass(), null);
      }
    }
    return diff;
  }

  /**
   * True for null and for a form data without fields and without properties other than the content type marker.
   */
  public static boolean isFormDataDiffEmpty(AbstractFormData formDataDiff) {
    if (formDataDiff == null) {
      return true;
    }
    if (formDataDiff.getFields().length > 0) {
      return false;
    }
    for (AbstractPropertyData<?> p : formDataDiff.getAllProperties()) {
      // A diff holding only the content type marker counts as empty.
      if (!(p instanceof DiffMergeContentTypePropertyData)) {
        return false;
      }
    }
    return true;
  }

  public static void addDiffMergeContentType(AbstractFormData formData, DiffMergeContentType contentType) {
    DiffMergeContentTypePropertyData p = new DiffMergeContentTypePropertyData();
    p.setValue(contentType);
    formData.setPropertyByClass(DiffMergeContentTypePropertyData.class, p);
  }

  /**
   * A copy of the form data with every field and property of the diff put in place of its own (the content type marker
   * excepted).
   *
   * @param fieldClassMap
   *          diff field class to the form data's field class where they differ
   */
  public static <T extends AbstractFormData> T mergeDifferences(T formData, AbstractFormData diff, Map<Object, Object> fieldClassMap) throws ProcessingException {
    // Both sides are copied, so neither the caller's form data nor the diff shares field objects
    // with the result.
    T merged = CoreUtility.createDeepCopyBySerializing(formData);
    if (merged == null || diff == null) {
      return merged;
    }
    AbstractFormData diffCopy = CoreUtility.createDeepCopyBySerializing(diff);
    for (AbstractFormFieldData f : diffCopy.getFields()) {
      // A map value that is not a Class falls back to the diff field's own class. The map must not
      // be null.
      Object target = fieldClassMap.get(f.getClass());
      @SuppressWarnings("unchecked")
      Class<? extends AbstractFormFieldData> c = target instanceof Class ? (Class<? extends AbstractFormFieldData>) target : f.getClass();
      merged.setFieldByClass(c, f);
    }
    for (AbstractPropertyData<?> p : diffCopy.getAllProperties()) {
      // The marker describes the diff and is not carried into the merged form data.
      if (!(p instanceof DiffMergeContentTypePropertyData)) {
        merged.setPropertyByClass(p.getClass(), p);
      }
    }
    return merged;
  }

  /**
   * Copies the fields and properties of the template into the target where the target has the same class.
   */
  public static void fillFromTemplate(AbstractFormData template, AbstractFormData target) throws ProcessingException {
    // Copied first so the target never shares objects with the template.
    AbstractFormData copy = CoreUtility.createDeepCopyBySerializing(template);
    for (AbstractFormFieldData f : copy.getFields()) {
      // Classes the target lacks are ignored, not added.
      if (target.getFieldByClass(f.getClass()) != null) {
        target.setFieldByClass(f.getClass(), f);
      }
    }
    for (AbstractPropertyData<?> p : copy.getAllProperties()) {
      if (target.getPropertyByClass(p.getClass()) != null) {
        target.setPropertyByClass(p.getClass(), p);
      }
    }
  }

  /**
   * One line per property and per set value field (nested fields indented), for logging.
   */
  public static String toString(AbstractFormData formData) {
    if (formData == null) {
      return "null";
    }
    StringBuilder b = new StringBuilder(formData.getClass().getSimpleName()).append('\n');
    // Properties are listed before fields, each with its value's toString.
    for (AbstractPropertyData<?> p : formData.getAllProperties()) {
      b.append("  ").append(p.getClass().getSimpleName()).append(" = ").append(p.getValue()).append('\n');
    }
    for (AbstractFormFieldData f : formData.getFields()) {
      appendField(b, f, "  ");
    }
    return b.toString();
  }

  private static void appendField(StringBuilder b, AbstractFormFieldData f, String indent) {
    b.append(indent).append(f.getFieldId());
    if (f instanceof AbstractValueFieldData) {
      b.append(" = ").append(((AbstractValueFieldData<?>) f).getValue());
    }
    else if (f instanceof AbstractTableFieldBeanData) {
      b.append(" (").append(((AbstractTableFieldBeanData) f).getRowCount()).append(" rows)");
    }
    b.append('\n');
    for (AbstractFormFieldData child : f.getFields()) {
      appendField(b, child, indent + "  ");
    }
  }

  private static boolean isListed(Class<?> c, Set<Class<?>> list) {
    for (Class<?> l : list) {
      if (l.isAssignableFrom(c)) {
        return true;
      }
    }
    return false;
  }

  private static AbstractFormFieldData findField(AbstractFormData formData, Class<? extends AbstractFormFieldData> c, Map<Class<?>, Set<Class<?>>> replacements) {
    AbstractFormFieldData f = formData.getFieldByClass(c);
    if (f == null && replacements.get(c) != null) {
      for (Class<?> r : replacements.get(c)) {
        if (AbstractFormFieldData.class.isAssignableFrom(r)) {
          f = formData.getFieldByClass(r.asSubclass(AbstractFormFieldData.class));
          if (f != null) {
            break;
          }
        }
      }
    }
    return f;
  }

  private static boolean isEqual(AbstractFormFieldData a, AbstractFormFieldData b, Map<Class<?>, Comparator<Object>> comparators) {
    // An unset field never equals a set one, whatever the values.
    if (a.isValueSet() != b.isValueSet()) {
      return false;
    }
    // One comparator, looked up by the new field's class, serves its value and every row getter;
    // nested fields look up their own.
    Comparator<Object> comparator = comparators.get(b.getClass());
    if (a instanceof AbstractValueFieldData && b instanceof AbstractValueFieldData) {
      if (!valueEquals(((AbstractValueFieldData<?>) a).getValue(), ((AbstractValueFieldData<?>) b).getValue(), comparator)) {
        return false;
      }
    }
    if (a instanceof AbstractTableFieldBeanData && b instanceof AbstractTableFieldBeanData) {
      AbstractTableRowData[] ra = ((AbstractTableFieldBeanData) a).getRows();
      AbstractTableRowData[] rb = ((AbstractTableFieldBeanData) b).getRows();
      // Rows are compared in order: the same rows in another order differ.
      if (ra.length != rb.length) {
        return false;
      }
      for (int i = 0; i < ra.length; i++) {
        if (!beanEquals(ra[i], rb[i], comparator)) {
          return false;
        }
      }
    }
    AbstractFormFieldData[] ca = a.getFields();
    AbstractFormFieldData[] cb = b.getFields();
    if (ca.length != cb.length) {
      return false;
    }
    // Children are matched by class: equal counts and an equal old child for every new one mean
    // equal.
    for (AbstractFormFieldData child : cb) {
      AbstractFormFieldData other = a.getFieldByClass(child.getClass());
      if (other == null || !isEqual(other, child, comparators)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Compares the values of all public getters of two row beans.
   */
  private static boolean beanEquals(Object a, Object b, Comparator<Object> comparator) {
    if (a.getClass() != b.getClass()) {
      return false;
    }
    for (Method m : a.getClass().getMethods()) {
      // Public, no-argument, non-static get or is methods not declared by Object, so getClass is
      // left out.
      if (m.getParameterTypes().length == 0 && m.getReturnType() != void.class && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class
          && (m.getName().startsWith("get") || m.getName().startsWith("is"))) {
        try {
          if (!valueEquals(m.invoke(a), m.invoke(b), comparator)) {
            return false;
          }
        }
        catch (Exception e) {
          throw new IllegalStateException("cannot read " + m, e);
        }
      }
    }
    return true;
  }

  private static boolean valueEquals(Object a, Object b, Comparator<Object> comparator) {
    if (a == null || b == null) {
      // Null equals only null; the comparator is never given null.
      return a == b;
    }
    // A comparator, when registered, replaces both equals and the array comparison.
    if (comparator != null) {
      return comparator.compare(a, b) == 0;
    }
    if (a.getClass().isArray() && b.getClass().isArray()) {
      // Wrapping lets deepEquals compare content, primitive arrays included: two int[]{1, 2} are
      // equal here though equals says they are not.
      return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }
    return a.equals(b);
  }
}
