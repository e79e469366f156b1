/*
 * Search form data for employee lists. Each nested class is one criterion, and its getter fetches
 * that instance from the form through getFieldByClass, so the class itself is the lookup key.
 * Renaming or moving a nested class changes which field the getter finds. Most criteria come as
 * From/To pairs that bound a date or a number, next to single values such as name, civil status,
 * salary type and project manager. As AbstractFormData it fits the formData parameter of the page
 * service methods.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class EmployeeSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Lower bound of the birthdate range; AbstractValueFieldData tracks whether a value was set, so
   * an untouched bound can be told apart from one set to null.
   */
  public static class BirthdateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public BirthdateFrom getBirthdateFrom() {
    return getFieldByClass(BirthdateFrom.class);
  }

  public static class BirthdateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public BirthdateTo getBirthdateTo() {
    return getFieldByClass(BirthdateTo.class);
  }

  /**
   * Child benefit bounds are Long values, like the children count below, while the other ranges
   * hold dates.
   */
  public static class ChildBenefitFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ChildBenefitFrom getChildBenefitFrom() {
    return getFieldByClass(ChildBenefitFrom.class);
  }

  public static class ChildBenefitTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ChildBenefitTo getChildBenefitTo() {
    return getFieldByClass(ChildBenefitTo.class);
  }

  public static class ChildrenFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ChildrenFrom getChildrenFrom() {
    return getFieldByClass(ChildrenFrom.class);
  }

  public static class ChildrenTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ChildrenTo getChildrenTo() {
    return getFieldByClass(ChildrenTo.class);
  }

  /**
   * Typed Object, so the field data accepts a value of any type, and readers must check what the
   * form put in.
   */
  public static class Citizenship extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Citizenship getCitizenship() {
    return getFieldByClass(Citizenship.class);
  }

  public static class CivilStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CivilStatus getCivilStatus() {
    return getFieldByClass(CivilStatus.class);
  }

  /**
   * Holds an array of Uids, so several departments can be given at once; an empty array and null
   * are distinct values.
   */
  public static class Department extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class EntryFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EntryFrom getEntryFrom() {
    return getFieldByClass(EntryFrom.class);
  }

  public static class EntryTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EntryTo getEntryTo() {
    return getFieldByClass(EntryTo.class);
  }

  public static class ExitDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ExitDateFrom getExitDateFrom() {
    return getFieldByClass(ExitDateFrom.class);
  }

  public static class ExitDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ExitDateTo getExitDateTo() {
    return getFieldByClass(ExitDateTo.class);
  }

  /**
   * Parttime bounds are dates, though the row data's parttime column is an untyped Object.
   */
  public static class ParttimeFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ParttimeFrom getParttimeFrom() {
    return getFieldByClass(ParttimeFrom.class);
  }

  public static class ParttimeTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ParttimeTo getParttimeTo() {
    return getFieldByClass(ParttimeTo.class);
  }

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  /**
   * Extends AbstractFormFieldData rather than value field data, so, unlike the other criteria, it
   * has no typed getValue or setValue here.
   */
  public static class PersonStateBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public PersonStateBox getPersonStateBox() {
    return getFieldByClass(PersonStateBox.class);
  }

  /**
   * Holds a UserKey rather than an EmployeeKey or PersonKey.
   */
  public static class ProjectManager extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ProjectManager getProjectManager() {
    return getFieldByClass(ProjectManager.class);
  }

  /**
   * Holds one Uid; EmployeeSalaryCodeType defines the Uids of its hourly and monthly codes.
   */
  public static class SalaryType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public SalaryType getSalaryType() {
    return getFieldByClass(SalaryType.class);
  }

  public static class WorkingPermit extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public WorkingPermit getWorkingPermit() {
    return getFieldByClass(WorkingPermit.class);
  }
}
