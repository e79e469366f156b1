/*
 * Customizes Scout's default validator for service input. It installs a single generic
 * maximum-length check, swaps the lookup-value check for a variant that logs failures instead of
 * throwing, and adds code-type checks from form-data rules. It also stops the object walk at four
 * data types. Lookup and code checks are added only for values that are not null and not empty
 * arrays.
 */
package com.drasavo.crm.server.core;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.util.Collection;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import org.eclipse.scout.rt.shared.services.common.bookmark.BookmarkData;
import org.eclipse.scout.rt.shared.services.lookup.BatchLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.validate.DefaultValidator;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.ValidateCheckSet;
import org.eclipse.scout.rt.shared.validate.annotations.LookupValue;
import org.eclipse.scout.rt.shared.validate.checks.CodeValueCheck;
import org.eclipse.scout.rt.shared.validate.checks.LookupValueCheck;
import org.eclipse.scout.rt.shared.validate.checks.MaxLengthGenericCheck;

public class CoreValidator extends DefaultValidator {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreValidator.class);

  public CoreValidator(IValidationStrategy validationStrategy) {
    super(validationStrategy);
  }

  protected void initDefaultChecks(ValidateCheckSet checkSet) {
    // The four limits evaluate to 4,000,000, 64,000,000, 64,000,000 and 10,000.
    checkSet.addCheck(new MaxLengthGenericCheck(10 * 400 * 1000, 160 * 400 * 1000, 160 * 400 * 1000, 10 * 1000));
  }

  @Override
  protected void addCheckFromAnnotation(ValidateCheckSet localSet, ValidateCheckSet subtreeSet, Annotation annotation, Object value) throws Exception {
    if (annotation.annotationType() == LookupValue.class) {
      LookupValue lookupValue = (LookupValue) annotation;
      //Skip null values and empty arrays.
      if (value == null || (value.getClass().isArray() && Array.getLength(value) == 0)) {
        return;
      }
      (lookupValue.subtree() ? subtreeSet : localSet).addCheck(new LookupValueCheckIgnoringErrors(lookupValue.value().newInstance(), null));
      return;
    }

    super.addCheckFromAnnotation(localSet, subtreeSet, annotation, value);
  }

  @Override
  protected void addCheckFromValidationRule(ValidateCheckSet set, FormDataCheckContext ctx, Object value) throws Exception {
    String key = ctx.ruleName;
    // Only the lookupCall and codeType rule names are handled here; every other rule goes to the
    // inherited handling.
    if ("lookupCall".equals(key)) {
      //Skip null values and empty arrays.
      if (value == null || (value.getClass().isArray() && Array.getLength(value) == 0)) {
        return;
      }
      // The context is kept so that a failed lookup can be logged with the form-data class, field
      // and rule names.
      set.addCheck(new LookupValueCheckIgnoringErrors(createLookupCallByValidationRules(ctx), ctx));
      return;
    }
    else if ("codeType".equals(key)) {
      //Skip null values and empty arrays.
      if (value == null || (value.getClass().isArray() && Array.getLength(value) == 0)) {
        return;
      }
      set.addCheck(new CodeValueCheck(createCodeTypeByValidationRules(ctx)));
      return;
    }
    super.addCheckFromValidationRule(set, ctx, value);
  }

  /**
   * Runs the normal lookup-value check but catches any Throwable from it and only logs it, so a
   * value that fails the lookup does not reject the service call.
   */
  private static class LookupValueCheckIgnoringErrors extends LookupValueCheck {

    private FormDataCheckContext ctx;

    public LookupValueCheckIgnoringErrors(LookupCall lookupCall, FormDataCheckContext ctx) {
      super(lookupCall);
      this.ctx = ctx;
    }

    @Override
    public void check(Object obj) throws Exception {
      try {
        super.check(obj);
      }
      catch (Throwable t) {
        // Without a context or form data, only the check's own toString is logged.
        if (ctx == null || ctx.formData == null) {
          LOG.error(toString(), t);
        }
        else {
          LOG.error(
              "FormData Class: " + ctx.formData.getClass() +
                  ", Field: " + ctx.fieldName +
                  ", Rule: " + ctx.ruleName + ", "
                  + toString(), t);
        }
      }
    }
  }

  @Override
  protected void visitObject(Object obj, Collection<Annotation> annotationList) throws Exception {
    // The empty branches mean the default visit is never run for these four types, so values of
    // these types get no checks from it.
    if (obj instanceof BookmarkData) {

    }
    else if (obj instanceof CustomColumnDescriptor) {

    }
    else if (obj instanceof AbstractTableFieldData) {

    }
    else if (obj instanceof BatchLookupCall) {

    }
    else {
      super.visitObject(obj, annotationList);
    }
  }
}
