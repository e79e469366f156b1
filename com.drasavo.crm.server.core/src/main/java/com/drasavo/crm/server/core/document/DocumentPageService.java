/*
 * Serves the document administration table page. getDocumentTableData builds a
 * DocumentTablePageQuery for each call and runs it against the search form data and custom
 * columns. The query class supplies a permission check and a base select over the document table.
 * It adds a relevance score column when search text is given, and a post-processing step that
 * fills each row's domain display text.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.document.DocumentBuilderParts.IDocumentEntityPart;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.document.DocumentTablePageData;
import com.drasavo.crm.shared.core.document.DocumentTablePageData.DocumentTableRowData;
import com.drasavo.crm.shared.core.document.DocumentTablePageParam;
import com.drasavo.crm.shared.core.document.IDocumentPageService;
import com.drasavo.crm.shared.core.document.IDocumentSearchObjectFacade;
import com.drasavo.crm.shared.core.document.ReadDocumentAdministrationPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class DocumentPageService extends AbstractService implements IDocumentPageService {

  protected static class DocumentTablePageQuery extends AbstractTablePageQuery<DocumentTablePageData> {

    private final DocumentTablePageParam m_param;
    private final IDocumentEntityPart m_entityPart;

    public DocumentTablePageQuery(DocumentTablePageParam param) {
      m_param=param;
      // The root entity part is created once from the builder; getDocument returns its aliased
      // document table, which every column reference below uses.
      m_entityPart=getBuilder().newRootEntityPart(IDocumentEntityPart.class);
    }

    public DocumentTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IDocumentEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiDocument_aliased getDocument() {
      return getRootEntityPart().getDocument();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Checked against the current partition; without read permission a VetoException with a
      // localized message ends the query.
      if (!CoreAccess.quickCheck(ReadDocumentAdministrationPermission.class,PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Column aliases match the row data fields. domainDisplayText is selected as null and filled
      // later in postProcessData, and sizeInKB is the byte size divided by 1024 and cast to an
      // integer, e.g. 3072 bytes gives 3.
      return QL.select(
        QL.col(getDocument().key,"documentKey"),
        QL.col(getDocument().itemKey,"domainKey"),
        QL.col(getDocument().location,"document"),
        QL.col(QL.NULL_STRING, "domainDisplayText"),
        
        QL.col(getDocument().fileExtension,"fileExtension"),
        QL.col(QL.castInt(QL.divideDec(getDocument().fileSize,"1024")),"sizeInKB"),
        QL.col(getDocument().documentTypeUid,"type")
        ).
      from(getDocument().TABLE).
      where(
        QL.ne(getDocument().key, QL.NULL_KEY)
        // various search terms are added in createQuery
        ).toContribution();
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib,AbstractFormData formData,List<CustomColumnDescriptor> colDescs) throws ProcessingException {
      // The score adds a name match against the text column with weight 2 and a keyword match
      // against the content column with weight 1, each only when its field has text.
      IDocumentSearchObjectFacade facade=DomainRegistry.newObjectFacade(IDocumentSearchObjectFacade.class, formData);
      String scoreColumn=StringUtility.join("+", 
          StringUtility.hasText(facade.getName()) ?
              QL.score(getDocument().text,getBinds().setString(facade.getName()),2) : null,
          StringUtility.hasText(facade.getKeywords()) ?
              QL.score(getDocument().content,getBinds().setString(facade.getKeywords()),1) : null);
      // With neither field filled, no score column is selected.
      if (StringUtility.hasText(scoreColumn)) {
        contrib.select(QL.col(scoreColumn,"score"));
      }
      return super.createQuery(contrib,formData, colDescs);
    }

    @Override
    public void postProcessData(DocumentTablePageData pageData) throws ProcessingException {
      // Rows with a domain key get "descriptor name: display name" from that key's domain; rows
      // without a key keep null.
      for (DocumentTableRowData row : pageData.getRows()) {
        IDomainKey key=row.getDomainKey();
        if (key != null) {
          IDomain domain=DomainRegistry.getDomain(key.getDescriptor().getDomainId());
          String displayText=StringUtility.join(": ", key.getDescriptor().getName(), domain.getDisplayName(key));
          row.setDomainDisplayText(displayText);
        }
      }
    }
  }

  public AbstractTablePageData getDocumentTableData(DocumentTablePageParam param,AbstractFormData formData,List<CustomColumnDescriptor> colDescs) throws ProcessingException {
    // A new query object per call keeps params and binds from being shared between requests.
    DocumentTablePageQuery pageQuery=new DocumentTablePageQuery(param);
    return pageQuery.execute(formData,colDescs);
  }
}
