/*
 * Adds a request text, a comment and a Boolean flag named NoBamRequired to the fields of its base
 * class; each getter looks up its own inner class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Extends AbstractZalvovioFormData rather than AbstractFormData, so it inherits whatever fields that
 * base class declares.
 */
public class EmesMutationWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  public EmesMutationWizardFormData() {
    super();
  }

  public Request getRequest() {
    return getFieldByClass(Request.class);
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public NoBamRequired getNoBamRequired() {
    return getFieldByClass(NoBamRequired.class);
  }

  public class Request extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean, so the flag is null, not false, when never set, and callers testing it must handle
   * null.
   */
  public class NoBamRequired extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
