/*
 * Shared part of the utility domain: initialize fills the DomainRegistry with the series pattern
 * key, five code types, eight permissions and the change-tracking data model, and the same object
 * serves form data truncation and new reporting placeholder helpers. The data model wiring pairs
 * each payment, task, communication, business, company, person and ticket entity with a change
 * entity, then gives the change entities their modified-by and modified-on attributes. Ticket
 * changes use their own entity with its own child entities and attributes. Truncation walks the
 * fields of a form data and cuts string values longer than MAX_STRING_LENGTH.
 */
package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems;
import com.drasavo.crm.shared.core.common.search.ExecuteAdvancedSearchPermission;
import com.drasavo.crm.shared.core.common.exception.ChangeServerLogLevelPermission;
import com.drasavo.crm.shared.core.chart.ChartDataGroupingTypeCodeType;
import com.drasavo.crm.shared.core.common.option.SetMaxOutlineRowCountUnlimitedPermission;
import com.drasavo.crm.shared.core.common.security.CustomPermission;
import com.drasavo.crm.shared.core.common.security.DocumentMigrationDeveloperPermission;
import com.drasavo.crm.shared.core.common.security.ReadAllPermissionsPermission;
import com.drasavo.crm.shared.core.common.security.ReadPersonalOutlinePermission;
import com.drasavo.crm.shared.core.common.semaphore.ReadSemaphorePermission;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternInstanceCodeType;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.report.placeholder.IPlaceholderParser;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderFormatter;
import com.drasavo.crm.shared.core.report.placeholder.ReportingPlaceholderParser;
import java.util.Arrays;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import com.drasavo.crm.shared.core.common.seriespattern.WeekdayCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.task.TaskDataModelItems;
import com.drasavo.crm.shared.core.ticket.TicketDataModelItems;
import com.drasavo.crm.shared.services.code.MonthNamesCodeType;

/**
 * Shared support of the utility domain: registers its keys, code types and permissions.
 */
