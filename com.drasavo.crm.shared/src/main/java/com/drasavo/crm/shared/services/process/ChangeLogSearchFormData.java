/*
 * Holds the criteria of a change log search as nine value field data objects, each fetched through
 * getFieldByClass with its inner class. A change type and a date range narrow the entries. The
 * remaining fields take text for an AGIOSPath, an AGIOSAction, the new, old and diff values, and
 * an action count. Every value except the two dates is a String.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ChangeLogSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public ChangeType getChangeType() {
    return getFieldByClass(ChangeType.class);
  }

  /**
   * The from and to dates are separate fields, so each may be unset on its own, and there is no
   * ordering check here.
   */
  public ChangeDateFrom getChangeDateFrom() {
    return getFieldByClass(ChangeDateFrom.class);
  }

  public ChangeDateTo getChangeDateTo() {
    return getFieldByClass(ChangeDateTo.class);
  }

  public AGIOSPath getAGIOSPath() {
    return getFieldByClass(AGIOSPath.class);
  }

  public AGIOSAction getAGIOSAction() {
    return getFieldByClass(AGIOSAction.class);
  }

  public ValueNew getValueNew() {
    return getFieldByClass(ValueNew.class);
  }

  public ValueOld getValueOld() {
    return getFieldByClass(ValueOld.class);
  }

  public ValueDiff getValueDiff() {
    return getFieldByClass(ValueDiff.class);
  }

  public AGIOSActionCount getAGIOSActionCount() {
    return getFieldByClass(AGIOSActionCount.class);
  }

  public class ChangeType extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ChangeDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ChangeDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class AGIOSPath extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class AGIOSAction extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ValueNew extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ValueOld extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ValueDiff extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The count is typed as a String, not a number, so any numeric comparison needs a parse that can
   * fail on non-digit text.
   */
  public class AGIOSActionCount extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
