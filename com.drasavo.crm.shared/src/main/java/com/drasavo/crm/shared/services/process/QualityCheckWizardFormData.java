/*
 * Holds the inputs of one quality check step as value field data reached through getFieldByClass.
 * These are a Boolean grading, an inspector key of type Long, a String[] of errors, a free-text
 * comment and a PlaceHolder string.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Form data for a quality check step; it extends AbstractZalvovioFormData rather than
 * AbstractFormData like most siblings.
 */
public class QualityCheckWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  public QualityCheckWizardFormData() {

  }

  /**
   * Boolean has three states here: true, false, or null when no grading was entered.
   */
  public class Grading extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Grading getGrading() {
    return (Grading) getFieldByClass(Grading.class);
  }

  public class Inspector extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Inspector getInspector() {
    return (Inspector) getFieldByClass(Inspector.class);
  }

  /**
   * String[] lets a single check record several errors in one field.
   */
  public class Errors extends AbstractValueFieldData<String[]> {

    private static final long serialVersionUID = 1L;

  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Errors getErrors() {
    return (Errors) getFieldByClass(Errors.class);
  }

  public class Comment extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public Comment getComment() {
    return (Comment) getFieldByClass(Comment.class);
  }

  /**
   * PlaceHolder carries a String value like any other field, so getPlaceHolder serializes and
   * returns it the same way.
   */
  public class PlaceHolder extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public PlaceHolder getPlaceHolder() {
    return (PlaceHolder) getFieldByClass(PlaceHolder.class);
  }

}
