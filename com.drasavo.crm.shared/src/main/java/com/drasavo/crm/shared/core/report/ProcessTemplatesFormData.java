/*
 * Form data with two group boxes, one for textblock sharing and one for template sharing, both
 * built on AbstractTemplateSharingGroupBoxData. Each getter looks its box up by class through
 * getFieldByClass, so the two boxes need distinct subclasses to be told apart.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessTemplatesFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public TextblockSharingGroupBox getTextblockSharingGroupBox() {
    return getFieldByClass(TextblockSharingGroupBox.class);
  }

  public static class TextblockSharingGroupBox extends AbstractTemplateSharingGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public TemplateSharingGroupBox getTemplateSharingGroupBox() {
    return getFieldByClass(TemplateSharingGroupBox.class);
  }

  public static class TemplateSharingGroupBox extends AbstractTemplateSharingGroupBoxData {
    private static final long serialVersionUID = 1L;
  }
}
