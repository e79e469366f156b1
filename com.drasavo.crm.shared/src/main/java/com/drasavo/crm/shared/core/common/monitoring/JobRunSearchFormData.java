/*
 * Holds the search values for job runs: node, status and type, plus two ranges, one on run start
 * and one on run end. Each value is looked up by its field class and typed Object, so callers cast
 * to whatever type they stored.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Job run search form data.
 */
public class JobRunSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Node getNode() {
    return getFieldByClass(Node.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * Start and end each have separate from and to fields. Nothing here checks that from comes
   * before to, or that both ends are set.
   */
  public JobStartFrom getJobStartFrom() {
    return getFieldByClass(JobStartFrom.class);
  }

  public JobStartTo getJobStartTo() {
    return getFieldByClass(JobStartTo.class);
  }

  public JobEndFrom getJobEndFrom() {
    return getFieldByClass(JobEndFrom.class);
  }

  public JobEndTo getJobEndTo() {
    return getFieldByClass(JobEndTo.class);
  }

  /**
   * The run table rows type node as String and status and type as Uid. These search values stay
   * Object, so the two shapes are not interchangeable without a cast.
   */
  public class Node extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Status extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Type extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class JobStartFrom extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class JobStartTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class JobEndFrom extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class JobEndTo extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
