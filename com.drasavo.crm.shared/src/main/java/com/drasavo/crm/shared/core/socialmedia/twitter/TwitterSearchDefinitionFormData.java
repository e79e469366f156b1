/*
 * Form data for a search definition. Editable values live in nested AbstractValueFieldData
 * subclasses, one per field, each typed to its value and fetched by class; the search key, series
 * pattern and process Uid are plain bean properties that travel with the form without being value
 * fields.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TwitterSearchDefinitionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    // getFieldByClass returns the field data this form holds for the given nested class, so each
    // getter must stay paired with its own class; pointing it at another class would return that
    // field's data instead.
    return getFieldByClass(Active.class);
  }

  public static class MinTweetId extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public MinTweetId getMinTweetId() {
    return getFieldByClass(MinTweetId.class);
  }

  /**
   * Uid-valued, like the Advisor, Team and TeamRole fields below, while CaseResponsibleUser alone
   * holds a UserKey.
   */
  public static class CaseResponsibleType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleType getCaseResponsibleType() {
    return getFieldByClass(CaseResponsibleType.class);
  }
  /**
   * Bean property rather than field data, named twitterJobKey yet typed TwitterSearchKey; null
   * until set.
   */
  private TwitterSearchKey m_twitterJobKey;

  public void setTwitterJobKey(TwitterSearchKey twitterJobKey) {
    m_twitterJobKey = twitterJobKey;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public TwitterSearchKey getTwitterJobKey() {
    return m_twitterJobKey;
  }
  /**
   * Plain property set through setSeriesPattern further down; it has no field data class, so
   * getFieldByClass cannot reach it.
   */
  private SeriesPattern m_seriesPattern;

  public SeriesPattern getSeriesPattern() {
    return m_seriesPattern;
  }

  public static class Keyword extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Keyword getKeyword() {
    return getFieldByClass(Keyword.class);
  }

  public static class TwitterAccountName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TwitterAccountName getTwitterAccountName() {
    return getFieldByClass(TwitterAccountName.class);
  }

  /**
   * Uid-valued, so the language is a code rather than free text.
   */
  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class MaxNumberOfResults extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public MaxNumberOfResults getMaxNumberOfResults() {
    return getFieldByClass(MaxNumberOfResults.class);
  }
  /**
   * Another bean property, with its setter here and its getter at the end of the class.
   */
  private Uid m_processUid;

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public static class CaseResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleUser getCaseResponsibleUser() {
    return getFieldByClass(CaseResponsibleUser.class);
  }

  public static class CaseResponsibleAdvisor extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleAdvisor getCaseResponsibleAdvisor() {
    return getFieldByClass(CaseResponsibleAdvisor.class);
  }

  public static class CaseResponsibleTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleTeam getCaseResponsibleTeam() {
    return getFieldByClass(CaseResponsibleTeam.class);
  }

  public static class CaseResponsibleTeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleTeamRole getCaseResponsibleTeamRole() {
    return getFieldByClass(CaseResponsibleTeamRole.class);
  }

  public void setSeriesPattern(SeriesPattern seriesPattern) {
    m_seriesPattern = seriesPattern;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }
}
