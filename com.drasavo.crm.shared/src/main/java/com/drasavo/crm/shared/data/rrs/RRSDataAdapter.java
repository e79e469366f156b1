/*
 * Converts rating web-service objects (external ids, limits, rating enums, inquiry parameter
 * beans, hit-list input and output, details and scores) into the package's own RRS classes and
 * back, through static methods that hold no state. The adaptFrom overloads go from service type to
 * local type, and the adaptTo overloads go the other way. Composite converters delegate nested
 * values to the smaller ones: ids, limits and the two enums are converted element by element
 * inside the bean and hit-list converters. Most methods return null for null input, while the
 * three hit-list row converters return an empty list. The inquiry-parameter conversion can wrap
 * its result in an OverwritingParameterBean, depending on the inquiry reason.
 */
package com.drasavo.crm.shared.data.rrs;

import com.drasavo.crm.shared.services.process.IRrsParameterBean;
import com.drasavo.crm.shared.services.process.OverwritingParameterBean;
import com.drasavo.crm.shared.services.process.RrsParameterBean;
import com.drasavo.crm.shared.services.wsconsumer.Limit;
import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsBusinessRelationShipType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsCardType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsContract;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsDetails;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistInput;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsGetHitlistOutput;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsScore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for adapting the web service objects to POJOs and back.
 */
public class RRSDataAdapter {

  /**
   * Copies the source id and source system into a new RRSExternalId. A null argument yields null,
   * so loops that collect these results can put null elements into their target lists.
   */
  public static RRSExternalId adaptFrom(ExternalId extId) {
    if (extId == null) {
      return null;
    }
    RRSExternalId res = new RRSExternalId();
    res.setSourceId(extId.getSourceId());
    res.setSourceSystem(extId.getSourceSystem());
    return res;
  }

  /**
   * A null list gives null rather than an empty list, so callers can still tell "absent" from
   * "empty". Each element goes through the single-id overload below, so null elements stay null in
   * place. For example, [a, null] becomes [ExternalId(a), null].
   */
  public static List<ExternalId> adaptTo(List<RRSExternalId> extIds) {
    List<ExternalId> res = null;
    if (extIds != null) {
      res = new ArrayList<>();
      for (RRSExternalId extId : extIds) {
        res.add(adaptTo(extId));
      }
    }
    return res;
  }

  /**
   * Mirror of adaptFrom(ExternalId): the same two fields are copied the other way, and null maps
   * to null.
   */
  public static ExternalId adaptTo(RRSExternalId extId) {
    if (extId == null) {
      return null;
    }
    ExternalId res = new ExternalId();
    res.setSourceId(extId.getSourceId());
    res.setSourceSystem(extId.getSourceSystem());
    return res;
  }

  // Enums

  public static RRSBusinessRelationShipType adaptFrom(RrsBusinessRelationShipType sourceTyte) {
    if (sourceTyte == null) {
      return null;
    }
    // Maps each service constant onto the same-named local constant. A constant without a case
    // here falls through to default and returns null, so a constant added to the service enum is
    // silently turned into null until a case is added.
    switch (sourceTyte) {
      case MainCard: {
        return RRSBusinessRelationShipType.MainCard;
      }

      case FirstAdditionalCard: {
        return RRSBusinessRelationShipType.FirstAdditionalCard;
      }

      case SecondAdditionalCard: {
        return RRSBusinessRelationShipType.SecondAdditionalCard;
      }

      case CorpCardRepresentative: {
        return RRSBusinessRelationShipType.CorpCardRepresentative;
      }

      case CorpCardHolder: {
        return RRSBusinessRelationShipType.CorpCardHolder;
      }

      default: {
        return null;
      }
    }
  }

  public static RrsBusinessRelationShipType adaptTo(RRSBusinessRelationShipType sourceTyte) {
    if (sourceTyte == null) {
      return null;
    }
    // Reverse of the mapping above. Both switches must list the same five constants so that a
    // round trip returns the input. For example, FirstAdditionalCard maps to the local constant
    // and back to FirstAdditionalCard.
    switch (sourceTyte) {
      case MainCard: {
        return RrsBusinessRelationShipType.MainCard;
      }

      case FirstAdditionalCard: {
        return RrsBusinessRelationShipType.FirstAdditionalCard;
      }

      case SecondAdditionalCard: {
        return RrsBusinessRelationShipType.SecondAdditionalCard;
      }

      case CorpCardRepresentative: {
        return RrsBusinessRelationShipType.CorpCardRepresentative;
      }

      case CorpCardHolder: {
        return RrsBusinessRelationShipType.CorpCardHolder;
      }

      default: {
        return null;
      }
    }
  }

