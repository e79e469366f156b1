/*
 * Besides registering keys, code types and permissions, initialize builds the document data model
 * in DomainRegistry. DocumentEntity goes in with a null first argument. One shared child entity
 * class is registered under each entity listed by six other domains. Then the twenty-two document
 * attributes are attached to each of the seven document entity classes. Nine of the thirteen
 * permissions are imported from the report package.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.business.payment.PaymentDataModelItems;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.report.ReadTQMPermission;
import com.drasavo.crm.shared.core.report.ReadWIPPermission;
import com.drasavo.crm.shared.core.report.UpdateTemplatePermission;
import com.drasavo.crm.shared.core.report.ReadReportRegistrationPermission;
import com.drasavo.crm.shared.core.report.CreateDocumentPermission;
import com.drasavo.crm.shared.core.report.CreateTemplatePermission;
import com.drasavo.crm.shared.core.report.ReadTemplatePermission;
import com.drasavo.crm.shared.core.report.DeleteTemplatePermission;
import com.drasavo.crm.shared.core.report.ReadBudgetPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.report.DocumentTemplateCodeType;
import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;
import com.drasavo.crm.shared.core.task.TaskDataModelItems;
import java.util.Arrays;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class DocumentDomainSupport implements IDocumentDomain {
  /**
   * Public constant, so callers can compare against getId without an instance.
   */
  public static final int ID = 13014;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // The same descriptor object that DocumentEntity and every child document entity hand out.
    DomainRegistry.registerDomainKeyDescriptor(DocumentKey.DESCRIPTOR);
    // Three code types: DocumentTypeCodeType from this package and two template code types from
    // the report package.
    DomainRegistry.registerCodeType(DocumentTypeCodeType.class);
    DomainRegistry.registerCodeType(DocumentTemplateCodeType.class);
    DomainRegistry.registerCodeType(TemplateTypeCodeType.class);
    // The four document administration permissions come first. The create variant takes any
    // IDomainKey and the delete variant a DocumentKey, but only their classes are registered here.
    DomainRegistry.registerPermission(CreateDocumentAdministrationPermission.class);
    DomainRegistry.registerPermission(DeleteDocumentAdministrationPermission.class);
    DomainRegistry.registerPermission(ReadDocumentAdministrationPermission.class);
    DomainRegistry.registerPermission(UpdateDocumentAdministrationPermission.class);
    // Registered here even though they are imported from the report package.
    DomainRegistry.registerPermission(ReadBudgetPermission.class);
    DomainRegistry.registerPermission(DeleteTemplatePermission.class);
    DomainRegistry.registerPermission(ReadTemplatePermission.class);
    DomainRegistry.registerPermission(CreateTemplatePermission.class);
    DomainRegistry.registerPermission(CreateDocumentPermission.class);
    DomainRegistry.registerPermission(ReadReportRegistrationPermission.class);
    DomainRegistry.registerPermission(UpdateTemplatePermission.class);
    DomainRegistry.registerPermission(ReadWIPPermission.class);
    DomainRegistry.registerPermission(ReadTQMPermission.class);
    // Null as the first argument, whereas each later registerDataModelEntity call passes an entity
    // class of another domain there and a document child entity second.
    DomainRegistry.registerDataModelEntity(null, DocumentDataModelItems.DocumentEntity.class);
    // For every class in PAYMENT_ENTITIES the same PaymentDocumentEntity class is registered. If
    // the list held three classes, this loop would make three registrations sharing one child
    // class, and an empty list registers no payment child at all. The five loops that follow
    // repeat this for tasks, communications, businesses, persons and companies.
    for (Class<? extends IDataModelEntity> paymentEntity : PaymentDataModelItems.PAYMENT_ENTITIES) {
      DomainRegistry.registerDataModelEntity(paymentEntity, DocumentDataModelItems.PaymentDocumentEntity.class);
    }
    for (Class<? extends IDataModelEntity> taskEntity : TaskDataModelItems.TASK_ENTITIES) {
      DomainRegistry.registerDataModelEntity(taskEntity, DocumentDataModelItems.TaskDocumentEntity.class);
    }
    for (Class<? extends IDataModelEntity> communicationEntity : CommunicationDataModelItems.COMMUNICATION_ENTITIES) {
      DomainRegistry.registerDataModelEntity(communicationEntity, DocumentDataModelItems.CommunicationDocumentEntity.class);
    }
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, DocumentDataModelItems.BusinessDocumentEntity.class);
    }
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, DocumentDataModelItems.PersonDocumentEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, DocumentDataModelItems.CompanyDocumentEntity.class);
    }
    // The seven document entity classes, DocumentEntity and its six child entities, each get the
    // identical attribute set. The explicit type argument on asList makes the list's element type
    // match the loop variable.
    for (Class<? extends IDataModelEntity> documentEntity : Arrays.<Class<? extends IDataModelEntity>> asList(DocumentDataModelItems.DocumentEntity.class,
        DocumentDataModelItems.PaymentDocumentEntity.class, DocumentDataModelItems.TaskDocumentEntity.class,
        DocumentDataModelItems.CommunicationDocumentEntity.class, DocumentDataModelItems.BusinessDocumentEntity.class,
        DocumentDataModelItems.PersonDocumentEntity.class, DocumentDataModelItems.CompanyDocumentEntity.class)) {
      // There are twenty-two registrations per entity, 154 in total. The six count attributes go
      // onto every entity, including DocumentEntity, not only onto the child entity of the same
      // name. DocumentKeyAttribute, registered last, is the one DocumentEntity resolves as its
      // primary key.
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.PaymentDocumentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.TaskDocumentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.CommunicationDocumentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.BusinessDocumentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.PersonDocumentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.CompanyDocumentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentLastOpenedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentLastOpenedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentDescriptionAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentSizeInKBAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentContentAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentNotesAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentFullTextAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentLinkedWithAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentFileExtensionAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(documentEntity, DocumentDataModelItems.DocumentKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Returns null for every key, document keys included, so this class supplies no display text
    // for them.
    return null;
  }
}
