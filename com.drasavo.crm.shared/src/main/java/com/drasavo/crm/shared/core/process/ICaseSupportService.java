/*
 * Service contract for lookups around cases. It covers user lists by team or advisor within a
 * partition, person lists for a case or case frame status, the sender mail address, the master
 * item bean of a case frame, and the company links of a person.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import javax.mail.Address;
import java.util.List;
import java.io.UnsupportedEncodingException;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemBean;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.service.IService;

public interface ICaseSupportService extends IService {
  List<UserKey> getTeamUserList(Uid teamUid, Uid partitionUid, Uid teamRoleUid);

  List<UserKey> getAdvisorUserList(Uid advisorUid, Uid partitionUid, PersonKey personKey);

  List<PersonKey> createCaseNotificationQuery(CaseKey caseKey, Uid caseStatus);

  List<PersonKey> createCaseFrameNotificationQuery(CaseFrameKey caseFrameKey, Uid caseFrameStatus);

  /**
   * The only method here that declares UnsupportedEncodingException, so callers must handle it in
   * addition to ProcessingException.
   */
  Address getSenderAdress() throws UnsupportedEncodingException, ProcessingException;

  CaseFrameItemBean<? extends IDomainKey> getMasterItemBean(CaseFrameKey caseFrameKey) throws ProcessingException;

  String getCompanyLinks(PersonKey personKey) throws ProcessingException;
}