  public static RRSCardType adaptFrom(RrsCardType sourceTyte) {
    if (sourceTyte == null) {
      return null;
    }
    // Same name-for-name mapping for the four card-type constants, with null for null input and
    // for any constant that has no case.
    switch (sourceTyte) {
      case MAIN_CARD: {
        return RRSCardType.MAIN_CARD;
      }
      case ADDITIONAL_CARD: {
        return RRSCardType.ADDITIONAL_CARD;
      }
      case PARTNER_CARD: {
        return RRSCardType.PARTNER_CARD;
      }
      case DOUBLE_CARD: {
        return RRSCardType.DOUBLE_CARD;
      }
      default: {
        return null;
      }
    }
  }

  public static RrsCardType adaptTo(RRSCardType sourceTyte) {
    if (sourceTyte == null) {
      return null;
    }
    // Reverse card-type mapping. It has to stay in step with the switch above so that conversions
    // in both directions agree.
    switch (sourceTyte) {
      case MAIN_CARD: {
        return RrsCardType.MAIN_CARD;
      }
      case ADDITIONAL_CARD: {
        return RrsCardType.ADDITIONAL_CARD;
      }
      case PARTNER_CARD: {
        return RrsCardType.PARTNER_CARD;
      }
      case DOUBLE_CARD: {
        return RrsCardType.DOUBLE_CARD;
      }
      default: {
        return null;
      }
    }
  }

  // RRSLimit

  public static RRSLimit adaptFrom(Limit srcLimit) {
    // Copies the ten limit fields one to one, with no conversion of amounts, currencies or dates.
    // A null limit gives null, which the limit loops then append as a null element.
    if (srcLimit == null) {
      return null;
    }
    RRSLimit res = new RRSLimit();
    res.setAmount(srcLimit.getAmount());
    res.setCurrency(srcLimit.getCurrency());
    res.setCycle(srcLimit.getCycle());
    res.setHistorized(srcLimit.isHistorized());
    res.setLastChangeDate(srcLimit.getLastChangeDate());
    res.setLimitType(srcLimit.getLimitType());
    res.setReason(srcLimit.getReason());
    res.setTemporary(srcLimit.isTemporary());
    res.setValidFrom(srcLimit.getValidFrom());
    res.setValidTo(srcLimit.getValidTo());
    return res;
  }

  public static Limit adaptTo(RRSLimit srcLimit) {
    if (srcLimit == null) {
      return null;
    }
    // Mirror of the limit conversion above. A field added to either limit type has to be copied in
    // both methods, or it is lost on a round trip.
    Limit res = new Limit();
    res.setAmount(srcLimit.getAmount());
    res.setCurrency(srcLimit.getCurrency());
    res.setCycle(srcLimit.getCycle());
    res.setHistorized(srcLimit.isHistorized());
    res.setLastChangeDate(srcLimit.getLastChangeDate());
    res.setLimitType(srcLimit.getLimitType());
    res.setReason(srcLimit.getReason());
    res.setTemporary(srcLimit.isTemporary());
    res.setValidFrom(srcLimit.getValidFrom());
    res.setValidTo(srcLimit.getValidTo());
    return res;
  }

  // RRSInquiryParameters

