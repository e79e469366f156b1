package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.emailimport.BsiEmailMessage_aliased;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailStatusCodeType;
import com.drasavo.crm.shared.core.emailimport.IEmailRuleCodeProcessService;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * Abstract base class for an e-mail processing rule
 * <p/>
 * <p/>
 * <b>contract for implementing classes:</b>
 * <ul>
 * <li>run() method should call logDebugRunStart() at start</li>
 * <li>run() method should call checkRunForEmail() before executing the rule
 * operation</li>
 * <li>run() should return 0 (did not run), 1 (did run) or 2 (need rerun)</li>
 * <li>run() method should call logDebugRunEnd() at end</li>
 * </ul>
 */
public abstract class AbstractEmailRule implements IEmailRule {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractEmailRule.class);

  private Uid m_emailRuleUid;
  private String m_emailRuleName;
  private boolean m_stopExectutionAfterRule;
  private AbstractFormData m_filterConditionFormData;
  private List<EmailMessageKey> m_filteredEmailMessageKeyList;

  /**
   * Stays null when the rule has no uid; then every partition counts as valid.
   */
  private Set<Uid> m_inactivePartitionUids;

  /**
   * creates a new email rule
   *
   * @param emailRuleUid           unique id for the new rule
   * @param emailRuleName          name for the new rule
   * @param stopExecutionAfterRule if true, all following rules will no be executed after the execution of this
   *                               rule
   * @param filterCondition        Transfer-Object which describes the filter conditions for this rule<br>
   *                               null= no filter condition, this rule is executed with every new or
   *                               unprocessed email
   */
  public AbstractEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterCondition) {
    m_emailRuleUid = emailRuleUid;
    m_emailRuleName = emailRuleName;
    m_stopExectutionAfterRule = stopExecutionAfterRule;
    m_filterConditionFormData = filterCondition;

    // The inactive partitions are read once at construction; later changes are not seen by this
    // instance.
    if (emailRuleUid != null) {
      CoreBinds binds = new CoreBinds();
      List<Uid> inactiveParitions = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
          QL.select("partitionUid")
              .from("BsiUcPartition")
              .where(QL.eq("active", QL.FALSE),
                  QL.eq("ucUid", binds.setUid(emailRuleUid))))).list();

      // A null query result leaves the set null, which means no partition is excluded.
      if (inactiveParitions != null) {
        m_inactivePartitionUids = new HashSet<Uid>(inactiveParitions);
      }
    }
  }

  @Override
  public void init(EmailMessageKey[] messageKeys) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("load filteredEmailMessageNrList");
    }

    // explicitly given emails are used as they are
    if (messageKeys != null && messageKeys.length > 0) {
      // Arrays.asList is backed by the caller's array, so changes to that array show in the filter
      // list.
      setFilteredEmailMessageKeyList(Arrays.asList(messageKeys));
    }
    else {
      // if no filter condition is set for this rule, all new and unprocessed
      // emails are selected
      List<EmailMessageKey> queryKeys = null;
      // Without a filter condition the rule selects every email whose status is new or
      // unprocessed.
      if (getFilterConditionFormData() == null) {

        BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased("em");

        CoreBinds binds = new CoreBinds();
        queryKeys = binds.applyQueryParameters(JPA.createSQL92Query(EmailMessageKey.class,
            QL.select(emailMessage.key)
                .from(emailMessage.TABLE)
                .where(
                    QL.eq(1L, 1L),
                    QL.in(
                        emailMessage.statusUid,
                        binds.setList(
                            EmailStatusCodeType.NewCode.UID,
                            EmailStatusCodeType.UnprocessedCode.UID))))).list();
      }
      else {
        // With a filter condition the selection is taken from the rule filter service instead.
        queryKeys = SERVICES.getService(IEmailRuleCodeProcessService.class).getEmailRuleFilterKeys(getFilterConditionFormData());
      }
      // A null result keeps the previous list from an earlier init, so an old selection may still
      // apply.
      if (queryKeys != null) {
        setFilteredEmailMessageKeyList(queryKeys);
      }
      else {
        if (LOG.isDebugEnabled()) {
          LOG.debug("no emailMessageNrs selected for rule " + getEmailRuleName());
        }
      }
    }
  }

  /**
   * returns value which indicates if further rules should be executed after
   * this rule
   *
   * @return true if execution after this rule should be stopped false if
   * execution after this rule can be continued
   */
  @Override
  public boolean stopExectionAfterRule() {
    return m_stopExectutionAfterRule;
  }

  @Override
  public Uid getEmailRuleUid() {
    return m_emailRuleUid;
  }

  @Override
  public String getEmailRuleName() {
    return m_emailRuleName;
  }

  @Override
  public AbstractFormData getFilterConditionFormData() {
    return m_filterConditionFormData;
  }

  /**
   * logs the ruleUid and the emailMessageKey of a processed email in
   * BSI_EMAIL_MESSAGE_LOG table
   *
   * @param emailMessageKey
   * @param automated       whether the email was processed automatically or not
   */
  protected void logRun(EmailMessageKey emailMessageKey, boolean automated) {
    try {
      SERVICES.getService(IProcessEmailSupportService.class).logEmailMessageOperation(emailMessageKey, getEmailRuleUid(), null, automated);
    }
    catch (ProcessingException t) {
      LOG.error("could not log rule '" + getEmailRuleName() + "' run for email " + emailMessageKey + " into BSI_EMAIL_MESSAGE_LOG", t);
    }
  }

  /**
   * Gives false while init has not set a list, or when the email's key is not in the selected
   * list.
   */
  protected boolean checkRunForEmail(EmailHeaderData emailMessage) {
    if (getFilteredEmailMessageKeyList() != null && getFilteredEmailMessageKeyList().contains(emailMessage.getEmailMessageKey())) {
      return true;
    }
    return false;
  }

  protected void logDebugRunStart(EmailMessageKey emailMessageKey) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("start rule '" + getEmailRuleName() + "' for email " + emailMessageKey);
    }
  }

  protected void logDebugRunEnd(int returnCode) {
    if (LOG.isDebugEnabled()) {
      String ret = "did not run";
      // Any code other than 1 or 2, including 0, is reported as "did not run".
      switch (returnCode) {
        case 2:
          ret = "need rerun";
          break;
        case 1:
          ret = "did run";
          break;
      }
      LOG.debug("end rule '" + getEmailRuleName() + "' - return " + ret);
    }
  }

  /**
   * The list is kept as given, not copied.
   */
  public void setFilteredEmailMessageKeyList(List<EmailMessageKey> filteredEmailMessageKeyList) {
    m_filteredEmailMessageKeyList = filteredEmailMessageKeyList;
  }

  public List<EmailMessageKey> getFilteredEmailMessageKeyList() {
    return m_filteredEmailMessageKeyList;
  }

  @Override
  public boolean isRuleValidForPartition(Uid partitionUid) {
    // A partition not listed as inactive, including a null uid, counts as valid.
    if (m_inactivePartitionUids != null && m_inactivePartitionUids.contains(partitionUid)) {
      return false;
    }

    return true;
  }
}
