/*
 * Serves the soft phone form on the server. It answers whether a domain item can be called by
 * looking for stored addresses on phone message channels, deletes call records by key, and sends
 * field-change reloads to the matching table loader of ISoftPhoneBaseService. Queries are built
 * with QL, with their bind values collected in one CoreBinds object that is then applied to a JPA
 * SQL92 query before it runs. removeCalls and handleFieldChange check a partition-scoped
 * permission before touching data, and throw a VetoException with a translated text when it fails.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.cti.CtiCallKey;
import com.drasavo.crm.shared.core.cti.ISoftPhoneProcessService;
import com.drasavo.crm.shared.core.cti.ReadCtiCallPermission;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData;
import com.drasavo.crm.shared.core.cti.UpdateCtiCallPermission;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SoftPhoneProcessService extends AbstractService implements ISoftPhoneProcessService {

  /**
   * True when at least one row is found: an address whose item key equals the given key and whose
   * channel is one of the phone message channel uids. For a PersonKey, the addresses of companies
   * linked to the person through the company-person table also count, joined in with a UNION. A
   * null key returns false without querying.
   */
  @Override
  public boolean isCallPersonOrCompanyPossible(IDomainRootKey key) throws ProcessingException {
    if (key == null) {
      return false;
    }
    // One CoreBinds collects every bind value. Each setDomainKey and setList call registers a
    // fresh parameter, so the person query binds the key and the channel list twice, once per
    // UNION branch.
    CoreBinds binds = new CoreBinds();
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    // A person can be reached through its own phone addresses or through those of any company
    // whose companyKey row lists the person.
    if (key instanceof PersonKey) {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("p");

      // phone channels of the person itself or of any company the person belongs to
      return !binds.applyQueryParameters(JPA.createSQL92Query(QL.select(QL.TRUE)
          .from(address.TABLE)
          .where(
              QL.eq(address.itemKey, binds.setDomainKey(key)),
              QL.in(address.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class))

          )
          .unionSelect(QL.TRUE)
          .from(companyPerson.TABLE)
          .join(address.TABLE, QL.eq(companyPerson.companyKey, address.itemKey))
          .where(
              QL.eq(companyPerson.personKey, binds.setDomainKey(key)),
              QL.in(address.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class))

          ))).list().isEmpty();

    }

    // Other key types, such as a company key, check only the item's own addresses. The selected
    // TRUE values are not used; only whether the list is empty matters.
    return !binds.applyQueryParameters(JPA.createSQL92Query(QL.select(QL.TRUE)
        .from(address.TABLE)
        .where(
            QL.eq(address.itemKey, binds.setDomainKey(key)),
            QL.in(address.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class))

        ))).list().isEmpty();
  }

  /**
   * Returns the row count reported by executeUpdate. A null or empty key array returns 0 before
   * the permission check, so an empty call never raises a veto.
   */
  @Override
  public int removeCalls(CtiCallKey... ctiCallKey) throws ProcessingException {
    if (ctiCallKey == null || ctiCallKey.length == 0) {
      return 0;
    }

    // Checks update permission for the current partition, even though the operation deletes.
    if (!CoreAccess.check(new UpdateCtiCallPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    CoreBinds binds = new CoreBinds();
    // Bulk delete by entity name and key list. Rows are removed in one statement without loading
    // the entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCtiCall")
        .where(QL.in("key", binds.setList(ctiCallKey))))).executeUpdate();
  }

  /**
   * Loads the table data belonging to the changed field into the form data.
   * 
   * @param formData
   *          The form data holding the entered data.
   * @param changedField
   *          The field type, which changed;
   * @return The form data with the loaded table, or the unchanged form data if the field is not handled.
   * @throws ProcessingException
   */
  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    // Read permission is checked first, so even an unhandled field raises a veto for a user
    // without it.
    if (!CoreAccess.check(new ReadCtiCallPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    // isAssignableFrom also matches subclasses of the box classes. The first matching check
    // decides which loader runs, and the loader's returned form data is passed back as is.
    if (SoftPhoneFormData.PhoneBookBox.class.isAssignableFrom(changedField)) {
      return SERVICES.getService(ISoftPhoneBaseService.class).loadPhoneBookTable(formData);
    }
    if (SoftPhoneFormData.CallHistoryBox.class.isAssignableFrom(changedField)) {
      return SERVICES.getService(ISoftPhoneBaseService.class).loadCallHistoryTable(formData);
    }
    if (SoftPhoneFormData.ActiveCallOutTable.class.isAssignableFrom(changedField)) {
      return SERVICES.getService(ISoftPhoneBaseService.class).loadActiveCallOutTable(formData);
    }
    if (SoftPhoneFormData.ActiveCallInTable.class.isAssignableFrom(changedField)) {
      return SERVICES.getService(ISoftPhoneBaseService.class).loadActiveCallInTable(formData);
    }
    // Fields not listed here get back the same form data instance, untouched.
    return formData;
  }
}
