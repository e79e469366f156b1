/*
 * Loads, creates, updates and deletes distributors (BsiDistributor) and their member rows
 * (BsiDistributorPerson) for DistributorFormData. Scalar fields go through a pair of copy helpers,
 * and the member table is handled by loadDistributorTable and storeDistributorTable. Loading
 * merges members into existing rows by person key. Storing walks the rows and acts on each row's
 * state. create must persist the distributor before storing members, because each member's
 * composite key is built from the distributor key.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.DistributorFormData;
import com.drasavo.crm.shared.core.communication.DistributorFormData.DistributorTable;
import com.drasavo.crm.shared.core.communication.DistributorFormData.DistributorTable.DistributorTableRowData;
import com.drasavo.crm.shared.core.communication.DistributorFormParam;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.communication.DistributorPersonKey;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class DistributorBaseService extends AbstractService implements IDistributorBaseService {

  @Override
  public void prepareCreate(DistributorFormParam param, AbstractFormData abstractFormData)  {
    // prepareCreate only seeds the keys from the param; form data of another type fails on this
    // cast with a ClassCastException.
    DistributorFormData formData = (DistributorFormData) abstractFormData;
    formData.setDistributorKey(param.getDistributorKey());
    formData.setUserKey(param.getUserKey());
  }

  @Override
  public void load(DistributorFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    DistributorFormData formData = (DistributorFormData) abstractFormData;
    // Without a distributor key the load is vetoed with the InvalidValue text.
    if (formData.getDistributorKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    BsiDistributor distributor = JPA.get(BsiDistributor.class, formData.getDistributorKey());
    fromEntityBeanToFormData(distributor, formData);
    loadDistributorTable(distributor, formData.getDistributorTable());
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    DistributorFormData formData = (DistributorFormData) abstractFormData;
    // Unlike create, store calls no JPA.persist on the distributor; it copies the form values onto
    // the entity read by key and then syncs the member rows.
    BsiDistributor distributor = JPA.get(BsiDistributor.class, formData.getDistributorKey());
    fromFormDataToEntityBean(formData, distributor);
    storeDistributorTable(distributor, formData.getDistributorTable());
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    DistributorFormData formData = (DistributorFormData) abstractFormData;
    BsiDistributor distributor = ServerDomainRegistry.newJPAEntity(BsiDistributor.class);
    fromFormDataToEntityBean(formData, distributor);
    // The key is read back after persisting, handed to the form and used by storeDistributorTable
    // to build member keys.
    JPA.persist(distributor);
    formData.setDistributorKey(distributor.getKey());
    storeDistributorTable(distributor, formData.getDistributorTable());
  }

  @Override
  public int remove(DistributorKey... distributorKeys) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Deletes all listed distributors in one IN statement and returns the deleted row count;
    // member rows are not deleted here.
    return binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiDistributor").where(QL.in("key", binds.setList(distributorKeys, DistributorKey.class))))).executeUpdate();
  }

  @Override
  public void insert(DistributorKey distributorKey, AbstractFormData abstractFormData) throws ProcessingException {
    DistributorFormData formData = (DistributorFormData) abstractFormData;
    // Merges the members of the given distributor into this form's table without changing the
    // form's name or key.
    BsiDistributor distributor = JPA.get(BsiDistributor.class, distributorKey);
    loadDistributorTable(distributor, formData.getDistributorTable());
  }

  /**
   * For each stored member, a linear search finds the table row with the same person. A match is
   * marked updated (state 2) and overwritten, otherwise a row is appended as inserted (state 1).
   * Rows with no stored member stay as they were. Example: with table persons A and B and stored
   * members B and C, B becomes state 2, C is appended with state 1, and A is untouched.
   */
  protected void loadDistributorTable(BsiDistributor distributor, DistributorTable table) throws ProcessingException {
    // load data table from bsi distributor person
    for (BsiDistributorPerson distributorPerson : BsiDistributorPerson.find(distributor.getKey(), null)) {
      DistributorTableRowData rowToUpdate = null;
      for (DistributorTableRowData row : table.getRows()) {
        if (CompareUtility.equals(distributorPerson.getPersonKey(), row.getPerson())) {
          rowToUpdate = row;
          break;
        }
      }
      if (rowToUpdate == null) {
        // add new row (row state 1: inserted)
        rowToUpdate = table.addRow(1);
      }
      else {
        // row state 2: updated
        rowToUpdate.setRowState(2);
      }
      fromEntityBeanToDistributorTableRowData(distributorPerson, rowToUpdate);
    }
  }

  protected void storeDistributorTable(BsiDistributor distributor, DistributorTable table) throws ProcessingException {
    // store data table into bsi distributor person
    for (DistributorTableRowData rowData : table.getRows()) {
      if (rowData.getPerson() == null) {
        // rows without a person are skipped
        continue;
      }
      // The member key is the composite of the distributor key and the row's person, so each
      // person appears at most once per distributor.
      DistributorPersonKey distributorPersonKey = DistributorPersonKey.createEx(distributor.getKey(), rowData.getPerson());
      // State 3 deletes an existing member and does nothing when none is stored. Any other state
      // creates a missing member and then copies the row's fields. Example: a row in state 1 for
      // an already stored person creates nothing new and only updates the flags.
      BsiDistributorPerson distributorPerson = JPA.get(BsiDistributorPerson.class, distributorPersonKey);
      // row state 3: deleted
      if (rowData.getRowState() == 3 && distributorPerson != null) {
        // remove row
        JPA.delete(distributorPerson);
      }
      else if (rowData.getRowState() != 3) {
        if (distributorPerson == null) {
          // The composite key is set before persisting, and the row's flags are copied only after
          // persist.
          distributorPerson = ServerDomainRegistry.newJPAEntity(BsiDistributorPerson.class);
          distributorPerson.setCompositeKey(distributorPersonKey);
          JPA.persist(distributorPerson);
        }
        fromDistributorTableRowDataToEntityBean(rowData, distributorPerson);
      }
    }
  }

  //======================================================================
  // Update data
  //======================================================================
  protected void fromFormDataToEntityBean(DistributorFormData formData, BsiDistributor distributor) throws ProcessingException {
    distributor.setDisplayName(formData.getName().getValue());
    distributor.setUserKey(formData.getUserKey());
  }

  protected void fromEntityBeanToFormData(BsiDistributor distributor, DistributorFormData formData) throws ProcessingException {
    formData.getName().setValue(distributor.getDisplayName());
    formData.setUserKey(distributor.getUserKey());
  }

  protected void fromDistributorTableRowDataToEntityBean(DistributorTableRowData rowData, BsiDistributorPerson distributorPerson) throws ProcessingException {
    // Participant is true only when the role equals ParticipantCode.UID; any other role, null
    // included, is stored as non-participant. A null distributor flag becomes false through nvl.
    distributorPerson.setParticipant(CompareUtility.equals(rowData.getRole(), CommunicationRoleCodeType.ParticipantCode.UID));
    distributorPerson.setToBeInformed(BooleanUtility.nvl(rowData.getDistributor()));
  }

  protected void fromEntityBeanToDistributorTableRowData(BsiDistributorPerson distributorPerson, DistributorTableRowData rowData) throws ProcessingException {
    rowData.setDistributor(BooleanUtility.nvl(distributorPerson.isToBeInformed()));
    rowData.setPerson(distributorPerson.getPersonKey());
    // The reverse mapping shows every non-participant with the DistributorCode role, so any role
    // other than participant reloads as distributor.
    rowData.setRole(distributorPerson.isParticipant() ? CommunicationRoleCodeType.ParticipantCode.UID : CommunicationRoleCodeType.DistributorCode.UID);
  }
}
