/*
 * Combines the shared email domain with the server domain and adds two lookups. One returns the
 * rule operation described by a configuration bean. The other returns the rule for a rule Uid,
 * given an email server id, an archive flag and form data.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.IEmailRule;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IEmailServerDomain extends IEmailDomain, IServerDomain {

	IEmailRuleOperation getEmailRuleOperation(EmailRuleOperationConfigBean configBean);

	IEmailRule getEmailRule(Uid emailRuleUid, String emailServerId, boolean isArchive, AbstractFormData formData);

}