public class UtilityDomainSupport implements IUtilityDomain {
  /**
   * Fixed id of this domain, returned by getId; the bookmark domain uses 71005.
   */
  public static final int ID = 71001;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(SeriesPatternKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(SeriesPatternInstanceCodeType.class);
    DomainRegistry.registerCodeType(SeriesPatternRecurrenceCodeType.class);
    DomainRegistry.registerCodeType(ChartDataGroupingTypeCodeType.class);
    DomainRegistry.registerCodeType(WeekdayCodeType.class);
    DomainRegistry.registerCodeType(MonthNamesCodeType.class);
    DomainRegistry.registerPermission(ReadSemaphorePermission.class);
    DomainRegistry.registerPermission(CustomPermission.class);
    DomainRegistry.registerPermission(DocumentMigrationDeveloperPermission.class);
    DomainRegistry.registerPermission(ReadAllPermissionsPermission.class);
    DomainRegistry.registerPermission(ReadPersonalOutlinePermission.class);
    DomainRegistry.registerPermission(SetMaxOutlineRowCountUnlimitedPermission.class);
    DomainRegistry.registerPermission(ChangeServerLogLevelPermission.class);
    DomainRegistry.registerPermission(ExecuteAdvancedSearchPermission.class);
    // Each entity listed by a domain's items class is paired with that domain's change entity;
    // because the lists are read here, an entity added to a list gets its change entity without
    // edits in this method.
    for (Class<? extends IDataModelEntity> paymentEntity : PaymentDataModelItems.PAYMENT_ENTITIES) {
      DomainRegistry.registerDataModelEntity(paymentEntity, ChangeDataModelItems.PaymentChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> taskEntity : TaskDataModelItems.TASK_ENTITIES) {
      DomainRegistry.registerDataModelEntity(taskEntity, ChangeDataModelItems.TaskChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> communicationEntity : CommunicationDataModelItems.COMMUNICATION_ENTITIES) {
      DomainRegistry.registerDataModelEntity(communicationEntity, ChangeDataModelItems.CommunicationChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, ChangeDataModelItems.BusinessChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, ChangeDataModelItems.CompanyChangesEntity.class);
    }
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, ChangeDataModelItems.PersonChangesEntity.class);
    }
    // TicketChangesEntity gets the editor and in-charge-of person entities and six attributes of
    // its own, instead of the generic modified-by and modified-on attributes the other change
    // entities receive below.
    DomainRegistry.registerDataModelEntity(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesEditorEntity.class);
    DomainRegistry.registerDataModelEntity(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesInChargeOfEntity.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesNotesAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesPriorityAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesPhaseAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesClassificationAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesModifiedByAttribute.class);
    DomainRegistry.registerDataModelAttribute(TicketChangesDataModelItems.TicketChangesEntity.class, TicketChangesDataModelItems.TicketChangesModifiedOnAttribute.class);
    // Each ticket entity is paired with TicketChangesEntity, in the same way as the loops above
    // pair the other domains' entities with their change entities.
    for (Class<? extends IDataModelEntity> ticketEntity : TicketDataModelItems.TICKET_ENTITIES) {
      DomainRegistry.registerDataModelEntity(ticketEntity, TicketChangesDataModelItems.TicketChangesEntity.class);
    }
    // Only the person change entity gets the change count attribute.
    DomainRegistry.registerDataModelAttribute(ChangeDataModelItems.PersonChangesEntity.class, ChangeDataModelItems.ChangeCountAttribute.class);
    // The six generic change entities all get the same modified-by and modified-on attributes;
    // TicketChangesEntity is not in this list.
    for (Class<? extends IDataModelEntity> changeEntity : Arrays.<Class<? extends IDataModelEntity>> asList(ChangeDataModelItems.PaymentChangesEntity.class,
        ChangeDataModelItems.TaskChangesEntity.class, ChangeDataModelItems.CommunicationChangesEntity.class,
        ChangeDataModelItems.BusinessChangesEntity.class, ChangeDataModelItems.CompanyChangesEntity.class,
        ChangeDataModelItems.PersonChangesEntity.class)) {
      DomainRegistry.registerDataModelAttribute(changeEntity, ChangeDataModelItems.ChangeModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(changeEntity, ChangeDataModelItems.ChangeModifiedOnAttribute.class);
    }
  }

  /**
   * maximal length of a string column
   */
  public static final int MAX_STRING_LENGTH = 4000;

  /**
   * Cuts each String value longer than MAX_STRING_LENGTH to its first 4000 characters; fields with
   * other value types and fields without a value stay untouched. Example: a 4100 character
   * description becomes its first 4000 characters, one of exactly 4000 is left as is. The
   * unchecked cast is needed to call setValue with a String on a field typed by a wildcard.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void checkMaxLengthOnStringFieldsAndCutValueDownIfTooLong(AbstractFormData formData) {
    // A null form data is accepted and left alone.
    if (formData == null) {
      return;
    }
    // The outer map holds several field maps; iterating both levels visits each field held in
    // them.
    for (Map<String, AbstractFormFieldData> fields : formData.getAllFieldsRec().values()) {
      for (AbstractFormFieldData f : fields.values()) {
        // The instanceof test on the value also skips null values, since null is no String.
        if (f instanceof AbstractValueFieldData && ((AbstractValueFieldData<?>) f).getValue() instanceof String) {
          String v = (String) ((AbstractValueFieldData<?>) f).getValue();
          // Only longer strings are replaced, so the field's value changes only when truncation
          // happens.
          if (v.length() > MAX_STRING_LENGTH) {
            ((AbstractValueFieldData<Object>) f).setValue(v.substring(0, MAX_STRING_LENGTH));
          }
        }
      }
    }
  }

  @Override
  public PlaceholderFormatter createReportingPlaceholderFormatter() {
    // Each call returns a new formatter; nothing is cached.
    return new PlaceholderFormatter();
  }

  @Override
  public IPlaceholderParser createReportingPlaceholderParser() {
    // Each call returns a new ReportingPlaceholderParser behind the IPlaceholderParser interface.
    return new ReportingPlaceholderParser();
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // The utility domain gives no display name for any key, so callers get null.
    return null;
  }
}