  public static RRSInquiryParameters adaptFrom(IRrsParameterBean srcBean) {
    // Null bean gives null. Otherwise scalar values are copied straight across, the two enum
    // fields go through the enum adapters, and the three selected-entity lists, the limits and the
    // scores are copied element by element into the new RRSInquiryParameters.
    if (srcBean == null) {
      return null;
    }
    RRSInquiryParameters res = new RRSInquiryParameters();
    res.setLimitValidTo(srcBean.getLimitValidTo());
    res.setLimitReason(srcBean.getLimitReason());
    res.setLimitValidFrom(srcBean.getLimitValidFrom());
    res.setLimitTemporary(srcBean.getLimitTemporary());
    res.setLimitAmount(srcBean.getLimitAmount());
    res.setLimitType(srcBean.getLimitType());
    res.setCaseNr(srcBean.getCaseNr());
    res.setCustomerNr(srcBean.getCustomerNr());
    res.setClientId(srcBean.getClientId());
    res.setSuperproductId(srcBean.getSuperproductId());
    res.setPaymentType(srcBean.getPaymentType());
    res.setEmissionCaseType(srcBean.getEmissionCaseType());
    res.setSearchPerson(srcBean.isSearchPerson());
    res.setName(srcBean.getName());
    res.setFirstName(srcBean.getFirstName());
    res.setBirthdate(srcBean.getBirthdate());
    res.setStreet(srcBean.getStreet());
    res.setZipCode(srcBean.getZipCode());
    res.setCity(srcBean.getCity());
    res.setCountryUid(srcBean.getCountryUid());
    res.setQueryId(srcBean.getQueryId());
    res.setLegalForm(srcBean.getLegalForm());
    res.setHrFlag(srcBean.getHrFlag());
    res.setBankGuaranteeAvailable(srcBean.getBankGuaranteeAvailable());

    // Overload resolution picks the enum adaptFrom methods from the static types of the getters.
    // An unmapped constant arrives here as null.
    res.setBusinessRelationshipType(adaptFrom(srcBean.getBusinessRelationshipType()));
    res.setCardType(adaptFrom(srcBean.getCardType()));

    res.setCustomerCategory(srcBean.getCustomerCategory());
    res.setBankGuaranteeAmount(srcBean.getBankGuaranteeAmount());
    res.setAdvCustomerId(srcBean.getAdvCustomerId());

    res.setGlobalLimit(srcBean.getGlobalLimit());
    res.setIban(srcBean.getIban());
    res.setPayerIid(srcBean.getPayerIid());
    res.setPayerIidBranch(srcBean.getPayerIidBranch());
    res.setAccountNo(srcBean.getAccountNo());
    res.setProfession(srcBean.getProfession());
    res.setEmployer(srcBean.getEmployer());
    res.setEmployedSince(srcBean.getEmployedSince());
    res.setYearlyIncome(srcBean.getYearlyIncome());
    res.setResidentSince(srcBean.getResidentSince());
    res.setDomicileStatus(srcBean.getDomicileStatus());
    res.setMonthlyHousingCosts(srcBean.getMonthlyHousingCosts());
    res.setWealth(srcBean.getWealth());

    res.setAclRiskScore(srcBean.getAclRiskScore());

    res.setOverallBankGuaranteeAmount(srcBean.getOverallBankGuaranteeAmount());
    res.setOverallBankGuaranteeCount(srcBean.getOverallBankGuaranteeCount());
    res.setOverallBankGuaranteeNextExpiry(srcBean.getOverallBankGuaranteeNextExpiry());
    res.setCustomerRelationshipSince(srcBean.getCustomerRelationshipSince());
    res.setCreditType(srcBean.getCreditType());

    res.setCurrency(srcBean.getCurrency());
    res.setTzo(srcBean.isTzo());
    res.setCorporateCustomer(srcBean.isCorporateCustomer());
    res.setMcTlNr(srcBean.getMcTlNr());
    res.setSpecialCustomerUid(srcBean.getSpecialCustomerUid());
    res.setEmploymentLevel(srcBean.getEmploymentLevel());

    res.setBankRelation(srcBean.getBankRelation());
    res.setBankWealth(srcBean.getBankWealth());
    res.setBankEntries(srcBean.getBankEntries());
    res.setBankEntryFrequency(srcBean.getBankEntryFrequency());
    res.setBankEntryAmount(srcBean.getBankEntryAmount());
    res.setBankOverdraws(srcBean.getBankOverdraws());
    res.setBankOverdrawTimes(srcBean.getBankOverdrawTimes());
    res.setBankComments(srcBean.getBankComments());

    // externalId 1 (selectedDeltavistaEntities)
    if (srcBean.getSelectedDeltavistaEntities() != null) {
      // Elements are appended to the list the new result already returns from its getter, so that
      // getter must return a non-null, mutable list. A null source list skips the loop and leaves
      // the target list as the result created it.
      for (ExternalId extId : srcBean.getSelectedDeltavistaEntities()) {
        res.getSelectedDeltavistaEntities().add(adaptFrom(extId));
      }
    }

    // external 2 (selectedGwgEntities)
    if (srcBean.getSelectedGwgEntities() != null) {
      // Same append pattern for the second selected-entity list. Each id goes through
      // adaptFrom(ExternalId), so null ids become null entries.
      for (ExternalId extId : srcBean.getSelectedGwgEntities()) {
        res.getSelectedGwgEntities().add(adaptFrom(extId));
      }
    }

    // external 3 (selectedZekEntities)
    if (srcBean.getSelectedZekEntities() != null) {
      // Same append pattern for the third selected-entity list, with the same non-null requirement
      // on the target getter.
      for (ExternalId extId : srcBean.getSelectedZekEntities()) {
        res.getSelectedZekEntities().add(adaptFrom(extId));
      }
    }

    // Limits
    if (srcBean.getLimits() != null) {
      // Limits are appended to the collection res returns. Each one is converted by
      // adaptFrom(Limit), so a source with three limits adds three entries, including nulls for
      // null limits.
      Collection<RRSLimit> tmp = res.getLimits();
      for (Limit l : srcBean.getLimits()) {
        tmp.add(adaptFrom(l));
      }
    }

    if (srcBean.getScores() != null) {
      // The score entries are copied into a new HashMap before being set. Later puts or removals
      // on the source map therefore do not change the result's map. When the source has no scores,
      // the setter is not called.
      Map<String, String> tmp = new HashMap<String, String>();
      tmp.putAll(srcBean.getScores());
      res.setScores(tmp);
    }

    return res;
  }

