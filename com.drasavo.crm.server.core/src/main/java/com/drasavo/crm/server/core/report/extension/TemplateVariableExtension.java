/*
 * Offers document template names as report variables in the admin variable set.
 * contributeDescriptors queries the templates for the current domain key descriptor and partition,
 * adds the document model extensions for that descriptor, and lists each one as a placeholder
 * under a single group. contributeValues runs a similar query without the descriptor filter and
 * stores the template text in the session language for each requested placeholder. Matching
 * document model extensions then overwrite those entries with their template code text. When a
 * partition is given, both methods accept templates in partition 1 or in that partition.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.DocumentTemplateCodeType;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;

import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;

public class TemplateVariableExtension extends AbstractVariableExtension {

  @Override
  public boolean isAdminExtension() {
    return true;
  }

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    // Any domain key descriptor is accepted.
    return true;
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootNode, BindData bindData) throws ProcessingException {

    BsiUc_aliased uc = new BsiUc_aliased("u");
    BsiUcTemplate_aliased template = new BsiUcTemplate_aliased("t");

    CoreBinds binds = new CoreBinds();

    // Stays null when the bind data has no partition; only a given partition builds a check.
    QL.ICondition condition = null;

    if (bindData.getPartitionUid() != null) {
      // The CASE maps partition 1 and the requested partition to 1 and every other partition to 0,
      // and comparing with 1 keeps only those two; e.g. a requested partition 7 accepts templates
      // in partitions 1 and 7.
      condition = QL.eq(QL.caseWhen(uc.partitionUid).when("1", QL.castInt("1")).when(binds.setUid(bindData.getPartitionUid()), QL.castInt("1")).otherwise(QL.castInt("0")), 1L);
    }

    IVariableDescriptorNode parentNode = new VariableDescriptorGroupNode(TEXTS.get("NamesOfTemplates"), TEXTS.get("DescriptionTemplateVariablesForReferencing"));
    // The group is added before any rows are read, so it shows up even when no template matches.
    rootNode.getChildNodes().add(parentNode);

    // Selects each template's placeholder and its text in the session language. It excludes
    // document type 105472 and keeps only templates whose item key descriptor equals the bind
    // data's, compared against "0" when that descriptor is null.
    for (Object[] dataRow : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(

            // Placeholder
            template.placeholder,

            // Display text
            bsiutl_.ucText(template.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()))

        ).from(template.TABLE)
            .joinImplicit(template.joinUc, uc.ALIAS)

            .where(
                QL.ne(template.documentTypeUid, 105472L),
                QL.eq(template.itemKeyDescriptor, QL.coalesce(binds.setDomainKeyDescriptor(bindData.getDomainKeyDescriptor()), "0")),
                // Check partition
                condition

            ))).list()) {

      // Column 0 is the placeholder and column 1 the display text, in the order of the select.
      String placeholderName = TypeCastUtility.castValue(dataRow[0], String.class);

      String displayText = TypeCastUtility.castValue(dataRow[1], String.class);

      parentNode.getChildNodes().add(new VariableDescriptorNode(placeholderName, displayText));

    }

    // Document model extensions for the current descriptor are listed as well, except the appendix
    // selection template, each labelled with its template code text.
    for (IDocumentModelExtension extension : DomainRegistry.getAllDocumentModelExtensions()) {
      if (extension.acceptDomainKeyDescriptor(bindData.getDomainKeyDescriptor()) && !DocumentTemplateCodeType.AppendixSelectionCode.UID.equals(extension.getTemplateUid())) {
        parentNode.getChildNodes().add(new VariableDescriptorNode(extension.getPlaceholder(), CoreUtility.getCodeText(extension.getTemplateUid())));
      }
    }
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    // Only keys already in the map are written below, so this view of the requested names stays
    // the same.
    Set<String> validPlaceholders = placeholderValues.keySet();

    BsiUc_aliased u = new BsiUc_aliased("u");
    BsiUcTemplate_aliased t = new BsiUcTemplate_aliased("t");

    CoreBinds binds = new CoreBinds();

    QL.ICondition sqlPartitionConstraint = null;
    // Without a partition the query keeps only partition 1.
    if (bindData.getPartitionUid() == null) {
      // With no partition, only templates in partition 1 are used. Otherwise partition 1 or the
      // requested partition counts, as in contributeDescriptors.
      sqlPartitionConstraint = QL.eq(u.partitionUid, 1L);
    }
    else {
      // Same CASE as in contributeDescriptors, written with long literals: partition 1 or the
      // requested partition yields 1.
      sqlPartitionConstraint = QL.eq(1L, QL.caseWhen(u.partitionUid).when(1L, 1L).when(binds.setUid(bindData.getPartitionUid()), 1L).otherwise(0L));
    }

    Uid sessionLanguageUid = AbstractCoreServerSession.get().getLanguageUid();

    // This query has no domain key descriptor filter, so a requested placeholder can match a
    // template of any descriptor in an accepted partition; the rows are read through a scrolled
    // result.
    CoreResults rs = new CoreResults(
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL.select(QL.col(t.placeholder), QL.col(bsiutl_.ucText(t.key, binds.setUid(sessionLanguageUid))))
                .from(t.TABLE)
                .join(u.TABLE, QL.eq(u.key, t.key))
                .where(QL.ne(t.documentTypeUid, 105472L), sqlPartitionConstraint)))
        .scroll());

    // The finally block closes the scrolled result even when reading a row fails.
    try {
      while (rs.next()) {

        String placeholder = rs.getString(0);
        String templateName = rs.getString(1);

        // Rows for placeholders that were not requested are ignored.
        if (!validPlaceholders.contains(placeholder)) {
          continue;
        }

        // When several templates share a placeholder, the last row read wins.
        placeholderValues.put(placeholder, new PlaceholderValue(templateName));
      }
    }
    finally {
      rs.close();
    }

    // Runs after the template query, so a matching document model extension overrides a template
    // value for the same placeholder.
    for (IDocumentModelExtension extension : DomainRegistry.getAllDocumentModelExtensions()) {
      if (extension.acceptDomainKeyDescriptor(bindData.getDomainKeyDescriptor()) && placeholderValues.containsKey(extension.getPlaceholder())) {
        placeholderValues.put(extension.getPlaceholder(), new PlaceholderValue(CoreUtility.getCodeText(extension.getTemplateUid())));
      }
    }
  }
}
