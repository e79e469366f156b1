/*
 * Builds the query conditions that pick out cases which still hold data marked as personal.
 * getAttributesToAnonymise reads the personal attribute uids from BsiUcPersonalData.
 * getWhereAnonymousCases turns each uid into a condition from getMappingForSelectingCases and ORs
 * them together. When isPersonData matches any uid, it adds a condition on the person. The caller
 * passes in the aliases, so the conditions fit its own joined query.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.CaseAttributeCodeType;
import com.drasavo.crm.shared.core.process.IProcessDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

public class AnonymiseCaseBaseService extends AbstractService implements IAnonymiseCaseBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AnonymiseCaseBaseService.class);

  @Override
  public QL.ICondition[] getWhereAnonymousCases(BsiCase_aliased caseC, BsiPerson_aliased person, BsiDefaultAddressView_aliased defaultAddresses, BsiAddress_aliased address) throws ProcessingException {
    // Each uid is the key of a BsiUcPersonalData row; setPersonal and setNotPersonal in the
    // process service add and remove these rows.
    List<Uid> attributeUids = getAttributesToAnonymise();
    if (attributeUids.size() == 0) {
      // With nothing marked personal, the only condition returned is 1 = 0, which no row
      // satisfies, so no case is selected.
      return new QL.ICondition[]{QL.eq(1L, 0L)};
    }

    boolean hasPersonData = false;

    // The aliases come from the caller's joined query, so each condition refers to columns of that
    // query.
    Map<Uid, QL.ICondition> mapping = getMappingForSelectingCases(caseC, defaultAddresses, address, person);
    List<QL.ICondition> conditionList = new ArrayList<>();
    IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);
    for (Uid attributeUid : attributeUids) {
      // Becomes true as soon as any uid is person or address data, and stays true for the rest of
      // the loop.
      hasPersonData = hasPersonData || isPersonData(attributeUid);
      QL.ICondition condition = mapping.get(attributeUid);
      if (condition == null) {
        IAttributeCode code = CODES.getCodeType(CaseAttributeCodeType.class).getCode(attributeUid);
        // A uid without a condition is always skipped. It is silently skipped when the code type
        // knows it and it is not a case attribute form field uid; otherwise it is logged as an
        // error.
        if (code != null && !processDomain.isCaseAttributeFormFieldUid(attributeUid)) {
          continue;
        }
        LOG.error(new StringBuilder("DB not consistent with CaseAttributeCodeType (id: ").append(attributeUid).append(")").toString());
        continue;
      }
      conditionList.add(condition);

    }

    List<QL.ICondition> resultList = new ArrayList<>();
    // A case matches when at least one personal attribute still holds a value. Example: uids for
    // Email and Phone give (da.email not null) or (da.phone not null).
    resultList.add(QL.or(conditionList.toArray(new QL.ICondition[0])));
    if (hasPersonData) {
      // Person or address data is selected only when the person is flagged anonymous or the case's
      // person key is 0, which matches the anonymous check in anonymiseCustomer.
      resultList.add(QL.or(new QL.ICondition[]{QL.eq(person.anonymous, 1L), QL.eq(caseC.personKey, 0L)}));
    }
    return resultList.size() > 0 ? resultList.toArray(new QL.ICondition[0]) : null;
  }

  @Override
  public List<Uid> getAttributesToAnonymise() throws ProcessingException {
    // Returns every key of BsiUcPersonalData in no fixed order; an empty list means nothing is to
    // be anonymised.
    return JPA.createSQL92Query(Uid.class, QL.select("key").from("BsiUcPersonalData")).list();
  }

  /**
   * Each condition holds while a value is still present and stops holding once that value is
   * cleared. Emotion is read from the case; the others come from the person, its default address
   * view or its postal address. Example: Address matches when the street is set or cityKey is not
   * 0.
   */
  protected Map<Uid, QL.ICondition> getMappingForSelectingCases(BsiCase_aliased caseC, BsiDefaultAddressView_aliased defaultAddresses, BsiAddress_aliased address, BsiPerson_aliased person) {
    Map<Uid, QL.ICondition> mapping = new HashMap<>();

    mapping.put(CaseAttributeCodeType.AddressCode.UID, QL.or(QL.isNotNull(address.postalDisplayStreet), QL.ne(address.cityKey, 0L)));
    mapping.put(CaseAttributeCodeType.EmailCode.UID, QL.isNotNull(defaultAddresses.email));
    mapping.put(CaseAttributeCodeType.EmotionCode.UID, QL.ne(caseC.emotionUid, 0L));
    mapping.put(CaseAttributeCodeType.FaxCode.UID, QL.isNotNull(defaultAddresses.fax));
    mapping.put(CaseAttributeCodeType.FirstNameCode.UID, QL.or(QL.isNotNull(person.firstName), QL.isNotNull(person.displayName)));
    mapping.put(CaseAttributeCodeType.LastNameCode.UID, QL.or(QL.isNotNull(person.lastName), QL.isNotNull(person.displayName)));
    mapping.put(CaseAttributeCodeType.PhoneCode.UID, QL.isNotNull(defaultAddresses.phone));
    mapping.put(CaseAttributeCodeType.SalutationCode.UID, QL.ne(person.salutationUid, 0L));

    return mapping;
  }

  /**
   * True for the seven attributes held on the person or its default addresses; Emotion, custom
   * attributes and null give false. Uids are compared by reference.
   */
  protected boolean isPersonData(Uid toAnonymise) {
    if (toAnonymise == null) {
      return false;
    }
    if (toAnonymise != CaseAttributeCodeType.AddressCode.UID && toAnonymise != CaseAttributeCodeType.EmailCode.UID && toAnonymise != CaseAttributeCodeType.FaxCode.UID
        && toAnonymise != CaseAttributeCodeType.FirstNameCode.UID && toAnonymise != CaseAttributeCodeType.LastNameCode.UID && toAnonymise != CaseAttributeCodeType.PhoneCode.UID
        && toAnonymise != CaseAttributeCodeType.SalutationCode.UID) {
      return false;
    }

    return true;
  }

}