  /**
   * Creates an IRrsParameterBean from the given RRSInquiryParameters.<br/>
   * In case of LIMIT_MUTATION, the result is wrapped in an OverwritingParameterBean which carries the limit related
   * values, the personal data and the selected entities of the RRSInquiryParameters.
   */
  public static IRrsParameterBean adaptTo(RRSInquiryReason inquiryReason, RRSInquiryParameters srcBean) {
    // Null srcBean gives null whatever the inquiry reason. The plain RrsParameterBean built below
    // gets the scalars, enums, limits and scores, but the three selected-entity lists are set only
    // on the LIMIT_MUTATION wrapper further down.
    if (srcBean == null) {
      return null;
    }
    // Declared as the interface type so that the same variable can later be replaced by the
    // wrapper and returned from a single exit point.
    IRrsParameterBean res = new RrsParameterBean();
    res.setLimitValidTo(srcBean.getLimitValidTo());
    res.setLimitReason(srcBean.getLimitReason());
    res.setLimitValidFrom(srcBean.getLimitValidFrom());
    res.setLimitTemporary(srcBean.getLimitTemporary());
    res.setLimitAmount(srcBean.getLimitAmount());
    res.setLimitType(srcBean.getLimitType());
    res.setCaseNr(srcBean.getCaseNr());
    res.setCustomerNr(srcBean.getCustomerNr());
    res.setClientId(srcBean.getClientId());
    res.setSuperproductId(srcBean.getSuperproductId());
    res.setPaymentType(srcBean.getPaymentType());
    res.setEmissionCaseType(srcBean.getEmissionCaseType());
    res.setSearchPerson(srcBean.isSearchPerson());
    res.setName(srcBean.getName());
    res.setFirstName(srcBean.getFirstName());
    res.setBirthdate(srcBean.getBirthdate());
    res.setStreet(srcBean.getStreet());
    res.setZipCode(srcBean.getZipCode());
    res.setCity(srcBean.getCity());
    res.setCountryUid(srcBean.getCountryUid());
    res.setQueryId(srcBean.getQueryId());
    res.setLegalForm(srcBean.getLegalForm());
    res.setHrFlag(srcBean.getHrFlag());
    res.setBankGuaranteeAvailable(srcBean.getBankGuaranteeAvailable());

    // The enum adaptTo overloads are chosen by the local enum types of the getters. A null or
    // unmapped constant becomes null on the bean.
    res.setBusinessRelationshipType(adaptTo(srcBean.getBusinessRelationshipType()));
    res.setCardType(adaptTo(srcBean.getCardType()));

    res.setCustomerCategory(srcBean.getCustomerCategory());
    res.setBankGuaranteeAmount(srcBean.getBankGuaranteeAmount());
    res.setAdvCustomerId(srcBean.getAdvCustomerId());

    res.setGlobalLimit(srcBean.getGlobalLimit());
    res.setIban(srcBean.getIban());
    res.setPayerIid(srcBean.getPayerIid());
    res.setPayerIidBranch(srcBean.getPayerIidBranch());
    res.setAccountNo(srcBean.getAccountNo());
    res.setProfession(srcBean.getProfession());
    res.setEmployer(srcBean.getEmployer());
    res.setEmployedSince(srcBean.getEmployedSince());
    res.setYearlyIncome(srcBean.getYearlyIncome());
    res.setResidentSince(srcBean.getResidentSince());
    res.setDomicileStatus(srcBean.getDomicileStatus());
    res.setMonthlyHousingCosts(srcBean.getMonthlyHousingCosts());
    res.setWealth(srcBean.getWealth());

    res.setAclRiskScore(srcBean.getAclRiskScore());

    res.setOverallBankGuaranteeAmount(srcBean.getOverallBankGuaranteeAmount());
    res.setOverallBankGuaranteeCount(srcBean.getOverallBankGuaranteeCount());
    res.setOverallBankGuaranteeNextExpiry(srcBean.getOverallBankGuaranteeNextExpiry());
    res.setCustomerRelationshipSince(srcBean.getCustomerRelationshipSince());
    res.setCreditType(srcBean.getCreditType());

    res.setCurrency(srcBean.getCurrency());
    res.setTzo(srcBean.isTzo());
    res.setCorporateCustomer(srcBean.isCorporateCustomer());
    res.setMcTlNr(srcBean.getMcTlNr());
    res.setSpecialCustomerUid(srcBean.getSpecialCustomerUid());
    res.setEmploymentLevel(srcBean.getEmploymentLevel());

    res.setBankRelation(srcBean.getBankRelation());
    res.setBankWealth(srcBean.getBankWealth());
    res.setBankEntries(srcBean.getBankEntries());
    res.setBankEntryFrequency(srcBean.getBankEntryFrequency());
    res.setBankEntryAmount(srcBean.getBankEntryAmount());
    res.setBankOverdraws(srcBean.getBankOverdraws());
    res.setBankOverdrawTimes(srcBean.getBankOverdrawTimes());
    res.setBankComments(srcBean.getBankComments());

    // Limits
    if (srcBean.getLimits() != null) {
      // Converted limits are appended to the collection returned by the new RrsParameterBean,
      // which therefore must not return null there.
      Collection<Limit> tmp = res.getLimits();
      for (RRSLimit l : srcBean.getLimits()) {
        tmp.add(adaptTo(l));
      }
    }

    if (srcBean.getScores() != null) {
      // Scores are merged into the map the new bean owns rather than replacing it, so that map
      // must already exist when the bean is created.
      res.getScores().putAll(srcBean.getScores());
    }

    /*
     * Wrap the res object in an OverwritingParameterBean if the InquiryReason is LIMIT_MUTATION
     */
    if (inquiryReason == RRSInquiryReason.LIMIT_MUTATION) {
      // The wrapper is built around the fully populated res, and then the limit, payment,
      // bank-account, employment, income, housing, personal, address and two flag values are set
      // again on the wrapper itself. Fields not listed here, such as case number or customer
      // number, are set only on the wrapped bean.
      OverwritingParameterBean newRes = new OverwritingParameterBean(res);
      newRes.setLimitValidTo(srcBean.getLimitValidTo());
      newRes.setLimitReason(srcBean.getLimitReason());
      newRes.setLimitValidFrom(srcBean.getLimitValidFrom());
      newRes.setLimitTemporary(srcBean.getLimitTemporary());
      newRes.setLimitAmount(srcBean.getLimitAmount());
      newRes.setLimitType(srcBean.getLimitType());

      newRes.setPaymentType(srcBean.getPaymentType());

      newRes.setGlobalLimit(srcBean.getGlobalLimit());
      newRes.setIban(srcBean.getIban());
      newRes.setPayerIid(srcBean.getPayerIid());
      newRes.setPayerIidBranch(srcBean.getPayerIidBranch());
      newRes.setAccountNo(srcBean.getAccountNo());
      newRes.setProfession(srcBean.getProfession());
      newRes.setEmployer(srcBean.getEmployer());
      newRes.setEmployedSince(srcBean.getEmployedSince());
      newRes.setYearlyIncome(srcBean.getYearlyIncome());
      newRes.setResidentSince(srcBean.getResidentSince());
      newRes.setDomicileStatus(srcBean.getDomicileStatus());
      newRes.setMonthlyHousingCosts(srcBean.getMonthlyHousingCosts());
      newRes.setWealth(srcBean.getWealth());

      newRes.setFirstName(srcBean.getFirstName());
      newRes.setName(srcBean.getName());
      newRes.setBirthdate(srcBean.getBirthdate());
      newRes.setStreet(srcBean.getStreet());
      newRes.setZipCode(srcBean.getZipCode());
      newRes.setCity(srcBean.getCity());
      newRes.setCountryUid(srcBean.getCountryUid());

      newRes.setTzo(srcBean.isTzo());
      newRes.setEmploymentLevel(srcBean.getEmploymentLevel());

      // Each selected-entity list is replaced by a fresh ArrayList before filling, so the loops
      // start from empty. The source lists are iterated without a null check, so srcBean must
      // supply non-null lists on this path or a NullPointerException is thrown.
      newRes.setSelectedDeltavistaEntities(new ArrayList<ExternalId>());
      for (RRSExternalId extId : srcBean.getSelectedDeltavistaEntities()) {
        newRes.getSelectedDeltavistaEntities().add(adaptTo(extId));
      }

      // Same fresh-list-then-fill pattern for the second entity list, converting each id through
      // adaptTo(RRSExternalId).
      newRes.setSelectedGwgEntities(new ArrayList<ExternalId>());
      for (RRSExternalId extId : srcBean.getSelectedGwgEntities()) {
        newRes.getSelectedGwgEntities().add(adaptTo(extId));
      }

      // Same pattern for the third entity list. The three blocks are independent and can run in
      // any order.
      newRes.setSelectedZekEntities(new ArrayList<ExternalId>());
      for (RRSExternalId extId : srcBean.getSelectedZekEntities()) {
        newRes.getSelectedZekEntities().add(adaptTo(extId));
      }

      // From here res refers to the wrapper, and that is what gets returned. Any other reason,
      // including a null reason, fails the identity check and returns the plain bean.
      res = newRes;
    }

    return res;
  }

