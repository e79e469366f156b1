/*
 * Loads the person duplicate table for a given list of person keys. loadInternal builds one query
 * over persons, left-joined to each person's default postal address and, through that address, to
 * its city and company. It filters by the keys and writes the rows straight into the form data's
 * duplicate table through a result transformer. The form data passed in must be a
 * PersonDuplicateFormData. A null or empty key list leaves its table untouched.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormData;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormData.PersonDuplicateTable.PersonDuplicateTableRowData;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class PersonDuplicateBaseService extends AbstractService implements IPersonDuplicateBaseService {

  @Override
  public void loadInternal(PersonDuplicateFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PersonDuplicateFormData formData = (PersonDuplicateFormData) abstractFormData;
    PersonKey[] personKeys = param.getPersonKeys();

    if (personKeys != null && personKeys.length > 0) {
      BsiCity_aliased city = new BsiCity_aliased("ci");
      BsiCompany_aliased company = new BsiCompany_aliased("c");
      BsiPerson_aliased person = new BsiPerson_aliased("p");
      BsiAddress_aliased address = new BsiAddress_aliased("a");

      // All bind values, including every key chunk, are collected in this one binds object and
      // applied to the finished query at once.
      CoreBinds binds = new CoreBinds();
      ICondition in;
      if (personKeys.length >= 1000) {// split the key list into IN conditions of at most 1000 keys each
        List<ICondition> conditionList = new ArrayList<>();
        int newPos = 0;
        // For 2500 keys the loop yields the ranges 0-1000, 1000-2000 and 2000-2500, which gives
        // three IN conditions joined by OR. With exactly 1000 keys this branch still runs and
        // yields a single condition.
        for (int pos = 0; pos < personKeys.length; pos = newPos) {
          newPos += 1000;
          if (newPos >= personKeys.length) {
            newPos = personKeys.length;
          }
          conditionList.add(QL.in(person.key, binds.setList(Arrays.copyOfRange(personKeys, pos, newPos), PersonKey.class)));
        }
        in = QL.or(conditionList.toArray(new ICondition[conditionList.size()]));
      }
      else {
        in = QL.in(person.key, binds.setList(personKeys, PersonKey.class));
      }
      // Left outer joins keep persons that have no default address; their address, city and
      // company columns then come back null. Rows are ordered by last and first name, and at most
      // 1000 rows are read, however many keys were passed.
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(PersonDuplicateTableRowData.class, QL.select(
          QL.as(person.key, "personKey"),
          QL.as(company.key, "companyKey"),
          QL.as(city.key, "cityKey"),
          QL.as(person.lastName, "lastName"),
          QL.as(person.firstName, "firstName"),
          QL.as(company.displayName, "company"),
          QL.as(address.postalDisplayStreet, "street"),
          QL.as(city.zipCode, "zipCode"),
          QL.as(city.city, "city"),
          QL.as(city.countryUid, "country"),
          QL.as(person.active, "active"))
          .from(person.TABLE)
          .leftOuterJoin(
              address.TABLE,
              QL.eq(address.itemKey, person.key),
              QL.eq(address.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)),
              QL.eq(address.defaultAddress, binds.setBoolean(true)))
          .leftOuterJoinImplicit(address.joinCity, city.ALIAS)
          .leftOuterJoinImplicit(address.joinCompany, company.ALIAS)
          .where(in)
          .orderBy(person.lastName, person.firstName)))
          .setResultTransformer(new TableBeanDataResultTransformer(formData.getPersonDuplicateTable(), 1)).setMaxResults(1000).list();
    }
  }
}
