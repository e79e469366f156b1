/*
 * Marks attributes as personal and clears their values from closed cases and, where allowed, from
 * the related customer. anonymiseAll selects cases whose end plus retention has passed, using
 * conditions from IAnonymiseCaseBaseService. For each case it checks whether the customer has
 * another running or retained case. anonymise clears each personal attribute on the case.
 * anonymiseCustomer then clears the person's names, salutation and default address channels when
 * the person is flagged anonymous, and records the before and after state in the time machine.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeServerDomainAdapter;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.process.BsiUcPersonalData;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;
import com.drasavo.crm.shared.core.process.CaseAttributeCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.IAnonymiseCaseProcessService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AnonymiseCaseProcessService extends AbstractService implements IAnonymiseCaseProcessService {

  /**
   * Seconds in one day; the queries use the literal 86400 for the same value.
   */
  public static final int DAY_SECONDS = 86400;

  /**
   * Adds a BsiUcPersonalData row only for uids that have none, so marking a uid twice leaves one
   * row; getAttributesToAnonymise then returns it.
   */
  public void setPersonal(Uid... infoIds) throws ProcessingException {
    for (Uid infoUid : infoIds) {
      BsiUcPersonalData personalData = JPA.get(BsiUcPersonalData.class, infoUid);
      if (personalData == null) {
        personalData = ServerDomainRegistry.newJPAEntity(BsiUcPersonalData.class);
        personalData.setKey(infoUid);
        JPA.persist(personalData);
      }
    }
  }

  /**
   * Deletes the row of each uid that has one; uids without a row are ignored.
   */
  public void setNotPersonal(Uid... infoIds) throws ProcessingException {
    for (Uid infoUid : infoIds) {
      BsiUcPersonalData personalData = JPA.get(BsiUcPersonalData.class, infoUid);
      if (personalData != null) {
        JPA.delete(personalData);
      }
    }
  }

  /**
   * Anonymises the given cases and always their customers as well, without the running-case check
   * that anonymiseAll makes.
   */
  public void anonymise(CaseKey... caseKeys) throws ProcessingException {
    anonymise(true, caseKeys);
  }

  @Override
  public void anonymiseAll() throws ProcessingException {
    // The binds belong to this builder and are applied to the query before it runs.
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = builder.getBinds();
    // These aliases are handed to the base service so that its conditions reference this query's
    // tables.
    BsiCase_aliased caseC = new BsiCase_aliased(builder.newAlias("c"));
    BsiPerson_aliased person = new BsiPerson_aliased(builder.newAlias("p"));
    BsiDefaultAddressView_aliased defaultAddresses = new BsiDefaultAddressView_aliased(builder.newAlias("da"));
    BsiAddress_aliased address = new BsiAddress_aliased(builder.newAlias("a"));

    QL.ICondition[] whereConditions = SERVICES.getService(IAnonymiseCaseBaseService.class).getWhereAnonymousCases(caseC, person, defaultAddresses, address);
    // Only closed cases qualify: evtEnd must be set, and evtEnd plus anonymousSec divided by 86400
    // (a missing value counts as 0) must lie before now. Example: anonymousSec 172800 adds 2 days,
    // so a case qualifies once two days after its end have passed.
    whereConditions = ArrayUtility.append(whereConditions,
                                          QL.isNotNull(caseC.evtEnd),
                                          QL.lt(QL.plusDec(QL.coalesce(caseC.evtEnd, QL.currentTimestamp()), QL.divideDec(QL.coalesce(caseC.anonymousSec, "0"), "86400")), QL.currentTimestamp()));

    // The inner join needs a person whose key differs from QL.NULL_KEY. The left outer joins keep
    // cases without a default address view or postal address, with those columns null.
    QL.ISelectStatement statement = QL
        .select(caseC.key)
        .from(caseC.TABLE)
        .joinImplicit(caseC.joinPerson, person.ALIAS, QL.ne(person.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
        .leftOuterJoinImplicit(defaultAddresses.joinPostalAddress, address.ALIAS)
        .where(whereConditions);
    // Keys of all matching cases; a null list is treated as no cases.
    List<CaseKey> cases = binds.applyQueryParameters(JPA.createSQL92Query(CaseKey.class, statement)).list();
    if (cases != null) {
      for (CaseKey caseKey : cases) {
        // Case data is cleared for every selected case, but the customer only when the check
        // allows it.
        boolean anonymiseCustomerAllowed = anonymiseCustomerAllowed(caseKey);
        anonymise(anonymiseCustomerAllowed, caseKey);
      }
    }
  }

  /**
   * Returns false for a null key, or when the person has any case that is open (evtEnd null) or
   * still within its retention, which is the inverse of the time test in anonymiseAll. Returns
   * true when the case is not found or has no person key.
   */
  protected boolean anonymiseCustomerAllowed(CaseKey caseKey) throws ProcessingException {
    if (caseKey != null) {
      BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
      if (crmCase != null && crmCase.getPersonKey() != null) {
        // check, if customer is in running case
        IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
        CoreBinds binds = builder.getBinds();
        BsiCase_aliased caseC = new BsiCase_aliased(builder.newAlias("c"));
        // The count covers all cases of the person, including this one. This case passed the
        // opposite time test when it was selected, so it normally adds nothing.
        Long count = binds.applyQueryParameters(JPA
            .createSQL92Query(Long.class,
                              QL.select(QL.count(caseC.key))
                                  .from(caseC.TABLE)
                                  .where(QL.or(QL.isNull(caseC.evtEnd),
                                               QL.ge(QL.plusDec(QL.coalesce(caseC.evtEnd, QL.currentTimestamp()), QL.divideDec(QL.coalesce(caseC.anonymousSec, "0"), "86400")), QL.currentTimestamp()))
                                      ,
                                      QL.eq(caseC.personKey, binds.setPersonKey(crmCase.getPersonKey())))))
            .uniqueResult();

        if (count > 0) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    return true;
  }

  /**
   * @param isPermittedToAnonymiseCustomer
   *          whether the related customer may be anonymised as well
   * @param caseKeys
   * @throws ProcessingException
   */
  protected void anonymise(boolean isPermittedToAnonymiseCustomer, CaseKey... caseKeys) throws ProcessingException {

    CaseAttributeCodeType codeType = CODES.getCodeType(CaseAttributeCodeType.class);
    // Adapter that stores and removes custom attribute values keyed by CaseKey.
    IAttributeServerDomainAdapter<CaseKey, ?> adapter = (IAttributeServerDomainAdapter<CaseKey, ?>) AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class, CaseKey.DESCRIPTOR);

    for (CaseKey caseKey : caseKeys) {
      BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
      // remove the entry's from bsiCase table
      List<Uid> multiValues = new ArrayList<>();
      List<AttributeBean> singleValues = new ArrayList<>();
      // The personal uids are read again for each case. The seven built-in attributes map to
      // BsiCase columns that are set to null. Any other uid the code type knows is a custom
      // attribute and is cleared below.
      for (Uid attributeUid : SERVICES.getService(IAnonymiseCaseBaseService.class).getAttributesToAnonymise()) {
        if (attributeUid == CaseAttributeCodeType.AddressCode.UID) {
          crmCase.setStreet(null);
          crmCase.setCity(null);
          crmCase.setZipCode(null);
          crmCase.setCountryUid(null);
        }
        else if (attributeUid == CaseAttributeCodeType.EmailCode.UID) {
          crmCase.setEmailAddress(null);
        }
        else if (attributeUid == CaseAttributeCodeType.EmotionCode.UID) {
          crmCase.setEmotionUid(null);
        }
        else if (attributeUid == CaseAttributeCodeType.FaxCode.UID) {
          crmCase.setFaxNo(null);
        }
        else if (attributeUid == CaseAttributeCodeType.FirstNameCode.UID) {
          crmCase.setFirstName(null);
        }
        else if (attributeUid == CaseAttributeCodeType.LastNameCode.UID) {
          crmCase.setLastName(null);
        }
        else if (attributeUid == CaseAttributeCodeType.PhoneCode.UID) {
          crmCase.setPhoneNo(null);
        }
        else if (attributeUid == CaseAttributeCodeType.SalutationCode.UID) {
          crmCase.setSalutationUid(null);
        }
        else {
          IAttributeCode code = codeType.getCode(attributeUid);
          if (code != null) {
            // Listbox attributes hold several values and are collected for removal by uid; any
            // other field type is cleared by storing a bean whose value is null.
            if (code.getAttributeDefinition().getFieldTypeUid() == AttributeFieldTypeCodeType.ListboxCode.UID) {
              multiValues.add((Uid) code.getId());
            }
            else {
              AttributeBean attributeBean = new AttributeBean(code.getAttributeDefinition());
              attributeBean.setValue(null);
              singleValues.add(attributeBean);
            }
          }
        }

      }
      // set attribute values null
      for (AttributeBean attributeBean : singleValues) {
        adapter.storeSingleValueAttributeBean(attributeBean, caseKey);
      }
      // remove is called only when at least one listbox attribute is personal.
      if (multiValues.size() > 0) {
        Uid[] attributeUids = (new Uid[multiValues.size()]);
        adapter.remove(caseKey, multiValues.toArray(attributeUids));
      }

      // The customer is handled only after the case's own data is cleared, and anonymiseCustomer
      // still requires the person's anonymous flag.
      if (isPermittedToAnonymiseCustomer) {
        anonymiseCustomer(caseKey);
      }
    }
  }

  /**
   * This method anonymises the related BsiPerson (customer), if it is marked as anonymous.
   * 
   * @param caseKey
   *          The case key, which anonymous was requested
   * @throws ProcessingException
   */
  protected void anonymiseCustomer(CaseKey caseKey) throws ProcessingException {
    // The person key comes from the case; the person is changed only if it exists and its
    // anonymous flag is set.
    BsiCase bsiCase = JPA.get(BsiCase.class, caseKey);

    PersonKey personKey = bsiCase.getPersonKey();

    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person != null && person.isAnonymous()) {
      // load the person for time machine to find differences later
      IPersonBaseService personBaseSvc = SERVICES.getService(IPersonBaseService.class);
      AbstractFormData oldFormData = DomainRegistry.newFormData(PersonFormData.class);
      // The same param is used again for the reload below, so both snapshots describe the same
      // person key and partition.
      PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
      param.setPersonKey(personKey);
      personBaseSvc.loadFlat(param, oldFormData);
      personBaseSvc.loadAddressBox(param, oldFormData);

      // remove the entry's from BsiPerson table
      Set<UpdateValue> personPropertiesToClear = new HashSet<>();
      Set<Uid> defaultAddressChannelsToClear = new HashSet<>();
      // Emotion and custom attributes have no counterpart on the person and are ignored here.
      for (Uid toAnonymise : SERVICES.getService(IAnonymiseCaseBaseService.class).getAttributesToAnonymise()) {
        if (toAnonymise == CaseAttributeCodeType.FirstNameCode.UID) {
          personPropertiesToClear.add(new UpdateValue("firstName", String.class, null));
          personPropertiesToClear.add(new UpdateValue("displayName", String.class, null));
        }
        else if (toAnonymise == CaseAttributeCodeType.LastNameCode.UID) {
          personPropertiesToClear.add(new UpdateValue("lastName", String.class, null));

          personPropertiesToClear.add(new UpdateValue("displayName", String.class, null));
        }
        else if (toAnonymise == CaseAttributeCodeType.SalutationCode.UID) {
          personPropertiesToClear.add(new UpdateValue("salutationUid", Uid.class, null));
        }
        else if (toAnonymise == CaseAttributeCodeType.AddressCode.UID) {
          defaultAddressChannelsToClear.add(AddressChannelCodeType.AddressCode.UID);
        }
        else if (toAnonymise == CaseAttributeCodeType.EmailCode.UID) {
          defaultAddressChannelsToClear.add(AddressChannelCodeType.EmailCode.UID);
        }
        else if (toAnonymise == CaseAttributeCodeType.FaxCode.UID) {
          defaultAddressChannelsToClear.add(AddressChannelCodeType.FaxCode.UID);
        }
        else if (toAnonymise == CaseAttributeCodeType.PhoneCode.UID) {
          defaultAddressChannelsToClear.add(AddressChannelCodeType.PhoneCode.UID);
        }

      }
      if (!personPropertiesToClear.isEmpty()) {
        CoreBinds binds = new CoreBinds();
        // anonymous is assigned to itself, leaving it unchanged, so the statement already has a
        // set clause and the loop can chain one set per property.
        QL.IUpdateStatementAfterSet update = QL.update("BsiPerson").set("anonymous", "anonymous");
        for (UpdateValue updateValue : personPropertiesToClear) {
          // Each value is bound with its declared type, so null is bound as a String or as a Uid.
          update = update.set(updateValue.getPropertyName(), binds.setObject(updateValue.getValue(), updateValue.getPropertyType()));
        }
        binds.applyQueryParameters(JPA.createSQL92Query(update.where(QL.eq("key", binds.setPersonKey(personKey))))).executeUpdate();
      }

      // Every default address row of the person in a chosen channel has its street, city key and
      // channel value cleared, all three whatever the channel. Example: with Email and Phone
      // personal, the default email and phone rows are cleared and the postal row is left as it
      // is.
      if (!defaultAddressChannelsToClear.isEmpty()) {
        CoreBinds binds = new CoreBinds();
        binds.applyQueryParameters(JPA
            .createSQL92Query(QL.update("BsiAddress")
                .set("postalDisplayStreet", binds.setString((String) null))
                .set("cityKey", binds.setCityKey((CityKey) null))
                .set("channelValue", binds.setString((String) null))
                .where(QL.eq("defaultAddress", binds.setBoolean(true)),
                       QL.eq("itemKey.typeId", binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
                       QL.eq("itemKey.key0", binds.setDomainKey(personKey)),
                       QL.in("channelUid", binds.setList(defaultAddressChannelsToClear)))))
            .executeUpdate();
      }

      // A fresh form data gets the person key through the facade and is then loaded with the
      // updated values, for comparison with the earlier snapshot.
      AbstractFormData newFormData = DomainRegistry.newFormData(PersonFormData.class);
      IPersonObjectFacade facade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, newFormData);
      facade.setPersonKey(personKey);
      personBaseSvc.loadFlat(param, newFormData);
      personBaseSvc.loadAddressBox(param, newFormData);

      // record the changes in the time machine
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, personKey, true);
    }
  }

  /**
   * Column name, bind type and new value for one BsiPerson set clause. equals and hashCode use
   * only the name, so a HashSet keeps one entry per column, the first one added.
   */
  private static class UpdateValue {

    private final String m_propertyName;
    private final Class<?> m_propertyType;
    private final Object m_value;

    public UpdateValue(String propertyName, Class<?> propertyType, Object value) {
      m_propertyName = propertyName;
      m_propertyType = propertyType;
      m_value = value;
    }

    public String getPropertyName() {
      return m_propertyName;
    }

    public Class<?> getPropertyType() {
      return m_propertyType;
    }

    public Object getValue() {
      return m_value;
    }

    /**
     * Hashes only the name, to match equals; type and value play no part.
     */
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((m_propertyName == null) ? 0 : m_propertyName.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      UpdateValue other = (UpdateValue) obj;
      if (m_propertyName == null) {
        if (other.m_propertyName != null) {
          return false;
        }
      }
      else if (!m_propertyName.equals(other.m_propertyName)) {
        return false;
      }
      return true;
    }
  }
}
