/*
 * Form data for a quality check step with a Boolean grading, a Long inspector, a String array of
 * errors, a free-text comment and a placeholder text field, each returned by getFieldByClass for
 * its nested class.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class QualityCheckWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  public Grading getGrading() {
    return getFieldByClass(Grading.class);
  }

  public Inspector getInspector() {
    return getFieldByClass(Inspector.class);
  }

  public Errors getErrors() {
    return getFieldByClass(Errors.class);
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public PlaceHolder getPlaceHolder() {
    return getFieldByClass(PlaceHolder.class);
  }

  public class Grading extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Inspector extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Shares its simple name with Errors in other step form data, but as a nested class it is a
   * distinct type, so class lookups never mix them.
   */
  public class Errors extends AbstractValueFieldData<String[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PlaceHolder extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
