/*
 * Fills and saves a table of interest checkboxes for one person, backed by person-interest records
 * and their reporter records. load builds one row per child code of PersonInterestCodeType,
 * preceded by a group row per parent code on desktop devices. It then marks a row self-assigned
 * when the person is listed as reporter of that interest, and marketing-assigned when another
 * reporter is listed or none is. store walks the changed rows and creates or deletes the interest
 * record and the reporter records so that a later load reads the same checkboxes back. A final
 * bulk delete removes reporter records left without an interest record.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormData;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormParam;
import com.drasavo.crm.shared.core.person.interest.PersonInterestCodeType;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestReporterKey;

import java.util.Date;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.ObjectArrayResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.ui.UserAgentUtility;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MultiAssignmentOfInterestBaseService extends AbstractService implements IMultiAssignmentOfInterestBaseService {

  @Override
  public void load(MultiAssignmentOfInterestFormParam formParam, AbstractFormData formData) {
    // The cast throws ClassCastException if a form data of another type is passed in.
    MultiAssignmentOfInterestFormData formDataImpl = (MultiAssignmentOfInterestFormData) formData;
    formDataImpl.getPerson().setValue(formParam.getPersonKey());
    MultiAssignmentOfInterestFormData.InterestTable tbl = formDataImpl.getInterestTable();
    // Only the top-level codes and their direct child codes get rows, so interests nested deeper
    // than one level do not appear in the table.
    PersonInterestCodeType interests = CODES.getCodeType(PersonInterestCodeType.class);

    // Create table
    for (ICode<Uid> interestParent : interests.getCodes()) {
      // Group rows are added only on desktop devices; elsewhere the table is a flat list of child
      // interests. store skips any row flagged as group.
      if (UserAgentUtility.isDesktopDevice()) {
        MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData row = tbl.addRow();
        row.setInterest(interestParent.getId());
        row.setIsGroup(true);
      }
      for (ICode<Uid> interest : interestParent.getChildCodes()) {
        MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData row = tbl.addRow();
        row.setInterest(interest.getId());
        // Both checkboxes start false so that rows with no matching record stay unchecked after
        // the two queries below.
        row.setSelfAssigned(false);
        row.setMarketingAssigned(false);
        row.setIsGroup(false);
      }
    }

    // Get self assignments
    BsiPersonInterest_aliased personInterest = new BsiPersonInterest_aliased("i");
    // Two reporter aliases are needed so the marketing query can use an EXISTS and a NOT EXISTS
    // subquery over the same table independently.
    BsiPersonInterestReporter_aliased personInterestReporter = new BsiPersonInterestReporter_aliased("x");
    BsiPersonInterestReporter_aliased personInterestReporter2 = new BsiPersonInterestReporter_aliased("x2");
    CoreBinds binds = new CoreBinds();
    // Selects the person's interest uids for which a reporter record names the person itself, that
    // is where reportPersonKey equals personKey.
    Object[][] selfAssignments = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(personInterest.interestUid)
            .from(personInterest.TABLE)
            .where(QL.eq(personInterest.personKey, binds.setPersonKey(formDataImpl.getPerson().getValue())),
                QL.existsInTable(personInterestReporter.TABLE)
                    .where(QL.eq(personInterestReporter.personKey, personInterest.personKey),
                        QL.eq(personInterestReporter.interestUid, personInterest.interestUid),
                        QL.eq(personInterestReporter.reportPersonKey, personInterest.personKey)))))
        .setResultTransformer(new ObjectArrayResultTransformer()).list().toArray(new Object[0][]);
    // Each returned uid marks the first table row with the same interest; uids with no row in the
    // table are ignored. The lookup is a linear scan per result.
    for (Object[] row : selfAssignments) {
      Uid interest = (Uid) row[0];
      for (MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData rowData : tbl.getRows()) {
        if (CompareUtility.equals(rowData.getInterest(), interest)) {
          rowData.setSelfAssigned(true);
          break;
        }
      }
    }

    // Get marketing assignments
    CoreBinds coreBinds = new CoreBinds();
    // Marketing is read as: a reporter other than the person exists, or no reporter exists at all.
    // Example: an interest with no reporters shows marketing checked and self unchecked; one with
    // only the self reporter shows self checked and marketing unchecked; one with both kinds shows
    // both.
    Object[][] addresses = coreBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        "" +
            QL.select(personInterest.interestUid)
                .from(personInterest.TABLE)
                .where(QL.eq(personInterest.personKey, coreBinds.setPersonKey(formDataImpl.getPerson().getValue())),
                    QL.or(
                        QL.existsInTable(personInterestReporter.TABLE)
                            .where(QL.eq(personInterestReporter.personKey, personInterest.personKey),
                                QL.eq(personInterestReporter.interestUid, personInterest.interestUid),
                                QL.ne(personInterestReporter.reportPersonKey, personInterest.personKey)),
                        QL.notExistsInTable(personInterestReporter2.TABLE)
                            .where(QL.eq(personInterestReporter2.personKey, personInterest.personKey),
                                QL.eq(personInterestReporter2.interestUid, personInterest.interestUid))))))
        .setResultTransformer(new ObjectArrayResultTransformer()).list().toArray(new Object[0][]);
    // Same first-match lookup as for self assignments, setting the marketing flag instead.
    for (Object[] row : addresses) {
      Uid interest = (Uid) row[0];
      for (MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData rowData : tbl.getRows()) {
        if (CompareUtility.equals(rowData.getInterest(), interest)) {
          rowData.setMarketingAssigned(true);
          break;
        }
      }
    }
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    MultiAssignmentOfInterestFormData formDataImpl = (MultiAssignmentOfInterestFormData) formData;
    MultiAssignmentOfInterestFormData.InterestTable tbl = formDataImpl.getInterestTable();
    // Fetched once here, but used only when a new interest record has to be created.
    IAddressBaseService addressService = SERVICES.getService(IAddressBaseService.class);

    for (MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData rowData : tbl.getRows()) {
      // skip group rows and unchanged rows (row state 0)
      if (Boolean.TRUE.equals(rowData.getIsGroup()) || rowData.getRowState() == 0) {
        continue;
      }
      BsiPersonInterestReporter personInterestReporter;

      // Create or delete the entity, depending on the checkboxes. If the entity is created, also associate the
      // default mailing address of the person to personInterest.
      PersonInterestKey personInterestKey = PersonInterestKey.createEx(formDataImpl.getPerson().getValue(), rowData.getInterest());
      // The interest record is kept while either checkbox is set and deleted only when both are
      // cleared.
      if (Boolean.TRUE.equals(rowData.getSelfAssigned()) || Boolean.TRUE.equals(rowData.getMarketingAssigned())) {
        // An existing record is left untouched, keeping its quantity and address; only a missing
        // one is created.
        BsiPersonInterest personInterest = JPA.getSuperUser(BsiPersonInterest.class, personInterestKey);
        if (personInterest == null) {
          personInterest = ServerDomainRegistry.newJPAEntity(BsiPersonInterest.class);
          personInterest.setCompositeKey(personInterestKey);
          personInterest.setQuantity(1);
          // The person's address for the mailing usage, chosen by priority, is linked; if the
          // service returns null the record is stored without an address key.
          PhysicalAddressBean physicalAddress = addressService.loadPhysicalAddressByPriority((IDomainRootKey) formDataImpl.getPerson().getValue(), AddressUsageCodeType.MailingCode.UID);
          if (physicalAddress != null) {
            personInterest.setAddressKey(physicalAddress.getAddressKey());
          }
          JPA.persist(personInterest);
        }
      }
      else {
        // Deleting the interest leaves its reporter records; the self reporter goes just below,
        // the others in the marketing branch and the final sweep.
        JPA.delete(BsiPersonInterest.class, personInterestKey);
      }

      // Assign or delete the person itself as reporter of the interest.
      PersonInterestReporterKey personInterestReporterKey = PersonInterestReporterKey.createEx(formDataImpl.getPerson().getValue(), rowData.getInterest(), formDataImpl.getPerson().getValue());
      // The self reporter key uses the person as both owner and reporter, the shape the
      // self-assignment query in load looks for.
      if (Boolean.TRUE.equals(rowData.getSelfAssigned())) {
        personInterestReporter = JPA.getSuperUser(BsiPersonInterestReporter.class, personInterestReporterKey);
        if (personInterestReporter == null) {
          personInterestReporter = ServerDomainRegistry.newJPAEntity(BsiPersonInterestReporter.class);
          personInterestReporter.setCompositeKey(personInterestReporterKey);
          // evtCreate is set only on creation, so saving an already checked row again keeps the
          // first timestamp.
          personInterestReporter.setEvtCreate(new Date());
          JPA.persist(personInterestReporter);
        }
      }
      else {
        JPA.delete(BsiPersonInterestReporter.class, personInterestReporterKey);
      }

      // Assign the logged in user as reporter of the interest.
      if (Boolean.TRUE.equals(rowData.getMarketingAssigned())) {
        // The marketing reporter is the logged-in user's person key. If that user is the edited
        // person, this key equals the self reporter key: with self cleared and marketing set, the
        // record deleted above is recreated here, and load then shows self checked and marketing
        // unchecked.
        personInterestReporterKey = PersonInterestReporterKey.createEx(formDataImpl.getPerson().getValue(), rowData.getInterest(), AbstractCoreServerSession.get().getUserPersonKey());
        personInterestReporter = JPA.getSuperUser(BsiPersonInterestReporter.class, personInterestReporterKey);
        if (personInterestReporter == null) {
          personInterestReporter = ServerDomainRegistry.newJPAEntity(BsiPersonInterestReporter.class);
          personInterestReporter.setCompositeKey(personInterestReporterKey);
          personInterestReporter.setEvtCreate(new Date());
          JPA.persist(personInterestReporter);
        }
      }
      else {
        // Load reads every reporter other than the person itself as the marketing assignment, so
        // all of them are deleted.
        CoreBinds reporterBinds = new CoreBinds();
        BsiPersonInterestReporter_aliased reporter = new BsiPersonInterestReporter_aliased("r");
        // Removes every reporter of this person and interest other than the person itself, so
        // marketing reporters added by any user are cleared, not only those of the current user.
        reporterBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.deleteFrom(reporter.TABLE)
            .where(QL.eq(reporter.personKey, reporterBinds.setPersonKey(formDataImpl.getPerson().getValue())),
                QL.eq(reporter.interestUid, reporterBinds.setUid(rowData.getInterest())),
                QL.ne(reporter.reportPersonKey, reporter.personKey))))
            .executeUpdate();
      }
    }

    // Delete the reporter records whose person interest no longer exists.
    CoreBinds binds = new CoreBinds();
    BsiPersonInterest_aliased personInterest = new BsiPersonInterest_aliased("pi");
    BsiPersonInterestReporter_aliased personInterestReporter = new BsiPersonInterestReporter_aliased("pir");
    // Runs after the loop so it sees the interests deleted there; it removes this person's
    // reporters whose personKey and interestUid match no interest record, including records that
    // were already orphaned before this save.
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.deleteFrom(personInterestReporter.TABLE)
        .where(QL.eq(personInterestReporter.personKey, binds.setPersonKey(formDataImpl.getPerson().getValue())),
            QL.notExistsInTable(personInterest.TABLE)
                .where(QL.eq(personInterest.personKey, personInterestReporter.personKey),
                    QL.eq(personInterest.interestUid, personInterestReporter.interestUid)))))
        .executeUpdate();
  }
}