  public static RRSHitlistInquiryInputParameters adaptFrom(RrsGetHitlistInput srcBean) {
    // Null input gives null. The hit-list input fields are copied one to one, and the business
    // relationship type and card type go through the enum adapters.
    if (srcBean == null) {
      return null;
    }
    RRSHitlistInquiryInputParameters res = new RRSHitlistInquiryInputParameters();
    res.setCaseNr(srcBean.getCaseNr());
    res.setCustomerNr(srcBean.getCustomerNr());
    res.setClientId(srcBean.getClientId());
    res.setSuperproductId(srcBean.getSuperproductId());
    res.setPaymentType(srcBean.getPaymentType());
    res.setDip(srcBean.getDip());
    res.setEmissionCaseType(srcBean.getEmissionCaseType());
    res.setSearchPerson(srcBean.isSearchPerson());
    res.setName(srcBean.getName());
    res.setFirstName(srcBean.getFirstName());
    res.setBirthdate(srcBean.getBirthdate());
    res.setStreet(srcBean.getStreet());
    res.setZipCode(srcBean.getZipCode());
    res.setCity(srcBean.getCity());
    res.setCountryUid(srcBean.getCountryUid());
    res.setQueryId(srcBean.getQueryId());
    res.setHrFlag(srcBean.getHrFlag());
    res.setHrFlag(srcBean.getHrFlag());
    res.setBankGuaranteeAvailable(srcBean.getBankGuaranteeAvailable());

    res.setBusinessRelationshipType(adaptFrom(srcBean.getBusinessRelationshipType()));
    res.setCardType(adaptFrom(srcBean.getCardType()));

    return res;
  }

