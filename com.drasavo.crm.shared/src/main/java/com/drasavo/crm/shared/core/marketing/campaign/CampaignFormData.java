/*
 * Carries the campaign form's values. Each value field is a nested AbstractValueFieldData subclass
 * that its getter fetches with getFieldByClass, using the nested class itself as the lookup key.
 * The campaign key and the semaphore token are plain properties kept outside that field set.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class CampaignFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    // The getter has to name its own nested class; naming another field class would return that
    // field instead.
    return getFieldByClass(Responsible.class);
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
   * Held as a plain property rather than a field, so unlike the nested value fields it has no
   * field data state around it; it is null until set.
   */
  private CampaignKey m_campaignKey;

  public void setCampaignKey(CampaignKey campaignKey) {
    m_campaignKey = campaignKey;
  }

  public CampaignKey getCampaignKey() {
    return m_campaignKey;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }
  /**
   * The token is stored and returned as the same reference; this class never inspects it.
   */
  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Extends AbstractFormFieldData rather than AbstractValueFieldData, so this box carries no typed
   * value of its own.
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }
}
