/*
 * Maps the document table onto query-builder parts so that document searches, and document
 * sub-queries under companies, persons, businesses, communications, tasks and payments, can be
 * turned into SQL. Entity parts own an aliased document table: the root part adds default filters
 * on the key, and each joined part links documents to its parent by matching the parent key with
 * the document's itemKey. Attribute parts answer the composer with one document column or
 * expression, and field parts do the same for the search form, some replacing the column with a
 * full-text score condition or an IN list. Attribute and field parts reach the table through
 * getParent().getDocument(), so the alias fixed when the entity part was built is shared by every
 * column beneath it. Notes and content are read by separate post-fetch statements keyed on the
 * document key.
 */
package com.drasavo.crm.server.core.document;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.containsWithScore;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.gt;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.payment.PaymentBuilderParts;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCountAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.task.TaskBuilderParts;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.BusinessDocumentCountAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.BusinessDocumentEntity;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.CommunicationDocumentCountAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.CommunicationDocumentEntity;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.CompanyDocumentCountAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.CompanyDocumentEntity;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentContentAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentDescriptionAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentEntity;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentFileExtensionAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentFullTextAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentKeyAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentLastOpenedByAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentLastOpenedOnAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentLinkedWithAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentModifiedByAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentModifiedOnAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentNameAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentNotesAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentRegisteredByAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentRegisteredOnAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentSizeInKBAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.DocumentTypeAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.PaymentDocumentCountAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.PaymentDocumentEntity;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.PersonDocumentCountAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.PersonDocumentEntity;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.TaskDocumentCountAttribute;
import com.drasavo.crm.shared.core.document.DocumentDataModelItems.TaskDocumentEntity;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData.DocumentType;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData.FileExtension;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData.Keywords;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData.LinkedWith;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData.Name;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData.SizeInKBFrom;
import com.drasavo.crm.shared.core.document.DocumentSearchFormData.SizeInKBTo;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Static holder for the nested part types; the private constructor prevents instances, and
 * implementing DataModelConstants brings its constants into scope for the nested classes without
 * qualification.
 */
public final class DocumentBuilderParts implements DataModelConstants {
  /**
   * Score label passed to containsWithScore by the keyword search on the content column; the name
   * search passes DOCUMENT_NAME_SCORE instead, so the two calls carry different labels, 1 and 2.
   */
  public static final int DOCUMENT_CONTENT_SCORE = 1;
  public static final int DOCUMENT_NAME_SCORE = 2;

  private DocumentBuilderParts() {
  }

  /**
   * Common view of any part that owns a document alias; attribute and field parts are typed on
   * this interface, so one part class works under the root entity and under every joined variant
   * alike.
   */
  public static interface IDocumentEntityPart extends IEntityPart {
    BsiDocument_aliased getDocument();

  }

  /**
   * Base for the root and all joined document entity parts: it creates the aliased table and
   * reports its key column as the primary attribute.
   */
  public static abstract class AbstractDocumentEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IDocumentEntityPart {

    /**
     * Aliased document table for this part, fixed at construction, so every column clause built
     * from it refers to the same alias.
     */
    private final BsiDocument_aliased m_document;

    protected AbstractDocumentEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // getBuilder() is read only after super(...) has received the builder. newAlias is asked for
      // a fresh alias with prefix d on each construction, so two document parts in one query, such
      // as one under a company and one under a person, get different aliases and their columns do
      // not collide.
      m_document = new BsiDocument_aliased(getBuilder().newAlias("d"));
    }

    @Override
    public BsiDocument_aliased getDocument() {
      return m_document;
    }