  public static RrsGetHitlistInput adaptTo(RRSHitlistInquiryInputParameters srcBean) {
    if (srcBean == null) {
      return null;
    }
    // Reverse copy of the hit-list input. It covers the same fields as
    // adaptFrom(RrsGetHitlistInput), with the enums converted back through the adaptTo overloads.
    RrsGetHitlistInput res = new RrsGetHitlistInput();
    res.setCaseNr(srcBean.getCaseNr());
    res.setCustomerNr(srcBean.getCustomerNr());
    res.setClientId(srcBean.getClientId());
    res.setSuperproductId(srcBean.getSuperproductId());
    res.setPaymentType(srcBean.getPaymentType());
    res.setDip(srcBean.getDip());
    res.setEmissionCaseType(srcBean.getEmissionCaseType());
    res.setSearchPerson(srcBean.isSearchPerson());
    res.setName(srcBean.getName());
    res.setFirstName(srcBean.getFirstName());
    res.setBirthdate(srcBean.getBirthdate());
    res.setStreet(srcBean.getStreet());
    res.setZipCode(srcBean.getZipCode());
    res.setCity(srcBean.getCity());
    res.setCountryUid(srcBean.getCountryUid());
    res.setQueryId(srcBean.getQueryId());
    res.setHrFlag(srcBean.getHrFlag());
    res.setBankGuaranteeAvailable(srcBean.getBankGuaranteeAvailable());

    res.setBusinessRelationshipType(adaptTo(srcBean.getBusinessRelationshipType()));
    res.setCardType(adaptTo(srcBean.getCardType()));

    return res;
  }

