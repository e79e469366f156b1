/*
 * Abstract Scout field data for a group box of six value fields: a time amount and its unit, a
 * responsible type, a team and a team role, and an automatic-assign flag. Concrete subclasses
 * inherit the same six fields. Each getter fetches its field holder from the box through
 * getFieldByClass.
 */
package com.drasavo.crm.shared.core.process.serviceline.reactiontime;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractSlaTimeGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class TimeUnit extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TimeUnit getTimeUnit() {
    return getFieldByClass(TimeUnit.class);
  }

  /**
   * The type is Integer, so an unset amount is null; the amount only has meaning together with the
   * TimeUnit value.
   */
  public static class Time extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public Time getTime() {
    return getFieldByClass(Time.class);
  }

  /**
   * ResponsibleType, ResponsibleTeam and ResponsibleTeamRole each hold a Uid code value, not a
   * user key.
   */
  public static class ResponsibleType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleType getResponsibleType() {
    return getFieldByClass(ResponsibleType.class);
  }

  public static class ResponsibleTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleTeam getResponsibleTeam() {
    return getFieldByClass(ResponsibleTeam.class);
  }

  public static class ResponsibleTeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleTeamRole getResponsibleTeamRole() {
    return getFieldByClass(ResponsibleTeamRole.class);
  }

  public static class AutomaticAssignCase extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public AutomaticAssignCase getAutomaticAssignCase() {
    return getFieldByClass(AutomaticAssignCase.class);
  }
}
