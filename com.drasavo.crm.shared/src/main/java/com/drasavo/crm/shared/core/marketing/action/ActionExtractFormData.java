/*
 * Holds the values of an action form: value fields for name, responsible user, output type, start
 * and closing dates, status, an existing-action flag, a percentage and a target action, each read
 * by class through getFieldByClass. Two plain properties, the campaign key and the action key,
 * travel with the form without being fields.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ActionExtractFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    // Each getter returns the field object held for that class, not its value; the value is read
    // from the returned field.
    return getFieldByClass(Name.class);
  }

  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public static class OutputType extends AbstractValueFieldData<ActionOutputType> {
    private static final long serialVersionUID = 1L;
  }

  public OutputType getOutputType() {
    return getFieldByClass(OutputType.class);
  }

  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public static class ClosingDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosingDate getClosingDate() {
    return getFieldByClass(ClosingDate.class);
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }
  /**
   * Campaign and action keys are plain members, not form fields, so they are set and read directly
   * and carry no field state of their own.
   */
  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }

  /**
   * A Boolean field value, so it may be true, false or null when never set.
   */
  public static class ExistingAction extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ExistingAction getExistingAction() {
    return getFieldByClass(ExistingAction.class);
  }
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * BigDecimal keeps the entered percentage exact; no range is enforced in this class.
   */
  public static class Percent extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Percent getPercent() {
    return getFieldByClass(Percent.class);
  }

  /**
   * Holds an ActionKey as a field value, separate from the plain actionKey property above.
   */
  public static class TargetAction extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public TargetAction getTargetAction() {
    return getFieldByClass(TargetAction.class);
  }
}