  public static List<RRSZekResultParameter> adaptZekResults(RrsGetHitlistOutput srcBean) {
    // Each result is an untyped Object[] row read by column position through the post-incremented
    // colCounter. Column 0 holds an ExternalId[], and columns 1 to 10 hold name, flag, first name,
    // birthdate as Date, legal form, street, zip code, city, country and confidence. The order of
    // the set calls must match the column order: a wrong column type throws ClassCastException,
    // and a row shorter than 11 columns throws ArrayIndexOutOfBoundsException. A null srcBean or
    // null rows give an empty list.
    List<RRSZekResultParameter> rrsZekResultParameters = new ArrayList<RRSZekResultParameter>();
    if ((srcBean != null) && (srcBean.getZekResults() != null)) {
      for (Object[] curResult : srcBean.getZekResults()) {
        RRSZekResultParameter rrsZekResultParameter = new RRSZekResultParameter();
        // The row object is added to the list before its fields are filled. Because the list holds
        // a reference to it, the list sees the values set afterwards.
        rrsZekResultParameters.add(rrsZekResultParameter);
        int colCounter = 0;
        // Reading column 0 moves colCounter to 1, so the name cast below reads column 1. The
        // for-each needs a non-null array, so an empty array yields an empty id list, while a null
        // array throws.
        ExternalId[] srcExtId = (ExternalId[]) curResult[colCounter++];
        List<RRSExternalId> destExtId = new ArrayList<RRSExternalId>();
        for (ExternalId currExtId : srcExtId) {
          destExtId.add(adaptFrom(currExtId));
        }
        rrsZekResultParameter.setExternalIds(destExtId);
        rrsZekResultParameter.setName((String) curResult[colCounter++]);
        rrsZekResultParameter.setFlag((Boolean) curResult[colCounter++]);
        rrsZekResultParameter.setFirstName((String) curResult[colCounter++]);
        rrsZekResultParameter.setBirthdate((Date) curResult[colCounter++]);
        rrsZekResultParameter.setLegalForm((String) curResult[colCounter++]);
        rrsZekResultParameter.setStreet((String) curResult[colCounter++]);
        rrsZekResultParameter.setZipCode((String) curResult[colCounter++]);
        rrsZekResultParameter.setCity((String) curResult[colCounter++]);
        rrsZekResultParameter.setCountry((String) curResult[colCounter++]);
        rrsZekResultParameter.setConfidence((Integer) curResult[colCounter++]);
      }
    }
    return rrsZekResultParameters;

  }

