/*
 * Search form data for action analysis. It has sixteen static nested value-field classes, each
 * paired with a getter that fetches its holder through getFieldByClass, plus one plain CampaignKey
 * property. Action and campaign criteria share a layout of name, responsible, start and closing
 * date ranges and status. Output type and period stand alone. There are no setters for the
 * holders, so values are changed on the holders the getters return.
 */
package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ActionAnalysisSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Nested classes are static, so a field instance does not need an enclosing form data object.
   */
  public static class ActionName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Each getter returns the holder kept for its class, not the value; the value itself is read or
   * set on that holder.
   */
  public ActionName getActionName() {
    return getFieldByClass(ActionName.class);
  }

  public static class ActionResponsible extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ActionResponsible getActionResponsible() {
    return getFieldByClass(ActionResponsible.class);
  }

  /**
   * Start and closing dates are each split into a From and a To field holding one Date each;
   * nothing here checks their order.
   */
  public static class ActionStartDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ActionStartDateFrom getActionStartDateFrom() {
    return getFieldByClass(ActionStartDateFrom.class);
  }

  public static class ActionStartDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ActionStartDateTo getActionStartDateTo() {
    return getFieldByClass(ActionStartDateTo.class);
  }

  public static class ActionClosingDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ActionClosingDateFrom getActionClosingDateFrom() {
    return getFieldByClass(ActionClosingDateFrom.class);
  }

  public static class ActionClosingDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ActionClosingDateTo getActionClosingDateTo() {
    return getFieldByClass(ActionClosingDateTo.class);
  }

  /**
   * Status and output type hold a Uid rather than text.
   */
  public static class ActionStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ActionStatus getActionStatus() {
    return getFieldByClass(ActionStatus.class);
  }

  public static class OutputType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public OutputType getOutputType() {
    return getFieldByClass(OutputType.class);
  }

  /**
   * Campaign fields repeat the action fields with the same value types, except that there is no
   * campaign output type.
   */
  public static class CampaignName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CampaignName getCampaignName() {
    return getFieldByClass(CampaignName.class);
  }

  public static class CampaignResponsible extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CampaignResponsible getCampaignResponsible() {
    return getFieldByClass(CampaignResponsible.class);
  }

  public static class CampaignStartDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CampaignStartDateFrom getCampaignStartDateFrom() {
    return getFieldByClass(CampaignStartDateFrom.class);
  }

  public static class CampaignStartDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CampaignStartDateTo getCampaignStartDateTo() {
    return getFieldByClass(CampaignStartDateTo.class);
  }

  public static class CampaignClosingDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CampaignClosingDateFrom getCampaignClosingDateFrom() {
    return getFieldByClass(CampaignClosingDateFrom.class);
  }

  public static class CampaignClosingDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CampaignClosingDateTo getCampaignClosingDateTo() {
    return getFieldByClass(CampaignClosingDateTo.class);
  }

  public static class CampaignStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CampaignStatus getCampaignStatus() {
    return getFieldByClass(CampaignStatus.class);
  }

  /**
   * Period holds an Integer and, unlike the date criteria, has no From or To partner.
   */
  public static class Period extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public Period getPeriod() {
    return getFieldByClass(Period.class);
  }
  /**
   * Plain member outside the field holders, so getFieldByClass never returns it. It travels with
   * the form data as an ordinary non-transient field and stays null until set.
   */
  private CampaignKey m_campaignKey;

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }
}