    @Override
    public String getPrimaryAttribute() {
      // The key column of this alias serves as the primary attribute; the notes post-fetch
      // statement uses it as its lookup column.
      return m_document.key;
    }

  }

  /**
   * Root document entity: it has no parent part and selects straight from the document table.
   */
  public static class DocumentEntityPart extends AbstractDocumentEntityPart<IEntityPart> implements IDocumentEntityPart {

    public DocumentEntityPart(IQueryBuilder builder, DocumentEntity entity) {
      super(builder, null);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // Inherited defaults are added first; the two key filters below come on top of them.
      super.appendPartDefaults(defaults);
      CoreBinds binds = getBuilder().getBinds();
      // Drops the document whose key is zero; the zero key is wrapped in a DocumentKey and handed
      // to setDocumentKey on the builder's binds, and the returned value is what the not-equal
      // condition compares against.
      defaults.where(QL.ne(getDocument().key, binds.setDocumentKey(DocumentKey.create(Long.valueOf(0L)))));
      // Also requires a non-null key, so each result row has a document key for joins and
      // post-fetch lookups.
      defaults.where(QL.isNotNull(getDocument().key));
    }

    @Override
    protected CharSequence tableClause() {
      return getDocument().TABLE;
    }
  }

  /**
   * Exposes the raw document key column to the composer, the same column getPrimaryAttribute()
   * reports.
   */
  public static class DocumentKeyAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentKeyAttribute> {

    public DocumentKeyAttributePart(IDocumentEntityPart parent, DocumentKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().key;
    }
  }

  public static class DocumentTypeAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentTypeAttribute> {
    public DocumentTypeAttributePart(IDocumentEntityPart parent, DocumentTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().documentTypeUid;
    }
  }

  public static class DocumentFileExtensionAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentFileExtensionAttribute> {
    public DocumentFileExtensionAttributePart(IDocumentEntityPart parent, DocumentFileExtensionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().fileExtension;
    }
  }

  /**
   * Compares against itemKey_typeId, not itemKey, which the joined entity parts below use for
   * linking; the linked-with field part reads the same column.
   */
  public static class DocumentLinkedWithAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentLinkedWithAttribute> {
    public DocumentLinkedWithAttributePart(IDocumentEntityPart parent, DocumentLinkedWithAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().itemKey_typeId;
    }
  }

  /**
   * Full-text attribute that searches two columns at once and yields no selectable value of its
   * own.
   */
  public static class DocumentFullTextAttributePart extends AbstractFullTextAttributePart<IDocumentEntityPart, DocumentFullTextAttribute> {

    public DocumentFullTextAttributePart(IDocumentEntityPart parent, DocumentFullTextAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // No real column is selected for display: the value is a null string and the attribute acts
      // only through createConstraints.
      return QL.NULL_STRING;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Returns no post-fetch column, unlike the notes and content parts.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // A row matches when the composer's condition holds on either the text or the content
      // column; each defaultConstraintClause applies the same operator and value, and or(...)
      // joins them, so a word found only in content still returns the document.
      return defaultConstraintContribution(or(defaultConstraintClause(getParent().getDocument().text), defaultConstraintClause(getParent().getDocument().content)));
    }
  }

  /**
   * Notes live in the text column, the same column the description attribute and the name search
   * field read.
   */
  public static class DocumentNotesAttributePart extends AbstractFullTextAttributePart<IDocumentEntityPart, DocumentNotesAttribute> {

    public DocumentNotesAttributePart(IDocumentEntityPart parent, DocumentNotesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().text;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Builds a follow-up statement instead of selecting the value in the main query: it reads
      // the text column for the one document whose key is bound to :postFetchKey_. The first
      // argument names the key column whose value fills that bind for each row, followed by this
      // part's alias and the statement text.
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(),
          select(col(columnClause())).
              from(getParent().getDocument().TABLE).
              where(eq(getParent().getPrimaryAttribute(), ":postFetchKey_")).toString(),
          true);
    }

  }

  public static class DocumentContentAttributePart extends AbstractFullTextAttributePart<IDocumentEntityPart, DocumentContentAttribute> {

    public DocumentContentAttributePart(IDocumentEntityPart parent, DocumentContentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().content;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Same pattern as the notes part, for the content column; here the key column is taken
      // straight from the alias rather than through getPrimaryAttribute(), which returns that same
      // column for document parts.
      return new PostFetchColumn(getParent().getDocument().key, getAlias(),
          select(col(columnClause())).
              from(getParent().getDocument().TABLE).
              where(eq(getParent().getDocument().key, ":postFetchKey_")).toString(),
          true);
    }
  }

  public static class DocumentSizeInKBAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentSizeInKBAttribute> {
    public DocumentSizeInKBAttributePart(IDocumentEntityPart parent, DocumentSizeInKBAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Built as plain SQL text, the byte column divided by 1024: a fileSize of 5120 gives 5. The
      // division runs in the database, so rounding of sizes that are not whole kilobytes follows
      // the database's rules for the column type.
      return new StringBuilder().append(getParent().getDocument().fileSize)
          .append(" / ").append("1024").toString();
    }
  }

  public static class DocumentNameAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentNameAttribute> {
    public DocumentNameAttributePart(IDocumentEntityPart parent, DocumentNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The name attribute reads the location column, while the name search field below scores the
      // text column.
      return getParent().getDocument().location;
    }
  }

  public static class DocumentDescriptionAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentDescriptionAttribute> {
    public DocumentDescriptionAttributePart(IDocumentEntityPart parent, DocumentDescriptionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Description and notes share the text column, so both attributes show the same value for a
      // document.
      return getParent().getDocument().text;
    }
  }

  public static class DocumentRegisteredOnAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentRegisteredOnAttribute> {
    public DocumentRegisteredOnAttributePart(IDocumentEntityPart parent, DocumentRegisteredOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Registered on/by read the creation event and creating user columns; the modified and
      // last-opened parts below follow the same pattern with the change and open columns.
      return getParent().getDocument().evtCreate;
    }
  }

  public static class DocumentRegisteredByAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentRegisteredByAttribute> {
    public DocumentRegisteredByAttributePart(IDocumentEntityPart parent, DocumentRegisteredByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().createUserKey;
    }
  }

  public static class DocumentModifiedOnAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentModifiedOnAttribute> {
    public DocumentModifiedOnAttributePart(IDocumentEntityPart parent, DocumentModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Modification time comes from evtChange, paired with changeUserKey in the next part.
      return getParent().getDocument().evtChange;
    }
  }

  public static class DocumentModifiedByAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentModifiedByAttribute> {
    public DocumentModifiedByAttributePart(IDocumentEntityPart parent, DocumentModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().changeUserKey;
    }
  }

  public static class DocumentLastOpenedOnAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentLastOpenedOnAttribute> {
    public DocumentLastOpenedOnAttributePart(IDocumentEntityPart parent, DocumentLastOpenedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Last-opened time comes from evtOpen, paired with openUserKey in the next part.
      return getParent().getDocument().evtOpen;
    }
  }

  public static class DocumentLastOpenedByAttributePart extends AbstractColumnPartByAttribute<IDocumentEntityPart, DocumentLastOpenedByAttribute> {
    public DocumentLastOpenedByAttributePart(IDocumentEntityPart parent, DocumentLastOpenedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().openUserKey;
    }
  }

  /**
   * Count parts add no SQL of their own here; all behaviour comes from AbstractCountAttributePart,
   * and each class only fixes which count attribute type it handles under a document entity part.
   */
  public static class CompanyDocumentCountAttributePart extends AbstractCountAttributePart<IDocumentEntityPart, CompanyDocumentCountAttribute> {
    public CompanyDocumentCountAttributePart(IDocumentEntityPart parent, CompanyDocumentCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  public static class PersonDocumentCountAttributePart extends AbstractCountAttributePart<IDocumentEntityPart, PersonDocumentCountAttribute> {
    public PersonDocumentCountAttributePart(IDocumentEntityPart parent, PersonDocumentCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  public static class BusinessDocumentCountAttributePart extends AbstractCountAttributePart<IDocumentEntityPart, BusinessDocumentCountAttribute> {
    public BusinessDocumentCountAttributePart(IDocumentEntityPart parent, BusinessDocumentCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  public static class CommunicationDocumentCountAttributePart extends AbstractCountAttributePart<IDocumentEntityPart, CommunicationDocumentCountAttribute> {
    public CommunicationDocumentCountAttributePart(IDocumentEntityPart parent, CommunicationDocumentCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  public static class TaskDocumentCountAttributePart extends AbstractCountAttributePart<IDocumentEntityPart, TaskDocumentCountAttribute> {
    public TaskDocumentCountAttributePart(IDocumentEntityPart parent, TaskDocumentCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  public static class PaymentDocumentCountAttributePart extends AbstractCountAttributePart<IDocumentEntityPart, PaymentDocumentCountAttribute> {
    public PaymentDocumentCountAttributePart(IDocumentEntityPart parent, PaymentDocumentCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Field parts map search-form fields onto document columns; the integer passed to the base
   * constructor differs between them, 24 here, 0 for keywords and name, 22 and 25 for the size
   * range, and is handled by AbstractColumnPartByField.
   */
  public static class DocumentTypeFieldPart extends AbstractColumnPartByField<IDocumentEntityPart, DocumentSearchFormData.DocumentType> {
    public DocumentTypeFieldPart(IDocumentEntityPart parent, DocumentType data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().documentTypeUid;
    }

  }

  public static class DocumentFileExtensionFieldPart extends AbstractColumnPartByField<IDocumentEntityPart, DocumentSearchFormData.FileExtension> {
    public DocumentFileExtensionFieldPart(IDocumentEntityPart parent, FileExtension data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().fileExtension;
    }
  }

  /**
   * Keyword search over document content, built only as a full-text score condition.
   */
  public static class DocumentKeywordsFieldPart extends AbstractColumnPartByField<IDocumentEntityPart, DocumentSearchFormData.Keywords> {
    public DocumentKeywordsFieldPart(IDocumentEntityPart parent, Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // No plain column applies; the whole condition comes from createConstraints below.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The raw field value is first turned into a full-text query string by the utility server
      // domain.
      String documentFullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(getData().getValue());
      // A null or empty result, for example from a blank field, returns null so the search gets no
      // keyword condition at all.
      if (StringUtility.isNullOrEmpty(documentFullTextQ)) {
        return null;
      }
      // Keeps documents whose content scores above zero for the query; the query string goes in as
      // a bind and DOCUMENT_CONTENT_SCORE is passed as the score label.
      return contribution().where(
          gt(
              containsWithScore(getParent().getDocument().content, getBuilder().getBinds().setString(documentFullTextQ), DOCUMENT_CONTENT_SCORE),
              "0"));
    }
  }

  public static class DocumentLinkedWithFieldPart extends AbstractColumnPartByField<IDocumentEntityPart, DocumentSearchFormData.LinkedWith> {
    public DocumentLinkedWithFieldPart(IDocumentEntityPart parent, LinkedWith data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getDocument().itemKey_typeId;
    }

    @Override
    public IContribution createConstraints() {
      // Collects only the key id of each selected descriptor: choosing two link targets with ids 3
      // and 7 gives the list [3, 7], which is bound and used as itemKey_typeId IN that list.
      List<Long> typeIdList = new ArrayList<Long>();
      for (IDomainKeyDescriptor keyDescriptor : getData().getValue()) {
        typeIdList.add(keyDescriptor.getKeyId());
      }
      return contribution().where(in(getParent().getDocument().itemKey_typeId, getBuilder().getBinds().setList(typeIdList)));
    }
  }

  /**
   * Name search runs a full-text score on the text column, not on location, which the name
   * attribute part reads.
   */
  public static class DocumentNameFieldPart extends AbstractColumnPartByField<IDocumentEntityPart, DocumentSearchFormData.Name> {
    public DocumentNameFieldPart(IDocumentEntityPart parent, Name data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Same conversion as the keyword part; a null or empty query string returns null and adds no
      // name condition.
      String documentFullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(getData().getValue());
      if (StringUtility.isNullOrEmpty(documentFullTextQ)) {
        return null;
      }

      // Keeps documents whose text scores above zero, passing DOCUMENT_NAME_SCORE as the label so
      // it differs from the content label when both searches run.
      return contribution().where(
          gt(
              containsWithScore(getParent().getDocument().text, getBuilder().getBinds().setString(documentFullTextQ), DOCUMENT_NAME_SCORE),
              "0"));
    }
  }

  /**
   * Lower bound of the size range, compared in kilobytes: a From value of 5 is matched against
   * fileSize / 1024, not against raw bytes.
   */
  public static class DocumentSizeInKBFromFieldPart extends AbstractColumnPartByField<IDocumentEntityPart, DocumentSearchFormData.SizeInKBFrom> {
    public DocumentSizeInKBFromFieldPart(IDocumentEntityPart parent, SizeInKBFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      // Must stay the same expression as the size attribute and the To part, or the bounds and the
      // displayed size would disagree.
      return new StringBuilder().append(getParent().getDocument().fileSize)
          .append(" / ").append("1024").toString();
    }
  }

  /**
   * Upper bound of the size range; it uses the same kilobyte expression and differs from the From
   * part only in the value passed to the base constructor.
   */
  public static class DocumentSizeInKBToFieldPart extends AbstractColumnPartByField<IDocumentEntityPart, DocumentSearchFormData.SizeInKBTo> {
    public DocumentSizeInKBToFieldPart(IDocumentEntityPart parent, SizeInKBTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return new StringBuilder().append(getParent().getDocument().fileSize)
          .append(" / ").append("1024").toString();

    }
  }

  /**
   * Document part joined under a company part, typed so callers can reach both the company parent
   * and the document alias.
   */
  public static interface ICompanyToDocumentEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, IDocumentEntityPart {

  }

  /**
   * Documents attached to a company; several document rows can share one company key.
   */
  public static class CompanyToDocumentEntityPart extends AbstractDocumentEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToDocumentEntityPart {
    public CompanyToDocumentEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyDocumentEntity entity) {
      // Takes the builder from the parent, so the document alias is allocated from the same
      // builder that holds the company's tables.
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // Reported as one-to-many because several document rows can carry the same itemKey.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getDocument().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one join column is returned; the link is given entirely by joinConstraint.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins on the company key equalling the document's itemKey and leaves out documents whose
      // key equals NULL_KEY.
      return and(
          eq(getParent().getCompany().key, getDocument().itemKey),
          ne(getDocument().key, NULL_KEY));
    }

  }

  public static interface IPersonToDocumentEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, IDocumentEntityPart {

  }

  /**
   * Same joining pattern as the company part, with documents hanging on a person through itemKey.
   */
  public static class PersonToDocumentEntityPart extends AbstractDocumentEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToDocumentEntityPart {
    public PersonToDocumentEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonDocumentEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getDocument().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // A document row joins when its itemKey equals the person key and its own key is not
      // NULL_KEY.
      return and(
          eq(getParent().getPerson().key, getDocument().itemKey),
          ne(getDocument().key, NULL_KEY));
    }

  }

  public static interface IBusinessToDocumentEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IDocumentEntityPart {

  }

  /**
   * Same joining pattern, with documents hanging on a business through itemKey.
   */
  public static class BusinessToDocumentEntityPart extends AbstractDocumentEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToDocumentEntityPart {
    public BusinessToDocumentEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessDocumentEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getDocument().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // A document row joins when its itemKey equals the business key and its own key is not
      // NULL_KEY.
      return and(
          eq(getParent().getBusiness().key, getDocument().itemKey),
          ne(getDocument().key, NULL_KEY));
    }

  }

  public static interface ICommunicationToDocumentEntityPart extends IJoinedEntityPart<CommunicationBuilderParts.ICommunicationEntityPart>, IDocumentEntityPart {

  }

  /**
   * Same joining pattern, with documents hanging on a communication through itemKey.
   */
  public static class CommunicationToDocumentEntityPart extends AbstractDocumentEntityPart<CommunicationBuilderParts.ICommunicationEntityPart> implements ICommunicationToDocumentEntityPart {
    public CommunicationToDocumentEntityPart(CommunicationBuilderParts.ICommunicationEntityPart parent, CommunicationDocumentEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getDocument().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // A document row joins when its itemKey equals the communication key and its own key is not
      // NULL_KEY.
      return and(
          eq(getParent().getCommunication().key, getDocument().itemKey),
          ne(getDocument().key, NULL_KEY));
    }

  }

  public static interface ITaskToDocumentEntityPart extends IJoinedEntityPart<TaskBuilderParts.ITaskEntityPart>, IDocumentEntityPart {

  }

  /**
   * Same joining pattern, with documents hanging on a task through itemKey.
   */
  public static class TaskToDocumentEntityPart extends AbstractDocumentEntityPart<TaskBuilderParts.ITaskEntityPart> implements ITaskToDocumentEntityPart {
    public TaskToDocumentEntityPart(TaskBuilderParts.ITaskEntityPart parent, TaskDocumentEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getDocument().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // A document row joins when its itemKey equals the task key and its own key is not NULL_KEY.
      return and(
          eq(getParent().getTask().key, getDocument().itemKey),
          ne(getDocument().key, NULL_KEY));
    }

  }

  public static interface IPaymentToDocumentEntityPart extends IJoinedEntityPart<PaymentBuilderParts.IPaymentEntityPart>, IDocumentEntityPart {
  }

  /**
   * Same joining pattern, with documents hanging on a payment through itemKey.
   */
  public static class PaymentToDocumentEntityPart extends AbstractDocumentEntityPart<PaymentBuilderParts.IPaymentEntityPart> implements IPaymentToDocumentEntityPart {
    public PaymentToDocumentEntityPart(PaymentBuilderParts.IPaymentEntityPart parent, PaymentDocumentEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getDocument().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // A document row joins when its itemKey equals the payment key and its own key is not
      // NULL_KEY.
      return and(
          eq(getParent().getPayment().key, getDocument().itemKey),
          ne(getDocument().key, NULL_KEY));
    }

  }

}