  public static List<RRSDeltavistaResultParameter> adaptDeltavistaResults(RrsGetHitlistOutput srcBean) {
    // Uses the same 11-column row layout as the Zek rows, with column 0 the id array and column 10
    // the confidence. Null input or null rows give an empty list.
    List<RRSDeltavistaResultParameter> rrsDeltavistaResultParameters = new ArrayList<RRSDeltavistaResultParameter>();
    if ((srcBean != null) && (srcBean.getDeltavistaResults() != null)) {
      for (Object[] curResult : srcBean.getDeltavistaResults()) {
        RRSDeltavistaResultParameter rrsDeltavistaResultParameter = new RRSDeltavistaResultParameter();
        rrsDeltavistaResultParameters.add(rrsDeltavistaResultParameter);
        int colCounter = 0;
        // The id array is converted element by element through adaptFrom(ExternalId). After this
        // read, colCounter is 1 and points at the name column.
        ExternalId[] srcExtId = (ExternalId[]) curResult[colCounter++];
        List<RRSExternalId> destExtId = new ArrayList<RRSExternalId>();
        for (ExternalId currExtId : srcExtId) {
          destExtId.add(adaptFrom(currExtId));
        }
        rrsDeltavistaResultParameter.setExternalIds(destExtId);
        rrsDeltavistaResultParameter.setName((String) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setFlag((Boolean) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setFirstName((String) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setBirthdate((Date) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setLegalForm((String) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setStreet((String) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setZipCode((String) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setCity((String) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setCountry((String) curResult[colCounter++]);
        rrsDeltavistaResultParameter.setConfidence((Integer) curResult[colCounter++]);
      }
    }
    return rrsDeltavistaResultParameters;
  }

  public static List<RRSGwgResultParameter> adaptGwgResults(RrsGetHitlistOutput srcBean) {
    // Gwg rows have 8 columns: ids, name, flag, first name, birthdate, nationality, list and
    // confidence, so confidence is read from index 7. Null input or null rows give an empty list.
    List<RRSGwgResultParameter> rrsGwgResultParameters = new ArrayList<RRSGwgResultParameter>();
    if ((srcBean != null) && (srcBean.getGwgResults() != null)) {
      for (Object[] curResult : srcBean.getGwgResults()) {
        RRSGwgResultParameter rrsGwgResultParameter = new RRSGwgResultParameter();
        rrsGwgResultParameters.add(rrsGwgResultParameter);
        int colCounter = 0;
        ExternalId[] srcExtId = (ExternalId[]) curResult[colCounter++];
        List<RRSExternalId> destExtId = new ArrayList<RRSExternalId>();
        for (ExternalId currExtId : srcExtId) {
          destExtId.add(adaptFrom(currExtId));
        }
        rrsGwgResultParameter.setExternalIds(destExtId);
        rrsGwgResultParameter.setName((String) curResult[colCounter++]);
        rrsGwgResultParameter.setFlag((Boolean) curResult[colCounter++]);
        rrsGwgResultParameter.setFirstName((String) curResult[colCounter++]);
        // Here the birthdate column is cast to String, unlike the Date cast in the other two row
        // layouts. A row carrying a Date in this position throws ClassCastException.
        rrsGwgResultParameter.setBirthdate((String) curResult[colCounter++]);
        rrsGwgResultParameter.setNationality((String) curResult[colCounter++]);
        rrsGwgResultParameter.setList((String) curResult[colCounter++]);
        rrsGwgResultParameter.setConfidence((Integer) curResult[colCounter++]);
      }
    }
    return rrsGwgResultParameters;

  }

  public static RRSHitlistInquiryResultParameters adaptFrom(RrsGetHitlistOutput srcBean) {
    // Null output gives null. Otherwise each of the three result kinds contributes its requested
    // flag, no-hits flag and converted rows. The row converters receive the whole output and
    // return empty lists when their rows are absent, so the result lists passed to the setters are
    // not null.
    if (srcBean == null) {
      return null;
    }
    RRSHitlistInquiryResultParameters res = new RRSHitlistInquiryResultParameters();
    res.setZekRequested(srcBean.isZekRequested());
    res.setNoZekHits(srcBean.isNoZekHits());
    res.setZekResults(adaptZekResults(srcBean));

    res.setDeltavistaRequested(srcBean.isDeltavistaRequested());
    res.setNoDeltavistaHits(srcBean.isNoDeltavistaHits());
    res.setDeltavistaResults(adaptDeltavistaResults(srcBean));

    res.setGwgRequested(srcBean.isGwgRequested());
    res.setNoGwgHits(srcBean.isNoGwgHits());
    res.setGwgResults(adaptGwgResults(srcBean));

    res.setCheckRatingDetailsNeeded(srcBean.isCheckRatingDetailsNeeded());
    // Error items are passed on exactly as the getter returns them, with no element conversion,
    // unlike the three result lists above.
    res.setErrorItems(srcBean.getErrorItems());
    return res;
  }

  public static RrsGetHitlistOutput adaptTo(RRSHitlistInquiryResultParameters srcBean) {
    if (srcBean == null) {
      return null;
    }
    // For non-null input this returns a new RrsGetHitlistOutput without reading any field of
    // srcBean.
    return new RrsGetHitlistOutput();
  }

  public static RRSDetails adaptFrom(RrsDetails srcBean) {
    if (srcBean == null) {
      return null;
    }
    // Null details give null. Contracts are rebuilt from the four values type, amount, monthly
    // rate and bonity, in that constructor order, and appended to the list the new RRSDetails
    // returns, which must be non-null.
    RRSDetails res = new RRSDetails();
    if (srcBean.getContracts() != null) {
      for (RrsContract c : srcBean.getContracts()) {
        RRSContract rrsContract = new RRSContract(c.getContractType(), c.getAmount(), c.getMonthlyRate(), c.getBonity());
        res.getContracts().add(rrsContract);
      }
    }
    else {
      // With no source contracts, the target list is cleared, so the result ends up with an empty
      // contract list.
      res.getContracts().clear();
    }
    if (srcBean.getKoCriteria() != null) {
      // The ko criteria object is rebuilt from the existing flag and the criteria value. A null
      // source gives a null ko criteria on the result.
      res.setKoCriteria(new RRSKoCriteria(srcBean.getKoCriteria().isKoCriteriaExisting(), srcBean.getKoCriteria().getKoCriteria()));
    }
    else {
      res.setKoCriteria(null);
    }
    // Both reports are passed through as returned by the getters, without conversion.
    res.setHtmlReport(srcBean.getHtmlReport());
    res.setPdfReport(srcBean.getPdfReport());
    return res;
  }

  public static RRSScore adaptFrom(RrsScore srcBean) {
    if (srcBean == null) {
      return null;
    }

    // Null score gives null. The twelve score, proposal, id and report values are copied one to
    // one.
    RRSScore res = new RRSScore();
    
    res.setZekScore(srcBean.getZekScore());
    res.setIkoScore(srcBean.getIkoScore());
    res.setDeltaVistaScore(srcBean.getDeltaVistaScore());
    res.setKfpRating(srcBean.getKfpRating());
    res.setApplicationScore(srcBean.getApplicationScore());
    res.setRiskAssessment(srcBean.getRiskAssessment());
    res.setGlobalLimitProposal(srcBean.getGlobalLimitProposal());
    res.setCashLimitProposal(srcBean.getCashLimitProposal());
    res.setNormalizedScore(srcBean.getNormalizedScore());
    res.setScoreId(srcBean.getScoreId());
    res.setKfpReport(srcBean.getKfpReport());
    res.setRiskReport(srcBean.getRiskReport());

    if (srcBean.getActivityOptions() != null) {
      // Activity options are copied into a new ArrayList, so changes to the source list do not
      // reach the result. When the source has no options, the setter is skipped and the result
      // keeps whatever RRSScore holds by default.
      ArrayList<String> tmp = new ArrayList<String>();
      tmp.addAll(srcBean.getActivityOptions());
      res.setActivityOptions(tmp);
    }

    return res;
  }

}
