/*
 * Holds the marker classes of the document data model: twenty-two attributes and seven concrete
 * entities, each an empty subclass identified by its class. DocumentEntity implements the key
 * contract itself, while six child entities share AbstractChildDocumentEntity so that documents
 * can sit under payments, tasks, communications, businesses, persons and companies. None of these
 * classes attaches attributes to entities. DocumentDomainSupport.initialize does that by class and
 * registers all twenty-two attributes on each of the seven entities.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public class DocumentDataModelItems {
  /**
   * Paired by name with BusinessDocumentEntity, but like the other five count attributes it is
   * registered on every document entity, not just its matching one.
   */
  public static class BusinessDocumentCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessDocumentEntity extends AbstractChildDocumentEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationDocumentCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationDocumentEntity extends AbstractChildDocumentEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyDocumentCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyDocumentEntity extends AbstractChildDocumentEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentContentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentDescriptionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Unlike the child entities, it implements ICoreDataModelEntityWithDomainKey itself and supplies
   * the descriptor and key attribute through overrides instead of a constructor.
   */
  public static class DocumentEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      // The same DocumentKey.DESCRIPTOR that the child entities pass to their base, so all seven
      // entities resolve to one key type.
      return DocumentKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Looks the attribute instance up by class among this entity's attributes, so it depends on
      // DocumentDomainSupport registering DocumentKeyAttribute for DocumentEntity, which its last
      // loop does.
      return getAttribute(DocumentKeyAttribute.class);
    }
  }

  public abstract static class AbstractChildDocumentEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    /**
     * Protected on an abstract class, so only the named subclasses are built. Each one passes the
     * document key descriptor and DocumentKeyAttribute, so a payment or person document entity is
     * keyed by DocumentKey just as DocumentEntity is.
     */
    protected AbstractChildDocumentEntity() {
      super(DocumentKey.DESCRIPTOR, DocumentKeyAttribute.class);
    }
  }

  public static class DocumentFileExtensionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentFullTextAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Named as the primary key attribute by DocumentEntity and passed to the base by every child
   * entity.
   */
  public static class DocumentKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentLastOpenedByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentLastOpenedOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentLinkedWithAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentModifiedByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentModifiedOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentNotesAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentRegisteredByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentRegisteredOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentSizeInKBAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentDocumentCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentDocumentEntity extends AbstractChildDocumentEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonDocumentCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonDocumentEntity extends AbstractChildDocumentEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskDocumentCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskDocumentEntity extends AbstractChildDocumentEntity {
    private static final long serialVersionUID = 1L;
  }
}
