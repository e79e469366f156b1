/*
 * Persists a person's interest record, keyed by person and interest, together with its reporter
 * entries, each keyed by person, interest and reporting person. prepareCreate fills defaults.
 * create and store write the interest record and then sync the reporter entries through
 * storeReporterTable, which calls storeReporterTableRow once per insert or delete. load fills form
 * data from the record and its reporters, remove deletes the reporters before the record, and
 * assignInterest creates records in bulk. A reporter entry whose reporting person is the
 * interest's own person stands for the SelfAssigned flag rather than a reporter table row.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestFormData;
import com.drasavo.crm.shared.core.person.interest.PersonInterestFormData.ReporterTable.ReporterTableRowData;
import com.drasavo.crm.shared.core.person.interest.PersonInterestFormParam;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestReporterKey;

import java.util.Date;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PersonInterestBaseService extends AbstractService implements IPersonInterestBaseService {

  @Override
  public void prepareCreate(PersonInterestFormParam param, AbstractFormData formData) throws ProcessingException {
    PersonInterestFormData form = (PersonInterestFormData) formData;
    // A new interest starts with a quantity of 1.
    form.getQuantity().setValue(1);
    form.getCompany().setValue(param.getCompanyKey());
    form.getPerson().setValue(param.getPersonKey());
    form.getInterest().setValue(param.getInterestUid());

    // The person's default company is used only when the param supplied no company.
    if ((form.getPerson().getValue() != null) && (form.getCompany().getValue() == null)) {
      form.getCompany().setValue(
          SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(form.getPerson().getValue()));
    }

    if (form.getPerson().getValue() != null) {
      // Presets the person's physical address chosen by priority for the mailing usage, which may
      // be null when the person has none.
      form.getAddress().setValue(
          SERVICES.getService(IAddressBaseService.class).loadPhysicalAddressByPriority(form.getPerson().getValue(),
              AddressUsageCodeType.MailingCode.UID));
    }

    // When the current user is the person, the interest is marked self-assigned; otherwise the
    // current user is added as a reporter row registered now, so the creator is recorded either
    // way.
    if (CompareUtility.equals(form.getPerson().getValue(), AbstractCoreServerSession.get().getUserPersonKey())) {
      form.getSelfAssigned().setValue(true);
    }
    else {
      ReporterTableRowData report = form.getReporterTable().addRow(1);
      report.setPerson(AbstractCoreServerSession.get().getUserPersonKey());
      report.setRegisteredOn(new Date());
    }
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    PersonInterestFormData form = (PersonInterestFormData) formData;
    // An existing record under the same person and interest vetoes creation rather than
    // overwriting it.
    PersonInterestKey key = PersonInterestKey.createEx(form.getPerson().getValue(), form.getInterest().getValue());
    BsiPersonInterest entity = JPA.get(BsiPersonInterest.class, key);
    if (entity != null) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }
    entity = ServerDomainRegistry.newJPAEntity(BsiPersonInterest.class);
    entity.setCompositeKey(key);
    entity.setQuantity(form.getQuantity().getValue());

    // The address is optional, so a missing address leaves the entity's address key unset.
    if (form.getAddress().getValue() != null) {
      entity.setAddressKey((form.getAddress().getValue() != null ? form.getAddress().getValue().getAddressKey()
          : null));
    }

    JPA.persist(entity);

    // Self-assignment is stored as a reporter entry whose reporting person is the interest's own
    // person.
    if (form.getSelfAssigned().getValue()) {
      storeReporterTableRow(form.getPerson().getValue(), form.getInterest().getValue(), form.getPerson().getValue(),
          false);
    }
    // On a new form the stored key is null, so storeReporterTable sees a key change, writes every
    // reporter row under the new key and skips removal under an old key.
    storeReporterTable(form);

    // return the personInterestKey of the created interestPerson.
    form.setPersonInterestKey(key);
  }

  /**
   * Writes reporter rows under the key built from the current person and interest fields. A row is
   * written when its state is not unchanged or when that key differs from the form's stored key.
   * Deleted rows become deletions and every other row is inserted if missing.
   */
  protected void storeReporterTable(PersonInterestFormData form) throws ProcessingException {
    PersonInterestKey personInterestNewKey = PersonInterestKey.createEx(form.getPerson().getValue(), form.getInterest().getValue());
    // Example: stored key (P1, I1) and fields (P1, I2) give true, so every row, even an unchanged
    // one, is inserted under (P1, I2) and deleted under (P1, I1).
    boolean primaryKeyChanged = CompareUtility.notEquals(form.getPersonInterestKey(), personInterestNewKey);
    for (ReporterTableRowData row : form.getReporterTable().getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_NON_CHANGED || primaryKeyChanged) {

        //Row was changed or the key of the person interest has been changed.
        //A reporter row of the current user is never deleted.
        final PersonKey USER_PERSON_KEY = AbstractCoreServerSession.get().getUserPersonKey();
        final PersonKey REGISTERER_PERSON_KEY = row.getPerson();
        // When the reporter is the current user, a deleted row is passed with delete false, so its
        // entry is inserted again if missing instead of being removed.
        final boolean SELF_REGISTERED_CONDITION = CompareUtility.equals(REGISTERER_PERSON_KEY, USER_PERSON_KEY);

        //Store the row.
        storeReporterTableRow(personInterestNewKey.getPersonKey(),
            personInterestNewKey.getInterestUid(), row.getPerson(),
            (row.getRowState() == AbstractTableRowData.STATUS_DELETED && !SELF_REGISTERED_CONDITION));
      }

      // Runs for every row, whatever its state, so reporter entries under the previous key are
      // removed once the key changes.
      if (form.getPersonInterestKey() != null && primaryKeyChanged) {
        //Remove old row.
        storeReporterTableRow(form.getPersonInterestKey().getPersonKey(), form.getPersonInterestKey().getInterestUid(), row.getPerson(), true);
      }
    }
  }

  /**
   * Deletes the reporter entry, or inserts it if it does not exist yet.
   */
  protected void storeReporterTableRow(PersonKey personKey, Uid interestUid, PersonKey reportPersonKey, boolean delete) throws ProcessingException {
    // The three-part key allows one entry per reporting person per interest.
    PersonInterestReporterKey key = PersonInterestReporterKey.createEx(personKey, interestUid, reportPersonKey);
    if (delete) {
      JPA.delete(BsiPersonInterestReporter.class, key);
    }
    else {
      // An existing entry is left as it is, so inserting it again keeps its original creation
      // time.
      BsiPersonInterestReporter report = JPA.get(BsiPersonInterestReporter.class, key);
      if (report == null) {
        //Insert
        report = ServerDomainRegistry.newJPAEntity(BsiPersonInterestReporter.class);
        report.setCompositeKey(key);
        // The creation time is set only on insert, and load reads it as the row's registration
        // date.
        report.setEvtCreate(new Date());
        JPA.persist(report);
      }
    }
  }

  @Override
  public void load(PersonInterestFormParam param, AbstractFormData formData) throws ProcessingException {
    // Person and interest are copied from the param key before the existence check, so the form
    // carries them even when the veto below is thrown.
    PersonInterestFormData formDataMy = (PersonInterestFormData) formData;
    formDataMy.getPerson().setValue(param.getPersonInterestKey().getPersonKey());
    formDataMy.getInterest().setValue(param.getPersonInterestKey().getInterestUid());

    // A key with no stored record vetoes with InvalidValue.
    BsiPersonInterest personInterest = JPA.get(BsiPersonInterest.class, param.getPersonInterestKey());
    if (personInterest == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // SelfAssigned is true exactly when a reporter entry exists whose reporting person is the
    // interest's own person.
    PersonInterestReporterKey key = PersonInterestReporterKey.createEx(param.getPersonInterestKey().getPersonKey(), param.getPersonInterestKey().getInterestUid(), param.getPersonInterestKey().getPersonKey());
    BsiPersonInterestReporter report = JPA.get(BsiPersonInterestReporter.class, key);

    // The company is not read from the entity; it is derived from the person's default company on
    // every load.
    formDataMy.getCompany().setValue(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(param.getPersonInterestKey().getPersonKey()));
    formDataMy.getQuantity().setValue(personInterest.getQuantity());
    formDataMy.getSelfAssigned().setValue(report != null);
    // The address bean is looked up from the stored address key.
    formDataMy.getAddress().setValue(SERVICES.getService(IAddressBaseService.class).loadAddressBean(personInterest.getAddressKey()));

    CoreBinds binds = new CoreBinds();

    // Selects each reporter entry's reporting person and creation time, aliased to the table's
    // person and registeredOn columns, for the bound person and interest. The third condition
    // keeps the self entry, already shown by SelfAssigned, out of the table, and the transformer
    // turns each result into a reporter table row.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.select(
            QL.as("reportPersonKey", "person"),
            QL.as("evtCreate", "registeredOn"))
            .from(BsiPersonInterestReporter.class.getSimpleName())
            .where(
                QL.eq("personKey", binds.setPersonKey(param.getPersonInterestKey().getPersonKey())),
                QL.eq("interestUid", binds.setUid(param.getPersonInterestKey().getInterestUid())),
                QL.ne("personKey", "reportPersonKey"))))
        .setResultTransformer(new TableBeanDataResultTransformer(formDataMy.getReporterTable()))
        .list();
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    PersonInterestFormData form = (PersonInterestFormData) formData;

    // The key is rebuilt from the editable person and interest fields and compared with the key
    // the form was loaded with to detect a key change.
    PersonInterestKey key = PersonInterestKey.createEx(form.getPerson().getValue(), form.getInterest().getValue());
    // Primary Key Change?
    if (CompareUtility.notEquals(key, form.getPersonInterestKey())) {
      // Yes => is there already a PersonInterest with this key? If yes -> collision
      BsiPersonInterest tmp = JPA.get(BsiPersonInterest.class, key);
      // Moving onto a key that already has a record would collide with it, so it is vetoed before
      // anything is deleted.
      if (tmp != null) {
        throw new VetoException(TEXTS.get("DataAlreadyExists"));
      }
      // if there is none -> delete old entity
      remove(form.getPersonInterestKey());
    }
    // After a key change the old record has been removed and none exists under the new key, so a
    // new record is persisted; otherwise the existing record is updated.
    BsiPersonInterest entity = JPA.get(BsiPersonInterest.class, key);
    if (entity == null) {
      entity = ServerDomainRegistry.newJPAEntity(BsiPersonInterest.class);
      entity.setCompositeKey(key);
      JPA.persist(entity);
    }
    entity.setQuantity(form.getQuantity().getValue());
    // A null address leaves the previously stored address key unchanged.
    if (form.getAddress().getValue() != null) {
      entity.setAddressKey(form.getAddress().getValue().getAddressKey());
    }

    // The self entry is inserted when SelfAssigned is true and deleted when it is false. For
    // example, unchecking the flag on (P1, I1) deletes the reporter entry (P1, I1, P1).
    storeReporterTableRow(key.getPersonKey(), key.getInterestUid(), key.getPersonKey(), !form.getSelfAssigned()
        .getValue());
    // The key is written back only after the reporters are synced, because storeReporterTable
    // compares against the old stored key.
    storeReporterTable(form);

    // return the personInterestKey of the stored interestPerson.
    form.setPersonInterestKey(key);
  }

  /**
   * Returns the number of keys processed, or 0 for a null or empty array.
   */
  @Override
  public int remove(PersonInterestKey... personInterestKeys) throws ProcessingException {
    if (personInterestKeys == null || personInterestKeys.length == 0) {
      return 0;
    }

    int retVal = 0;
    for (PersonInterestKey key : personInterestKeys) {
      // Reporter entries returned by find for the person and interest, with null for the reporting
      // person, are deleted before the interest record itself.
      for (BsiPersonInterestReporter reporter : BsiPersonInterestReporter.find(key.getPersonKey(),
          key.getInterestUid(), null)) {
        JPA.delete(reporter);
      }
      JPA.delete(BsiPersonInterest.class, key);
      // The count grows once per given key, whether or not a record existed for it.
      retVal++;
    }
    return retVal;
  }

  /**
   * Creates the interest for each person that lacks it and returns how many were created. Persons
   * that already have it are skipped entirely, including their reporter entries.
   */
  @Override
  public int assignInterest(Uid interestUid, PersonKey... personKeys) throws ProcessingException {
    int retVal = 0;
    // A null interest or person array yields 0; an empty array just skips the loop.
    if (interestUid == null || personKeys == null) {
      return retVal;
    }
    for (PersonKey personKey : personKeys) {
      PersonInterestKey key = PersonInterestKey.createEx(personKey, interestUid);
      // Persons for which createEx yields no key are skipped without being counted.
      if (key != null) {
        BsiPersonInterest personInterest = JPA.get(BsiPersonInterest.class, key);
        if (personInterest == null) {
          personInterest = ServerDomainRegistry.newJPAEntity(BsiPersonInterest.class);
          personInterest.setCompositeKey(key);
          personInterest.setQuantity(1);
          // Uses the same mailing-address choice as prepareCreate.
          PhysicalAddressBean physicalAddress = SERVICES.getService(IAddressBaseService.class).loadPhysicalAddressByPriority(key.getPersonKey(), AddressUsageCodeType.MailingCode.UID);
          if (physicalAddress != null) {
            personInterest.setAddressKey(physicalAddress.getAddressKey());
          }
          JPA.persist(personInterest);

          PersonInterestReporterKey reporterKey = PersonInterestReporterKey.createEx(personKey, interestUid, AbstractCoreServerSession.get().getUserPersonKey());
          BsiPersonInterestReporter reporter = JPA.get(BsiPersonInterestReporter.class, reporterKey);
          if (reporter == null) {
            reporter = ServerDomainRegistry.newJPAEntity(BsiPersonInterestReporter.class);
            reporter.setCompositeKey(reporterKey);
            reporter.setEvtCreate(new Date());
            JPA.persist(reporter);
          }
          retVal++;
        }
      }
    }
    return retVal;
  }
}
