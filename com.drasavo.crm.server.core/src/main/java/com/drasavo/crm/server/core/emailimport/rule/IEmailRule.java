package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IEmailRule {
  /**
   * Result codes returned by run: the rule did nothing, the rule acted, or the rule must run
   * again.
   */
  public static final int DID_NOT_RUN = 0;
  public static final int DID_RUN = 1;
  public static final int NEED_RERUN = 2;

  Uid getEmailRuleUid();

  String getEmailRuleName();

  /**
   * When true, no further rules are applied to the message after this one.
   */
  boolean stopExectionAfterRule();

  AbstractFormData getFilterConditionFormData();

  /**
   * With dryRun set the rule is evaluated without lasting effect; returns one of the result codes
   * above.
   */
  int run(EmailHeaderData emailMessage, boolean dryRun) throws ProcessingException;

  void init(EmailMessageKey[] emailMessages);

  /**
   * Checks if the rule is valid for selected partition.
   *
   * @param partitionUid
   * @return <code>true</code> if rule is valid for selected partition.
   */
  boolean isRuleValidForPartition(Uid partitionUid);
}
