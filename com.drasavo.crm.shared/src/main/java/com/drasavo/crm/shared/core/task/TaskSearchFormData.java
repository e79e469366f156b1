/*
 * Form data of the task search: one nested class per search field, each a typed value holder, and
 * one getter per field that returns the field instance by its class through getFieldByClass.
 * Values are read and set on the returned field objects, not on this class. Text criteria are
 * Strings, department, priority and role are Uid codes, the time frame is two Dates, the
 * responsible is a UserKey and the search user key property holds a PersonKey.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TaskSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Boolean value field, so its value can be true, false or null when left unset.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    // getFieldByClass returns the instance held for exactly this nested class, so each getter is
    // tied to its class.
    return getFieldByClass(Active.class);
  }

  public static class BusinessName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessName getBusinessName() {
    return getFieldByClass(BusinessName.class);
  }

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  /**
   * Department and priority hold Uid codes, not display texts.
   */
  public static class Department extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  public static class Priority extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  /**
   * From and to are two separate fields; nothing here checks that from lies before to or that both
   * are set.
   */
  public static class TimeFrameFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimeFrameFrom getTimeFrameFrom() {
    return getFieldByClass(TimeFrameFrom.class);
  }

  public static class TimeFrameTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimeFrameTo getTimeFrameTo() {
    return getFieldByClass(TimeFrameTo.class);
  }

  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public static class TaskName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TaskName getTaskName() {
    return getFieldByClass(TaskName.class);
  }

  /**
   * Holds a Uid, the same value type TaskRoleCodeType uses for its codes.
   */
  public static class MyRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public MyRole getMyRole() {
    return getFieldByClass(MyRole.class);
  }

  /**
   * Its value type is PersonKey, so it has to be set with a person key.
   */
  public static class SearchUserKeyProperty extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public SearchUserKeyProperty getSearchUserKeyProperty() {
    return getFieldByClass(SearchUserKeyProperty.class);
  }
}
